// Stand-in for the ad network's banner view: no ad network can be reached here, so a loaded
// banner is a plain placeholder.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A banner slot that a layout holds. loadAd keeps the request and shows a placeholder.
 */
public class AdView extends TextView
{
	private AdRequest request;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setGravity(Gravity.CENTER);
	}

	public void loadAd(AdRequest request)
	{
		this.request = request;
		setBackgroundColor(0xFFCFD8DC);
		setTextColor(0xFF263238);
		// No ad is fetched here; the real view loads one over the network.
		setText("Ad");
	}

	/** The last banner request, or null while none was asked for. */
	public AdRequest getRequest()
	{
		return request;
	}
}
