/*
 * Exercises the effect screen that follows trimming. Picking a list row plays either a frame
 * animation or a shader effect over the clip, touching the video toggles playback, and Next opens
 * the phrase screen with the choice kept in Common. trimmed rebuilds the shared Common state that
 * a finished trim leaves and swaps in a VideoSurfaceView that records shader calls in shaders
 * instead of drawing. open follows the started intent and waits for playback, and other test
 * classes reuse these helpers.
 */
package com.torrovia.videouploader.ui;

import static com.torrovia.videouploader.ui.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.Common;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.video.VideoSurfaceView;
import com.torrovia.videouploader.video.filter.FilterShader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterVideoScreenTest {
	/**
	 * Holds the shader calls in order: the fragment shader code for each switch and "restore" for
	 * each restore. trimmed clears it.
	 */
	static List<String> shaders = new ArrayList<String>();

	/**
	 * The state the trimming screen leaves: the screen size measured at start, a 15 s
	 * Temp/Video/temp.mp4 in Common.pathList, and nothing chosen yet. Returns the screen that
	 * opens the effect screen.
	 */
	static Activity trimmed() throws Exception {
		Activity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
		((BaseActivity) recording).sizeScreen();
		File clip = new File(Constant.APP_FOLDER + "/Temp/Video/temp.mp4");
		clip.getParentFile().mkdirs();
		Files.copy(Paths.get("src/test/resources/clip20s.mp4"), clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
		ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
		// The shadow player needs media info for a path before it can prepare it, and 15000 ms
		// matches the retriever's duration.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(15000, 0));
		Common.pathList = new String[] { clip.getPath() };
		Common.chosenFilter = "None";
		Common.chosenPhrase = "None";
		Common.animFilter = null;
		Common.animPhrase = null;
		// A fresh player is made on each run because the Common fields are static and would
		// otherwise carry over from an earlier test.
		Common.mMediaPlayer = new MediaPlayer();
		shaders.clear();
		Common.mVideoView = new VideoSurfaceView(recording, Common.mMediaPlayer) {
			@Override
			public void switchShader(String fragmentShader) {
				shaders.add(fragmentShader);
			}

			@Override
			public void restoreShader() {
				shaders.add("restore");
			}
		};
		return recording;
	}

	static Activity open(Activity from, Class<? extends Activity> expected) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(expected, next).setup().get();
		// Returns once playback has begun, or once waitFor gives up, in which case the later
		// asserts fail.
		waitFor(() -> Common.mMediaPlayer.isPlaying());
		return screen;
	}

	static void choose(Activity screen, int row) {
		ListView list = (ListView) screen.findViewById(R.id.listView1);
		// A new row view is built and clicked directly, so the choice goes through the row's own
		// click listener and not the list's item click.
		list.getAdapter().getView(row, null, list).performClick();
	}

	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (5, 5) counts as one toggle, and no UP event follows.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	@Test
	public void chosenEffectsPlayOverTheClipAndNextKeepsTheChoice() throws Exception {
		Activity recording = trimmed();
		FilterVideoScreen.call(recording, Common.pathList[0]);
		final Activity screen = open(recording, FilterVideoScreen.class);
		final ImageView frames = (ImageView) screen.findViewById(R.id.ivAnimFilter);

		choose(screen, 1);
		waitFor(() -> Common.animFilter != null && Common.animFilter.isRunning());
		assertEquals(Constant.FILTER_1, Common.chosenFilter);
		assertSame(Common.animFilter, frames.getDrawable());
		// Row 1 selects FILTER_1, whose animation has two frames.
		assertEquals(2, Common.animFilter.getNumberOfFrames());
		assertEquals(View.VISIBLE, frames.getVisibility());
		assertTrue(Common.mMediaPlayer.isPlaying());

		// Row 0 is None: the animation and its drawable are cleared and playback goes on.
		choose(screen, 0);
		waitFor(() -> Common.mMediaPlayer.isPlaying());
		assertNull(Common.animFilter);
		assertNull(frames.getDrawable());

		String thermal = FilterShader.makeShaderCode(FilterShader.FILTER_THERMAL);
		choose(screen, 14);
		long chosen = System.currentTimeMillis();
		// The list is cleared after the choice because the switch comes later, at least 2400 ms
		// after it, as the timestamps below show.
		shaders.clear();
		waitFor(() -> shaders.contains(thermal));
		assertTrue(System.currentTimeMillis() - chosen >= 2400);
		waitFor(() -> shaders.size() > 1);
		// Index 0 is the thermal shader and index 1 is the restore, which comes at least 4900 ms
		// after the choice, so the effect shows for about two and a half seconds.
		assertEquals("restore", shaders.get(1));
		assertTrue(System.currentTimeMillis() - chosen >= 4900);

		touch(Common.mVideoView);
		// The first touch pauses playback and shows the play button, and the second touch resumes
		// it.
		assertFalse(Common.mMediaPlayer.isPlaying());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_play).getVisibility());
		touch(Common.mVideoView);
		assertTrue(Common.mMediaPlayer.isPlaying());

		screen.findViewById(R.id.btn_next).performClick();
		assertEquals(PhraseScreen.class.getName(), shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
		// For a shader row, chosenFilter holds the shader source rather than a name.
		assertEquals(thermal, Common.chosenFilter);
	}

	@Test
	public void leavingTheScreenReleasesTheOrientationSensor() throws Exception {
		Activity recording = trimmed();
		FilterVideoScreen.call(recording, Common.pathList[0]);
		ActivityController<FilterVideoScreen> screen = Robolectric.buildActivity(FilterVideoScreen.class,
				shadowOf(recording).getNextStartedActivity()).setup();
		ShadowSensorManager sensors = shadowOf((SensorManager) screen.get().getSystemService(Context.SENSOR_SERVICE));
		// sensorEventListener is registered while the screen runs and must be gone after destroy.
		assertTrue(sensors.hasListener(screen.get().sensorEventListener));
		screen.pause().stop().destroy();
		assertFalse(sensors.hasListener(screen.get().sensorEventListener));
	}
}
