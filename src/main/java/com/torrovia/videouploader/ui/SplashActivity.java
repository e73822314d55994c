/*
 * Runs app startup: it loads an interstitial ad, prepares the app folders and bundled files, and
 * checks the server in the background. deleteFiles runs before createDirectories, so any folder it
 * removes is created again. The bundled audio copies run after that, once their target folder
 * exists. Two AsyncTasks each send an HTTP GET built from the device ID and package name. The
 * version task is the only path that moves on to RecordingActivity, and it does so only on a
 * "success" reply whose version is not above the installed one. The FFmpeg binary is copied into
 * the cache directory and marked executable, and installFfmpeg2 stores its path in
 * Constant.ffmpegInstallPath.
 */
package com.torrovia.videouploader.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.ALog;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.utility.FfmpegInstaller;
import com.torrovia.videouploader.utility.Utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
	public static final String TAG = "Splash Activity";

	public static InterstitialAd mInterstitialAd;
	public static String keyAdModInter = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		adModInter();

		mContext = this;
		new getAppVersionAsyncTask().execute(null, null, null);
		new getYoutubeAccountAsyncTask().execute(null, null, null);
		systemUiVisibility(this);
		sizeScreen();
		deleteFiles();
		createDirectories();
		installTopImageAndBgm();
		installFfmpeg();
		installFfmpeg2();

	}

	/**
	 * Load Admod Inter
	 */
	public void adModInter() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(keyAdModInter);

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

	}

	@Override
	public void intentTask() {
		
	}
	/**
	 * Get uuid of device
	 * @return the device id
	 */
	public String getUUID() {
		// TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission. This method is
		// called from both tasks' doInBackground.
		TelephonyManager tManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		return tManager.getDeviceId();
	}

	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			ALog.d("SplashAvtivity", "Error getAppVersion" + e.toString());
			// -1 is below any version the server can send, so a lookup failure shows the update
			// dialog instead of continuing.
			return -1;
		}
	}

	void deleteFiles() {
		try {
			// The flag defaults to true and is cleared before any deletion, so the full wipe runs
			// only on the first launch.
			isFirstTime = prefence.getBoolean(Constant.IS_FIRST_TIME, true);
			if (isFirstTime) {
				prefence.putBoolean(Constant.IS_FIRST_TIME, false);
				File destDir = new File(Constant.APP_FOLDER);
				if (destDir.isDirectory()) {
					String[] children = destDir.list();
					for (int i = 0; i < children.length; i++) {
						// Only the direct children of APP_FOLDER are deleted. File.delete fails on
						// folders that are not empty, so those are left in place.
						new File(destDir, children[i]).delete();
					}
				}

			} else {
				// On later launches only the temporary audio and video folders are emptied.
				File destDir = new File(Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER);
				if (destDir.isDirectory()) {
					String[] children = destDir.list();
					for (int i = 0; i < children.length; i++) {
						new File(destDir, children[i]).delete();
					}
				}
				destDir = new File(Constant.APP_FOLDER + Constant.TEMP_VIDEO_FOLDER);
				if (destDir.isDirectory()) {
					String[] children = destDir.list();
					for (int i = 0; i < children.length; i++) {
						new File(destDir, children[i]).delete();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copy Bgm to APP_FOLDER path
	 */
	private void installTopImageAndBgm() {
		// Each bundled file is copied only when it is absent, so existing copies are kept. The raw
		// stream is opened only for a copy, which closes it.
		File bgm_default = new File(Constant.APP_FOLDER + Constant.AUD_BGM_DEFAULT);
		if (!bgm_default.exists())
			Utility.copyFile(getResources().openRawResource(R.raw.bgm), bgm_default.getAbsolutePath());
		/**
		 * Copy Mute to APP_FOLDER path
		 */
		File mute_default = new File(Constant.APP_FOLDER + Constant.AUD_MUTE_DEFAULT);
		if (!mute_default.exists())
			Utility.copyFile(getResources().openRawResource(R.raw.mute), mute_default.getAbsolutePath());
		/**
		 * Copy Mute_CM to APP_FOLDER path
		 */
		File mute_cm = new File(Constant.APP_FOLDER + Constant.AUD_MUTE_CM);
		if (!mute_cm.exists())
			Utility.copyFile(getResources().openRawResource(R.raw.mutecm), mute_cm.getAbsolutePath());
	}

	/**
	 * Create App directories
	 */
	private void createDirectories() {
		createFolderIfNeeded(Constant.APP_FOLDER);
		createFolderIfNeeded(Constant.APP_FOLDER + Constant.DOWNLOAD_FOLDER);
		createFolderIfNeeded(Constant.APP_FOLDER + Constant.TEMP_VIDEO_FOLDER);
		createFolderIfNeeded(Constant.APP_FOLDER + Constant.TEMP_AUDIO_FOLDER);
		createFolderIfNeeded(Constant.APP_FOLDER + Constant.DATA_FOLDER);
		createFolderIfNeeded(Constant.APP_FOLDER + Constant.TOP_BACKGROUND_FOLDER);
	}

	/**
	 * Create Folder
	 * 
	 * @param dataPath
	 */
	private void createFolderIfNeeded(String dataPath) {
		File dir = new File(dataPath);
		if (!dir.exists())
			dir.mkdirs();
	}

	/**
	 * Copy Ffmpeg to App directory
	 */
	private void installFfmpeg() {
		// Create a 'ffmpeg' File for FFmpeg Binary
		File ffmpeg = new File(getCacheDir(), "ffmpeg");
		String ffmpegInstallPath = ffmpeg.toString();
		ALog.d(TAG, "ffmpeg install path: " + ffmpegInstallPath);

		// Copy FFmpeg binary from Raw resources if there isn't one
		if (!ffmpeg.exists()) {
			try {
				// createNewFile leaves an empty file when it succeeds. The installer call then
				// fills it from the raw resource.
				ffmpeg.createNewFile();
			} catch (IOException e) {
				ALog.e(TAG, "Failed to create new file!");
			}

			FfmpegInstaller.installBinaryFromRaw(this, R.raw.ffmpeg, ffmpeg);
		}

		// The executable bit is set on every run, including when the file already exists.
		ffmpeg.setExecutable(true);

	}

	private class getYoutubeAccountAsyncTask extends AsyncTask<String, Void, Void> {
		private JSONObject obj = null;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(String... params) {
			obj = getJSONArrayForYoutubeAccount(getUUID(), getApplicationContext().getPackageName());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// A null obj means the request or the JSON parsing failed, and then nothing is
				// stored.
				if (obj != null && obj.getString("status").equals("success")) {
					// The "data" field holds a JSON string, so it is parsed a second time. This
					// local obj hides the field obj.
					JSONObject obj = new JSONObject(this.obj.getString("data"));
					
					SharedPreferences pre = getSharedPreferences("Youtube_Account", MODE_PRIVATE);
					SharedPreferences.Editor edit = pre.edit();
					edit.putString("account",obj.getString("uaccount"));
					edit.putString("channel",obj.getString("uchannel"));
					// commit writes the account and channel values synchronously before the method
					// returns.
					edit.commit();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private class getAppVersionAsyncTask extends AsyncTask<String, Void, Void> {
		private JSONObject obj = null;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Void doInBackground(String... params) {
			obj = getJSONArrayForAppVersion(getUUID(), getApplicationContext().getPackageName());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (obj != null && obj.getString("status").equals("success")) {
					JSONObject obj = new JSONObject(this.obj.getString("data"));

					// Example: installed versionCode 12 against a server "api" of 13 shows a
					// dialog that cannot be cancelled and whose only button ends the activity. 13
					// or more goes on to RecordingActivity.
					if (getAppVersion(mContext) < obj.getInt("api")) {

						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

						alertDialogBuilder.setTitle(R.string.error);
						alertDialogBuilder.setMessage("This version app is low. You must update new version").setCancelable(false)
								.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int id) {
										SplashActivity.this.finish();
									}
								});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
					} else {
						// If the reply is not "success" or cannot be parsed, neither branch runs
						// and the splash screen stays open.
						startActivity(new Intent(SplashActivity.this, RecordingActivity.class));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public static JSONObject getJSONArrayForYoutubeAccount(String uuid,String appId) {
		// The query values are joined into the URL as they are, without URL encoding.
		String url = Constant.SERVER_URL + "/api/check-uaccount?appId="+ appId + "&deviceId=" + uuid;
		ALog.d(TAG, "getJSONArrayForAppGetMem url=" + url);
		String responseStr = getJSONArrayFromUrlGetMethod(url);
		JSONObject json = null;
		try {
			// A null response from the GET makes this constructor throw. The general catch handles
			// that, so the method returns null.
			json = new JSONObject(responseStr);
		} catch (JSONException e) {
			ALog.e(TAG, "getJSONArrayForAppGetMem ERROR = " + e.getMessage());
		} catch (Exception e) {
			ALog.e(TAG, "getJSONArrayForAppGetMem ERROR = " + e.getMessage());
		}
		return json;
	}

	/**
	 * Get json array for app version.
	 * 
	 * @param uuid
	 *            is id of device
	 * @param appId
	 * @return null if there is any mistake in input string, else result in json
	 *         object of this url.
	 * */
	public static JSONObject getJSONArrayForAppVersion(String uuid, String appId) {
		String url = Constant.SERVER_URL + "/api/check-version?deviceId=" + uuid + "&appId=" + appId;
		ALog.d(TAG, "getJSONArrayForAppGetMem url=" + url);
		String responseStr = getJSONArrayFromUrlGetMethod(url);
		JSONObject json = null;
		try {
			json = new JSONObject(responseStr);
		} catch (JSONException e) {
			ALog.e(TAG, "getJSONArrayForAppGetMem ERROR = " + e.getMessage());
		} catch (Exception e) {
			ALog.e(TAG, "getJSONArrayForAppGetMem ERROR = " + e.getMessage());
		}
		return json;
	}

	public static String getJSONArrayFromUrlGetMethod(String url) {
		HttpParams httpParameters;
		String strJSON = null;
		try {
			// create new http params
			httpParameters = new BasicHttpParams();
			// set timeout
			HttpConnectionParams.setConnectionTimeout(httpParameters, 60000);
			// Both the connect timeout and the read timeout are 60 seconds, so a call can block
			// its background thread for up to a minute at each stage.
			HttpConnectionParams.setSoTimeout(httpParameters, 60000);
			// create httpclient
			HttpClient httpclient = new DefaultHttpClient(httpParameters);
			// create an http GET request
			HttpGet httpGet = new HttpGet(url);
			// execute the request
			HttpResponse httpResponse = httpclient.execute(httpGet);
			HttpEntity entity = httpResponse.getEntity();
			InputStream is = entity.getContent();

			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine removes line endings, so "\n" is added back after each line. The JSON
				// parser accepts the extra whitespace.
				sb.append(line + "\n");
			}
			is.close();
			strJSON = sb.toString();
		} catch (ClientProtocolException e) {
			ALog.e("TAG", "getJSONArrayFromUrlGetMethod ERROR = " + e.getMessage());
		} catch (IOException e) {
			ALog.e("TAG", "getJSONArrayFromUrlGetMethod ERROR = " + e.getMessage());
		}
		// Returns null when the request or the read throws.
		return strJSON;
	}

	private void installFfmpeg2() {
		// Create a 'ffmpeg' File for FFmpeg Binary
		File ffmpeg = new File(getCacheDir(), "ffmpeg");
		Constant.ffmpegInstallPath = ffmpeg.toString();
		Log.d(TAG, "ffmpeg install path: " + Constant.ffmpegInstallPath);

		// Copy FFmpeg binary from Raw resources if there isn't one
		if (!ffmpeg.exists()) {
			try {
				ffmpeg.createNewFile();
			} catch (IOException e) {
				Log.e(TAG, "Failed to create new file!", e);
			}

			FfmpegInstaller.installBinaryFromRaw(this, R.raw.ffmpeg, ffmpeg);
		}

		ffmpeg.setExecutable(true);
		// The stored path is replaced with the absolute path, which is the form given to process
		// execution elsewhere.
		Constant.ffmpegInstallPath = ffmpeg.getAbsolutePath();
	}

}
