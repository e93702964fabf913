/*
 * Shows a web page in an embedded WebView with zoom and JavaScript turned on, and offers back,
 * forward and reload through the options menu. A plain WebViewClient keeps followed links inside
 * this view, and the menu's back and forward items are enabled from the view's history each time
 * it opens.
 */
package com.ixnevex.learningChinese;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class Info extends Activity {
	WebView webview; 
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        String myURL = "http://learning-blog.example/";
        webview = (WebView) findViewById(R.id.web_content);
        WebSettings websettings = webview.getSettings();
        websettings.setSupportZoom(true);
        websettings.setBuiltInZoomControls(true);
        websettings.setJavaScriptEnabled(true);
    	webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(myURL);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// The menu comes from a resource under layout and must define goback, goforward and
    	// reload, which the methods below look up.
    	getMenuInflater().inflate(R.layout.info_menu, menu);
    	return true;
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	// Called before each display of the menu, so the enabled state follows the current
    	// history.
    	if (webview.canGoForward()) {
    		menu.findItem(R.id.goforward).setEnabled(true);
    	} else {
    		menu.findItem(R.id.goforward).setEnabled(false);
    	}
    	
    	if(webview.canGoBack()) {
    		menu.findItem(R.id.goback).setEnabled(true);
    	} else {
    		menu.findItem(R.id.goback).setEnabled(false);
    	}
    	
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Handle item selection
    	switch (item.getItemId()) {
    	case R.id.goback:
    		webview.goBack();
    		break;
    	case R.id.reload:
    		webview.reload();
    		break;
    	case R.id.goforward:
    		webview.goForward();
    		break;
    	default:
    		break;
    	}
    	// Returns true for every item, including unknown ones, so each selection counts as
    	// handled.
    	return true;
    }
}
