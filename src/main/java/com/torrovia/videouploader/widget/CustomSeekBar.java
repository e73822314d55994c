/*
 * Lets the user slide a selection window over a strip of frames sampled from a video, and reports
 * where the window sits. setVideo opens a MediaMetadataRetriever and starts a background task that
 * fills mBitmaps with SAMPLE_NUM scaled frames. The window is placed at the track's left end and
 * sized to 15 seconds of the video, by setVideo if the view already has a width and by
 * onSizeChanged once a video is loaded. onDraw paints the frames, dims everything outside the
 * window and draws the handles. Touch moves shift the window and pass its progress and length to
 * the OnChange callback.
 */
package com.torrovia.videouploader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.ALog;

import java.util.ArrayList;

public class CustomSeekBar extends View {

	String TAG = "CustomSeekBar";
	final int SAMPLE_NUM = 6;
	
	/**
	 * Which part a drag moves; touch down only ever assigns SELECT_CENTER, so every drag moves the
	 * whole window.
	 */
	final int SELECT_NONE = 0;
	final int SELECT_LEFT = 1;
	final int SELECT_RIGHT = 2;
	final int SELECT_CENTER = 3;

	private Bitmap mLeftBitmap;
	private Bitmap mRightBitmap;
	private Bitmap mCenterBitmap;
	private Bitmap mAlphaBitmap;
	/**
	 * x of the window's left edge; the left handle is drawn just left of it.
	 */
	private int mLeftPosition;
	/**
	 * x of the window's right edge; the right handle is drawn just right of it.
	 */
	private int mRightPosition;

	private MediaMetadataRetriever mRetriever;
	/**
	 * Cleared and filled on a worker thread by loadSamples while onDraw reads it on the UI thread.
	 */
	private ArrayList<Bitmap> mBitmaps;
	private Paint mPaint;

	/**
	 * Point of the touch down that started a drag; while it is null, move events do nothing.
	 */
	Point mLastTouchPostition;
	/**
	 * Window edges at touch down; a move adds its offset from the down point to these, not to the
	 * current edges.
	 */
	int mOriLeft;
	int mOriRight;
	int mSelectFlag = SELECT_NONE;
	int mLastDelta;

	OnChange mCallback;

	public CustomSeekBar(Context context) {
		super(context);
		initView(context);
	}

