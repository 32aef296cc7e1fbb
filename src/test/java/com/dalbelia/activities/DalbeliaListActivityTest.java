/*
 * Checks the list screen opened from the main screen's schedule, membership and FAQ entries. Each
 * test takes the intent that the main screen records, builds the list activity from it, reads rows
 * from its ListView, and taps a row to build the DetailActivity that the row starts. Image rows
 * are checked by comparing the shown bitmap's colour with the copied file's colour. Two tests
 * first overwrite a copied text file to show how the list is parsed from it.
 */
package com.dalbelia.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbelia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class DalbeliaListActivityTest {

	private MainActivity main;

	@Before
	public void startOnCopiedContent() {
		// setup() drives create, start and resume in one call, so everything the screens read on
		// creation must already be on disk.
		Content.copyAsFirstRun();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private DalbeliaListActivity openList(int entry) {
		// In Robolectric the click only records the intent; nothing starts, so the list activity
		// is built by hand from that intent.
		main.findViewById(entry).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(DalbeliaListActivity.class, intent).setup().get();
	}

	private String row(DalbeliaListActivity list, int position) {
		// getChildAt indexes the laid-out rows from the first visible one, so it matches an
		// adapter position only while the list is not scrolled.
		return ((TextView) ((ListView) list.findViewById(R.id.lw_items)).getChildAt(position)).getText().toString();
	}

	// Taps the row and opens the DetailActivity that it starts.
	private DetailActivity tap(DalbeliaListActivity list, int position) {
		((ListView) list.findViewById(R.id.lw_items)).getChildAt(position).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	private int shownColour(DetailActivity detail) {
		return Content.shownColour((ImageView) detail.findViewById(R.id.iw_pdf));
	}

	private static void write(String name, String text) throws Exception {
		// FileWriter replaces the whole copied file, using the platform's default charset.
		try (FileWriter writer = new FileWriter(Content.file(name))) {
			writer.write(text);
		}
	}

	private int colourOf(String path) {
		return Content.colourOf(Content.file(path).getPath());
	}

	@Test
	public void scheduleAndMembershipRowsOpenTheirImages() {
		DalbeliaListActivity schedule = openList(R.id.ll_schedule);
		assertEquals(3, ((ListView) schedule.findViewById(R.id.lw_items)).getCount());
		assertEquals("Bayan Programı", row(schedule, 1));
		// Row 1 is the second entry; its detail must show bayanProgram.jpg, matched by colour.
		assertEquals(colourOf("Jpg/Program/bayanProgram.jpg"), shownColour(tap(schedule, 1)));

		DalbeliaListActivity membership = openList(R.id.ll_membership);
		assertEquals(4, ((ListView) membership.findViewById(R.id.lw_items)).getCount());
		assertEquals("Çocuk Üyeliği", row(membership, 3));
		assertEquals(colourOf("Jpg/Membership/cocukUyeligi.jpg"), shownColour(tap(membership, 3)));
	}

	@Test
	public void faqListsQuestionsAndOpensTheAnswerText() {
		DalbeliaListActivity faq = openList(R.id.ll_sss);
		assertEquals(3, ((ListView) faq.findViewById(R.id.lw_items)).getCount());
		assertEquals("Havuzun suyu kaç derece?", row(faq, 0));

		DetailActivity detail = tap(faq, 0);
		// trim allows for whitespace or line breaks the screen keeps around the answer.
		assertEquals("Havuz suyu 28 derecedir.", ((TextView) detail.findViewById(R.id.tw_detail)).getText().toString().trim());
	}

	@Test
	public void faqSkipsTextBeforeTheFirstEntryAndKeepsAnAnswersLineBreaks() throws Exception {
		// Traced format: the text before the first @ is dropped, and each @ starts an entry. The
		// part before ; is the question. The rest, including the following lines up to the next @,
		// is the answer. That gives two rows, and the first answer keeps its inner line break.
		write("soruCevap.txt", "Başlık\n@Soru bir;Cevap\nikinci satır\n@Soru iki;Kısa\n");
		DalbeliaListActivity faq = openList(R.id.ll_sss);
		assertEquals(2, ((ListView) faq.findViewById(R.id.lw_items)).getCount());
		assertEquals("Soru bir", row(faq, 0));

		DetailActivity detail = tap(faq, 0);
		assertEquals("Cevap\nikinci satır", ((TextView) detail.findViewById(R.id.tw_detail)).getText().toString().trim());
	}

	@Test
	public void aMembershipFileShorterThanItsImagesListsItsRows() throws Exception {
		// Two lines against four membership images: the row count follows the text file, and the
		// second row is still expected to open kontorUyeligi.jpg.
		write("uyelikCesitleri.txt", "Sınırsız Üyelik\nKontör Üyeliği\n");
		DalbeliaListActivity membership = openList(R.id.ll_membership);
		assertEquals(2, ((ListView) membership.findViewById(R.id.lw_items)).getCount());
		assertEquals(colourOf("Jpg/Membership/kontorUyeligi.jpg"), shownColour(tap(membership, 1)));
	}
}
