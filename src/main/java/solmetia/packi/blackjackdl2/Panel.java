/*
 * Runs a single-player blackjack table on a SurfaceView. It builds a scaled bitmap cache and a
 * button list once, then keeps the deck, the player's hand (or two split hands) and the dealer's
 * hand as lists of Graphic objects, which onDraw renders each frame and updatePhysics animates.
 * ACTION_DOWN touches are hit-tested against the button list and routed to the chip, deal, hit,
 * stand, double and split handlers, which change shared flags, totals and cash. After stand or
 * double, a background thread plays the dealer, settles the result into GameCash and the
 * singleton's total, and opens an end-of-round dialog whose dismissal calls continueFunction to
 * return the table to betting. Visibility booleans decide both what is drawn and which buttons
 * accept touches, so every handler has to keep them in step.
 */
package solmetia.packi.blackjackdl2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import solmetia.packi.blackjackdl2.Graphic.Coordinates;
import solmetia.packi.blackjackdl2.Graphic.Speed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Implements SurfaceHolder.Callback so the drawing thread is started and stopped with the surface.
 * All game state lives in instance fields that are read and written by the UI thread, the dealer
 * threads and the drawing thread.
 */
public class Panel extends SurfaceView implements SurfaceHolder.Callback {

	
	//-----===================== MEMBERS START ==========================-------
	int gameCount = 0;
	/**
	 * Keeps a second end-of-round dialog from opening. It is cleared just before a dialog is
	 * posted and set again only in that dialog's dismiss listener, after continueFunction has
	 * reset the table.
	 */
	boolean showDialogNewGame = true;
	//======================= rectangle and buttons ============================
	int originX, originY, buttonHeight, buttonWidth;
	int tableLeftCardX, tableLeftCardY, tableRightCardX, tableRightCardY;
	// ======================= POINTERS ==============================
	//blue sliced card
	private Graphic pointerToBlueCardHorizontal = null;
	private Graphic pointerToBlueCardVertical = null;
	private Graphic pointerToBlueCardCurved = null;
	//currest graphic
	private Graphic _currentGraphic = null;
	//====================== GAME VARIABLES ==========================================
	private Graphic originGraphic = null;
	//======================== GRAPHIC LISTS ================================= 
	private Map<Integer, Bitmap> _bitmapCache = new HashMap<Integer, Bitmap>();
	/**
	 * The deck. Cards are always taken from the end of the list, which acts as its top. initialize
	 * empties, refills and reshuffles it on every deal, so it starts each round with 52 cards.
	 */
	private ArrayList<Graphic> cardList = new ArrayList<Graphic>();
	/**
	 * The player's hand before a split. SplitFunction moves both of its cards into the two hand
	 * lists below, which leaves it empty for the rest of the round.
	 */
	ArrayList<Graphic> player1CardList = new ArrayList<Graphic>();
	ArrayList<Graphic> player1CardListHand1 = new ArrayList<Graphic>();
	ArrayList<Graphic> player1CardListHand2 = new ArrayList<Graphic>();
	/**
	 * The dealer's hand. Element 1 is drawn face down until showDealerHideCard is set. The dealer
	 * threads append to it while the dealer total is below 17.
	 */
	ArrayList <Graphic> DealerCardList = new ArrayList<Graphic>();
	ArrayList <Graphic> tableLeftCardList = new ArrayList<Graphic>();
	ArrayList <Graphic> tableRightCardList = new ArrayList<Graphic>();
	ArrayList <Graphic> sidePlayer1CardList = new ArrayList<Graphic>();
	ArrayList <Graphic> sideDealerCardList = new ArrayList<Graphic>();
	//======================= GAME INTERNAL USED VARIABLES =======================================
	boolean buttnClicked = false;
	// ====================== private variables ============================
	private CardThread _thread;
	boolean isP2CardsHide = true;
	int Wins = 0;
	int Losses = 0;
	boolean isDealerBusted = false;
	boolean isDoublePressed = false;
	/**
	 * Holds the text for the toast that DealFunctoin posts when a bet is refused. It is a field so
	 * the posted Runnable can read it after the method returns.
	 */
	String txtCashStatus = "";
	//================== buttons =============================
	ArrayList<Graphic> buttonList = new ArrayList<Graphic>();
	
	// ==================== GAME TABLE ====================
	Typeface font;
	Paint textPaintBlack = new Paint();
	Paint textPaintWhite = new Paint();
	Paint textPaintRed = new Paint();
	Paint textPaintWhite2 = new Paint();
	/**
	 * Shared singleton that supplies bet limits, buy-in, total cash, mute state and package name.
	 * It is updated only through updateCash and updateIsMute.
	 */
	Singletone s = Singletone.getClientInstance();
	/**
	 * Cash on the table for this session, starting at the buy-in. Each settled result is added
	 * here and is also passed to the singleton's TotalCash through updateCash, so the two move by
	 * the same amounts.
	 */
	int GameCash = s.buyIn;
	/**
	 * Deck position, 80% across and 10% down the panel, read once when the view is built; on an
	 * 800x480 panel this is (640, 48). Animated cards start their flight from this point.
	 */
	int kupaX = Singletone.screenWidthPanel*80/100;
	int kupaY = Singletone.screenHeightPanel*10/100;;
	/**
	 * The stake for the next or current round. Chip touches add to it and clear sets it to zero.
	 * It is never taken from GameCash up front; the win or loss is applied only when the round is
	 * settled.
	 */
	int Bet = 0;
    boolean isFinished = false;
    boolean touchedSomething = false;
    boolean ezer = false;
    boolean isPush = false;
  //==============================================================================
	boolean isBtnDealVisible = true;
	boolean ischip100Visible = true;
	boolean ischip1000Visible = true;
	boolean ischip50Visible = true;
	boolean ischip500Visible = true;
	boolean isBtnContinueVisible = false;
	boolean isBtnSplitVisible = false;
	boolean isBtnHitVisible = false;
	boolean isBtnStandVisible = false;
	boolean isBtnDoubleVisible = false;
	boolean ischip25Visible = true;
	boolean ischip10000Visible = true;
	boolean ischip1Visible = true;
	boolean isBtnClearVisible = true;
	// ==============================================================================
	boolean ischip100Pressed = false;
	boolean ischipPressed = false;
	boolean ischip50Pressed = false;
	boolean ischip500Pressed = false;
	boolean ischip25Pressed = false;
	boolean ischip10000Pressed = false;
	boolean ischip1Pressed = false;
	boolean ischip1000Pressed = false;
	
	/**
	 * Hand totals from calculateScore, recomputed each time a card is added. The Hand1 and Hand2
	 * totals only mean something after a split.
	 */
	int sumCardsPlayer1 = 0;
	int sumCardsDealer = 0;
	int sumCardsPlayer1Hand1 = 0;
	int sumCardsPlayer1Hand2 = 0;
	/**
	 * Created on the thread that builds the view, so Runnables posted to it run on that thread's
	 * looper. It is used for the refused-bet toast and the low-cash dialog.
	 */
	Handler handler = new Handler();
	int WinWarsP1 = 0;
	int WinWarsP2 = 0;
	int WinBattlesP1 = 0;
	int WinBattlesP2 = 0;
	boolean isPauseGame = false;
	/**
	 * Records which split hands have busted. A bust on hand 2 while hand 1 is already busted ends
	 * the round without playing the dealer.
	 */
	boolean isHand1Busted = false;
	boolean isHand2Busted = false;
	
	/**
	 * While this is false, onDraw shows the dealer's second card as a blue back and hides the
	 * dealer total. Stand, double and the split paths set it; continueFunction clears it.
	 */
	boolean showDealerHideCard = false;
	/**
	 * Set when the first two cards total 21. It hides the player's total label for that round, and
	 * initialize clears it on the next deal.
	 */
	boolean isBlackJackP1 = false;
	
	// ==================== GAME LOGIC VARIABLES ====================
	boolean isSplitPressed = false;
	/**
	 * Selects which split hand receives hits: 1 or 2 after a split, and -1 until the first split.
	 * Standing on hand 1, or busting it, moves play to hand 2.
	 */
	int handActiveForSplit = -1;
	
	// ===================== CASH BETS COOL FORMAT NUMBERS ==============
	String MaxBetCoolFormat = "";
	String MinBetCoolFormat = "";
	
	//===================== sounds ===================
	private int _playbackFileBtn1 = 0;
	private int _playbackFileClear = 0;
	private int _playbackFileDeal = 0;
	private int _playbackFileloose = 0;
	private int _playbackFileWin = 0;
	
	//==================messages=======================
	
	boolean isTxtWinVisible = false;
	boolean isTxtLoseVisible = false;
	boolean isTxtPushVisible = false;
	boolean isTxtBJVisible = false;
	
	/**
	 * Per-hand banners used after a split. onDraw places the hand 1 banner at 25% of the width and
	 * the hand 2 banner at 63%.
	 */
	boolean isTxtHand1WinVisible = false;
	boolean isTxtHand2WinVisible = false;
	boolean isTxtHand1LoseVisible = false;
	boolean isTxtHand2LoseVisible = false;
	boolean isTxtHand1PushVisible = false;
	boolean isTxtHand2PushVisible = false;
	
	/**
	 * Set whenever a result is settled. onDraw plays the win or lose sound on the next frame and
	 * clears the flag, so the sound plays once instead of on every frame.
	 */
	boolean isPlayWinOrLooseSound = false;
	
	//===========  DIALOGS VARIABLES ======================
	
	int winningCash = 0;
	/**
	 * Set by checIfHasEnoughMoney. It is true when the singleton's total can cover another buy-in,
	 * and it decides both the dialog's positive button text and what that button does.
	 */
	private boolean isUserHaveEnoughMoneyOutside;
	//------------ Soundpool------------
	private SoundPool _soundPool;
	
	/**
	 * Label for the positive button of the low-cash dialog. It is stored in a field so the posted
	 * Runnable can read it.
	 */
	private String PositiveBtnText;
	// -----===================== MEMBERS END ==========================-------
		
	// -----===================== CONTRUCTOR START ==========================-------
	
	public Panel(Context context) {
		// Builds everything a round needs before the surface exists: sounds, paints, the bitmap
		// cache, the buttons and the card-back graphics. The drawing thread is created here but
		// not started.
		super(context); // calling the contructor of class surface view
		Log.i("Speed Started", "Dana - The Speed game is starting!");
		//---Initialize a sound pool for the app, up to 16 simultaneous streams.----
		
		_soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100); 
		// A SoundPool with up to 16 streams on the music stream. load returns an id that is kept
		// for play, and loading runs asynchronously.
		_playbackFileBtn1 = _soundPool.load(getContext(), R.raw.btn1, 0); 
		_playbackFileClear = _soundPool.load(getContext(), R.raw.clear, 0); 
		_playbackFileDeal = _soundPool.load(getContext(), R.raw.deal, 0); 
		_playbackFileloose = _soundPool.load(getContext(), R.raw.loose, 0); 
		_playbackFileWin = _soundPool.load(getContext(), R.raw.win, 0); 
		//----transform min / max bet to long - cool display format. ------
		 
	 if(s.minimalBet >= 1000)
		 MinBetCoolFormat = coolFormat(s.minimalBet,0);
	 else 
		 MinBetCoolFormat = s.minimalBet + "";
	 // Limits below 1000 are printed as they are, because coolFormat always appends at least a 'k'
	 // suffix.
	 if(s.maximalBet >= 1000)
		 MaxBetCoolFormat = coolFormat(s.maximalBet,0);
	 else 
		 MaxBetCoolFormat = s.maximalBet + "";
		//=====================================================================
		 font = Typeface.createFromAsset(context.getAssets(),"DroidSerif-Regular.ttf"); 
		
		 // Text sizes are fractions of the panel height, 3% and 4%. With integer division a 480 px
		 // tall panel gets 14 px and 19 px.
		 int ypaint4 = Singletone.screenHeightPanel*4/100;
		 int ypaint3 = Singletone.screenHeightPanel*3/100;
		 textPaintBlack.setColor(Color.BLACK); 
		 textPaintBlack.setTextAlign(Align.CENTER); 
		 textPaintBlack.setTextSize(ypaint3);
		 textPaintBlack.setTypeface(font);
		 
		 // A dark red paint with the same alignment, size and typeface as the black one.
		 textPaintRed.setColor(0xFF8B0000); 
		 textPaintRed.setTextAlign(Align.CENTER); 
		 textPaintRed.setTextSize(ypaint3);
		 textPaintRed.setTypeface(font);
		 
		 textPaintWhite.setColor(Color.WHITE); 
		 textPaintWhite.setTextAlign(Align.CENTER); 
		 textPaintWhite.setTextSize(ypaint4);
		 textPaintWhite.setTypeface(font);
		 
		 textPaintWhite2.setColor(Color.WHITE); 
		 textPaintWhite2.setTextAlign(Align.CENTER); 
		 textPaintWhite2.setTextSize(ypaint3);
		 textPaintWhite2.setTypeface(font);
		// --------------------------------------------------------
		 fillBitmapCache();
		// --------------------------------------------------------
		 shuffleArray(cardList);
		 
		 // --------------------------------------------------------
		 fillButtons();
		 
