package com.torrovia.videouploader.utility;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utility {
	static String TAG = "Utility";

	/**
	 * Copies the stream into the file at path and closes both.
	 */
	public static void copyFile(InputStream in, String path) {
		try {
			// FileOutputStream truncates any file already at path. A failure is only logged, and
			// nothing reaches the caller.
			OutputStream out = new FileOutputStream(path);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			ALog.e(TAG, "copyFile ERROR = " + e.getMessage());
		}
	}

	/**
	 * Builds the looping animation of an effect or phrase from its drawables "<effectName>_<i>",
	 * each decoded and scaled to width x height and shown effectStep ms; the first frame lasts
	 * firstDelay ms when that is above 0. Loading stops at the first missing frame, and an effect
	 * without any frame throws.
	 */
	public static AnimationDrawable efficientLoadAnimation(Activity activity, int firstDelay, Constant.EffectInfo info,
			int width, int height) {
		Resources res = activity.getResources();
		AnimationDrawable anim = new AnimationDrawable();
		anim.setOneShot(false);
		for (int i = 0; i < info.effectLength; i++) {
			int id = res.getIdentifier(info.effectName + "_" + i, "drawable", activity.getPackageName());
			// getIdentifier returns 0 for a missing name, which ends the animation at the last
			// frame found.
			if (id == 0)
				break;
			Bitmap frame = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, id), width, height, true);
			// E.g. firstDelay 1000 and effectStep 100 show frame 0 for 1000 ms and each later
			// frame for 100 ms.
			anim.addFrame(new BitmapDrawable(res, frame), (i == 0 && firstDelay > 0) ? firstDelay : info.effectStep);
		}
		if (anim.getNumberOfFrames() == 0)
			throw new Resources.NotFoundException("No frame for " + info.effectName);
		return anim;
	}

	/**
	 * Bytes the heap can still grow by.
	 */
	public static long getFreeHeap(Activity activity) {
		Runtime runtime = Runtime.getRuntime();
		// The maximum less what is in use, e.g. a 256 MB maximum with 100 MB allocated and 20 MB
		// of that free leaves 176 MB.
		return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
	}

	/**
	 * Type 2 is a new video file in the Temp/Video folder; other types have no path.
	 */
	public static String getOutputMediaPath(int type) {
		if (type == 2)
			return Constant.APP_FOLDER + Constant.TEMP_VIDEO_FOLDER + "VID_" + System.nanoTime() + Constant.VIDEO_EXTENSION;
		return null;
	}
}
