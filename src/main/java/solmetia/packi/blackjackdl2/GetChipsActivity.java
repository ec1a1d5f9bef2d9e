/*
 * Sells chip packages through in-app billing and credits bought chips to the shared Singletone.
 * onCreate starts the billing helper asynchronously, querying inventory once setup succeeds, then
 * fills a list of eight packages and renders each as a picture plus a button whose view id is its
 * list index. A click turns that index into a SKU and launches the purchase flow; the result comes
 * back through onActivityResult to the helper, which calls mPurchaseFinishedListener to add the
 * matching amount to TotalCash. Setup and inventory errors appear in a simple alert.
 */
package solmetia.packi.blackjackdl2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;

import java.util.ArrayList;
import java.util.List;

public class GetChipsActivity extends Activity implements
		View.OnClickListener {
	int screenWidth;
	int screenHeight;
	
	IabHelper mHelper;
	
	 /**
	  * Request code passed to launchPurchaseFlow; the helper recognises it again when
	  * onActivityResult forwards the result.
	  */
	 static final int RC_REQUEST = 10001;

	/**
	 * Suffix per thousand-power class used by coolFormat; index 0 is thousands.
	 */
	private static char[] suffixes={'k', 'm', 'b', 't' };
	
	/**
	 * Order matters: a button's id is its index here, so onClick maps ids back to SKUs through
	 * this list.
	 */
	private List<itemToBuyBO> items = new ArrayList<itemToBuyBO>();
	
	Singletone s = Singletone.getClientInstance();
	
	String mySKU = "";
	
	String itemBought = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	       try{ // compute your public key and store it in base64EncodedPublicKey
	            mHelper = new IabHelper(this, base64EncodedPublicKey);

	           // Setup finishes asynchronously; inventory is queried only after a successful
	           // setup, and a failure shows an alert. Any exception from creating the helper is
	           // swallowed, which can leave mHelper unset.
	           mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	               public void onIabSetupFinished(IabResult result) {
	                  if (!result.isSuccess()) {
	                    complain("Problem setting up in-app billing: " + result);
	                    return;
	                  }else 
	                  {
	                	    mHelper.queryInventoryAsync(mGotInventoryListener);
	                  }
	              }
	           });
	      }catch (Exception e) {

	   }
		
		
		itemToBuyBO ItemToBuy1 = new itemToBuyBO();

		// The amount credited for each id lives in mPurchaseFinishedListener and must stay in step
		// with these descriptions, e.g. chips50 adds 300000.
		ItemToBuy1.Description = "Get 300K for BlackJack";
		ItemToBuy1.Price = 50;
		ItemToBuy1.id = "chips50";
		ItemToBuy1.Picture = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.getchips50);
		items.add(ItemToBuy1);
		
		ItemToBuy1 = new itemToBuyBO();

		ItemToBuy1.Description = "Get 150K for BlackJack";
		ItemToBuy1.Price = 30;
		ItemToBuy1.id = "chips30";
		ItemToBuy1.Picture = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.getchips30);
		items.add(ItemToBuy1);
		
		ItemToBuy1 = new itemToBuyBO();

		ItemToBuy1.Description = "Get 75K for BlackJack";
		ItemToBuy1.Price = 20;
		ItemToBuy1.id = "chips20";
		ItemToBuy1.Picture = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.getchips20);
		items.add(ItemToBuy1);
		
		ItemToBuy1 = new itemToBuyBO();

		ItemToBuy1.Description = "Get 30K for BlackJack";
		ItemToBuy1.Price = 10;
		ItemToBuy1.id = "chips10";
		ItemToBuy1.Picture = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.getchips10);
		items.add(ItemToBuy1);
		
		ItemToBuy1 = new itemToBuyBO();

		ItemToBuy1.Description = "Get 13K for BlackJack";
		ItemToBuy1.Price = 5;
		ItemToBuy1.id = "chips5";
		ItemToBuy1.Picture = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.getchips5);
		items.add(ItemToBuy1);
		
		ItemToBuy1 = new itemToBuyBO();

		ItemToBuy1.Description = "Get 6K for BlackJack";
		ItemToBuy1.Price = 3;
		ItemToBuy1.id = "chips3";
		ItemToBuy1.Picture = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.getchips3);
		items.add(ItemToBuy1);
		
		ItemToBuy1 = new itemToBuyBO();

		ItemToBuy1.Description = "Get 3K for BlackJack";
		ItemToBuy1.Price = 2;
		ItemToBuy1.id = "chips2";
		ItemToBuy1.Picture = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.getchips2);
		items.add(ItemToBuy1);
		
		ItemToBuy1 = new itemToBuyBO();

		ItemToBuy1.Description = "Get 1K for BlackJack";
		ItemToBuy1.Price = 1;
		ItemToBuy1.id = "chips1";
		ItemToBuy1.Picture = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.getchips1);
		items.add(ItemToBuy1);
	

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.bggetchips);
		
		
		TextView tv = new TextView(this);
		// An empty view reserves the top 25% of the height, e.g. 480 px on a 1920 px screen, above
		// the product list.
		ln_ver.addView(tv,new ViewGroup.LayoutParams(screenWidth,screenHeight*25/100));
		setContentView(ln_ver);
		
		TableLayout tl = new TableLayout(this);
		
		for (int i = 0; i < items.size(); i++) {
			TableRow tr = new TableRow(this);
			tr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
			ImageView ivPic = new ImageView(this);
			
			if ( items.get(i).Picture!= null){
				ivPic.setImageBitmap(items.get(i).Picture);
			} 
					
			// Each row is a 28%-width picture and a 60%-width button, both 14% high; on 1080x1920
			// that is 302x268 and 648x268 px.
			tr.addView(ivPic,screenWidth*28/100,screenHeight*14/100);
			
			Button btnDescription = new Button(this);
			
			btnDescription.setText(items.get(i).Description);
			btnDescription.setTextColor(Color.WHITE);
			btnDescription.setGravity(Gravity.CENTER);
			btnDescription.setTextSize(17f);
			// the button id is the index of the item in the list
			btnDescription.setId(i);
			btnDescription.setBackgroundResource(R.drawable.custom20);
			btnDescription.setOnClickListener(this);
			tr.addView(btnDescription,screenWidth*60/100,screenHeight*14/100);
			
			tl.addView(tr,new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			TextView emptyTV = new TextView(this);
			// A 2%-high spacer follows each row, so eight rows take about 8 x (268 + 38) = 2448 px
			// on a 1920 px screen, more than the 1152 px frame below, hence the ScrollView.
			tl.addView(emptyTV,screenWidth,screenHeight*2/100);
					
		}
		
		LinearLayout linearTable = new LinearLayout(this);
		linearTable.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		linearTable.setOrientation(LinearLayout.VERTICAL);
		linearTable.addView(tl); 
		
		ScrollView sv = new ScrollView(this);
		sv.setVerticalScrollBarEnabled(true);
		sv.setHorizontalScrollBarEnabled(false); 				
		sv.addView(linearTable);
		
		FrameLayout frameTable = new FrameLayout(this);
		// The scrolling area is capped at 60% of the screen height.
		frameTable.addView(sv,screenWidth,screenHeight*60/100);		
		
		ln_ver.addView(frameTable);
		
		LinearLayout linearBottomPannel = new LinearLayout(this);
		linearBottomPannel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		linearBottomPannel.setOrientation(LinearLayout.VERTICAL);
		linearBottomPannel.setGravity(Gravity.CENTER);
		
	}

	@Override
	public void onClick(View view) {
		int clickID  = view.getId();
		// Item ids run from 0 to items.size() - 1, so every product button passes this check.
		if (clickID < 200 )
		{
			mySKU = items.get(clickID).id;
			// Any exception, such as one from a helper that never finished setup, is swallowed and
			// the click does nothing.
			try{
				mHelper.launchPurchaseFlow(this, mySKU, RC_REQUEST, 
				           mPurchaseFinishedListener); 
		}
		catch(Exception e)
		{
			
		}
		}	
	}
	
	
	 IabHelper.QueryInventoryFinishedListener mGotInventoryListener= new IabHelper.QueryInventoryFinishedListener() {
		   public void onQueryInventoryFinished(IabResult result,
		      Inventory inventory) {
			  
		      // Only failures are acted on; a successful inventory is not read here.
		      if (result.isFailure()) {
		        // handle error here
		    	complain("Failed to query inventory: " + result);
		      }
		   }  };
		   
		   
		   IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			   public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
			   {
			      // On failure nothing is credited. Each SKU matches at most one branch, and the
			      // credit is added to the current TotalCash, e.g. chips5 with 2000 held calls
			      // updateCash(15000).
			      if (result.isFailure()) {
			        // Handle error
			        return;
			      }      
			      else if (purchase.getSku().equals("chips50")) {
			          s.updateCash(s.TotalCash+300000);
			      }
			      
			      if ((purchase.getSku().equals("chips30")))
			      {
			    	  s.updateCash(s.TotalCash+150000);
			      }
			      if ((purchase.getSku().equals("chips20")))
			      {
			    	  s.updateCash(s.TotalCash+75000);
			      }
			      if ((purchase.getSku().equals("chips10")))
			      {
			    	  s.updateCash(s.TotalCash+30000);
			      }
			      if ((purchase.getSku().equals("chips5")))
			      {
			    	  s.updateCash(s.TotalCash+13000);
			      }
			      if ((purchase.getSku().equals("chips3")))
			      {
			    	  s.updateCash(s.TotalCash+6000);
			      }
			      if ((purchase.getSku().equals("chips2")))
			      {
			    	  s.updateCash(s.TotalCash+3000);
			      }
			      if ((purchase.getSku().equals("chips1")))
			      {
			    	  s.updateCash(s.TotalCash+1000);
			      }

			      
			   }
			};
			
			IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
				   public void onConsumeFinished(Purchase purchase, IabResult result) {
				   }
				};
				
				/**
				 * Shortens n to one decimal in thousands with a suffix, recursing with the next
				 * suffix while the value is 1000 or more. Examples: 1500 gives (long)1500/100 =
				 * 15, /10.0 = 1.5, not round and under 9.99, so "1.5k"; 12345 gives 12.3, over
				 * 9.99, so the int part "12k"; 2500000 gives 2500.0, and the recursion gives 2.5
				 * and "2.5m". Iteration must stay below 4, the length of suffixes.
				 */
				private static String coolFormat(double n, int iteration) {

				   double d = ((long)n/100)/10.0;

				   boolean isRound = (d*10 %10 == 0);//true if the decimal part is equal to 0 (then it's trimmed anyway)

				   return (d < 1000? //this determines the class, i.e. 'k', 'm' etc
				         ((d > 99.9 || isRound || (!isRound && d > 9.99)? //this decides whether to trim the decimals
				           String.valueOf((int) d * 10 / 10) : String.valueOf(d) ) //(int) d * 10 / 10 drops the decimal
				           +  suffixes[iteration])
				         : coolFormat(d, iteration+1));

				}
				
				void complain(String message) {
				       alert("Error: " + message);
				  }

				  /**
				   * Shows a modal message with a single OK button that just dismisses it.
				   */
				  void alert(String message) {
				       AlertDialog.Builder bld = new AlertDialog.Builder(this);
				       bld.setMessage(message);
				       bld.setNeutralButton("OK", null);
				       bld.create().show();
				  }
				  
				  @Override
				  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
					  // The helper gets the result first; only results it does not handle reach
					  // super. Exceptions, including a null mHelper when setup threw, are
					  // swallowed.
					  try{
				        if (!mHelper.handleActivityResult(requestCode,  
				                resultCode, data)) {    
				           super.onActivityResult(requestCode, resultCode, data);
				        }
					  }catch (Exception e)
					  {
						  
					  }	 
				  }
				
}
