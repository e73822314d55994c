/*
 * Feeds a grid of video thumbnails from a list of paths read once from AlbumDatabase when the
 * adapter is built. getCount, getView and getVideoPath all index that in-memory list.
 * deleteVideoPath changes the database and the list together and then refreshes the grid, so both
 * stay in step.
 */
package com.torrovia.videouploader.database;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.ui.AlbumActivity;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {

	private Context mContext;

	public Cursor mCursor;
	ArrayList<String> listVideoPath = new ArrayList<String>();
	String namedata;
	public AlbumDatabase mDB;

	/**
	 * The context must be an AlbumActivity, because getView casts it to read the screen width when
	 * it creates a new cell.
	 */
	public AlbumAdapter(Context c) {
		mContext = c;
		mDB = new AlbumDatabase(mContext);

		listVideoPath = mDB.getVideoPaths();

	}

	@Override
	public int getCount() {
		return listVideoPath.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DisplayMetrics displaymetrics = new DisplayMetrics();
		if (convertView == null) {
			((AlbumActivity) mContext).getWindowManager().getDefaultDisplay()
					.getMetrics(displaymetrics);
			convertView = new ImageView(mContext);
			int padding = 0;
			int width = 0;
			{
				// three thumbnails per row
				width = (displaymetrics.widthPixels) / 3;
				// On a 1080-pixel-wide screen, width is 360 and padding is 18, so each cell is 342
				// by 342.
				padding = width / 20;
				convertView.setLayoutParams(new AbsListView.LayoutParams(width - padding,
						width - padding));
				((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			// Integer division splits the padding: with padding 18, the sides get 9 each and the
			// top and bottom get 4 each.
			convertView.setPadding(padding / 2, padding / 4, padding / 2, padding / 4);
		}

		// Each call builds a new thumbnail from the video file with nothing cached, so scrolling
		// back to a cell reads the video again.
		String path = "/" + listVideoPath.get(position);
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
				MediaStore.Images.Thumbnails.MINI_KIND);
		// A missing or unreadable video gives no thumbnail, so a placeholder background is shown.
		// A recycled cell drops what it showed for its last video.
		if (bitmap == null) {
			((ImageView) convertView).setImageDrawable(null);
			 ((ImageView) convertView).setBackgroundResource(R.drawable.imv_backgound_delete);
		} else {
			((ImageView) convertView).setBackgroundResource(0);
			((ImageView) convertView).setImageBitmap(bitmap);
		}
		return convertView;
	}

	public String getVideoPath(int position) {
		return listVideoPath.get(position);
	}

	/**
	 * Deletes the path from the database first, then removes it from the list, and then notifies
	 * the grid so that getCount and getView see the shorter list.
	 */
	public void deleteVideoPath(int position) {
		mDB.deleteVideoPath(listVideoPath.get(position));
		listVideoPath.remove(position);
		notifyDataSetChanged();

	}

}
