/*
 * Checks that VideoNativeUtil.getEffectInfo(0, 5) gives the entry whose effectName is
 * Constant.FILTER_6, and that null comes back for a second argument of 16 or -1 or a first
 * argument of 1.
 */
package com.torrovia.videouploader.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.torrovia.videouploader.utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoNativeUtilTest {
	@Test
	public void getEffectInfoFindsTheEntryAndRefusesOutOfRange() {
		assertEquals(Constant.FILTER_6, VideoNativeUtil.getEffectInfo(0, 5).effectName);
		assertNull(VideoNativeUtil.getEffectInfo(0, 16));
		assertNull(VideoNativeUtil.getEffectInfo(0, -1));
		assertNull(VideoNativeUtil.getEffectInfo(1, 0));
	}
}
