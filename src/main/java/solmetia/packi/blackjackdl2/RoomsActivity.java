/*
 * Builds a room-selection screen in code: a vertical layout with a top gap, a header row, a
 * scrollable table of seven fixed rooms, and an ad banner at the bottom. Each row shows a room's
 * buy-in, minimum bet and maximum bet, with large values shortened by coolFormat. The row's view
 * id carries the choice: an affordable row's id is its index in roomList, and a row whose buy-in
 * is above the shared Singletone's TotalCash gets 10000. onClick reads that id, copies the room's
 * limits into the Singletone and opens GameActivity, or offers GetChipsActivity through a dialog.
 */
package solmetia.packi.blackjackdl2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;

import java.util.ArrayList;
import java.util.List;

public class RoomsActivity extends Activity implements View.OnClickListener {
	private FrameLayout container;

	/**
	 * Suffixes picked by coolFormat's recursion depth: depth 0 is thousands, 1 millions, 2
	 * billions, 3 trillions.
	 */
	private static char[] suffixes = new char[] { 'k', 'm', 'b', 't' };

	/**
	 * Shared state read for the affordability check and written with the chosen room's limits
	 * before the game screen starts.
	 */
	Singletone s = Singletone.getClientInstance();

@Override
protected void onPause() {
    super.onPause();
} 

@Override
protected void onResume() {
    super.onResume();
}

	public void onBackPressed() {
		finish();
	}

	AdService adsb=null;

