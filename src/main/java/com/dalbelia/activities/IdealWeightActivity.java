/*
 * Body-mass calculator. The user picks a sex with two image buttons, then opens a dialog with two
 * wheels for weight and height; pressing OK shows the index, one of four bar images and an ideal
 * weight. The dialog and its wheels are built once in onCreate and reused, so each time it opens
 * it starts from the last chosen values. The OK handler reads the sex field that dalbeliaOnClick
 * writes, and it is the only place results are computed.
 */
package com.dalbelia.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.R;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class IdealWeightActivity extends DalbeliaActivity
{
	Dialog dialog;

	ImageButton btn_man;
	ImageButton btn_woman;
	ImageButton btn_calculate;

	TextView tw_weight;
	TextView tw_length;
	TextView tw_index;
	TextView tw_ideal;

	ImageView iw_weightbar;

	/**
	 * Starts as 'E', matching the man selection; the OK handler uses the factor 23 for 'E' and 21
	 * for anything else.
	 */
	Character sex = 'E';

	WheelView weightView;
	WheelView heightView;

	String[] weightArray;
	String[] heightArray;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_ideal_weight);
		super.onCreate(savedInstanceState);

		btn_man = (ImageButton) findViewById(R.id.btn_man);
		btn_woman = (ImageButton) findViewById(R.id.btn_woman);
		btn_calculate = (ImageButton) findViewById(R.id.btn_calculate);

		tw_weight = (TextView) findViewById(R.id.tw_weight);
		tw_length = (TextView) findViewById(R.id.tw_length);
		tw_index = (TextView) findViewById(R.id.tw_index);
		tw_ideal = (TextView) findViewById(R.id.tw_ideal);

		iw_weightbar = (ImageView) findViewById(R.id.iw_weightbar);

		weightArray = new String[151];
		heightArray = new String[151];

		// Index i maps to 30+i kg and 80+i cm, so the wheels span 30–180 kg and 80–230 cm. The OK
		// handler gets the numbers back by stripping these suffixes, so both places must use the
		// same text.
		for (int i = 0; i <= 150; i++)
		{
			weightArray[i] = (30 + i) + " kg.";
			heightArray[i] = (80 + i) + " cm.";
		}

		btn_man.setOnClickListener(this);
		btn_woman.setOnClickListener(this);
		btn_calculate.setOnClickListener(this);

		dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_ideal_weight);
		dialog.setTitle("Boy ve Kilo Seçiniz");

		weightView = (WheelView) dialog.findViewById(R.id.weight);
		weightView.setViewAdapter(new ArrayWheelAdapter<String>(this, weightArray));

		heightView = (WheelView) dialog.findViewById(R.id.height);
		heightView.setViewAdapter(new ArrayWheelAdapter<String>(this, heightArray));

		// Item 40 is 70 kg and item 90 is 170 cm.
		weightView.setCurrentItem(40);
		heightView.setCurrentItem(90);

		Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				float heightVal = Float.valueOf(heightArray[heightView.getCurrentItem()].replace(" cm.", "")) / 100;
				float weightVal = Float.valueOf(weightArray[weightView.getCurrentItem()].replace(" kg.", ""));

				// Weight divided by height in metres squared. For example, 70 kg at 1.70 m gives
				// 70 / 2.89 ≈ 24.22, which falls in the 19.5–26 band and selects the second bar
				// image.
				float index = weightVal / (heightVal * heightVal);

				if (sex.equals('E'))
				{
					if (index < 19.5)
						iw_weightbar.setImageResource(R.drawable.weightbarfirst);
					else if (index >= 19.5 && index <= 26)
						iw_weightbar.setImageResource(R.drawable.weightbarsecond);
					else if (index > 26 && index < 31)
						iw_weightbar.setImageResource(R.drawable.weightbarthird);
					else if (index >= 31)
						iw_weightbar.setImageResource(R.drawable.weightbarforth);

				}
				else
				{
					if (index < 19.5)
						iw_weightbar.setImageResource(R.drawable.weightbarfirst);
					else if (index >= 19.5 && index <= 26)
						iw_weightbar.setImageResource(R.drawable.weightbarsecond);
					else if (index > 26 && index < 31)
						iw_weightbar.setImageResource(R.drawable.weightbarthird);
					else if (index >= 31)
						iw_weightbar.setImageResource(R.drawable.weightbarforth);

				}
				tw_length.setText(heightArray[heightView.getCurrentItem()]);
				tw_weight.setText(weightArray[weightView.getCurrentItem()]);
				// Truncates to two decimals instead of rounding: 24.221 becomes 2422 / 100 =
				// 24.22.
				tw_index.setText(String.valueOf(((int) (index * 100)) / 100.f));
				// Ideal weight is the factor times height squared, cut to an int. At 1.70 m, 23 ×
				// 2.89 = 66.47 shows 66 kg, and 21 × 2.89 = 60.69 shows 60 kg.
				if (sex.equals('E'))
					tw_ideal.setText("" + (int) (23 * heightVal * heightVal) + " kg.");
				else
					tw_ideal.setText("" + (int) (21 * heightVal * heightVal) + " kg.");

				dialog.dismiss();
			}
		});

	}

	@Override
	public void dalbeliaOnClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_man:

			btn_man.setImageResource(R.drawable.manselect);
			btn_woman.setImageResource(R.drawable.woman);

			sex = 'E';

			break;

		case R.id.btn_woman:

			btn_man.setImageResource(R.drawable.man);
			btn_woman.setImageResource(R.drawable.womanselect);

			sex = 'K';

			break;

		case R.id.btn_calculate:

			dialog.show();

			break;
		}

	}
}
