/*
 * A full-screen WebView activity that loads the page given in the intent's "url" extra. A missing
 * or empty extra leaves a blank view.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 公告: shows the notice page given in the "url" extra.
 */
public class DJ_Notice extends Activity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWebView = new WebView(this);
		// A plain WebViewClient keeps links that the page follows inside this WebView instead of
		// handing them to a browser app.
		mWebView.setWebViewClient(new WebViewClient());
		setContentView(mWebView);
		String url = getIntent().getStringExtra("url");
		if (!TextUtils.isEmpty(url)) {
			mWebView.loadUrl(url);
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy so its resources are released when the
		// activity ends.
		if (mWebView != null) {
			mWebView.destroy();
		}
		super.onDestroy();
	}
}
