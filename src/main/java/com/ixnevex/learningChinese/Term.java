package com.ixnevex.learningChinese;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

/**
 * A phrase entry with its translation and sound, plus per-row view, expansion and player state
 * used by TermListAdapter.
 */
public class Term 
{
	private String term = "";
	private String sound_file = "";
	private TermPinyin translate_p;
	private String tid = "";
	private String scenario = "";
	private String category = "";
	
	// Shared with the loader thread, so its writes are seen on the UI thread and back.
	private volatile boolean expanded = false;
	private volatile boolean prepared = false;
	private View childview = null;
	private View view = null;
	
	private volatile MediaPlayer mp;
	
	public Term(String tid, String term, String translate, String translate_pinyin, String sound_file)
	{
		this.term = term;
		this.tid = tid;
		this.sound_file = sound_file;
		this.translate_p = new TermPinyin(translate, translate_pinyin);
		this.childview = null;
		this.view = null;
		this.mp = null;
		prepared = false;
	}
	
	public Term(String tid, String term, String translate, String translate_pinyin, String sound_file, String category, String scenario)
	{
		this(tid, term, translate, translate_pinyin, sound_file);
		this.scenario = scenario;
		this.category = category;
	}
	
	public Term duplicate()
	{
		// The copy carries the data fields only. It starts collapsed, with no views and no player.
		return new Term(tid, term, translate_p.getTranslate(), translate_p.getTranslatePinYin(), sound_file, category, scenario);
	}
	
	public void createMP(Context c) throws IllegalArgumentException,
    IllegalStateException, IOException
	{
		// The player is created on another thread. getMP() stays null and isMPPrepared() false
		// until run() finishes.
		if (mp == null)
		{
			Thread t = new Thread(new createMPRunnable(c));
			t.start();
		}
	}
	
	// Loads the sound resource in the background and plays it if the term is expanded
	private class createMPRunnable implements Runnable 
	{
		 Context context;

		 public createMPRunnable(Context c) 
		 {
			context = c;
		 }

		 public void run()
		 {
			 try
			 {
				 // Any exception here is swallowed, so a term whose sound can't load just stays
				 // silent. A loader started by a second tap before the first one finished finds
				 // the player set and makes no other.
				 synchronized (Term.this)
				 {
					 if (mp != null)
						 return;
					 mp = MediaPlayer.create(context, SharedClass.getResource(context, sound_file, "raw"));
					 prepared = true;
					 // It plays only if the term is still expanded when loading ends.
					 if (expanded)
						 mp.start();
				 }
			 }
			 catch(Exception e) { }
		 }
	 }
	 
	 /**
	  * Requires a non-null player. Callers check getMP() first.
	  */
	 public synchronized void releaseMP() 
	 {
		 mp.release();
		 mp = null;
		 prepared = false;
	 }
	
	 public MediaPlayer getMP() { return mp; }
	public boolean isMPPrepared()  { return prepared; }
	
	public String getId() { return tid; }
	public String getTerm() { return term; }
	public String getTranslatePinYin() { return translate_p.getTranslatePinYin(); }
	public String getTranslate() { return translate_p.getTranslate(); }
	public TermPinyin getChild() { return translate_p; }
	public String getSoundFile() { return sound_file; }
	
	public String getCategory() { return category; }
	public String getScenario() { return scenario; }
	
	public boolean containWord(String word)
	{
		// This is a case-insensitive substring match on the term only. An empty word always
		// matches.
		return (this.term.toLowerCase().indexOf(word.toLowerCase()) > -1);
	}
	
	
	public void setExpand(boolean expanded) { this.expanded = expanded; }
	public boolean getExpand() { return expanded; }
	
	public void setChildView(View view) { childview = view; }
	public View getChildView() { return childview; }
	
	public void setView(View view) { this.view = view; }
	public View getView() { return view; }

}
