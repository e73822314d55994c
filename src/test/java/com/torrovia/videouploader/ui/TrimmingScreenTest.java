/*
 * Covers the trimming screen that opens after the camera returns a clip. Thumbnails fill the seek
 * bar, dragging picks a start, and Next cuts a 15 s piece into Temp/Video/temp.mp4 and opens the
 * effect screen. record drives RecordingActivity's capture button, feeds back the camera result
 * and builds the trimming screen from the intent it starts. Metadata, frames and video view
 * preparation are faked through Robolectric shadows, while the cut itself runs on a real mp4 file
 * that mp4parser reads back.
 */
package com.torrovia.videouploader.ui;

import static com.torrovia.videouploader.ui.SplashActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.widget.CustomSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrimmingScreenTest {

	/**
	 * Puts the 20 s test clip (5 fps, a keyframe every second) where the camera app would leave it
	 * and tells Robolectric's media classes about it.
	 */
	static String recordedClip() throws Exception {
		File clip = new File(Constant.APP_FOLDER + "/Download/clip.mp4");
		clip.getParentFile().mkdirs();
		// The temp video folder must exist before the trim writes its output there.
		new File(Constant.APP_FOLDER + Constant.TEMP_VIDEO_FOLDER).mkdirs();
		Files.copy(Paths.get("src/test/resources/clip20s.mp4"), clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
		String path = clip.getPath();
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "36");
		for (int i = 0; i < 6; i++)
			ShadowMediaMetadataRetriever.addFrame(path, 20000 / 6 * i * 1000L, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
		// The duration is registered for the output path so that later screens read 15 s.
		ShadowMediaMetadataRetriever.addMetadata(Constant.APP_FOLDER + "/Temp/Video/temp.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
		return path;
	}

	static long timerThreads() {
		// java.util.Timer names its threads "Timer-" plus a number, so this counts the live timer
		// threads.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	/**
	 * Returns the trimming screen that the recording opens, its player prepared as a device's would be.
	 */
	static ActivityController<TrimmingScreen> record(Activity recording, Intent result) {
		recording.findViewById(R.id.btn_Capture).performClick();
		Intent capture = shadowOf(recording).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
		// A null result is delivered as RESULT_CANCELED with no data.
		shadowOf(recording).receiveResult(capture, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
		Intent next = shadowOf(recording).getNextStartedActivity();
		if (next == null)
			return null;
		ActivityController<TrimmingScreen> trimming = Robolectric.buildActivity(TrimmingScreen.class, next).setup();
		ShadowVideoView player = shadowOf((VideoView) trimming.get().findViewById(R.id.vdv_preview));
		player.setDuration(20000);
		// The shadow video view does not prepare by itself, so the test sets the 20 s duration and
		// fires the prepared callback by hand.
		player.getOnPreparedListener().onPrepared(null);
		return trimming;
	}

	static void drag(View view, float from, float to) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 10, 0));
		// The down, move and up events are 50 ms apart at y = 10, in the view's own coordinates.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, 10, 0));
	}

	@Test
	public void recordedClipIsTrimmedToFifteenSecondsFromTheDraggedKeyframe() throws Exception {
		String path = recordedClip();
		Activity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
		ActivityController<TrimmingScreen> controller = record(recording, new Intent().setData(Uri.fromFile(new File(path))));
		final TrimmingScreen trimming = controller.get();

		final CustomSeekBar bar = (CustomSeekBar) trimming.findViewById(R.id.sb_selector);
		// mBitmaps is private, so reflection is used to read the bar's thumbnail list.
		final Field samples = CustomSeekBar.class.getDeclaredField("mBitmaps");
		samples.setAccessible(true);
		waitFor(() -> ((List<?>) samples.get(bar)).size() == 6);
		assertEquals(6, ((List<?>) samples.get(bar)).size());

		drag(bar, bar.getWidth() / 4f, bar.getWidth() / 4f + bar.getWidth() * 0.22f);
		// The progress is multiplied by the 20 s length and truncated to get the start second, so
		// 0.47 would give 9. A value of at least 4 shows the drag moved the selection.
		int start = (int) (bar.getProgress() * 20);
		assertTrue(start >= 4);
		trimming.findViewById(R.id.btn_next).performClick();
		waitFor(() -> shadowOf(trimming).peekNextStartedActivity() != null);

		Intent next = shadowOf(trimming).getNextStartedActivity();
		assertEquals(FilterVideoScreen.class.getName(), next.getComponent().getClassName());
		String trimmed = Constant.APP_FOLDER + "/Temp/Video/temp.mp4";
		assertEquals(trimmed, next.getStringExtra("path"));
		Track in = MovieCreator.build(path).getTracks().get(0);
		Track out = MovieCreator.build(trimmed).getTracks().get(0);
		double seconds = (double) out.getDuration() / out.getTrackMetaData().getTimescale();
		// The track duration divided by its timescale gives seconds.
		assertEquals(15.0, seconds, 1.0);
		// The clip starts at the keyframe (one a second) at or just before the chosen second.
		byte[] first = bytes(out.getSamples().get(0).asByteBuffer());
		// At 5 fps, sample start*5 is the first frame of the chosen second and start*5 − 5 is the
		// frame one second earlier. With start 9 these are samples 45 and 40.
		assertTrue(Arrays.equals(bytes(in.getSamples().get(start * 5).asByteBuffer()), first)
				|| Arrays.equals(bytes(in.getSamples().get(start * 5 - 5).asByteBuffer()), first));
		controller.destroy();
	}

	private static byte[] bytes(ByteBuffer buffer) {
		// Copies the bytes left in the buffer and moves its position to the end.
		byte[] b = new byte[buffer.remaining()];
		buffer.get(b);
		return b;
	}

	@Test
	public void cancelledRecordingStaysAndBackReturnsToRecording() throws Exception {
		String path = recordedClip();
		Activity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
		// A cancelled capture opens no trimming screen.
		assertNull(record(recording, null));

		long timers = timerThreads();
		ActivityController<TrimmingScreen> trimming = record(recording, new Intent().setData(Uri.fromFile(new File(path))));
		trimming.get().findViewById(R.id.btn_back).performClick();
		assertTrue(trimming.get().isFinishing());
		assertFalse(recording.isFinishing());
		trimming.destroy();
		// After destroy the count of timer threads must fall back to what it was before this
		// screen existed, so the screen's timer has stopped.
		waitFor(() -> timerThreads() == timers);
		assertEquals(timers, timerThreads());
	}

	@Test
	public void shortClipFillsTheBarAndAFailedTrimStaysOnTheScreen() throws Exception {
		File clip = new File(Constant.APP_FOLDER + "/Download/short.mp4");
		new File(Constant.APP_FOLDER + Constant.TEMP_VIDEO_FOLDER).mkdirs();
		// An empty file is given metadata that claims 10 s, so the bar takes the whole clip but
		// the actual cut has no data to work on.
		Files.write(clip.toPath(), new byte[0]);
		ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
		ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "36");
		Activity recording = Robolectric.buildActivity(RecordingActivity.class).setup().get();
		ActivityController<TrimmingScreen> controller = record(recording, new Intent().setData(Uri.fromFile(clip)));
		final TrimmingScreen trimming = controller.get();
		assertEquals(10000, ((CustomSeekBar) trimming.findViewById(R.id.sb_selector)).getDuration());

		trimming.findViewById(R.id.btn_next).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		// The failure shows the error string as a toast, starts nothing and keeps the screen open.
		assertEquals(trimming.getString(R.string.error), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(trimming).getNextStartedActivity());
		assertFalse(trimming.isFinishing());
		controller.destroy();
	}
}
