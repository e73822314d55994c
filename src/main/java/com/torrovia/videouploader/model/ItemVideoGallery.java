/*
 * Read-only record of a video's path, duration text and preview bitmap. All three are set once in
 * the constructor and read through getters, and the constructor always overwrites the empty-string
 * defaults.
 */
package com.torrovia.videouploader.model;

import android.graphics.Bitmap;

public class ItemVideoGallery {
    private String pathVideo = "";
    private String video_duration = "";
    private Bitmap mPreviewBitmap;

    public ItemVideoGallery(String path, String duration, Bitmap bitmap) {
        pathVideo = path;
        video_duration = duration;
        mPreviewBitmap = bitmap;
    }

    public String getPathVideo() {
        return pathVideo;
    }

    public String getDuration() {
        return video_duration;
    }
    public Bitmap getBitmapPreview() {
        return mPreviewBitmap;
    }
}
