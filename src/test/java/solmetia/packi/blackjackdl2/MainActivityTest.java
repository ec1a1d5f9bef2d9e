/*
 * Checks the main menu from launch onward: the starting or saved cash, name and mute loaded into
 * Singletone, where each of the four buttons leads, the cash label that refreshes itself, the
 * interstitial on back, and the offer-wall callbacks. Every test launches a new menu, and
 * Robolectric gives each test empty preferences. Values written before launch therefore act as a
 * returning player's saved state. Calls to the ad service are seen only through its log lines
 * under one tag.
 */
package solmetia.packi.blackjackdl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmetia.packi.blackjackdl2.AppDriver.await;
import static solmetia.packi.blackjackdl2.AppDriver.buttons;
import static solmetia.packi.blackjackdl2.AppDriver.idle;
import static solmetia.packi.blackjackdl2.AppDriver.launch;
import static solmetia.packi.blackjackdl2.AppDriver.next;
import static solmetia.packi.blackjackdl2.AppDriver.press;
import static solmetia.packi.blackjackdl2.AppDriver.savedCash;
import static solmetia.packi.blackjackdl2.AppDriver.texts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;

/** The main menu: the app's start, its buttons, its cash label and the offer-wall points. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Positions in buttons(menu), which lists buttons in layout order; they must change if the
	 * layout gains or reorders buttons.
	 */
	private static final int PLAY = 0, GET_CHIPS = 1, MORE_APPS = 2, RATE = 3;

	private static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
	}

	private static List<String> shown(MainActivity menu) {
		return texts(menu.getWindow().getDecorView());
	}

	/**
	 * True if any log message under the ad service's tag begins with the given text; this is how a
	 * call into that service is detected.
	 */
	private static boolean logged(String start) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppBrain")) {
			if (item.msg.startsWith(start)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void freshInstallStoresAndShowsStartingCash() throws Exception {
		MainActivity menu = launch();

		// With nothing saved, launch both stores the starting amount and shows it behind a dollar
		// sign.
		assertEquals(1000000, savedCash());
		assertTrue(shown(menu).contains("$1000000"));
	}

	@Test
	public void aReturningPlayersCashNameAndMuteAreLoaded() throws Exception {
		// These are saved before launch, as an earlier session would leave them, so the test
		// passes only if launch reads them instead of the defaults.
		prefs("Cash1").edit().putInt("cashAvailable", 4321).commit();
		prefs("Name1").edit().putString("UserName", "Dana").commit();
		prefs("IsMute1").edit().putBoolean("IsMute", true).commit();

		MainActivity menu = launch();

		Singletone s = Singletone.getClientInstance();
		assertEquals(4321, s.TotalCash);
		assertEquals("Dana", s.UserName);
		assertTrue(s.isMute);
		assertTrue(shown(menu).contains("$4321"));
	}

	@Test
	public void playOpensTheRoomsAndGetChipsTheShop() throws Exception {
		MainActivity menu = launch();

		buttons(menu).get(PLAY).performClick();
		next(menu, RoomsActivity.class);
		buttons(menu).get(GET_CHIPS).performClick();
		next(menu, GetChipsActivity.class);
	}

	@Test
	public void moreAppsAsksTheAdServiceForItsOfferWall() throws Exception {
		MainActivity menu = launch();

		buttons(menu).get(MORE_APPS).performClick();

		assertTrue(logged("showOfferWall"));
	}

	@Test
	public void rateAsksFirstThenOpensTheStorePageOrCancels() throws Exception {
		MainActivity menu = launch();
		View rate = buttons(menu).get(RATE);

		rate.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Only the start of the message is pinned, so the rest of the wording may change.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("If you liked this application, "));
		// The negative button only dismisses the dialog: no activity is started.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(menu).getNextStartedActivity());

		rate.performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=solmetia.packi.blackjackdl2", store.getDataString());

		// From here Robolectric throws when no activity resolves an intent, as on a device without
		// a store app. The test passes only if the menu survives that and stays open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app
		rate.performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertFalse(menu.isFinishing());
	}

	@Test
	public void theCashLabelFollowsTheCashWithinThreeSeconds() throws Exception {
		MainActivity menu = launch();
		long start = System.currentTimeMillis();

		// Only the shared field changes, and nothing tells the menu. The label must catch up by
		// itself; await would allow 15 seconds, but the check below limits it to under 4.
		Singletone.getClientInstance().TotalCash = 777;
		await(() -> shown(menu).contains("$777"));

		assertTrue(System.currentTimeMillis() - start < 4000);

		// After destroy, a new value must not reach the label even after 3.5 seconds, so the
		// refresh has to stop with the menu.
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(menu);
		Singletone.getClientInstance().TotalCash = 555;
		Thread.sleep(3500);
		idle();
		assertFalse(shown(menu).contains("$555")); // the timer stopped with the menu
	}

	@Test
	public void backShowsTheInterstitialAndClosesTheMenu() throws Exception {
		MainActivity menu = launch();

		menu.onBackPressed();

		assertTrue(logged("showInterstitial"));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void offerWallPointsAboveTheStoredTotalAreCreditedOnce() throws Exception {
		// 50 points were already credited. A reported total of 80 credits only the difference, 80
		// - 50 = 30 chips, and stores 80 as the new total.
		prefs("tapjoy1").edit().putInt("totalPoints", 50).commit();
		MainActivity menu = launch();
		int cash = Singletone.getClientInstance().TotalCash;

		menu.getUpdatePoints("chips", 80);
		assertEquals(cash + 30, savedCash());
		assertEquals(80, prefs("tapjoy1").getInt("totalPoints", -1));
		assertEquals("chips: 80", menu.displayText);

		// The same total again, and then a lower one, credit nothing. Cash stays at cash + 30 and
		// the stored total stays 80, so the stored total is only ever raised.
		menu.getUpdatePoints("chips", 80);
		menu.getUpdatePoints("chips", 70);
		assertEquals(cash + 30, Singletone.getClientInstance().TotalCash);
		assertEquals(cash + 30, savedCash());
		assertEquals(80, prefs("tapjoy1").getInt("totalPoints", -1));
	}

	@Test
	public void aDisplayAdIsScaledToTheAdAreaAndShownThere() throws Exception {
		MainActivity menu = launch();
		// An ad whose own size is 320 by 50 pixels.
		View ad = new View(menu);
		ad.setLayoutParams(new ViewGroup.LayoutParams(320, 50));

		menu.getDisplayAdResponse(ad);
		idle();

		// The ad takes the area's width, capped at its own 320, and keeps its 320:50 ratio. For
		// example, a 300-pixel area gives a height of 300 * 50 / 320 = 46 by integer division.
		int width = Math.min(320, menu.adLinearLayout.getMeasuredWidth());
		assertTrue(width > 0);
		assertEquals(ad, menu.adLinearLayout.getChildAt(0));
		assertEquals(width, ad.getLayoutParams().width);
		assertEquals(width * 50 / 320, ad.getLayoutParams().height);
	}

	@Test
	public void offerWallFailureAndSpendCallbacksSetTheirText() throws Exception {
		MainActivity menu = launch();

		// Each callback overwrites displayText, so each one is checked right after its own call.
		menu.getUpdatePointsFailed("timeout");
		assertEquals("Unable to retrieve tap points from server.", menu.displayText);
		menu.getSpendPointsResponse("chips", 12);
		assertEquals("chips: 12", menu.displayText);
		menu.getSpendPointsResponseFailed("timeout");
		assertEquals("Spend Tap Points: timeout", menu.displayText);
	}
}
