/*
 * Exercises the purchase flow against MarketBillingService: a purchase the user backs out of, a
 * sale and then a refund across a restarted process, restoring purchases on the first load, a
 * device where the Market cannot be bound, and a menu restored from saved state. Checks read flags
 * from SharedClass.scenario_list, stored state through DataHelper, and messages from the latest
 * alert dialog.
 */
package com.ixnevex.learningChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BillingTest extends AppHarness
{
	/**
	 * The product id that the Market reports for the Driving scenario.
	 */
	private static final String DRIVING = "com.ixnevex.learningchinese.driving";

	private static Scenario scenario(String name)
	{
		for (Scenario scenario : SharedClass.scenario_list)
			if (scenario.getName().equals(name))
				return scenario;
		throw new AssertionError(name);
	}

	private static String dialogMessage()
	{
		// Takes the most recent dialog, so the caller reads it right after the action that shows
		// it.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.dismiss();
		return message;
	}

	private boolean storedAsPaid(String fileName)
	{
		// Reads the paid flag from the database, apart from the scenario list in memory.
		DataHelper helper = new DataHelper(app);
		boolean paid = helper.isPaid(fileName);
		helper.closeDB();
		return paid;
	}

	@Test
	public void aBackedOutPurchaseLeavesTheScenarioLockedAndCanBeTriedAgain()
	{
		MenuScenario menu = launch();
		tapMenu(menu, "Driving");
		// Pending is set on the tap, before the Market answers; the idle that follows delivers the
		// cancel.
		assertTrue(scenario("Driving").getPending());
		idle();
		assertEquals("Purchase Canceled!", dialogMessage());
		assertFalse(scenario("Driving").getPending());
		assertFalse(scenario("Driving").getPaid());
		tapMenu(menu, "Driving");
		assertTrue(scenario("Driving").getPending());
	}

	@Test
	public void aSaleUnlocksTheScenarioForGoodAndARefundLocksIt()
	{
		MenuScenario menu = launch();
		// The Market pushes the sale; no tap starts it.
		market.sell(DRIVING);
		idle();
		assertTrue(scenario("Driving").getPaid());
		assertTrue(storedAsPaid("driving"));
		tapMenu(menu, "Driving");
		Learner driving = next(menu, Learner.class);
		assertEquals("Scenario: Driving", ((TextView) driving.findViewById(R.id.category_name)).getText().toString());
		// A paid scenario's screen makes no ad request.
		assertNull(((AdView) driving.findViewById(R.id.adView)).getRequest());

		// After the restart, paid must come back from the database.
		newProcess();
		menu = launch();
		assertTrue(scenario("Driving").getPaid());
		market.refund(DRIVING);
		idle();
		assertFalse(scenario("Driving").getPaid());
		assertFalse(storedAsPaid("driving"));
	}

	@Test
	public void theFirstLoadRestoresEarlierPurchases()
	{
		market.sell(DRIVING);
		idle(); // the app is not running yet and misses the notification
		launch();
		// This idle lets the answer to the restore request arrive.
		idle();
		assertTrue(scenario("Driving").getPaid());
		assertFalse(scenario("Flight").getPaid());
		assertTrue(storedAsPaid("driving"));
	}

	@Test
	public void withoutTheMarketAPurchaseCannotStart()
	{
		// Every bind fails, so the support check never runs and support_billing stays false.
		shadowOf(app).declareActionUnbindable(marketIntent().getAction());
		MenuScenario menu = launch();
		assertFalse(SharedClass.support_billing);
		tapMenu(menu, "Flight");
		assertEquals("Your device does not support in-app billing. ", dialogMessage());

		SharedClass.support_billing = true; // billing was there, then the Market went away
		// Clears mService as a lost connection would, so the next tap must bind again, fails to
		// send, and leaves pending false.
		SharedClass.biller.onServiceDisconnected(null);
		tapMenu(menu, "Flight");
		assertEquals("Cannot send out purchase request. ", dialogMessage());
		assertFalse(scenario("Flight").getPending());
	}

	@Test
	public void theMenuComesBackAfterTheProcessWasKilled()
	{
		launch();
		market.sell(DRIVING);
		idle();
		// A menu built after the sale, whose state is saved for the new process.
		ActivityController<MenuScenario> before = Robolectric.buildActivity(MenuScenario.class).setup();
		Bundle saved = new Bundle();
		before.saveInstanceState(saved);

		newProcess();
		// Restored straight into the menu without the splash, so the menu must rebuild the
		// scenarios and billing support itself.
		MenuScenario menu = Robolectric.buildActivity(MenuScenario.class).setup(saved).get();
		assertTrue(SharedClass.support_billing);
		assertEquals(8, menuNames(menu).size());
		assertTrue(scenario("Driving").getPaid());
		assertFalse(scenario("Flight").getPaid());
		tapMenu(menu, "Flight");
		assertTrue(scenario("Flight").getPending());
		idle();
		assertEquals("Purchase Canceled!", dialogMessage());
	}
}
