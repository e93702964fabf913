/*
 * Checks the first screens: the splash sets up the database and billing support and leads to the
 * menu, again after backing out. The menu lists eight scenarios in order, shows their icons, and
 * opens the learning, info, bookmark and search screens.
 */
package com.ixnevex.learningChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness
{
	@Test
	public void splashBuildsTheDatabaseAndOpensTheMenuOnEveryStart()
	{
		MenuScenario menu = launch();
		assertTrue(SharedClass.support_billing);
		DataHelper helper = new DataHelper(app);
		assertEquals(Arrays.asList("Rooms", "Essentials"), helper.retrivalCategory("Hotel"));
		// driving is a known product that is not paid; hotel is stored as paid from the start.
		assertTrue(helper.isExistProduct("driving") && !helper.isPaid("driving") && helper.isPaid("hotel"));
		helper.closeDB();

		menu.onBackPressed();
		// A second launch goes through the splash to the menu again.
		assertEquals(MenuScenario.class, launch().getClass());
	}

	@Test
	public void menuListsTheScenariosAndOpensEachScreen()
	{
		MenuScenario menu = launch();
		assertEquals(Arrays.asList("General", "Hotel", "Eating", "Drinking", "Transport", "Driving", "Flight", "Toilet"),
				menuNames(menu));
		ListView list = menu.findViewById(R.id.menu);
		// Row 7 is Toilet, the last entry.
		ImageView icon = list.getAdapter().getView(7, null, list).findViewById(R.id.item_icon);
		assertEquals(SharedClass.getResource(app, "toilet", "drawable"), shadowOf(icon.getDrawable()).getCreatedFromResId());

		tapMenu(menu, "Eating");
		Intent learn = shadowOf(menu).getNextStartedActivity();
		// The learning screen gets the scenario in the name extra.
		assertEquals("Eating", learn.getStringExtra("name"));
		assertEquals(Learner.class.getName(), learn.getComponent().getClassName());

		menu.findViewById(R.id.btn_info).performClick();
		next(menu, Info.class);
		menu.findViewById(R.id.btn_favourite).performClick();
		assertEquals("Bookmarks", ((android.widget.TextView) next(menu, Learner.class).findViewById(R.id.category_name))
				.getText().toString());
		assertTrue(menu.onSearchRequested());
		// Search opens a Learner with the search extra set true.
		assertTrue(shadowOf(menu).getNextStartedActivity().getBooleanExtra("search", false));
	}
}
