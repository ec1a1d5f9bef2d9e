/*
 * Holds a single shared instance with the app's mutable state: mute flag, user name, cash, points,
 * the chosen room's buy-in and bet limits, and screen sizes. Each update method sets its field and
 * then saves the value to a private SharedPreferences file. myContext must be set before any
 * update method is called.
 */
package solmetia.packi.blackjackdl2;

import android.content.Context;
import android.content.SharedPreferences;

import com.appbrain.AppBrain;

public class Singletone{
	protected static Singletone instance = null;
	public String INTERSTITIAL_UNIT_ID = "";
	public boolean isMute=false;
	public String packageName="";
	Context contextForAppBrain;
	public String UserName="Guest";
	public Context myContext = null;
	
	
	/**
	 * Needs contextForAppBrain to be set first.
	 */
	public void showAppBrainInterstitial(){
		AppBrain.getAds().showInterstitial(contextForAppBrain);
	}

	
	/**
	 * commit writes synchronously, so the stored value is on disk when this returns.
	 */
	public void updateIsMute(boolean isMuteArg) {
		this.isMute = isMuteArg;

		SharedPreferences settings = this.myContext.getSharedPreferences(
				"IsMute1", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("IsMute", isMuteArg);

		editor.commit();
	}
	
	/**
	 * -1 until a total is set.
	 */
	public int TotalTapJoyPointsFromServer = -1;

	public void updateTotalTapJoyPoints(int newTotal) {
		this.TotalTapJoyPointsFromServer = newTotal;

		SharedPreferences settings = this.myContext.getSharedPreferences(
				"tapjoy1", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("totalPoints", newTotal);

		editor.commit();
	}
	
	
	public boolean gamePaused = false;
	public void updateUserName(String Name) {

		this.UserName = Name;

		SharedPreferences settings = this.myContext.getSharedPreferences(
				"Name1", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("UserName", Name);

		editor.commit();
	}
	
	/**
	 * The first call creates the instance and later calls return the same object.
	 */
	public static  Singletone getClientInstance() {
	  if(instance == null)
	  {
	     if(instance == null)
	     {
	        instance = new Singletone();
	     }
	  }
	  return instance;
	}
	/**
	 * Starting cash before any stored value replaces it; RoomsActivity compares it with each
	 * room's buy-in.
	 */
	public int TotalCash=250000000;
	/**
	 * -1 until RoomsActivity copies a chosen room's values here.
	 */
	public int buyIn=-1;
	public int minimalBet=5;//default value
	public int maximalBet=10000;//default value
	
	
	
	
	
	/**
	 * These stay at -1 until the matching setter is called.
	 */
	public static int screenWidth = -1;
	public static int screenHeight = -1;
	public static int screenWidthPanel = -1;
	public static int screenHeightPanel = -1;
	public static void setScreenSize(int screenWidth1,int screenHeight1){
		screenWidth=screenWidth1;
		screenHeight=screenHeight1;
	}
	public static void setScreenSizePanel(int screenWidth1,int screenHeight1){
		screenWidthPanel=screenWidth1;
		screenHeightPanel=screenHeight1;
	}

	
	public void updateCash(int Cash) {
		this.TotalCash = Cash;

		SharedPreferences settings = this.myContext.getSharedPreferences(
				"Cash1", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("cashAvailable", Cash);

		editor.commit();
	}

	
};
