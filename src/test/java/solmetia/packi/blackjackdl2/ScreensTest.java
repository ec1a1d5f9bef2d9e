/*
 * Covers the screens next to the table: the chip shop's eight packs and what a purchase credits,
 * the name dialog, the feedback e-mail screen, and the comparators that order rooms. In these
 * tests a shop click credits chips only after IabHelper.approveNextPurchase; otherwise only the
 * SKU is recorded. Rooms are built directly, so each comparator is checked on known blinds,
 * buy-ins and player counts.
 */
package solmetia.packi.blackjackdl2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solmetia.packi.blackjackdl2.AppDriver.buttons;
import static solmetia.packi.blackjackdl2.AppDriver.launch;
import static solmetia.packi.blackjackdl2.AppDriver.next;
import static solmetia.packi.blackjackdl2.AppDriver.savedCash;
import static solmetia.packi.blackjackdl2.AppDriver.views;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.android.trivialdrivesample.util.IabHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The chip shop, the name dialog, the e-mail screen and the room sorting. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static GetChipsActivity shop() throws Exception {
		MainActivity menu = launch();
		// Index 1 is Get Chips in the menu's layout order.
		buttons(menu).get(1).performClick(); // Get Chips
		return next(menu, GetChipsActivity.class);
	}

	@Test
	public void theShopShowsEightPacksWithPictureAndDescription() throws Exception {
		GetChipsActivity shop = shop();
		List<String> descriptions = new ArrayList<String>();
		for (Button pack : buttons(shop)) {
			descriptions.add(pack.getText().toString());
		}
		List<ImageView> pictures = views(shop.getWindow().getDecorView(), ImageView.class);

		// Button texts in layout order, largest pack first. The purchase test relies on this order
		// to pair each button index with its SKU and chip count.
		assertEquals(Arrays.asList("Get 300K for BlackJack", "Get 150K for BlackJack",
				"Get 75K for BlackJack", "Get 30K for BlackJack", "Get 13K for BlackJack",
				"Get 6K for BlackJack", "Get 3K for BlackJack", "Get 1K for BlackJack"), descriptions);
		assertEquals(8, pictures.size());
		for (ImageView picture : pictures) {
			assertNotNull(picture.getDrawable());
		}
	}

	@Test
	public void anUnpaidPurchaseCreditsNothing() throws Exception {
		GetChipsActivity shop = shop();

		// No approval was given, so the SKU is still recorded while both in-memory and saved cash
		// stay at the fresh-install 1000000.
		buttons(shop).get(0).performClick();

		assertEquals("chips50", shop.mySKU);
		assertEquals(1000000, Singletone.getClientInstance().TotalCash);
		assertEquals(1000000, savedCash());
	}

	@Test
	public void aPaidPurchaseAddsItsPacksChipsAndSavesThem() throws Exception {
		GetChipsActivity shop = shop();
		String[] skus = { "chips50", "chips30", "chips20", "chips10", "chips5", "chips3", "chips2", "chips1" };
		int[] chips = { 300000, 150000, 75000, 30000, 13000, 6000, 3000, 1000 };
		// Fresh-install cash. Each paid pack adds to a running total; after the first two it is
		// 1000000 + 300000 + 150000 = 1450000.
		int cash = 1000000;

		for (int i = 0; i < chips.length; i++) {
			// One approval covers one purchase, so it is renewed before every click.
			IabHelper.approveNextPurchase();
			buttons(shop).get(i).performClick();
			cash += chips[i];
			assertEquals(skus[i], shop.mySKU);
			// The SKU is the assertion message, so a failure names the pack.
			assertEquals(skus[i], cash, Singletone.getClientInstance().TotalCash);
			assertEquals(skus[i], cash, savedCash());
		}
	}

	private static EnterNameDialogActivity typeName(String name) throws Exception {
		MainActivity menu = launch();
		// The name screen is built directly rather than from the menu; launch only provides a
		// cleared and loaded Singletone and a context for the intent.
		EnterNameDialogActivity screen = Robolectric.buildActivity(EnterNameDialogActivity.class,
				new Intent(menu, EnterNameDialogActivity.class)).setup().get();
		// The screen opens its dialog during setup, so the latest dialog is that one.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Enter your Name ", shadowOf(dialog).getTitle().toString());
		((EditText) dialog.findViewById(R.id.name_box)).setText(name);
		dialog.findViewById(R.id.button01).performClick();
		assertTrue(screen.isFinishing());
		return screen;
	}

	@Test
	public void okSavesTheTypedNameAndClosesTheScreen() throws Exception {
		EnterNameDialogActivity screen = typeName("Dana");

		assertEquals("Dana", Singletone.getClientInstance().UserName);
		assertEquals("Dana", screen.getSharedPreferences("Name1", 0).getString("UserName", null));
	}

	@Test
	public void anEmptyNameIsSavedAsTyped() throws Exception {
		// An empty field is neither refused nor replaced: the empty string is stored both in
		// memory and in preferences.
		EnterNameDialogActivity screen = typeName("");

		assertEquals("", Singletone.getClientInstance().UserName);
		assertEquals("", screen.getSharedPreferences("Name1", 0).getString("UserName", null));
	}

	@Test
	public void sendHandsTheTypedMailOnInOneIntent() throws Exception {
		Email email = Robolectric.buildActivity(Email.class).setup().get();
		((EditText) email.findViewById(R.id.editTextTo)).setText("dev@example.com");
		((EditText) email.findViewById(R.id.editTextSubject)).setText("Tables");
		((EditText) email.findViewById(R.id.editTextMessage)).setText("More rooms, please");

		email.findViewById(R.id.buttonSend).performClick();

		// The started intent is the chooser, and the mail intent travels inside it as
		// EXTRA_INTENT.
		Intent chooser = shadowOf(email).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "dev@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Tables", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("More rooms, please", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	private static RoomBO room(int players, String blinds, String buyIn) {
		// The player count is passed to both of the first two arguments and also names the room,
		// so a list of counts shows the room order.
		return new RoomBO(players, players, 9, Arrays.asList("room" + players, blinds, buyIn));
	}

	private static List<Integer> players(List<RoomBO> rooms) {
		List<Integer> players = new ArrayList<Integer>();
		for (RoomBO room : rooms) {
			players.add(room.getCurrentPlayers());
		}
		return players;
	}

	@Test
	public void roomsSortByBlindsByBuyInAndByPlayers() {
		List<RoomBO> rooms = new ArrayList<RoomBO>(Arrays.asList(room(2, "100", "5000"),
				room(5, "25", "20000"), room(1, "500", "1000")));

		// Blinds are strings here. The expected 5, 2, 1 (blinds 25, 100, 500) shows they are
		// compared as numbers, since text order would put 100 before 25.
		Collections.sort(rooms, new LobbyBlindsComparator());
		assertEquals(Arrays.asList(5, 2, 1), players(rooms));
		Collections.sort(rooms, new LobbyBuyInComparator());
		assertEquals(Arrays.asList(1, 2, 5), players(rooms));
		Collections.sort(rooms, new LobbyCurrentPlayersComparator());
		assertEquals(Arrays.asList(5, 2, 1), players(rooms));
		Collections.sort(rooms, new RoomBO()::compare);
		assertEquals(Arrays.asList(1, 2, 5), players(rooms));
	}
}
