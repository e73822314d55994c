/*
 * Collects a title, description and comma-separated tags for a recorded video, hands the upload to
 * UploadService, and shows the resulting watch link once the service broadcasts back. onCreate
 * wires the views, restores the YouTube account and playlist from the "Youtube_Account"
 * preferences into YoutubeConstants, then mirrors the account into default preferences.
 * upload(View) copies the form into Constant's static fields, registers a ResultReceiver for
 * action "1", starts the service with Constant.videoPath as data, and shows a blocking progress
 * dialog. The receiver closes that dialog and, when the broadcast carries extra "2", copies,
 * toasts and displays the built watch URL.
 */
package com.torrovia.videouploader.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.youtubeupload.UploadService;
import com.torrovia.videouploader.youtubeupload.YoutubeConstants;
import com.torrovia.videouploader.youtubeupload.util.NetworkSingleton;
import com.torrovia.videouploader.youtubeupload.util.VideoData;

import java.io.File;

public class YoutubeUploadActivity extends BaseActivity {
	
	public static final String REQUEST_AUTHORIZATION_INTENT = "com.google.example.yt.RequestAuth";

    public static final String REQUEST_AUTHORIZATION_INTENT_PARAM = "com.google.example.yt.RequestAuth.param";

    private static final String TAG = "MainActivity";

    public static final String ACCOUNT_KEY = "accountName";
    public static final String  MESSAGE_KEY = "message";
    public static final String YOUTUBE_ID = "youtubeId";
    public static final String YOUTUBE_WATCH_URL_PREFIX = "http://www.youtube.com/watch?v=";

    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 0;
    private static final int REQUEST_GMS_ERROR_DIALOG = 1;
    private static final int REQUEST_ACCOUNT_PICKER = 2;
    private static final int REQUEST_AUTHORIZATION = 3;
    private static final int RESULT_PICK_IMAGE_CROP =4 ;
    private static final int REQUEST_DIRECT_TAG =6 ;
    private static final int RESULT_VIDEO_CAP = 5;
    final HttpTransport transport = AndroidHttp.newCompatibleTransport();
    final JsonFactory jsonFactory = new GsonFactory();
    private ImageLoader mImageLoader;
    private VideoData mVideoData;
    private EditText edtTittle,edtDes,edtTags;
    private ImageButton btnBack,btnNext;
    private ImageView imvTitleBar;

