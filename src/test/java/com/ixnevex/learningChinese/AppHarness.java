/*
 * Gives each test the start of a fresh process. Before every test, the static state in SharedClass
 * and BillingService is reset, and the Market bind intent is routed to a new MarketBillingService.
 * Tests then launch the app from its launcher intent, follow started activities with next, and
 * poll with waitFor wherever the app works on its own threads. The view helpers read menu rows and
 * visible phrase rows from the app's real layouts.
 */
package com.ixnevex.learningChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as Android would: a new process for each test, the stand-in
 * Market bound as the device's Market, activities started from the intents the app sends.
 */
public abstract class AppHarness
{
	protected Application app;
	protected MarketBillingService market;

	/**
	 * Tests also call this mid-test to start over as a killed process would; static fields
	 * otherwise keep their values, so each one is reset by hand.
	 */
	@Before
	public void newProcess()
	{
		app = RuntimeEnvironment.getApplication();
		SharedClass.scenario_list = null;
		SharedClass.scenario_adapter = null;
		SharedClass.biller = null;
		SharedClass.opened_term = null;
		SharedClass.search_scenario = "";
		SharedClass.search_fav = false;
		SharedClass.support_billing = false;
		SharedClass.purchaseresult_timeHandler = null;
		// A connection left over from an earlier test would otherwise let runRequest send without
		// binding.
		BillingService.mService = null;
		market = new MarketBillingService(app);
		// From here on, every bindService with the Market intent connects to market.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(marketIntent(),
				new ComponentName("com.android.vending", "MarketBillingService"), market);
	}

	protected static Intent marketIntent()
	{
		// The action and package must match what BillingService binds with, or the routing in
		// newProcess does not apply.
		return new Intent("com.android.vending.billing.MarketBillingService.BIND").setPackage("com.android.vending");
	}

	protected static void idle()
	{
		// Runs every task queued on the main looper so far.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds, while the app's threads work. */
	protected static void waitFor(String what, BooleanSupplier condition)
	{
		// Gives up after ten seconds, idling the looper before each check so that work posted from
		// background threads gets to run.
		long end = System.currentTimeMillis() + 10000;
		do
		{
			idle();
			if (condition.getAsBoolean())
				return;
			// The short sleep leaves time to the app's own threads between checks.
			try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
		while (System.currentTimeMillis() < end);
		fail("timed out waiting for " + what);
	}

	/** Starts the activity that `from` asked for, as Android would. */
	protected static <T extends Activity> T next(Activity from, Class<T> type)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity takes the intent off the shadow's list, so each call sees the
		// next start; a different class fails the test.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Launches the app from its launcher entry and follows the splash to the scenario menu. */
	protected MenuScenario launch()
	{
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		final learningChinese splash = Robolectric.buildActivity(learningChinese.class, launcher).setup().get();
		// isFinishing turns true once the splash has called finish; the menu is then the next
		// started activity.
		waitFor("the splash to finish", splash::isFinishing);
		return next(splash, MenuScenario.class);
	}

	protected static List<String> menuNames(MenuScenario menu)
	{
		ListView list = menu.findViewById(R.id.menu);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			// Builds every row through the adapter instead of reading on-screen children, so rows
			// outside the visible area count too.
			View row = list.getAdapter().getView(i, null, list);
			names.add(((TextView) row.findViewById(R.id.item_text)).getText().toString());
		}
		return names;
	}

	protected static void tapMenu(MenuScenario menu, String name)
	{
		ListView list = menu.findViewById(R.id.menu);
		// Clicks the first row whose text equals the name exactly.
		int position = menuNames(menu).indexOf(name);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Registers a phrase's sound with the device's audio, so that it can load and play. */
	protected void registerSound(String name)
	{
		// getIdentifier gives 0 when no raw resource has that name.
		int id = app.getResources().getIdentifier(name, "raw", app.getPackageName());
		// Registers that resource's URI with a 500 ms duration and no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
				new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/** The phrase rows that a learning screen shows, in screen order. */
	protected static List<TextView> phrases(Learner learner)
	{
		List<TextView> found = new ArrayList<TextView>();
		collect(learner.findViewById(R.id.term_content), found);
		return found;
	}

	private static void collect(View view, List<TextView> found)
	{
		// Matching by term_english collects one English text per phrase row in depth-first screen
		// order; hidden views, and everything under a hidden group, are skipped.
		if (view.getId() == R.id.term_english && view.getVisibility() == View.VISIBLE)
			found.add((TextView) view);
		if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), found);
	}
}
