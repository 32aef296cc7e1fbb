/*
 * Launches the app once, in a manual run, against the folder stubs/content served locally. The
 * launcher activity is resolved from the package manager instead of being named, and MainActivity
 * is built from the very intent the splash started. The server is stopped in finally so that its
 * port is freed even when a step fails.
 */
package com.dalbelia.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalbelia.R;
import com.dalbelia.types.Constants;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Starts the app as its users do, in its host: the content server stand-in on this machine, the
 * launcher intent, the splash screen's work, then the main screen. Run it with
 * mvn -q test -Dtest=StartApp (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ContentServer server = new ContentServer(new File("stubs/content"));
		// Set before the splash starts so that its requests go to the local server.
		Constants.SourceUrl = server.url();
		try {
			Content.runTasksAtOnce();
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage("com.dalbelia");
			// The cast to SplashActivity below fails if the manifest's launcher is another
			// activity.
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class);
			SplashActivity splash = (SplashActivity) Robolectric.buildActivity(launcher, launch).setup().get();
			Intent next = Content.followSplash(splash);

			// Built from the splash's own intent so that any extras it adds reach MainActivity.
			MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			System.out.println("Main screen: " + ((ViewFlipper) main.findViewById(R.id.vf_detail)).getChildCount() + " slides");
			System.out.println("Men today: " + ((TextView) main.findViewById(R.id.tw_man)).getText());
			System.out.println("Women today: " + ((TextView) main.findViewById(R.id.tw_woman)).getText());
		} finally {
			server.stop();
		}
	}
}
