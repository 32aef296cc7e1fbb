/*
 * Shared setup for the activity tests, which run in one order: the executor override comes first,
 * then the asset copy, then the screens. file resolves paths under the Dalbelia folder in external
 * storage. The two colour helpers tell images apart by sampling one pixel of the shown bitmap and
 * one pixel of the decoded file.
 */
package com.dalbelia.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.dalbelia.utils.FileHelper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** Test helper: content in place as the first run leaves it, and background tasks run at once. */
class Content {

	static void copyAsFirstRun() {
		// Runs before the copy so that any AsyncTask started from here, or by activities built
		// later in the test, completes inside the call that starts it.
		runTasksAtOnce();
		FileHelper.copyAssets(Robolectric.buildActivity(SplashActivity.class).get());
	}

	static void runTasksAtOnce() {
		// With Robolectric's paused AsyncTask shadow, this executor runs background work on the
		// calling thread, so the tests never wait for a pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	// Lets the splash screen's thread run, without its wait, until it starts the next screen.
	static Intent followSplash(SplashActivity splash) throws InterruptedException {
		splash._active = false;
		// Polls up to 2000 times, 10 ms apart, which is roughly 20 seconds. Each pass idles the
		// main looper so that work the splash thread posted there can run and start the next
		// activity.
		for (int i = 0; i < 2000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(splash).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("the splash screen opened nothing");
	}

	static File file(String path) {
		return new File(Environment.getExternalStorageDirectory(), "Dalbelia/" + path);
	}

	// Each image is one solid colour, so its colour tells which one it is.
	static int shownColour(ImageView image) {
		// Assumes the drawable is a BitmapDrawable; any other drawable fails here with a
		// ClassCastException.
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1);
	}

	static int colourOf(String path) {
		// decodeFile gives null for a missing or undecodable file, which here ends in a
		// NullPointerException.
		return BitmapFactory.decodeFile(path).getPixel(1, 1);
	}
}
