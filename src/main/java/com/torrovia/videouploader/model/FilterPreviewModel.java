/*
 * Mutable holder for a shader string, a preview name and a video path. Each field starts as null
 * and is read and written through plain getters and setters.
 */
package com.torrovia.videouploader.model;

public class FilterPreviewModel {
    private String mShader;
    private String mPreviewName;
    private String videopath;

    public String getShader() {
        return mShader;
    }

    public void setShader(String mShader) {
        this.mShader = mShader;
    }

    public String getPreviewName() {
        return mPreviewName;
    }

    public void setPreviewName(String mPreviewName) {
        this.mPreviewName = mPreviewName;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }
}
