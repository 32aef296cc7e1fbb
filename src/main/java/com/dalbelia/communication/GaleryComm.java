/*
 * Static holders for gallery image paths and a clicked image index.
 */
package com.dalbelia.communication;

public class GaleryComm {
	public static String[] imagePaths;
	public static int clickedImage;
}
