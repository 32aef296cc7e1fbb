/*
 * Keeps a local copy of the app's content in a Dalbelia folder on external storage. copyAssets
 * fills this folder from the bundled assets. It builds the folder tree first and never overwrites
 * a file that is already there. UpdateApp refreshes the same tree from the server at
 * Constants.SourceUrl: it reads a listing of names, downloads each one, and then removes local
 * files the new listing no longer names. It does this either through getFiles or through its own
 * loop. copyFile does the byte copying for every path and leaves closing the streams to the
 * caller.
 */
package com.dalbelia.utils;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Environment;

import com.dalbelia.types.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

public class FileHelper {

	public static void copyAssets(Activity activity) {
		String[] files = null;
		File mokyanus = new File(Environment.getExternalStorageDirectory() + "/Dalbelia");//directory oluşturma işlemi
		File slide = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Slide");
		File galery = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Galery");
		File jpg = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg");
		File jpgp = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Program");
		File jpga = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Membership");
		// mk ends up holding the result of the last mkdir that ran, or stays true when every
		// folder already exists; copying starts only when it is true.
		boolean mk = true;
		if (!mokyanus.exists()) {
			mk = mokyanus.mkdir();
		}
		if (!slide.exists()) {
			mk = slide.mkdir();
		}
		if (!galery.exists()) {
			mk = galery.mkdir();
		}
		if (!jpg.exists()) {
			mk = jpg.mkdir();
		}
		if (!jpgp.exists()) {
			mk = jpgp.mkdir();
		}
		if (!jpga.exists()) {
			mk = jpga.mkdir();
		}
		if (mk) {
			AssetManager assetManager = activity.getAssets();
			try {
				files = assetManager.list("");
			} catch (IOException e) {
				e.printStackTrace();
			}
			String OutPath = "";
			// If assetManager.list throws, files stays null when the loop is reached.
			for (String filename : files) {
				File afile = null;
				// These asset names are skipped on purpose: afile stays null, so nothing is
				// copied; names that match no branch are skipped the same way.
				if (filename.equals("images") || filename.equals("sounds") || filename.equals("webkit") || filename.equals("databases") || filename.equals("kioskmode") ) {
				} else if (filename.equals("dosyaSurumu.txt") || filename.equals("hakkimizda.txt") || filename.equals("iletisim.txt") || filename.equals("etiketler.txt") || filename.equals("harita.html") || filename.equals("kullanim.txt") || filename.equals("programSaatleri.txt") || filename.equals("soruCevap.txt") || filename.equals("uyelikCesitleri.txt")) {
					OutPath = Environment.getExternalStorageDirectory() + "/Dalbelia/" + filename;
					afile = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/" + filename);
				} else if (filename.startsWith("slayt")) {
					OutPath = Environment.getExternalStorageDirectory() + "/Dalbelia/Slide/" + filename;
					afile = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Slide/" + filename);
				} else if (filename.startsWith("galeri")) {
					OutPath = Environment.getExternalStorageDirectory() + "/Dalbelia/Galery/" + filename;
					afile = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Galery/" + filename);
				} else if ((filename.contains("jpg") || filename.contains("jpeg")) && (filename.contains("Program.jpg"))) {
					OutPath = Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Program/" + filename;
					afile = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Program/" + filename);
				} else if ((filename.contains("jpg") || filename.contains("jpeg")) && (filename.contains("Uyeli"))) {
					OutPath = Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Membership/" + filename;
					afile = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Membership/" + filename);
				} else if (filename.contains("jpg") || filename.contains("jpeg")) {
					OutPath = Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/" + filename;
					afile = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/" + filename);
				}
				try {
					// An existing file is left alone, so the assets only fill gaps and never
					// replace content that UpdateApp has already downloaded.
					if ((afile != null) && (!afile.exists())) {
						InputStream in = assetManager.open(filename);
						OutputStream out = new FileOutputStream(OutPath);
						copyFile(in, out);
						in.close();
						out.flush();
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Any exception ends the whole update at the point it occurs, so the steps after it do not
	 * run; failures inside getFiles are caught there and do not stop this method.
	 */
	public static void UpdateApp(Activity activity) {
		try {
			String[] files = null;
			URL url = new URL(Constants.SourceUrl + "listDir.php");
			InputStream inst = url.openStream();
			if (inst != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inst, "UTF8");
				BufferedReader in = new BufferedReader(inputStreamReader);
				String line = "";
				// Each line read replaces the array, so only the last line's entries are used,
				// split on the "<br />" separator.
				while ((line = in.readLine()) != null) {
					files = line.split("<br />");
				}
				inst.close();
			}
			for (String filename : files) {
				// The names come back with a "./" prefix, so "./hakkimizda.txt" is written to
				// ".../Dalbelia/./hakkimizda.txt", which is the same file directly under Dalbelia;
				// these downloads overwrite whatever is already there.
				if (filename.equals("./dosyaSurumu.txt") || filename.equals("./hakkimizda.txt") || filename.equals("./iletisim.txt") || filename.equals("./etiketler.txt") || filename.equals("./harita.html") || filename.equals("./kullanim.txt") || filename.equals("./programSaatleri.txt") || filename.equals("./soruCevap.txt") || filename.equals("./uyelikCesitleri.txt")) {
					url = new URL(Constants.SourceUrl + filename);
					InputStream in = url.openStream();
					OutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Dalbelia/" + filename);
					copyFile(in, out);
					in.close();
					out.flush();
					out.close();
				}
			}
			// Slide and Galery are each synced from their own remote folder listing, with the same
			// download-then-prune steps.
			getFiles(Environment.getExternalStorageDirectory() + "/Dalbelia/Slide", Constants.SourceUrl + "listDir.php?theFolder=resimGecisi");
			getFiles(Environment.getExternalStorageDirectory() + "/Dalbelia/Galery", Constants.SourceUrl + "listDir.php?theFolder=resimler");
			File JpgFolder = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg");
			File JpgProgramFolder = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Program");
			File JpgMembershipFolder = new File(Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Membership");
			// The subfolders are created here because the downloads below write into them; mkdir
			// simply returns false if they already exist.
			JpgProgramFolder.mkdir();
			JpgMembershipFolder.mkdir();
			String[] filesTemp = null;
			url = new URL(Constants.SourceUrl + "listDir.php?theFolder=izlemeAndroid");
			inst = url.openStream();
			if (inst != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inst, "UTF8");
				BufferedReader in = new BufferedReader(inputStreamReader);
				String line = "";
				while ((line = in.readLine()) != null) {
					filesTemp = line.split("<br />");
				}
				inst.close();
			}
			ArrayList<String> downloaded = new ArrayList<String>();
			for (String filename : filesTemp) {
				url = new URL(Constants.SourceUrl + filename);
				InputStream in = url.openStream();
				String OutPath = "";
				// Routing follows the same name tests as copyAssets, and the local name is the
				// last "/" segment: a listed "a/b/cProgram.jpg" is saved as
				// Jpg/Program/cProgram.jpg.
				if (filename.contains("Program.jpg")) {
					OutPath = Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Program/" + filename.split("/")[filename.split("/").length - 1];
				} else if (filename.contains("Uyeli")) {
					OutPath = Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/Membership/" + filename.split("/")[filename.split("/").length - 1];
				} else {
					OutPath = Environment.getExternalStorageDirectory() + "/Dalbelia/Jpg/" + filename.split("/")[filename.split("/").length - 1];
				}
				OutputStream out = new FileOutputStream(OutPath);
				copyFile(in, out);
				in.close();
				out.flush();
				out.close();
				// Full output paths are recorded so they can be compared with File.getPath of the
				// Jpg entries below.
				downloaded.add(OutPath);
			}
			// Old images go only once every new one has come, so a failed update keeps them.
			for (File jpgdosya : JpgFolder.listFiles()) {
				// Only the direct entries of Jpg are compared, so files inside the Program and
				// Membership subfolders are not pruned by this loop.
				if (!downloaded.contains(jpgdosya.getPath())) {
					jpgdosya.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirrors one remote folder into folderPath: the listing at urlPath gives relative paths, each
	 * is fetched from Constants.SourceUrl and saved under its last path segment, and then local
	 * files not in the listing are deleted. Errors are printed and swallowed.
	 */
	public static void getFiles(String folderPath, String urlPath) {
		try {
			String[] files = null;
			File klasor = new File(folderPath);
			URL url = new URL(urlPath);
			InputStream inst = url.openStream();
			if (inst != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inst, "UTF8");
				BufferedReader in = new BufferedReader(inputStreamReader);
				String line = "";
				while ((line = in.readLine()) != null) {
					files = line.split("<br />");
				}
				inst.close();
			}
			ArrayList<String> downloaded = new ArrayList<String>();
			for (String filename : files) {
				url = new URL(Constants.SourceUrl + filename);
				InputStream in = url.openStream();
				// Only the last path segment is kept, so two listed paths with the same file name
				// end up as one local file, and the later download wins.
				OutputStream out = new FileOutputStream(folderPath + "/" + filename.split("/")[filename.split("/").length - 1]);
				copyFile(in, out);
				in.close();
				out.flush();
				out.close();
				// Bare names are stored here, unlike UpdateApp's full paths, because they are
				// compared with File.getName.
				downloaded.add(filename.split("/")[filename.split("/").length - 1]);
			}
			// Old files go only once every new one has come, so a failed update keeps them.
			for (File jpgdosya : klasor.listFiles()) {
				if (!downloaded.contains(jpgdosya.getName())) {
					jpgdosya.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1, writing only the count actually read so a
	 * short final chunk adds no stale bytes. It neither flushes nor closes either stream.
	 */
	public static void copyFile(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
}
