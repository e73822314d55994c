/*
 * Runs on IntentService's worker thread, one intent at a time. It fetches an OAuth token for the
 * Google account named in the intent, builds a YouTube client that sends that token on each
 * request, and inserts the file as a video with the title, description and tags from Constant. The
 * result broadcast is sent on success and on a caught failure alike.
 */
package com.torrovia.videouploader.youtubeupload;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoSnippet;
import com.torrovia.videouploader.ui.YoutubeUploadActivity;
import com.torrovia.videouploader.utility.ALog;
import com.torrovia.videouploader.utility.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Uploads the video of the intent's Uri to YouTube for the intent's account, then broadcasts
 * action "1" with the new video's id as extra "2"; a failure broadcasts without the id.
 */
public class UploadService extends IntentService {
	private static final String TAG = "UploadService";

	public UploadService() {
		super("UploadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String videoId = null;
		try {
			String accountName = intent.getStringExtra(YoutubeUploadActivity.ACCOUNT_KEY);
			// The scope string is "oauth2:" followed by the scopes joined by spaces, for example
			// "oauth2:a b" for scopes a and b. With notifyAuthFailure set to true, an account that
			// still needs consent gets a notification and a null token.
			String token = AccountManager.get(this).blockingGetAuthToken(new Account(accountName, "com.google"),
					"oauth2:" + TextUtils.join(" ", Constant.SCOPES), true);
			videoId = upload(token, new File(intent.getData().getPath()));
		} catch (Exception e) {
			ALog.e(TAG, "Upload failed: " + e);
		}
		Intent result = new Intent("1");
		result.addCategory(Intent.CATEGORY_DEFAULT);
		if (videoId != null)
			result.putExtra("2", videoId);
		sendBroadcast(result);
	}

	private String upload(final String token, File file) throws IOException {
		if (token == null)
			throw new IOException("No token for the account");
		YouTube youtube = new YouTube.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), new HttpRequestInitializer() {
			@Override
			public void initialize(HttpRequest request) {
				// Runs for each request the client builds, adding the token as a Bearer header.
				request.getHeaders().setAuthorization("Bearer " + token);
			}
		}).setRootUrl(YoutubeConstants.ROOT_URL).setApplicationName("Video Uploader").build();
		VideoSnippet snippet = new VideoSnippet();
		snippet.setTitle(Constant.titlleVideo);
		snippet.setDescription(Constant.desVideo);
		List<String> tags = new ArrayList<String>();
		for (String tag : Constant.tagsVideo)
			tags.add(tag.trim());
		snippet.setTags(tags);
		Video video = new Video();
		video.setSnippet(snippet);
		InputStreamContent content = new InputStreamContent("video/*", new FileInputStream(file));
		// Giving the length up front lets the client send the body with a known size.
		content.setLength(file.length());
		// Only the snippet part is sent, and the new video's id is returned.
		return youtube.videos().insert(Arrays.asList("snippet"), video, content).execute().getId();
	}
}
