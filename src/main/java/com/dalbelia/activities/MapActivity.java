/*
 * Shows a local HTML map from the external-storage Dalbelia folder in a WebView with JavaScript
 * and zoom turned on, and reports load progress to the window's progress bar.
 */
package com.dalbelia.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalbelia.R;

public class MapActivity extends DalbeliaActivity
{

	WebView wv_map;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_map);
		super.onCreate(savedInstanceState);

		wv_map = (WebView) findViewById(R.id.wv_map);
		wv_map.getSettings().setJavaScriptEnabled(true);
		wv_map.getSettings().setBuiltInZoomControls(true);
		wv_map.getSettings().setSupportZoom(true);
		// These two setters exist from API 16 onward. On those versions, scripts in the file page
		// cannot read other file URLs or other origins.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			wv_map.getSettings().setAllowFileAccessFromFileURLs(false);
			wv_map.getSettings().setAllowUniversalAccessFromFileURLs(false);
		}

		wv_map.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onProgressChanged(WebView view, int progress)
			{
				setProgress(progress * 1000);
			}
		});

		wv_map.loadUrl("file://" + Environment.getExternalStorageDirectory() + "/Dalbelia/harita.html");
	}

}
