/*
 * Sets up the game screen: it stores the screen size and interstitial settings on the shared
 * Singletone, builds a Panel under a top strip that holds an AppBrain banner, and keeps the whole
 * layout hidden for three seconds. Back asks for confirmation before finishing. An interstitial is
 * prepared in onCreate but loads only through loadInterstitial, and shows itself as soon as it
 * arrives.
 */
package solmetia.packi.blackjackdl2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GameActivity extends Activity implements onGameFinishedListener {
	
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private AdView adView;
    private InterstitialAd interstitialAd;
    private FrameLayout container;
	Singletone s = Singletone.getClientInstance();
	/**
	 * Created with the activity on the main thread, so the delayed reveal posted in onCreate runs
	 * where views may be touched.
	 */
	Handler handler = new Handler();
		
		@Override
    	public void onPause()
    	{
    		super.onPause();
    		
    	}
    	
    	@Override
    	public void onResume()
    	{
    		super.onResume();
    		
    	}

    	@Override
        protected void onRestoreInstanceState(Bundle savedInstanceState) {
            super.onRestoreInstanceState(savedInstanceState);
            
        }
    	@Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
           
        }
    	/**
    	 * super is not called, so back alone never closes the game; only the dialog's Yes calls
    	 * finish, and No leaves it running.
    	 */
    	public void onBackPressed() {
    		
    		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
    		    @Override
    		    public void onClick(DialogInterface dialog, int which) {
    		        switch (which){
    		        case DialogInterface.BUTTON_POSITIVE:
    		        	finish();
    		        	
    		            break;

    		        case DialogInterface.BUTTON_NEGATIVE:
    		            //No button clicked. Do nothing
    		            break;
    		        }
    		    }
    		};

    		AlertDialog.Builder builder = new AlertDialog.Builder(this);
    		builder.setMessage("Are you sure do you want to exit?").setPositiveButton("Yes", dialogClickListener)
    		    .setNegativeButton("No", dialogClickListener).show();
    		}
    	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		interstitialAd = new InterstitialAd(this);  
	    interstitialAd.setAdUnitId(INTERSTITIAL_UNIT_ID);  
	    interstitialAd.setAdListener(new AdListener() {  
	        @Override  
	        public void onAdLoaded() {   
	        	interstitialAd.show();  
	        }  
	    });

	    // Publishes the unit id and this activity on the shared singleton so code holding only
	    // Singletone can reach them.
	    s.INTERSTITIAL_UNIT_ID = INTERSTITIAL_UNIT_ID;
	    s.contextForAppBrain = this;
	    AppBrain.getAds().showInterstitial(this);  
		Display display = getWindowManager().getDefaultDisplay(); 
		int screenWidth  = display.getWidth();
		int screenHeight = display.getHeight();
		
		// Stored before the Panel is built; DialogNewGame later sizes its buttons from these
		// static panel dimensions.
		Singletone.setScreenSizePanel(screenWidth, screenHeight);
		
		Panel GameviewPanel = new Panel(this);
		
		RelativeLayout layout = new RelativeLayout(this);
		layout.addView(GameviewPanel);
   		adView = new AdView(this); 
   		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
   		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adView.setLayoutParams(lp);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		
		container = new FrameLayout(this);
		// Added after the Panel, so it is drawn over it at the top: full width and 11% of the
		// height, e.g. 211 px on a 1920 px screen.
		layout.addView(container,screenWidth,screenHeight*11/100);
		loadAd();
		
	    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(AD_UNIT_ID).build();
		adView.loadAd(adRequest);
				
		setContentView(layout);	
		
		// keep the game hidden for the first 3 seconds
		layout.setVisibility(View.GONE);
	    // After 3000 ms the handler shows the layout again on the main thread.
	    handler.postDelayed(new Runnable()
		{
			public void run()
			{
				layout.setVisibility(View.VISIBLE);
	    	}
	    }, 3000);
	}
	
	/**
	 * Empty: a finished game triggers nothing in this activity.
	 */
	@Override
	public void onGameFinished(Panel gameView) {
	}
	
	/**
	 * Adds this device's ANDROID_ID and the emulator as test devices; the listener set in onCreate
	 * shows the ad once loaded.
	 */
	public void loadInterstitial() {  

        String deviceID = Settings.Secure.getString(getContentResolver(),  
                Settings.Secure.ANDROID_ID);  

        AdRequest adRequest = new AdRequest.Builder()  
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)  
                .addTestDevice(deviceID)
                .build();  

        interstitialAd.loadAd(adRequest);  

    }  
	

	/**
	 * Clearing the container first means a repeated call replaces the banner instead of stacking a
	 * second one; the banner is attached before requestAd, and its listener ignores both load
	 * results and clicks.
	 */
	private void loadAd() {
		container.removeAllViews();

		BannerListener bl = null;
		AppBrainBanner appbrain;

		// start AppBrain banner: set up programmatically
		appbrain = new AppBrainBanner(this);
		bl = new BannerListener() {
			@Override
			public void onAdRequestDone(boolean adWasLoaded) {
			}
			@Override
			public void onClick() {
			}
		};
		appbrain.setBannerListener(bl);
		appbrain.setTitleIndex(0);
		appbrain.setButtonTextIndex(2);
		appbrain.setDesign(2);
		appbrain.setColors(1);

		container.addView(appbrain);
		appbrain.requestAd();
	}
	

}
