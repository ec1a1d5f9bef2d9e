/*
 * Plays the rooms list and the card table the way a player does: it opens a room, taps the Panel's
 * drawn buttons with touch events, and waits for the round-end dialog, which arrives from work on
 * other threads. Random deals are pinned by overwriting card values after the deal (player,
 * dealer) or before cards are drawn (nextCards), with scores recomputed as the deal would. sitAt
 * stores the opened activity and panel in fields for later helpers and assertions. Cash is checked
 * in two places: the table's game cash and the saved total in preferences.
 */
package solmetia.packi.blackjackdl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmetia.packi.blackjackdl2.AppDriver.await;
import static solmetia.packi.blackjackdl2.AppDriver.buttons;
import static solmetia.packi.blackjackdl2.AppDriver.click;
import static solmetia.packi.blackjackdl2.AppDriver.idle;
import static solmetia.packi.blackjackdl2.AppDriver.launch;
import static solmetia.packi.blackjackdl2.AppDriver.next;
import static solmetia.packi.blackjackdl2.AppDriver.press;
import static solmetia.packi.blackjackdl2.AppDriver.savedCash;
import static solmetia.packi.blackjackdl2.AppDriver.texts;
import static solmetia.packi.blackjackdl2.AppDriver.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rooms list and the card table, reached from the main menu's Play. */
@RunWith(RobolectricTestRunner.class)
public class TableTest {

	/**
	 * Set by sitAt; tests read it afterwards for preferences, started intents and finishing
	 * checks.
	 */
	private GameActivity table;
	private Panel panel;

	private static RoomsActivity rooms() throws Exception {
		MainActivity menu = launch();
		buttons(menu).get(0).performClick(); // Play
		return next(menu, RoomsActivity.class);
	}

	private static List<TableRow> rows(RoomsActivity rooms) {
		List<TableRow> rows = views(rooms.getWindow().getDecorView(), TableRow.class);
		// A view of the list that drops the header row, so index 0 is the first room.
		return rows.subList(1, rows.size()); // the first is the header
	}

	/** Opens the table of the room in that row and waits out its delay. */
	private Panel sitAt(int row) throws Exception {
		RoomsActivity rooms = rooms();
		rows(rooms).get(row).performClick();
		table = next(rooms, GameActivity.class);
		// The table's layout stays hidden for a delay. Three seconds of fake looper time run the
		// posted step that shows it, so the panel is ready to use.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// The content frame's first child is the table layout, and the Panel is that layout's
		// first child.
		ViewGroup layout = (ViewGroup) ((ViewGroup) table.findViewById(android.R.id.content)).getChildAt(0);
		panel = (Panel) layout.getChildAt(0);
		return panel;
	}

	/** Touches the middle of the button that the panel laid out under that picture. */
	private static void tap(Panel panel, String picName) {
		for (Graphic button : panel.buttonList) {
			if (button.getPicName().equals(picName)) {
				// A button's coordinates are its bitmap's top-left corner, so adding half the
				// bitmap size touches its centre.
				float x = button.getCoordinates().getX() + button.getBitmap().getWidth() / 2;
				float y = button.getCoordinates().getY() + button.getBitmap().getHeight() / 2;
				long now = SystemClock.uptimeMillis();
				// A full press, down then up at the same point, so the panel receives a complete
				// touch.
				panel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				panel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
				idle();
				return;
			}
		}
		throw new AssertionError("no button " + picName);
	}

