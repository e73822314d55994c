/*
 * Every screen extends this class. onCreate sets up the preferences object and a 300 ms fade, and
 * setUpTopBar wires Back to finish and Next to the subclass's intentTask. The screen size lives in
 * static fields, so every screen reads the same values once any screen has called sizeScreen. The
 * progress dialog is created lazily, reused, and touched only on the UI thread.
 */
package com.torrovia.videouploader.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.AppPreference;
import com.torrovia.videouploader.utility.Constant;

/**
 * Base of every screen: the top bar's buttons, the screen size, the app preferences and a progress
 * dialog that worker threads may show and dismiss.
 */
public abstract class BaseActivity extends Activity {
	/**
	 * Static, so it is shared by all screens and stays 0 until sizeScreen runs. FilterVideoScreen
	 * reads the width to size its video area.
	 */
	public static int witdhDevice;
	public static int heightDevice;

	protected ImageButton btnBack, btnNext;
	protected ImageView imvTitleBar;
	protected Activity mActivity;
	protected boolean isFirstTime;
	protected AppPreference prefence;
	protected Animation fadeOut;
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		prefence = new AppPreference(this);
		// Fades from fully opaque to transparent.
		fadeOut = new AlphaAnimation(1f, 0f);
		fadeOut.setDuration(300);
	}

	/**
	 * Stores the display size in witdhDevice/heightDevice and in Constant.widthScreen/heightScreen.
	 */
	public void sizeScreen() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		witdhDevice = metrics.widthPixels;
		heightDevice = metrics.heightPixels;
		Constant.widthScreen = witdhDevice;
		Constant.heightScreen = heightDevice;
	}

	public static void systemUiVisibility(Activity activity) {
		// Picks Constant.flagsKitkat on API 19 and above, and Constant.flagsOldVersion below that.
		int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? Constant.flagsKitkat : Constant.flagsOldVersion;
		activity.getWindow().getDecorView().setSystemUiVisibility(flags);
	}

	/**
	 * Finds the top bar of the screen's layout, shows its title image, and gives Back and Next
	 * their actions.
	 */
	protected void setUpTopBar(int titleImage) {
		// Must be called after setContentView with a layout holding title_bar, btn_back and
		// btn_next; otherwise these lookups return null and the calls below throw.
		imvTitleBar = (ImageView) findViewById(R.id.title_bar);
		imvTitleBar.setImageResource(titleImage);
		btnBack = (ImageButton) findViewById(R.id.btn_back);
		btnNext = (ImageButton) findViewById(R.id.btn_next);
		btnBack.setOnClickListener(listener_click_back);
		btnNext.setOnClickListener(listener_click_next);
	}

	public void showProgressDialog(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The dialog is built once and reused; a later call only changes the message and
				// shows it again.
				if (mProgressDialog == null) {
					mProgressDialog = new ProgressDialog(BaseActivity.this);
					// The user cannot dismiss it; only dismissProgressDialog closes it.
					mProgressDialog.setCancelable(false);
				}
				mProgressDialog.setMessage(message);
				mProgressDialog.show();
			}
		});
	}

	public void dismissProgressDialog() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Does nothing if the dialog was never created or is already hidden.
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
			}
		});
	}

	public View.OnClickListener listener_click_back = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	public View.OnClickListener listener_click_next = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			intentTask();
		}
	};

	/**
	 * What the top bar's Next button does.
	 */
	public abstract void intentTask();
}
