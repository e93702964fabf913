/*
 * Shows Chinese terms in one of three modes chosen by intent extras or restored state: the
 * categories of one scenario, the bookmarked terms, or a live keyword search. Worker threads
 * inflate and fill the term views, then hand them to Handlers created on the UI thread, which
 * clear or append to the list. updateList runs on every resume outside search mode and shows a
 * progress dialog until its thread reports through closeHandler. startSearch runs after each edit
 * of a non-blank keyword, and the `searched` counter lets only the newest search publish its
 * results. SharedClass static fields carry the opened term, the search scope and the scenario list
 * between screens, and onSaveInstanceState stores the mode so that onCreate can restore it.
 */
package com.ixnevex.learningChinese;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class Learner extends Activity {
	/**
	 * Scenario name taken from the "name" extra or from saved state; it feeds the header and the
	 * category query.
	 */
	String scenario="";
	/**
	 * Counts keyword edits. Each search thread captures the value current at its start, and a
	 * thread whose value no longer matches drops its results.
	 */
	int searched = 0;	
	/**
	 * Mode flags. Search is checked before favourites everywhere, so it wins if both are set.
	 */
	boolean search = false,fav=false;	
	String searchKeywords="";
	String[] scenarios_paid;
	/**
	 * Category names that updateList iterates. In search and favourite mode it holds one
	 * placeholder entry, so the loop runs exactly once.
	 */
	ArrayList<String> name_array;
	DataHelper helper;
	EditText keyword_view;
	LinearLayout parent_view;
	TextView header;
	LayoutInflater inflater;
	ScrollView scroll_view;
	/**
	 * Created only by updateList; onResume checks whether it is showing so that a second load is
	 * not started while one is running.
	 */
	ProgressDialog progressDialog;

	/**
	 * These handlers are created on the UI thread, so worker threads post to them to change views.
	 * The view to add travels in the message, so each message adds the view it was sent with.
	 */
	Handler addTermHandler = new Handler()
	{
		public void handleMessage(Message msg) {
			try{
				// Views that arrive from a worker after the activity started finishing are
				// dropped.
				if (!isFinishing())
					parent_view.addView((View) msg.obj);			
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Sent by updateList just before the first category's view, so the old list stays visible
	 * until new data is ready.
	 */
	Handler clearTermHandler = new Handler()
	{
		public void handleMessage(Message msg) {
			try{
				if (!isFinishing())
				{
					parent_view.removeAllViews();
				}
			}
			catch(Exception e)
			{

			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Sent by a search thread whose result is still current; the header is refreshed with the
	 * keywords that thread is about to show.
	 */
	Handler clearsearchTermHandler = new Handler()
	{
		public void handleMessage(Message msg) {
			try{
				if (!isFinishing())
				{
					header.setText("Search: "+searchKeywords);
					parent_view.removeAllViews();
				}
			}
			catch(Exception e)
			{

			}
			super.handleMessage(msg);
		}
	};
	
	Handler closeHandler = new Handler() {
		public void handleMessage(Message msg)
		{
			try{
				// Outside search mode only, because updateList is the only place that creates
				// progressDialog.
				if (!search)
					progressDialog.dismiss();
			}
			catch (Exception e)
			{

			}
			super.handleMessage(msg);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try
		{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);	

		// First launch reads the mode from intent extras. A recreated activity reads it from the
		// saved bundle and also restores the shared search scope.
		if (savedInstanceState == null)
		{
			Log.i("debug","From Learner: NULL State");
			// May be null, for example when the favourite button starts this activity with only
			// the "favourite" extra.
			scenario = getIntent().getStringExtra("name");
			search = getIntent().getBooleanExtra("search",false);
			fav = getIntent().getBooleanExtra("favourite",false);
		}
		else
		{
			search = savedInstanceState.getBoolean("search", false);
			fav = savedInstanceState.getBoolean("favourite",false);
			// In favourite mode neither the scenario nor the search scope needs restoring.
			if (!fav)
			{
				if (search)
				{
					SharedClass.search_scenario = savedInstanceState.getString("search_scenario");
					SharedClass.search_fav = savedInstanceState.getBoolean("search_fav", false);
				}
				else
					scenario = savedInstanceState.getString("scenario");				
			}

			// Rebuild the scenario list when the process was restarted
			if (SharedClass.scenario_list==null)
			{
				String [] scenarios_names = getResources().getStringArray(R.array.array_scenarios);
				String [] scenarios_filenames = getResources().getStringArray(R.array.array_scenarios_filename);
				String [] scenarios_paid = getResources().getStringArray(R.array.array_scenarios_paid);
				SharedClass.scenario_list = new ArrayList<Scenario>();
				
				DataHelper helper = new DataHelper(this);
				SharedClass.helper = helper;

				for (int i=0; i<scenarios_names.length; i++)
				{
					SharedClass.scenario_list.add(new Scenario(SharedClass.getResource(this, scenarios_filenames[i],"drawable"), scenarios_names[i],scenarios_filenames[i]));
					// A product missing from the database is recorded once: marked true unless its
					// name is listed in array_scenarios_paid, in which case it is false and stored
					// as 0. A listed name therefore gets setPaid(false) and
					// insertPaidProduct(file, 0). Known products read the stored flag instead.
					if (!helper.isExistProduct(SharedClass.scenario_list.get(i).getFileName()))
					{
						SharedClass.scenario_list.get(i).setPaid(true);
						for (int j=0; j<scenarios_paid.length; j++)
							if (scenarios_paid[j].equals(scenarios_names[i]))
							{
								SharedClass.scenario_list.get(i).setPaid(false);
								break;
							}
						if (SharedClass.scenario_list.get(i).getPaid())
							helper.insertPaidProduct(SharedClass.scenario_list.get(i).getFileName(), 1);
						else
							helper.insertPaidProduct(SharedClass.scenario_list.get(i).getFileName(), 0);
					}
					else
						SharedClass.scenario_list.get(i).setPaid(helper.isPaid(SharedClass.scenario_list.get(i).getFileName()));
				}
            // This local helper serves only the rebuild; the activity opens its own helper further
            // down.
            helper.closeDB();
			}
		}			
		setContentView(R.layout.main_interface);

		// Clears term references left by a previous screen, so that onSearchRequested and
		// onDestroy act only on terms opened here.
		SharedClass.new_term = null;
		SharedClass.opened_term = null;
		searched = 0;
		header = ((TextView) findViewById(R.id.category_name));

		searchKeywords="";
		ImageButton btn_fav = (ImageButton)findViewById(R.id.btn_favourite_main);
		btn_fav.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View v) {
				Intent intent = new Intent(Learner.this,Learner.class);					
				intent.putExtra("favourite",true);					
				startActivity(intent);
			}
		});		
		scroll_view = ((ScrollView) findViewById(R.id.scroll_view));

		scenarios_paid = getResources().getStringArray(R.array.array_scenarios_paid);

		// In search mode every edit of the keyword field updates the list; favourites cannot be
		// opened from here.
		if (search){
			btn_fav.setVisibility(View.GONE);
			keyword_view = (EditText)findViewById(R.id.search_keyword);
			keyword_view.setVisibility(View.VISIBLE);
			keyword_view.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {
					searchKeywords = s.toString();
					// Incremented before startSearch, so the new thread captures the new count and
					// every older thread sees a mismatch.
					searched++;
					// Whitespace-only text counts as empty; for "  " the list is cleared on the UI
					// thread with no search thread.
					if (searchKeywords.trim().length()>0){
						startSearch();
						Log.i("Debug",searchKeywords);
					}
					else
					{
						header.setText("Search: ");
						parent_view.removeAllViews();
					}
				}
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
			});

			// Hide the keyboard when the result list is touched
			scroll_view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(keyword_view.getWindowToken(), 0);
					// Returning false leaves the touch to the scroll view, so scrolling still
					// works after the keyboard hides.
					return false;
				}	
			});
		}
		else
		if (fav)
		{
			// open from menu by fav
			btn_fav.setVisibility(View.GONE);
		}		
		this.helper = new DataHelper(this);

		if (search)
		{
			((LinearLayout)findViewById(R.id.category_view_inner)).setGravity(Gravity.LEFT);
			// Layout params take pixels, so the search header is fixed at 100 px tall.
			findViewById(R.id.category_view).getLayoutParams().height = 100;
			findViewById(R.id.category_view).requestLayout();
			header.setText("Search: "+searchKeywords);
			name_array = new ArrayList<String>();
			name_array.add("Search");		
		}
		else
		if (fav)
		{
			header.setText("Bookmarks");
			name_array = new ArrayList<String>();
			name_array.add("Favourite");		
		}
		else
		{
			header.setText("Scenario: "+scenario);			
			// In scenario mode each category from the database becomes one titled section in
			// updateList.
			name_array = this.helper.retrivalCategory(scenario);
		}

		parent_view = (LinearLayout)findViewById(R.id.term_content);
		inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

		// Ads are skipped when the "name" extra matches array_scenarios_paid, and always in search
		// mode.
		boolean isPaid = false;
		for (int i=0; i<scenarios_paid.length; i++)
			if (scenarios_paid[i].equals(getIntent().getStringExtra("name")))
			{
				isPaid = true;
				break;
			}

		if (!isPaid)
			if (!search)
				SharedClass.loadAdMobBanner((AdView)findViewById(R.id.footer_menu).findViewById(R.id.adView));
		
		// Tapping the header scrolls back to the top
		findViewById(R.id.category_view).setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				scroll_view.smoothScrollTo(0,0);
			}
		});
		}
		catch(Exception e)
		{
			// Any exception during setup sends the user to learningChinese and closes this screen.
			Intent intent = new Intent(Learner.this,learningChinese.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public boolean onSearchRequested()
	{
		// Ignored while already searching. Otherwise the search is scoped to bookmarks or to the
		// current scenario before the search screen starts.
		if (!search){
			if (fav)
			{
				SharedClass.search_scenario = "";
				SharedClass.search_fav = true;
			}
			else
			{
				SharedClass.search_scenario = getIntent().getStringExtra("name");
				SharedClass.search_fav = false;
			}

			if (SharedClass.opened_term!=null)
			{
				if (SharedClass.opened_term.getMP()!=null)
				{
					// A MediaPlayer must be prepared again after stop before it can seek or play,
					// so the open term is left ready to replay from position 0.
					if (SharedClass.opened_term.getMP().isPlaying())
					{
						SharedClass.opened_term.getMP().stop();
						try {
							SharedClass.opened_term.getMP().prepare();
							SharedClass.opened_term.getMP().seekTo(0);
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}						
					}
				}
				SharedClass.opened_term.setExpand(false);
				SharedClass.opened_term.getChildView().setVisibility(View.GONE);
			}			
			Intent intent = new Intent(Learner.this, Learner.class);
			intent.putExtra("search",true);
			startActivity(intent);
		}
		return false;
	}

	@Override
	public void onDestroy() {
		// The open term's player is stopped if it is playing, and released in every case.
		if (SharedClass.opened_term!=null)
			if (SharedClass.opened_term.getMP() != null)
			{
				if (SharedClass.opened_term.getMP().isPlaying())
					SharedClass.opened_term.getMP().stop();
				SharedClass.opened_term.releaseMP();
			}
		
		if (search == true)
			search = false;
		// Closes the helper opened in onCreate, which is separate from the one used to rebuild the
		// scenario list.
		helper.closeDB();
		SharedClass.opened_term = null;
		if(!isFinishing())
			finish();

		super.onDestroy();
	}
	
	public void startSearch()
	{		
		// Tagged with the counter value at creation time; searchKeywords itself is read when the
		// thread runs.
		class searchRunnable implements Runnable {
			int id=-1;
			public searchRunnable(int _id)
			{
				this.id = _id;
			}
			public void run() {
				View term = inflater.inflate(R.layout.term_list, null);
				ArrayList<Term> term_list = helper.searchTerm(searchKeywords);

				// Only the most recent search request updates the list
				if (id==searched)	
				{
					clearsearchTermHandler.sendMessage(new Message());	
					LinearLayout term_listview = (LinearLayout)term.findViewById(R.id.term_list);
					TermListAdapter adapter = new TermListAdapter(Learner.this, R.layout.term_list_item, term_list,inflater,term_listview,fav);
					// Building stops early once a newer edit raises searched past id. For example,
					// with id 3 and searched now 4 the loop ends and the check below drops the
					// view.
					for (int j=0; j<term_list.size() && id >= searched; j++)						
						term_listview.addView(adapter.getView(j));
					if (id==searched)	
					{					
						addTermHandler.sendMessage(addTermHandler.obtainMessage(0, term));
					}
				}
			}
		}
		Thread thread = new Thread(new searchRunnable(searched));
		thread.start();
	}		
	
	/**
	 * Loads every category on one worker thread while a non-cancelable progress dialog blocks the
	 * screen.
	 */
	public void updateList() {
		Thread thread = new Thread(new Runnable(){
			public void run() {
				for (int i=0; i<name_array.size(); i++)
				{
					View term = inflater.inflate(R.layout.term_list, null);
					// Category titles appear only in scenario mode.
					if (!search && !fav)
					{
						TextView category_title = (TextView)term.findViewById(R.id.category_title);
						category_title.setText(name_array.get(i));
						category_title.setVisibility(View.VISIBLE);				
					}
					ArrayList<Term> term_list;
					// Favourites are loaded as one list, matching the single placeholder entry in
					// name_array.
					if (fav)
						term_list = helper.retrivalFavourite();					
					else
						term_list = helper.retrivalTerm(getIntent().getStringExtra("name"),name_array.get(i));
					// Clear and add messages go to the same UI thread queue, so the clear runs
					// before the first view is added.
					if (i==0)
						clearTermHandler.sendMessage(new Message());					
					Log.i("Debug",term_list.size()+" "+name_array.get(i));
					LinearLayout term_listview = (LinearLayout)term.findViewById(R.id.term_list);
					TermListAdapter adapter = new TermListAdapter(Learner.this, R.layout.term_list_item, term_list,inflater,term_listview,fav);
					for (int j=0; j<term_list.size(); j++)
					{
						term_listview.addView(adapter.getView(j));
						if (isFinishing())
							break;
					}
					if (isFinishing())
						break;
					addTermHandler.sendMessage(addTermHandler.obtainMessage(0, term));					
				}				
				// Sent even after an early break, so the dialog is dismissed whenever the loop
				// ends.
				closeHandler.sendMessage(new Message());
			}
		});
		// The dialog is shown before the thread starts, so onResume sees it showing while the load
		// runs.
		progressDialog = ProgressDialog.show(this, "Message","Loading..", false,false);		
		thread.start();
	}
	@Override
	public void onResume()
	{
		// The list is rebuilt from the database on every resume, unless a load is still running.
		if (!search && (progressDialog == null || !progressDialog.isShowing())){
			updateList();
		}	
		super.onResume();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys match the reads in onCreate, which restore the mode, scenario and search
		// scope after recreation.
		outState.putString("scenario", scenario);
		outState.putString("search_scenario", SharedClass.search_scenario);
		outState.putBoolean("search_fav", SharedClass.search_fav);
		outState.putBoolean("search", search);
		outState.putBoolean("favourite", fav);
	}
}