	/** Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any exception from ad setup is swallowed, so the room list is still built when the ad
		// library fails.
		try {
			AppBrain.init(this);
			AppBrain.getSettings();
			adsb = AppBrain.getAds();
		} catch (Exception n) {

		};

		// Every size below is a percentage of these two values, so the layout scales with the
		// screen.
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		// add LinearLayout to hold all Views
		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.bgchoose);
		setContentView(ln_ver);

		//this is for indent from the top
		TextView tvBlank=new TextView(this);
		// An empty view of 12% of the screen height pushes the tables down.
		ln_ver.addView(tvBlank,screenWidth,screenHeight*12/100);
		
		//create table for head - without values,just for head
		TableLayout tlJustForHead = new TableLayout(this);

		TableRow trJustForHead = new TableRow(this);
		int TextSize=18;
		// The header row gets a fixed id but no click listener, so onClick only ever sees room
		// rows.
		trJustForHead.setId(10);
		trJustForHead.setBackgroundResource(R.drawable.roomsrow3);
		ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		
		trJustForHead.setLayoutParams(lp2);
		
		// Header and room rows share the same height; with a screen height of 800 each is 112
		// pixels.
		int firstRowHeight=screenHeight*14/100;
		int rowHeight=screenHeight*14/100;

		//this is just an empty label for indent
		final TextView label_empty1 = new TextView(this);
		label_empty1.setId(20000);
		label_empty1.setTextColor(Color.WHITE);
		label_empty1.setTextSize(TextSize);
		label_empty1.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
		label_empty1.setPadding(0, 5, 0, 5);
		trJustForHead.addView(label_empty1,screenWidth*11/100,firstRowHeight);
		
		
		// Together with the 11% spacer these columns use 75% of the width inside a 76% row; at
		// width 1000 they are 110, 220, 210 and 210 pixels in a 760-pixel row.
		int buyInWidth=screenWidth*22/100;
		int smallBlindWidth=screenWidth*21/100;
		int bigBlindWidth=screenWidth*21/100;
		
		final TextView label_buyin1 = new TextView(this);
		label_buyin1.setId(20000);
		label_buyin1.setTextColor(Color.WHITE);
		label_buyin1.setTextSize(TextSize);
		label_buyin1.setGravity(Gravity.CENTER);
		label_buyin1.setPadding(5, 5, 5, 5);
		trJustForHead.addView(label_buyin1,buyInWidth,firstRowHeight);

		final TextView label_smallBlind = new TextView(this);
		label_smallBlind.setId(20000);
		label_smallBlind.setTextColor(Color.WHITE);
		label_smallBlind.setTextSize(TextSize);
		label_smallBlind.setGravity(Gravity.CENTER);
		label_smallBlind.setPadding(5, 5, 5, 5);
		trJustForHead.addView(label_smallBlind,smallBlindWidth,firstRowHeight);

		final TextView label_bigBlind = new TextView(this);
		label_bigBlind.setId(20000);
		label_bigBlind.setTextColor(Color.WHITE);
		label_bigBlind.setTextSize(TextSize);
		label_bigBlind.setGravity(Gravity.CENTER);
		label_bigBlind.setPadding(5, 5, 5, 5);
		trJustForHead.addView(label_bigBlind,bigBlindWidth,firstRowHeight);

									         
		// Sizing the header row to the same 76% as the room rows keeps its columns lined up with
		// the table below.
		tlJustForHead.addView(trJustForHead,screenWidth*76/100,firstRowHeight);
		tlJustForHead.setGravity(Gravity.CENTER);

		
		LinearLayout linearJustForHeadTable = new LinearLayout(this);//LinearLayout to calc Scrolling field
		linearJustForHeadTable.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		linearJustForHeadTable.setOrientation(LinearLayout.VERTICAL);
		linearJustForHeadTable.addView(tlJustForHead);
		FrameLayout FrameJustForHeadTable = new FrameLayout(this);
		FrameJustForHeadTable
				.addView(linearJustForHeadTable,screenWidth ,firstRowHeight);
		ln_ver.addView(FrameJustForHeadTable);
		
		//this is table with Items
		TableLayout tl = new TableLayout(this);
		tl.setGravity(Gravity.CENTER);
		int textColor =Color.WHITE;
		
		
		// Rooms are listed from cheapest to most expensive, and each row's id depends on its
		// position in this list.
		roomList = new ArrayList<RoomBO>();
		RoomBO newElem = new RoomBO();
		newElem.minimalBet = 10;
		newElem.maximalBet = 5000;
		newElem.buyIn = 1000;
		roomList.add(newElem);

		
		newElem = new RoomBO();
		newElem.minimalBet = 100;
		newElem.maximalBet = 10000;
		newElem.buyIn = 2000;
		roomList.add(newElem);

		
		newElem = new RoomBO();
		newElem.minimalBet = 500;
		newElem.maximalBet = 50000;
		newElem.buyIn = 10000;
		roomList.add(newElem);

		
		newElem = new RoomBO();
		newElem.minimalBet = 10000;
		newElem.maximalBet = 100000;
		newElem.buyIn = 30000;
		roomList.add(newElem);

		
		newElem = new RoomBO();
		newElem.minimalBet = 50000;
		newElem.maximalBet = 5000000;
		newElem.buyIn = 200000;
		roomList.add(newElem);

		
		newElem = new RoomBO();
		newElem.minimalBet = 100000;
		newElem.maximalBet = 10000000;
		newElem.buyIn = 300000;
		roomList.add(newElem);

		
		newElem = new RoomBO();
		newElem.minimalBet = 500000;
		newElem.maximalBet = 50000000;
		newElem.buyIn = 2000000;
		roomList.add(newElem);
		

		// make ROWs
		
		for (int i = 0; i < roomList.size(); i++) {

			// The buy-in is always shortened, so 1000 shows as "$1k" and 2000000 as "$2m".
			long longBuyIn = roomList.get(i).buyIn;
			String iBuyIn = "$" + coolFormat(longBuyIn, 0);
			int Blind1 = roomList.get(i).minimalBet;
			int Blind2 = roomList.get(i).maximalBet;
			String FormatBlind1="";
			String FormatBlind2="";
			String iSmallBlind="";
			String iBigBlind="";
			
			// Bets under 10000 are printed in full because coolFormat would turn 500 into "0.5k";
			// 10000 becomes "10k" and 5000000 becomes "5m".
			if (Blind1 >= 10000)
				FormatBlind1 = coolFormat(Blind1, 0);
			else
				FormatBlind1 = "" + Blind1;

			if (Blind2 >= 10000)
				FormatBlind2 = coolFormat(Blind2, 0);
			else
				FormatBlind2 = "" + Blind2;

			
			iSmallBlind = "$" + FormatBlind1; 
			iBigBlind = "$" + FormatBlind2;

			
			TableRow tr = new TableRow(this);
			// Affordability is decided once here; onResume does not rebuild the rows, so a cash
			// change shows only when the activity is created again.
			if(s.TotalCash>=longBuyIn){
				tr.setId(i);
				tr.setBackgroundResource(R.drawable.roomsrow1);	
			}
			else{
				
				tr.setId(10000);//marks a room the player cannot afford
				tr.setBackgroundResource(R.drawable.roomsrow2);	
			}
			
			tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					  ViewGroup.LayoutParams.WRAP_CONTENT));
			// Rooms the player cannot afford are clickable too, so that the click can open the
			// not-enough-cash dialog.
			tr.setClickable(true);
			tr.setOnClickListener(this);
			
			
			final TextView labelEmpty = new TextView(this);
			labelEmpty.setId(200);
			labelEmpty.setText("    ");
			labelEmpty.setPadding(2, 0, 5, 0);
			labelEmpty.setGravity(Gravity.CENTER);
			labelEmpty.setTextColor(textColor);
			tr.addView(labelEmpty,screenWidth*11/100,rowHeight);

			
			
			final TextView labelBuyIn = new TextView(this);
			labelBuyIn.setId(200);
			labelBuyIn.setText(iBuyIn);
			labelBuyIn.setTextSize(TextSize);
			labelBuyIn.setGravity(Gravity.CENTER);
			labelBuyIn.setTextColor(textColor);
			tr.addView(labelBuyIn,buyInWidth,rowHeight);

			final TextView labelSmallBlind = new TextView(this);
			labelSmallBlind.setId(200);
			labelSmallBlind.setText(iSmallBlind);
			labelSmallBlind.setTextSize(TextSize);
			labelSmallBlind.setGravity(Gravity.CENTER);
			labelSmallBlind.setTextColor(textColor);
			tr.addView(labelSmallBlind,smallBlindWidth,rowHeight);

			
			final TextView labelBigBlind = new TextView(this);
			labelBigBlind.setId(200);
			labelBigBlind.setText(iBigBlind);
			labelBigBlind.setTextSize(TextSize);
			labelBigBlind.setGravity(Gravity.CENTER);
			labelBigBlind.setTextColor(textColor);
			tr.addView(labelBigBlind,bigBlindWidth,rowHeight);
			tl
				.addView(tr, screenWidth*76/100,
						rowHeight);
			
		}// for
		LinearLayout linearTable = new LinearLayout(this);//LinearLayout to calc Scrolling field
		linearTable.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		linearTable.setOrientation(LinearLayout.VERTICAL);
		linearTable.addView(tl);
		// Only the room table scrolls; the header stays fixed above it.
		ScrollView sv = new ScrollView(this);
		sv.setVerticalScrollBarEnabled(true);
		sv.setHorizontalScrollBarEnabled(false);
		sv.addView(linearTable);
		// The scroll area is 63% of the screen height, and the bottom container takes 13% more.
		FrameLayout FrameTmpElemItems = new FrameLayout(this);
		FrameTmpElemItems
				.addView(sv,screenWidth ,screenHeight*63/100);

		
		
		ln_ver.addView(FrameTmpElemItems);

		// The container is kept in a field so loadAd can clear and refill it.
		container = new FrameLayout(this);
		ln_ver.addView(container, screenWidth, screenHeight*13/100);
		loadAd();

	}// OncreateEnd

	/**
	 * Shortens a value to a suffixed form, truncating rather than rounding: 1000 gives "1k", 1500
	 * "1.5k", 12345 "12k", 2000000 "2m". Each recursion divides by 1000 and moves to the next
	 * suffix. Values under 100 come out as "0k". A value needing a fifth suffix would index past
	 * suffixes.
	 */
	private static String coolFormat(double n, int iteration) {
		// Casting to long before dividing by 100 drops everything below the hundreds, which is why
		// the result truncates; 1999 gives 1.9, not 2.0.
		double d = ((long) n / 100) / 10.0;
		boolean isRound = (d * 10) % 10 == 0;// true if the decimal part is
												// equal to 0 (then it's trimmed
												// anyway)
		return (d < 1000 ? // this determines the class, i.e. 'k', 'm' etc
				((d > 99.9 || isRound || (!isRound && d > 9.99) ? // this
																	// decides
																	// whether
																	// to trim
																	// the
																	// decimals
						(int) d * 10 / 10
						: d + "" // (int) d * 10 / 10 drops the decimal
						) + "" + suffixes[iteration])
				: coolFormat(d, iteration + 1));
	}
	
