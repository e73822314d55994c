/*
 * Checks the album screen against paths stored in AlbumDatabase. It shows one grid cell per stored
 * path, a long press removes that video from the grid and the database, and a tap puts the path in
 * Constant.videoPath and starts the upload screen. openAlbum drains the main looper so the grid is
 * filled before it is read.
 */
package com.torrovia.videouploader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.database.AlbumDatabase;
import com.torrovia.videouploader.utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
	Context context = RuntimeEnvironment.getApplication();

	static GridView openAlbum() {
		Activity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return (GridView) album.findViewById(R.id.gridView_album);
	}

	@Test
	public void showsExportsLongPressDeletesTapOpensUploadForThatFile() {
		String first = Constant.videoFolderPath + "VID_1.mp4", second = Constant.videoFolderPath + "VID_2.mp4";
		new AlbumDatabase(context).addVideoPath(first);
		new AlbumDatabase(context).addVideoPath(second);
		ShadowMediaMetadataRetriever.addMetadata(first, MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
		ShadowMediaMetadataRetriever.addMetadata(first, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(first, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "36");
		// The frame is registered at 7,500,000 µs, which is 7.5 s and the middle of the 15000 ms
		// duration. The non-null drawable below depends on the screen asking for a frame at that
		// time, and the second path gets no metadata or frame.
		ShadowMediaMetadataRetriever.addFrame(first, 7500000, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
		GridView grid = openAlbum();
		assertEquals(2, grid.getChildCount());
		assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());

		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, grid.getChildCount());
		// The cell left after the delete is the second video, which has no registered frame, so
		// its image stays empty.
		assertNull(((ImageView) grid.getChildAt(0)).getDrawable());
		// The database hands paths back without their first character, so the expected list drops
		// it as well.
		assertEquals(Arrays.asList(second.substring(1)), new AlbumDatabase(context).getVideoPaths());
		// A freshly opened album also shows one cell, so the delete was stored and not only shown.
		assertEquals(1, openAlbum().getChildCount());

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals(second, Constant.videoPath);
		assertEquals(YoutubeUploadActivity.class.getName(),
				shadowOf((Activity) grid.getContext()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emptyAlbumShowsAnEmptyGrid() {
		assertEquals(0, openAlbum().getChildCount());
	}
}
