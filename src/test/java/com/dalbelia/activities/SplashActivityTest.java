/*
 * Runs the launch path end to end. start builds SplashActivity, follows it to MainActivity and
 * joins its worker threads, while a default handler catches any uncaught error. Tests set the
 * network state, or point Constants.SourceUrl at a local ContentServer through serve. They then
 * compare the files under the Dalbelia folder with the bundled copy, whose version is 1, or with
 * the served folder. stopServer clears the JVM-wide handler and stops the server after every test.
 */
package com.dalbelia.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dalbelia.types.Constants;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * A relative path, resolved against the working directory of the test run; its dosyaSurumu.txt
	 * is expected to hold 2.
	 */
	private static final File SERVER_CONTENT = new File("stubs/content");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ContentServer server;
	private SplashActivity splash;
	/**
	 * volatile because the uncaught handler writes it on the splash worker thread while the test
	 * thread reads it.
	 */
	private volatile Throwable crash;

	@After
	public void stopServer() {
		// Clearing the handler keeps later tests from recording into this test's instance.
		Thread.setDefaultUncaughtExceptionHandler(null);
		if (server != null) {
			server.stop();
		}
	}

	private void serve(File content) throws Exception {
		server = new ContentServer(content);
		Constants.SourceUrl = server.url();
	}

	private void noConnection() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, isInternetOn returns false.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	// Starts the app from its launcher and checks that the splash screen goes on to MainActivity
	// and that its thread ends without an uncaught error, which would crash the app.
	private void start() throws Exception {
		Content.runTasksAtOnce();
		// Installed before the activity exists so that an exception on the splash thread is
		// recorded instead of ending the run.
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash = error);
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = Content.followSplash(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Worker threads are found as instances of classes nested in SplashActivity, such as an
		// anonymous Thread subclass. They are joined so that their file writes finish before the
		// test reads any file.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getEnclosingClass() == SplashActivity.class) {
				thread.join();
			}
		}
		assertNull(crash);
	}

	private File serverWithVersion(String version) throws Exception {
		File content = folder.newFolder();
		// Writes only the version file, so every listing the server gives back is empty.
		Files.write(new File(content, "dosyaSurumu.txt").toPath(), version.getBytes("UTF-8"));
		return content;
	}

	private static String text(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	private static String[] names(File dir) {
		// list() gives no fixed order and returns null for a missing folder, which here throws;
		// sorting makes the arrays comparable.
		String[] names = dir.list();
		Arrays.sort(names);
		return names;
	}

	@Test
	public void firstRunCopiesTheContentIntoItsFoldersAndOpensMain() throws Exception {
		noConnection();
		start();
		assertEquals("1\n", text(Content.file("dosyaSurumu.txt")));
		assertTrue(Content.file("harita.html").isFile());
		assertArrayEquals(new String[] { "slayt1.jpg", "slayt2.jpg", "slayt3.jpg" }, names(Content.file("Slide")));
		assertArrayEquals(new String[] { "galeri1.jpg", "galeri2.jpg", "galeri3.jpg" }, names(Content.file("Galery")));
		assertTrue(Content.file("Jpg/tuzOdasi.jpg").isFile());
		assertArrayEquals(new String[] { "bayProgram.jpg", "bayanProgram.jpg", "cocukProgram.jpg" },
				names(Content.file("Jpg/Program")));
		assertArrayEquals(new String[] { "cocukUyeligi.jpg", "kontorUyeligi.jpg", "saatUyeligi.jpg", "sinirsizUyelik.jpg" },
				names(Content.file("Jpg/Membership")));
	}

	@Test
	public void newerServerVersionShowsTheUpdateAndDownloadsTheContent() throws Exception {
		serve(SERVER_CONTENT);
		start();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Güncelleme", shadowOf(dialog).getTitle());
		// The server's version file, 2, replaces the local 1.
		assertEquals("2\n", text(Content.file("dosyaSurumu.txt")));
		assertEquals(text(new File(SERVER_CONTENT, "hakkimizda.txt")), text(Content.file("hakkimizda.txt")));
		assertEquals(text(new File(SERVER_CONTENT, "kullanim.txt")), text(Content.file("kullanim.txt")));
		assertArrayEquals(names(new File(SERVER_CONTENT, "resimGecisi")), names(Content.file("Slide")));
		assertArrayEquals(names(new File(SERVER_CONTENT, "resimler")), names(Content.file("Galery")));
		assertArrayEquals(Files.readAllBytes(new File(SERVER_CONTENT, "izlemeAndroid/yuzmeHavuzu.jpg").toPath()),
				Files.readAllBytes(Content.file("Jpg/yuzmeHavuzu.jpg").toPath()));
		assertArrayEquals(Files.readAllBytes(new File(SERVER_CONTENT, "izlemeAndroid/cocukUyeligi.jpg").toPath()),
				Files.readAllBytes(Content.file("Jpg/Membership/cocukUyeligi.jpg").toPath()));
	}

	@Test
	public void anUpdateWhoseImageListingsComeBackEmptyKeepsTheImages() throws Exception {
		// Version 2 is newer, but the folder holds nothing else, so each listing is an empty
		// string and the copied images must survive.
		serve(serverWithVersion("2\n"));
		start();
		assertEquals("2\n", text(Content.file("dosyaSurumu.txt")));
		assertEquals(3, Content.file("Slide").list().length);
		assertEquals(3, Content.file("Galery").list().length);
		assertTrue(Content.file("Jpg/tuzOdasi.jpg").isFile());
	}

	@Test
	public void sameOrMalformedVersionNoConnectionOrUnreachableServerGoOnWithoutDownloading() throws Exception {
		// A non-numeric version must neither stop the launch nor crash the thread; start checks
		// both of these.
		serve(serverWithVersion("yeni\n"));
		start();
		server.stop();

		File sameVersion = serverWithVersion("1\n");
		Files.write(new File(sameVersion, "hakkimizda.txt").toPath(), "değişti\n".getBytes("UTF-8"));
		serve(sameVersion);
		start();
		assertFalse(text(Content.file("hakkimizda.txt")).contains("değişti"));

		server.stop();
		// The server is now stopped, so the request fails and the local version must stay 1.
		start();
		assertEquals("1\n", text(Content.file("dosyaSurumu.txt")));

		serve(SERVER_CONTENT);
		noConnection();
		// The server offers version 2, but with no network it is never asked, so the local version
		// stays 1.
		start();
		assertEquals("1\n", text(Content.file("dosyaSurumu.txt")));
	}

	@Test
	public void aSecondStartCopiesNothingAgain() throws Exception {
		noConnection();
		start();
		// After a first run the bundled copy must not be repeated: a deleted copied file stays
		// missing after a second start.
		assertTrue(Content.file("hakkimizda.txt").delete());
		start();
		assertFalse(Content.file("hakkimizda.txt").exists());
	}
}
