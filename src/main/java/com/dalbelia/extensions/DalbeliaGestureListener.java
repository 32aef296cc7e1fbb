/*
 * Turns horizontal flings into page changes on a ViewFlipper. A fling to the left shows the next
 * view with right-to-left animations, and a fling to the right shows the previous view. A fling
 * that drifts more than 250 pixels vertically is ignored. A horizontal fling must travel more than
 * 120 pixels at more than 200 pixels per second.
 */
package com.dalbelia.extensions;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

import com.dalbelia.utils.AnimationHelper;

public class DalbeliaGestureListener extends GestureDetector.SimpleOnGestureListener {

	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private ViewFlipper flipper;

	public DalbeliaGestureListener(ViewFlipper flipper) {
		this.flipper = flipper;
	}

	// ekrana parmağını basıp çekince çalışacak metot. sağ sol ayırt ediliyor
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		System.out.println(" in onFling() :: ");
		// Mostly vertical motion, such as a 300-pixel vertical drift, ends here before any flip.
		if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
			return false;

		// sola doğru
		if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			flipper.setInAnimation(AnimationHelper.InFromRightAnimation());
			flipper.setOutAnimation(AnimationHelper.OutToLeftAnimation());
			flipper.showNext();
		}
		// sağa doğru
		else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
				&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
			flipper.setInAnimation(AnimationHelper.InFromLeftAnimation());
			flipper.setOutAnimation(AnimationHelper.OutToRightAnimation());
			flipper.showPrevious();
		}
		// The base class returns false, so the fling is not reported as consumed even after a
		// flip.
		return super.onFling(e1, e2, velocityX, velocityY);
	}
}
