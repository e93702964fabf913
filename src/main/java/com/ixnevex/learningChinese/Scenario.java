/*
 * Holds one lesson scenario: image resource id, display name, file name and the product ID derived
 * from the file name. It also keeps two purchase flags, paid and pending. Billing and list code
 * update these flags through the setters.
 */
package com.ixnevex.learningChinese;

public class Scenario 
{
	private int image_id = -1;
	private String name = "";
	private String filename = "";
	private String productID = "";
	/**
	 * Both flags start false and change only through setPaid and setPending.
	 */
	private boolean paid = false;
	private boolean pending = false;
	
	public Scenario(int image, String name, String filename)
	{
		this.name = name;
		this.filename = filename;
		image_id = image;
		
		// For example, filename "x" gives "com.ixnevex.learningchinese.x". RequestPurchase
		// matches scenarios on this exact string.
		productID = "com.ixnevex.learningchinese." + filename;
		paid = false;
		pending = false;
	}
	
	public int getImage() { return image_id; }
	public String getName() { return name; }
	public String getFileName() { return filename; }
	public String getProductID() { return productID; }
	
	public void setPaid(boolean paid) { this.paid = paid; }
	public boolean getPaid() { return paid; }
	
	public void setPending(boolean pending) { this.pending = pending; }
	public boolean getPending() { return pending; }
}
