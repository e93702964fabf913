package com.ixnevex.learningChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness
{
	@Test
	public void splashBuildsTheDatabaseAndOpensTheMenu()
	{
		MenuScenario menu = launch();
		assertEquals(Arrays.asList("General", "Hotel", "Eating", "Drinking", "Transport", "Driving", "Flight", "Toilet"),
				menuNames(menu));
		assertTrue(SharedClass.support_billing);
	}
}
