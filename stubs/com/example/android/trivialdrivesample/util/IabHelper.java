/*
 * Stand-in for the in-app billing helper: there is no store behind it, so it answers unpaid.
 * Setup succeeds, the inventory is empty and every purchase flow ends in a failure result.
 * Only a test's own call to approveNextPurchase() lets the next purchase go through.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {

	static final int BILLING_RESPONSE_RESULT_OK = 0;
	static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	private static boolean nextPurchaseApproved = false;

	public interface OnIabSetupFinishedListener {
		public void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		public void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/**
	 * Answers at once, on the caller's thread, where the real helper answers only after binding to
	 * the billing service.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK,
				"Setup successful."));
	}

	/**
	 * Runs synchronously with an empty inventory, while the real helper queries on a background
	 * thread.
	 */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(
				BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
				new Inventory());
	}

	public void launchPurchaseFlow(Activity activity, String sku,
			int requestCode, OnIabPurchaseFinishedListener listener) {
		if (nextPurchaseApproved) {
			nextPurchaseApproved = false;
			listener.onIabPurchaseFinished(new IabResult(
					BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku));
		} else {
			listener.onIabPurchaseFinished(new IabResult(
					BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
					"Billing unavailable, nothing was paid for " + sku), null);
		}
	}

	/** The purchase flow ends without an activity result, so none is ever handled here. */
	public boolean handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		return false;
	}

	/** For tests only: lets the next purchase flow go through as paid. */
	public static void approveNextPurchase() {
		nextPurchaseApproved = true;
	}
}
