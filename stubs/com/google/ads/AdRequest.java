// Stand-in for the ad network's request: no ad network can be reached here.
package com.google.ads;

/**
 * A request for one banner.
 */
public class AdRequest
{
	private boolean testing = false;

	public void setTesting(boolean testing)
	{
		this.testing = testing;
	}
}
