package com.torrovia.videouploader.youtubeupload.util;

/**
 * A video of the channel, as the upload screen holds it.
 */
public class VideoData {
}
