/*
 * Stand-in for the AppBrain ad SDK, which is not served here: it shows no ads.
 * Only the members that this app calls.
 */
package com.appbrain;

import android.content.Context;

public final class AppBrain {

	private static final AdService ads = new AdService();

	private AppBrain() {
	}

	public static void init(Context context) {
	}

	public static void getSettings() {
	}

	public static AdService getAds() {
		return ads;
	}
}
