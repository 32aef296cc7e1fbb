/*
 * Shows each ListItem's ListText, rendered as HTML, in a row, and opens DetailActivity when a row
 * is tapped. The tap copies the item's JpgPath and ListTextDetail into DetailComm's static fields
 * before the activity starts, so the data passes through DetailComm rather than through the
 * intent.
 */
package com.dalbelia.extensions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalbelia.R;
import com.dalbelia.activities.DetailActivity;
import com.dalbelia.communication.DetailComm;
import com.dalbelia.types.ListItem;

import java.util.ArrayList;

public class DalbeliaListArrayAdaptor extends ArrayAdapter<ListItem> {
	public DalbeliaListArrayAdaptor(Context context, int textViewResourceId,ArrayList<ListItem> objects) {
		super(context, textViewResourceId, objects);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Final, so that the click listener below captures this position's item.
		final ListItem item = getItem(position);
		View myrow;

		// A recycled row is reused as it is; its text and click listener are set again on every
		// call, so it never keeps an earlier item's data.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			myrow = inflater.inflate(R.layout.listitem_dalbelia_list, null);
		} else {
			myrow = convertView;
		}
		final TextView tw_list = (TextView) myrow.findViewById(R.id.tw_list);
		tw_list.setText(Html.fromHtml(item.ListText));

		myrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DetailComm.JpgPath=item.JpgPath;
				DetailComm.TextDetail=item.ListTextDetail;
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(v.getContext(), DetailActivity.class);
				v.getContext().startActivity(intent);
				((Activity) v.getContext()).overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			}
		});
		return myrow;
	}

}
