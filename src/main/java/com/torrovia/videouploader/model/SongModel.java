/*
 * Read-only record of a track's id, title, artist and URL, with an optional SongAmazonModel. Both
 * constructors set the same four strings, and only the five-argument one sets the extra model.
 */
package com.torrovia.videouploader.model;

public class SongModel {

	private String track_id;
	private String url;
	private String title;
	private String artist;
	private SongAmazonModel item_amazone;

	/**
	 * Leaves item_amazone null, so getItemAmazone returns null for songs built this way.
	 */
	public SongModel(String track_id, String title, String artist, String url) {
		this.track_id = track_id;
		this.title = title;
		this.artist = artist;
		this.url = url;
	}

	public SongModel(String track_id, String title, String artist, String url,
			SongAmazonModel item_amazone) {
		this.track_id = track_id;
		this.title = title;
		this.artist = artist;
		this.url = url;
		this.item_amazone = item_amazone;
	}

	public String getTrackId() {
		return this.track_id;
	}

	public String getUrl() {
		return this.url;
	}

	public String getTitle() {
		return this.title;
	}

	public String getArtist() {
		return this.artist;
	}

	public SongAmazonModel getItemAmazone() {
		return this.item_amazone;
	}
}
