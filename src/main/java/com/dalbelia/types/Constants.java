/*
 * Holds the base address that FileHelper appends remote listing and file names to.
 */
package com.dalbelia.types;

/**
 * Projedeki tüm sabitler bu sınıf altında tutulur.
 * 
 */
public class Constants {
	public static String SourceUrl = "http://www.content.example/mobiluyg/app//icerik/";
}
