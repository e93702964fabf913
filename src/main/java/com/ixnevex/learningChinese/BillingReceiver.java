/*
 * Passes every billing broadcast to the shared biller's handleCommand.
 */
package com.ixnevex.learningChinese;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the Market's billing broadcasts and hands them to the app's billing service.
 */
public class BillingReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// While biller is null, broadcasts are dropped and nothing queues them.
		if (SharedClass.biller != null)
			SharedClass.biller.handleCommand(intent);
	}
}
