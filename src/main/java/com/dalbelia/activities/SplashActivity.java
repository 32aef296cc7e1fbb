package com.dalbelia.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.dalbelia.R;
import com.dalbelia.types.Constants;
import com.dalbelia.utils.ConnectionHelper;
import com.dalbelia.utils.FileHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Copies assets on first run, compares the local file version with the server, then opens
 * MainActivity.
 */
public class SplashActivity extends Activity {
	Handler handler;
	protected boolean _active = true;
	protected int _splashTime = 5000;
	String vsNet;
	String vsApp;
	ProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		handler = new Handler();

		// File and network work runs on this thread, and view changes are posted through handler.
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					SharedPreferences prefs = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
					boolean firstrun = prefs.getBoolean("firstrun", true);
					/*
					 * Uygulama ilk çalıştığında gerekli dosyaları
					 * kopyalamak için
					 */
					if (firstrun) {
						// The flag is cleared before copying, so a copy that fails is not retried
						// on a later start.
						getSharedPreferences("PREFERENCE", MODE_PRIVATE)
								.edit().putBoolean("firstrun", false).commit();
						FileHelper.copyAssets(SplashActivity.this);
					}
					// Cihazdaki dosya sürümü bilgisini alıyoruz.
					File file = new File(Environment.getExternalStorageDirectory(),"/Dalbelia/dosyaSurumu.txt");
					BufferedReader br = new BufferedReader(new FileReader(file));
					String line;
					// Only the last line is kept as the local version.
					while ((line = br.readLine()) != null) {
						vsApp = line;
					}
					br.close();

					/*
					 * İnternet açıksa sunucudaki dosyaSurumu.txt den son
					 * sürüm bilgisini alıyoruz.
					 */
					if (ConnectionHelper.isInternetOn(SplashActivity.this)) {
						// Version bilgisini alıyoruz.
						URL url = new URL(Constants.SourceUrl +"dosyaSurumu.txt");
						InputStream inStream = url.openStream();
						if (inStream != null) {
							InputStreamReader inputStreamReader = new InputStreamReader(inStream, "UTF8");
							BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
							while ((line = bufferedReader.readLine()) != null) {
								vsNet = line;
							}
							// Both versions must parse as integers, or the update is skipped. For
							// example, server "3" against local "2" starts the update.
							inStream.close();
							/*
							 * Version bilgilerini karşılaştırıyoruz. Sunucudaki
							 * sürüm daha yeniyse update işlemi yapmak gerekir.
							 */
							if (Integer.parseInt(vsNet) > Integer.parseInt(vsApp)) {
								// Update işlemi
								handler.post(new Runnable() {
									// The dialog is shown through handler because this thread
									// cannot touch views.
									public void run() {
										dialog = new ProgressDialog(SplashActivity.this);
										dialog.setMessage("Uygulama güncelleniyor...");
										dialog.setTitle("Güncelleme");
										dialog.setCanceledOnTouchOutside(false);
										dialog.show();
									}
								});
								// The update runs on this thread while the dialog is up, the dialog
								// goes when it ends, and finish() in the finally block ends the activity.
								FileHelper.UpdateApp(SplashActivity.this);
								handler.post(new Runnable() {
									public void run() {
										dialog.dismiss();
									}
								});
							} else {
								// Sürüm güncelse bekleyip devam et
								int waited = 0;
								// Waits up to _splashTime (5000 ms) in 100 ms steps, so at most 50
								// sleeps. Clearing _active ends it early.
								while (_active && (waited < _splashTime)) {
									sleep(100);
									if (_active) {
										waited += 100;
									}
								}
							}
						}
					} else {
						// İnternet yoksa 5 saniye sonra girsin
						int waited = 0;
						while (_active && (waited < _splashTime)) {
							sleep(100);
							if (_active) {
								waited += 100;
							}
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} finally {
					// MainActivity opens on every path that reaches here, including I/O errors and
					// interruption.
					finish();
					Intent intent = new Intent(SplashActivity.this, MainActivity.class);
					startActivity(intent);
				}

			}
		};
		splashThread.start();

	}
}
