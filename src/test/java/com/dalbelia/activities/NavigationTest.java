/*
 * Checks the shared footer and back button from AboutUsActivity. Footer entries start their
 * screens by recorded intent. Home starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes
 * the current screen, and back finishes it.
 */
package com.dalbelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalbelia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	private final AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void footerOpensScreensHomeClearsTopAndBackCloses() {
		// Starting AboutUsActivity from itself is expected here; only the recorded intent's target
		// class is compared.
		assertEquals(AboutUsActivity.class.getName(), click(R.id.ll_about_us).getComponent().getClassName());
		assertEquals(ContactActivity.class.getName(), click(R.id.ll_contact).getComponent().getClassName());

		Intent home = click(R.id.ll_home);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// The flag is checked as one bit, so other flags may be set as well.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backClosesTheScreen() {
		click(R.id.btn_back);
		assertTrue(activity.isFinishing());
	}
}
