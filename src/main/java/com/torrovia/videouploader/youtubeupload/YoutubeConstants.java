package com.torrovia.videouploader.youtubeupload;

import com.google.api.services.youtube.YouTube;

/**
 * The YouTube account and playlist that uploads go to, and where the YouTube API is reached.
 */
public class YoutubeConstants {
	/**
	 * Both are null until assigned.
	 */
	public static String YOUTUBE_ACCOUNT;
	public static String UPLOAD_PLAYLIST;
	/**
	 * The YouTube API's root URL. Runs and tests point it at this machine with
	 * -Dvideouploader.youtube=URL.
	 */
	public static String ROOT_URL = System.getProperty("videouploader.youtube", YouTube.DEFAULT_ROOT_URL);
}