	public CustomSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		mLeftBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.s09_frame_left);
		mCenterBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.seek_bar_center);
		mRightBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.s09_frame_right);
		mAlphaBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.seek_bar_alpha);
		mPaint = new Paint();
		mBitmaps = new ArrayList<Bitmap>();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Each image is scaled to the view height with its aspect ratio kept, e.g. 40x120 at h 60
		// becomes 20x60.
		mLeftBitmap = Bitmap.createScaledBitmap(mLeftBitmap, (int) ((float)(mLeftBitmap.getWidth() * h) / mLeftBitmap.getHeight()), h, false);
		mCenterBitmap = Bitmap.createScaledBitmap(mCenterBitmap, (int)((float)(mCenterBitmap.getWidth() * h) / mCenterBitmap.getHeight()), h, false);
		mRightBitmap = Bitmap.createScaledBitmap(mRightBitmap, (int)((float)(mRightBitmap.getWidth() * h) / mRightBitmap.getHeight()), h, false);
		mAlphaBitmap = Bitmap.createScaledBitmap(mAlphaBitmap, (int)((float)(mAlphaBitmap.getWidth() * h) / mAlphaBitmap.getHeight()), h, false);

		// Before setVideo there is no retriever and the window stays at 0.
		if (mRetriever != null) {
			int duration = (int) Long.parseLong(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			mLeftPosition = mLeftBitmap.getWidth();
			// With a 60000 ms video the ratio is 0.25, so the window covers a quarter of the
			// track, i.e. 15 seconds. A video shorter than 15 seconds fills the whole track.
			float ratio = Math.min(1f, 15000f / duration);
			mRightPosition = mLeftPosition + (int)((w - mLeftBitmap.getWidth() - mRightBitmap.getWidth()) * ratio);
			ALog.d(TAG, "Load video: duration = " + duration + ", ratio = " + ratio);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Log.e(TAG, "onDraw");
		// loadSamples skips frames that fail to decode, so the strip is drawn only once every
		// sample has loaded.
		if (mBitmaps.size() > 0 && mBitmaps.size() >= SAMPLE_NUM) {
			// The last slot stretches to the track end to take the remainder of this integer
			// division: a track of 965 gives five slots of 160 and one of 165.
			int itemWidth = (getWidth() - mLeftBitmap.getWidth() - mRightBitmap.getWidth()) / mBitmaps.size();
			int itemHeight = getHeight();
			for (int i =0;i<mBitmaps.size();i++) {
				Bitmap bmp = mBitmaps.get(i);
				
				float bmpAspect = ((float)bmp.getWidth()) / bmp.getHeight();
				float itemAspect = ((float)itemWidth) / itemHeight;
				
				int bmpNewW;
				int bmpNewH;
				int deltaH;
				int deltaW;
				// Center-crops the frame to the slot's aspect ratio: a 200x112 frame in a 160x60
				// slot keeps its full width and is cropped to height 75, starting 18 px down.
				if (bmpAspect >= itemAspect) {
					bmpNewH = bmp.getHeight();
					bmpNewW = bmpNewH * itemWidth / itemHeight;
					deltaW = (bmp.getWidth() - bmpNewW) / 2;
					deltaH = (bmp.getHeight() - bmpNewH) / 2;
				} else {
					bmpNewW = bmp.getWidth();
					bmpNewH = bmpNewW * itemHeight / itemWidth;
					deltaW = (bmp.getWidth() - bmpNewW) / 2;
					deltaH = (bmp.getHeight() - bmpNewH) / 2;
				}
				
				Rect srcRect = new Rect(deltaW + 0, deltaH + 0, bmp.getWidth() - deltaW, bmp.getHeight() - deltaH);
				Rect dstRect;
				if (i < mBitmaps.size() - 1) {
					dstRect = new Rect(i * itemWidth + mLeftBitmap.getWidth(), 0, (i + 1) * itemWidth + mLeftBitmap.getWidth(), itemHeight);
				} else {
					dstRect = new Rect(i * itemWidth + mLeftBitmap.getWidth(), 0, getWidth() - mRightBitmap.getWidth(), itemHeight);
				}
				canvas.drawBitmap(bmp, srcRect, dstRect, mPaint);
			}
		}

		{
			// The stretched alpha image dims the track outside the window; the handles and a
			// stretched center image then frame the window.
			Rect srcRect = new Rect(0, 0, mAlphaBitmap.getWidth(), mAlphaBitmap.getHeight());
			Rect dstRect = new Rect(mLeftBitmap.getWidth(), 0, mLeftPosition, mAlphaBitmap.getHeight());
			canvas.drawBitmap(mAlphaBitmap, srcRect, dstRect, mPaint);
			dstRect = new Rect(mRightPosition, 0, getWidth() - mRightBitmap.getWidth(), mAlphaBitmap.getHeight());
			canvas.drawBitmap(mAlphaBitmap, srcRect, dstRect, mPaint);
			
			canvas.drawBitmap(mLeftBitmap, mLeftPosition - mLeftBitmap.getWidth(), 0, mPaint);
			
			srcRect = new Rect(0, 0, mCenterBitmap.getWidth(), mCenterBitmap.getHeight());
			dstRect = new Rect(mLeftPosition, 0, mRightPosition, mCenterBitmap.getHeight());
			canvas.drawBitmap(mCenterBitmap, srcRect, dstRect, mPaint);
			canvas.drawBitmap(mRightBitmap, mRightPosition, 0, mPaint);
			
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.e(TAG, "onTouchEvent");
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			processTouchActionDown(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			processTouchActionMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			processTouchActionUp(x, y);
			break;
		}
		return true;
	}

	private void processTouchActionUp(int x, int y) {
		// With the down point cleared, moves are ignored until a new down lands on the window.
		mLastTouchPostition = null;
		mOriLeft = 0;
		mOriRight = 0;
		mSelectFlag = SELECT_NONE;
		mLastDelta = 0;
	}

	private void processTouchActionDown(int x, int y) {
		// The hit area spans from the left handle's outer edge to the right handle's outer edge,
		// over the full height; a down outside it starts no drag.
		if (mLeftPosition - mLeftBitmap.getWidth() <= x && mRightPosition + mRightBitmap.getWidth() >= x && y >= 0 && y <= getHeight()) {
			mLastTouchPostition = new Point(x, y);
			mOriLeft = mLeftPosition;
			mOriRight = mRightPosition;
			
			mSelectFlag = SELECT_CENTER;	//TODO: Move to touch left or right bonder

			mLastDelta = 0;
		}
	}

	private void processTouchActionMove(int x, int y) {
		if (mLastTouchPostition != null) {
			switch (mSelectFlag) {
			case SELECT_LEFT: {
				int delta = x - mLastTouchPostition.x;
				int calculatedLeftPosition = Math.min(mOriLeft + delta, mRightPosition);
				mLeftPosition = Math.max(calculatedLeftPosition, mLeftBitmap.getWidth());
				invalidate();

				notifyProgress(delta);
				return;
			}
			case SELECT_RIGHT: {
				int delta = x - mLastTouchPostition.x;
				int calculatedRightPosition = Math.max(mOriRight + delta, mLeftPosition);
				mRightPosition = Math.min(calculatedRightPosition, getWidth() - mRightBitmap.getWidth());
				invalidate();

				notifyProgress(delta);
				// falls through to the whole-range move
			}
			case SELECT_CENTER: {
				int delta = x - mLastTouchPostition.x;
				// Clamped so the window keeps its width and stays on the track: with the track
				// ending at 980 and mOriRight at 900, a drag of +150 moves the window 80.
				if (delta >= 0) {
					delta = Math.min(delta, getWidth() - mRightBitmap.getWidth() - mOriRight);
				} else if (delta < 0) {
					delta = Math.max(delta, mLeftBitmap.getWidth() - mOriLeft);
				}
				mLeftPosition = mOriLeft + delta;
				mRightPosition = mOriRight + delta;
				invalidate();

				notifyProgress(delta);
				return;
			}
			}
		}
	}

	private void notifyProgress(int delta) {
		if (mCallback != null) {
			// Reports only when the offset has changed by more than 20 px since the last report:
			// of offsets 5, 15 and 25, only 25 is reported.
			if (Math.abs(delta - mLastDelta) > 20) {
				mCallback.onChange(getProgress(), getDuration());	
				mLastDelta = delta;
			}
		}
	}

	public void setVideo(String videoFilePath) {
		mRetriever = new MediaMetadataRetriever();
		mRetriever.setDataSource(videoFilePath);

		int duration = (int) Long.parseLong(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		loadSamples(SAMPLE_NUM);
		int width = this.getWidth();
		if (width != 0) {
			mLeftPosition = mLeftBitmap.getWidth();
			float ratio = Math.min(1f, 15000f / duration);
			// E.g. width 1000, handles 20 px each and a 60000 ms video give a 960 px track, a 240
			// px window and a right edge at 260.
			mRightPosition = mLeftPosition + (int)((width - mLeftBitmap.getWidth() - mRightBitmap.getWidth()) * ratio);
		}
	}

	private void loadSamples(final int sampleNums) {

		class LoadSamples extends AsyncTask<Void, Void, Void> {

			@Override
			protected Void doInBackground(Void... params) {
				int duration = (int) Long.parseLong(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
				mBitmaps.clear();
				for (int i = 0; i < sampleNums; i++) {
					// Samples start at time 0 and are evenly spaced; multiplying by 1000 turns ms
					// into the microseconds getFrameAtTime takes.
					Bitmap bmp = mRetriever.getFrameAtTime ((duration / sampleNums) * i * 1000L);
					// A frame that cannot be decoded is left out of the strip.
					if (bmp == null)
						continue;

					int newW = 200;	//TODO: Change to smaller
					// Keeps the frame's aspect ratio, e.g. 1920x1080 becomes 200x112.
					int newH = (newW * bmp.getHeight()) / bmp.getWidth();
					
					bmp = Bitmap.createScaledBitmap(bmp, newW, newH, false);

					mBitmaps.add(bmp);
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				invalidate();
			}
		}

		LoadSamples loadSamples = new LoadSamples();
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			loadSamples.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[] {});
		} else {
			loadSamples.execute();
		}
	}

	public int getVideoDuration() {
		int duration = (int) Long.parseLong(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		// Whole seconds, rounded down.
		return (int)(Math.floor(duration / 1000f));
	}
	
	public float getProgress() {
		// Fraction of the track left of the window, from 0 to 1: left edge 260, handle 20 and
		// track 960 give 0.25.
		return ((float) mLeftPosition - mLeftBitmap.getWidth()) / (getWidth() - mLeftBitmap.getWidth() - mRightBitmap.getWidth());
	}

	public int getDuration() {
		int duration = (int) Long.parseLong(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		Log.e("get duration", "getDuration: " + duration);
		// Window length in ms, as its share of the track times the video duration: 240 of 960 px
		// of a 60000 ms video gives 15000.
		int delta = mRightPosition - mLeftPosition;
		return (int) (((float) delta) / (getWidth() - mLeftBitmap.getWidth() - mRightBitmap.getWidth()) * duration);
	}

	public void setCallback(OnChange callback) {
		mCallback = callback;
	}

	public interface OnChange {
		public void onChange(float progress, int duration);
	}

}
