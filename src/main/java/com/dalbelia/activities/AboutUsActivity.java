/*
 * Shows the text of hakkimizda.txt, from the Dalbelia folder on external storage, in one TextView.
 * onCreate creates the shared textList before it starts an AboutUsAsyncTask. The task's read
 * method fills the list line by line, and its post method joins the lines into the view.
 */
package com.dalbelia.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.dalbelia.R;
import com.dalbelia.extensions.DalbeliaAsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class AboutUsActivity extends DalbeliaActivity {

	//Assets
	TextView tw_aboutus;
	
	//Variables
	AboutUsAsyncTask aboutusAsyncTask;
	ArrayList<String> textList;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_about_us);
		super.onCreate(savedInstanceState);
		tw_aboutus = (TextView)findViewById(R.id.tw_aboutus);
		
		// Must exist before execute(), since the task's read method adds to it.
		textList = new ArrayList<String>();
		
		aboutusAsyncTask = new AboutUsAsyncTask(this, this);
		aboutusAsyncTask.execute();
	}
	
	public class AboutUsAsyncTask extends DalbeliaAsyncTask {

		public AboutUsAsyncTask(Activity activity, Context context) {
			super(activity);
		}

		@Override
		public void DoInBackgroundMethod() {
			String txtReadLine = null;
			
			File file = new File(Environment.getExternalStorageDirectory(),"/Dalbelia/hakkimizda.txt");
			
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
			
			tw_aboutus.setText(texts);
		}
		
	}
}
