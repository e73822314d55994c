package com.torrovia.videouploader.video.filter;

/**
 * A custom image filter that VideoNativeUtil can hold.
 */
public class CustomFilter {
}
