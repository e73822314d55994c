/*
 * Starts SplashActivity against a local AppServer stub and checks its outcomes. With a current app
 * record it creates the app folders, installs the WAV files and an executable ffmpeg, stores the
 * account and channel from the device record, and opens RecordingActivity. With a higher version
 * on the stub it shows an update dialog, and with the server down it stays. waitFor is shared with
 * other test classes.
 */
package com.torrovia.videouploader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.torrovia.videouploader.utility.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.concurrent.Callable;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	static final String APP_ID = "com.torrovia.videouploader";
	AppServer server;

	@Before
	public void setUp() {
		server = new AppServer(0);
		Constant.SERVER_URL = server.url();
		Context context = RuntimeEnvironment.getApplication();
		// This id is the key of the device record put on the stub on the next line.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("device-1");
		server.putDevice(APP_ID, "device-1", "me@example.com", "UCchannel");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Polls up to 500 times, draining the main looper and sleeping 10 ms each time, so it waits
	 * about five seconds at most. It returns quietly on timeout and leaves the caller's own
	 * asserts to fail.
	 */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void startInstallsFilesStoresAccountAndOpensRecording() throws Exception {
		server.putApp(APP_ID, 1);
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Both conditions are waited for because the started screen and the stored channel are
		// checked separately below.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null
				&& RuntimeEnvironment.getApplication().getSharedPreferences("Youtube_Account", 0).contains("channel"));

		for (String dir : new String[] { "/Download", "/Temp/Video", "/Temp/Audio", "/Data", "/Background" })
			assertTrue(dir, new File(Constant.APP_FOLDER + dir).isDirectory());
		for (String wav : new String[] { "/bgm.wav", "/mute.wav", "/mutecm.wav" })
			assertTrue(wav, new File(Constant.APP_FOLDER + wav).length() > 44);
		File ffmpeg = new File(splash.getCacheDir(), "ffmpeg");
		assertTrue(ffmpeg.length() > 0 && ffmpeg.canExecute());
		SharedPreferences account = splash.getSharedPreferences("Youtube_Account", 0);
		assertEquals("me@example.com", account.getString("account", null));
		assertEquals("UCchannel", account.getString("channel", null));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(RecordingActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void tooOldVersionShowsUpdateDialogWhoseQuitFinishes() throws Exception {
		// With version 2 on the stub the app counts as too old, as the test name says.
		server.putApp(APP_ID, 2);
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertNull(shadowOf(splash).getNextStartedActivity());
		// The positive button is the quit button, and pressing it finishes the splash.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void serverDownLeavesTheSplash() throws Exception {
		server.stop();
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The sleep gives the failing request time to return before the looper is drained.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}

	@Test
	public void secondStartEmptiesOnlyTheTempFolders() throws Exception {
		server.putApp(APP_ID, 1);
		Robolectric.buildActivity(SplashActivity.class).setup();
		File audio = new File(Constant.APP_FOLDER + "/Temp/Audio/a.wav");
		File video = new File(Constant.APP_FOLDER + "/Temp/Video/v.mp4");
		File data = new File(Constant.APP_FOLDER + "/Data/d.txt");
		for (File f : new File[] { audio, video, data })
			assertTrue(f.createNewFile());
		// The second start empties Temp/Audio and Temp/Video but leaves Data alone.
		Robolectric.buildActivity(SplashActivity.class).setup();
		assertFalse(audio.exists());
		assertFalse(video.exists());
		assertTrue(data.exists());
	}
}
