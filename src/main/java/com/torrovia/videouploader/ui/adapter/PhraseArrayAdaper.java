/*
 * Shows one image row per PhraseObject and marks the row whose name equals the chosen phrase with
 * a check icon; setPhrase changes which name counts as chosen.
 */
package com.torrovia.videouploader.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.PhraseObject;

import java.util.ArrayList;

public class PhraseArrayAdaper extends ArrayAdapter<PhraseObject> {
	Activity context = null;
	ArrayList<PhraseObject> myArray = null;
	int layoutId;
	/**
	 * Starts as "None", the same text as Common.chosenPhrase's default.
	 */
	String choose="None";

	public PhraseArrayAdaper(Activity context, int layoutId,
			ArrayList<PhraseObject> arr) {
		super(context, layoutId, arr);
		this.context = context;
		this.layoutId = layoutId;
		myArray = arr;

	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated for every position, so a check icon set on one row never carries
		// over to another.
		View row = inflater.inflate(layoutId, null);
		ImageView txtdisplay = (ImageView) row.findViewById(R.id.textView1);
		PhraseObject emp = myArray.get(position);
		txtdisplay.setImageResource(emp.getTitleId());
		if(emp.getName().equals(choose)){
			ImageView iv=(ImageView)row.findViewById(R.id.imageView1);
			iv.setImageResource(R.drawable.s05_icn_check);
		}
		return row;
	}
	public void setPhrase(String choosen){
		// Only stores the name; rows show the change the next time they are drawn, such as after
		// notifyDataSetChanged.
		choose=choosen;
	}

}