    /**
     * Receiver from the most recent accepted upload, kept in a field so a later upload or
     * onDestroy can unregister it.
     */
    public ResultReceiver myReciever;
    private ProgressDialog dialog;
    private Uri mFileURI=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this call comes
        // before setContentView or Android throws.
        this.getWindow().requestFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        connectView();
        // getYoutubeAccount runs before saveAccount so the value written to default preferences is
        // the one just restored from "Youtube_Account", not an older static value.
        getYoutubeAccount();
        saveAccount();
        ensureLoader();
    }
    public void connectView(){
    	
    	edtTittle=(EditText)findViewById(R.id.edt_Tittle);
    	edtDes=(EditText)findViewById(R.id.edt_Des);
    	edtTags=(EditText)findViewById(R.id.edt_Tags);
   
    	btnBack=(ImageButton)findViewById(R.id.btn_back);
    	btnNext=(ImageButton)findViewById(R.id.btn_next);
    	btnBack.setOnClickListener(listener_click_back);
    	btnNext.setVisibility(View.INVISIBLE);
    	imvTitleBar=(ImageView)findViewById(R.id.title_bar);
    	imvTitleBar.setImageResource(R.drawable.imv_youtube);
    	
    }
    public void getYoutubeAccount(){
    	// Both keys must be present; if either is missing, YoutubeConstants keeps whatever account
    	// and playlist it already held.
    	SharedPreferences pre = getSharedPreferences("Youtube_Account", MODE_PRIVATE);
    	String account=pre.getString("account", null);
    	String channel=pre.getString("channel", null);
    	if(account !=null && channel!=null){
    		YoutubeConstants.YOUTUBE_ACCOUNT=account;
    		YoutubeConstants.UPLOAD_PLAYLIST=channel;
    	}
    }
    

    /**
     * Fetches the shared image loader only on the first call; later calls keep the same instance.
     */
    private void ensureLoader() {
        if (mImageLoader == null) {
            mImageLoader = NetworkSingleton.getInstance(this).getImageLoader();
        }
    }
    @Override
    public void intentTask() {

    }

    /**
     * Reads the account back from default preferences and asks the framework to rebuild the
     * options menu so it can reflect the new value.
     */
    private void loadAccount() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        YoutubeConstants.YOUTUBE_ACCOUNT = sp.getString(ACCOUNT_KEY, null);
        invalidateOptionsMenu();
    }

    private void saveAccount() {
        // commit writes synchronously, so the value is stored before onCreate continues; a null
        // account is stored as a removed key.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        sp.edit().putString(ACCOUNT_KEY, YoutubeConstants.YOUTUBE_ACCOUNT).commit();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ACCOUNT_KEY, YoutubeConstants.YOUTUBE_ACCOUNT);
    }


    /**
     * Shows a non-cancellable progress dialog that ResultReceiver dismisses, so the screen stays
     * blocked until the service broadcasts; with a field left empty it closes at once.
     */
    public void upload(View view) {
    	dialog=new ProgressDialog(this);
    	dialog.setMessage("Vui lòng đợi");
    	dialog.setCancelable(false);
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.show();
    
    	// The form is copied into Constant before validation, so those statics hold the latest
    	// text even when the upload is refused. Splitting keeps spaces, e.g. "cats, dogs" gives
    	// "cats" and " dogs".
    	Constant.titlleVideo=edtTittle.getText().toString();
        Constant.desVideo=edtDes.getText().toString();
        Constant.tagsVideo=edtTags.getText().toString().split(",");
    	// Title and description are checked as copied, but tags are checked on the raw field
    	// length, so a field holding only "," passes with an empty tag array.
    	if(!Constant.titlleVideo.isEmpty()&&!Constant.desVideo.isEmpty()&&edtTags.length()>0){
    	// Only the receiver of the latest upload stays registered.
    	if (myReciever != null)
    		unregisterReceiver(myReciever);
    	myReciever = new ResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("1");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(myReciever, intentFilter);
        // The service receives the video as the intent's data, a file URI built from
        // Constant.videoPath.
        mFileURI=Uri.fromFile(new File(Constant.videoPath));
        Intent uploadIntent = new Intent(this,UploadService.class);
        uploadIntent.setData(mFileURI);
        uploadIntent.putExtra(ACCOUNT_KEY, YoutubeConstants.YOUTUBE_ACCOUNT);
        startService(uploadIntent);
        Toast.makeText(this, R.string.youtube_upload_started, Toast.LENGTH_LONG).show();
        // The fields are cleared right after the service starts, while the progress dialog stays
        // up until the receiver fires.
        edtTittle.setText("");
        edtDes.setText("");
        edtTags.setText("");
    	}
    	else {
    		// Closed here because no receiver was registered that could close it.
    		dialog.dismiss();
            Toast.makeText(this, R.string.toast_empty, Toast.LENGTH_LONG).show();
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in upload; there is something to unregister only if at least one
        // upload passed validation.
        if (myReciever != null)
            unregisterReceiver(myReciever);
    }
    public class ResultReceiver extends BroadcastReceiver{

    	@Override
    	public void onReceive(Context context, Intent intent) {
    		// Any broadcast with action "1" closes the progress dialog, including one without
    		// extra "2".
    		dialog.dismiss();
    		String resultText=intent.getStringExtra("2");
    		if(resultText!=null){
    			Log.i(TAG, "receiver message : " + resultText);
    			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    			// The extra is appended directly after the watch prefix with no encoding, e.g. an
    			// id "abc123" ends the link with "?v=abc123"; the same text goes to the clipboard,
    			// the toast and the dialog.
    			ClipData clip = ClipData.newPlainText(getResources().getString(R.string.clipborad), YOUTUBE_WATCH_URL_PREFIX + resultText);
    			clipboard.setPrimaryClip(clip);
    			Toast.makeText(YoutubeUploadActivity.this, YOUTUBE_WATCH_URL_PREFIX + resultText, Toast.LENGTH_LONG).show();
    			AlertDialog.Builder builder = new AlertDialog.Builder(YoutubeUploadActivity.this);
    			builder.setTitle(R.string.dialog_tittle_result);
    			builder.setMessage(YOUTUBE_WATCH_URL_PREFIX + resultText);
    			builder.setNegativeButton(R.string.dialog_btn_ok, new DialogInterface.OnClickListener() {

    				@Override
    				public void onClick(DialogInterface dialog, int which) {
    					dialog.cancel();
    				}
    			});
    			builder.show();
    		}
    	}
    	
    }
    	
    }
