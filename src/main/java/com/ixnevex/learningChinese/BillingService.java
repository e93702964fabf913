/*
 * Drives every in-app billing exchange with the Market. A public call wraps its Bundle-building in
 * a BillingRequest, and runRequest either sends it at once while mService is set or binds to the
 * Market and queues it until onServiceConnected drains the queue. A request that got a
 * non-negative id waits in sentRequests until handleCommand receives its response code.
 * Purchase-state broadcasts update the matching scenarios, post database and UI messages, then
 * confirm the notifications. The sentRequests monitor guards both collections and the connection
 * handoff.
 */
package com.ixnevex.learningChinese;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The app's client of the Android Market's in-app billing service, API version 1. A request runs
 * at once while the Market service is bound; otherwise it waits for the binding. The Market
 * answers by broadcast, which BillingReceiver hands to handleCommand.
 */
public class BillingService extends Service implements ServiceConnection
{
	/**
	 * Static, so it is shared by every instance and can be reset from outside; null means not
	 * connected, and a disconnect, unbind or remote failure sets it to null.
	 */
	public static IMarketBillingService mService = null;

	// Requests waiting for the Market service, and sent ones waiting for their response code
	private static final LinkedList<BillingRequest> waitingRequests = new LinkedList<BillingRequest>();
	private static final HashMap<Long, BillingRequest> sentRequests = new HashMap<Long, BillingRequest>();
	/**
	 * Supplies the NONCE for every request except confirmations.
	 */
	private static final SecureRandom random = new SecureRandom();
	/**
	 * Kept per instance, unlike mService, so only the instance that bound calls unbindService.
	 */
	private boolean bound = false;

	/**
	 * Gives an instance that the system did not start the base context that bindService and
	 * unbindService need.
	 */
	public void setContext(Context context)
	{
		attachBaseContext(context);
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		// Returns no binder, so nothing can bind to this service.
		return null;
	}

	public void checkBillingSupported()
	{
		runRequest(new BillingRequest(-1)
		{
			@Override
			protected long run() throws RemoteException
			{
				// The answer comes back synchronously in the returned Bundle, so support_billing
				// is set here, and returning -1 keeps the request out of sentRequests.
				Bundle response = mService.sendBillingRequest(makeRequestBundle("CHECK_BILLING_SUPPORTED"));
				SharedClass.support_billing = SharedClass.ResponseCode.valueOf(response.getInt("RESPONSE_CODE"))
						== SharedClass.ResponseCode.RESULT_OK;
				return -1L;
			}
		});
	}

	/**
	 * True when the request was sent and got an id, or was queued while the bind started.
	 */
	public boolean requestPurchase(String productId, String developerPayload)
	{
		return runRequest(new RequestPurchase(productId, developerPayload));
	}

	public void restoreTransactions()
	{
		// Sends with a nonce and no notification ids; the results come back through handleCommand.
		runRequest("RESTORE_TRANSACTIONS", null);
	}

	/**
	 * Tolerates a connection that is not bound, such as that of a service created by another
	 * screen.
	 */
	public void unbind()
	{
		if (bound)
		{
			unbindService(this);
			bound = false;
			mService = null;
		}
	}

	// Sends the request now, or binds to the Market and keeps it until connected. False when it
	// cannot be sent.
	private boolean runRequest(BillingRequest request)
	{
		synchronized (sentRequests)
		{
			// Already connected: send on this thread and report whether an id came back.
			if (mService != null)
				return sendRequest(request);
			Intent intent = new Intent("com.android.vending.billing.MarketBillingService.BIND");
			intent.setPackage("com.android.vending");
			try
			{
				// bindService returns false when no service answers the intent; the request is
				// then dropped, not queued.
				if (!bindService(intent, this, Context.BIND_AUTO_CREATE))
					return false;
				bound = true;
			}
			catch (SecurityException e)
			{
				// Handled like a failed bind.
				return false;
			}
			// Queued only after a successful bind; onServiceConnected sends queued requests in
			// arrival order.
			waitingRequests.add(request);
			return true;
		}
	}

	private boolean runRequest(final String method, final String[] notifyIds)
	{
		return runRequest(new BillingRequest(-1)
		{
			@Override
			protected long run() throws RemoteException
			{
				Bundle request = makeRequestBundle(method);
				// Confirmations carry no nonce; every other method gets a fresh random one.
				if (!method.equals("CONFIRM_NOTIFICATIONS"))
					request.putLong("NONCE", random.nextLong());
				if (notifyIds != null)
					request.putStringArray("NOTIFY_IDS", notifyIds);
				// A missing REQUEST_ID gives -1, so the request is not tracked.
				return mService.sendBillingRequest(request).getLong("REQUEST_ID", -1L);
			}
		});
	}

	private boolean sendRequest(BillingRequest request)
	{
		try
		{
			// Both callers hold the sentRequests lock, so the put needs no locking of its own.
			long requestId = request.run();
			if (requestId >= 0)
				sentRequests.put(requestId, request);
			return requestId >= 0;
		}
		catch (RemoteException e)
		{
			// Dropping the reference makes the next request bind again.
			mService = null;
			return false;
		}
	}

