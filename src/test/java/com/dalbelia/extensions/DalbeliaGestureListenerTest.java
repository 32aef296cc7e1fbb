/*
 * Calls the flipper's gesture listener directly with synthetic start and end events and a
 * velocity, and checks that only a fling that is long, fast and level enough flips the flipper.
 */
package com.dalbelia.extensions;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DalbeliaGestureListenerTest {

	private static MotionEvent at(float x, float y) {
		// Only x and y matter to these calls; the time and action are fixed.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
	}

	@Test
	public void shortSlowOrSlantedFlingsDoNotFlip() {
		ViewFlipper flipper = new ViewFlipper(RuntimeEnvironment.getApplication());
		flipper.addView(new View(RuntimeEnvironment.getApplication()));
		flipper.addView(new View(RuntimeEnvironment.getApplication()));
		DalbeliaGestureListener listener = new DalbeliaGestureListener(flipper);

		listener.onFling(at(300, 100), at(190, 100), 1000, 0); // 110 px: too short
		listener.onFling(at(300, 100), at(50, 100), 150, 0); // 150 px/s: too slow
		listener.onFling(at(300, 100), at(50, 360), 1000, 0); // 260 px off the horizontal
		assertEquals(0, flipper.getDisplayedChild());

		// 240 px off the horizontal flips while 260 px does not, so the vertical limit lies
		// between them; both flings travel 250 px at 1000 px/s.
		listener.onFling(at(300, 100), at(50, 340), 1000, 0); // 240 px off: still a swipe
		assertEquals(1, flipper.getDisplayedChild());
	}
}
