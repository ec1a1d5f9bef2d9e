/*
 * Stand-in for the Google Mobile Ads SDK's interstitial: no ad ever loads, so nothing is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Shows nothing, while the real one displays a loaded ad.
	 */
	public void show() {
	}
}
