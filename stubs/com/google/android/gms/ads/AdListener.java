/*
 * Stand-in for the Google Mobile Ads SDK's ad callbacks. No ad ever loads, so none is called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
