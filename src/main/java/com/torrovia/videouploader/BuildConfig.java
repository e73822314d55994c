package com.torrovia.videouploader;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
