/*
 * Static detail fields; a list row click sets JpgPath and TextDetail.
 */
package com.dalbelia.communication;

import android.graphics.Bitmap;

public class DetailComm {
	public static String TextDetail;
	public static String JpgPath;
	public static Bitmap Jpg;
}
