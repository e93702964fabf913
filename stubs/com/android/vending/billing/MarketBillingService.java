// Stand-in for the Android Market's in-app billing service (API version 1): the Market can't be
// had here. It answers unpaid: billing is supported, a buyer backs out of every checkout, and a
// restore reports only what sell() and refund() made, which only a test's own call does.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class MarketBillingService extends IMarketBillingService.Stub
{
	private static final int RESULT_OK = 0, RESULT_USER_CANCELED = 1;
	private final Context app;
	private long lastRequestId = 0;
	private int lastNotification = 0;
	// Orders by product, and the notified orders that the app has not confirmed yet
	private final Map<String, JSONObject> orders = new LinkedHashMap<String, JSONObject>();
	private final Map<String, JSONObject> notified = new LinkedHashMap<String, JSONObject>();

	/** app: the app whose broadcasts this Market sends. */
	public MarketBillingService(Context app)
	{
		this.app = app;
	}

	public synchronized Bundle sendBillingRequest(Bundle request)
	{
		Bundle response = new Bundle();
		response.putInt("RESPONSE_CODE", RESULT_OK);
		String method = request.getString("BILLING_REQUEST");
		if ("CHECK_BILLING_SUPPORTED".equals(method))
			return response;
		long requestId = ++lastRequestId;
		response.putLong("REQUEST_ID", requestId);
		if ("REQUEST_PURCHASE".equals(method))
		{
			Intent checkout = new Intent("com.android.vending.billing.CHECKOUT").setPackage("com.android.vending");
			response.putParcelable("PURCHASE_INTENT",
					PendingIntent.getActivity(app, (int) requestId, checkout, PendingIntent.FLAG_IMMUTABLE));
			// Every purchase is canceled at once here, before the intent is even started; the real
			// Market shows checkout and reports the user's choice afterwards.
			sendResponseCode(requestId, RESULT_USER_CANCELED);
			return response;
		}
		sendResponseCode(requestId, RESULT_OK);
		if ("GET_PURCHASE_INFORMATION".equals(method))
		{
			JSONArray found = new JSONArray();
			for (String id : request.getStringArray("NOTIFY_IDS"))
				if (notified.containsKey(id))
					found.put(notified.get(id));
			sendPurchaseStates(request.getLong("NONCE"), found);
		}
		else if ("RESTORE_TRANSACTIONS".equals(method))
			sendPurchaseStates(request.getLong("NONCE"), new JSONArray(orders.values()));
		else if ("CONFIRM_NOTIFICATIONS".equals(method))
			for (String id : request.getStringArray("NOTIFY_IDS"))
				notified.remove(id);
		return response;
	}

	/** The Market sells the product to this device's user. */
	public void sell(String productId)
	{
		order(productId, 0);
	}

	/** The Market refunds the product that was sold. */
	public void refund(String productId)
	{
		order(productId, 2);
	}

	private synchronized void order(String productId, int purchaseState)
	{
		String notificationId = "notification-" + (++lastNotification);
		try
		{
			JSONObject order = new JSONObject()
					.put("orderId", "order-" + productId)
					.put("packageName", app.getPackageName())
					.put("productId", productId)
					.put("purchaseTime", System.currentTimeMillis())
					.put("purchaseState", purchaseState);
			orders.put(productId, order);
			notified.put(notificationId, new JSONObject(order.toString()).put("notificationId", notificationId));
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
		app.sendBroadcast(broadcast("com.android.vending.billing.IN_APP_NOTIFY").putExtra("notification_id", notificationId));
	}

	private void sendResponseCode(long requestId, int responseCode)
	{
		app.sendBroadcast(broadcast("com.android.vending.billing.RESPONSE_CODE")
				.putExtra("request_id", requestId).putExtra("response_code", responseCode));
	}

	private void sendPurchaseStates(long nonce, JSONArray found)
	{
		String signedData;
		try
		{
			signedData = new JSONObject().put("nonce", nonce).put("orders", found).toString();
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
		app.sendBroadcast(broadcast("com.android.vending.billing.PURCHASE_STATE_CHANGED")
				.putExtra("inapp_signed_data", signedData).putExtra("inapp_signature", ""));
	}

	private Intent broadcast(String action)
	{
		return new Intent(action).setPackage(app.getPackageName());
	}
}
