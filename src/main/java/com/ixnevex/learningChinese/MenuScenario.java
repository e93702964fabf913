/*
 * Main menu that lists every scenario and routes a tap either into Learner or into an in-app
 * purchase. onCreate puts shared state into SharedClass: a new BillingService bound to this
 * context, the current activity, the list adapter and a Handler that shows purchase results as
 * dialogs. When the activity is recreated, it first restores the billing support flag and the
 * decoded public key and, if the process was restarted, rebuilds the scenario list from resources
 * and the database. onDestroy clears the shared handler and unbinds the billing service only when
 * the activity is truly finishing.
 */
package com.ixnevex.learningChinese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.ixnevex.learningChinese.util.Base64;
import com.ixnevex.learningChinese.util.Base64DecoderException;

import java.util.ArrayList;

public class MenuScenario extends Activity {
	AlertDialog.Builder builder;
	AlertDialog inputDialog;
	EditText security_code;
	String correct_code="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try
		{
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		// A fresh start leaves the shared state as it is; only recreation restores it below.
		if (savedInstanceState == null)
			Log.i("Debug","From MenuScenario: NULL State");
		else
		{
			// Saved by onSaveInstanceState; false if absent.
			SharedClass.support_billing = savedInstanceState.getBoolean("support_billing",false);
			SharedClass.package_name = getPackageName();

			SharedClass.public_key =getResources().getString(R.string.public_key);

			// If decoding fails, public_key keeps the raw resource string.
			try {
				// The public key resource is stored Base64 encoded
				SharedClass.public_key = new String(Base64.decode(SharedClass.public_key));				
			} catch (Base64DecoderException e) {
				// DO nothing
			}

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
					// Same rule as in Learner: a new product defaults to true unless listed in
					// array_scenarios_paid, is stored as 1 or 0, and known products use the stored
					// flag.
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
				helper.closeDB();
			}
		}
		
		setContentView(R.layout.menu_scenario);
		
		correct_code =getResources().getString(R.string.security_code);

		// Search from this menu covers all scenarios, not only bookmarks.
		SharedClass.search_scenario = "";
		SharedClass.search_fav = false;
		// A new billing service is created on every onCreate and tied to this activity as its
		// context.
		SharedClass.biller = new BillingService();
		SharedClass.biller.setContext(this);
		SharedClass.context = this;
		SharedClass.currentActivity = this;
		// Other code posts purchase outcomes here with a "message" string in the data bundle. The
		// handler is set to null in onDestroy, and no dialog is shown once the activity is
		// finishing.
		SharedClass.purchaseresult_timeHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				Bundle data = msg.getData();
				AlertDialog.Builder result_Builder = new AlertDialog.Builder(MenuScenario.this);
			    result_Builder.setTitle("Purchase Result");
			    String message = data.getString("message");
			    result_Builder.setMessage(message);
			    result_Builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	    dialog.cancel();
			           }
			    });
			    if (!isFinishing())
			    	result_Builder.show();
			    else
			    	Log.i("Debug","FINISHED ACT");
			}
		};
		
		View header = this.findViewById(R.id.menu_header);
		ImageButton btn_info = (ImageButton)header.findViewById(R.id.btn_info);
		btn_info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(MenuScenario.this, Info.class);
				startActivity(intent);
			}
		});

		ImageButton btn_fav = (ImageButton)header.findViewById(R.id.btn_favourite);

        ListView menu_view = (ListView)findViewById(R.id.menu);
		LayoutInflater li = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// The adapter wraps the shared list itself, and is also kept in SharedClass so it can be
		// reached outside this activity.
		menu_view.setAdapter(new MenuScenarioAdapter(this, R.layout.scenario, SharedClass.scenario_list, li));
		SharedClass.scenario_adapter = (MenuScenarioAdapter)menu_view.getAdapter();
        
        menu_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view, int position,long id) {
				// A true flag opens the scenario in Learner, passing its file name and display
				// name.
				if (SharedClass.scenario_list.get(position).getPaid())
				{
		        	intent = new Intent(MenuScenario.this, Learner.class);
		            intent.putExtra("filename", SharedClass.scenario_list.get(position).getFileName());
		            intent.putExtra("name", SharedClass.scenario_list.get(position).getName());
		            startActivity(intent);	
				}
				else
				{
					// Skip scenarios whose purchase is already pending
					if (!SharedClass.scenario_list.get(position).getPending())
					{
						if (SharedClass.support_billing)
						{
							// The product id comes from the scenario. Only an accepted request
							// marks the scenario pending, so further taps on it do nothing until
							// the flag is cleared.
							boolean request_result = SharedClass.biller.requestPurchase(SharedClass.scenario_list.get(position).getProductID(), null);
							if (!request_result)
							{
								AlertDialog.Builder lv_Builder = new AlertDialog.Builder(MenuScenario.this);
							    lv_Builder.setTitle("Purchase Result");
							    lv_Builder.setMessage("Cannot send out purchase request. ");
							    lv_Builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							           public void onClick(DialogInterface dialog, int id) {
							        	    dialog.cancel();						        	    
							           }
							    });
							    lv_Builder.show();	
							}
							else
							{
								SharedClass.scenario_list.get(position).setPending(true);
							}
						}
						else
						{
							AlertDialog.Builder lv_Builder = new AlertDialog.Builder(MenuScenario.this);
						    lv_Builder.setTitle("Purchase Result");
						    lv_Builder.setMessage("Your device does not support in-app billing. ");
						    lv_Builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						        	    dialog.cancel();						        	    
						           }
						    });
						    lv_Builder.show();
						}
					}
				}
			}
        });

        btn_fav.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				intent = new Intent(MenuScenario.this,Learner.class);					
				intent.putExtra("favourite",true);					
				startActivity(intent);
			}
		});
		}
		catch(Exception e)
		{
			Intent intent = new Intent(MenuScenario.this,learningChinese.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Shared by the click listeners and onSearchRequested; each one assigns a new Intent before
	 * use.
	 */
	Intent intent;
	@Override
	public boolean onSearchRequested()
	{
		// Resets the search scope to all scenarios and reports the request as handled.
		SharedClass.search_scenario = "";
		SharedClass.search_fav = false;
		intent = new Intent(this, Learner.class);
		intent.putExtra("search",true);
		startActivity(intent);
    	return true;
	}
	@Override
	protected void onDestroy()
	{
		 Log.i("Debug","Learn Chinese Destroy" + isFinishing());
		 SharedClass.purchaseresult_timeHandler = null;
		 // The billing service is unbound only on a real finish; any other destroy also finishes
		 // the activity.
		 if (isFinishing())
			 SharedClass.biller.unbind();
		 else
			 finish();		
		 super.onDestroy();	      
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the billing support flag is saved; onCreate reads it back when recreated.
		outState.putBoolean("support_billing", SharedClass.support_billing);
	}
}
