/*
 * Puts a file location into the static fields of DetailComm or ListComm and then starts the given
 * intent through AnimationHelper, so the fields are set before the launch.
 */
package com.dalbelia.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.dalbelia.communication.DetailComm;
import com.dalbelia.communication.ListComm;

import java.io.File;

/**
 * Bir sayfadan çok detail ekranına ya da jpg aktivityye gidebileceği gibi bu
 * yönlendirme işini kolay yapabilmek için NavigationHelper sınıfını oluşturuyoruz.
 * 
 */
public class NavigationHelper {

	public static void NavigateJpgActivity(String JpgPath,
			Activity activity, Intent intent) {
		System.gc();
		// JpgPath is relative to Dalbelia/Jpg: "x.jpg" becomes ".../Dalbelia/Jpg/x.jpg".
		DetailComm.JpgPath = Environment.getExternalStorageDirectory()
				+ "/Dalbelia/Jpg/" + JpgPath;
		AnimationHelper.DalbeliaStartActivity(activity, intent);
	}

	public static void NavigateListActivity(String TextPath, String JpgPath,
			Activity activity, Intent intent) {
		System.gc();
		ListComm.file = new File(Environment.getExternalStorageDirectory(),"/Dalbelia/" + TextPath);
		// Unlike in NavigateJpgActivity, the image path is stored as given, without the storage
		// prefix.
		ListComm.jpgPath = JpgPath;
		AnimationHelper.DalbeliaStartActivity(activity, intent);
	}

}
