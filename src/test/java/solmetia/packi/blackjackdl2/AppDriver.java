/*
 * Starts the app through its launcher intent, follows each activity start that a screen asks for,
 * finds views by walking the view tree, and clicks buttons. After every click it flushes the main
 * looper, so posted work has run before the test checks results. launch clears the shared
 * Singletone so every test begins like a new process. await polls a condition while idling the
 * looper, for results that other threads post back.
 */
package solmetia.packi.blackjackdl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app the way Android and a player do: launcher intent, clicks, started intents. */
final class AppDriver {

	private AppDriver() {
	}

	/** A new process: no Singletone yet. Starts the manifest's launcher activity. */
	static MainActivity launch() throws Exception {
		// Clearing the static instance is what makes this a cold start; without it, cash, name or
		// mute from an earlier test would carry over.
		Singletone.instance = null;
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName());
		// The class is resolved from the manifest's launcher rather than named directly, so the
		// cast below fails if the manifest starts anything other than MainActivity.
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		return (MainActivity) Robolectric.buildActivity(
				launcher.asSubclass(Activity.class), intent).setup().get();
	}

	/** Starts the activity that {@code from} asked for, checking that it is {@code expected}. */
	static <T extends Activity> T next(Activity from, Class<T> expected) {
		// The shadow hands out each recorded start once. If nothing was started, the intent is
		// null and getComponent throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/**
	 * Pre-order and depth-first: a group comes before its children, and children come in index
	 * order. The tests pick buttons and rows by position in this list, so it must follow layout
	 * order.
	 */
	static <T extends View> List<T> views(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(views(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}

	static List<String> texts(View root) {
		List<String> found = new ArrayList<String>();
		for (TextView view : views(root, TextView.class)) {
			found.add(view.getText().toString());
		}
		return found;
	}

	static List<Button> buttons(Activity activity) {
		return views(activity.getWindow().getDecorView(), Button.class);
	}

	static void click(Dialog dialog, String buttonText) {
		for (Button button : views(dialog.getWindow().getDecorView(), Button.class)) {
			if (button.getText().toString().equals(buttonText)) {
				button.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no button " + buttonText);
	}

	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idle();
	}

	static int savedCash() {
		// Reads the same preferences file and key the app saves cash under; -1 means nothing has
		// been saved yet.
		return RuntimeEnvironment.getApplication().getSharedPreferences("Cash1", 0)
				.getInt("cashAvailable", -1);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until {@code done}, for work that other threads post to it. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// The deadline is 15 seconds of real time. The looper is idled once before the first check
		// so that work already queued counts.
		long end = System.currentTimeMillis() + 15000;
		idle();
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			idle();
		}
	}
}
