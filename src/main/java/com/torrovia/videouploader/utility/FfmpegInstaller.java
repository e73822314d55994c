package com.torrovia.videouploader.utility;

import android.content.Context;

import java.io.File;

/**
 * Installs the bundled ffmpeg binary from the raw resources.
 */
public class FfmpegInstaller {
	public static void installBinaryFromRaw(Context context, int resId, File file) {
		// An existing file is overwritten. A copy error is logged by copyFile, not thrown.
		Utility.copyFile(context.getResources().openRawResource(resId), file.getAbsolutePath());
	}
}