	public void onServiceConnected(ComponentName name, IBinder service)
	{
		synchronized (sentRequests)
		{
			// asInterface gives null for a null binder, and then each queued request is answered
			// with RESULT_SERVICE_UNAVAILABLE instead of being sent. Draining under the lock keeps
			// a concurrent runRequest from sending ahead of the queue.
			mService = IMarketBillingService.Stub.asInterface(service);
			while (!waitingRequests.isEmpty())
			{
				BillingRequest request = waitingRequests.removeFirst();
				if (mService == null)
					request.responseCodeReceived(SharedClass.ResponseCode.RESULT_SERVICE_UNAVAILABLE);
				else
					sendRequest(request);
			}
		}
	}

	public void onServiceDisconnected(ComponentName name)
	{
		// Only the reference is cleared; bound stays true, so unbind still releases the binding.
		mService = null;
	}

	/**
	 * The Market's broadcasts: the response code of a sent request, a purchase notification to
	 * fetch, and the purchase states that were fetched or restored.
	 */
	public void handleCommand(Intent intent)
	{
		// Actions other than these three pass through every branch and are ignored.
		String action = intent.getAction();
		if ("com.android.vending.billing.RESPONSE_CODE".equals(action))
		{
			BillingRequest request;
			synchronized (sentRequests)
			{
				// An unknown id, or a missing one (read as -1, which is never stored), finds
				// nothing, so the code is ignored.
				request = sentRequests.remove(intent.getLongExtra("request_id", -1L));
			}
			// A missing response_code extra maps through RESULT_ERROR's ordinal.
			if (request != null)
				request.responseCodeReceived(SharedClass.ResponseCode.valueOf(intent.getIntExtra("response_code",
						SharedClass.ResponseCode.RESULT_ERROR.ordinal())));
		}
		else if ("com.android.vending.billing.IN_APP_NOTIFY".equals(action))
			runRequest("GET_PURCHASE_INFORMATION", new String[] {intent.getStringExtra("notification_id")});
		else if ("com.android.vending.billing.PURCHASE_STATE_CHANGED".equals(action))
			purchaseStateChanged(intent.getStringExtra("inapp_signed_data"));
	}

	/**
	 * For each order it collects the notification id, reads the state and updates every scenario
	 * with that productId. One message per changed scenario goes to the database handler, then one
	 * UI refresh is sent, and then the collected ids are confirmed.
	 */
	private void purchaseStateChanged(String signedData)
	{
		ArrayList<String> notifyIds = new ArrayList<String>();
		try
		{
			// With no orders array, optJSONArray gives null and the loop runs zero times, so only
			// the UI refresh is sent.
			JSONArray orders = new JSONObject(signedData).optJSONArray("orders");
			for (int i = 0; orders != null && i < orders.length(); i++)
			{
				JSONObject order = orders.getJSONObject(i);
				// The id is taken before the state is read, so an order that fails to parse
				// afterwards still has its id confirmed.
				if (order.has("notificationId"))
					notifyIds.add(order.getString("notificationId"));
				SharedClass.PurchaseState state = SharedClass.PurchaseState.valueOf(order.getInt("purchaseState"));
				// Every scenario with this product id is updated, not only the first.
				for (int index = 0; index < SharedClass.scenario_list.size(); index++)
				{
					Scenario scenario = SharedClass.scenario_list.get(index);
					if (!scenario.getProductID().equals(order.getString("productId")))
						continue;
					// Pending is cleared for every state; a canceled order changes nothing else.
					scenario.setPending(false);
					if (state != SharedClass.PurchaseState.CANCELED)
					{
						// Only PURCHASED sets paid, and any other non-canceled state clears it.
						// Example: a PURCHASED order for the scenario at index 5 sends index 5
						// with action paid.
						scenario.setPaid(state == SharedClass.PurchaseState.PURCHASED);
						Message msg = new Message();
						Bundle data = new Bundle();
						data.putInt("index", index);
						data.putString("action", scenario.getPaid() ? "paid" : "refunded");
						msg.setData(data);
						// A new Message and Bundle go out for each scenario, because a sent
						// Message belongs to the handler's queue.
						SharedClass.updateDB_timeHandler.sendMessage(msg);
					}
				}
			}
		}
		catch (JSONException e)
		{
			// A parse error skips the remaining orders, but the UI refresh and the confirmation of
			// the ids gathered so far still run.
			e.printStackTrace();
		}
		// Sent on every call, even when no scenario matched.
		SharedClass.updateUI_timeHandler.sendMessage(new Message());
		// Goes through runRequest, so it also binds first when disconnected.
		if (!notifyIds.isEmpty())
			runRequest("CONFIRM_NOTIFICATIONS", notifyIds.toArray(new String[notifyIds.size()]));
	}
}
