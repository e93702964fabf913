/*
 * Adapts the shared scenario list to rows showing each scenario's name and icon. getView reuses a
 * recycled row when one is given and inflates the scenario layout otherwise, then fills its text
 * and image from the Scenario at that position.
 */
package com.ixnevex.learningChinese;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class MenuScenarioAdapter extends ArrayAdapter<Scenario> 
{
	private ArrayList<Scenario> scenarios;
	private Context mContext;
	private LayoutInflater inflater;
	
	public MenuScenarioAdapter(Context c, int textViewResourceId, ArrayList<Scenario> scenarios, LayoutInflater inflater) 
	{
		super(c, textViewResourceId, scenarios);
		this.scenarios = scenarios;
		mContext = c;
		this.inflater = inflater;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View v = convertView;
		// A recycled row keeps its old text and image unless the Scenario is non-null and
		// overwrites them.
		if (convertView==null)
			v = inflater.inflate(R.layout.scenario, null);		

		Scenario s = scenarios.get(position);
		if (s != null) {
		       	    		
			TextView tv = (TextView) v.findViewById(R.id.item_text);
		    tv.setText(s.getName());
		    
		    ImageView iv = (ImageView) v.findViewById(R.id.item_icon);
		    // getImage holds a drawable resource id, looked up by file name when the scenario list
		    // was built.
		    iv.setImageResource(s.getImage());
		    
		}
		return v;
	}
}
