/*
 * Drives the main screen on copied content: the slide flipper through its buttons and touch
 * swipes, today's hours from kullanim.txt, the facility entries that open DetailActivity, the
 * social buttons' view intents and the exit confirmation. click returns the intent the click
 * recorded as started, so each navigation check reads an intent rather than a running screen.
 */
package com.dalbelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalbelia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ViewFlipper flipper;

	@Before
	public void startOnCopiedContent() {
		Content.copyAsFirstRun();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		flipper = (ViewFlipper) activity.findViewById(R.id.vf_detail);
	}

	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private int shownSlideColour() {
		return Content.shownColour((ImageView) flipper.getCurrentView().findViewById(R.id.img_detail));
	}

	private void swipe(float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// The swipe is down, one move halfway, then up, 10 ms apart with y fixed at 50. That
		// covers 250 px in 20 ms, about 12500 px/s, far past the short and slow flings that the
		// gesture listener test rejects.
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void slidesFillTheFlipperAndButtonsAndSwipesFlipThem() {
		assertEquals(3, flipper.getChildCount());
		int first = shownSlideColour();

		activity.findViewById(R.id.btn_left).performClick();
		// btn_left is expected to show child 1 and btn_right to return to 0; the colour check
		// confirms the displayed image really changed, not just the index.
		assertEquals(1, flipper.getDisplayedChild());
		assertTrue(first != shownSlideColour());
		activity.findViewById(R.id.btn_right).performClick();
		assertEquals(0, flipper.getDisplayedChild());

		// A right-to-left swipe moves forward to child 1, and a left-to-right swipe returns to
		// child 0.
		swipe(300, 50);
		assertEquals(1, flipper.getDisplayedChild());
		swipe(50, 300);
		assertEquals(0, flipper.getDisplayedChild());
	}

	@Test
	public void todaysMenAndWomenHoursShowWithoutPrefix() throws Exception {
		List<String> lines = Files.readAllLines(Content.file("kullanim.txt").toPath());
		// Calendar numbers Sunday 1 through Saturday 7. Monday gives (2 + 5) % 7 = 0, and Sunday
		// gives (1 + 5) % 7 = 6.
		int day = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday 0 .. Sunday 6

		// kullanim.txt is read as two lines per day, men then women, and the screen is expected to
		// drop each line's first four characters.
		assertEquals(lines.get(2 * day).substring(4), ((TextView) activity.findViewById(R.id.tw_man)).getText());
		assertEquals(lines.get(2 * day + 1).substring(4), ((TextView) activity.findViewById(R.id.tw_woman)).getText());
	}

	@Test
	public void eachFacilityOpensDetailOnItsImage() {
		int[] entries = { R.id.ll_pool, R.id.ll_fitness, R.id.ll_sauna, R.id.ll_salt, R.id.ll_child };
		String[] images = { "yuzmeHavuzu.jpg", "fitnessSalonu.jpg", "saunaBuharOdasi.jpg", "tuzOdasi.jpg", "cocukOyunOdasi.jpg" };
		for (int i = 0; i < entries.length; i++) {
			Intent intent = click(entries[i]);
			assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());

			DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
			ImageView image = (ImageView) detail.findViewById(R.id.iw_pdf);
			// The image name is the assertion message, so a failure names the facility whose image
			// differed.
			assertEquals(images[i], Content.colourOf(Content.file("Jpg/" + images[i]).getPath()), Content.shownColour(image));
		}
	}

	@Test
	public void socialButtonsOpenTheClubsPages() {
		assertEquals("http://www.facebook.com/examplesportsclub", click(R.id.btn_facebook).getDataString());
		assertEquals("http://www.flickr.com/photos/examplesportsclub", click(R.id.btn_flickr).getDataString());
		Intent twitter = click(R.id.btn_twitter);
		// Only this intent's action is checked; the other two buttons are compared by their data
		// string alone.
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertEquals("http://twitter.com/examplesportsclub", twitter.getDataString());
	}

	@Test
	public void backAsksBeforeClosingTheApp() {
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Çıkmak istediğinizden emin misiniz?", shadowOf(dialog).getMessage());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the dialog's queued dismiss and click handling before finishing is checked.
		// The negative button keeps the activity open, and the positive one is expected to finish
		// it.
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}
}
