/*
 * Exercises the gallery grid and its full-screen detail screen on copied content. A grid tap
 * records an intent, and that intent builds GaleryDetailActivity. shown maps the displayed bitmap
 * back to an index in GaleryComm.imagePaths by colour, so navigation is checked as indices.
 * GaleryComm.clickedImage is static state that the tests expect to follow the shown image, and it
 * is asserted directly at the ends of the list.
 */
package com.dalbelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalbelia.R;
import com.dalbelia.communication.GaleryComm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GaleryActivityTest {

	private GaleryActivity galery;
	private GridView grid;

	@Before
	public void openTheGalleryOnCopiedContent() {
		Content.copyAsFirstRun();
		galery = Robolectric.buildActivity(GaleryActivity.class).setup().get();
		// Idles the main looper so that anything the gallery posted there during setup runs before
		// the grid is read.
		shadowOf(Looper.getMainLooper()).idle();
		grid = (GridView) galery.findViewById(R.id.gv_galery);
	}

	private ActivityController<GaleryDetailActivity> startDetail(int position) {
		// The position also serves as the item id passed to the grid's item listener.
		grid.performItemClick(grid.getChildAt(position), position, position);
		Intent intent = shadowOf(galery).getNextStartedActivity();
		// Returns the controller rather than the activity, so that a test can drive the later
		// lifecycle steps itself.
		return Robolectric.buildActivity(GaleryDetailActivity.class, intent).setup();
	}

	private GaleryDetailActivity openDetail(int position) {
		return startDetail(position).get();
	}

	private void click(GaleryDetailActivity detail, int id) {
		detail.findViewById(id).performClick();
	}

	// Tells which gallery image the detail screen shows, by its colour.
	private int shown(GaleryDetailActivity detail) {
		int colour = Content.shownColour((ImageView) detail.findViewById(R.id.iw_detail));
		for (int i = 0; i < GaleryComm.imagePaths.length; i++) {
			if (Content.colourOf(GaleryComm.imagePaths[i]) == colour) {
				return i;
			}
		}
		// -1 means the shown colour matches none of the paths, which fails any index assertion.
		return -1;
	}

	@Test
	public void gridShowsTheImagesAndDetailBrowsesPlaysHidesBarsAndCloses() {
		assertEquals(3, grid.getAdapter().getCount());
		View cell = grid.getChildAt(0).findViewById(R.id.iw_griditem);
		assertEquals(View.VISIBLE, cell.getVisibility());
		assertTrue(((ImageView) cell).getDrawable() instanceof BitmapDrawable);

		GaleryDetailActivity detail = openDetail(1);
		assertEquals(1, shown(detail));
		click(detail, R.id.rl_nextpic);
		assertEquals(2, shown(detail));
		click(detail, R.id.rl_prevpic);
		assertEquals(1, shown(detail));

		click(detail, R.id.rl_playpic);
		// Advancing the looper clock by 1100 ms is expected to move the slideshow exactly one
		// image, from 1 to 2.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(2, shown(detail));

		// Tapping the image toggles both bars: the first tap sets them to GONE, and the second
		// sets them back to VISIBLE.
		click(detail, R.id.iw_detail);
		assertEquals(View.GONE, detail.findViewById(R.id.ll_galerytop).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.ll_galerybottom).getVisibility());
		click(detail, R.id.iw_detail);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_galerytop).getVisibility());

		click(detail, R.id.rl_closepic);
		assertTrue(detail.isFinishing());
		galery.findViewById(R.id.btn_closegalery).performClick();
		assertTrue(galery.isFinishing());
	}

	@Test
	public void previousAtTheFirstAndNextAtTheLastStayPut() {
		GaleryDetailActivity detail = openDetail(0);
		// At either end the index is not expected to wrap: previous at 0 and next at 2 leave both
		// the shown image and the static clickedImage unchanged.
		click(detail, R.id.rl_prevpic);
		assertEquals(0, shown(detail));
		assertEquals(0, GaleryComm.clickedImage);

		detail = openDetail(2);
		click(detail, R.id.rl_nextpic);
		assertEquals(2, shown(detail));
		assertEquals(2, GaleryComm.clickedImage);
	}

	@Test
	public void leavingTheScreenStopsTheSlideshow() {
		ActivityController<GaleryDetailActivity> detail = startDetail(1);
		click(detail.get(), R.id.rl_playpic);
		// Idles once so that the work queued by the play click is in place before the lifecycle
		// ends.
		shadowOf(Looper.getMainLooper()).idle();
		detail.pause().stop().destroy();
		// After pause, stop and destroy, a further 1100 ms must still show image 1, so leaving the
		// screen is expected to cancel the pending slideshow step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals(1, shown(detail.get()));
	}
}
