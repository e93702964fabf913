/*
 * Shows a list of terms. Each row has the English text, a favourite tag button and a child panel
 * with the pinyin and Chinese word. getView builds the row and wires its clicks. Tapping a row
 * hides the child panel of the term held in SharedClass.opened_term, releases that term's player,
 * expands the tapped term and loads or replays its sound. In favourite mode a long press can
 * delete the favourite; otherwise the tag button toggles favourite status in the database.
 */
package com.ixnevex.learningChinese;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class TermListAdapter extends ArrayAdapter<Term> 
{
    private LinearLayout parent;
    /**
     * Rows and child panels store their list position as a tag and look the term up again here, so
     * the list must keep its order while rows exist.
     */
    private ArrayList<Term> terms;
	private Context mContext;

    private LayoutInflater inflater;
    
    /**
     * True gives long-press deletion of favourites; false gives the tag-button toggle.
     */
    private boolean fav = false;
	    
    public TermListAdapter(Context c, int textViewResourceId, ArrayList<Term> terms, LayoutInflater inflater, LinearLayout parent, boolean fav) 
    {
		super(c, textViewResourceId);
		this.terms = terms;
		mContext = c;
		this.inflater = inflater;
		this.parent = parent;
		this.fav = fav;
    }

    /**
     * childPosition is ignored; each term has exactly one child, its TermPinyin.
     */
    public Object getChild(int groupPosition, int childPosition) 
    {
    	return terms.get(groupPosition).getChild();
    }


    public long getChildId(int groupPosition, int childPosition) 
    {
        return groupPosition;
    }

    public int getChildrenCount(int groupPosition) 
    {
        return 1;
    }
    
    /**
     * Inflates a fresh panel on every call and fills it only for childPosition 0. It first records
     * the inner term_learn layout as the term's child view. getView then replaces that with the
     * whole returned panel.
     */
    public View getChildView(int position, int childPosition) 
    {
    	View v = inflater.inflate(R.layout.term_list_item2, null);
		if (childPosition == 0)
		{
			TermPinyin t = (TermPinyin)getChild(position, childPosition);
			if (t != null)
			{
				LinearLayout chinese_view = (LinearLayout)v.findViewById(R.id.term_learn);
				
				terms.get(position).setChildView(chinese_view);
				
				String translate =  t.getTranslate();
				String translate_pinyin = t.getTranslatePinYin();
								
				// Cleared so the layout holds exactly one word view.
				chinese_view.removeAllViews();
				
				View view_chinese_word = inflater.inflate(R.layout.chinese_word, null);
				TextView view_pinyin = (TextView)view_chinese_word.findViewById(R.id.pinyin);
				view_pinyin.setText(translate_pinyin);
				TextView view_word = (TextView)view_chinese_word.findViewById(R.id.word);
				view_word.setText(translate);
				chinese_view.addView(view_chinese_word);
			}
		}
        return v;
    }

    public Term getGroup(int groupPosition) 
    {
        return terms.get(groupPosition);
    }

    public int getGroupCount() 
    {
        return terms.size();
    }

    public long getGroupId(int groupPosition) 
    {
        return groupPosition;
    }

    /**
     * Inflates a new row on every call, with no view recycling. It also opens the database once
     * per row to read the favourite state.
     */
    public View getView(int position)
    {
    	View v = inflater.inflate(R.layout.term_list_item, null);
    	Term t = terms.get(position);
        if (t != null)
        {
        	ImageButton btn_addFavourite = (ImageButton)v.findViewById(R.id.btn_addfavourite);
        	DataHelper helper = new DataHelper(mContext);
        	if (helper.isFavourite(t.getId()))
        	{
            	btn_addFavourite.setBackgroundResource(R.drawable.tag);
        	}
        	else
        	{
        		btn_addFavourite.setBackgroundResource(R.drawable.tag_blank);
        	}
        	helper.closeDB();
        	
        	if (fav)
        	{
        		v.setOnLongClickListener(new View.OnLongClickListener() 
                {
                    public boolean onLongClick(View v) 
                    {
                    	// The position comes from the row tag set further down, so this one
                    	// listener works for whichever row it is attached to.
                    	final View target = terms.get((Integer)v.getTag()).getView();
                    	final String tid = terms.get((Integer)v.getTag()).getId();
	
						DialogInterface.OnClickListener listener_yes = new DialogInterface.OnClickListener() 
						{   
						 	public void onClick(DialogInterface dialog, int id) 
							{

								DataHelper helper = new DataHelper(mContext);
								helper.deleteFav(tid);
								helper.closeDB();
								
								// The row is only hidden, not removed from terms, so stored
								// positions stay valid.
								target.setVisibility(View.GONE);
							}
						};
						DialogInterface.OnClickListener listener_no = new DialogInterface.OnClickListener() 
						{   
						 	public void onClick(DialogInterface dialog, int id) 
							{	
								dialog.cancel();
							}
						};
						
						AlertDialog.Builder lv_Builder = new AlertDialog.Builder(mContext);
						//dialog settings 
						lv_Builder.setTitle("Confirm");
						lv_Builder.setMessage("Do you really want to delete this favourite term?");
						lv_Builder.setPositiveButton("Yes", listener_yes);
						lv_Builder.setNegativeButton("No", listener_no); 
						
						lv_Builder.show();
                    
                    	return true;
                    }
                });
        	}
        	else
        	{
            	// The tag holds the term id, and the click handler reads it from the view it
            	// receives.
            	btn_addFavourite.setTag(t.getId());
        		btn_addFavourite.setOnClickListener(new View.OnClickListener() 
        		{

        			@Override
        			public void onClick(View view) 
        			{
        				DataHelper helper = new DataHelper(mContext);

        				// The icon and database entry flip together: a favourite loses its tag and
        				// entry, a non-favourite gains both.
        				if (helper.isFavourite((String)view.getTag()))
        				{
        					view.setBackgroundResource(R.drawable.tag_blank);
        					helper.deleteFav((String)view.getTag());
        				}
        				else
        				{
        					view.setBackgroundResource(R.drawable.tag);
        					helper.addFav((String)view.getTag());
        				}
        				helper.closeDB();
        			}
        		});
        	}
        	
			TextView text_view = (TextView)v.findViewById(R.id.term_english);
			text_view.setText(t.getTerm());
			
			// A term's panel is built and attached only once; a term that already has one gets
			// none added to this row.
			if (t.getChildView() == null)
			{
				View childview = getChildView(position, 0);
				t.setChildView(childview);
				childview.setTag(Integer.valueOf(position));
				childview.setOnClickListener(new View.OnClickListener() 
				{
					public void onClick(View view) 
					{
						int position = (Integer)(view.getTag());
						Term open_target = getGroup(position);
						// With no player yet, createMP starts a background loader that plays the
						// sound itself once loaded, but only if the term is expanded. Otherwise
						// the sound replays when prepared and idle.
						if (open_target.getMP() == null)
						{
							try
							{
								open_target.createMP(mContext);
							}
							catch(IllegalArgumentException e) { e.printStackTrace(); }
							catch(IllegalStateException e) { e.printStackTrace(); }
							catch(IOException e) { e.printStackTrace(); } 

						}
						else if (!open_target.getMP().isPlaying() && open_target.isMPPrepared())
						{
							open_target.getMP().start();
						}
					}
				});
				LinearLayout view = (LinearLayout)(v.findViewById(R.id.term_container));
				view.addView(childview);
			}

			v.setTag(Integer.valueOf(position));
			v.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View view) 
				{
					int position = (Integer)(view.getTag());
					Term open_target = getGroup(position);
					// Only a term that is not yet expanded collapses the previous one. Tapping an
					// expanded row skips to the playback step below.
					if (!open_target.getExpand())
					{
						// Collapse the previously opened term and release its player
						if (SharedClass.opened_term != null)
						{
							if (SharedClass.opened_term.getMP() != null)
							{
								if (SharedClass.opened_term.getMP().isPlaying())
									SharedClass.opened_term.getMP().stop();
								SharedClass.opened_term.releaseMP();
							}
							SharedClass.opened_term.setExpand(false);
							SharedClass.opened_term.getChildView().setVisibility(View.GONE);
						}
						// The term is marked expanded before createMP, so the background loader
						// sees the flag and starts playback when ready.
						open_target.setExpand(true);
						SharedClass.opened_term = open_target;
						expandGroup(position);
					}
					if (open_target.getMP() == null)
					{
						try
						{
							open_target.createMP(mContext);
						}
						catch(IllegalArgumentException e) { e.printStackTrace(); }
						catch(IllegalStateException e) { e.printStackTrace(); }
						catch(IOException e) { e.printStackTrace(); } 
					}
					else if (!open_target.getMP().isPlaying() && open_target.isMPPrepared())
					{
						open_target.getMP().start();
					}
					SharedClass.opened_term = open_target;
				}
			});
			
			// Kept on the term so the long-press delete can hide this exact row.
			t.setView(v);
        }
        return v;
    }
    
    public void expandGroup(int position)
    {
        terms.get(position).setExpand(true);
        // Needs the term's child panel, which getView attaches before any click can reach here.
        terms.get(position).getChildView().setVisibility(View.VISIBLE);
    }
    
    public void collapseGroup(int position)
    {
        terms.get(position).setExpand(false);
        terms.get(position).getChildView().setVisibility(View.GONE);
    }
}
