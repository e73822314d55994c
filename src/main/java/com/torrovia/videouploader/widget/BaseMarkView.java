/*
 * Paints translucent black bars at horizontal positions given as percentages of the canvas width.
 * The list constructor copies the percentages and builds one rectangle drawable for each, and
 * onDraw recomputes their bounds on every draw.
 */
package com.torrovia.videouploader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class BaseMarkView extends View {

	private ArrayList<Float> arr_mark;
	/**
	 * Built only by the list constructor; onDraw skips any mark that has no drawable at its index.
	 */
	private ArrayList<ShapeDrawable> arr_drawable;
	private int width = 0;

	public BaseMarkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		arr_mark = new ArrayList<Float>();
		arr_drawable = new ArrayList<ShapeDrawable>();
	}

	public BaseMarkView(Context context, ArrayList<Float> mMarkPercent, int markWidth) {
		super(context);
		arr_mark = new ArrayList<Float>();
		arr_drawable = new ArrayList<ShapeDrawable>();
		width = markWidth;
		arr_drawable.clear();
		for (int i = 0; i < mMarkPercent.size(); i++) {
			arr_mark.add(mMarkPercent.get(i));
			ShapeDrawable mDrawable = new ShapeDrawable(new RectShape());
			mDrawable.getPaint().setColor(0xAA000000);
			// Replaces the alpha that came with the colour above.
			mDrawable.getPaint().setAlpha(75);
			arr_drawable.add(mDrawable);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (arr_mark.size() > 0) {
			for (int i = 0; i < arr_mark.size(); i++) {
				double m = ((double) arr_mark.get(i)) / 100f;
				int w = (int) ((double) canvas.getWidth() * m);
				// A bar runs from half the mark width left of the mark up to the mark itself: a
				// 400 px canvas, mark 25 and width 10 give a bar from 95 to 100.
				int start = w - width / 2;
				try {
					arr_drawable.get(i).setBounds(start, 0, w, canvas.getHeight());
					arr_drawable.get(i).draw(canvas);
				} catch (IndexOutOfBoundsException e) {
				}
			}
		}
	}

	public ArrayList<Float> getArrPercent() {
		return arr_mark;
	}

	public void setArrPercent(ArrayList<Float> mMarkPercent) {
		this.arr_mark = mMarkPercent;
	}
}
