/*
 * Checks the about and contact screens and the map against copied content, and also the case where
 * nothing is copied. The expected texts are rebuilt from the copied files line by line, so each
 * screen is expected to show every line followed by a line break.
 */
package com.dalbelia.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalbelia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	private static String linesOf(String name) throws Exception {
		// readAllLines drops line terminators, so joining with \n and appending one more gives
		// every line, including the last, a trailing \n.
		return String.join("\n", Files.readAllLines(Content.file(name).toPath())) + "\n";
	}

	@Test
	public void aboutUsShowsItsText() throws Exception {
		Content.copyAsFirstRun();
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals(linesOf("hakkimizda.txt"), ((TextView) about.findViewById(R.id.tw_aboutus)).getText().toString());
	}

	@Test
	public void contactShowsItsTextAndTheMapButtonOpensTheCopiedMap() throws Exception {
		Content.copyAsFirstRun();
		ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
		assertEquals(linesOf("iletisim.txt"), ((TextView) contact.findViewById(R.id.tw_contact)).getText().toString());

		contact.findViewById(R.id.btn_map).performClick();
		Intent intent = shadowOf(contact).getNextStartedActivity();
		assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());
		MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
		assertEquals("file://" + Content.file("harita.html").getPath(),
				shadowOf((WebView) map.findViewById(R.id.wv_map)).getLastLoadedUrl());
	}

	@Test
	public void missingContentLeavesTheScreensBlankAndEmpty() {
		// Only the executor is set and no content is copied, so each screen runs with its files
		// absent; it must show empty text and zero items instead of failing.
		Content.runTasksAtOnce();
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("", ((TextView) about.findViewById(R.id.tw_aboutus)).getText().toString());

		GaleryActivity galery = Robolectric.buildActivity(GaleryActivity.class).setup().get();
		assertEquals(0, ((GridView) galery.findViewById(R.id.gv_galery)).getAdapter().getCount());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no slide images the flipper has no children, and with no usage file today's hours
		// stay empty.
		assertEquals(0, ((ViewFlipper) main.findViewById(R.id.vf_detail)).getChildCount());
		assertEquals("", ((TextView) main.findViewById(R.id.tw_man)).getText().toString());
	}
}
