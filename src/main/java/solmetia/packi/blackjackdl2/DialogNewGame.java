/*
 * Shows a full-screen dialog whose bottom black strip holds a rate button and an OK button, both
 * of which close it. The rate button first tries to open this app's store page. Sizes come from
 * the panel dimensions stored on Singletone, so those must be set before the dialog is shown. A
 * separate path builds an interstitial ad that displays itself as soon as it loads; admobFunction
 * must create it before loadInterstitial is called.
 */
package solmetia.packi.blackjackdl2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

@SuppressLint("Instantiatable")
public class DialogNewGame extends Dialog {

	public interface ReadyListener {
		public void ready(String name);
	}

	
	EditText etName;

	char color;
    Typeface font;
	Singletone s1 = Singletone.getClientInstance();
	String txt = "";
	
	boolean thereIsWinner = false;

	int gamesCount;
	private String name;
    private InterstitialAd interstitialAd;  
    private static char[] suffixes={'k', 'm', 'b', 't' };
    private String my_INTERSTITIAL_UNIT_ID;
	/**
	 * Uses the platform full-screen, no-title black theme; the text and games count are read in
	 * onCreate, the unit id in admobFunction.
	 */
	public DialogNewGame(Context context, String _txt, int _gamesCount,String _INTERSTITIAL_UNIT_ID) {

        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);  
		txt = _txt;
		gamesCount = _gamesCount;
        my_INTERSTITIAL_UNIT_ID = _INTERSTITIAL_UNIT_ID;

	}

	/**
	 * Empty override: back does nothing, so the dialog closes through its buttons' dismiss calls.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Locale.getDefault().getCountry();
		if (gamesCount % 9 == 0) {
		}

		/*
		 * Create a LinearLayout programmatically
		 */
		LinearLayout ln_ver = new LinearLayout(this.getContext());
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		// Bottom gravity on the full-size root pushes the button strip to the screen's bottom
		// edge.
		ln_ver.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		setContentView(ln_ver);

		Button btnRate = new Button(this.getContext());
		Button btnNewGame = new Button(this.getContext());
		btnRate.setText("RATE US !!!");
		btnNewGame.setText("OK");

		TextView tv1 = new TextView(this.getContext());
		tv1.setText(txt);
		tv1.setTextSize(20f);
		tv1.setTextColor(Color.WHITE);
		tv1.setGravity(Gravity.CENTER_HORIZONTAL);
		
		LinearLayout lnButtons = new LinearLayout(this.getContext());
		lnButtons.setOrientation(LinearLayout.HORIZONTAL);
		lnButtons.setGravity(Gravity.CENTER_HORIZONTAL);

		// Each button takes 30% of the panel width and 12% of its height; multiplying before
		// dividing keeps precision, e.g. a 1080x1920 panel gives 324x230 px.
		lnButtons.addView(btnRate, (Singletone.screenWidthPanel * 30 / 100),
				(Singletone.screenHeightPanel * 12 / 100));
		lnButtons.addView(btnNewGame, (Singletone.screenWidthPanel * 30 / 100),
				(Singletone.screenHeightPanel * 12 / 100));

		FrameLayout fl_buttons = new FrameLayout(this.getContext());
		fl_buttons.addView(lnButtons);

		LinearLayout ln_TV_and_Buttons = new LinearLayout(this.getContext());
		ln_TV_and_Buttons.setOrientation(LinearLayout.VERTICAL);
		ln_TV_and_Buttons.setGravity(Gravity.CENTER | Gravity.BOTTOM);
		ln_TV_and_Buttons.addView(fl_buttons);
		ln_TV_and_Buttons.setBackgroundColor(Color.BLACK);

		FrameLayout fl_tv_and_btns = new FrameLayout(this.getContext());
		// The strip spans the full width at 13% height, e.g. 249 px on a 1920 px panel, just over
		// the 230 px buttons.
		fl_tv_and_btns.addView(ln_TV_and_Buttons,Singletone.screenWidthPanel,
				(Singletone.screenHeightPanel * 13 / 100));

		ln_ver.addView(fl_tv_and_btns);

		btnRate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// open the store page of this app
				String myUrl = "market://details?id="
						+ getContext().getPackageName();
				// A market: URI built from the package name; if no app handles it,
				// ActivityNotFoundException is swallowed and the dialog is still dismissed.
				Intent i = new Intent("android.intent.action.VIEW",
						Uri.parse(myUrl));
				try {
					getContext().startActivity(i);
				} catch (ActivityNotFoundException e) {
				}
				dismissMe();

			}
		});
		btnNewGame.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismissMe();
			}
		});
		
		

	}

	private void dismissMe() {
		dismiss();
	}
  
	/**
	 * Reads the device's ANDROID_ID and registers it and the emulator as test devices for the
	 * request; interstitialAd must already exist.
	 */
	public void loadInterstitial() {  

        String deviceID = Settings.Secure.getString(getContext().getContentResolver(),  
                Settings.Secure.ANDROID_ID);  

        AdRequest adRequest = new AdRequest.Builder()  
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)  
                .addTestDevice(deviceID)
                .build();  

        interstitialAd.loadAd(adRequest);  

    }  

	private void admobFunction(){
    interstitialAd = new InterstitialAd(this.getContext());  
    interstitialAd.setAdUnitId(my_INTERSTITIAL_UNIT_ID);  
    // Shows the ad the moment it finishes loading, over whatever is on screen then.
    interstitialAd.setAdListener(new AdListener() {  
        @Override  
        public void onAdLoaded() {   
        	interstitialAd.show();  
        }  
    });  

    loadInterstitial();  
     
	}
}
