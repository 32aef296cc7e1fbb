/*
 * Home screen with a swipeable slideshow, tiles that open the detail, list, gallery and weight
 * screens, social links, and today's entries for men and women. A SlideAsyncTask started in
 * onCreate fills the shared images and schedule lists from files in the external-storage Dalbelia
 * folder during DoInBackgroundMethod. OnPostExecuteMethod then turns the images into flipper pages
 * and sets the two texts for today. Clicks reach dalbeliaOnClick through the base onClick, and
 * pressing back asks for confirmation before finishing.
 */
package com.dalbelia.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalbelia.R;
import com.dalbelia.communication.DetailComm;
import com.dalbelia.extensions.DalbeliaAsyncTask;
import com.dalbelia.extensions.DalbeliaGestureListener;
import com.dalbelia.utils.AnimationHelper;
import com.dalbelia.utils.NavigationHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

public class MainActivity extends DalbeliaActivity
{

	ImageButton btn_right;
	ImageButton btn_left;

	ImageButton btn_facebook;
	ImageButton btn_flickr;
	ImageButton btn_twitter;

	LinearLayout ll_pool;
	LinearLayout ll_fitness;
	LinearLayout ll_sauna;
	LinearLayout ll_salt;
	LinearLayout ll_child;

	LinearLayout ll_schedule;
	LinearLayout ll_membership;
	LinearLayout ll_sss;
	LinearLayout ll_galery;
	LinearLayout ll_ideal;

	TextView tw_man;
	TextView tw_woman;

	ViewFlipper flipper;

	ArrayList<Bitmap> images;
	ArrayList<String> schedule;

	GestureDetector gestureDetector;

