/*
 * Splash screen that prepares shared app state, then opens the scenario menu. onCreate resets the
 * static fields in SharedClass, creates the billing service, decodes its key and checks billing
 * support, then starts a background thread. That thread builds the scenario list once, reads or
 * seeds each scenario's paid flag in the database, and may restore transactions. It then uses a
 * timer to message a UI-thread handler, which starts MenuScenario and closes this activity.
 */
package com.ixnevex.learningChinese;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ixnevex.learningChinese.util.Base64;
import com.ixnevex.learningChinese.util.Base64DecoderException;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class learningChinese extends Activity {

	
	/**
	 * Created on the first load only and also published as SharedClass.helper, so other screens
	 * use the same instance.
	 */
	DataHelper helper;
	Handler launchHandler;
	Intent menu_intent;
	
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			Log.i("debug","From MenuScenario: NULL State");
		}
		
		// Portrait is requested before super.onCreate so the layout is inflated once, in the final
		// orientation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		SharedClass.search_scenario = "";
		SharedClass.first_load = false;
		SharedClass.support_billing = false;
		SharedClass.context = this;
		// Clearing pending lets this launch's CreateRunnable get past its guard, even if an
		// earlier instance had set it.
		SharedClass.pending = false;
		
		SharedClass.biller = new BillingService();
		SharedClass.biller.setContext(this);
		SharedClass.package_name = getPackageName();
		
		SharedClass.public_key = this.getResources().getString(R.string.public_key);
		
		// The billing public key is stored Base64-encoded in the resources
		try {
			byte[] decodedKey = Base64.decode(SharedClass.public_key);
			SharedClass.public_key = new String(decodedKey);
		} catch (Base64DecoderException e) {
			
		}
		
		
		Log.i("Debug", "Check Billing");
		SharedClass.biller.checkBillingSupported();
		Log.i("Debug", "Checked Billing");
		
		
		menu_intent = new Intent(this, MenuScenario.class);
		// Built in onCreate on the main thread, this handler runs handleMessage on the UI thread,
		// so the background thread can start the menu through it; finish keeps this screen out of
		// the back stack.
		launchHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				startActivity(menu_intent);
				finish();
				super.handleMessage(msg);
			}
		};
		CreateRunnable create_runnable = new CreateRunnable();
		Thread create_thread = new Thread(create_runnable);
		create_thread.start();
	}
	
	/**
	 * Back is ignored so loading cannot be cut short.
	 */
	@Override
	public void onBackPressed()
	{
		
	}
	
	@Override
	protected void onDestroy() {
	    SharedClass.biller.unbind();
	    super.onDestroy();
	}
	
	class CreateRunnable implements Runnable{
		
		public void run(){
			Log.i("ChineseLearn", "Thread");
			// Makes the load run only once per launch; pending is reset only in onCreate.
			if (!SharedClass.pending){
				Log.i("ChineseLearn", "Run");
				SharedClass.pending = true;
				String[] scenarios_names;
		    	String[] scenarios_filenames;
		    	String[] scenarios_paid;
		    	
				// The list is static, so a relaunch in the same process skips straight to the
				// timer.
				if (SharedClass.scenario_list == null){
					scenarios_names = getResources().getStringArray(R.array.array_scenarios) ;
			    	scenarios_filenames = getResources().getStringArray(R.array.array_scenarios_filename);
			    	scenarios_paid = getResources().getStringArray(R.array.array_scenarios_paid);
					
					if (helper == null){
						helper = new DataHelper(learningChinese.this);
						
						SharedClass.helper = helper;
						
						SharedClass.scenario_list = new ArrayList<Scenario>();
						
						// The three resource arrays are read in step: names[i] matches
						// filenames[i].
						for (int i = 0 ; i < scenarios_names.length; i++){
							int scenario_drawable = SharedClass.getResource(learningChinese.this, scenarios_filenames[i], "drawable"); 
							Scenario new_scenario = new Scenario(scenario_drawable,scenarios_names[i],scenarios_filenames[i]);
							SharedClass.scenario_list.add(new_scenario);
							
							// First run for this scenario: it is unlocked unless listed in array_scenarios_paid
							if (!helper.isExistProduct(new_scenario.getFileName())){
								Log.i("Debug",new_scenario+" Created");
								new_scenario.setPaid(true);
								// Scenarios to be bought are matched by display name, while the database
								// is keyed by file name; the names and file-name arrays must be in
								// the same order.
								for (int j=0 ; j<scenarios_paid.length ; j++){
									if (scenarios_paid[j].equals(new_scenario.getName())){
										new_scenario.setPaid(false);
										break;
									}
								}
								if (new_scenario.getPaid()){
									// The stored flag is 1 for unlocked and 0 for locked.
									helper.insertPaidProduct(new_scenario.getFileName(), 1);
								} else {
									helper.insertPaidProduct(new_scenario.getFileName(), 0);
								}
							}else{
								
								// For a scenario already in the database, the stored flag wins
								// over the resource arrays.
								new_scenario.setPaid(helper.isPaid(SharedClass.scenario_list.get(i).getFileName()));
							}
							Log.i("Debug",new_scenario.getFileName() + new_scenario.getPaid());
							
						}
						helper.closeDB();
						
						// first_load is cleared after a restore, so a later pass in the same
						// process does not restore again for that flag.
						if (SharedClass.first_load || helper.getUpgraded()){
							Log.i("Debug", "Chinese Learn RESTORE");
							SharedClass.biller.restoreTransactions();
							SharedClass.first_load = false;
						}
					}
				}
				
				// If the activity is already finishing, no launch is scheduled.
				if (!learningChinese.this.isFinishing()){
					Timer launchTimer = new Timer();
					// With zero delay, the task runs at once on the timer's own thread and only
					// sends the message; the handler does the UI work.
					launchTimer.schedule(new TimerTask() {
								  @Override
								  public void run() {
									  launchHandler.sendMessage(new Message());
									  // One shot: ends the timer's thread once the message is sent.
									  launchTimer.cancel();
								  }
								},0);
				}
			}
		}
	}
}
