/*
 * Wraps a native video library: four static entry points each start a worker thread that copies
 * the clip paths into an array, makes a blank ARGB_8888 bitmap at a fixed output size and hands
 * both to one of the native full-process calls, reporting start and finish to an optional
 * listener. Animated effect and phrase overlays are decoded from drawable resources into a static
 * per-effect cache shared by every instance, with a playback rate computed for each effect. For a
 * given timestamp the overlay methods pick the looping frame, either passing it to native or
 * drawing it straight onto a bitmap, and push progress to the audio screen. The cache lives until
 * freeFilterBitmapArray clears it.
 */
package com.torrovia.videouploader.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.torrovia.videouploader.ui.AudioScreen;
import com.torrovia.videouploader.utility.ALog;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.utility.Constant.EffectInfo;
import com.torrovia.videouploader.utility.SessionData;
import com.torrovia.videouploader.video.filter.CustomFilter;
import com.torrovia.videouploader.video.filter.FilterShader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

@SuppressLint("DefaultLocale")
public class VideoNativeUtil {
	public static final String TAG = "[Vmio][VideoNativeUtil]";
	/**
	 * Number of frame slots every cached effect is stretched or squeezed to, whatever its real
	 * frame count.
	 */
	public static int effectSize = 45;
	/**
	 * Length in seconds of the phrase window that ends where the closing segment begins.
	 */
	public static int PHRASE_DURATION = 3;
	/**
	 * Seconds reserved at the end of the video where neither filter nor phrase is shown; at 0 both
	 * windows run to the very end.
	 */
	public static int CM_DURATION = 0;
	private static final int MAX_EFFECT = 13;
	private static final int MAX_CM = 1;
	private static final int MAX_PHRASE = 3;
	CustomFilter mCustomFilter = null;
	private Context mContext;
	/**
	 * The four static entry points call only onStart and onFinish, both on the worker thread, so a
	 * listener that touches views must post back to the main thread.
	 */
	public interface VideoOperationListener {
		void onError();
		void onProgress();
		void onStart();
		void onFinish();
	}
	/**
	 * Native log folder passed to every instance the static entry points create.
	 */
	private static String LogFolder = Constant.APP_FOLDER + Constant.DEBUG_FOLDER;

	static {
		// Runs once at class load; if the library cannot be found, the class fails to initialise
		// and none of the native methods below can be reached.
		System.loadLibrary("AdShootingTrunk");
	}
	
	/**
	 * Each instance re-points native logging at LogDir, so the last constructed instance decides
	 * where native logs go.
	 */
	public VideoNativeUtil(Context context, String LogDir) {
		mContext = context;
		// Set native log dir to this folder.
		nativeSetLogDirectory(LogDir);
	}

