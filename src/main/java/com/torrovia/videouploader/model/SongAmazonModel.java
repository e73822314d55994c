package com.torrovia.videouploader.model;

/**
 * The store item of a song, as SongModel carries it.
 */
public class SongAmazonModel {
}