		 //---------------------------------------------------------
		 originGraphic = new Graphic(_bitmapCache.get(R.drawable.zzal)); 
		 // The back graphics take their bitmap from _bitmapCache, so fillBitmapCache has to have
		 // run above. All three start from the same scaled back image.
		 pointerToBlueCardVertical = new Graphic(_bitmapCache.get(R.drawable.zzbackblue),0,"blue","zzbackblue",0,0);
		 pointerToBlueCardHorizontal = new Graphic(_bitmapCache.get(R.drawable.zzbackblue),0,"blue","zzbackblue",0,0);
		 // createBitmap with a rotation matrix returns a new bitmap whose bounds grow to hold the
		 // turned image. The -90 degree version therefore has the back's width and height swapped.
		 Matrix mat = new Matrix();
		 mat.postRotate(-90);
		 pointerToBlueCardHorizontal.setBitmap(Bitmap.createBitmap(pointerToBlueCardHorizontal.getBitmap(), 0, 0, pointerToBlueCardHorizontal.getBitmap().getWidth(), pointerToBlueCardHorizontal.getBitmap().getHeight(), mat, true));
		 // The -30 degree back is the one onDraw repeats to draw the stack of undealt cards at the
		 // deck position.
		 pointerToBlueCardCurved = new Graphic(_bitmapCache.get(R.drawable.zzbackblue),0,"blue","zzbackblue",0,0);
		 Matrix mat1 = new Matrix();
		 mat1.postRotate(-30);
		 pointerToBlueCardCurved.setBitmap(Bitmap.createBitmap(pointerToBlueCardCurved.getBitmap(), 0, 0, pointerToBlueCardCurved.getBitmap().getWidth(), pointerToBlueCardCurved.getBitmap().getHeight(), mat1, true));
		
		 
		 //===================================================================
		 getHolder().addCallback(this);
		 // Created but not started. surfaceCreated makes a fresh CardThread if this one is not
		 // alive and starts it once the holder callback registered above reports a surface.
		 _thread = new CardThread(this);
		 setFocusable(true);
		 //===================================================================
	}
	
	
	// -----===================== CONTRUCTOR END ==========================-------
	
	

	// -----===================== GAME INITIALIZATION ==========================-------
	private void initialize(){
		// Empties every hand and the deck. fillCards then creates 52 new cards, which are shuffled
		// and dealt. The player and dealer totals need no reset here because GiveCardsToPlayers
		// recomputes them from the new hands.
		while(player1CardList.size()>0)
			player1CardList.remove(0);
		while (player1CardListHand1.size() > 0)
			player1CardListHand1.remove(0);
		while (player1CardListHand2.size() > 0)
			player1CardListHand2.remove(0);
		while(DealerCardList.size()>0)
			DealerCardList.remove(0);
		while(tableLeftCardList.size()>0)
			tableLeftCardList.remove(0);
		while(tableRightCardList.size()>0)
			tableRightCardList.remove(0);
		while(cardList.size()>0)
			cardList.remove(0);
		// Clears the natural flag before dealing, so DealFunctoin can set it again only if the new
		// hand totals 21.
		isBlackJackP1 = false;
		fillCards();
		shuffleArray(cardList);
		GiveCardsToPlayers();
	}
	
	/**
	 * Deals two cards to the player, then two to the dealer, always from the end of cardList. Each
	 * card's position is set directly, with no speed, and every further card steps right by 30% of
	 * a card width.
	 */
	private void GiveCardsToPlayers(){
		//==================Player 1 cards====================
    	int YcardP1 = Singletone.screenHeightPanel*72/100;
    	int YcardP2 = Singletone.screenHeightPanel*15/100;
    	// The hand starts left of the center by one card width minus 5%. On an 800-wide panel the
    	// card width is 16%, or 128 px, so xCard = 400 + 40 - 128 = 312, and the second card goes
    	// at 312 + 38 = 350.
    	int xCard = Singletone.screenWidthPanel/2+Singletone.screenWidthPanel*5/100-pointerToBlueCardVertical.getBitmap().getWidth();
		int distanceX = 0;
		for (int i = 1; i <= 2; i++) {

			Graphic card = cardList.get(cardList.size() - 1);
			card.getCoordinates().setX(xCard + distanceX);
			card.getCoordinates().setY(YcardP1 - card.getBitmap().getHeight());
			player1CardList.add(card);
			// The total is recomputed after every card, so it is correct for the two-card hand
			// once the loop ends.
			sumCardsPlayer1 = calculateScore(player1CardList);
			cardList.remove(cardList.size() - 1);
			distanceX = distanceX
					+ pointerToBlueCardVertical.getBitmap().getWidth()*30/100;
		}
		// Reset so the dealer's cards start at the same x as the player's and line up in the row
		// above.
		distanceX = 0;
		for (int i = 1; i <= 2; i++) {

			Graphic card = cardList.get(cardList.size() - 1);
			card.getCoordinates().setX(xCard + distanceX);
			card.getCoordinates().setY(YcardP2);
			DealerCardList.add(card);
			sumCardsDealer = calculateScore(DealerCardList);
			cardList.remove(cardList.size() - 1);
			distanceX = distanceX
					+ pointerToBlueCardVertical.getBitmap().getWidth()*30/100;
		}
		//=======================================================
	}
	
	
	/**
	 * Draws one frame from back to front: table, split arrow, deck, player cards and totals,
	 * dealer cards, cash panel, bet limits, result labels, then buttons. Most sections are guarded
	 * by isBtnDealVisible, which is true while betting and false while a round is on the table.
	 */
	public void onDraw(Canvas canvas) 
	{
		// An exception while drawing the background is swallowed, so the rest of the frame still
		// draws.
		try {
			//=====================start draw game wallpaper ==============================================
			canvas.drawBitmap(_bitmapCache.get(R.drawable.wood), 0, 0, null);
		} catch (Exception e) {
		}
		//----Draw the yellow arrow which marks the active hand if the player split the cards.-----
		if(isSplitPressed){
			// After a split, the yellow arrow points left while hand 1 is active and right for
			// hand 2, both drawn at the same spot between the hands.
			if(handActiveForSplit == 1)
			canvas.drawBitmap(_bitmapCache.get(R.drawable.arrow_yellow_left), Singletone.screenWidthPanel*41/100, Singletone.screenHeightPanel*72/100, null);
			else
			canvas.drawBitmap(_bitmapCache.get(R.drawable.arrow_yellow_right), Singletone.screenWidthPanel*41/100, Singletone.screenHeightPanel*72/100, null);
		}
		//====================================start draw cards======================================================================================
		//======================== deck ====================================================== 
		if(!isBtnDealVisible){
		    	// Draws one curved back per undealt card, starting at the deck position. Each new
		    	// card in the stack moves slightly down and right, so the pile looks thicker as
		    	// more cards remain.
		    	int distanceX = 0;
		    	int distanceY = 0;
		    	for(int i=0;i<=cardList.size()-1;i++){
		    		Bitmap bitmap = pointerToBlueCardCurved.getBitmap();
			
	    			canvas.drawBitmap(bitmap, kupaX+distanceX, kupaY+distanceY, null);
	    		
		    	
			// i % 4 == 0 is true for i = 0, 4, 8 and so on, so the offset grows once per four
			// cards. With 48 cards left there are 12 steps, each width/480 by height/320 pixels,
			// which is 1 by 1 on an 800x480 panel.
			if(i%4==0){
				distanceX = distanceX+Singletone.screenWidthPanel/480;
	    		distanceY = distanceY+Singletone.screenHeightPanel/320;
			}
	    	}
			}
		//==================  players cards  and sums  ==================================
		if(!isSplitPressed){
			// Without a split, the single hand is drawn along with its bust banner and its total
			// label.
			if(!isBtnDealVisible){
		    	try {
					for(int i=0;i<=player1CardList.size()-1;i++){
					Bitmap bitmap = player1CardList.get(i).getBitmap();
					Coordinates coords = player1CardList.get(i).getCoordinates();
					canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
		    	}
				} catch (Exception e) {
				}
				//=================draw bust label player1=================================
				int xP1sum;
				int yP1sum;
				// Over 21 shows the bust banner at 42% across and 60% down, the same spot the win,
				// lose, push and blackjack banners use.
				if(sumCardsPlayer1>21){
					int x = Singletone.screenWidthPanel*42/100;
					int y = Singletone.screenHeightPanel*60/100;
					canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_bust), x, y, null);
				}
				//================draw label sum ===============================
			
			    	yP1sum = player1CardList.get(0).getCoordinates().getY() - player1CardList.get(0).getBitmap().getHeight()*65/100;
			    	// The total label sits above the first card: raised by 65% of the card height
			    	// and moved right by 30% of its width. The text is centered on the label with
			    	// its baseline 5% of the panel height below the label's top.
			    	xP1sum = player1CardList.get(0).getCoordinates().getX()+player1CardList.get(0).getBitmap().getWidth()*30/100;
				//=================draw label 2 sum  player1=================================
		    	if(!isBlackJackP1){
		    	canvas.drawBitmap(_bitmapCache.get(R.drawable.label2), xP1sum, yP1sum, null);
		    	canvas.drawText(sumCardsPlayer1+"", xP1sum+_bitmapCache.get(R.drawable.label2).getWidth()/2, yP1sum+Singletone.screenHeightPanel*5/100, textPaintWhite2);
		    	}
			}
	    }	
	//--------------------------------if the player pressed on split -------------------------
		else{
			// Split branch: each hand has its own cards, bust banner and total label. get(0)
			// relies on SplitFunction having put one card in each hand.
			if(!isBtnDealVisible){
			try {
				for(int i=0;i<=player1CardListHand1.size()-1;i++){
				Bitmap bitmap = player1CardListHand1.get(i).getBitmap();
				Coordinates coords = player1CardListHand1.get(i).getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
	    	}
			} catch (Exception e) {
			}
			// ===================== hand 1 ==============================
			if(sumCardsPlayer1Hand1>21){
				int x = Singletone.screenWidthPanel*25/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_bust), x, y, null);
			}
			//--------------- draw label--------------------------------------
			int yP1sum;
			int xP1sum;
			yP1sum = player1CardListHand1.get(0).getCoordinates().getY()-player1CardListHand1.get(0).getBitmap().getHeight()*65/100;
	    	xP1sum = player1CardListHand1.get(0).getCoordinates().getX()+player1CardListHand1.get(0).getBitmap().getWidth()*30/100;
	    	canvas.drawBitmap(_bitmapCache.get(R.drawable.label2), xP1sum, yP1sum, null);
	    	canvas.drawText(sumCardsPlayer1Hand1+"", xP1sum+_bitmapCache.get(R.drawable.label2).getWidth()/2, yP1sum+Singletone.screenHeightPanel*5/100, textPaintWhite2);
	    	//---------------------------------------------------------------------------------------
			try {
				for(int i=0;i<=player1CardListHand2.size()-1;i++){
				Bitmap bitmap = player1CardListHand2.get(i).getBitmap();
				Coordinates coords = player1CardListHand2.get(i).getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
	    	}
			} catch (Exception e) {
			}
			// ===================== hand 2 ==============================
			if(sumCardsPlayer1Hand2>21){
				int x = Singletone.screenWidthPanel*63/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_bust), x, y, null);
			}
			//--------------- draw label--------------------------------------
			yP1sum = player1CardListHand2.get(0).getCoordinates().getY()-player1CardListHand2.get(0).getBitmap().getHeight()*65/100;
	    	xP1sum = player1CardListHand2.get(0).getCoordinates().getX()+player1CardListHand2.get(0).getBitmap().getWidth()*30/100;
	    	canvas.drawBitmap(_bitmapCache.get(R.drawable.label2), xP1sum, yP1sum, null);
	    	canvas.drawText(sumCardsPlayer1Hand2+"", xP1sum+_bitmapCache.get(R.drawable.label2).getWidth()/2, yP1sum+Singletone.screenHeightPanel*5/100, textPaintWhite2);
			}
		}//--------------------------------if the player pressed on split -------------------------
		//----------dealer hide card draw------------------------
		if(!isBtnDealVisible)
			try {
				// Index 1 is the dealer's hole card. It is drawn as the blue back until
				// showDealerHideCard is set by stand, double or the end of a split hand.
				for(int i=0;i<=DealerCardList.size()-1;i++){
					Bitmap bitmap;
					if(i==1 && !showDealerHideCard)
						 bitmap = pointerToBlueCardVertical.getBitmap();
					else
						 bitmap = DealerCardList.get(i).getBitmap();
					Coordinates coords = DealerCardList.get(i).getCoordinates();
				
					canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
		    	}
				} catch (Exception e) {
				}
		//==================labels====================================================================================================
		
		//=====================label 3 cash game cash ===================
		int XplaceLabel = 0;
		// Cash panel at the left edge, 11% down, showing GameCash and the current Bet on two
		// centered lines.
		int YplaceLabel = Singletone.screenHeightPanel*11/100;
		// =================draw label 3=================
		int YTotalCash = Singletone.screenHeightPanel*6/100;
		// The bet line sits below the cash line by 5% of Singletone.screenHeight.
		int YBet = Singletone.screenHeight*5/100;
		canvas.drawBitmap(_bitmapCache.get(R.drawable.label3), XplaceLabel, YplaceLabel, null);
		// ----------draw text ---------
		canvas.drawText("Cash: $"+GameCash, XplaceLabel+_bitmapCache.get(R.drawable.label3).getWidth()/2, YplaceLabel+YTotalCash, textPaintWhite2);
		canvas.drawText("Bet: $"+Bet, XplaceLabel+_bitmapCache.get(R.drawable.label3).getWidth()/2, YplaceLabel+YTotalCash+YBet, textPaintWhite2);
		//=====================label 3 cash game cash ===================
		
		//=====================label  minimal and maximal bets ===================
		if(isBtnDealVisible){
			int yMinimalBet = Singletone.screenHeightPanel*38/100;
			int yMaximalBet = yMinimalBet + Singletone.screenHeightPanel*6/100;
			XplaceLabel = Singletone.screenWidthPanel*10/100;
			YplaceLabel = yMinimalBet - Singletone.screenHeightPanel*6/100;
			// =================draw label =================
			canvas.drawBitmap(_bitmapCache.get(R.drawable.label), XplaceLabel, YplaceLabel, null);
			// ----------draw text ---------
			canvas.drawText("Minimal Bet: $"+MinBetCoolFormat,  XplaceLabel+_bitmapCache.get(R.drawable.label).getWidth()/2, yMinimalBet, textPaintWhite);
			canvas.drawText("Maximal Bet: $"+MaxBetCoolFormat, XplaceLabel+_bitmapCache.get(R.drawable.label).getWidth()/2, yMaximalBet, textPaintWhite);
		}
		//=====================label  minimal and maximal bets ===================
		
		
		
		//=====================winning amounts labels=====================
		if(!isBtnDealVisible){
			// A positive result shows "+amount" and a negative one shows the amount with its minus
			// sign. isPlayWinOrLooseSound lets the matching sound play on the first frame only.
			if(winningCash > 0) {
				if(isPlayWinOrLooseSound){
				try {
					 if ( !s.isMute ) 
						 _soundPool.play(_playbackFileWin, 1, 1, 0, 0, 1);
				 } catch( Exception ignored ) {}
			
				 // Cleared inside the branch so later frames still draw the label without
				 // replaying the sound.
				 isPlayWinOrLooseSound = false;
				}
		     int x_label_win = Singletone.screenWidthPanel*1/100;
		     int y_label_win = Singletone.screenHeightPanel*60/100;
		     
		     canvas.drawBitmap(_bitmapCache.get(R.drawable.label_winning_amount), x_label_win, y_label_win, null);
		     canvas.drawText("+"+winningCash , x_label_win+_bitmapCache.get(R.drawable.label_winning_amount).getWidth()/2, y_label_win+Singletone.screenHeightPanel*5/100, textPaintWhite2);
			}
			if(winningCash < 0) {
				if(isPlayWinOrLooseSound){
				try {
					 if ( !s.isMute ) 
						 _soundPool.play(_playbackFileloose, 1, 1, 0, 0, 1);
				 } catch( Exception ignored ) {}
				 isPlayWinOrLooseSound = false;
				}
			    int x_label_win = Singletone.screenWidthPanel*1/100;
			    int y_label_win = Singletone.screenHeightPanel*60/100;
			     
			    canvas.drawBitmap(_bitmapCache.get(R.drawable.label_winning_amount), x_label_win, y_label_win, null);
			    canvas.drawText(winningCash+"" , x_label_win+_bitmapCache.get(R.drawable.label_winning_amount).getWidth()/2, y_label_win+Singletone.screenHeightPanel*5/100, textPaintWhite2);
				}
			  //=====================winning amounts labels=====================
			
			//================labels above dealer (sums and bust===========================
			if(showDealerHideCard){
				// The dealer total goes left of the first dealer card: 80% of a card width to its
				// left, and lowered by 30% of the card height plus 12% of the panel height.
				int yP2sum = DealerCardList.get(0).getCoordinates().getY()+DealerCardList.get(0).getBitmap().getHeight()*30/100;
				yP2sum = yP2sum + Singletone.screenHeightPanel*12/100;
				int xP2sum = DealerCardList.get(0).getCoordinates().getX()-DealerCardList.get(0).getBitmap().getWidth()*80/100;
      			canvas.drawBitmap(_bitmapCache.get(R.drawable.label2), xP2sum, yP2sum, null);
      			canvas.drawText(sumCardsDealer+"", xP2sum+_bitmapCache.get(R.drawable.label2).getWidth()/2, yP2sum+Singletone.screenHeightPanel*5/100, textPaintWhite2);
			}
			// The dealer bust banner goes at 42% across and 24% down, between the dealer row and
			// the player row.
			if(isDealerBusted){
				int x = Singletone.screenWidthPanel*42/100;
				int y = Singletone.screenHeightPanel*24/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_bust), x, y, null);
			}
			//================labels above dealer  (sums and bust)=========
			
			
			//=====================game messages =============================
			if(isTxtWinVisible){
				int x = Singletone.screenWidthPanel*42/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_win), x, y, null);	
			}
			if(isTxtLoseVisible){
				int x = Singletone.screenWidthPanel*42/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_lose), x, y, null);	
			}
			if(isTxtPushVisible){
				int x = Singletone.screenWidthPanel*42/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_push), x, y, null);	
			}
			if(isTxtBJVisible){
				int x = Singletone.screenWidthPanel*42/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_bj), x, y, null);	
			}
			//-------------------------- split messages ---------------------------------
			if(isTxtHand1LoseVisible){
				int x = Singletone.screenWidthPanel*25/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_lose), x, y, null);	
			}
			if(isTxtHand2LoseVisible){
				int x = Singletone.screenWidthPanel*63/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_lose), x, y, null);	
			}
			if(isTxtHand1WinVisible){
				int x = Singletone.screenWidthPanel*25/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_win), x, y, null);	
			}
			if(isTxtHand2WinVisible){
				int x = Singletone.screenWidthPanel*63/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_win), x, y, null);	
			}
			if(isTxtHand1PushVisible){
				int x = Singletone.screenWidthPanel*25/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_push), x, y, null);	
			}
			if(isTxtHand2PushVisible){
				int x = Singletone.screenWidthPanel*63/100;
				int y = Singletone.screenHeightPanel*60/100;
				canvas.drawBitmap(_bitmapCache.get(R.drawable.txt_push), x, y, null);	
			}
			//--------------------------- split messages ---------------------------------
		
			
			//=====================game messages =============================
		}
		//		==============================end draw cards======================================================================================
		
		try {
			//===================== btns =====================
		for(Graphic graphic : buttonList)
	    	{
			// Buttons are matched by picName, so each name in fillButtons must equal one tested
			// here to be drawn.
			if(graphic.getPicName().equals("btn_continue")){
			}
			// Deal is drawn only while betting, in the same row the play buttons use during a
			// round.
			if(graphic.getPicName().equals("btn_deal") && isBtnDealVisible){
					Bitmap bitmap = graphic.getBitmap();
					Coordinates coords = graphic.getCoordinates();
					canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("btn_clear") && isBtnClearVisible){
				Bitmap bitmap = graphic.getBitmap();
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
		}
			if(graphic.getPicName().equals("btn_split") && isBtnSplitVisible){
				Bitmap bitmap = graphic.getBitmap();
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("btn_hit") && isBtnHitVisible){
				Bitmap bitmap = graphic.getBitmap();
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("btn_stand") && isBtnStandVisible){
				Bitmap bitmap = graphic.getBitmap();
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("btn_double") && isBtnDoubleVisible){
				Bitmap bitmap = graphic.getBitmap();
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			// A pressed chip swaps to its pressed bitmap from the cache while keeping the button's
			// position, so the two images must be the same size, which fillBitmapCache ensures.
			if(graphic.getPicName().equals("gamechips100") && ischip100Visible ){
				Bitmap bitmap;
				if(!ischip100Pressed){
				bitmap = graphic.getBitmap();
				}
				else{
					bitmap = _bitmapCache.get(R.drawable.gamechips100press);
				}
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("gamechips1000") && ischip1000Visible ){
				Bitmap bitmap;
				if(!ischip1000Pressed){
				bitmap = graphic.getBitmap();
				}
				else{
					bitmap = _bitmapCache.get(R.drawable.gamechips1000press);
				}
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("gamechips500") && ischip500Visible ){
				Bitmap bitmap;
				if(!ischip500Pressed){
				bitmap = graphic.getBitmap();
				}
				else{
					bitmap = _bitmapCache.get(R.drawable.gamechips500press);
				}
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("gamechips50") && ischip50Visible ){
				Bitmap bitmap;
				if(!ischip50Pressed){
				bitmap = graphic.getBitmap();
				}
				else{
					bitmap = _bitmapCache.get(R.drawable.gamechips50press);
				}
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("gamechips1") && ischip1Visible ){
				Bitmap bitmap;
				if(!ischip1Pressed){
				bitmap = graphic.getBitmap();
				}
				else{
					bitmap = _bitmapCache.get(R.drawable.gamechips1press);
				}
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("gamechips25") && ischip25Visible ){
				Bitmap bitmap;
				if(!ischip25Pressed){
				bitmap = graphic.getBitmap();
				}
				else{
					bitmap = _bitmapCache.get(R.drawable.gamechips25press);
				}
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			if(graphic.getPicName().equals("gamechips10000") && ischip10000Visible ){
				Bitmap bitmap;
				if(!ischip10000Pressed){
				bitmap = graphic.getBitmap();
				}
				else{
					bitmap = _bitmapCache.get(R.drawable.gamechips10000press);
				}
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
			}
			// ------------- sounds ---------------------
			if(graphic.getPicName().equals("btn_sound_on") && !s.isMute){
				Bitmap bitmap = graphic.getBitmap();
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
		}
			if(graphic.getPicName().equals("btn_sound_off") && s.isMute){
				Bitmap bitmap = graphic.getBitmap();
				Coordinates coords = graphic.getCoordinates();
				canvas.drawBitmap(bitmap, coords.getX(), coords.getY(), null);
		}
	    }
		} catch (Exception e) {
		}
		
	}// end of drawing method
	
	// -----===================== GAME INITIALIZATION END==========================-------
	private void fillButtons(){
		// Places every button as a fraction of the panel size. Deal and the four play buttons
		// share the row at 82% of the height: DealFunctoin hides deal when it shows the play
		// buttons, and the round-end paths hide the play buttons before continueFunction shows
		// deal again.
		int y = Singletone.screenHeightPanel*91/100;
		int yClear = Singletone.screenHeightPanel*82/100;
		int yDeal = yClear;
		// Centering uses buttonWidth, which fillBitmapCache sets; on an 800-wide panel this is 400
		// - 100 = 300.
		int x = Singletone.screenWidthPanel/2-buttonWidth/2;
		y = y - Singletone.screenHeightPanel*3/100;
		addToButtonList(0, "continue", "btn_continue", x, y);
		// ------------------
		addToButtonList(0, "deal", "btn_deal", Singletone.screenWidthPanel*30/100, yDeal);
		int xClear = Singletone.screenWidthPanel*60/100;
		addToButtonList(0, "clear", "btn_clear", xClear, yClear);
		int xSplit = Singletone.screenWidthPanel*2/100;
		addToButtonList(0, "split", "btn_split", xSplit, yDeal);
		int xHit = Singletone.screenWidthPanel*27/100;
		addToButtonList(0, "hit", "btn_hit", xHit, yDeal);
		int xStand = Singletone.screenWidthPanel*52/100;
		addToButtonList(0, "stand", "btn_stand", xStand, yDeal);
		int xDouble = Singletone.screenWidthPanel*77/100;
		addToButtonList(0, "double", "btn_double", xDouble, yDeal);
		//-------------------- chips buttons -------------------------------
		int yChips = Singletone.screenHeightPanel*93/100;
		int xChip1 = Singletone.screenWidthPanel*0/100;
		addToButtonList(0, "chip1", "gamechips1", xChip1, yChips);
		int xChip25 = Singletone.screenWidthPanel*14/100;
		addToButtonList(0, "chip25", "gamechips25", xChip25, yChips);
		int xChip100 = Singletone.screenWidthPanel*28/100;
		addToButtonList(0, "chip100", "gamechips100", xChip100, yChips);
		int xChip500 = Singletone.screenWidthPanel*42/100;
		addToButtonList(0, "chip500", "gamechips500", xChip500, yChips);
		int xChip1000 = Singletone.screenWidthPanel*56/100;
		addToButtonList(0, "chip1000", "gamechips1000", xChip1000, yChips);
		int xChip10000 = Singletone.screenWidthPanel*70/100;
		addToButtonList(0, "chip10000", "gamechips10000", xChip10000, yChips);
		int xChip50 = Singletone.screenWidthPanel*84/100;
		addToButtonList(0, "chip50", "gamechips50", xChip50, yChips);
		//--------------------- sounds ------------------------------------
		x = Singletone.screenWidthPanel*65/100;
		y = Singletone.screenHeightPanel*13/100;
		addToButtonList(0, "btn_sound_on", "btn_sound_on", x, y);
		addToButtonList(0, "btn_sound_off", "btn_sound_off", x, y);
	}
	
	/**
	 * Resolves picName to a drawable id with getIdentifier in the singleton's package and wraps
	 * the cached bitmap. Buttons all carry Number 0, so they are told apart only by picName.
	 */
	private void addToButtonList(int Number,String shape,String picName,int x,int y){
	     
		int resID = getResources().getIdentifier(picName, "drawable", s.packageName);
	     Graphic button1 = new Graphic(_bitmapCache.get(resID), Number,
					shape, picName, x, y);
			buttonList.add(button1);
	}
	
	
	
	/**
	 * On ACTION_DOWN, walks the button list and acts on the first visible button that contains the
	 * point, returning at once; only the sound toggles let the loop go on. ACTION_UP clears every
	 * chip pressed flag. Every event is consumed by returning true.
	 */
	public boolean onTouchEvent(MotionEvent event) {

		// Locks the surface holder so touch-driven state changes do not interleave with other code
		// that locks the same holder.
		synchronized (getHolder()) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{try {
					// Reset for each new touch, so a toggle made on the previous touch does not
					// block this one.
					buttnClicked = false;
					for(Graphic btn:buttonList)
						{
						if (btn.getPicName().equals("btn_sound_on")) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		// The bounds are strict, so a touch exactly on a button's edge misses
				    		// it.
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			// Mutes only if sound is currently on and nothing has been clicked
				    			// yet in this pass, so the sound-off check that follows in the
				    			// same loop cannot unmute again.
				    			if(!s.isMute && !buttnClicked)
				    			{
				    				buttnClicked = true;
				    				s.updateIsMute(true);
				    			}
				    			
				    		}
				    	}
						if (btn.getPicName().equals("btn_sound_off")) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			if(s.isMute && !buttnClicked)
				    			{
				    				buttnClicked = true;
				    				s.updateIsMute(false);
				    			}
				    			
				    		}
				    	}
						if (btn.getPicName().equals("btn_continue")&& isBtnContinueVisible) {
			    		int buttonXStart = btn.getCoordinates().getX();
			    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
			    		int buttonYStart = btn.getCoordinates().getY();
			    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
						if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
								&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
							buttnClicked = true;
							return true;
							}
						}
						// Deal checks the bet inside DealFunctoin, so a refused bet still consumes
						// the touch.
						if (btn.getPicName().equals("btn_deal") && isBtnDealVisible) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			buttnClicked = true;
				    			DealFunctoin();
				    			return true;
				    		}
				    	}
						// Clear only resets Bet to zero; GameCash is untouched because nothing was
						// taken from it while betting.
						if (btn.getPicName().equals("btn_clear") && isBtnClearVisible) {
								int buttonXStart = btn.getCoordinates().getX();
								int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
								int buttonYStart = btn.getCoordinates().getY();
								int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
						if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
								&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
							// buttnClicked is set before the early return, but the return means no
							// later button is checked for this touch.
							buttnClicked = true;
							Bet=0;
							if ( !s.isMute ) 
								_soundPool.play(_playbackFileClear, 1, 1, 0, 0, 1);
							return true;
						}
					}
						if (btn.getPicName().equals("btn_hit") && isBtnHitVisible) {
					    		int buttonXStart = btn.getCoordinates().getX();
					    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
					    		int buttonYStart = btn.getCoordinates().getY();
					    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
					    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
					    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
					    			buttnClicked = true;
					    			HitFunction();
					    			return true;
					    		}
					    	}
						if (btn.getPicName().equals("btn_stand") && isBtnStandVisible) {
					    		int buttonXStart = btn.getCoordinates().getX();
					    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
					    		int buttonYStart = btn.getCoordinates().getY();
					    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
					    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
					    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
					    			buttnClicked = true;
					    			StandFunction();
					    			return true;
					    		}
					    	}
						if (btn.getPicName().equals("btn_split") && isBtnSplitVisible) {
					    		int buttonXStart = btn.getCoordinates().getX();
					    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
					    		int buttonYStart = btn.getCoordinates().getY();
					    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
					    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
					    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
					    			buttnClicked = true;
					    			SplitFunction();
					    			return true;
					    		}
					    	}
						if (btn.getPicName().equals("btn_double") && isBtnDoubleVisible) {
					    		int buttonXStart = btn.getCoordinates().getX();
					    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
					    		int buttonYStart = btn.getCoordinates().getY();
					    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
					    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
					    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
					    			buttnClicked = true;
					    			DoubleFunction();
					    			return true;
					    		}
					    	}
						// A chip both highlights itself and adds its value to Bet. The pressed
						// image stays until the finger lifts.
						if (btn.getPicName().equals("gamechips1000") && ischip1000Visible) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			// The pressed flag is set before betFunction so the next frame
				    			// already shows the pressed chip.
				    			ischip1000Pressed = true;
				    			buttnClicked = true;
				    			betFunction(1000);
				    			return true;
				    		}
				    	}
						if (btn.getPicName().equals("gamechips500") && ischip500Visible) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			ischip500Pressed = true;
				    			buttnClicked = true;
				    			betFunction(500);
				    			return true;
				    		}
				    	}
						if (btn.getPicName().equals("gamechips100") && ischip100Visible) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			ischip100Pressed = true;
				    			buttnClicked = true;
				    			betFunction(100);
				    			return true;
				    		}
				    	}
						if (btn.getPicName().equals("gamechips50") && ischip50Visible) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			ischip50Pressed = true;
				    			buttnClicked = true;
				    			betFunction(50);
				    			return true;
				    		}
				    	}
						if (btn.getPicName().equals("gamechips25") && ischip25Visible) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			ischip25Pressed = true;
				    			buttnClicked = true;
				    			betFunction(25);
				    			return true;
				    		}
				    	}
						if (btn.getPicName().equals("gamechips10000") && ischip10000Visible) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			ischip10000Pressed = true;
				    			buttnClicked = true;
				    			betFunction(10000);
				    			return true;
				    		}
				    	}
						if (btn.getPicName().equals("gamechips1") && ischip1Visible) {
				    		int buttonXStart = btn.getCoordinates().getX();
				    		int buttonXEnd = buttonXStart + btn.getBitmap().getWidth();
				    		int buttonYStart = btn.getCoordinates().getY();
				    		int buttonYEnd = buttonYStart + btn.getBitmap().getHeight();
				    		if (buttonXStart < (int) event.getX() && (int) event.getX() < buttonXEnd
				    				&& buttonYStart < (int) event.getY() && (int) event.getY() < buttonYEnd) {
				    			ischip1Pressed = true;
				    			buttnClicked = true;
				    			betFunction(1);
				    			return true;
				    		}
				    	}
						
			  } // --end of for
					} catch (Exception e) {
						// Exceptions in hit handling are rethrown unchecked instead of being
						// swallowed the way drawing errors are.
						throw new RuntimeException(e);
					}
				
			} else if (event.getAction() == MotionEvent.ACTION_UP) {				
				// Clears every chip pressed flag, whichever chip was touched, so a chip never
				// stays highlighted after the finger lifts.
				try {
					if (ischip10000Pressed) {
						ischip10000Pressed = false;
					}
					if (ischip100Pressed) {
						ischip100Pressed = false;
					}
					if (ischip1Pressed) {
						ischip1Pressed = false;
					}
					if(ischip25Pressed){
						ischip25Pressed = false;
					}
					if(ischip50Pressed){
						ischip50Pressed = false;
					}
					if(ischip500Pressed){
						ischip500Pressed = false;
					}
					if(ischip1000Pressed){
						ischip1000Pressed = false;
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			// Also reached for move and cancel events, which do nothing here but are consumed all
			// the same.
			return true;
		}
	}
	
	/**
	 * Adds the chip value with no check against the limits or the cash; those checks happen only
	 * when deal is pressed. For example, tapping 25 and then 100 makes Bet 125.
	 */
	private void betFunction(int Amount){
		Bet += Amount;
		if ( !s.isMute ) 
			_soundPool.play(_playbackFileBtn1, 1, 1, 0, 0, 1);
	}
	
	//======================= game threads and functions ===============================
	
	private void DoubleFunction(){
		if ( !s.isMute ) 
			_soundPool.play(_playbackFileDeal, 1, 1, 0, 0, 1);
		 // The new card starts at the deck and gets a per-frame speed of one tenth of the distance
		 // to its target, which is 30% of a card width right of the last player card. For example,
		 // from x 640 to x 388 the speed is -252 / 10 = -25 per frame.
		 int distanceX = pointerToBlueCardVertical.getBitmap().getWidth()*30/100;
		Graphic card = cardList.get(cardList.size() - 1);
		 isBtnSplitVisible = false;
		card.getCoordinates().setX(kupaX);
		card.getCoordinates().setY(kupaY);
		int stratPointX = kupaX;
		int stratPointY = kupaY;
		int stopPointX = player1CardList.get(player1CardList.size() - 1)
				.getCoordinates().getX()
				+ distanceX;

		int stopPointY = player1CardList.get(player1CardList.size() - 1)
				.getCoordinates().getY();
		card.getCoordinates().stopPointX = stopPointX;
		card.getCoordinates().stopPointY = stopPointY;
		int diff = stopPointX - stratPointX;
		int amplitude = (diff / 10);
		card.getSpeed().setX(amplitude);
		diff = stopPointY - stratPointY;
		amplitude = (diff / 10);
		card.getSpeed().setY(amplitude);
		// The card joins the hand before the total is computed, so the bust test below includes
		// it.
		player1CardList.add(card);
		sumCardsPlayer1 = calculateScore(player1CardList);
		cardList.remove(cardList.size() - 1);
		// A bust on a double loses twice the bet straight away, and the dealer does not play.
		if (sumCardsPlayer1 > 21) {
			winningCash = -Bet*2;
			isPlayWinOrLooseSound = true;
			GameCash += winningCash;
			s.updateCash(s.TotalCash+winningCash);
            isBtnSplitVisible = false;
			isBtnHitVisible = false;
			isBtnDoubleVisible = false;
			isBtnStandVisible = false;
			isBtnContinueVisible = true;
			// Dialogs must be built on the UI thread, so this is posted with runOnUiThread. The
			// guard flag stays false until the dialog is dismissed.
			if(showDialogNewGame){
				showDialogNewGame = false;
				((Activity) getContext()).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Counted inside the posted Runnable, so the count changes only when a
						// dialog is actually built.
						gameCount++;
						DialogNewGame myDialog = new DialogNewGame(
								getContext(),"-----",gameCount,s.INTERSTITIAL_UNIT_ID);
						myDialog.setOnDismissListener(new OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {
								// Dismissing the dialog is the only path from a finished round
								// back to betting, through continueFunction.
								continueFunction();
								showDialogNewGame = true;
							}
						});
						myDialog.show();
						// The translucent background is set after show(), on the dialog's window.
						myDialog.getWindow().setBackgroundDrawableResource(
								R.color.translucent_black);
					}

				});
			}
		} else {
            isBtnSplitVisible = false;
            isBtnHitVisible = false;
            isBtnDoubleVisible = false;
            isBtnStandVisible = false;
            isBtnContinueVisible = true;
            // Set before DealerThread starts, because the dealer thread reads it when settling the
            // double.
            isDoublePressed = true;
            DealerThread();
		    // Set right after the thread starts; the thread sleeps one second before its first
		    // draw, so the hole card turns face up before any dealer card arrives.
		    showDealerHideCard = true;
		}
		
	}
	
	/**
	 * Splits the two dealt cards into two one-card hands and makes hand 1 active. Nothing is taken
	 * from the cash here; at settlement each hand wins or loses Bet, so a split risks up to twice
	 * Bet.
	 */
	private void SplitFunction(){
		if ( !s.isMute ) 
			_soundPool.play(_playbackFileDeal, 1, 1, 0, 0, 1);
		 isBtnDoubleVisible = false;
		 isBtnSplitVisible = false;
	 isSplitPressed = true;
	 handActiveForSplit = 1;
	 // The last card, index 1, goes to hand 1. After it is removed, the remaining card is again
	 // the last one and goes to hand 2.
	 Graphic card = player1CardList.get(player1CardList.size() - 1);
	 // Only x changes, so both hands stay on the player row. Hand 1 starts at 25% of the width,
	 // and hand 2 is placed so its right edge lies at 75%.
	 card.getCoordinates().setX(Singletone.screenWidthPanel*25/100);
	 player1CardListHand1.add(card);
	 sumCardsPlayer1Hand1 = calculateScore(player1CardListHand1);
	 player1CardList.remove(player1CardList.size() - 1);
	 // -------------------------------------------------------------
	 Graphic card2 = player1CardList.get(player1CardList.size() - 1);
	 card2.getCoordinates().setX(Singletone.screenWidthPanel*75/100 - card2.getBitmap().getWidth());
	 player1CardListHand2.add(card2);
	 sumCardsPlayer1Hand2 = calculateScore(player1CardListHand2);
	 player1CardList.remove(player1CardList.size() - 1);
	
	}
	
	/**
	 * Without a split, standing ends the player's turn and starts the dealer. After a split, the
	 * first stand moves play to hand 2, and a stand on hand 2 reveals the hole card and runs the
	 * two-hand dealer.
	 */
	private void StandFunction(){
		if ( !s.isMute ) 
			_soundPool.play(_playbackFileDeal, 1, 1, 0, 0, 1);
		if(!isSplitPressed){
			DealerThread();
		    showDealerHideCard = true;
		    isBtnHitVisible = false;
			isBtnDoubleVisible = false;
			isBtnSplitVisible = false;
			isBtnStandVisible = false;
		   }
		else{
			// Standing on hand 1 only switches hands; the dealer waits until hand 2 is finished.
			if(handActiveForSplit == 1)
				handActiveForSplit = 2;
			else{
		    showDealerHideCard = true;	
			DealerThreadTwoHands();
			}
			
		}
		
	}
	
	/**
	 * Plays the dealer after a split on a new background thread. It draws while the dealer total
	 * is under 17, one card per second, then settles both hands and opens the end-of-round dialog
	 * on the UI thread.
	 */
	private void DealerThreadTwoHands(){
    	Thread Dealer = new Thread(new Runnable() {
    		Graphic card;
    		int distanceX = pointerToBlueCardVertical.getBitmap().getWidth()*30/100;
            public void run() {
            	// The dealer stops on any total of 17 or more. Because calculateScore counts an
            	// ace as 11 when that stays within 21, an ace and a six stops at 17.
            	while(sumCardsDealer < 17){
            		try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
            		try {
					card = cardList.get(cardList.size() - 1);
					card.getCoordinates().setX(kupaX);
					card.getCoordinates().setY(kupaY);
					int stratPointX = kupaX;
					int stratPointY = kupaY;
					// Each dealer card is aimed 30% of a card width right of the previous dealer
					// card, on the same row, and moves there at one tenth of the distance per
					// frame.
					int stopPointX = DealerCardList
							.get(DealerCardList.size() - 1).getCoordinates()
							.getX() + distanceX;

					int stopPointY = DealerCardList
							.get(DealerCardList.size() - 1).getCoordinates()
							.getY();
					card.getCoordinates().stopPointX = stopPointX;
					card.getCoordinates().stopPointY = stopPointY;
					int diff = stopPointX - stratPointX;
					int amplitude = (diff / 10);
					card.getSpeed().setX(amplitude);
					diff = stopPointY - stratPointY;
					amplitude = (diff / 10);
					card.getSpeed().setY(amplitude);
					DealerCardList.add(card);
					sumCardsDealer = calculateScore(DealerCardList);
					cardList.remove(cardList.size() - 1);
            		}
            		catch(Exception e){}
            	}
            	//----------- logic conditions ----------------
            	if(sumCardsDealer > 21){
            		isDealerBusted = true;
            		// Pays Bet per hand, 2*Bet in all, only when both hands are 21 or less. If one
            		// hand busted, the round nets 0, because that hand's loss of Bet cancels the
            		// other's win.
            		if(sumCardsPlayer1Hand1 <= 21 && sumCardsPlayer1Hand2 <= 21){
            			winningCash = Bet*2;
            			isPlayWinOrLooseSound = true;
            			GameCash += winningCash;
            		}
            			
            		else{
            				winningCash = 0;
    		             	isPlayWinOrLooseSound = true;
            				GameCash += winningCash;
            		}
            		s.updateCash(s.TotalCash+winningCash);
            	}else{
            		 // Each hand is compared with the dealer separately: equal is a push worth 0,
            		 // lower loses Bet, higher wins Bet, and a busted hand loses Bet without a
            		 // banner.
            		 int sumHand1 = 0;
            		 int sumHand2 = 0;
            		 // hand 1
            		 if(sumCardsPlayer1Hand1 <= 21) {
            		 // The three comparisons are independent ifs, but exactly one of equal,
            		 // greater and less holds, so each hand gets one result.
            		 if(sumCardsDealer == sumCardsPlayer1Hand1 )//hand push
            			{sumHand1 = 0; isTxtHand1PushVisible=true;}
            		if(sumCardsDealer > sumCardsPlayer1Hand1 )//hand lose
            			{sumHand1 = -Bet; isTxtHand1LoseVisible=true;}
            		if(sumCardsPlayer1Hand1 > 21)//hand lose
            			sumHand1 = -Bet;
            		if(sumCardsDealer < sumCardsPlayer1Hand1 )//hand win
        			{sumHand1 = Bet; isTxtHand1WinVisible=true;}
            		 }else sumHand1 = -Bet;
            		// hand 2
            		 if(sumCardsPlayer1Hand2 <= 21) {
            		 if(sumCardsDealer == sumCardsPlayer1Hand2 )//hand push
         			{sumHand2 = 0; isTxtHand2PushVisible=true;}
         		if(sumCardsDealer > sumCardsPlayer1Hand2 )//hand lose
         			{sumHand2 = -Bet; isTxtHand2LoseVisible=true;}
         		if(sumCardsPlayer1Hand2 > 21)//hand lose
         			sumHand2 = -Bet;
         		if(sumCardsDealer < sumCardsPlayer1Hand2 )//hand win
     			{sumHand2 = Bet; isTxtHand2WinVisible=true;}
            		 }else sumHand2 = -Bet;
            		 // The two hand results are summed into one settlement. For example, with Bet
            		 // 100, hand 1 on 20 and hand 2 on 17 against a dealer 18 give +100 and -100,
            		 // so winningCash is 0 and the cash is unchanged.
            		 winningCash = sumHand1 + sumHand2;
            		 isPlayWinOrLooseSound = true;
            		 GameCash += winningCash;
         			s.updateCash(s.TotalCash+winningCash);
            	}
            	//----------- logic conditions ----------------
							isBtnSplitVisible = false;
							isBtnHitVisible = false;
							isBtnDoubleVisible = false;
							isBtnStandVisible = false;
							isBtnContinueVisible = true;
							if(showDialogNewGame){
								showDialogNewGame = false;
								((Activity) getContext()).runOnUiThread(new Runnable() {

									@Override
									public void run() {
										gameCount++;
										DialogNewGame myDialog = new DialogNewGame(
												getContext(),"-----",gameCount,s.INTERSTITIAL_UNIT_ID);
										myDialog.setOnDismissListener(new OnDismissListener() {

											@Override
											public void onDismiss(DialogInterface dialog) {
												continueFunction();
												showDialogNewGame = true;
											}
										});
										myDialog.show();
										myDialog.getWindow().setBackgroundDrawableResource(
												R.color.translucent_black);
									}

								});
							}
            }
        });
    	//--start dealer game--
        Dealer.start();
	}
	
	/**
	 * Plays the dealer for an unsplit hand on a new background thread. It draws one card per
	 * second while the dealer total is under 17, settles against sumCardsPlayer1 at single or
	 * double stakes, and opens the end-of-round dialog on the UI thread.
	 */
	private void DealerThread(){
    	Thread Dealer = new Thread(new Runnable() {
    		Graphic card;
    		int distanceX = pointerToBlueCardVertical.getBitmap().getWidth()*30/100;
            public void run() {
            	while(sumCardsDealer < 17){
            		try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
					}
            		try {
					card = cardList.get(cardList.size() - 1);
					card.getCoordinates().setX(kupaX);
					card.getCoordinates().setY(kupaY);
					int stratPointX = kupaX;
					int stratPointY = kupaY;
					int stopPointX = DealerCardList
							.get(DealerCardList.size() - 1).getCoordinates()
							.getX() + distanceX;

					int stopPointY = DealerCardList
							.get(DealerCardList.size() - 1).getCoordinates()
							.getY();
					card.getCoordinates().stopPointX = stopPointX;
					card.getCoordinates().stopPointY = stopPointY;
					int diff = stopPointX - stratPointX;
					int amplitude = (diff / 10);
					card.getSpeed().setX(amplitude);
					diff = stopPointY - stratPointY;
					amplitude = (diff / 10);
					card.getSpeed().setY(amplitude);
					DealerCardList.add(card);
					sumCardsDealer = calculateScore(DealerCardList);
					cardList.remove(cardList.size() - 1);
            		}
            		catch(Exception e){}
            	}
            	//----------- logic conditions ----------------
            	if(sumCardsDealer > 21){
            		isDealerBusted = true;
            		// isDoublePressed was set by DoubleFunction before this thread started, so it
            		// reliably selects the stake.
            		if(isDoublePressed){
    				winningCash = Bet*2;
    				isPlayWinOrLooseSound = true;
    				GameCash += winningCash;
    				s.updateCash(s.TotalCash+winningCash);
    				}
    			else{
    				winningCash = Bet;
    				isPlayWinOrLooseSound = true;
    				GameCash += winningCash;
    				s.updateCash(s.TotalCash+winningCash);
    				}
            	}
            	// With the dealer at 21 or less, the higher total wins. For example, a dealer 19
            	// against a player 20 pays Bet, or 2*Bet if doubled.
            	if(sumCardsDealer <= 21){
            		if(isDoublePressed){
            			if(sumCardsDealer > sumCardsPlayer1){
            				isTxtLoseVisible=true;
            				winningCash = -Bet*2;
            				isPlayWinOrLooseSound = true;
            				GameCash += winningCash;
            				s.updateCash(s.TotalCash+winningCash);
            			}
            			if(sumCardsDealer < sumCardsPlayer1){
            				isTxtWinVisible=true;
            				winningCash = Bet*2;
            				isPlayWinOrLooseSound = true;
            				GameCash += winningCash;
            				s.updateCash(s.TotalCash+winningCash);
            				}
            			// A push changes no cash. winningCash stays at the 0 that continueFunction
            			// left, so no amount label or sound appears.
            			if(sumCardsDealer == sumCardsPlayer1){
            				isPush = true;
            				isTxtPushVisible=true;
            			}
            		}else{
            			if(sumCardsDealer > sumCardsPlayer1){
            				isTxtLoseVisible=true;
            				winningCash = -Bet;
            				isPlayWinOrLooseSound = true;
            				GameCash += winningCash;
            				s.updateCash(s.TotalCash+winningCash);
            			}
            			if(sumCardsDealer < sumCardsPlayer1){
            				isTxtWinVisible=true;
            				winningCash = Bet;
            				isPlayWinOrLooseSound = true;
            				GameCash += winningCash;
            				s.updateCash(s.TotalCash+winningCash);
            				}
            			if(sumCardsDealer == sumCardsPlayer1){
            				isPush = true;
            				isTxtPushVisible=true;
            			}
            			
            		}
            	}
            	//----------- logic conditions ----------------
				isBtnSplitVisible = false;
				isBtnHitVisible = false;
				isBtnDoubleVisible = false;
				isBtnStandVisible = false;
				isBtnContinueVisible = true;
				if(showDialogNewGame){
					showDialogNewGame = false;
					((Activity) getContext()).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							gameCount++;
							DialogNewGame myDialog = new DialogNewGame(
									getContext(),"-----",gameCount,s.INTERSTITIAL_UNIT_ID);
							myDialog.setOnDismissListener(new OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {
									continueFunction();
									showDialogNewGame = true;
								}
							});
							myDialog.show();
							myDialog.getWindow().setBackgroundDrawableResource(
									R.color.translucent_black);
						}

					});
				}
            }
        });
    	//--start dealer game--
        Dealer.start();
	}
	
	/**
	 * Returns the table to betting. It clears the banners and split state, shows deal, clear and
	 * the chips, hides the dealer card and zeroes the totals. Bet is kept, so the same stake can
	 * be dealt again. The old cards stay in their lists but are not drawn while deal is visible.
	 */
	private void continueFunction(){
		// gameCount was already incremented when the dialog was built, so this fires after the
		// 5th, 10th, 15th round and so on.
		if(gameCount % 5 == 0)
    		s.showAppBrainInterstitial();
	
		if ( !s.isMute ) 
			_soundPool.play(_playbackFileDeal, 1, 1, 0, 0, 1);
		
		// Zeroed so the next round's amount label stays hidden until a new result is settled.
		winningCash = 0;
		isTxtBJVisible = false;
		isTxtWinVisible = false;
		isTxtLoseVisible = false;
		isTxtPushVisible = false;
		
		isTxtHand1WinVisible = false;
		isTxtHand2WinVisible = false;
		isTxtHand1LoseVisible = false;
		isTxtHand2LoseVisible = false;
		isTxtHand1PushVisible = false;
		isTxtHand2PushVisible = false;
		
		isPush = false;
		isSplitPressed = false;
		isBtnDealVisible = true;
		isBtnClearVisible = true;
		ischip1Visible = true;
		ischip100Visible = true;
		ischip1000Visible = true;
		ischip50Visible = true;
		ischip500Visible = true;
		ischip25Visible = true;
		ischip10000Visible = true;
		isBtnContinueVisible = false;
		showDealerHideCard = false;
        sumCardsPlayer1 = 0;
        sumCardsPlayer1 = 0;
        sumCardsDealer = 0;
        	// Runs last, so a low-cash dialog appears over a table that is already back in betting
        	// state.
        	checIfHasEnoughMoney();
	}
	/**
	 * When the table cash has fallen below the minimal bet, posts a dialog that offers either a
	 * fresh buy-in from the total or a trip to the chips screen, plus an option to leave.
	 * Otherwise it does nothing.
	 */
	private void checIfHasEnoughMoney(){
      if(GameCash < s.minimalBet){
    	  // For example, with buyIn 1000 and TotalCash 800, the flag is false and the button reads
    	  // "Get Chips".
    	  if(s.TotalCash < s.buyIn)
    	  isUserHaveEnoughMoneyOutside = false;
    	  else 
    	  isUserHaveEnoughMoneyOutside = true;
    	  // The button text is chosen here, before the Runnable is posted, from the same flag the
    	  // click handler reads later.
    	  if (isUserHaveEnoughMoneyOutside) PositiveBtnText = "Renew BuyIn"; else PositiveBtnText = "Get Chips";
         // Posted to the view's handler so the AlertDialog is built on the thread that created the
         // view.
         handler.post(new Runnable() {
        	 
        	
 			@Override
 			public void run() {
 				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
 				    @Override
 				    public void onClick(DialogInterface dialog, int which) {
 				        switch (which){
 				        case DialogInterface.BUTTON_POSITIVE:
 				            //Yes button clicked - renew Buy in (or go to get chip activity)
 				        	if(isUserHaveEnoughMoneyOutside)
 				        	GameCash += s.buyIn;
 				        	else{
 				        		//get chips
             				    try {
            							// Starts the chips screen by class name, built from the
            							// singleton's package name. If that class is not found,
            							// the stack trace is printed and the dialog closes with
            							// nothing changed.
            							Class ourClass = Class.forName(s.packageName+".GetChipsActivity");
            							Intent ourIntent = new Intent(getContext(), ourClass);
            							getContext().startActivity(ourIntent);
            							// The total is read as it stands when the activity is
            							// launched: if it covers a buy-in, the buy-in is added to
            							// the table; otherwise this activity finishes.
            							if(s.TotalCash >= s.buyIn)
            							{
            								GameCash +=s.buyIn;
            							}
            							else{
            								((Activity) getContext()).finish();
            							}
            							} catch (ClassNotFoundException e) 
            							{
            								e.printStackTrace();
            							}
 				        	}
 				        	break;
 				        // Leaving the table finishes the hosting activity, which is also the only
 				        // exit offered when cash is short.
 				        case DialogInterface.BUTTON_NEGATIVE:
 				            //No button clicked - leave table
 				        	((Activity) getContext()).finish();
 				            break;
 				        }
 				    }
 				};

 				// Positive and negative buttons share one listener, which tells them apart by the
 				// which argument.
 				AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
 				builder.setMessage("You dont have enough money to continue!").setPositiveButton(PositiveBtnText, dialogClickListener)
 				    .setNegativeButton("Leave table", dialogClickListener).show();
				
 			}
 		  
 			});
      }
    
	}
	
    /**
     * Deals one animated card, either to the unsplit hand or to the active split hand. Unsplit, a
     * bust settles -Bet and ends the round, while reaching exactly 21 does not. On split hand 1 a
     * bust moves play to hand 2. On hand 2 a bust ends the round at -2*Bet if hand 1 also busted;
     * otherwise it reveals the dealer and runs the two-hand dealer.
     */
    private void HitFunction(){
    	
    	if ( !s.isMute ) 
    		_soundPool.play(_playbackFileDeal, 1, 1, 0, 0, 1);
		 int distanceX = pointerToBlueCardVertical.getBitmap().getWidth()*30/100;
		Graphic card = cardList.get(cardList.size() - 1);
		
		// The card is taken before the branch, but each branch removes it from the deck only after
		// adding it to a hand.
		if(!isSplitPressed){
		// Once the player has hit, split is no longer offered.
		isBtnSplitVisible = false;
		card.getCoordinates().setX(kupaX);
		card.getCoordinates().setY(kupaY);
		int stratPointX = kupaX;
		int stratPointY = kupaY;
		int stopPointX = player1CardList.get(player1CardList.size() - 1)
				.getCoordinates().getX()
				+ distanceX;

		int stopPointY = player1CardList.get(player1CardList.size() - 1)
				.getCoordinates().getY();
		card.getCoordinates().stopPointX = stopPointX;
		card.getCoordinates().stopPointY = stopPointY;
		int diff = stopPointX - stratPointX;
		int amplitude = (diff / 10);
		card.getSpeed().setX(amplitude);
		diff = stopPointY - stratPointY;
		amplitude = (diff / 10);
		card.getSpeed().setY(amplitude);
		player1CardList.add(card);
		sumCardsPlayer1 = calculateScore(player1CardList);
		cardList.remove(cardList.size() - 1);
		if (sumCardsPlayer1 > 21) {
			winningCash = -Bet;
			isPlayWinOrLooseSound = true;
			GameCash += winningCash;
			s.updateCash(s.TotalCash+winningCash);
            isBtnSplitVisible = false;
			isBtnHitVisible = false;
			isBtnDoubleVisible = false;
			isBtnStandVisible = false;
			isBtnContinueVisible = true;
			if(showDialogNewGame){
				showDialogNewGame = false;
				((Activity) getContext()).runOnUiThread(new Runnable() {

					@Override
					public void run() {
						gameCount++;
						DialogNewGame myDialog = new DialogNewGame(
								getContext(),"-----",gameCount,s.INTERSTITIAL_UNIT_ID);
						myDialog.setOnDismissListener(new OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {
								continueFunction();
								showDialogNewGame = true;
							}
						});
						myDialog.show();
						myDialog.getWindow().setBackgroundDrawableResource(
								R.color.translucent_black);
					}

				});
			}
		}
		
		}else{
		// Hand 1's card is aimed 30% of a card width right of the last hand 1 card, the same
		// spacing used for the unsplit hand.
		if(handActiveForSplit == 1){
			card.getCoordinates().setX(kupaX);
			card.getCoordinates().setY(kupaY);
			int stratPointX = kupaX;
			int stratPointY = kupaY;
			int stopPointX = player1CardListHand1.get(player1CardListHand1.size() - 1)
					.getCoordinates().getX()
					+ distanceX;

			int stopPointY = player1CardListHand1.get(player1CardListHand1.size() - 1)
					.getCoordinates().getY();
			card.getCoordinates().stopPointX = stopPointX;
			card.getCoordinates().stopPointY = stopPointY;
			int diff = stopPointX - stratPointX;
			int amplitude = (diff / 10);
			card.getSpeed().setX(amplitude);
			diff = stopPointY - stratPointY;
			amplitude = (diff / 10);
			card.getSpeed().setY(amplitude);
			player1CardListHand1.add(card);
			sumCardsPlayer1Hand1 = calculateScore(player1CardListHand1);
			cardList.remove(cardList.size() - 1);
			// A bust on hand 1 ends that hand at once and moves hits to hand 2. Its loss is
			// counted later by DealerThreadTwoHands or by the double-bust branch below.
			if(sumCardsPlayer1Hand1 > 21)
			{
				handActiveForSplit = 2;
				isHand1Busted = true;
			}
		}
		else{
			card.getCoordinates().setX(kupaX);
			card.getCoordinates().setY(kupaY);
			int stratPointX = kupaX;
			int stratPointY = kupaY;
			int stopPointX = player1CardListHand2.get(player1CardListHand2.size() - 1)
					.getCoordinates().getX()
					+ distanceX;

			int stopPointY = player1CardListHand2.get(player1CardListHand2.size() - 1)
					.getCoordinates().getY();
			card.getCoordinates().stopPointX = stopPointX;
			card.getCoordinates().stopPointY = stopPointY;
			int diff = stopPointX - stratPointX;
			int amplitude = (diff / 10);
			card.getSpeed().setX(amplitude);
			diff = stopPointY - stratPointY;
			amplitude = (diff / 10);
			card.getSpeed().setY(amplitude);
			player1CardListHand2.add(card);
			sumCardsPlayer1Hand2 = calculateScore(player1CardListHand2);
			cardList.remove(cardList.size() - 1);
			// A bust on hand 2 ends the player's turn. What follows depends on whether hand 1
			// still stands.
			if(sumCardsPlayer1Hand2 > 21){
				isHand2Busted = true;
				// With both hands busted, the dealer does not play and the loss is Bet per hand,
				// 2*Bet in all.
				if(isHand1Busted){
					winningCash = -Bet*2;
					isPlayWinOrLooseSound = true;
					GameCash += winningCash;
					s.updateCash(s.TotalCash+winningCash);
		            isBtnSplitVisible = false;
					isBtnHitVisible = false;
					isBtnDoubleVisible = false;
					isBtnStandVisible = false;
					isBtnContinueVisible = true;
					if(showDialogNewGame){
						showDialogNewGame = false;
						((Activity) getContext()).runOnUiThread(new Runnable() {

							@Override
							public void run() {
								gameCount++;
								DialogNewGame myDialog = new DialogNewGame(
										getContext(),"-----",gameCount,s.INTERSTITIAL_UNIT_ID);
								myDialog.setOnDismissListener(new OnDismissListener() {

									@Override
									public void onDismiss(DialogInterface dialog) {
										continueFunction();
										showDialogNewGame = true;
									}
								});
								myDialog.show();
								myDialog.getWindow().setBackgroundDrawableResource(
										R.color.translucent_black);
							}

						});
					}
				}else{
                   //activate dealer play
					showDealerHideCard = true;
					DealerThreadTwoHands();
				}
				
				}
			}
		}
		
	}
    
     
    
    /**
     * Starts a round if the bet is within the limits and covered by the table cash; otherwise it
     * posts a toast saying which check failed. On success it deals, switches the buttons from
     * betting to play, offers split on a pair, and settles a natural 21 at once.
     */
    private void DealFunctoin(){
    	
    	boolean isBetweenMinimalBetAndMaximalBet = false;
	    // Both limits are inclusive. For example, with a minimum of 100 and a maximum of 5000,
	    // bets of 100 and 5000 are accepted and 99 is not.
	    if(Bet <= s.maximalBet && Bet >= s.minimalBet)
	    	isBetweenMinimalBetAndMaximalBet = true;
	    boolean isHasEnoughCash = false;
	    // Only the single stake is checked against GameCash; a later double or split settles more
	    // than Bet without checking again.
	    if(Bet <= GameCash)
	    	isHasEnoughCash = true;
    	//--- if user have enough cash and bet between min and max ---
	    
	    if(isBetweenMinimalBetAndMaximalBet && isHasEnoughCash){
    		if ( !s.isMute ) 
    			_soundPool.play(_playbackFileDeal, 1, 1, 0, 0, 1);
          //------normal deal and initially game settings ---------
    	initialize();
		// Flags are reset after initialize has dealt. The new cards are not drawn until
		// isBtnDealVisible is cleared below, because onDraw skips the hands while it is true.
		isHand2Busted = false;
		isHand1Busted = false;
		isSplitPressed = false;
		isDoublePressed = false;
		isDealerBusted = false;
		isBtnClearVisible = false;
		isBtnDealVisible = false;
		ischip1000Visible = false;
		ischip100Visible = false;
		ischip1Visible = false;
		ischip25Visible = false;
		ischip10000Visible = false;
		ischip500Visible = false;
		ischip50Visible = false;
		// Split is offered when both cards have the same value, so any two of 10, J, Q and K count
		// as a pair because all carry 10.
		if(player1CardList.get(0).getCardNumber() == player1CardList.get(1).getCardNumber()){
		  isBtnSplitVisible = true;
		}	
		isBtnHitVisible = true;
		isBtnStandVisible = true;
		isBtnDoubleVisible = true;
	  // Only an ace and a 10-value card reach 21 with two cards; two aces count 11 + 1 = 12.
	  if(sumCardsPlayer1 == 21){
		isBlackJackP1 = true;
		isTxtBJVisible = true;
		isBtnSplitVisible = false;
		isBtnHitVisible = false;
		isBtnDoubleVisible = false;
		isBtnStandVisible = false;
		isBtnContinueVisible = true;
		// The dialog is posted before the payout below is applied. The posted Runnable runs later,
		// so the cash shown behind it already includes the payout.
		if(showDialogNewGame) {
			showDialogNewGame = false;
							((Activity) getContext()).runOnUiThread(new Runnable() {

								@Override
								public void run() {
									gameCount++;
									DialogNewGame myDialog = new DialogNewGame(
											getContext(),"-----",gameCount,s.INTERSTITIAL_UNIT_ID);
									myDialog.setOnDismissListener(new OnDismissListener() {

										@Override
										public void onDismiss(DialogInterface dialog) {
											continueFunction();
											showDialogNewGame = true;
										}
									});
									myDialog.show();
									myDialog.getWindow().setBackgroundDrawableResource(
											R.color.translucent_black);
								}

							});
			}
		// A natural pays one and a half times the bet, truncated to an int, so a bet of 25 pays
		// 37.
		winningCash = (int)(Bet*1.5);
		isPlayWinOrLooseSound = true;
		GameCash += winningCash;
		s.updateCash(s.TotalCash+winningCash);
		}
	  
	  //--------------------------------------------------------------------------------------------
    }else {//---- if user dont have enough cash or bet lower / uper min or max bet
    	// Cleared first so a stale message is never shown. Exactly one of the three texts fits,
    	// since this branch runs only when at least one check failed.
    	txtCashStatus = "";
    	if(!isBetweenMinimalBetAndMaximalBet && isHasEnoughCash)
    		txtCashStatus = "Bet must be between minimal and maximal bet!";
    	if(isBetweenMinimalBetAndMaximalBet && !isHasEnoughCash)
    		txtCashStatus = "You don't have enough money, please go to store!";
    	if(!isBetweenMinimalBetAndMaximalBet && !isHasEnoughCash)
    		txtCashStatus  = "You don't have enough money! \nBet must be between minimal and maximal bet!";
    	 // The toast is posted to the handler rather than shown directly, and reads txtCashStatus
    	 // when it runs.
    	 handler.post(new Runnable() {
  			
  			@Override
  			public void run() {
  				Toast toast = Toast.makeText(getContext(), txtCashStatus, Toast.LENGTH_LONG);
  				toast.setGravity(Gravity.CENTER,0,0);
  				toast.show();
  				
  			}
  		 });
	  
    }
    }
	/**
	 * Moves every card in the hands by its speed once per call and snaps it to its stop point once
	 * it has passed that point moving left. For example, a card at x 640 with speed -25 and stop
	 * 388 is at 390 after ten calls; the eleventh call reaches 365, which is below 388, so the
	 * card is set to (388, stopPointY) and both speeds become 0.
	 */
	public void updatePhysics() {

		for (Graphic graphic : player1CardList) {
			Coordinates coord = graphic. getCoordinates();
			Speed speed = graphic.getSpeed();
			coord.setX(coord.getX() + speed.getX());
			coord.setY(coord.getY() + speed.getY());
			// The stop test uses x alone, so a card finishes only after its x drops below
			// stopPointX, which holds while the target lies left of where the card started.
			if (coord.getX() < coord.stopPointX) {

				if (speed.getX() != 0){						
					coord.setX(coord.stopPointX);
					coord.setY(coord.stopPointY);
				}
				if (speed.getY() != 0) speed.setY(0);
				if (speed.getX() != 0) speed.setX(0);

			}
			;

		}
		// Split hands are animated with the same rule as the unsplit hand.
		for (Graphic graphic : player1CardListHand1) {
			Coordinates coord = graphic. getCoordinates();
			Speed speed = graphic.getSpeed();
			coord.setX(coord.getX() + speed.getX());
			coord.setY(coord.getY() + speed.getY());
			if (coord.getX() < coord.stopPointX) {

				if (speed.getX() != 0){						
					coord.setX(coord.stopPointX);
					coord.setY(coord.stopPointY);
				}
				if (speed.getY() != 0) speed.setY(0);
				if (speed.getX() != 0) speed.setX(0);

			}
			;

		}
		for (Graphic graphic : player1CardListHand2) {
			Coordinates coord = graphic. getCoordinates();
			Speed speed = graphic.getSpeed();
			coord.setX(coord.getX() + speed.getX());
			coord.setY(coord.getY() + speed.getY());
			if (coord.getX() < coord.stopPointX) {

				if (speed.getX() != 0){						
					coord.setX(coord.stopPointX);
					coord.setY(coord.stopPointY);
				}
				if (speed.getY() != 0) speed.setY(0);
				if (speed.getX() != 0) speed.setX(0);

			}
			;

		}
		// Dealer cards follow the same rule; the dealer threads give each new card its speed and
		// stop point before adding it here.
		for (Graphic graphic : DealerCardList) {
			Coordinates coord = graphic. getCoordinates();
			Speed speed = graphic.getSpeed();
			coord.setX(coord.getX() + speed.getX());
			coord.setY(coord.getY() + speed.getY());
			if (coord.getX() < coord.stopPointX) {

				if (speed.getX() != 0){						
					coord.setX(coord.stopPointX);
					coord.setY(coord.stopPointY);
				}
				if (speed.getY() !=0) speed.setY(0);
				if (speed.getX() != 0) speed.setX(0);

			}
			;

		}


	}
	
	/**
	 * Size changes are ignored; all layout was worked out once from the singleton's panel size
	 * when the view was built.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	
		
	}


	/**
	 * A Java Thread can run only once, so if the previous drawing thread has finished, a new
	 * CardThread is made before starting.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!_thread.isAlive()) {
			_thread = new CardThread(this);
		}
		_thread.setRunning(true);
		_thread.start();

		
	}


	/**
	 * Stops the drawing loop and waits for the thread to end, retrying join if interrupted, so
	 * this method returns only after the drawing thread has finished.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		_thread.setRunning(false);
		while (retry) {
			try {
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		Log.i("thread", "Thread terminated...");

	}

	/**
	 * Releases the sound pool when the view leaves the window; the sound ids loaded in the
	 * constructor belong to this pool.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		_soundPool.release();
	}
	
	
	/**
	 * Creates the 52-card deck in order. Values 2 to 10 come first, then jacks, queens and kings
	 * also worth 10, then aces stored as 11, which calculateScore treats as the ace marker. Each
	 * picName must name a drawable that fillBitmapCache has cached.
	 */
	private void fillCards(){
		addToCardList(2, "lev", "zz2l", 0, 0);
		addToCardList(2, "ale", "zz2a", 0, 0);
		addToCardList(2, "tiltan", "zz2t", 0, 0);
		addToCardList(2, "yaalom", "zz2y", 0, 0);
		addToCardList(3, "lev", "zz3l", 0, 0);
		addToCardList(3, "ale", "zz3a", 0, 0);
		addToCardList(3, "tiltan", "zz3t", 0, 0);
		addToCardList(3, "yaalom", "zz3y", 0, 0);
		addToCardList(4, "lev", "zz4l", 0, 0);
		addToCardList(4, "ale", "zz4a", 0, 0);
		addToCardList(4, "tiltan", "zz4t", 0, 0);
		addToCardList(4, "yaalom", "zz4y", 0, 0);
		addToCardList(5, "lev", "zz5l", 0, 0);
		addToCardList(5, "ale", "zz5a", 0, 0);
		addToCardList(5, "tiltan", "zz5t", 0, 0);
		addToCardList(5, "yaalom", "zz5y", 0, 0);
		addToCardList(6, "lev", "zz6l", 0, 0);
		addToCardList(6, "ale", "zz6a", 0, 0);
		addToCardList(6, "tiltan", "zz6t", 0, 0);
		addToCardList(6, "yaalom", "zz6y", 0, 0);
		addToCardList(7, "lev", "zz7l", 0, 0);
		addToCardList(7, "ale", "zz7a", 0, 0);
		addToCardList(7, "tiltan", "zz7t", 0, 0);
		addToCardList(7, "yaalom", "zz7y", 0, 0);
		addToCardList(8, "lev", "zz8l", 0, 0);
		addToCardList(8, "ale", "zz8a", 0, 0);
		addToCardList(8, "tiltan", "zz8t", 0, 0);
		addToCardList(8, "yaalom", "zz8y", 0, 0);
		addToCardList(9, "lev", "zz9l", 0, 0);
		addToCardList(9, "ale", "zz9a", 0, 0);
		addToCardList(9, "tiltan", "zz9t", 0, 0);
		addToCardList(9, "yaalom", "zz9y", 0, 0);
		addToCardList(10, "lev", "zz10l", 0, 0);
		addToCardList(10, "ale", "zz10a", 0, 0);
		addToCardList(10, "tiltan", "zz10t", 0, 0);
		addToCardList(10, "yaalom", "zz10y", 0, 0);
		addToCardList(10, "lev", "zzjl", 0, 0);
		addToCardList(10, "ale", "zzja", 0, 0);
		addToCardList(10, "tiltan", "zzjt", 0, 0);
		addToCardList(10, "yaalom", "zzjy", 0, 0);
		addToCardList(10, "lev", "zzql", 0, 0);
		addToCardList(10, "ale", "zzqa", 0, 0);
		addToCardList(10, "tiltan", "zzqt", 0, 0);
		addToCardList(10, "yaalom", "zzqy", 0, 0);
		addToCardList(10, "lev", "zzkl", 0, 0);
		addToCardList(10, "ale", "zzka", 0, 0);
		addToCardList(10, "tiltan", "zzkt", 0, 0);
		addToCardList(10, "yaalom", "zzky", 0, 0);
		// The aces come last with value 11. They are the only cards that calculateScore counts as
		// either 11 or 1.
		addToCardList(11, "lev", "zzal", 0, 0);
		addToCardList(11, "ale", "zzaa", 0, 0);
		addToCardList(11, "tiltan", "zzat", 0, 0);
		addToCardList(11, "yaalom", "zzay", 0, 0);
		
	}
	
	/**
	 * Builds two totals in one pass. result counts the first ace as 11 and any further ace as 1,
	 * while resultB counts every ace as 1; resultB is returned when result goes over 21. For
	 * example, A,6 gives 17, A,A gives 12, and A,6,9 gives a result of 26, so resultB, 16, is
	 * returned. An empty list gives 0.
	 */
	public int calculateScore(ArrayList<Graphic> cardList){
		int result = 0;
		boolean isFirstA = true;;
		int resultB = 0;
		for (Graphic item : cardList){
			// Values below 11 count at face value; only the value 11 that marks aces takes the
			// other branch.
			if(item.getCardNumber() < 11){
				result=result+item.getCardNumber();
				resultB = resultB+item.getCardNumber();
			}else{
				resultB++;
				if(isFirstA){
					result = result+11;
				    isFirstA = false;
				}
				else
					result++;
			}
		}
		// Falling back to resultB turns every ace into 1 at once, which is the lowest total the
		// hand can have.
		if(result > 21)
			result = resultB;
		return result;		
	}
	
	/**
	 * Resolves the card's picName to a drawable id and wraps the cached bitmap with the card's
	 * value and suit; coordinates start at 0.
	 */
	private void addToCardList(int Number,String shape,String picName,int x,int y){
	     
		int resID = getResources().getIdentifier(picName, "drawable", s.packageName);
	     Graphic card1 = new Graphic(_bitmapCache.get(resID), Number,
					shape, picName, x, y);
	     cardList.add(card1);
	}
	
	//  Shuffles the array
	private void shuffleArray(ArrayList<Graphic> myList) {
		// Fisher–Yates shuffle. For each index i from the end down to 1, it picks temp in 0..i and
		// swaps the two cards' contents (value, picName, position, shape and bitmap) instead of
		// their list slots, so each Graphic object stays in place. A list with fewer than two
		// cards is left unchanged.
		Random random = new Random();
		for (int i = myList.size() - 1; i > 0; i--) {
			int temp = random.nextInt(i+1);
			// A new Graphic holds a copy of the temp card's fields, because temp is overwritten
			// before i receives them.
			int resID = getResources().getIdentifier(myList.get(temp).getPicName(), "drawable", s.packageName);
			Graphic swap = new Graphic(_bitmapCache.get(resID), myList.get(temp).getCardNumber(), myList.get(temp).getShape(), myList.get(temp).getPicName(),
					                               myList.get(temp).getCoordinates().getX(), myList.get(temp).getCoordinates().getY());
			// Speed and stop points are not swapped; they stay with the Graphic object in its
			// slot.
			myList.get(temp).setCardNumber(myList.get(i).getCardNumber());
			myList.get(temp).setPicName(myList.get(i).getPicName());
			myList.get(temp).getCoordinates().setX(myList.get(i).getCoordinates().getX());
			myList.get(temp).getCoordinates().setY(myList.get(i).getCoordinates().getY());
			myList.get(temp).setShape(myList.get(i).getShape());
			resID = getResources().getIdentifier(myList.get(i).getPicName(), "drawable", s.packageName);
			myList.get(temp).setBitmap(_bitmapCache.get(resID));
			
			// When temp equals i, the card is copied onto itself and stays the same.
			myList.get(i).setCardNumber(swap.getCardNumber());
			myList.get(i).setPicName(swap.getPicName());
			myList.get(i).getCoordinates().setX(swap.getCoordinates().getX());
			myList.get(i).getCoordinates().setY(swap.getCoordinates().getY());
			myList.get(i).setShape(swap.getShape());
			myList.get(i).setBitmap(swap.getBitmap());
		}
	}//================Shufle array ==========================================================
    
	/**
	 * Decodes and scales every drawable the panel uses, once, with sizes as fractions of the
	 * panel. It also sets buttonHeight and buttonWidth, which fillButtons reads, so it has to run
	 * before fillButtons in the constructor.
	 */
	private void fillBitmapCache(){
		int txt_height = Singletone.screenHeightPanel*12/100;
		int txt_width = Singletone.screenWidthPanel*26/100;
		_bitmapCache.put(R.drawable.txt_bust, handleChangeSize(R.drawable.txt_bust, txt_height, txt_width)); 
    	_bitmapCache.put(R.drawable.txt_lose, handleChangeSize(R.drawable.txt_lose, txt_height, txt_width)); 
    	_bitmapCache.put(R.drawable.txt_win, handleChangeSize(R.drawable.txt_win, txt_height, txt_width)); 
    	_bitmapCache.put(R.drawable.txt_push, handleChangeSize(R.drawable.txt_push, txt_height, txt_width)); 
    	_bitmapCache.put(R.drawable.txt_bj, handleChangeSize(R.drawable.txt_bj, txt_height, txt_width)); 
    	
    	//----------- SOUNDS --------------------------
    	int buttonSoundHeight = Singletone.screenHeightPanel*9/100;
		int buttonSoundWidth = Singletone.screenWidthPanel*11/100;
		_bitmapCache.put(R.drawable.btn_sound_on, handleChangeSize(R.drawable.btn_sound_on, buttonSoundHeight, buttonSoundWidth));
    	_bitmapCache.put(R.drawable.btn_sound_off, handleChangeSize(R.drawable.btn_sound_off, buttonSoundHeight, buttonSoundWidth));
		//-------------------------------------------
		buttonHeight = Singletone.screenHeightPanel*11/100;
		buttonWidth = Singletone.screenWidthPanel*25/100;
		int labelWidth = Singletone.screenWidthPanel*80/100;
		int labelHeight = Singletone.screenHeightPanel*15/100;
		_bitmapCache.put(R.drawable.label_winning_amount, handleChangeSize(R.drawable.label_winning_amount, Singletone.screenHeightPanel*10/100, Singletone.screenWidthPanel*22/100)); 
		// The table background is scaled to the full panel so it can be drawn at (0, 0) on every
		// frame.
		_bitmapCache.put(R.drawable.wood, handleChangeSize(R.drawable.wood, Singletone.screenHeightPanel, Singletone.screenWidthPanel));
		_bitmapCache.put(R.drawable.label, handleChangeSize(R.drawable.label, labelHeight, labelWidth));
		_bitmapCache.put(R.drawable.label2, handleChangeSize(R.drawable.label2, Singletone.screenHeightPanel*9/100, Singletone.screenWidthPanel*10/100));
		_bitmapCache.put(R.drawable.label3, handleChangeSize(R.drawable.label3, labelHeight, labelWidth/2));
		_bitmapCache.put(R.drawable.arrow_yellow_left, handleChangeSize(R.drawable.arrow_yellow_left, Singletone.screenHeightPanel*10/100, Singletone.screenWidthPanel*18/100));
		_bitmapCache.put(R.drawable.arrow_yellow_right, handleChangeSize(R.drawable.arrow_yellow_right, Singletone.screenHeightPanel*10/100, Singletone.screenWidthPanel*18/100));
		_bitmapCache.put(R.drawable.arrow_up, handleChangeSize(R.drawable.arrow_up, Singletone.screenHeightPanel*10/100, Singletone.screenWidthPanel*10/100));
		_bitmapCache.put(R.drawable.btn_continue, handleChangeSize(R.drawable.btn_continue, buttonHeight, buttonWidth));
		_bitmapCache.put(R.drawable.btn_deal, handleChangeSize(R.drawable.btn_deal, buttonHeight, Singletone.screenWidthPanel*20/100));
		_bitmapCache.put(R.drawable.btn_clear, handleChangeSize(R.drawable.btn_clear, buttonHeight, Singletone.screenWidthPanel*20/100));
		int button2Width = Singletone.screenWidthPanel*22/100;
		_bitmapCache.put(R.drawable.btn_double, handleChangeSize(R.drawable.btn_double, buttonHeight, button2Width));
		_bitmapCache.put(R.drawable.btn_hit, handleChangeSize(R.drawable.btn_hit, buttonHeight, button2Width));
		_bitmapCache.put(R.drawable.btn_split, handleChangeSize(R.drawable.btn_split, buttonHeight, button2Width));
		_bitmapCache.put(R.drawable.btn_stand, handleChangeSize(R.drawable.btn_stand, buttonHeight, button2Width));
		
		int chipSlotWidth = Singletone.screenWidthPanel*15/100;
		int chipSlotHeight = Singletone.screenHeightPanel*15/100;
		
		int chipWidth = Singletone.screenWidthPanel*15/100;
		int chipHeight = Singletone.screenHeightPanel*8/100;
		_bitmapCache.put(R.drawable.gamechips1, handleChangeSize(R.drawable.gamechips1, chipHeight , chipWidth));
		_bitmapCache.put(R.drawable.gamechips25, handleChangeSize(R.drawable.gamechips25, chipHeight, chipWidth));
		_bitmapCache.put(R.drawable.gamechips100, handleChangeSize(R.drawable.gamechips100, chipHeight, chipWidth));
		_bitmapCache.put(R.drawable.gamechips1000, handleChangeSize(R.drawable.gamechips1000, chipHeight, chipWidth));
		_bitmapCache.put(R.drawable.gamechips10000, handleChangeSize(R.drawable.gamechips10000, chipHeight, chipWidth));
		_bitmapCache.put(R.drawable.gamechips50, handleChangeSize(R.drawable.gamechips50, chipHeight , chipWidth));
		_bitmapCache.put(R.drawable.gamechips500, handleChangeSize(R.drawable.gamechips500, chipHeight , chipWidth));
		int chipWidthPressed = Singletone.screenWidthPanel*15/100;
		int chipHeightPressed = Singletone.screenHeightPanel*8/100;
		_bitmapCache.put(R.drawable.gamechips1press, handleChangeSize(R.drawable.gamechips1press, chipHeightPressed , chipWidthPressed));
		_bitmapCache.put(R.drawable.gamechips25press, handleChangeSize(R.drawable.gamechips25press, chipHeightPressed, chipWidthPressed));
		_bitmapCache.put(R.drawable.gamechips100press, handleChangeSize(R.drawable.gamechips100press, chipHeightPressed, chipWidthPressed));
		_bitmapCache.put(R.drawable.gamechips1000press, handleChangeSize(R.drawable.gamechips1000press, chipHeightPressed, chipWidthPressed));
		_bitmapCache.put(R.drawable.gamechips10000press, handleChangeSize(R.drawable.gamechips10000press, chipHeightPressed, chipWidthPressed));
		_bitmapCache.put(R.drawable.gamechips50press, handleChangeSize(R.drawable.gamechips50press, chipHeightPressed , chipWidthPressed));
		_bitmapCache.put(R.drawable.gamechips500press, handleChangeSize(R.drawable.gamechips500press, chipHeightPressed , chipWidthPressed));
		// Card faces and the back share one size, 16% wide by 18% high; on an 800x480 panel that
		// is 128 by 86. Every spacing based on the blue back's width therefore matches the faces.
		int height = Singletone.screenHeightPanel*18/100;
		int width = Singletone.screenWidthPanel*16/100;
        _bitmapCache.put(R.drawable.zzbackblue, handleChangeSize(R.drawable.zzbackblue, height, width));
    	_bitmapCache.put(R.drawable.zzal, handleChangeSize(R.drawable.zzal, height, width));
    	_bitmapCache.put(R.drawable.zzaa, handleChangeSize(R.drawable.zzaa, height, width));
    	_bitmapCache.put(R.drawable.zzat, handleChangeSize(R.drawable.zzat, height, width));
    	_bitmapCache.put(R.drawable.zzay, handleChangeSize(R.drawable.zzay, height, width));
    	_bitmapCache.put(R.drawable.zz2l, handleChangeSize(R.drawable.zz2l, height, width));
    	_bitmapCache.put(R.drawable.zz2a, handleChangeSize(R.drawable.zz2a, height, width));
    	_bitmapCache.put(R.drawable.zz2t, handleChangeSize(R.drawable.zz2t, height, width));
    	_bitmapCache.put(R.drawable.zz2y, handleChangeSize(R.drawable.zz2y, height, width));
    	_bitmapCache.put(R.drawable.zz3l, handleChangeSize(R.drawable.zz3l, height, width));
    	_bitmapCache.put(R.drawable.zz3a, handleChangeSize(R.drawable.zz3a, height, width));
    	_bitmapCache.put(R.drawable.zz3t, handleChangeSize(R.drawable.zz3t, height, width));
    	_bitmapCache.put(R.drawable.zz3y, handleChangeSize(R.drawable.zz3y, height, width));
    	_bitmapCache.put(R.drawable.zz4l, handleChangeSize(R.drawable.zz4l, height, width));
    	_bitmapCache.put(R.drawable.zz4a, handleChangeSize(R.drawable.zz4a, height, width));
    	_bitmapCache.put(R.drawable.zz4t, handleChangeSize(R.drawable.zz4t, height, width));
    	_bitmapCache.put(R.drawable.zz4y, handleChangeSize(R.drawable.zz4y, height, width));
    	_bitmapCache.put(R.drawable.zz5l, handleChangeSize(R.drawable.zz5l, height, width));
    	_bitmapCache.put(R.drawable.zz5a, handleChangeSize(R.drawable.zz5a, height, width));
    	_bitmapCache.put(R.drawable.zz5t, handleChangeSize(R.drawable.zz5t, height, width));
    	_bitmapCache.put(R.drawable.zz5y, handleChangeSize(R.drawable.zz5y, height, width));
    	_bitmapCache.put(R.drawable.zz6l, handleChangeSize(R.drawable.zz6l, height, width));
    	_bitmapCache.put(R.drawable.zz6a, handleChangeSize(R.drawable.zz6a, height, width));
    	_bitmapCache.put(R.drawable.zz6t, handleChangeSize(R.drawable.zz6t, height, width));
    	_bitmapCache.put(R.drawable.zz6y, handleChangeSize(R.drawable.zz6y, height, width));
    	_bitmapCache.put(R.drawable.zz7l, handleChangeSize(R.drawable.zz7l, height, width));
    	_bitmapCache.put(R.drawable.zz7a, handleChangeSize(R.drawable.zz7a, height, width));
    	_bitmapCache.put(R.drawable.zz7t, handleChangeSize(R.drawable.zz7t, height, width));
    	_bitmapCache.put(R.drawable.zz7y, handleChangeSize(R.drawable.zz7y, height, width));
    	_bitmapCache.put(R.drawable.zz8l, handleChangeSize(R.drawable.zz8l, height, width));
    	_bitmapCache.put(R.drawable.zz8a, handleChangeSize(R.drawable.zz8a, height, width));
    	_bitmapCache.put(R.drawable.zz8t, handleChangeSize(R.drawable.zz8t, height, width));
    	_bitmapCache.put(R.drawable.zz8y, handleChangeSize(R.drawable.zz8y, height, width));
    	_bitmapCache.put(R.drawable.zz9l, handleChangeSize(R.drawable.zz9l, height, width));
    	_bitmapCache.put(R.drawable.zz9a, handleChangeSize(R.drawable.zz9a, height, width));
    	_bitmapCache.put(R.drawable.zz9t, handleChangeSize(R.drawable.zz9t, height, width));
    	_bitmapCache.put(R.drawable.zz9y, handleChangeSize(R.drawable.zz9y, height, width));
    	_bitmapCache.put(R.drawable.zz10l, handleChangeSize(R.drawable.zz10l, height, width));
    	_bitmapCache.put(R.drawable.zz10a, handleChangeSize(R.drawable.zz10a, height, width));
    	_bitmapCache.put(R.drawable.zz10t, handleChangeSize(R.drawable.zz10t, height, width));
    	_bitmapCache.put(R.drawable.zz10y, handleChangeSize(R.drawable.zz10y, height, width));
    	_bitmapCache.put(R.drawable.zzjl, handleChangeSize(R.drawable.zzjl, height, width));
    	_bitmapCache.put(R.drawable.zzja, handleChangeSize(R.drawable.zzja, height, width));
    	_bitmapCache.put(R.drawable.zzjt, handleChangeSize(R.drawable.zzjt, height, width));
    	_bitmapCache.put(R.drawable.zzjy, handleChangeSize(R.drawable.zzjy, height, width));
    	_bitmapCache.put(R.drawable.zzql, handleChangeSize(R.drawable.zzql, height, width));
    	_bitmapCache.put(R.drawable.zzqa, handleChangeSize(R.drawable.zzqa, height, width));
    	_bitmapCache.put(R.drawable.zzqt, handleChangeSize(R.drawable.zzqt, height, width));
    	_bitmapCache.put(R.drawable.zzqy, handleChangeSize(R.drawable.zzqy, height, width));
    	_bitmapCache.put(R.drawable.zzkl, handleChangeSize(R.drawable.zzkl, height, width));
    	_bitmapCache.put(R.drawable.zzka, handleChangeSize(R.drawable.zzka, height, width));
    	_bitmapCache.put(R.drawable.zzkt, handleChangeSize(R.drawable.zzkt, height, width));
    	_bitmapCache.put(R.drawable.zzky, handleChangeSize(R.drawable.zzky, height, width));
	}
	
	/**
	 * Decodes the resource at full size and then scales it. The decoded bitmap is used only as the
	 * source for the scaled copy.
	 */
	private Bitmap handleChangeSize(int resID, int height, int width) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resID);
		return getResizedBitmap(bitmap, height, width);
	}
	
	/**
	 * Scales the width and height by separate factors, so the aspect ratio is not kept. For
	 * example, a 500x700 source sized to 128x86 uses factors of 0.256 and about 0.123. Filtering
	 * is off, so no smoothing is applied.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, false);

		return resizedBitmap;
	}

	/**
	 * Despite the name, this scales exactly as getResizedBitmap does; no rotation is applied.
	 */
	public Bitmap getRotatedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, false);

		return resizedBitmap;
	}

	/**
	 * Returns the topmost player card under (x, y), checking from the last card drawn backward so
	 * that overlapping later cards win. Returns null when no card contains the point. Edges count
	 * as inside here, unlike the button test.
	 */
	private Graphic getGraphic(float x, float y) {
		for (int i = player1CardList.size() - 1; i >= 0; i--) {
			int width = player1CardList.get(i).getBitmap().getWidth();
			int height = player1CardList.get(i).getBitmap().getHeight();
			int firstXRangeStart = player1CardList.get(i).getCoordinates().getX();
			int firstXRangeEnd = firstXRangeStart + width;
			int firstYRangeStart = player1CardList.get(i).getCoordinates().getY();
			int firstYRangeEnd = firstYRangeStart + height;
			if (x >= firstXRangeStart && x <= firstXRangeEnd && y >= firstYRangeStart && y <= firstYRangeEnd) {
				return player1CardList.get(i);
			}
		}
		return null;
	}

	/**
	 * Treats both graphics as the size of first's bitmap. It reports overlap when either x edge of
	 * second lies within first's x range and either y edge lies within its y range, edges
	 * included. For example, 100x100 boxes at (0,0) and (90,50) overlap because 90 and 50 both
	 * fall within 0..100.
	 */
	private boolean checkCollision(Graphic first, Graphic second) {
		boolean retValue = false;
		int width = first.getBitmap().getWidth();
		int height = first.getBitmap().getHeight();
		int firstXRangeStart = first.getCoordinates().getX();
		int firstXRangeEnd = firstXRangeStart + width;
		int firstYRangeStart = first.getCoordinates().getY();
		int firstYRangeEnd = firstYRangeStart + height;
		int secondXRangeStart = second.getCoordinates().getX();
		int secondXRangeEnd = secondXRangeStart + width;
		int secondYRangeStart = second.getCoordinates().getY();
		int secondYRangeEnd = secondYRangeStart + height;

		if (((secondXRangeStart >= firstXRangeStart && secondXRangeStart <= firstXRangeEnd) || (secondXRangeEnd >= firstXRangeStart && secondXRangeEnd <= firstXRangeEnd))
				&& ((secondYRangeStart >= firstYRangeStart && secondYRangeStart <= firstYRangeEnd) || (secondYRangeEnd >= firstYRangeStart && secondYRangeEnd <= firstYRangeEnd))) {
			retValue = true;
		}
		return retValue;
	}
	
	/**
	 * Magnitude suffixes in order; each recursive step of coolFormat moves one place along this
	 * array.
	 */
	private static char[] suffixes = {'k', 'm', 'b', 't' }; 

	/**
	 * Shortens a number to thousands, millions and so on with a suffix. For example, 1500 gives
	 * "1.5k", 25000 gives "25k", 12500 gives "12k", and 2000000 gives "2m" after one recursion.
	 */
	private static String coolFormat(double n, int iteration) { 
	// Cutting to whole hundreds and dividing by 10.0 gives thousands with one decimal: 1550
	// becomes 15 and then 1.5, and 1599 also becomes 1.5.
	double d = ((long) n / 100) / 10.0; 
	// True when the single decimal is 0. For example, 25.0 gives 250 % 10 == 0, while 1.5 gives 5.
	boolean isRound = (d * 10) %10 == 0;//true if the decimal part is equal to 0 (then it's trimmed anyway) 
	// Below 1000 the suffix is applied; otherwise d is divided again on the next recursion. A
	// decimal is kept only when d is 9.99 or less and not whole, so 12.5 is cut to 12 while 1.5
	// stays.
	return (d < 1000? //this determines the class, i.e. 'k', 'm' etc 
	((d > 99.9 || isRound || (!isRound && d > 9.99)? //this decides whether to trim the decimals 
	(int) d * 10 / 10 : d + "" // (int) d * 10 / 10 drops the decimal 
	) + "" + suffixes[iteration])  
	:  
	coolFormat(d, iteration+1)); 
	}
	
}
