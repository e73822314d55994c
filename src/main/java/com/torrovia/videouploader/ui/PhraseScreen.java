/*
 * Plays the last 3.5 seconds of the recorded clip list on a 16:9 preview and lets the user pick a
 * phrase to overlay on it. createPlayList walks Common.pathList from the end to choose the clips
 * and the seek offset into the first one. preparePlayer and the completion listener then step
 * through that playlist on the shared Common.mMediaPlayer, wrapping back to the start. The shared
 * totaltime counts the durations of the recorded clips that come before the current one. A list
 * click changes Common.chosenPhrase, reloads the phrase and restarts playback from the first
 * playlist clip.
 */
package com.torrovia.videouploader.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.ui.adapter.PhraseArrayAdaper;
import com.torrovia.videouploader.utility.ALog;
import com.torrovia.videouploader.utility.Common;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.utility.PhraseObject;
import com.torrovia.videouploader.utility.TrimUtil;
import com.torrovia.videouploader.video.filter.FilterShader;

import java.util.ArrayList;
import java.util.LinkedList;

public class PhraseScreen extends EffectActivity {

	public static final String TAG = "Vmio PhraseVideoScreen";
	PhraseArrayAdaper adapter = null;
	/**
	 * Rows shown in the list. They are built once by showListView, and their selection flags are
	 * reset on every click.
	 */
	ArrayList<PhraseObject> arrPhrase = new ArrayList<PhraseObject>();
	private LinkedList<String> playlist;
	private boolean isAudio = false;
	private String musicPath;
	private String recordedPath;
	/**
	 * Offset in milliseconds into the first playlist clip where the last 3.5 seconds begin.
	 */
	private int seekTime;
	/**
	 * Index in Common.pathList of the clip that becomes playlist entry 0.
	 */
	private int mFirstPhraseVideoIndex;
	private ListView listViewPhrase;
	private LinearLayout layoutListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_phrase_video);
		ALog.i("--------------------PhraseScreen", "-------------------------------\n");
		setUpView();
		isMuteScreen = true;
		enablePlayButton = false;

		Display display = getWindowManager().getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);
		float widthDevice = size.x;
		layoutTop = (RelativeLayout) findViewById(R.id.top_bar_holder_global);
		videoLayout = (FrameLayout) findViewById(R.id.video_area);
		ViewGroup.LayoutParams lps = videoLayout.getLayoutParams();
		lps.width = witdhDevice;
		// The preview height is the width times 9/16, truncated. For example, a width of 1080
		// gives 607.
		lps.height = (int) (((float) witdhDevice * 9) / 16);
		videoLayout.setLayoutParams(lps);

		layoutListView = (LinearLayout) findViewById(R.id.layout_listview_phrase);
		listViewPhrase = (ListView) findViewById(R.id.listView1);

		// The playlist must exist before the completion listener and the list clicks can use it.
		createPlayList();
		
		onCompleteListener = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The finished clip's length is added before moving on, so totaltime stays the sum
				// of the clips before the one now playing.
				totaltime += Common.mMediaPlayer.getDuration();
				mPlayingIndex++;
				cancelTimers();
				// Past the last clip, playback wraps to the first. totaltime is recomputed,
				// because the running sum would otherwise keep growing.
				if (mPlayingIndex >= playlist.size()) {
					mPlayingIndex = 0;
					getFirstTotalTime(seekTime);
					stopAllEffect();
					phraseView.setVisibility(View.VISIBLE);					
				}
				preparePlayer(mPlayingIndex);
			}
		};

		showListView();
		getFirstTotalTime(seekTime);
	}

	@Override
	protected void preparePlayer(int index) {
		mPlayingIndex = index;
		try {
			// The duration returned here is not used; only the reset, the data source and the
			// async prepare below affect playback.
			TrimUtil.getVideoDuration(playlist.get(mPlayingIndex));
			Common.mMediaPlayer.reset();
			Common.mMediaPlayer.setDataSource(playlist.get(mPlayingIndex));
			Common.mMediaPlayer.prepareAsync();
			Common.VideoPlayerState = Common.PlayerState.WaitingForPlay;
			// Only the first clip starts at seekTime; later clips start at 0. The value is left in
			// Common.currentPosition for code that runs once preparation ends.
			if (mPlayingIndex == 0) {
				Common.currentPosition = seekTime;
				if (Common.chosenFilter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_THERMAL))) {
					// The null check makes sure the thermal turn-on task is scheduled at most once
					// while it is still set. It runs after 1 ms.
					if (timeTaskOn3 == null) {
						timeTaskOn3 = new ThermalTurnOnTask();
						timer.schedule(timeTaskOn3, 1);
					}
				}
			} else
				Common.currentPosition = 0;
		} catch (Exception ie) {
			ie.printStackTrace();
		}

	}

	private void showListView() {
		createArrayPhraseObject();
		adapter = new PhraseArrayAdaper(this, R.layout.phrasecustomlistview, arrPhrase);
		listViewPhrase.setAdapter(adapter);
		listViewPhrase.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int pos, long arg) {
				// Clicks are ignored while Common.isLoading is set.
				if (!Common.isLoading) {
					clearArrayPhrase();
					PhraseObject object = arrPhrase.get(pos);
					// Clicking the phrase that is already chosen does nothing, so the phrase is
					// not reloaded and playback does not restart.
					if (!object.getName().equals(Common.chosenPhrase)) {
						// Only a real phrase is released; null, "None" and the empty string mean
						// nothing is loaded.
						if (Common.chosenPhrase != null && !Common.chosenPhrase.equals("None") && !Common.chosenPhrase.equals(""))
							releaseCurrentPhrase();
						Common.chosenPhrase = object.getName();
						adapter.setPhrase(Common.chosenPhrase);
						adapter.notifyDataSetChanged();
						getFirstTotalTime(seekTime);
						stopAllPlayer();
						if (Common.chosenPhrase != null && !Common.chosenPhrase.equals("None") && !Common.chosenPhrase.equals("")) {
						loadPhraseAsync(1000);
						}
						// Playback always restarts from the first playlist clip, even when "None"
						// was chosen.
						preparePlayer(0);
						
					}
				}
			}
		});
	}

	@Override
	public void intentTask() {
		super.intentTask();
		videoHolder.removeAllViews();
		Intent intent = new Intent(PhraseScreen.this, AudioScreen.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	private void getFirstTotalTime(int seekTime) {
		totaltime = 0;
		// Sums the lengths of the recorded clips before mFirstPhraseVideoIndex. With index 0 the
		// result is 0.
		for (int i = 0; i < mFirstPhraseVideoIndex; i++) {
			totaltime += TrimUtil.getVideoDuration(Common.pathList[i]);
		}
		Log.e(TAG, "Total time is: " + totaltime);
	}

	private void createPlayList() {
		// The guard builds the playlist only once for each activity instance.
		if (playlist == null) {
			playlist = new LinkedList<String>();
			seekTime = 0;
			long remainingtime = 3500;
			int pos = 1;
			playlist.clear();
			// Collect clips from the end until the last 3.5 seconds are covered
			while (true) {

				playlist.addFirst(Common.pathList[Common.pathList.length - pos]);
				long duration = TrimUtil.getVideoDuration(playlist.getFirst());
				if (duration >= remainingtime) {
					seekTime = (int) (duration - remainingtime);
					mFirstPhraseVideoIndex = Common.pathList.length - pos;
					getFirstTotalTime(seekTime);
					break;
				} else
					remainingtime -= duration;
				pos++;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first phrase frame is rescheduled only when an animation exists and its delay is not
		// already 1000.
		if(Common.animPhrase != null && Common.firstPhraseDelay != 1000)
    	{
			Common.scheduleFirstPhraseFrame(1000);
    	}
		if(!Common.chosenPhrase.equals("None"))
		{
			adapter.setPhrase(Common.chosenPhrase);
			adapter.notifyDataSetChanged();
		}
	}

	@SuppressLint("NewApi")
	private void setUpView() {
		imvTitleBar = (ImageView) findViewById(R.id.title_bar);
		imvTitleBar.setImageResource(R.drawable.imv_phrase);
		btnBack = (ImageButton) findViewById(R.id.btn_back);
		btnNext = (ImageButton) findViewById(R.id.btn_next);
		btnBack.setOnClickListener(listener_click_back);
		btnNext.setOnClickListener(listener_click_next);
		btnPlay = (ImageView) findViewById(R.id.btn_play);
	}

	private void createArrayPhraseObject() {
		// The third argument starts at 1 for "None" and 0 for the other three entries.
		PhraseObject object1 = new PhraseObject(R.drawable.s05_txt_none, "None", 1);
		PhraseObject object2 = new PhraseObject(R.drawable.s05_txt_phrase_ac_1, Constant.PHRASE_AC_1, 0);
		PhraseObject object3 = new PhraseObject(R.drawable.s05_txt_phrase_ac_2, Constant.PHRASE_AC_2, 0);
		PhraseObject object4 = new PhraseObject(R.drawable.s05_txt_phrase_ac_3, Constant.PHRASE_AC_3, 0);
		arrPhrase.add(object1);
		arrPhrase.add(object2);
		arrPhrase.add(object3);
		arrPhrase.add(object4);
	}

	private void clearArrayPhrase() {
		for (int i = 0; i < arrPhrase.size(); i++) {
			arrPhrase.get(i).setSelected(0);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// In landscape the top bar is GONE and frees its space, while the list is only INVISIBLE
		// and keeps its space in the layout.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			layoutTop.setVisibility(View.GONE);

			layoutListView.setVisibility(View.INVISIBLE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			layoutTop.setVisibility(View.VISIBLE);

			layoutListView.setVisibility(View.VISIBLE);
		}
	}

}
