/*
 * Static file and image-folder name read by DalbeliaListActivity's loading task.
 */
package com.dalbelia.communication;

import java.io.File;

public class ListComm {
	public static File file;
	public static String jpgPath;
}
