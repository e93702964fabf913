/*
 * Process-wide static state shared by activities, adapters and billing code. Its two enums turn
 * the integer codes from the billing service into constants by position. Its two handlers let
 * other code refresh the scenario list or write purchase changes to the database by posting
 * messages. Each handler is created with no looper argument, so it binds to the looper of the
 * thread that first initializes SharedClass.
 */
package com.ixnevex.learningChinese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;

public class SharedClass
{
	public static MenuScenarioAdapter scenario_adapter = null;
	
	public static boolean first_load = false;
	public static boolean db_write = false;
	public static boolean pending = false;
	public static boolean search_fav = false;
	public static String search_scenario = "";
	
	public static String package_name = "";
			
	public static int max_search_no = 100;
	
	public static View new_term = null;
	public static Term opened_term = null;
	
	public static String public_key = "";
	
    public static BillingService biller = null;
    public static Handler purchaseresult_timeHandler = null;
    /**
     * Has no initializer and is null until assigned elsewhere; the database handler and
     * RequestPurchase index into it by position.
     */
    public static ArrayList<Scenario> scenario_list;
    public static Context context = null;

	public static boolean support_billing = false;

    public static DataHelper helper = null;
    public static AlertDialog.Builder result_Builder = null;
    /**
     * RequestPurchase launches the purchase screen from this activity, so it must be set before a
     * purchase runs.
     */
    public static Activity currentActivity = null;


    public enum PurchaseState
    {
        //Responses to requestPurchase or restoreTransactions.
        PURCHASED,
        CANCELED,
        REFUNDED;

        // Converts from an ordinal value to the PurchaseState
        public static PurchaseState valueOf(int index)
        {
            PurchaseState[] values = PurchaseState.values();
            if (index < 0 || index >= values.length)
            {
                return CANCELED;
            }
            return values[index];
        }
    }

    public enum ResponseCode
    {
        RESULT_OK, // success
        RESULT_USER_CANCELED, // response to requestPurchase
        RESULT_SERVICE_UNAVAILABLE, // would be for in-app billing connection
        RESULT_BILLING_UNAVAILABLE, // in-app billing not supported
        RESULT_ITEM_UNAVAILABLE, // product being purchased does not exist anymore
        RESULT_DEVELOPER_ERROR, // api being used is not correct
        RESULT_ERROR; // generic error

        /**
         * Maps by declaration order, so reordering the constants changes the meaning of every
         * code: 1 gives RESULT_USER_CANCELED, and 7 or -1 give RESULT_ERROR.
         */
        public static ResponseCode valueOf(int index)
        {
            ResponseCode[] values = ResponseCode.values();
            if (index < 0 || index >= values.length)
            {
                return RESULT_ERROR;
            }
            return values[index];
        }
    }
    
    /**
     * Looks a resource up by name in the app's own package; getIdentifier returns 0 when no such
     * resource exists.
     */
    public static int getResource(Context c, String name, String resource_type)
    {
    	return c.getResources().getIdentifier(name, resource_type, c.getPackageName());
    }
    
    //Refreshes the scenario list when a purchase state changes
    public static Handler updateUI_timeHandler = new Handler()
    {
        // Does nothing when no scenario adapter is set.
        public void handleMessage(Message msg)
        {
        	super.handleMessage(msg);
            if (SharedClass.scenario_adapter != null)
            	SharedClass.scenario_adapter.notifyDataSetChanged();
        }
    };
    
    //Stores a paid or refunded scenario in the database
    public static Handler updateDB_timeHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
        	super.handleMessage(msg);
            Bundle data = msg.getData();
            // The sender puts the scenario's list position under "index", which reads as 0 if
            // missing. "action" is "paid" or "refunded"; any other value just opens and closes the
            // database.
            int target = data.getInt("index");
            String action = data.getString("action");
            if (action != null)
            {
        		// Replaces the shared helper field each time and needs context to be set.
        		helper = new DataHelper(context);
        		if (action.equals("paid"))
        			helper.updatePaidProduct(scenario_list.get(target).getFileName());
        		else if (action.equals("refunded"))
        			helper.refundPaidProduct(scenario_list.get(target).getFileName());
        		helper.closeDB();
            }
        }
    };
    
    public static void loadAdMobBanner(AdView adView)
    {
        AdRequest re = new AdRequest();
        re.setTesting(false); // Set this to true if using an emulator for test
        adView.loadAd(re);
    }
}
