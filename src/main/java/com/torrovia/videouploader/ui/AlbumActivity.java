/*
 * Shows the album's videos in a grid backed by AlbumAdapter. A tap hands that video's path to the
 * upload screen through the shared Constant.videoPath rather than the Intent, and a long press
 * removes the video through the adapter. Next is hidden and does nothing.
 */
package com.torrovia.videouploader.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.database.AlbumAdapter;
import com.torrovia.videouploader.utility.Constant;

/**
 * The album: a tap opens the upload screen for that video, a long press deletes it.
 */
public class AlbumActivity extends BaseActivity {
	private AlbumAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		setUpTopBar(R.drawable.imv_album);
		btnNext.setVisibility(View.INVISIBLE);

		GridView grid = (GridView) findViewById(R.id.gridView_album);
		mAdapter = new AlbumAdapter(this);
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Puts back the leading slash that album paths are stored without.
				Constant.videoPath = "/" + mAdapter.getVideoPath(position);
				startActivity(new Intent(AlbumActivity.this, YoutubeUploadActivity.class));
			}
		});
		grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				mAdapter.deleteVideoPath(position);
				// Returning true consumes the long press, so the same touch is not also handled as
				// a tap.
				return true;
			}
		});
	}

	@Override
	public void intentTask() {

	}
}
