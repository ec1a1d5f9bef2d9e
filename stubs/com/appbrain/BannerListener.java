/*
 * Stand-in for the AppBrain ad SDK's banner callbacks.
 */
package com.appbrain;

public interface BannerListener {
	public void onClick();

	public void onAdRequestDone(boolean adWasReceived);
}