	Handler handler = new Handler();
	/**
	 * Filled in onCreate; onClick uses a row's id as an index into it.
	 */
	List<RoomBO> roomList = null;

	public void onClick(View v) {
		
		// A value from 0 to 6 for an affordable room, or 10000 for one above the player's cash.
		int trID = v.getId();
		if(trID!=10000){
		// The Singletone's buy-in and bet limits must be set before starting GameActivity, because
		// the game reads them from there.
		s.buyIn=roomList.get(trID).buyIn;
		s.minimalBet=roomList.get(trID).minimalBet;
		s.maximalBet=roomList.get(trID).maximalBet;
		Intent i = new Intent(RoomsActivity.this, GameActivity.class);
		startActivity(i);
		}else{
			showNotEnoughCashDialog();	
		}
	}

	private void showNotEnoughCashDialog() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the positive button does anything; Cancel just closes the dialog.
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					Intent i = new Intent(RoomsActivity.this,
							GetChipsActivity.class);
					startActivity(i);
					break;

				case DialogInterface.BUTTON_NEGATIVE:
					// No button clicked
					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("You don't have enough cash for this room!")
				.setPositiveButton("Get Chips", dialogClickListener)
				.setNegativeButton("Cancel", dialogClickListener).show();
	}

	private void loadAd() {
        // Removing old views first means a repeated call leaves exactly one banner.
        container.removeAllViews();
        AppBrainBanner banner = new AppBrainBanner(this);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onAdRequestDone(boolean adWasShown) {
            }
            @Override
            public void onClick() {
            }
        });
        banner.setTitleIndex(0);
        banner.setButtonTextIndex(2);
        banner.setDesign(4);
        banner.setColors(4);
        container.addView(banner);
        // The ad is requested only after the banner is attached to the container.
        banner.requestAd();
	}

}
