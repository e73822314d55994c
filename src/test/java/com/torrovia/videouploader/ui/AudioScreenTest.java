/*
 * Runs the saving step of AudioScreen and checks what it leaves behind: a closed progress dialog,
 * a nearly full progress wheel, an .mp4 in the video folder that is recorded in AlbumDatabase, and
 * a started upload screen. export sets the shared Common choices before it builds the screen, and
 * the two tests read VideoNativeUtil's log to see which overlays the export drew.
 */
package com.torrovia.videouploader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.database.AlbumDatabase;
import com.torrovia.videouploader.utility.Common;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.video.VideoNativeUtil;
import com.torrovia.videouploader.widget.ProgressWheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class AudioScreenTest {
	/** Exports the trimmed clip with the chosen effect and phrase; checks where the export ends; returns the log. */
	String export(String filter, String phrase) throws Exception {
		File clip = new File(Constant.APP_FOLDER + "/Temp/Video/temp.mp4");
		clip.getParentFile().mkdirs();
		Files.copy(getClass().getResourceAsStream("/clip20s.mp4"), clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The screen reads the clip's length as 15000 ms because the shadow retriever answers only
		// from what is registered here.
		ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
		Common.pathList = new String[] { clip.getPath() };
		Common.chosenFilter = filter;
		Common.chosenPhrase = phrase;
		final AudioScreen screen = Robolectric.buildActivity(AudioScreen.class).setup().get();
		// sizeScreen measures the display, as the trimming screen would have done before this one
		// opened.
		screen.sizeScreen();
		screen.findViewById(R.id.btn_next).performClick();
		// The save finishes only after some polling, so the test waits until the next screen has
		// been started.
		SplashActivityTest.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Saving video", shadowOf(dialog).getMessage().toString());
		assertFalse(dialog.isShowing());
		int wheel = ((ProgressWheel) screen.findViewById(R.id.progressExporting)).getProgress();
		// A range is accepted rather than one exact value, so the last update may land anywhere in
		// the top ten steps.
		assertTrue("wheel " + wheel, wheel > 350 && wheel <= 360);
		File video = new File(Constant.videoPath);
		assertEquals(Constant.videoFolderPath, video.getParent() + "/");
		assertTrue(video.getName().endsWith(".mp4"));
		assertEquals(clip.length(), video.length());
		// AlbumDatabase stores the path without its first character.
		assertTrue(new AlbumDatabase(screen).getVideoPaths().contains(Constant.videoPath.substring(1)));
		assertEquals(YoutubeUploadActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(VideoNativeUtil.TAG))
			log.append(item.msg).append('\n');
		return log.toString();
	}

	@Test
	public void exportWithValentineAndPhraseDrawsBothAndOpensUpload() throws Exception {
		String log = export(Constant.FILTER_1, Constant.PHRASE_AC_1);
		assertTrue(log.contains("Drawed FILTER"));
		assertTrue(log.contains("Drawed PHRASE"));
	}

	@Test
	public void exportWithNoneAndNoneAsksForNoFrame() throws Exception {
		// With "None" for both choices the export asks for no overlay frame, so neither loading
		// nor drawing is logged.
		String log = export("None", "None");
		assertTrue(log.contains("No filter applied"));
		assertFalse(log.contains("is loading") || log.contains("Drawed"));
	}
}
