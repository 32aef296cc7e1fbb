/*
 * Lists the files in Dalbelia/Galery on external storage and shows them in a grid through
 * ImageAdapter. The task collects their paths into imagePaths and then sets the adapter. Tapping a
 * cell copies the position and the path array into static GaleryComm fields and opens
 * GaleryDetailActivity, which reads them from there.
 */
package com.dalbelia.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.dalbelia.R;
import com.dalbelia.communication.GaleryComm;
import com.dalbelia.extensions.ImageAdapter;
import com.dalbelia.extensions.DalbeliaAsyncTask;
import com.dalbelia.utils.AnimationHelper;

import java.io.File;

public class GaleryActivity extends Activity {

	//Assets
	ImageButton btn_closegalery;
	GridView gridView;
	
	//Variables
	String[] imagePaths;
	GaleryAsyncTask asyncTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_galery);
		super.onCreate(savedInstanceState);
		
		btn_closegalery = (ImageButton)findViewById(R.id.btn_closegalery);
		gridView = (GridView) findViewById(R.id.gv_galery);
		
		asyncTask = new GaleryAsyncTask(this);
		asyncTask.execute();
		
		// The grid has no adapter until the task's post method runs, so no cell can be tapped
		// while imagePaths is still unset.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GaleryComm.clickedImage = position;
				GaleryComm.imagePaths = imagePaths;
				Intent i = new Intent(GaleryActivity.this, GaleryDetailActivity.class);
				AnimationHelper.DalbeliaStartActivity(GaleryActivity.this, i);
			}
		});
		
		btn_closegalery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GaleryActivity.this.finish();
			}
		});
	}

	public class GaleryAsyncTask extends DalbeliaAsyncTask {

		public GaleryAsyncTask(Context context) {
			super(context);
		}

		@Override
		public void DoInBackgroundMethod() {
			File folder = new File(Environment.getExternalStorageDirectory(),"/Dalbelia/Galery");
			// listFiles returns null when the folder is missing or not a directory; the empty
			// array then gives an empty grid. File.listFiles promises no order, so the grid
			// follows whatever order it returns.
			File[] listOfImages = folder.listFiles();
			if (listOfImages == null) {
				listOfImages = new File[0];
			}
			
			imagePaths = new String[listOfImages.length];
			for (int i = 0; i < listOfImages.length; i++) {
				imagePaths[i] = listOfImages[i].getPath();
			}
		}

		@Override
		public void OnPostExecuteMethod() {
			gridView.setAdapter(new ImageAdapter(GaleryActivity.this, imagePaths));
		}
		
	}
}
