/*
 * Stand-in for the AppBrain ad SDK's banner: an empty view; a request logs one line and
 * tells the listener that no ad came.
 */
package com.appbrain;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AppBrainBanner extends View {

	private BannerListener listener;

	public AppBrainBanner(Context context) {
		super(context);
	}

	public void setBannerListener(BannerListener listener) {
		this.listener = listener;
	}

	public void setTitleIndex(int index) {
	}

	public void setButtonTextIndex(int index) {
	}

	public void setDesign(int design) {
	}

	public void setColors(int colors) {
	}

	public void requestAd() {
		Log.i("AppBrain", "requestAd: no ad in this build");
		// The listener is told at once, on the caller's thread, while the real banner answers
		// after its network request.
		if (listener != null) {
			listener.onAdRequestDone(false);
		}
	}
}
