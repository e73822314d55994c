/*
 * Builds a list of preview entries, each pairing an effect key or shader code with a display name,
 * all bound to the clip path passed in through call. Choosing one stores it in
 * Common.chosenFilter, which later screens read, and restarts playback through EffectActivity's
 * player methods. Next leaves for the phrase screen.
 */
package com.torrovia.videouploader.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.model.FilterPreviewModel;
import com.torrovia.videouploader.ui.adapter.FilterAdapter;
import com.torrovia.videouploader.utility.Common;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.video.filter.FilterShader;

import java.util.ArrayList;

/**
 * The effect screen: None, the frame effects of Constant and the Thermal shader, each played over
 * the clip when chosen.
 */
public class FilterVideoScreen extends EffectActivity {
	public static final String TAG = "Vmio FilterVideoScreen";
	private static final String EXTRA_PATH = "path";

	private FilterAdapter adapter;
	private ArrayList<FilterPreviewModel> arrFilter = new ArrayList<FilterPreviewModel>();

	/**
	 * The path travels as the "path" extra and is read back in onCreate.
	 */
	public static void call(Context context, String path) {
		Intent intent = new Intent(context, FilterVideoScreen.class);
		intent.putExtra(EXTRA_PATH, path);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_filter_video);
		setUpTopBar(R.drawable.imv_effect);

		layoutTop = (RelativeLayout) findViewById(R.id.top_bar_holder_global);
		videoLayout = (FrameLayout) findViewById(R.id.video_area);
		ViewGroup.LayoutParams lps = videoLayout.getLayoutParams();
		lps.width = witdhDevice;
		// Makes a 16:9 area as wide as the screen: a width of 1080 gives 1080 * 9 / 16 = 607 with
		// integer division. If sizeScreen never set witdhDevice, the width is 0.
		lps.height = witdhDevice * 9 / 16;
		videoLayout.setLayoutParams(lps);

		String path = getIntent().getStringExtra(EXTRA_PATH);
		// The first entry's shader value is the string "None", which selectFilter and AudioScreen
		// test for.
		addFilter("None", Constant.NONE, path);
		// names[i] labels effects[i], so both arrays must keep the same order. The loop runs over
		// effects.length, so a shorter names array throws.
		String[] names = { Constant.FILTER_1_NAME, Constant.FILTER_2_NAME, Constant.FILTER_3_NAME, Constant.FILTER_4_NAME,
				Constant.FILTER_5_NAME, Constant.FILTER_6_NAME, Constant.FILTER_7_NAME, Constant.FILTER_8_NAME,
				Constant.FILTER_9_NAME, Constant.FILTER_10_NAME, Constant.FILTER_11_NAME, Constant.FILTER_12_NAME,
				Constant.FILTER_13_NAME };
		String[] effects = { Constant.FILTER_1, Constant.FILTER_2, Constant.FILTER_3, Constant.FILTER_4, Constant.FILTER_5,
				Constant.FILTER_6, Constant.FILTER_7, Constant.FILTER_8, Constant.FILTER_9, Constant.FILTER_10,
				Constant.FILTER_11, Constant.FILTER_12, Constant.FILTER_13 };
		for (int i = 0; i < effects.length; i++) {
			addFilter(effects[i], names[i], path);
		}
		// Unlike the entries before it, this one's shader value is full shader code, and that code
		// becomes Common.chosenFilter when chosen.
		addFilter(FilterShader.makeShaderCode(FilterShader.FILTER_THERMAL), "Thermal", path);

		adapter = new FilterAdapter(this, R.layout.listrow_filter_preview, arrFilter, new FilterAdapter.FilterSelectListener() {
			@Override
			public void onSelectChange(View view, int position, FilterPreviewModel model, boolean isSelectable) {
				selectFilter(model.getShader());
			}
		});
		((ListView) findViewById(R.id.listView1)).setAdapter(adapter);
	}

	/**
	 * The shader comes first in the arguments, then the display name.
	 */
	private void addFilter(String shader, String name, String path) {
		FilterPreviewModel model = new FilterPreviewModel();
		model.setShader(shader);
		model.setPreviewName(name);
		model.setVideopath(path);
		arrFilter.add(model);
	}

	/**
	 * Releases the old effect, then loads the new one and plays the clip from its start with it.
	 */
	private void selectFilter(String shader) {
		// The old effect is released before the choice changes, and the players stop before the
		// new effect loads.
		releaseCurrentFilter();
		Common.chosenFilter = shader;
		stopAllPlayer();
		// "None" loads no effect, but the clip is still replayed.
		if (!shader.equals("None")) {
			loadEffectAsync();
		}
		preparePlayer(0);
	}

	@Override
	public void intentTask() {
		super.intentTask();
		videoHolder.removeAllViews();
		startActivity(new Intent(FilterVideoScreen.this, PhraseScreen.class));
		// Must follow startActivity to apply to that transition, in which the new screen slides in
		// from the right.
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}
}
