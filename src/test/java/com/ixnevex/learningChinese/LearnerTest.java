/*
 * Drives the Learner screen in its three uses: a scenario's phrases under category titles,
 * bookmarks, and search. Rows are reached through phrases and row, which climbs from a phrase's
 * text to its clickable row. Because the app fills the screen on other threads, every opening
 * waits with waitFor until the expected phrase count shows. The tests also cover ads, sound
 * playback, tag toggling, scroll to top, and screens restored after a killed process.
 */
package com.ixnevex.learningChinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearnerTest extends AppHarness
{
	/**
	 * Waits for exactly count phrases, so a scenario showing any other number times out.
	 */
	private Learner open(MenuScenario menu, String name, int count)
	{
		tapMenu(menu, name);
		final Learner learner = next(menu, Learner.class);
		waitFor("the phrases", () -> phrases(learner).size() == count);
		return learner;
	}

	private static List<String> texts(List<TextView> views)
	{
		List<String> texts = new ArrayList<String>();
		for (TextView view : views)
			texts.add(view.getText().toString());
		return texts;
	}

	private static View row(TextView phrase)
	{
		// Relies on the English text sitting two levels below the row view that takes clicks.
		return (View) phrase.getParent().getParent();
	}

	@Test
	public void learnAScenario()
	{
		// Hotel shows four phrases under two categories.
		Learner learner = open(launch(), "Hotel", 4);
		assertEquals("Scenario: Hotel", ((TextView) learner.findViewById(R.id.category_name)).getText().toString());
		LinearLayout content = learner.findViewById(R.id.term_content);
		assertEquals(2, content.getChildCount());
		assertEquals("Rooms", ((TextView) content.getChildAt(0).findViewById(R.id.category_title)).getText().toString());
		assertEquals("Essentials", ((TextView) content.getChildAt(1).findViewById(R.id.category_title)).getText().toString());
		List<TextView> phrases = phrases(learner);
		assertEquals(Arrays.asList("Where is my room?", "I have a reservation.", "Is breakfast included?",
				"Please clean my room."), texts(phrases));

		// Registered before the click that opens the first row and plays its sound.
		registerSound("acc_acc_0");
		View first = row(phrases.get(0));
		View opened = first.findViewById(R.id.term_learn);
		assertEquals(View.GONE, opened.getVisibility());
		first.performClick();
		assertEquals(View.VISIBLE, opened.getVisibility());
		assertEquals("我的房间在哪里？", ((TextView) opened.findViewById(R.id.word)).getText().toString());
		assertEquals("wǒ de fáng jiān zài nǎ lǐ", ((TextView) opened.findViewById(R.id.pinyin)).getText().toString());
		final Term term = SharedClass.opened_term;
		waitFor("the sound to play", () -> term.getMP() != null && term.getMP().isPlaying());

		// Opening another row closes the first one and releases its player, which leaves getMP
		// null.
		row(phrases.get(1)).performClick();
		assertEquals(View.GONE, opened.getVisibility());
		assertNull(term.getMP());

		ImageButton tag = first.findViewById(R.id.btn_addfavourite);
		// The first click marks the phrase and the second unmarks it; the background's source
		// drawable shows which.
		tag.performClick();
		assertEquals(R.drawable.tag, shadowOf(tag.getBackground()).getCreatedFromResId());
		tag.performClick();
		assertEquals(R.drawable.tag_blank, shadowOf(tag.getBackground()).getCreatedFromResId());

		AdView ad = learner.findViewById(R.id.adView);
		assertNotNull(ad.getRequest());

		ScrollView scroll = learner.findViewById(R.id.scroll_view);
		scroll.scrollTo(0, 30);
		assertEquals(30, scroll.getScrollY());
		// Tapping the header smooth-scrolls to the top; advancing the clock one second and calling
		// computeScroll completes the scroll.
		learner.findViewById(R.id.category_view).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		scroll.computeScroll(); // the frame that ends the smooth scroll
		assertEquals(0, scroll.getScrollY());
	}

	private static ImageButton tagOf(TextView phrase)
	{
		return row(phrase).findViewById(R.id.btn_addfavourite);
	}

	private static Learner bookmarks(android.app.Activity from, int count)
	{
		from.findViewById(R.id.btn_favourite_main).performClick();
		final Learner learner = next(from, Learner.class);
		waitFor("the bookmarks", () -> phrases(learner).size() == count);
		return learner;
	}

	@Test
	public void bookmarksListNewestFirstAndALongPressDeletesOne() throws InterruptedException
	{
		Learner hotel = open(launch(), "Hotel", 4);
		// Index 2 is tagged first and index 0 a second later, so newest-first order lists index 0
		// first.
		tagOf(phrases(hotel).get(2)).performClick();
		Thread.sleep(1000); // the bookmark time has whole seconds
		tagOf(phrases(hotel).get(0)).performClick();

		Learner marked = bookmarks(hotel, 2);
		assertEquals("Bookmarks", ((TextView) marked.findViewById(R.id.category_name)).getText().toString());
		assertEquals(Arrays.asList("Where is my room?", "Is breakfast included?"), texts(phrases(marked)));
		assertNotNull(((AdView) marked.findViewById(R.id.adView)).getRequest());

		// A long press asks before deleting; No keeps both rows.
		row(phrases(marked).get(0)).performLongClick();
		AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Do you really want to delete this favourite term?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(2, phrases(marked).size());

		// Yes removes the top bookmark, acc_acc_0, from the list and the database, and leaves
		// acc_ess_0.
		row(phrases(marked).get(0)).performLongClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("Is breakfast included?"), texts(phrases(marked)));
		DataHelper helper = new DataHelper(app);
		assertFalse(helper.isFavourite("acc_acc_0"));
		assertTrue(helper.isFavourite("acc_ess_0"));
		helper.closeDB();
	}

	private static Learner search(android.app.Activity from, String keyword, int count)
	{
		final Learner searcher = next(from, Learner.class);
		// Search screens make no ad request in any scope.
		assertNull(((AdView) searcher.findViewById(R.id.adView)).getRequest());
		((EditText) searcher.findViewById(R.id.search_keyword)).setText(keyword);
		// Results arrive after typing, so this polls until count rows show.
		waitFor("the results", () -> phrases(searcher).size() == count);
		assertEquals("Search: " + keyword, ((TextView) searcher.findViewById(R.id.category_name)).getText().toString());
		return searcher;
	}

	@Test
	public void searchCoversTheScopeItWasOpenedFrom()
	{
		MenuScenario menu = launch();
		// From the menu, search covers every scenario: two phrases match Where.
		menu.onSearchRequested();
		Learner all = search(menu, "Where", 2);
		assertEquals(Arrays.asList("Where is my room?", "Where is the toilet?"), texts(phrases(all)));
		EditText keyword = all.findViewById(R.id.search_keyword);
		// Two queries in a row; the list must end with the Hello results, not the earlier query's.
		keyword.setText("Where");
		keyword.setText("Hello");
		waitFor("the newest search", () -> texts(phrases(all)).equals(Arrays.asList("Hello.")));
		// A blank keyword clears the list at once, without waiting.
		keyword.setText(" ");
		assertEquals(0, phrases(all).size());

		Learner toilet = open(menu, "Toilet", 2);
		// Opened from a scenario, search is limited to it, so Toilet has one Where match.
		toilet.onSearchRequested();
		assertEquals(Arrays.asList("Where is the toilet?"), texts(phrases(search(toilet, "Where", 1))));

		// Bookmarks Is there toilet paper?, giving the bookmark-scoped search one phrase to find.
		tagOf(phrases(toilet).get(1)).performClick();
		Learner marked = bookmarks(toilet, 1);
		marked.onSearchRequested();
		assertEquals(Arrays.asList("Is there toilet paper?"), texts(phrases(search(marked, "Is", 1))));
	}

	@Test
	public void learningAndSearchScreensComeBackAfterTheProcessWasKilled()
	{
		Learner hotel = open(launch(), "Hotel", 4);
		Bundle savedHotel = new Bundle();
		// Saved before searching, as the system saves state before a kill.
		hotel.onSaveInstanceState(savedHotel);
		hotel.onSearchRequested();
		Learner searcher = search(hotel, "Where", 1);
		Bundle savedSearch = new Bundle();
		searcher.onSaveInstanceState(savedSearch);

		// Rebuilt from the original intent and saved bundle with every static cleared, so the
		// screen must reload all eight scenarios, the sixth unpaid.
		newProcess();
		final Learner again = Robolectric.buildActivity(Learner.class, hotel.getIntent()).setup(savedHotel).get();
		waitFor("the phrases", () -> phrases(again).size() == 4);
		assertEquals("Scenario: Hotel", ((TextView) again.findViewById(R.id.category_name)).getText().toString());
		assertEquals(8, SharedClass.scenario_list.size());
		assertFalse(SharedClass.scenario_list.get(5).getPaid());

		// The restored search keeps its Hotel scope and returns one Where result.
		newProcess();
		final Learner searchAgain = Robolectric.buildActivity(Learner.class, searcher.getIntent()).setup(savedSearch).get();
		((EditText) searchAgain.findViewById(R.id.search_keyword)).setText("Where");
		waitFor("the results", () -> phrases(searchAgain).size() == 1);
		assertEquals("Where is my room?", phrases(searchAgain).get(0).getText().toString());
	}
}