	private static List<String> drawnTexts(Panel panel) {
		// A 1-by-1 canvas is enough: only the shadow's record of the strings drawn matters, kept
		// in draw order.
		Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		panel.onDraw(canvas);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
		}
		return texts;
	}

	/** Gives the dealt cards these values, and the hand its score, as the deal does. */
	private static void player(Panel panel, int... numbers) {
		for (int i = 0; i < numbers.length; i++) {
			// Only cards already dealt are changed; passing more values than the hand holds makes
			// get throw.
			panel.player1CardList.get(i).setCardNumber(numbers[i]);
		}
		// Changing card numbers does not update the stored score, so it is recomputed here, and
		// Split is shown only when the first two values match. At least two values are needed.
		panel.sumCardsPlayer1 = panel.calculateScore(panel.player1CardList);
		panel.isBtnSplitVisible = numbers[0] == numbers[1];
	}

	private static void dealer(Panel panel, int... numbers) {
		for (int i = 0; i < numbers.length; i++) {
			panel.DealerCardList.get(i).setCardNumber(numbers[i]);
		}
		panel.sumCardsDealer = panel.calculateScore(panel.DealerCardList);
	}

	/** Gives the next cards of the deck these values, in the order they are drawn. */
	private static void nextCards(Panel panel, int... numbers) throws Exception {
		// The deck field is private, so it is read by reflection.
		Field field = Panel.class.getDeclaredField("cardList");
		field.setAccessible(true);
		@SuppressWarnings("unchecked")
		List<Graphic> deck = (List<Graphic>) field.get(panel);
		for (int i = 0; i < numbers.length; i++) {
			// Values are written from the end of the list backwards, the order this helper's doc
			// gives as the draw order: numbers[0] goes to the last element.
			deck.get(deck.size() - 1 - i).setCardNumber(numbers[i]);
		}
	}

	private static void deal(Panel panel, String chip) {
		tap(panel, chip);
		tap(panel, "btn_deal");
		assertEquals(2, panel.player1CardList.size());
	}

	/** Waits for the round-end dialog that the panel shows. */
	private static Dialog roundEnd() throws InterruptedException {
		// Both the type and the showing state are required, so a dismissed round-end dialog from
		// an earlier round does not count as the next one.
		await(() -> ShadowDialog.getLatestDialog() instanceof DialogNewGame
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	private static void save(int cash) {
		RuntimeEnvironment.getApplication().getSharedPreferences("Cash1", 0).edit()
				.putInt("cashAvailable", cash).commit();
	}

	/**
	 * Sits at the first room (game cash 1000) with that much saved and deals on that chip; a
	 * deal that happens to be a blackjack ends its round at once, so then it starts over.
	 */
	private Panel dealt(int saved, String chip) throws Exception {
		save(saved);
		Panel panel = sitAt(0);
		deal(panel, chip);
		// After a blackjack, the helper dismisses the dialog and sits down again. save runs again
		// on every retry, so the blackjack's payout never reaches the saved cash the test expects.
		if (panel.isBlackJackP1) {
			click(roundEnd(), "OK");
			return dealt(saved, chip);
		}
		return panel;
	}

	@Test
	public void roomsShowTheirLimitsAndAnAffordableOneOpensTheTable() throws Exception {
		RoomsActivity rooms = rooms();
		List<TableRow> rows = rows(rooms);

		// Seven rooms below the header. Each row is an empty cell, then buy-in, minimal bet and
		// maximal bet.
		assertEquals(7, rows.size());
		assertEquals(Arrays.asList("    ", "$1k", "$10", "$5000"), texts(rows.get(0)));
		assertEquals(Arrays.asList("    ", "$30k", "$10k", "$100k"), texts(rows.get(3)));
		assertEquals(Arrays.asList("    ", "$2m", "$500k", "$50m"), texts(rows.get(6)));

		// Row 2 costs 10000, well within the starting 1000000, so it opens, and its limits are
		// copied into Singletone first.
		rows.get(2).performClick();
		Singletone s = Singletone.getClientInstance();
		assertEquals(10000, s.buyIn);
		assertEquals(500, s.minimalBet);
		assertEquals(50000, s.maximalBet);
		next(rooms, GameActivity.class);
	}

	@Test
	public void aRoomBeyondTheCashOffersGetChipsOrCancel() throws Exception {
		RoomsActivity rooms = rooms(); // 1000000 cash, the last room asks 2000000
		View last = rows(rooms).get(6);

		last.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You don't have enough cash for this room!",
				shadowOf(dialog).getMessage().toString());
		// Cancel starts nothing.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(rooms).getNextStartedActivity());

		last.performClick();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		next(rooms, GetChipsActivity.class);
	}

	@Test
	public void theTableShowsCashBetAndLimitsAfterItsDelay() throws Exception {
		RoomsActivity rooms = rooms();
		rows(rooms).get(0).performClick();
		GameActivity game = next(rooms, GameActivity.class);
		View layout = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);

		// The layout is gone until the delay has run.
		assertEquals(View.GONE, layout.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.VISIBLE, layout.getVisibility());
		// Text in draw order: game cash, which equals the first room's 1000 buy-in, then the empty
		// bet and the room's limits.
		assertEquals(Arrays.asList("Cash: $1000", "Bet: $0", "Minimal Bet: $10", "Maximal Bet: $5k"),
				drawnTexts((Panel) ((ViewGroup) layout).getChildAt(0)));
	}

	@Test
	public void chipsAddToTheBetClearEmptiesItAndSoundSwitchesMute() throws Exception {
		Panel panel = sitAt(0);

		int bet = 0;
		String[] chips = { "gamechips1", "gamechips25", "gamechips100", "gamechips500",
				"gamechips1000", "gamechips10000", "gamechips50" };
		int[] amounts = { 1, 25, 100, 500, 1000, 10000, 50 };
		// Chip taps only add up, giving totals of 1, 26, 126, 626, 1626, 11626 and 11676. Limits
		// are checked only at the deal, so the bet may exceed the 1000 game cash here.
		for (int i = 0; i < chips.length; i++) {
			tap(panel, chips[i]);
			bet += amounts[i];
			assertEquals(chips[i], bet, panel.Bet);
		}
		tap(panel, "btn_clear");
		assertEquals(0, panel.Bet);

		// Tapping the sound-on picture mutes and saves that choice; the sound-off picture then
		// undoes both.
		tap(panel, "btn_sound_on");
		assertTrue(Singletone.getClientInstance().isMute);
		assertTrue(table.getSharedPreferences("IsMute1", 0).getBoolean("IsMute", false));
		tap(panel, "btn_sound_off");
		assertFalse(Singletone.getClientInstance().isMute);
		assertFalse(table.getSharedPreferences("IsMute1", 0).getBoolean("IsMute", true));
	}

	@Test
	public void aBetWithinTheRulesDealsTwoCardsEach() throws Exception {
		Panel panel = sitAt(0);

		deal(panel, "gamechips100");

		assertEquals(2, panel.DealerCardList.size());
		// Once cards are dealt, Deal is hidden until the round ends.
		assertFalse(panel.isBtnDealVisible);
	}

	@Test
	public void theDealRefusesABetOutsideEachRuleAndSaysWhich() throws Exception {
		Panel panel = sitAt(0); // game cash 1000, bets 10 to 5000

		// Each case breaks one rule: below the minimum, more than the game cash, and both more
		// than the cash and above the maximum, where the two messages are joined.
		String[][] cases = {
				{ "gamechips1", "Bet must be between minimal and maximal bet!" },
				{ "gamechips1000", "You don't have enough money, please go to store!" },
				{ "gamechips10000",
						"You don't have enough money! \nBet must be between minimal and maximal bet!" } };
		for (String[] refused : cases) {
			tap(panel, refused[0]);
			tap(panel, "btn_deal");
			assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
			// A refused deal leaves Deal showing and deals no cards.
			assertTrue(panel.isBtnDealVisible);
			assertEquals(0, panel.player1CardList.size());
		}
	}

	@Test
	public void hittingPastTwentyOneBustsAndLosesTheBet() throws Exception {
		Panel panel = dealt(1000000, "gamechips100");
		// Starting from 20, the loop hits until the panel hides Hit, here by a bust. The 100 bet
		// is lost: 1000 - 100 = 900 at the table and 1000000 - 100 = 999900 saved.
		player(panel, 10, 10);

		while (panel.isBtnHitVisible) {
			tap(panel, "btn_hit");
		}

		assertTrue(panel.player1CardList.size() > 2);
		assertTrue(panel.sumCardsPlayer1 > 21);
		assertEquals(900, panel.GameCash);
		assertEquals(999900, savedCash());
		roundEnd();
	}

	@Test
	public void standingPaysAWinTakesALossAndKeepsAPushThenOkDealsAgain() throws Exception {
		// Each row is the player's total, the dealer's total and the expected game cash: win 1100,
		// loss 900, push 1000.
		int[][] rounds = { { 20, 17, 1100 }, { 17, 20, 900 }, { 19, 19, 1000 } };
		for (int[] round : rounds) {
			Panel panel = dealt(1000000, "gamechips100");
			player(panel, 10, round[0] - 10);
			dealer(panel, 10, round[1] - 10);
			tap(panel, "btn_stand");
			click(roundEnd(), "OK");
			assertEquals(round[2], panel.GameCash);
			// Saved cash is 999000 plus game cash: the 1000 buy-in sits at the table and the rest
			// stays outside.
			assertEquals(999000 + round[2], savedCash());
			assertTrue(panel.isBtnDealVisible);
		}
	}

	@Test
	public void theDealerDrawsToSeventeenOnItsOwnThread() throws Exception {
		Panel panel = dealt(1000000, "gamechips100");
		player(panel, 10, 8);
		// 12 must draw. The drawn cards are random, so the test checks only that the dealer
		// reaches 17 and that both cash figures moved by the panel's own winningCash.
		dealer(panel, 10, 2);

		tap(panel, "btn_stand");
		roundEnd();

		assertTrue(panel.DealerCardList.size() > 2);
		assertTrue(panel.sumCardsDealer >= 17);
		assertEquals(1000 + panel.winningCash, panel.GameCash);
		assertEquals(1000000 + panel.winningCash, savedCash());
	}

	@Test
	public void aDoubleTakesOneCardAndTheRoundEndsOnceTheDealerHasPlayed() throws Exception {
		Panel panel = dealt(1000000, "gamechips100");
		player(panel, 5, 6); // 11 cannot bust on one more card
		dealer(panel, 10, 6); // 16 must draw
		nextCards(panel, 10, 11); // the double's card: 21; the dealer's: an ace, 17

		tap(panel, "btn_double");
		Dialog end = roundEnd();
		assertEquals(3, panel.player1CardList.size());
		assertEquals(3, panel.DealerCardList.size()); // the dialog waits for the dealer's card
		click(end, "OK"); // at once, as a player may

		// The doubled bet of 200 wins: 1000 + 200 at the table and 1000000 + 200 saved.
		assertEquals(1200, panel.GameCash);
		assertEquals(1000200, savedCash());
		// Waits past any delayed dealer step, to show that no second dialog appears and no second
		// payout is made.
		Thread.sleep(1500);
		idle();
		assertEquals(end, ShadowDialog.getLatestDialog()); // no second round-end dialog
		assertEquals(1200, panel.GameCash);
	}

	@Test
	public void aSplitPlaysTwoHandsAndStandMovesToTheSecond() throws Exception {
		Panel panel = dealt(1000000, "gamechips100");
		player(panel, 10, 10);
		dealer(panel, 10, 7);

		tap(panel, "btn_split");
		// The pair is split into two one-card hands, with hand 1 played first.
		assertEquals(1, panel.player1CardListHand1.size());
		assertEquals(1, panel.player1CardListHand2.size());
		assertEquals(1, panel.handActiveForSplit);
		tap(panel, "btn_stand");
		// Stand on hand 1 moves play to hand 2 instead of ending the round.
		assertEquals(2, panel.handActiveForSplit);
		tap(panel, "btn_stand");
		Dialog end = roundEnd();

		assertEquals(-200, panel.winningCash); // two hands of 10 under the dealer's 17
		assertEquals(800, panel.GameCash);
		assertEquals(999800, savedCash());
		click(end, "OK");

		// a busted hand loses its bet though the dealer busts after it
		panel = dealt(1000000, "gamechips100");
		player(panel, 10, 10);
		dealer(panel, 10, 6);
		nextCards(panel, 10, 10, 10); // hand 1 hits to 30, the dealer draws to 26
		tap(panel, "btn_split");
		tap(panel, "btn_hit");
		tap(panel, "btn_hit");
		// Hand 1 busts at 30, so play moves to hand 2 without a stand.
		assertEquals(2, panel.handActiveForSplit);
		tap(panel, "btn_stand");
		click(roundEnd(), "OK");
		assertTrue(panel.isDealerBusted);
		// Hand 1 loses 100 and hand 2, at 10, beats the busted dealer for 100, so both totals end
		// unchanged.
		assertEquals(1000, panel.GameCash);
		assertEquals(1000000, savedCash());

		// two busted hands lose both bets
		panel = dealt(1000000, "gamechips100");
		player(panel, 10, 10);
		nextCards(panel, 10, 10, 10, 10);
		tap(panel, "btn_split");
		// Two hits bust each hand at 30. The round then ends without a stand.
		for (int i = 0; i < 4; i++) {
			tap(panel, "btn_hit");
		}
		roundEnd();
		assertEquals(800, panel.GameCash);
		assertEquals(999800, savedCash());
	}

	@Test
	public void aBlackjackIsPaidAtOnceAndEndsTheRound() throws Exception {
		Panel panel = sitAt(0);
		tap(panel, "gamechips100");
		int cash = panel.GameCash;
		int saved = savedCash();
		tap(panel, "btn_deal");
		// Each non-blackjack round is forced to a quick win of 20 against 17. The baselines are
		// re-read after every round, so only the blackjack's payout is measured.
		while (!panel.isBlackJackP1) { // plays on until a deal brings one
			player(panel, 10, 10);
			dealer(panel, 10, 7);
			tap(panel, "btn_stand");
			click(roundEnd(), "OK");
			cash = panel.GameCash;
			saved = savedCash();
			tap(panel, "btn_deal");
		}

		assertEquals(21, panel.sumCardsPlayer1);
		assertFalse(panel.isBtnHitVisible);
		// 100 bet * 3 / 2 = 150.
		assertEquals(cash + 150, panel.GameCash); // pays 3 to 2
		assertEquals(saved + 150, savedCash());
		roundEnd();
	}

	@Test
	public void rateUsOpensTheStorePageAndStartsTheNextRound() throws Exception {
		Panel panel = dealt(1000000, "gamechips100");
		player(panel, 10, 10);
		dealer(panel, 10, 7);
		tap(panel, "btn_stand");

		click(roundEnd(), "RATE US !!!");

		Intent store = shadowOf(table).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=solmetia.packi.blackjackdl2", store.getDataString());
		// Leaving for the store page still ends the round, and Deal is offered again.
		assertTrue(panel.isBtnDealVisible);

		panel = dealt(1000000, "gamechips100");
		// From here a start with no matching app throws, as on a device without a store app. The
		// table must still return to Deal.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no store app
		player(panel, 10, 10);
		dealer(panel, 10, 7);
		tap(panel, "btn_stand");
		click(roundEnd(), "RATE US !!!");
		assertTrue(panel.isBtnDealVisible);
	}

	/** Loses the whole game cash of the first room in one hand and ends the round. */
	private AlertDialog broke(int saved) throws Exception {
		// A 1000 bet, 16 against 20, loses the whole game cash and leaves 0.
		Panel panel = dealt(saved, "gamechips1000");
		player(panel, 10, 6);
		dealer(panel, 10, 10);
		tap(panel, "btn_stand");
		click(roundEnd(), "OK");
		assertEquals(0, panel.GameCash);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You dont have enough money to continue!", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void outOfMoneyRenewsTheBuyInWhenTheCashCoversIt() throws Exception {
		// After the loss 999000 remains, which covers the 1000 buy-in, so the positive button
		// renews it.
		AlertDialog dialog = broke(1000000);

		assertEquals("Renew BuyIn", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1000, panel.GameCash);
		assertFalse(table.isFinishing());
	}

	@Test
	public void outOfMoneyOffersGetChipsWhenTheCashDoesNotCoverTheBuyIn() throws Exception {
		// After the loss only 500 remains, less than the 1000 buy-in, so the positive button leads
		// to the shop and the table closes.
		AlertDialog dialog = broke(1500);

		assertEquals("Get Chips", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		next(table, GetChipsActivity.class);
		assertTrue(table.isFinishing());
	}

	@Test
	public void outOfMoneyLeaveTableClosesIt() throws Exception {
		AlertDialog dialog = broke(1000000);

		assertEquals("Leave table", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(table.isFinishing());
	}

	private static boolean drawing() {
		// getAllStackTraces lists the live threads; a drawing thread is recognised by its
		// CardThread type.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof CardThread && thread.isAlive()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void theDrawingThreadRunsWhileTheSurfaceExists() throws Exception {
		Panel panel = sitAt(0);
		SurfaceHolder holder = panel.getHolder();
		assertFalse(drawing());

		// Robolectric has no real surface, so the registered callbacks are called by hand. The
		// check after surfaceDestroyed passes only if the thread has ended by the time that
		// callback returns.
		for (SurfaceHolder.Callback callback : shadowOf(panel).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		assertTrue(drawing());
		for (SurfaceHolder.Callback callback : shadowOf(panel).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		assertFalse(drawing());
	}

	@Test
	public void backAsksBeforeLeavingTheTable() throws Exception {
		sitAt(0);

		table.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure do you want to exit?", shadowOf(dialog).getMessage().toString());
		// No stays at the table; Yes below closes it.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(table.isFinishing());

		table.onBackPressed();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(table.isFinishing());
	}

	@Test
	public void aHandCountsOneAceAsElevenUnlessThatBustsIt() throws Exception {
		Panel panel = sitAt(0);
		// Each row lists card numbers and then the expected score, with 11 as the ace. 11 + 10 =
		// 21. Two aces give 11 + 1 = 12. 11, 5 and 10 would be 26, so the ace counts 1: 1 + 5 + 10
		// = 16.
		int[][] hands = { { 11, 10, 21 }, { 11, 11, 12 }, { 11, 5, 10, 16 } };
		for (int[] hand : hands) {
			ArrayList<Graphic> cards = new ArrayList<Graphic>();
			for (int i = 0; i < hand.length - 1; i++) {
				cards.add(new Graphic(null, hand[i], "lev", "", 0, 0));
			}
			assertEquals(Arrays.toString(hand), hand[hand.length - 1], panel.calculateScore(cards));
		}
	}
}
