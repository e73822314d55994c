/*
 * Shows a progress dialog while a video operation runs and dismisses it on finish or error, but
 * only when the context is a BaseActivity and a message was given; progress calls do nothing.
 */
package com.torrovia.videouploader.video;

import android.content.Context;

import com.torrovia.videouploader.ui.BaseActivity;

public class VideoOperationDialogListener implements VideoNativeUtil.VideoOperationListener {
    private Context mContext;
    private String mMessage;

    public VideoOperationDialogListener(Context context, String message) {
        mContext = context;
        mMessage = message;
    }

    @Override
    public void onStart() {
        // A null message turns off both showing and dismissing the dialog.
        if (mContext instanceof BaseActivity && mMessage != null) {
            ((BaseActivity) mContext).showProgressDialog(mMessage);
        }
    }

    @Override
    public void onFinish() {
        if (mContext instanceof BaseActivity && mMessage != null) {
            ((BaseActivity) mContext).dismissProgressDialog();
        }
    }

    @Override
    public void onError() {
        if (mContext instanceof BaseActivity && mMessage != null) {
            ((BaseActivity) mContext).dismissProgressDialog();
        }
    }

    @Override
    public void onProgress() {

    }
}
