// Stand-in for the Google Mobile Ads interstitial (play-services-ads is not served here): no ad
// service is reached and no ad is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	/**
	 * The id is dropped here. The SDK's InterstitialAd keeps it for its ad requests.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}
}
