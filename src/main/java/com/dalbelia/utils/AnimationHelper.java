/*
 * Builds the horizontal slide animations used for screen changes and flipper pages. The four
 * public factories differ only in their start and end offsets, and all of them share the duration
 * and the accelerating interpolator that slide sets.
 */
package com.dalbelia.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Ekranlar arası geçişler ve ViewFlipper'ın kaydırma animasyonları.
 */
public class AnimationHelper {

	private static final int SLIDE_DURATION = 350;

	/**
	 * overridePendingTransition has to follow startActivity directly so that it replaces the
	 * default animation for this start; it uses the platform's built-in slide-in-left and
	 * slide-out-right animations.
	 */
	public static void DalbeliaStartActivity(Activity activity, Intent intent) {
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}

	/**
	 * Offsets are fractions of the parent's width. For example, 1.0 starts one full width to the
	 * right and 0.0 ends in place.
	 */
	public static Animation InFromRightAnimation() {
		return slide(1.0f, 0.0f);
	}

	public static Animation OutToLeftAnimation() {
		return slide(0.0f, -1.0f);
	}

	public static Animation InFromLeftAnimation() {
		return slide(-1.0f, 0.0f);
	}

	public static Animation OutToRightAnimation() {
		return slide(0.0f, 1.0f);
	}

	// Slides horizontally by whole widths of the parent, from fromX to toX.
	private static Animation slide(float fromX, float toX) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, fromX,
				Animation.RELATIVE_TO_PARENT, toX, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		animation.setDuration(SLIDE_DURATION);
		animation.setInterpolator(new AccelerateInterpolator());
		return animation;
	}
}
