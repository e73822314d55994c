package com.torrovia.videouploader.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.Common;
import com.torrovia.videouploader.utility.Utility;

import java.io.FileNotFoundException;

/**
 * Records a clip through the device's camera app and hands it on to the trimming screen.
 */
public class RecordingActivity extends BaseActivity {
	public static final String TAG = "RecordingActivity";
	/**
	 * Any fixed code works, as long as onActivityResult checks the same one.
	 */
	private static final int REQUEST_VIDEO_CAPTURE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recording);
		findViewById(R.id.btn_Capture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
			}
		});
		findViewById(R.id.txt_Album).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(RecordingActivity.this, AlbumActivity.class));
			}
		});
	}

	/**
	 * A file Uri is used where it lies; a content Uri is copied into the Temp/Video folder first.
	 * A cancelled recording stays on this screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Another request, a cancel, or a result without a Uri leaves this screen as it is.
		if (requestCode != REQUEST_VIDEO_CAPTURE || resultCode != RESULT_OK || data == null || data.getData() == null)
			return;
		Uri uri = data.getData();
		String path = uri.getPath();
		// Only a file Uri has a usable path. Anything else is copied to a new Temp/Video file, so
		// later steps always get a file path.
		if (!"file".equals(uri.getScheme())) {
			path = Utility.getOutputMediaPath(2);
			try {
				Utility.copyFile(getContentResolver().openInputStream(uri), path);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			}
		}
		// The recording replaces any earlier clip list with this single clip.
		Common.pathList = new String[] { path };
		startActivity(new Intent(this, TrimmingScreen.class));
	}

	@Override
	public void intentTask() {

	}
}
