/*
 * Turns the clip list, effect, phrase and music held in Common into one new file under
 * Constant.videoFolderPath. The static instance and onProgress let code running off the UI thread
 * drive the export wheel. The rendering call's listener adds the result to the album and moves on
 * to uploading once it finishes.
 */
package com.torrovia.videouploader.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.database.AlbumDatabase;
import com.torrovia.videouploader.utility.Common;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.utility.SessionData;
import com.torrovia.videouploader.utility.TrimUtil;
import com.torrovia.videouploader.video.VideoNativeUtil;
import com.torrovia.videouploader.video.VideoOperationDialogListener;
import com.torrovia.videouploader.widget.ProgressWheel;

import java.io.File;
import java.util.Arrays;

/**
 * The export screen: Next renders the clips with the chosen effect, phrase and music into a new
 * video, keeps it in the album and opens the upload screen.
 */
public class AudioScreen extends BaseActivity {
	public static final String TAG = "Vmio AudioScreen";
	/**
	 * Holds the last created screen; it is null before the first one and is kept after that screen
	 * finishes.
	 */
	private static AudioScreen mInstance;
	private ProgressWheel mProgressWheel;

	public static AudioScreen getInstance() {
		return mInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mInstance = this;
		setContentView(R.layout.activity_audio);
		setUpTopBar(R.drawable.imv_audio);
		mProgressWheel = (ProgressWheel) findViewById(R.id.progressExporting);
	}

	/**
	 * progress runs from 0 to 360; it may come from a worker thread.
	 */
	public void onProgress(final int progress) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mProgressWheel.setProgress(progress);
			}
		});
	}

	@Override
	public void intentTask() {
		SessionData.init(this);
		// Converts the duration from ms to seconds: 12500 ms becomes 12.5.
		SessionData.setVideoTime(TrimUtil.getVideoListDuration(Common.pathList) / 1000f);
		// The folder must exist before the renderer writes into it; mkdirs does nothing if it
		// already exists.
		new File(Constant.videoFolderPath).mkdirs();
		// The folder path is joined without a separator, so it must end with one.
		final String destination = Constant.videoFolderPath + "VID_" + System.currentTimeMillis() + Constant.VIDEO_EXTENSION;
		// "None" from the effect or phrase screens becomes an empty string for the renderer.
		String filter = Common.chosenFilter.equals("None") ? "" : Common.chosenFilter;
		String phrase = Common.chosenPhrase.equals("None") ? "" : Common.chosenPhrase;
		VideoNativeUtil.filterFull(this, Arrays.asList(Common.pathList), Common.musicPath, destination, filter, phrase,
				new VideoOperationDialogListener(this, "Saving video") {
					@Override
					public void onFinish() {
						super.onFinish();
						new AlbumDatabase(AudioScreen.this).addVideoPath(destination);
						// This is the full path with its slash; the album copy lacks it.
						Constant.videoPath = destination;
						// onFinish is not assumed to run on the UI thread, so the next screen is
						// started from there.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								startActivity(new Intent(AudioScreen.this, YoutubeUploadActivity.class));
							}
						});
					}
				});
	}
}
