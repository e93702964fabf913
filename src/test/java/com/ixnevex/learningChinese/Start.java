/*
 * Prints, for two launches in one test, whether the database file existed before and after,
 * whether billing is supported, and each scenario with its image's resource name and a locked mark
 * when unpaid. Backing out between launches shows whether the menu finishes.
 */
package com.ixnevex.learningChinese;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app from its launcher activity to the scenario menu, with the
 * stand-in Market bound as the device's Market, and prints what the menu lists. Then it backs out
 * of the menu and starts the app again in the same process.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends AppHarness
{
	@Test
	public void run()
	{
		for (int launch = 1; launch <= 2; launch++)
		{
			// Checked before launching, so the first pass shows whether the splash created the
			// file.
			boolean existed = app.getDatabasePath("learnchinese.db").exists();
			MenuScenario menu = launch();
			System.out.println("Launch " + launch + ": database there before " + existed + ", after "
					+ app.getDatabasePath("learnchinese.db").exists() + "; billing supported "
					+ SharedClass.support_billing + "; the scenario menu lists:");
			for (Scenario scenario : SharedClass.scenario_list)
				System.out.println("  [" + app.getResources().getResourceEntryName(scenario.getImage()) + "] "
						+ scenario.getName() + (scenario.getPaid() ? "" : " (locked until bought)"));
			menu.onBackPressed();
			System.out.println("  back out of the menu: finishing " + menu.isFinishing());
		}
	}
}
