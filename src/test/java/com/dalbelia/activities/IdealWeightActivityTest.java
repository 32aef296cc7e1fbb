/*
 * Checks the ideal-weight screen. calculate picks a sex, opens the wheel dialog, turns the weight
 * and height wheels and confirms. The tests then read the result texts and which weight-bar
 * drawable resource the bar's ImageView was created from.
 */
package com.dalbelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.R;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IdealWeightActivityTest {

	private final IdealWeightActivity activity = Robolectric.buildActivity(IdealWeightActivity.class).setup().get();

	// Picks the sex, opens the dialog, turns the wheels to the given kg and cm and presses OK.
	private void calculate(int sexButton, int kg, int cm) {
		activity.findViewById(sexButton).performClick();
		activity.findViewById(R.id.btn_calculate).performClick();
		// The wheels are taken to start at 30 kg and 80 cm, so an item index is the value minus
		// that start. For example, 60 kg is item 30 and 165 cm is item 85.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((WheelView) dialog.findViewById(R.id.weight)).setCurrentItem(kg - 30);
		((WheelView) dialog.findViewById(R.id.height)).setCurrentItem(cm - 80);
		dialog.findViewById(R.id.btn_ok).performClick();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int bar() {
		// getCreatedFromResId gives the drawable resource the bar image came from, so each bar is
		// told apart by its resource id.
		return shadowOf(((ImageView) activity.findViewById(R.id.iw_weightbar)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void womanSeesHerHeightWeightIndexBarAndIdealWeight() {
		calculate(R.id.btn_woman, 60, 165);

		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("165 cm.", text(R.id.tw_length));
		assertEquals("60 kg.", text(R.id.tw_weight));
		// 60 / 1.65² = 60 / 2.7225 = 22.038…, and the expected text keeps two decimals without
		// rounding up.
		assertEquals("22.03", text(R.id.tw_index));
		// For a woman, 21 × 2.7225 = 57.17, which is shown as 57.
		assertEquals("57 kg.", text(R.id.tw_ideal));
		assertEquals(R.drawable.weightbarsecond, bar());
	}

	@Test
	public void eachBarStartsAndEndsAtItsBoundary() {
		// At 200 cm the index is the weight divided by 4.
		int[][] weightAndBar = { { 77, R.drawable.weightbarfirst }, { 78, R.drawable.weightbarsecond },
				{ 104, R.drawable.weightbarsecond }, { 105, R.drawable.weightbarthird },
				{ 123, R.drawable.weightbarthird }, { 124, R.drawable.weightbarforth } };
		// The pairs straddle each boundary: 77 and 78 give 19.25 and 19.5, 104 and 105 give 26 and
		// 26.25, and 123 and 124 give 30.75 and 31. So each bar change must fall inside those
		// gaps.
		for (int[] pair : weightAndBar) {
			calculate(R.id.btn_man, pair[0], 200);
			assertEquals("index " + pair[0] / 4f, pair[1], bar());
		}
	}

	@Test
	public void idealWeightUsesTwentyThreeForMenAndTwentyOneForWomen() {
		calculate(R.id.btn_man, 70, 200);
		// 23 × 2.0² = 92 for a man and 21 × 4 = 84 for a woman; the entered weight plays no part.
		assertEquals("92 kg.", text(R.id.tw_ideal));
		calculate(R.id.btn_woman, 70, 200);
		assertEquals("84 kg.", text(R.id.tw_ideal));
	}
}
