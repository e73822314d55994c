/*
 * Keeps one Volley request queue, built from the application context, behind an ImageLoader whose
 * in-memory cache holds recently stored bitmaps by URL. getInstance builds the instance on its
 * first call under the class lock and returns that same one afterwards, and the queue is reachable
 * only through the loader.
 */
package com.torrovia.videouploader.youtubeupload.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the app, with an image loader that keeps recent images in memory.
 */
public class NetworkSingleton {
	private static NetworkSingleton mInstance;
	private ImageLoader mImageLoader;

	private NetworkSingleton(Context context) {
		RequestQueue queue = Volley.newRequestQueue(context.getApplicationContext());
		mImageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
			// LruCache without a sizeOf override counts entries, so this keeps twenty bitmaps
			// whatever their byte size.
			private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(20);

			@Override
			public Bitmap getBitmap(String url) {
				return mCache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				mCache.put(url, bitmap);
			}
		});
	}

	public static synchronized NetworkSingleton getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new NetworkSingleton(context);
		}
		return mInstance;
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}
}
