/*
 * Keeps the current video length in one lazily created instance; setVideoTime has no effect before
 * init runs.
 */
package com.torrovia.videouploader.utility;

import android.content.Context;
import android.util.Log;

public class SessionData {

    private static SessionData sData;
    private float mVideoTime;


    public static void init(Context context) {
        if (sData == null) {
            sData = new SessionData();
        }
    }

    public static float getVideoTime() {
        // Caps at 15 and falls back to 15 before init or while the value is 0: 20 gives 15, and
        // 7.5 stays 7.5.
        return sData != null && sData.mVideoTime != 0f ? Math.min(sData.mVideoTime, 15) : 15;
    }

    public static void setVideoTime(float videoTime) {
        Log.e("SessionData", "setVideoTime: " + videoTime);
        if (sData != null) {
            sData.mVideoTime = videoTime;
        }
    }

}
