/*
 * Reports whether the device has an active network that is connected; when there is no active
 * network, getActiveNetworkInfo gives null and the method returns false instead of throwing.
 */
package com.dalbelia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Cihazın internet bağlantısını denetler.
 */
public class ConnectionHelper {

	public static boolean isInternetOn(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
