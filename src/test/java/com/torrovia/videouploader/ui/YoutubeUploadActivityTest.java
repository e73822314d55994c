/*
 * Tests the upload screen against a local YoutubeServer stub. The title, description and
 * comma-separated tags from the form go up with the video bytes, and on success the watch link is
 * shown in a dialog and copied to the clipboard. setUp points YoutubeConstants.ROOT_URL at the
 * stub, clears the cached account and copies the test clip in as Constant.videoPath. Each test
 * adds the account, the token or neither before uploading, so each failing path can be reached on
 * its own.
 */
package com.torrovia.videouploader.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.youtubeupload.UploadService;
import com.torrovia.videouploader.youtubeupload.YoutubeConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import stubs.YoutubeServer;

@RunWith(RobolectricTestRunner.class)
public class YoutubeUploadActivityTest {
	static final Account ACCOUNT = new Account("me@example.com", "com.google");
	YoutubeServer server;
	Application app;

	@Before
	public void setUp() throws Exception {
		server = new YoutubeServer(0);
		YoutubeConstants.ROOT_URL = server.url() + "/";
		// YOUTUBE_ACCOUNT is static, so it is reset to keep one test's account out of the next.
		YoutubeConstants.YOUTUBE_ACCOUNT = null;
		app = RuntimeEnvironment.getApplication();
		File video = new File(Constant.videoFolderPath, "VID_1.mp4");
		video.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/clip20s.mp4")) {
			Files.copy(in, video.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		Constant.videoPath = video.getPath();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	void putAccountOnDevice() {
		app.getSharedPreferences("Youtube_Account", 0).edit()
				.putString("account", ACCOUNT.name).putString("channel", "UCchannel").commit();
		shadowOf(AccountManager.get(app)).addAccount(ACCOUNT);
	}

	void putToken() {
		// The token type is "oauth2:" followed by the scopes joined with spaces. Caching "tok"
		// under it lets a token request for these scopes return straight away.
		AccountManager.get(app).setAuthToken(ACCOUNT, "oauth2:" + TextUtils.join(" ", Constant.SCOPES), "tok");
	}

	void upload() {
		upload(Robolectric.buildActivity(YoutubeUploadActivity.class).setup().get());
	}

	/** Fills the form, clicks Upload, runs the started service and delivers its broadcast. */
	void upload(Activity activity) {
		((EditText) activity.findViewById(R.id.edt_Tittle)).setText("My clip");
		((EditText) activity.findViewById(R.id.edt_Des)).setText("First try");
		((EditText) activity.findViewById(R.id.edt_Tags)).setText("cat, dog");
		activity.findViewById(R.id.btn_upload).performClick();
		// Robolectric records a started service without running it, so the test builds
		// UploadService from that intent and runs handleIntent on this thread. Idling the looper
		// then delivers the result broadcast to the screen.
		Robolectric.buildIntentService(UploadService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
		shadowOf(Looper.getMainLooper()).idle();
	}

	ClipboardManager clipboard() {
		return (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@Test
	public void uploadSendsVideoWithDetailsAndShowsAndCopiesTheLink() throws Exception {
		putAccountOnDevice();
		putToken();
		upload();

		assertEquals(1, server.uploads().size());
		YoutubeServer.Upload u = server.uploads().get(0);
		assertArrayEquals(Files.readAllBytes(new File(Constant.videoPath).toPath()), u.bytes);
		assertEquals("My clip", u.title);
		assertEquals("First try", u.description);
		// The tags come back split at the comma, with the space after it removed.
		assertEquals(Arrays.asList("cat", "dog"), u.tags);
		String link = "http://www.youtube.com/watch?v=" + u.id;
		// The first shown dialog is the progress dialog, and it must be closed by now.
		assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(link, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
		assertEquals(link, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void secondUploadShowsOneLinkAndLeavingUnregisters() {
		putAccountOnDevice();
		putToken();
		ActivityController<YoutubeUploadActivity> screen = Robolectric.buildActivity(YoutubeUploadActivity.class).setup();
		upload(screen.get());
		upload(screen.get());

		assertEquals(2, server.uploads().size());
		// Two uploads show two dialogs each: a progress dialog and one link alert.
		assertEquals(4, ShadowDialog.getShownDialogs().size());
		screen.destroy();
		// No receiver for action "1" in the default category is left after destroy.
		assertTrue(shadowOf(app).getReceiversForIntent(new Intent("1").addCategory(Intent.CATEGORY_DEFAULT)).isEmpty());
	}

	@Test
	public void noAccountNoTokenOrServerDownClosesTheDialogWithoutALink() {
		upload();
		putAccountOnDevice();
		upload();
		putToken();
		server.stop();
		upload();

		assertEquals(0, server.uploads().size());
		// There are three failures: no account, then no token, then the server stopped. Each shows
		// one dialog, all are closed, and nothing is uploaded or copied.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
		for (Dialog d : ShadowDialog.getShownDialogs())
			assertFalse(d.isShowing());
		assertNull(clipboard().getPrimaryClip());
	}
}
