/*
 * Checks, under Robolectric, that scheduling the first phrase frame changes only frame 0's
 * duration in the shared static Common.animPhrase, keeps the same frame object and records the
 * delay in Common.firstPhraseDelay. It then checks that releasing the animation with true recycles
 * that frame's bitmap.
 */
package com.torrovia.videouploader.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
	@Test
	public void scheduleFirstPhraseFrameReplacesOnlyTheFirstDuration() {
		Drawable first = new BitmapDrawable(null, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
		// Common.animPhrase is static, so the test replaces it with a fresh animation of two 100
		// ms frames before scheduling; frame 1 must stay at 100 while frame 0 becomes 1000.
		Common.animPhrase = new AnimationDrawable();
		Common.animPhrase.addFrame(first, 100);
		Common.animPhrase.addFrame(new BitmapDrawable(null, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)), 100);
		Common.scheduleFirstPhraseFrame(1000);
		assertEquals(1000, Common.animPhrase.getDuration(0));
		assertEquals(100, Common.animPhrase.getDuration(1));
		assertSame(first, Common.animPhrase.getFrame(0));
		assertEquals(1000, Common.firstPhraseDelay);

		Common.releaseFilterAnim(Common.animPhrase, true);
		assertTrue(((BitmapDrawable) first).getBitmap().isRecycled());
	}
}
