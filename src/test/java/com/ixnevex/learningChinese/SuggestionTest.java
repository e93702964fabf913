/*
 * Checks the search suggestion cursor: its column names, and rows of phrase id, English and
 * Chinese. The rows follow the scope set in SharedClass, whether all scenarios, one scenario or
 * bookmarks only.
 */
package com.ixnevex.learningChinese;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest extends AppHarness
{
	private static List<String> suggest(DataHelper helper, String keyword)
	{
		Cursor cursor = helper.searchTermCursor(keyword);
		assertArrayEquals(new String[] {"_id", "suggest_intent_data", "suggest_text_1", "suggest_text_2"},
				cursor.getColumnNames());
		List<String> rows = new ArrayList<String>();
		while (cursor.moveToNext())
			rows.add(cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getString(3));
		cursor.close();
		return rows;
	}

	@Test
	public void suggestionsCoverTheMenuTheScenarioOrTheBookmarks()
	{
		launch();
		DataHelper helper = new DataHelper(app);
		assertEquals(Arrays.asList("acc_acc_0 Where is my room? 我的房间在哪里？", "toi_toi_0 Where is the toilet? 洗手间在哪里？"),
				suggest(helper, "Where"));

		// Scoped to Hotel, only its match remains.
		SharedClass.search_scenario = "Hotel";
		assertEquals(Arrays.asList("acc_acc_0 Where is my room? 我的房间在哪里？"), suggest(helper, "Where"));

		SharedClass.search_scenario = "";
		SharedClass.search_fav = true;
		helper.addFav("toi_toi_1");
		helper.addFav("acc_acc_1");
		// Of the two bookmarks, only toi_toi_1 matches.
		assertEquals(Arrays.asList("toi_toi_1 Is there toilet paper? 有卫生纸吗？"), suggest(helper, "Is "));
		helper.closeDB();
	}
}
