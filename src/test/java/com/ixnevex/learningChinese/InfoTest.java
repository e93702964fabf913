/*
 * Opens Info from the menu and checks the page it loads and its zoom controls. It then checks that
 * the back and forward items follow the WebView's history, and that back, forward and reload each
 * call the WebView once.
 */
package com.ixnevex.learningChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class InfoTest extends AppHarness
{
	@Test
	public void infoShowsThePageAndItsMenuFollowsTheHistory()
	{
		MenuScenario menu = launch();
		menu.findViewById(R.id.btn_info).performClick();
		Info info = next(menu, Info.class);
		WebView web = info.findViewById(R.id.web_content);
		assertEquals("http://learning-blog.example/", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getBuiltInZoomControls());

		// The options menu is built by hand, and onPrepareOptionsMenu is called again after each
		// history change to refresh the enabled states.
		Menu options = new RoboMenu(info);
		info.onCreateOptionsMenu(options);
		info.onPrepareOptionsMenu(options);
		assertFalse(options.findItem(R.id.goback).isEnabled());
		assertFalse(options.findItem(R.id.goforward).isEnabled());

		// Two history entries give a page to go back to.
		shadowOf(web).pushEntryToHistory("http://learning-blog.example/"); // a link followed
		shadowOf(web).pushEntryToHistory("http://learning-blog.example/next");
		info.onPrepareOptionsMenu(options);
		assertTrue(options.findItem(R.id.goback).isEnabled());
		info.onOptionsItemSelected(options.findItem(R.id.goback));
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		info.onPrepareOptionsMenu(options);
		assertTrue(options.findItem(R.id.goforward).isEnabled());
		info.onOptionsItemSelected(options.findItem(R.id.goforward));
		assertEquals(1, shadowOf(web).getGoForwardInvocations());
		info.onOptionsItemSelected(options.findItem(R.id.reload));
		assertEquals(1, shadowOf(web).getReloadInvocations());
	}
}
