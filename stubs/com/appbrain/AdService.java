/*
 * Stand-in for the AppBrain ad SDK's ad service: nothing is shown, each show logs one line.
 */
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AdService {

	public enum BorderSize {
		MEDIUM
	}

	AdService() {
	}

	public void setPopupBorder(int color, BorderSize size) {
	}

	public void showInterstitial(Context context) {
		Log.i("AppBrain", "showInterstitial: no ad in this build");
	}

	public void showOfferWall(Context context) {
		Log.i("AppBrain", "showOfferWall: no offer wall in this build");
	}
}
