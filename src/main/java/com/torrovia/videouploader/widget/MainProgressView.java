/*
 * Paints a white bar from the left edge across a percentage of the canvas width. drawProgress
 * stores the value and requests a redraw; setPercent only stores it, so the bar changes on the
 * next draw.
 */
package com.torrovia.videouploader.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import com.torrovia.videouploader.R;

public class MainProgressView extends View 
{
	private ShapeDrawable mDrawable;

	protected float percent=0;
	
	public MainProgressView(Context context,AttributeSet attrs) {
		super(context,attrs);
		mDrawable = new ShapeDrawable(new RectShape());
		mDrawable.getPaint().setColor(getResources().getColor(R.color.white));
	}

	public MainProgressView(Context context)
	{
		super(context);
		mDrawable = new ShapeDrawable(new RectShape());
		mDrawable.getPaint().setColor(getResources().getColor(R.color.white));
	}
	
	
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		// percent is out of 100: width 300 and percent 40 give a 120 px bar, and zero or a
		// negative value draws an empty bar.
		if(percent>0)
		{
			double mPercent=percent/100d;
			int wCurrent=(int) ((double)canvas.getWidth()*mPercent);
			mDrawable.setBounds(0, 0, wCurrent, canvas.getHeight());
		}
		else
		{

			mDrawable.setBounds(0, 0, 0, canvas.getHeight());
		}
		
		mDrawable.draw(canvas);
	}
	
	public float getPercent()
	{
		return percent;
	}
	
	public void setPercent(float per)
	{
		this.percent=per;
	}
	
	public void drawProgress(float per)
	{
		setPercent(per);
		invalidate();
	}
	

}