	/**
	 * Merges the clips into destination with no background audio at 640x480 and no filter or
	 * phrase, returning at once while the work runs on a new thread.
	 */
	public static void merge(final Context context, final List<String> pathList, final String destination, final VideoOperationListener listener) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ALog.d(TAG, "Work with nativeMerge");
				VideoNativeUtil merger = new VideoNativeUtil(context, LogFolder);
				// The native call takes a String array, so the list is copied in order; an empty
				// list yields an empty array.
				String[] arr = new String[pathList.size()];
				for (int i = 0; i < pathList.size(); i++) {
					arr[i] = pathList.get(i);
				}
				int outWidth = 640;
				int outHeight = 480;
				Bitmap b = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
				if (listener != null) listener.onStart();
				// The native result code is not checked, so onFinish fires whether or not the
				// merge succeeded.
				merger.nativeFullProcessNoBG(arr, destination, "", "", b, outWidth, outHeight, 15000);
				if (listener != null) listener.onFinish();
			}
		});
		t.start();
	}
	
	/**
	 * Same as merge but mixes in the audio at au_inpath and renders at 640x360 instead of 640x480.
	 */
	public static void mergeBG(final Context context, final List<String> pathList, final String au_inpath, final String destination, final VideoOperationListener listener) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ALog.d(TAG, "Work with nativeMergeBG");
				VideoNativeUtil merger = new VideoNativeUtil(context, LogFolder);
				String[] arr = new String[pathList.size()];
				for (int i = 0; i < pathList.size(); i++) {
					arr[i] = pathList.get(i);
				}
				int outWidth = 640;
				int outHeight = 360;
				Bitmap b = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
				if (listener != null) listener.onStart();
				merger.nativeFullProcess(arr, au_inpath, destination, "", "", b, outWidth, outHeight, 15000);
				if (listener != null) listener.onFinish();
			 }
		});
		t.start();
	}

	/**
	 * Like mergeBG at 640x360 with background audio, but passes the chosen filter and phrase names
	 * through to native.
	 */
	public static void filterFull(final Context context, final List<String> pathList, final String au_inpath, final String destination,
			final String filter, final String phrase, final VideoOperationListener listener) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ALog.d(TAG, "Work with nativeFullProcess");
				VideoNativeUtil merger = new VideoNativeUtil(context,LogFolder);
				String[] arr = new String[pathList.size()];
				for (int i = 0; i < pathList.size(); i++) {
					arr[i] = pathList.get(i);
				}
				int outWidth = 640;
				int outHeight = 360;
				Bitmap b = Bitmap.createBitmap(outWidth, outHeight,Bitmap.Config.ARGB_8888);
				if (listener != null) listener.onStart();
				merger.nativeFullProcess(arr, au_inpath, destination, filter, phrase, b, outWidth, outHeight, 15000);
				if (listener != null) listener.onFinish();
			}
		});
		t.start();
	}

	/**
	 * Like merge at 640x480 with no background audio, but passes the chosen filter and phrase
	 * names through to native.
	 */
	public static void filterNoBG(final Context context, final List<String> pathList, final String destination, final String filter,
			final String phrase, final VideoOperationListener listener) {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				ALog.d(TAG, "Work with nativeFullProcessNoBG");
				VideoNativeUtil merger = new VideoNativeUtil(context,LogFolder);
				String[] arr = new String[pathList.size()];
				for (int i = 0; i < pathList.size(); i++) {
					arr[i] = pathList.get(i);
				}
				int outWidth = 640;
				int outHeight = 480;
				Bitmap b = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
				if (listener != null) listener.onStart();
				merger.nativeFullProcessNoBG(arr, destination, filter, phrase, b, outWidth, outHeight, 15000);
				if (listener != null) listener.onFinish();
			}
		});
		t.start();
	}

	/**
	 * Writes the bitmap as a JPEG at full quality, replacing any file at path.
	 */
	private void saveImage(String path, Bitmap bitmap) throws IOException {
		OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(path)));
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
	}

	/**
	 * Effect table is flattened as cmIndex*16+effIndex; with MAX_CM at 1 only cmIndex 0 passes, so
	 * only entries 0 to 15 are reachable, and any other pair returns null.
	 */
	public static EffectInfo getEffectInfo(int cmIndex, int effIndex) {
		if (cmIndex >= 0 && cmIndex < MAX_CM
				&& (effIndex >= 0 && effIndex < 16))
			return Constant.effectInfos[cmIndex * 16 + effIndex];
		return null;
	}

	/**
	 * Releases every cached effect frame and its slot so the next lookup reloads from resources;
	 * RealFps is left as is and is rewritten on reload.
	 */
	public static void freeFilterBitmapArray() {
		for (int i = 0; i < MAX_CM; i++) {
			for (int j = 0; j < 16; j++) {
				if (filterEffectBitmapArray[i][j] != null) {
					for (int k = 0; k < effectSize; k++) {
						if (filterEffectBitmapArray[i][j][k] != null) {
							filterEffectBitmapArray[i][j][k].recycle();
							filterEffectBitmapArray[i][j][k] = null;
						}
					}
					filterEffectBitmapArray[i][j] = null;
				}
			}
		}
		System.gc();
	}

	/**
	 * Static cache shared by all instances, indexed [cmIndex][effIndex][slot]; a null middle entry
	 * means that effect has not been loaded.
	 */
	private static Bitmap[][][] filterEffectBitmapArray = new Bitmap[MAX_CM][16][];
	/**
	 * Playback rate per cached effect, set when its frames load; entries for effects never loaded
	 * stay 0.
	 */
	private static float[][] RealFps = new float[MAX_CM][16];

	/**
	 * Picks the frame for a time in seconds, looping the sequence. Example: 45 frames at 15 fps
	 * loop every 3 s, so time 4.0 gives 1.333 loops, fraction 0.333, frame floor(45*0.333)=15.
	 * Returns null when bmps is null, and may return a null slot if loading stopped early.
	 */
	private Bitmap getOverlayFrame(Bitmap[] bmps, float time, float fps) {
		Bitmap overlay = null;
		if (bmps == null)
			return overlay;

		int numOfFrame = bmps.length;
		float oneLoop = numOfFrame / fps;
		float numOfLoop = time / oneLoop;
		float schange = (numOfLoop - (float) Math.floor(numOfLoop));
		int frameIdx = (int) Math.floor(numOfFrame * schange);
		// Guards against float rounding pushing the fraction so close to 1 that the index reaches
		// the array length.
		if (frameIdx >= bmps.length)
			frameIdx = bmps.length - 1;
		overlay = bmps[frameIdx];
		return overlay;
	}

	/**
	 * Writes the bitmap as PNG, where the quality argument is ignored; failures are printed and
	 * swallowed, and the stream is closed either way.
	 */
	private void saveBitmap(String filename, Bitmap bmp) {
		FileOutputStream out = null;

		try {
			out = new FileOutputStream(filename);
			bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Throwable ignore) {
			}
		}
	}
	
	/**
	 * Only logs the method and action names; its log text marks it as the target of calls coming
	 * back from the native side.
	 */
	private void callback(String methodName, String action) {
		ALog.d(TAG, "Call back from JNI: " + methodName + "." + action);
	}

	private Bitmap mTempBitmap;

	private Canvas mTempCanvas;

	/**
	 * Returns null if the asset cannot be opened or decoded; the stream is closed by
	 * try-with-resources in both cases.
	 */
	public static Bitmap getBitmapFromAsset(Context context, String strName) {
		AssetManager assets = context.getAssets();
		Bitmap bitmap = null;
		try (InputStream istr = assets.open(strName)) {
			bitmap = BitmapFactory.decodeStream(istr);
		} catch (IOException e) {
		}
		return bitmap;
	}

	/**
	 * Loads an effect's frames only when its cache slot is empty, so repeat calls cost nothing
	 * until freeFilterBitmapArray runs.
	 */
	void getEffectFilterBitmaps(EffectInfo effectInfo) {
		int cmIndex = effectInfo.cmIndex;
		int effIndex = effectInfo.effIndex;
		if (filterEffectBitmapArray[cmIndex][effIndex] == null) {
			int length = effectInfo.effectLength;
			float ratio = (float) length / effectSize;
			filterEffectBitmapArray[cmIndex][effIndex] = new Bitmap[effectSize];
			// Rate that keeps the source timing of 15 fps after resampling: 30 source frames give
			// ratio 30/45=0.667 and 22.5 fps, so 45 slots still span 2 s; 90 frames give ratio 2
			// and 7.5 fps.
			RealFps[cmIndex][effIndex] = 15 / ratio;
			ALog.e(TAG, "LOADING EFFECT [" + cmIndex + "],[" + effIndex + "]: " + effectInfo.effectName + " is:" + RealFps[cmIndex][effIndex]);
			for (int i = 0; i < effectSize; i++) {
				// Maps each slot to a source frame; with ratio below 1 some frames repeat, above 1
				// some are skipped, and the slot index never reaches length.
				int index = (int) Math.floor(i * ratio);
				if (index >= length)
					break;
				String bitmapName = String.format("%s_%d",
						effectInfo.effectName, index);
				ALog.e(TAG, "Effect/Phrase: " + bitmapName + " is loading ...");
				int resourceid = mContext.getResources().getIdentifier(bitmapName,
						"drawable", mContext.getPackageName());
				BitmapFactory.Options option = new BitmapFactory.Options();
				option.inPreferredConfig = Bitmap.Config.ARGB_8888;
				option.inScaled = false;
				filterEffectBitmapArray[cmIndex][effIndex][i] = BitmapFactory
						.decodeResource(mContext.getResources(), resourceid,
								option);
				// Stops at the first frame that fails to decode, leaving this and all later slots
				// null, which getOverlayFrame can then hand back.
				if (filterEffectBitmapArray[cmIndex][effIndex][i] == null) {
					ALog.e("getEffectFilterBitmaps", "NULL NULL");
					break;
				}
				ALog.e(TAG, "Bitmap " + i + " :"
						+ filterEffectBitmapArray[cmIndex][effIndex][i].getWidth() + "x"
						+ filterEffectBitmapArray[cmIndex][effIndex][i].getHeight());
			}
		}
	}

	private Bitmap mCopyBitmap;
	private Paint mPaint = new Paint();

	private static Bitmap[] cinemaFilterBitmapArray;
	private static Bitmap[] flowerFilterBitmapArray;

	/**
	 * Asset paths of the cinema and flower frame sequences in playback order.
	 */
	private final String[] cinemaFilterImages = {"frames/cinema/cinema-00.png", "frames/cinema/cinema-01.png",
			"frames/cinema/cinema-02.png", "frames/cinema/cinema-03.png", "frames/cinema/cinema-04.png",
			"frames/cinema/cinema-05.png", "frames/cinema/cinema-06.png", "frames/cinema/cinema-07.png"};
	private final String[] flowerFilterImages = {"frames/flower/flower-00.png", "frames/flower/flower-01.png",
			"frames/flower/flower-02.png", "frames/flower/flower-03.png", "frames/flower/flower-04.png",
			"frames/flower/flower-05.png", "frames/flower/flower-06.png", "frames/flower/flower-07.png",
			"frames/flower/flower-08.png", "frames/flower/flower-09.png", "frames/flower/flower-10.png",
			"frames/flower/flower-11.png", "frames/flower/flower-12.png", "frames/flower/flower-13.png",
			"frames/flower/flower-14.png", "frames/flower/flower-15.png", "frames/flower/flower-16.png",
			"frames/flower/flower-17.png", "frames/flower/flower-18.png", "frames/flower/flower-19.png",
			"frames/flower/flower-20.png", "frames/flower/flower-21.png", "frames/flower/flower-22.png",
			"frames/flower/flower-23.png", "frames/flower/flower-24.png", "frames/flower/flower-25.png",
			"frames/flower/flower-26.png", "frames/flower/flower-27.png", "frames/flower/flower-28.png",
			"frames/flower/flower-29.png"};

	/**
	 * Resolves the effect name and fills its cache entry; an unknown name only logs, leaving
	 * nothing loaded.
	 */
	private void prepareOverlayBitmaps(String filter) {
		EffectInfo einfo = Constant.getEffectInfo(filter);
		if (einfo == null) {
			ALog.e(TAG, "Error get filter: " + filter);
			return;
		}
		getEffectFilterBitmaps(einfo);
	}

	/**
	 * Drops the copy and logo bitmaps and the custom filter, and recycles the cinema and flower
	 * frames; the static effect cache is not touched here.
	 */
	private void recycleOverlayBitmaps() {
		if (mCopyBitmap != null) {
			mCopyBitmap.recycle();
			mCopyBitmap = null;
		}
		if (mLogoBitmap != null) {
			mLogoBitmap.recycle();
			mLogoBitmap = null;
		}
		if (mCustomFilter != null) {
			mCustomFilter = null;
		}
		int i;
		if (flowerFilterBitmapArray != null) {
			for (i = 0; i < flowerFilterBitmapArray.length; i++) {
				flowerFilterBitmapArray[i].recycle();
				flowerFilterBitmapArray[i] = null;
			}
		}
		if (cinemaFilterBitmapArray != null) {
			for (i = 0; i < cinemaFilterBitmapArray.length; i++) {
				cinemaFilterBitmapArray[i].recycle();
				cinemaFilterBitmapArray[i] = null;
			}
		}
	}

	private Bitmap mLogoBitmap;

	/**
	 * Returns the cached frames for the name, or null when the name is unknown or its effect has
	 * not been loaded yet.
	 */
	private Bitmap[] getFilterBitmapArray(String filterCode) {
		Bitmap[] filterBitmap = null;
		EffectInfo eInfo = Constant.getEffectInfo(filterCode);
		if (eInfo == null) {
			ALog.e(TAG, "Not found Effect named: " + filterCode);
		} else {
			filterBitmap = filterEffectBitmapArray[eInfo.cmIndex][eInfo.effIndex];
		}
		return filterBitmap;
	}

	/**
	 * Falls back to 15 fps only for unknown names; a known but unloaded effect reads its default 0
	 * from RealFps.
	 */
	private float getRealFPSOfFilter(String filterCode) {
		float defaultFPS = 15;
		EffectInfo eInfo = Constant.getEffectInfo(filterCode);
		if (eInfo == null) {
			ALog.e(TAG, "Not found Effect named: " + filterCode);
		} else {
			defaultFPS = RealFps[eInfo.cmIndex][eInfo.effIndex];
		}
		return defaultFPS;
	}

	/**
	 * Time of the last progress report; 0 means no frame has been seen yet.
	 */
	float last_time = 0;

	/**
	 * Chooses the filter and phrase frames for a timestamp and hands both, either possibly null,
	 * to native in one call, also throttling progress updates.
	 */
	private void overlayGetOverlayBitmaps(String filter, String phrase,
			float time) {
		ALog.e(TAG, "overlayGetOverlayBitmaps: time: " + time);
		// Progress is posted only once time has moved more than 0.1 s past the last report; the
		// first call just records the time.
		if (last_time != 0 && time - last_time > 0.1) {
			last_time = time;
			// Requires the context to be an AudioScreen; any other context throws a
			// ClassCastException here.
			final AudioScreen mAudioActivity = (AudioScreen) mContext;
			 mAudioActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Maps elapsed time onto 10 to 370: with a 30 s video, 15 s gives 15/30*360+10
					// = 190.
					int progress = (int) (last_time / (SessionData.getVideoTime())
							* 360.0F + 10);
					mAudioActivity.onProgress(progress);
				}
			});
		}else if (last_time == 0){

			last_time = time;
		}
		Bitmap overlayBmp = null;
		Bitmap overlayPhraseBmp = null;
		// Filter shows from the start until the closing segment of CM_DURATION seconds begins.
		if (time < (SessionData.getVideoTime()) - CM_DURATION && filter != null
				&& !filter.equals("")) {
			prepareOverlayBitmaps(filter);
			Bitmap[] filterBitmap = getFilterBitmapArray(filter);
			float defaultFPS = getRealFPSOfFilter(filter);
			overlayBmp = getOverlayFrame(filterBitmap, time, defaultFPS);				
		
		}
		// Phrase window is the PHRASE_DURATION seconds before the closing segment: with a 30 s
		// video, CM 0 and phrase 3, that is 27 to 30 s; only names containing "phrase" qualify.
		if (time >= (SessionData.getVideoTime()) - CM_DURATION - PHRASE_DURATION
				&& time < (SessionData.getVideoTime()) - CM_DURATION && phrase != null
				&& !phrase.equals("") && phrase.contains("phrase")) {
			prepareOverlayBitmaps(phrase);
			Bitmap[] filterBitmap = getFilterBitmapArray(phrase);
			float defaultFPS = getRealFPSOfFilter(phrase);

			// Time is shifted to the start of the phrase window, so at 27 s the phrase plays from
			// frame 0.
			overlayPhraseBmp = getOverlayFrame(filterBitmap, time
					- (((SessionData.getVideoTime()) - CM_DURATION) - PHRASE_DURATION),
					defaultFPS);						
		}

		// Called every frame even when both are null, so native sees when an overlay should stop.
		nativeSetOverlayBitmaps(overlayBmp, overlayPhraseBmp);
	}

	/**
	 * Draws the filter and phrase frames directly onto bitmap, stretched to its full size, and
	 * reports progress on 0 to 360 with no offset.
	 */
	private void overlayWork(Bitmap bitmap, String filter, String phrase,float time) {
		ALog.e(TAG, "overlayBitmap: bitmap: " + bitmap + ", time: " + time);
		if (AudioScreen.getInstance() != null) {
			int progress = (int) (time / (SessionData.getVideoTime()) * 360.0F);
			ALog.i("Saving progress", "" + progress);
			AudioScreen.getInstance().onProgress(progress);
		}

		if (time < (SessionData.getVideoTime()) - CM_DURATION) {
			if (filter != null && !filter.equals("")) {
				Canvas canvas = new Canvas(bitmap);
				prepareOverlayBitmaps(filter);
				// Uses a fixed 15 fps rather than the effect's RealFps, so resampled effects play
				// at a different speed than in overlayGetOverlayBitmaps.
				Bitmap mFilterBmp = getOverlayFrame(getFilterBitmapArray(filter),time, 15);
				if (mFilterBmp != null) {
					// Draw at 0, 0
					Rect src = new Rect(0, 0, mFilterBmp.getWidth(),mFilterBmp.getHeight());
					Rect dest = new Rect(0, 0, bitmap.getWidth(),bitmap.getHeight());
					canvas.drawBitmap(mFilterBmp, src, dest, mPaint);
					ALog.e(TAG, "Drawed FILTER");
				} else {
					ALog.e(TAG, "NULL FILTER");
				}
			} else {
				ALog.e(TAG, "overlayBitmap: No filter applied");
			}
		}
		// Same phrase window as overlayGetOverlayBitmaps, and the phrase time offset below places
		// frame 0 at the window start.
		if (time >= (SessionData.getVideoTime()) - CM_DURATION - PHRASE_DURATION
				&& time < (SessionData.getVideoTime()) - CM_DURATION) {
			if (phrase != null && !phrase.equals("")) {
				Canvas canvas = new Canvas(bitmap);
				if (phrase.contains("phrase")) {
					prepareOverlayBitmaps(phrase);
					Bitmap phraseBmp = getOverlayFrame(
							getFilterBitmapArray(phrase),
							time
									- (((SessionData.getVideoTime()) - PHRASE_DURATION) - CM_DURATION),
							15);

					if (phraseBmp != null) {
						final Rect src = new Rect(0, 0, phraseBmp.getWidth(),
								phraseBmp.getHeight());
						final Rect dest = new Rect(0, 0, bitmap.getWidth(),
								bitmap.getHeight());
						canvas.drawBitmap(phraseBmp, src, dest, mPaint);
						ALog.e(TAG, "Drawed PHRASE");
					} else {
						ALog.e(TAG, "NULL PHRASE");
					}
				}
			} else {
				ALog.e(TAG, "overlayBitmap: No Phrase applied");
			}
		}
	}

	/**
	 * Maps a filter to an id by comparing the full generated shader text, so any whitespace change
	 * in FilterShader's texts or in makeShaderCode changes the result. Returns 0 when nothing matches,
	 * and throws if filter is null.
	 */
	private int getFilterId(String filter) {
		int rs = 0;
		if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_SUNSET))) {
			rs = 1;
		} else if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_TEA))) {
			rs = 2;
		} else if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_MORNING))) {
			rs = 3;
		} else if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_LAKE))) {
			rs = 4;
		} else if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_FOREST))) {
			rs = 5;
		} else if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_FILM))) {
			rs = 6;
		} else if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_EARTH))) {
			rs = 7;
		} else if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_CLOUD))) {
			rs = 8;
		} else if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_ASAYAKE))) {
			rs = 9;
		} else if (filter.equals(FilterShader.FILTER_CINEMA)) {
			rs = 10;
		} else if (filter.equals(FilterShader.FILTER_FLOWER)) {
			rs = 11;
		} else if (filter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_THERMAL))) {
			rs = 12;
		}
		return rs;
	}

	/**
	 * Returns an int result; the static entry points ignore it.
	 */
	protected native int nativeFullProcess(String[] inputFiles, String audioPath, String outputPath,
			String effectName, String phraseName, Bitmap bitmap, int bmp_w, int bmp_h, int secs);

	protected native int nativeFullProcessNoBG(String[] inputFiles, String outputPath,
			String effectName, String phraseName, Bitmap bitmap, int bmp_w, int bmp_h, int secs);

	protected native void nativeSetLogDirectory(String Directory);

	protected native int nativeSetOverlayBitmaps(Bitmap filter, Bitmap phrase);

	protected native void nativeBitmap2AVFrame(Bitmap inBitmap, Bitmap outBitmap);
	
}
