/*
 * A plain holder for one row's text, detail text and image path.
 */
package com.dalbelia.types;

/**
 * Listelerdeki satırların teşkilini sağlayan sınıftır.
 * 
 */
public class ListItem {
	public String ListText;
	public String ListTextDetail;
	public String JpgPath;

}