	SlideAsyncTask asyncTask;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout is set before super.onCreate so the base class can find and wire the shared
		// navigation views.
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);

		btn_left = (ImageButton) findViewById(R.id.btn_left);
		btn_right = (ImageButton) findViewById(R.id.btn_right);

		ll_pool = (LinearLayout) findViewById(R.id.ll_pool);
		ll_fitness = (LinearLayout) findViewById(R.id.ll_fitness);
		ll_sauna = (LinearLayout) findViewById(R.id.ll_sauna);
		ll_salt = (LinearLayout) findViewById(R.id.ll_salt);
		ll_child = (LinearLayout) findViewById(R.id.ll_child);

		ll_schedule = (LinearLayout) findViewById(R.id.ll_schedule);
		ll_membership = (LinearLayout) findViewById(R.id.ll_membership);
		ll_sss = (LinearLayout) findViewById(R.id.ll_sss);
		ll_galery = (LinearLayout) findViewById(R.id.ll_galery);
		ll_ideal = (LinearLayout) findViewById(R.id.ll_ideal);

		flipper = (ViewFlipper) findViewById(R.id.vf_detail);

		tw_man = (TextView) findViewById(R.id.tw_man);
		tw_woman = (TextView) findViewById(R.id.tw_woman);

		// Touches on the flipper are fed to a DalbeliaGestureListener, which is given the flipper
		// itself.
		gestureDetector = new GestureDetector(new DalbeliaGestureListener(flipper));

		schedule = new ArrayList<String>();
		images = new ArrayList<Bitmap>();

		btn_facebook = (ImageButton) findViewById(R.id.btn_facebook);
		btn_flickr = (ImageButton) findViewById(R.id.btn_flickr);
		btn_twitter = (ImageButton) findViewById(R.id.btn_twitter);

		// Started only after schedule and images exist, because the task writes into both.
		asyncTask = new SlideAsyncTask(this);
		asyncTask.execute();

		flipper.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// The result is inverted: the touch counts as consumed only when the gesture
				// detector did not handle it.
				return !gestureDetector.onTouchEvent(event);
			}
		});

		btn_left.setOnClickListener(this);
		btn_right.setOnClickListener(this);

		ll_pool.setOnClickListener(this);
		ll_galery.setOnClickListener(this);
		ll_fitness.setOnClickListener(this);
		ll_sauna.setOnClickListener(this);
		ll_salt.setOnClickListener(this);
		ll_child.setOnClickListener(this);

		ll_schedule.setOnClickListener(this);
		ll_membership.setOnClickListener(this);
		ll_sss.setOnClickListener(this);
		ll_ideal.setOnClickListener(this);

		btn_facebook.setOnClickListener(this);
		btn_flickr.setOnClickListener(this);
		btn_twitter.setOnClickListener(this);

	}

	@Override
	public void dalbeliaOnClick(View v)
	{

		// Every click first releases the bitmap held in DetailComm.Jpg, recycling it and clearing
		// the reference before a new screen may load another one. System.gc() then asks for the
		// memory back.
		if (DetailComm.Jpg != null)
		{
			DetailComm.Jpg.recycle();
			DetailComm.Jpg = null;
			System.gc();
		}

		switch (v.getId())
		{
		case R.id.btn_facebook:

			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/examplesportsclub")));

			break;

		case R.id.btn_flickr:

			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.flickr.com/photos/examplesportsclub")));

			break;

		case R.id.btn_twitter:

			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/examplesportsclub")));

			break;

		// The left button shows the next page, sliding it in from the right. The right button does
		// the mirror image with showPrevious.
		case R.id.btn_left:

			flipper.setInAnimation(AnimationHelper.InFromRightAnimation());
			flipper.setOutAnimation(AnimationHelper.OutToLeftAnimation());
			flipper.showNext();
			break;

		case R.id.btn_right:

			flipper.setInAnimation(AnimationHelper.InFromLeftAnimation());
			flipper.setOutAnimation(AnimationHelper.OutToRightAnimation());
			flipper.showPrevious();
			break;

		// Each tile gives NavigationHelper a file name and an intent for DetailActivity. The list
		// tiles below also pass a second string, which is null for the question list.
		case R.id.ll_pool:

			NavigationHelper.NavigateJpgActivity("yuzmeHavuzu.jpg", this, new Intent(this, DetailActivity.class));

			break;

		case R.id.ll_fitness:

			NavigationHelper.NavigateJpgActivity("fitnessSalonu.jpg", this, new Intent(this, DetailActivity.class));

			break;

		case R.id.ll_sauna:

			NavigationHelper.NavigateJpgActivity("saunaBuharOdasi.jpg", this, new Intent(this, DetailActivity.class));

			break;

		case R.id.ll_salt:

			NavigationHelper.NavigateJpgActivity("tuzOdasi.jpg", this, new Intent(this, DetailActivity.class));
			break;

		case R.id.ll_child:

			NavigationHelper.NavigateJpgActivity("cocukOyunOdasi.jpg", this, new Intent(this, DetailActivity.class));

			break;

		case R.id.ll_schedule:

			NavigationHelper.NavigateListActivity("programSaatleri.txt", "Program", this, new Intent(this,
					DalbeliaListActivity.class));

			break;

		case R.id.ll_membership:

			NavigationHelper.NavigateListActivity("uyelikCesitleri.txt", "Membership", this, new Intent(this,
					DalbeliaListActivity.class));

			break;

		case R.id.ll_sss:

			NavigationHelper.NavigateListActivity("soruCevap.txt", null, this, new Intent(this, DalbeliaListActivity.class));

			break;

		case R.id.ll_galery:

			AnimationHelper.DalbeliaStartActivity(this, new Intent(this, GaleryActivity.class));

			break;

		case R.id.ll_ideal:

			AnimationHelper.DalbeliaStartActivity(this, new Intent(this, IdealWeightActivity.class));

			break;

		}
	}

	@Override
	public void onBackPressed()
	{
		// setCancelable(false) leaves only the two buttons to close the dialog: the positive one
		// finishes the activity, and the negative one just closes the dialog.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Çıkmak istediğinizden emin misiniz?").setCancelable(false)
				.setPositiveButton("Evet", new DialogInterface.OnClickListener()
				{
					public void onClick(final DialogInterface dialog, final int id)
					{
						finish();
					}
				}).setNegativeButton("Hayır", new DialogInterface.OnClickListener()
				{
					public void onClick(final DialogInterface dialog, final int id)
					{
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	public class SlideAsyncTask extends DalbeliaAsyncTask
	{

		public SlideAsyncTask(Context c)
		{
			super(c);
		}

		@Override
		public void DoInBackgroundMethod()
		{
			// listFiles returns null when the folder is missing or unreadable. The loop guard then
			// leaves fileNames empty, and no pages are added.
			File folder = new File(Environment.getExternalStorageDirectory(), "/Dalbelia/Slide");
			File[] files = folder.listFiles();

			try
			{
				ArrayList<String> fileNames = new ArrayList<String>();
				for (int i = 0; files != null && i < files.length; i++)
				{
					fileNames.add(files[i].getName());
				}

				// Each image is decoded whole and added in listing order. An IOException stops the
				// loop, but the bitmaps already added stay and are shown.
				for (final String fileName : fileNames)
				{
					InputStream Image = new FileInputStream(Environment.getExternalStorageDirectory() + "/Dalbelia/Slide/" + fileName);
					images.add(BitmapFactory.decodeStream(Image));
					Image.close();
				}

			}
			catch (IOException e)
			{

				e.printStackTrace();
			}

			// If this file cannot be opened, the exception is printed and schedule stays empty
			// until the padding below fills it.
			File text = new File(Environment.getExternalStorageDirectory(), "/Dalbelia/kullanim.txt");

			try
			{
				BufferedReader br = new BufferedReader(new FileReader(text));
				String line;

				// each line carries a 4-character prefix before the schedule text
				while ((line = br.readLine()) != null)
				{
					String replaced = line.substring(4).trim();
					// Lines are stored in file order. The switch in OnPostExecuteMethod reads only
					// the first fourteen, so any extra lines are ignored.
					schedule.add(replaced);
				}
				br.close();

			}
			catch (IOException e)
			{

				e.printStackTrace();
			}
			// Lines that the file lacks stay blank, so every day has its men's and women's entries.
			while (schedule.size() < 14)
			{
				schedule.add("");
			}
		}

		@Override
		public void OnPostExecuteMethod()
		{
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

			// One inflated page per loaded bitmap is appended to the flipper, after any children
			// it already holds.
			for (int i = 0; i < images.size(); i++)
			{
				View view = inflater.inflate(R.layout.flipperitem_slide, null);
				ImageView image = (ImageView) view.findViewById(R.id.img_detail);

				image.setImageBitmap(images.get(i));
				flipper.addView(view);
			}

			Calendar calendar = Calendar.getInstance();
			int day = calendar.get(Calendar.DAY_OF_WEEK);

			// Each DAY_OF_WEEK value maps to a pair of lines, counting from Monday. The man's text
			// sits at index 2 × (days after Monday) and the woman's right after it, so Wednesday
			// reads 4 and 5, and Sunday, the last pair, reads 12 and 13.
			switch (day)
			{
			case Calendar.MONDAY:
				tw_man.setText(schedule.get(0));
				tw_woman.setText(schedule.get(1));
				break;
			case Calendar.TUESDAY:
				tw_man.setText(schedule.get(2));
				tw_woman.setText(schedule.get(3));
				break;

			case Calendar.WEDNESDAY:
				tw_man.setText(schedule.get(4));
				tw_woman.setText(schedule.get(5));
				break;
			case Calendar.THURSDAY:
				tw_man.setText(schedule.get(6));
				tw_woman.setText(schedule.get(7));

				break;
			case Calendar.FRIDAY:
				tw_man.setText(schedule.get(8));
				tw_woman.setText(schedule.get(9));
				break;
			case Calendar.SATURDAY:
				tw_man.setText(schedule.get(10));
				tw_woman.setText(schedule.get(11));
				break;
			case Calendar.SUNDAY:
				tw_man.setText(schedule.get(12));
				tw_woman.setText(schedule.get(13));
				break;
			}
		}
	}

}
