/*
 * Groups a delete button with width, margin and key integers as public fields.
 */
package com.torrovia.videouploader.model;

import android.widget.ImageButton;

public class ItemDeleteInfo {
	public int width;
	public ImageButton btn_delete;
	public int key;
	public int margin;
}
