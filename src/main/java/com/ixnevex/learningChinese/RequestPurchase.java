/*
 * Sends one in-app purchase request for a product and opens the purchase screen that the billing
 * service returns. run builds the request bundle and sends it through BillingService.mService. It
 * checks the returned PendingIntent and response code, then launches the intent from
 * SharedClass.currentActivity. Any failure goes through responseCodeReceived. That method clears
 * the pending flag of the matching Scenario, asks the list to refresh and posts a user-facing
 * message to the purchase-result handler.
 */
package com.ixnevex.learningChinese;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.lang.reflect.Method;

public class RequestPurchase extends BillingRequest
{

	/**
	 * Compared with Scenario.getProductID in responseCodeReceived to find the scenario whose
	 * pending flag must be reset on failure.
	 */
	public final String mProductId;
	public final String mDeveloperPayload;

	public RequestPurchase(String itemId)
	{
		this(itemId, null);
	}

	/**
	 * A null developerPayload is allowed; the DEVELOPER_PAYLOAD key is then left out of the
	 * request bundle.
	 */
	public RequestPurchase(String itemId, String developerPayload)
	{
		super(-1);
		mProductId = itemId;
		mDeveloperPayload = developerPayload;
	}

	@Override
	protected long run() throws RemoteException
	{
		Bundle request = makeRequestBundle("REQUEST_PURCHASE");
		request.putString("ITEM_ID", mProductId);
		if (mDeveloperPayload !=  null)
		{
			request.putString("DEVELOPER_PAYLOAD",mDeveloperPayload);
		}

		// BillingService.mService must already be connected when run is called; the response
		// bundle carries the purchase intent, response code and request id.
		Bundle response = BillingService.mService.sendBillingRequest(request);
		PendingIntent pendingIntent
		= (PendingIntent) response.getParcelable("PURCHASE_INTENT");

		// A missing purchase intent is reported as RESULT_ERROR whatever response code came back,
		// and -1 is returned instead of a request id.
		if (pendingIntent == null)
		{
			Log.i("Debug","Error with requestPurchase"  );

			responseCodeReceived(SharedClass.ResponseCode.RESULT_ERROR);
			return -1L;
		}
		else
		{
			// ResponseCode.valueOf maps out-of-range ints to RESULT_ERROR, so an unknown code also
			// takes this branch and is reported.
			if (SharedClass.ResponseCode.valueOf(response.getInt("RESPONSE_CODE")) != SharedClass.ResponseCode.RESULT_OK)
			{
				responseCodeReceived(SharedClass.ResponseCode.valueOf(response.getInt("RESPONSE_CODE")));
				return -1L;
			}
			else
			{

				Intent intent = new Intent();
				// The five slots follow the signature below: the IntentSender, a fill-in Intent,
				// then flagsMask, flagsValues and extraFlags, all 0 here.
				Object[] startIntentSenderArgs = new Object[5];
				Class[] startIntentSenderSignature = new Class[] {
						IntentSender.class, Intent.class, int.class, int.class,
						int.class
				};

				// Prefer Activity.startIntentSender when available, otherwise send the PendingIntent directly
				Method startIntentSender = null;
				// If the lookup is denied or the method is missing, startIntentSender stays null
				// and the PendingIntent is sent directly instead.
				try {
					// getMethod searches the activity's runtime class, including inherited public
					// methods.
					startIntentSender = SharedClass.currentActivity.getClass()
							.getMethod("startIntentSender", startIntentSenderSignature);
				} catch (SecurityException e) {
				} catch (NoSuchMethodException e){
				}


					if (startIntentSender != null)
					{
						try
						{
							startIntentSenderArgs[0] = pendingIntent.getIntentSender();
							startIntentSenderArgs[1] = intent;
							startIntentSenderArgs[2] = Integer.valueOf(0);
							startIntentSenderArgs[3] = Integer.valueOf(0);
							startIntentSenderArgs[4] = Integer.valueOf(0);
							// A failed invoke is only printed; run still returns the request id,
							// so the failure is not reported through responseCodeReceived.
							startIntentSender.invoke(SharedClass.currentActivity,startIntentSenderArgs);
						} 
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						try
						{
							pendingIntent.send(SharedClass.currentActivity, 0, intent);
						}
						catch (PendingIntent.CanceledException e)
						{
							e.printStackTrace();
						}
					}
					
				// The request id from the service, or -1 when the bundle has no REQUEST_ID.
				return response.getLong("REQUEST_ID", -1L);
			}
		}
	}

	/**
	 * Chooses a message per code. RESULT_DEVELOPER_ERROR and RESULT_ERROR fall to the default
	 * "Purchase Failed!". RESULT_OK produces no UI work at all.
	 */
	@Override
	protected void responseCodeReceived(SharedClass.ResponseCode responseCode)
	{
		String message = "";
		switch(responseCode)
		{
			case RESULT_OK:
				break;
			case RESULT_USER_CANCELED:
				message = "Purchase Canceled!";
				break;
			case RESULT_SERVICE_UNAVAILABLE:
				message = "Service is not Available!";
				break;
			case RESULT_BILLING_UNAVAILABLE:
				message = "Please update your Android Market application!";
				break;
			case RESULT_ITEM_UNAVAILABLE:
				message = "Item is not found!";
				break;
			default:
				message = "Purchase Failed!";
				break;
		}

		if (responseCode !=   SharedClass.ResponseCode.RESULT_OK)
		{
			try
			{
				// Only the first scenario with a matching product ID is reset; the break stops the
				// search. Any exception, such as a null scenario_list, is swallowed.
				for (int i = 0; i < SharedClass.scenario_list.size(); i++)
				{
					if (SharedClass.scenario_list.get(i).getProductID().equals(mProductId))
					{
						SharedClass.scenario_list.get(i).setPending(false);

						Message msg = new Message();
						SharedClass.updateUI_timeHandler.sendMessage(msg);
						break;
					}
				}

				Message msg_result = new Message();
				Bundle data_result = new Bundle();
				data_result.putString("message", message);
				msg_result.setData(data_result);
				// When no screen has registered a result handler, the message is dropped.
				if (SharedClass.purchaseresult_timeHandler != null)
					SharedClass.purchaseresult_timeHandler.sendMessage(msg_result);
			}
			catch(Exception e) { }
		}
	}
}
