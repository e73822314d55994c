/*
 * Goes from the trimmed clip through the effect screen to the phrase screen. It checks that
 * choosing a phrase row marks only that row and plays its animation over the end of the clip, and
 * that Next opens AudioScreen.
 */
package com.torrovia.videouploader.ui;

import static com.torrovia.videouploader.ui.FilterVideoScreenTest.open;
import static com.torrovia.videouploader.ui.FilterVideoScreenTest.trimmed;
import static com.torrovia.videouploader.ui.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhraseScreenTest {

	/**
	 * A row counts as checked when its imageView1 has a drawable. Returns that row, or -1 if none
	 * is checked, or -2 if more than one is: with rows 0 and 2 checked, checked becomes 0 and then
	 * -2.
	 */
	static int checkedRow(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int checked = -1;
		for (int i = 0; i < adapter.getCount(); i++)
			if (((ImageView) adapter.getView(i, null, list).findViewById(R.id.imageView1)).getDrawable() != null)
				checked = checked == -1 ? i : -2;
		return checked;
	}

	@Test
	public void chosenPhrasePlaysOverTheLastSecondsAndNextOpensAudio() throws Exception {
		Activity recording = trimmed();
		FilterVideoScreen.call(recording, Common.pathList[0]);
		Activity effect = open(recording, FilterVideoScreen.class);
		// Next is pressed with no effect chosen, and the phrase screen starts with row 0 checked.
		effect.findViewById(R.id.btn_next).performClick();
		Activity screen = open(effect, PhraseScreen.class);

		ListView list = (ListView) screen.findViewById(R.id.listView1);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(0, checkedRow(list));

		list.performItemClick(null, 2, 2);
		waitFor(() -> Common.animPhrase != null && Common.animPhrase.isRunning() && Common.mMediaPlayer.isPlaying());
		assertEquals("phrase_ac_2", Common.chosenPhrase);
		assertEquals(2, checkedRow(list));
		assertEquals(2, Common.animPhrase.getNumberOfFrames());
		assertSame(Common.animPhrase, ((ImageView) screen.findViewById(R.id.ivAnimPhrase)).getDrawable());
		// Choosing a phrase seeks near the end: 15000 − 3500 gives 11500 ms, so the animation
		// covers the last three and a half seconds.
		assertTrue(Common.mMediaPlayer.getCurrentPosition() >= 15000 - 3500);

		screen.findViewById(R.id.btn_next).performClick();
		assertEquals(AudioScreen.class.getName(), shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
	}
}
