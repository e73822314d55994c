/*
 * Draws MainProgressView and BaseMarkView into a 400×10 ARGB bitmap and reads pixels on row 5. A
 * 50 percent bar must be white through x=199 and empty from x=201, and a mark at 50 must paint a
 * translucent pixel just before the middle.
 */
package com.torrovia.videouploader.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProgressViewsTest {
	@Test
	public void barsAreDrawnAtTheirPercentOfTheWidth() {
		Bitmap bitmap = Bitmap.createBitmap(400, 10, Bitmap.Config.ARGB_8888);
		MainProgressView progress = new MainProgressView(RuntimeEnvironment.getApplication());
		progress.setPercent(50);
		progress.draw(new Canvas(bitmap));
		assertEquals(Color.WHITE, bitmap.getPixel(199, 5));
		assertEquals(0, bitmap.getPixel(201, 5));

		// The bar's pixels are erased so the mark view's drawing is read on its own.
		bitmap.eraseColor(0);
		new BaseMarkView(RuntimeEnvironment.getApplication(), new ArrayList<Float>(Arrays.asList(50f)), 10).draw(new Canvas(bitmap));
		// Fifty percent of 400 px is x=200; the mark must leave 194 and 201 empty and draw 197 at
		// alpha 75.
		assertEquals(0, bitmap.getPixel(194, 5));
		assertEquals(75, Color.alpha(bitmap.getPixel(197, 5)));
		assertEquals(0, bitmap.getPixel(201, 5));
	}
}
