/*
 * Shows the text of iletisim.txt, from the Dalbelia folder on external storage, in one TextView,
 * and offers a button that opens MapActivity. onCreate creates the shared textList before it
 * starts a ContactAsyncTask. The task's read method fills the list line by line, and its post
 * method joins the lines into the view.
 */
package com.dalbelia.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalbelia.R;
import com.dalbelia.extensions.DalbeliaAsyncTask;
import com.dalbelia.utils.AnimationHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class ContactActivity extends DalbeliaActivity {

	//Assets
	TextView tw_contact;
	ImageButton btn_map;
	
	//Variables
	ContactAsyncTask contactAsyncTask;
	ArrayList<String> textList;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_contact);
		super.onCreate(savedInstanceState);
		
		tw_contact = (TextView)findViewById(R.id.tw_contact);
		btn_map = (ImageButton)findViewById(R.id.btn_map);

		// Must exist before execute(), since the task's read method adds to it.
		textList = new ArrayList<String>();
		
		contactAsyncTask = new ContactAsyncTask(this, this);
		contactAsyncTask.execute();
		
		// The map screen is started through AnimationHelper, not by calling startActivity here.
		btn_map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ContactActivity.this, MapActivity.class);
				AnimationHelper.DalbeliaStartActivity(ContactActivity.this, intent);
			}
		});
	}
	
	public class ContactAsyncTask extends DalbeliaAsyncTask {

		public ContactAsyncTask(Activity activity, Context context) {
			super(activity);
		}

		@Override
		public void DoInBackgroundMethod() {
			String txtReadLine = null;
			
			File file = new File(Environment.getExternalStorageDirectory(),"/Dalbelia/iletisim.txt");
			
			try {
				BufferedReader br = new BufferedReader(new FileReader(file));
				while ((txtReadLine = br.readLine()) != null) {
					textList.add(txtReadLine);
				}
				br.close();
			} catch (IOException e) {
				// A missing file also lands here, as FileNotFoundException is an IOException; the
				// list stays empty and the view gets an empty string.
				e.printStackTrace();
			}
		}

		@Override
		public void OnPostExecuteMethod() {
			// Every line gets a trailing newline, so the lines "a" and "b" give "a\nb\n".
			String texts = "";
			for (String s : textList) {
				texts = texts + s + "\n";
			}
			
			tw_contact.setText(texts);
		}
		
	}
	
}
