/*
 * Base activity that wires the shared navigation views (home, about-us, contact, back) and routes
 * every click registered to it through one handler. Subclasses must call setContentView before
 * super.onCreate, because the lookups here search the layout that is already set. Any of the four
 * views missing from a layout comes back null and is left unwired. After the shared cases run,
 * onClick always passes the view on to dalbeliaOnClick, so subclasses register their own buttons
 * with this same listener and handle them there.
 */
package com.dalbelia.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalbelia.R;
import com.dalbelia.utils.AnimationHelper;

public class DalbeliaActivity extends Activity implements View.OnClickListener
{

	LinearLayout ll_home;
	LinearLayout ll_about_us;
	LinearLayout ll_contact;
	ImageButton btn_back;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
		ll_contact = (LinearLayout) findViewById(R.id.ll_contact);
		ll_home = (LinearLayout) findViewById(R.id.ll_home);
		btn_back = (ImageButton) findViewById(R.id.btn_back);

		if (ll_about_us != null)
		ll_about_us.setOnClickListener(this);

		if (ll_contact != null)
		ll_contact.setOnClickListener(this);

		if (ll_home != null)
		ll_home.setOnClickListener(this);

		if (btn_back != null)
		btn_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_back:

			finish();

			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

			break;

			case R.id.ll_about_us:

				AnimationHelper.DalbeliaStartActivity(this, new Intent(this, AboutUsActivity.class));

				break;

			case R.id.ll_home:

				// CLEAR_TOP reuses a main screen already on the back stack and drops the
				// activities above it, and finish() closes this one too.
				Intent intent = new Intent(this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				AnimationHelper.DalbeliaStartActivity(this, intent);
				finish();

				break;

			case R.id.ll_contact:

				AnimationHelper.DalbeliaStartActivity(this, new Intent(this, ContactActivity.class));

				break;

		}
		
		dalbeliaOnClick(v);

	}
	
	// hook for subclasses to handle their own clicks
	public void dalbeliaOnClick(View v)
	{
		
	}
}
