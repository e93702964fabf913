/*
 * Gives each billing call a shared shape: a subclass builds its Bundle in run, and BillingService
 * decides when to call it and whether to wait for a response code.
 */
package com.ixnevex.learningChinese;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * One request to the Market's billing service. run() sends it once the service is bound and
 * returns the Market's request id, or -1 when no answer is to follow.
 */
public abstract class BillingRequest
{
	protected final int mStartId;

	public BillingRequest(int startId)
	{
		mStartId = startId;
	}

	/**
	 * BillingService calls this while holding its lock; a negative id keeps the request out of the
	 * response map.
	 */
	protected abstract long run() throws RemoteException;

	// The Market's answer to this request, sent later with its request id
	protected void responseCodeReceived(SharedClass.ResponseCode responseCode)
	{
	}

	/**
	 * Holds the fields every method needs; callers add NONCE or NOTIFY_IDS afterwards.
	 */
	protected Bundle makeRequestBundle(String method)
	{
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", method);
		request.putInt("API_VERSION", 1);
		request.putString("PACKAGE_NAME", SharedClass.package_name);
		return request;
	}
}
