/*
 * Builds the start screen in code and loads saved state into the shared Singletone: cash (seeded
 * to 1,000,000 on first run), saved points total, user name, mute flag and screen size. A vertical
 * LinearLayout stacks percentage-sized rows: a cash label, play and get-chips buttons, more-apps
 * and rate buttons, and an AppBrain banner area. A Timer refreshes the cash label every three
 * seconds through a Handler and is cancelled in onDestroy. The points and display-ad callbacks
 * store results in fields, set a flag and post mUpdateResults so that updateResultsInUi applies
 * them on the main thread.
 */
package solmetia.packi.blackjackdl2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	String currency_name;

	int point_total;

	TextView tapjoySDKVersionView;

	TextView pointsTextView;

	LinearLayout adLinearLayout;

	RelativeLayout relativeLayout;

	View adView;
	/**
	 * Shared state across screens; onCreate fills its cash, name, mute and points fields before
	 * any button can open another screen.
	 */
	Singletone s = Singletone.getClientInstance();

	// text to display on screen
	String displayText = "";

	// boolean variable to set when to update UI
	boolean update_text = false;

	// boolean variable to check if earned points were awarded
	boolean earnedPoints = false;

	// handler for posting UI updates from the timer thread
	Handler handler = new Handler();
	String android_id;

	Typeface font;
	// boolean variable to set when to update UI
	boolean update_display_ad = false;

	// handler for posting UI updates
	final Handler mHandler = new Handler();

	// Create runnable for posting
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			updateResultsInUi();
		}
	};
	private FrameLayout container;
	private Timer timer;

	@Override
	protected void onDestroy() {
		// Stops the three-second cash refresh; otherwise the Timer thread keeps posting updates to
		// this finished screen's label.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		// The interstitial is requested after the default back handling, and finish then ends this
		// activity.
		super.onBackPressed();
		 AppBrain.getAds().showInterstitial(this);
		finish();

	}
	/**
	 * Assigned inside onCreate's try block; it stays null if AppBrain setup throws before that
	 * line.
	 */
	AdService adsb = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Any exception from AppBrain setup is swallowed, so the screen still builds without ads.
		try {

			AppBrain.init(this);
			AppBrain.getSettings();
			
		adsb = AppBrain.getAds();
			AppBrain.getAds().setPopupBorder(Color.parseColor("#145214"),
					AdService.BorderSize.MEDIUM);
		} catch (Exception e) {

		}
		// get android_id
		
		android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);

		Hashtable<String, String> actionParams = new Hashtable<String, String>();

		// The application context, not this activity, is stored, so the singleton holds no
		// reference to this screen.
		s.myContext = getApplicationContext();
		// setting app total
		SharedPreferences settings = getApplicationContext()
				.getSharedPreferences("Cash1", Context.MODE_PRIVATE);
		// -900000 is the default returned when nothing is stored, which marks a first run; a saved
		// balance is copied as it is.
		int cashAvailable = settings.getInt("cashAvailable", -900000);

		if (cashAvailable == -900000) {
			// On first run, 1,000,000 is written back with commit, which writes synchronously, so
			// the next launch finds a saved value.
			int startingCash = 1000000;

			settings = getApplicationContext().getSharedPreferences("Cash1", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("cashAvailable", startingCash);

			editor.commit();

			s.TotalCash = startingCash;
		} else {
			s.TotalCash = cashAvailable;
		}
		// initial tapjoy points
		settings = getApplicationContext().getSharedPreferences("tapjoy1",
				Context.MODE_PRIVATE);

		// Defaults to 0; getUpdatePoints credits only the amount above this saved total.
		int TapJoySavedTotalPoints = settings.getInt("totalPoints", 0);
		s.TotalTapJoyPointsFromServer = TapJoySavedTotalPoints;

		// settting name
		settings = getApplicationContext().getSharedPreferences("Name1",
				Context.MODE_PRIVATE);

		// The name falls back to Guest until one is saved under UserName.
		String Name = settings.getString("UserName", "Guest");
		s.UserName = Name;

		settings = getApplicationContext().getSharedPreferences("IsMute1",
				Context.MODE_PRIVATE);

		Boolean isMute = settings.getBoolean("IsMute", false);
		s.isMute = isMute;

		// Loaded from assets and used for the cash label.
		font = Typeface.createFromAsset(getAssets(), "LETRRG.TTF");

		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// The screen size is shared through Singletone, and every row below is sized as a
		// percentage of these two values.
		Singletone.setScreenSize(screenWidth, screenHeight);

		s.packageName = this.getPackageName();
		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.bgmain);

		ln_ver.setGravity(Gravity.CENTER_HORIZONTAL);


		Button btnGetChips = new Button(this);

		

		TextView txtTopSpaceFiller = new TextView(this);
		// Top spacer, 19% of the screen height.
		ln_ver.addView(txtTopSpaceFiller, screenWidth, (screenHeight * 19) / 100);

		final TextView NameAndCash = new TextView(this);

		NameAndCash.setText("$"+s.TotalCash);
		NameAndCash.setTextSize(17);
		NameAndCash.setTypeface(font);
		NameAndCash.setTextColor(Color.parseColor("#ffd700"));
		NameAndCash.setGravity(Gravity.CENTER);
		NameAndCash.setBackgroundResource(R.drawable.labelcash);
		// The cash label is 80% wide and 10% high; it starts with the loaded total, and the timer
		// below keeps it current.
		ln_ver.addView(NameAndCash, (screenWidth * 80) / 100,
				(screenHeight * 10) / 100);
		ln_ver.addView(new TextView(this), screenWidth, (screenHeight * 8) / 100);

		// ln_ver becomes the content view here; rows added to it afterwards still appear because
		// it is the same view object.
		setContentView(ln_ver);

		Button btnStart = new Button(this);
		Button btnUpdateName = new Button(this);
		Button btnEarnChips = new Button(this);
		Button btnMoreApps = new Button(this);
		Button btnReview = new Button(this);

		btnStart.setBackgroundResource(R.drawable.custom_btn_play);
		btnGetChips.setBackgroundResource(R.drawable.custom_btn_getchips);
		btnMoreApps.setBackgroundResource(R.drawable.custom_btn_moreapps);
		LinearLayout ln_Buttons = new LinearLayout(this);
		ln_Buttons.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ln_Buttons.setOrientation(LinearLayout.HORIZONTAL);
		// Row widths are a 15% spacer, 30% play, 10% and 3% spacers and 30% get-chips, 88% of the
		// width in total. On a 1000-pixel-wide screen each button is 300 pixels.
		int buttonsHeight = (screenHeight * 20) / 100;
		int space_width = (screenWidth * 3) / 100;
		int buttonWidth = (screenWidth * 30) / 100;

		ln_Buttons.addView(new TextView(this), (screenWidth * 15) / 100,
				buttonsHeight);

		ln_Buttons.addView(btnStart, buttonWidth, buttonsHeight);

		ln_Buttons.addView(new TextView(this), (screenWidth * 10) / 100,
				buttonsHeight);

		ln_Buttons.addView(new TextView(this), space_width, buttonsHeight);
		ln_Buttons.addView(btnGetChips, buttonWidth, buttonsHeight);

		FrameLayout frameButtons = new FrameLayout(this);
		frameButtons.addView(ln_Buttons, screenWidth, (screenHeight * 20) / 100);

		ln_ver.addView(frameButtons, screenWidth, (screenHeight * 20) / 100);

		int delay = 1000; // delay for 1 sec.

		int period = 3000; // repeat every 3 sec.

		timer = new Timer();

		// Runs on the Timer's own thread after 1 s and then every 3 s, so the label update is
		// posted through handler to the main thread. This picks up changes to s.TotalCash made
		// elsewhere.
		timer.scheduleAtFixedRate(new TimerTask() {

			public void run() {

				handler.post(new Runnable() {

					public void run() {
						NameAndCash.setText("$"+s.TotalCash);
					}

				});

			}

		}, delay, period);

		LinearLayout ln_emailAndReview = new LinearLayout(this);
		ln_emailAndReview.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ln_emailAndReview.setOrientation(LinearLayout.HORIZONTAL);

		Button btnEmail = new Button(this);

	
		btnReview.setBackgroundResource(R.drawable.custom_btn_rate);

		ln_ver.addView(new TextView(this), screenWidth, (screenHeight * 10) / 100);
		// lefthand more-apps button

		ln_emailAndReview.addView(btnMoreApps, (screenWidth * 20) / 100,
				(screenHeight * 15) / 100);

		// middle space of 3%
		ln_emailAndReview.addView(new TextView(this), (screenWidth * 3) / 100,
				(screenHeight * 15) / 100);

		// The rate button matches the more-apps button at 20% by 15%, with a 3% gap between them;
		// the gravity below centres the pair.
		ln_emailAndReview.addView(btnReview, (screenWidth * 20) / 100,
				(screenHeight * 15) / 100);

		ln_emailAndReview.setGravity(Gravity.CENTER);
		FrameLayout frame_emailAndReview = new FrameLayout(this);
		frame_emailAndReview.addView(ln_emailAndReview);
		ln_ver.addView(new TextView(this), screenWidth, (screenHeight * 2) / 100);

		ln_ver.addView(frame_emailAndReview);

		// Holds the AppBrain banner and then adLinearLayout, 13% of the height. It must exist
		// before loadAd runs, because loadAd clears and fills it.
		container = new FrameLayout(this);
		
		ln_ver.addView(new TextView(this), screenWidth, (screenHeight * 5) / 100);
		ln_ver.addView(container, screenWidth, (screenHeight * 13) / 100);

		loadAd();
		// getDisplayAdResponse puts a handed-in ad here, in the same ad area as the banner.
		adLinearLayout = new LinearLayout(this);
		// Added after the banner, so this FrameLayout draws it over the banner.
		container.addView(adLinearLayout);

		getTapJoyPoints();

		btnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				getTapJoyPoints();
				startActivity(new Intent(MainActivity.this,
						RoomsActivity.class));

			}
		});
		btnGetChips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						GetChipsActivity.class));

			}
		});
		btnEarnChips.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		btnMoreApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Uses the AdService saved in onCreate to show the AppBrain offer wall.
				adsb.showOfferWall(MainActivity.this);

			}
		});

		btnUpdateName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,
						EnterNameDialogActivity.class));
			}
		});

		btnEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The positive button opens the Email activity; the negative button only closes
				// the dialog, which AlertDialog does for either button.
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							startActivity(new Intent(MainActivity.this,
									Email.class));
							break;

						case DialogInterface.BUTTON_NEGATIVE:

							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.this);
				builder.setMessage(
						"We would be very happy if you will help us improving this application!")
						.setPositiveButton("Send E-mail",
								dialogClickListener)
						.setNegativeButton("Cancel", dialogClickListener)
						.show();

			}

		});

		btnReview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:

							final String myPackageName = getPackageName();
							// A market: URI needs a store app on the device. Without one,
							// nothing opens.
							final String myUrl = "market://details?id="
									+ myPackageName;
							Intent i = new Intent(Intent.ACTION_VIEW,
									Uri.parse(myUrl));
							// The exception is caught and ignored, so tapping Rate with no store
							// app does nothing instead of crashing.
							try {
								startActivity(i);
							} catch (ActivityNotFoundException e) {
							}

							break;

						case DialogInterface.BUTTON_NEGATIVE:

							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(
						MainActivity.this);
				builder.setMessage(
						"If you liked this application, we would be very happy if you will rate us at the market!")
						.setPositiveButton("Rate", dialogClickListener)
						.setNegativeButton("Cancel", dialogClickListener)
						.show();

			}
		});
	}

	void getTapJoyPoints() {
	}

	/**
	 * Update UI
	 */
	private void updateResultsInUi() {
		// Each flag is cleared once it is applied, so a repeated post does not re-add the same ad
		// view.
		if (update_display_ad) {
			// Clearing first keeps only the newest ad in the strip.
			adLinearLayout.removeAllViews();
			adLinearLayout.addView(adView);

			update_display_ad = false;
		}

		if (pointsTextView != null && update_text) {
			update_text = false;
		}
	}

	/**
	 * Records the server total, credits newly earned points to cash and builds the status text. It
	 * leaves view changes to updateResultsInUi by posting through mHandler.
	 */
	public void getUpdatePoints(String currencyName, int pointTotal) {
		Log.i("EASY_APP", "currencyName: " + currencyName);
		Log.i("EASY_APP", "pointTotal: " + pointTotal);

		currency_name = currencyName;
		point_total = pointTotal;

		// award the points earned since the last saved total

		int x = point_total - s.TotalTapJoyPointsFromServer;

		// Credits only the growth since the saved total. A saved total of 500 and a server total
		// of 650 give x = 150, so cash rises by 150 and 650 becomes the saved total. An equal or
		// lower total credits nothing.
		if (x > 0) {
			s.updateCash(s.TotalCash + x);
			s.updateTotalTapJoyPoints(point_total);
		}

		// tell the UI to update
		update_text = true;

		// update text to display
		if (earnedPoints) {
			// include previous text
			displayText += "\n" + currencyName + ": " + pointTotal;
			// When earnedPoints is set, the new line is appended to the previous text and the flag
			// is reset, so only the next update appends.
			earnedPoints = false;
		} else {
			displayText = currencyName + ": " + pointTotal;
		}

		// notify UI thread of changes
		mHandler.post(mUpdateResults);
	}

	/**
	 * Shows a fixed failure message; the saved points total and cash stay unchanged.
	 */
	public void getUpdatePointsFailed(String error) {
		// error occurred updating points

		Log.i("EASY_APP", "getTapPoints error: " + error);

		// tell the UI to update
		update_text = true;

		// update text to display
		displayText = "Unable to retrieve tap points from server.";

		// notify UI thread of changes
		mHandler.post(mUpdateResults);
	}

	/**
	 * Only replaces the status text; unlike getUpdatePoints, it changes neither cash nor the saved
	 * points total.
	 */
	public void getSpendPointsResponse(String currencyName, int pointTotal) {
		Log.i("EASY_APP", "currencyName: " + currencyName);
		Log.i("EASY_APP", "pointTotal: " + pointTotal);

		// tell the UI to update
		update_text = true;

		// update text to display
		displayText = currencyName + ": " + pointTotal;

		// notify UI thread of changes
		mHandler.post(mUpdateResults);
	}

	/**
	 * Puts the error text into the status message and posts the usual UI update.
	 */
	public void getSpendPointsResponseFailed(String error) {
		// error occurred spending points

		Log.i("EASY_APP", "spendTapPoints error: " + error);

		// tell the UI to update
		update_text = true;

		// update text to display
		displayText = "Spend Tap Points: " + error;

		// notify UI thread of changes
		mHandler.post(mUpdateResults);
	}

	// ******************************************************************************************
	// ******************************************************************************************
	// ******************************************************************************************
	// Using getDisplayAd (determine banner dimensions)
	// ******************************************************************************************
	// ******************************************************************************************
	// ******************************************************************************************

	// your custom code to handle the view
	public void getDisplayAdResponse(View view) {
		adView = view;

		// The ad's own layout size supplies the aspect ratio used below.
		int ad_width = adView.getLayoutParams().width;
		int ad_height = adView.getLayoutParams().height;

		Log.i("EASY_APP", "adView dimensions: " + ad_width + "x" + ad_height);

		int desired_width = adLinearLayout.getMeasuredWidth();
		// The width is the container's measured width, capped at the ad's width so the ad is never
		// enlarged.
		if (desired_width > ad_width) {
			desired_width = ad_width;
		}

		// resize the ad to match the device
		ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(
				desired_width, (desired_width * ad_height / ad_width));
		// The height keeps the ratio by multiplying before dividing: a 320x50 ad in a 240-pixel
		// strip becomes 240 by 37 (12000 / 320, truncated).
		adView.setLayoutParams(layout);

		Log.i("EASY_APP", "adLinearLayout dimensions: "
				+ adLinearLayout.getMeasuredWidth() + "x"
				+ adLinearLayout.getMeasuredHeight());

		// tell the UI to update
		update_display_ad = true;

		// notify UI thread of changes
		mHandler.post(mUpdateResults);

	}

	/**
	 * Routes the error into the status text, not the ad area; no ad view is changed.
	 */
	public void getDisplayAdResponseFailed(String error) {
		// error occurred loading the ad

		Log.i("EASY_APP", "getDisplayAd error: " + error);

		// tell the UI to update
		update_text = true;

		// update text to display
		displayText = "Banner Ads: " + error;

		// notify UI thread of changes
		mHandler.post(mUpdateResults);

	}

	/**
	 * Replaces whatever the ad container holds with a fresh AppBrain banner and starts its
	 * request; both listener callbacks do nothing.
	 */
	private void loadAd() {

		// Remove the old ad if there is one
		container.removeAllViews();

		// Create the banner
		AppBrainBanner banner = new AppBrainBanner(this);
		banner.setBannerListener(new BannerListener() {

			@Override
			public void onClick() {

			}

			@Override
			public void onAdRequestDone(boolean adWasReceived) {

			}

		});
		// Set options
		banner.setTitleIndex(0);
		banner.setButtonTextIndex(2);
		banner.setDesign(4);
		banner.setColors(4);

		// Set the layout of the banner
		container.addView(banner);
		banner.requestAd();

	}

}
