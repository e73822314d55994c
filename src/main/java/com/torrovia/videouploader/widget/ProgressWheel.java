/*
 * Draws a dark grey full ring, then a white arc starting at the top and sweeping mProgress degrees
 * clockwise. Both use a stroke one tenth of the smaller side and are inset by that stroke. A
 * 200x200 view gets a stroke of 20 and bounds of 20..180, and progress 90 fills the top-right
 * quarter.
 */
package com.torrovia.videouploader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top; progress runs from 0 to 360 (a full turn).
 */
public class ProgressWheel extends View {
	private int mProgress = 0;
	private Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF mBounds = new RectF();

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRimPaint.setStyle(Paint.Style.STROKE);
		mRimPaint.setColor(Color.DKGRAY);
		mBarPaint.setStyle(Paint.Style.STROKE);
		mBarPaint.setColor(Color.WHITE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = Math.min(getWidth(), getHeight()) / 10f;
		mRimPaint.setStrokeWidth(stroke);
		mBarPaint.setStrokeWidth(stroke);
		mBounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		canvas.drawArc(mBounds, 0, 360, false, mRimPaint);
		canvas.drawArc(mBounds, -90, mProgress, false, mBarPaint);
	}

	public int getProgress() {
		return mProgress;
	}

	public void setProgress(int progress) {
		mProgress = progress;
		// postInvalidate lets any thread set the progress.
		postInvalidate();
	}

	/**
	 * One degree on; past a full turn it starts again from 0.
	 */
	public void incrementProgress() {
		// 359 goes to 360, a full ring; the next call resets it to 0.
		setProgress(mProgress >= 360 ? 0 : mProgress + 1);
	}
}
