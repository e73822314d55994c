package com.torrovia.videouploader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that, when it becomes visible, shows as its background a blurred copy of what its
 * parent draws behind it.
 */
public class FrameLayoutWithBluredBackground extends FrameLayout {
	/**
	 * The copy is drawn at 1/DOWNSCALE of the size and stretched back with filtering, which blurs it.
	 */
	private static final int DOWNSCALE = 8;

	public FrameLayoutWithBluredBackground(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setVisibility(int visibility) {
		// The copy is taken while this view is still hidden, so it does not draw itself into it.
		if (visibility == View.VISIBLE && getVisibility() != View.VISIBLE)
			blurBehind();
		super.setVisibility(visibility);
	}

	private void blurBehind() {
		View behind = (View) getParent();
		// Before the first layout the size is 0 and there is nothing to copy, so the background
		// stays as it was.
		if (behind == null || getWidth() == 0 || getHeight() == 0)
			return;
		// E.g. a 1080 x 600 view gives a 135 x 75 copy. max(1, ...) keeps views under 8 px from
		// asking createBitmap for a zero size.
		Bitmap small = Bitmap.createBitmap(Math.max(1, getWidth() / DOWNSCALE), Math.max(1, getHeight() / DOWNSCALE),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(small);
		canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
		// Shifts the parent's drawing so this view's top-left corner lands at the copy's origin.
		canvas.translate(-getLeft(), -getTop());
		behind.draw(canvas);
		setBackground(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(small, getWidth(), getHeight(), true)));
	}
}
