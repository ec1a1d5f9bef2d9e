package solmetia.packi.blackjackdl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void newProcess() {
		Singletone.instance = null;
	}

	/** Starts the manifest's launcher activity as the home screen does. */
	private Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class
				.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	private static List<String> texts(View view) {
		List<String> found = new ArrayList<String>();
		if (view instanceof TextView) {
			found.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	@Test
	public void freshInstallStoresAndShowsStartingCash() throws Exception {
		Activity menu = launch();

		assertTrue(menu instanceof MainActivity);
		assertEquals(1000000, menu.getSharedPreferences("Cash1", 0).getInt(
				"cashAvailable", -1));
		assertTrue(texts(menu.getWindow().getDecorView()).contains("$1000000"));
	}

	@Test
	public void savedCashIsShown() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("Cash1", 0)
				.edit().putInt("cashAvailable", 4321).commit();

		Activity menu = launch();

		assertEquals(4321, Singletone.getClientInstance().TotalCash);
		assertTrue(texts(menu.getWindow().getDecorView()).contains("$4321"));
	}
}
