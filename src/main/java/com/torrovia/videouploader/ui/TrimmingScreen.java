/*
 * Lets the user pick a segment of the video at Common.pathList[0], loops a preview of that
 * segment, and cuts it into a temporary file that is then handed to FilterVideoScreen. onCreate
 * wires the views, reads the video's size and duration, and starts preview playback through
 * seekBarAsync. seekBarAsync then mirrors the playback position onto a plain SeekBar, while a 100
 * ms Timer seeks back to the selection start whenever playback passes the selected window.
 * Pressing next runs TrimVideoTask on a background thread, which calls TrimUtil.trimex and then
 * either opens the next screen or shows an error toast. Several views and the current instance are
 * kept in static fields, so the most recently created screen is the one reachable from outside.
 */
package com.torrovia.videouploader.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.ALog;
import com.torrovia.videouploader.utility.Common;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.utility.TrimUtil;
import com.torrovia.videouploader.video.VideoOperationDialogListener;
import com.torrovia.videouploader.widget.CustomSeekBar;
import com.torrovia.videouploader.widget.FrameLayoutWithBluredBackground;
import com.torrovia.videouploader.widget.ProgressWheel;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class TrimmingScreen extends BaseActivity {
    public static final String TAG = "Vmio TrimmingScreen";
    /**
     * Times below are in milliseconds as reported by the player and metadata, unless a comment
     * says otherwise.
     */
    private static double currentTime;
    private String path;
    private ImageButton btnPlay;
    int height;
    int width;
    private String inFile;
    private String outFile;
    private int startTime;
    private int endTime;
    int duration;
    /**
     * Fixed output location for the trimmed clip; it is reused on every trim and replaces
     * Common.pathList[0] after a save.
     */
    private static final String mTempPath = Constant.APP_FOLDER + Constant.TEMP_VIDEO_FOLDER + "temp.mp4";
    private AlertDialog mTimeWarningAlert = null;
    /**
     * Set in onCreate and returned by getInstance, so it points at the most recently created
     * screen.
     */
    public static TrimmingScreen mtrim;
    public RelativeLayout root;
    public static ProgressWheel mProgressWheel;
    public static FrameLayoutWithBluredBackground blur;
    private RelativeLayout progressLayout;
    private int mProgress;
    /**
     * Player-reported length, set only when the VideoView is prepared; it stays 0 until then.
     */
    int durationLength;
    /**
     * Written by nothing shown here.
     */
    public boolean running = true;

    CustomSeekBar mSbSelector;
    VideoView mVdvSample;
    public static SeekBar seekbar;
    public seekBarAsync seekAsync;
    private Timer loopTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Only the first entry of the shared path list is trimmed.
        path = Common.pathList[0];
        mtrim = this;
        Constant.isCM = true;
        setContentView(R.layout.activity_trimming_screen);
        ALog.i("--------------------" + "TrimmingScreen", "-------------------------------\n");
        root = (RelativeLayout) findViewById(R.id.root);
        progressLayout = (RelativeLayout) findViewById(R.id.progressLayout);
        mProgressWheel = (ProgressWheel) findViewById(R.id.progressnext);
        blur = (FrameLayoutWithBluredBackground) findViewById(R.id.trim_blured_layout);
        seekbar = (SeekBar) findViewById(R.id.seekBar1);
        // Must run after seekbar is assigned, because setupSeekBar configures that static field.
        setupSeekBar();
        ALog.e("InputPath", path + "");

        btnPlay = (ImageButton) findViewById(R.id.btn_play);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(listener_click_back);
        btnNext = (ImageButton) findViewById(R.id.btn_next);
        btnNext.setOnClickListener(btnSaveOnClick);
        imvTitleBar = (ImageView) findViewById(R.id.title_bar);
        imvTitleBar.setImageResource(R.drawable.imv_trimming);

        mSbSelector = (CustomSeekBar) findViewById(R.id.sb_selector);
        // The selector reads the same file as the preview, so its progress fraction maps onto the
        // preview's timeline.
        mSbSelector.setVideo(path);

        mSbSelector.setCallback(new CustomSeekBar.OnChange() {
            @Override
            public void onChange(float newProgress, int newDuration) {
                // If progress changed -> Update video preview
                restartPlay(newProgress);
            }
        });

        // Retrieve video size and duration
        retrieveVideoData(path);

        mVdvSample = (VideoView) findViewById(R.id.vdv_preview);
        // The constructor sets the video path and starts playback, so preview playback begins
        // here, before the poller is executed.
        seekAsync = new seekBarAsync(mVdvSample);
        seekAsync.execute();
        // Returning true consumes every touch, and only ACTION_DOWN toggles between pause and
        // play.
        mVdvSample.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mVdvSample.isPlaying()) {
                        mVdvSample.pause();
                        btnPlay.setVisibility(View.VISIBLE);
                        seekbar.startAnimation(fadeOut);
                        seekbar.setVisibility(View.GONE);

                    } else {
                        seekbar.setVisibility(View.VISIBLE);
                        mVdvSample.start();
                        btnPlay.setVisibility(View.INVISIBLE);

                    }
                }
                return true;
            }
        });
        // Pauses preview playback when the dialog's operation starts, and on finish opens the
        // filter screen with the temp file.
        new VideoOperationDialogListener(this, "Trimming video") {
            @Override
            public void onFinish() {
                super.onFinish();
                TrimmingScreen.this.finish();
                FilterVideoScreen.call(TrimmingScreen.this, mTempPath);
                TrimmingScreen.this.overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
            }

            @Override
            public void onStart() {
                super.onStart();
                if (mVdvSample.isPlaying()) {
                    mVdvSample.pause();
                }
            }
        };
        // Loop playback within the selected range
        TimerTask loopTask = new TimerTask() {

            @Override
            public void run() {
                // Timer runs on its own thread, so every VideoView and button access is moved to
                // the UI thread.
                TrimmingScreen.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (mVdvSample.isPlaying()) {

                            btnPlay.setVisibility(View.INVISIBLE);

                            float progress = mSbSelector.getProgress();
                            int duration = mSbSelector.getDuration();

                            int videoDuration = mVdvSample.getDuration();
                            int videoCurrPosition = mVdvSample.getCurrentPosition();
                            ALog.e(TAG, "progress: " + progress + ", duration: " + duration
                                    + ", videoDuration: " + videoDuration + ", currPosition: "
                                    + videoCurrPosition);
                            // Selection end is start fraction times length plus selected length;
                            // e.g. length 60000, progress 0.25, duration 15000 gives 30000, so at
                            // 30000 playback seeks back to 15000.
                            if (videoCurrPosition >= videoDuration * progress + duration) {
                                restartPlay(progress);
                            }

                        } else {
                            btnPlay.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        };

        loopTimer = new Timer();
        // Fixed rate, no delay, so the selection window is checked about every 100 ms and
        // overshoots by at most about that much.
        loopTimer.scheduleAtFixedRate(loopTask, 0, 100);
        // At end of file playback stops, so it seeks to the selection start and starts again to
        // keep looping.
        mVdvSample.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                float progress = mSbSelector.getProgress();
                restartPlay(progress);
                mVdvSample.start();

            }
        });

    }

    View.OnClickListener btnSaveOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stops the position poller, whose loop only ends by cancellation, before the trim or
            // screen change.
            seekAsync.cancel(true);
            ALog.d("Duration: ", duration + "");
            // A negative metadata duration skips trimming and passes the untrimmed path on; in
            // both branches pathList[0] is then set to the temp path.
            if (duration < 0) {
                finish();
                FilterVideoScreen.call(TrimmingScreen.this, path);
                TrimmingScreen.this.overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_left_out);
            } else {
                inFile = path;
                outFile = mTempPath;
                // Start is the selector's fraction of its video length, and end adds the selected
                // length.
                startTime = (int) (mSbSelector.getProgress() * mSbSelector.getVideoDuration());
                endTime = startTime + mSbSelector.getDuration();
                // A selection within 500 ms of the end is pulled back by up to 500 ms, never below
                // 0; e.g. durationLength 30000 and start 15000 gives 30000 >= 29500, so start
                // becomes 14500, while start 200 becomes 0.
                if ((startTime + 15000) >= (durationLength - 500)) {
                    startTime = startTime - Math.min(500, startTime);
                }
                doTrimVideo();
            }
            Common.pathList[0] = mTempPath;

        }
    };

    private int calcSeekTo(float progress) {
        // Truncates fraction times player length; e.g. 0.25 of 60000 ms gives 15000.
        return (int) (mVdvSample.getDuration() * progress);
    }

    private void restartPlay(float progress) {
        int seekto = calcSeekTo(progress);
        mVdvSample.seekTo(seekto);
        ALog.e("seekto:", " " + seekto + ", newProgress: " + progress);
    }

    private void retrieveVideoData(String path) {
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        // Integer.parseInt below throws if a key is missing, because extractMetadata then returns
        // null.
        metaRetriever.setDataSource(path);
        // Params: Height in Px
        String sHeight = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        height = Integer.parseInt(sHeight);
        String sWidth = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        width = Integer.parseInt(sWidth);
        String sDuration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        duration = Integer.parseInt(sDuration);
        try {
            // release is declared to throw IOException on newer platform levels, hence the catch.
            metaRetriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers across onPause and onResume whether the preview was playing, so a paused preview
     * is not restarted.
     */
    private boolean wasPlaying = false;

    @Override
    protected void onPause() {
        super.onPause();
        wasPlaying = mVdvSample.isPlaying();
        if (wasPlaying) {
            mVdvSample.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasPlaying) {
            mVdvSample.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops the poller and the loop timer so they no longer read the player after destroy.
        seekAsync.cancel(true);
        loopTimer.cancel();
        if (mVdvSample.isPlaying()) {
            mVdvSample.stopPlayback();
        }
    }

    @Override
    public void finish() {
        // Dismissing a visible dialog before finishing avoids leaking its window.
        if (mTimeWarningAlert != null && mTimeWarningAlert.isShowing()) {
            mTimeWarningAlert.dismiss();
        }

        super.finish();
    }

    @Override
    public void intentTask() {

    }

    /**
     * Do trimming task
     */
    private void doTrimVideo() {
        // The thread pool executor lets the trim run alongside seekBarAsync, which holds the
        // default serial executor for as long as it loops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new TrimVideoTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new TrimVideoTask().execute();
        }
    }

    /**
     * Play button click handler
     */
    public void btnPlayOnClick(View view) {
        mVdvSample.start();
        btnPlay.setVisibility(View.INVISIBLE);
        seekbar.setVisibility(View.VISIBLE);

    }

    private boolean isAcceptableFormat(String videoPath) {
        // read video duration and size
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);

        int duration = (int) Long.parseLong((retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        int height = (int) Long.parseLong(retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int width = (int) Long.parseLong(retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));

        ALog.e("Trimmed video", "videoPath: " + videoPath + ", duration: " + duration + ", w:"
                + width + ", h: " + height);
        // Needs at least 15 s and both dimensions within limits; e.g. 14999 ms gives 14.999, so it
        // fails.
        return (duration / 1000.0f >= 15.0f && height <= Constant.MAX_ACCEPTABLE_VIDEO_HEIGHT
                && width <= Constant.MAX_ACCEPTABLE_VIDEO_WIDTH);
    }

    /**
     * Returns seconds, e.g. 15500 ms metadata gives 15.5; only used for logging around the trim.
     */
    private float videoDurationCalculate(String videoPath) throws IOException {
        // read video duration
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);

        String sDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        retriever.release();
        int duration = (int) Long.parseLong(sDuration);

        ALog.e("Trimmed video", "videoPath: " + videoPath + ", duration: " + duration);
        return duration / 1000.0f;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread; doInBackground reads inFile, outFile
     * and startTime set by the save handler.
     */
    private class TrimVideoTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);
            mProgressWheel.setProgress(0);
            // Resets then advances the wheel once, so it shows movement before any onProgress
            // call.
            mProgressWheel.incrementProgress();
            // Puts the progress overlay above the preview inside root.
            root.bringChildToFront(progressLayout);
            blur.setVisibility(View.VISIBLE);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                float len = videoDurationCalculate(inFile);
                ALog.e(TAG, "Before trim: videoPath: " + inFile + ", duration: " + len);
                // Replaces the end computed in the save handler with startTime plus 15 before
                // calling trimex.
                endTime = startTime + 15;

                ALog.e(TAG, "startTime: " + startTime + ", endTime: " + endTime);
                TrimUtil.trimex(inFile, outFile, startTime, endTime);
                len = videoDurationCalculate(outFile);
                ALog.e(TAG, "After trim: videoPath: " + outFile + ", duration: " + len);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // After a trim the activity finishes before the next screen opens; a failed trim stays
            // here. The overlay is hidden afterwards.
            if (result) {
                finish();
                FilterVideoScreen.call(TrimmingScreen.this, mTempPath);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            } else
                Toast.makeText(TrimmingScreen.this, R.string.error, Toast.LENGTH_LONG).show();
            progressLayout.setVisibility(View.INVISIBLE);
            blur.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Alert dialog warning about the selected time
     */
    private void showTimeWarningAlert() {
        // The dialog is built once and reused; OK starts the trim and abort only closes it.
        if (mTimeWarningAlert == null) {
            // If alert for time warning is null, create new
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.alert_time_title);
            builder.setMessage(R.string.alert_time_message);
            builder.setPositiveButton(getString(R.string.alert_time_ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    doTrimVideo();
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(getString(R.string.alert_time_abort), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            mTimeWarningAlert = builder.create();
        }

        // Show alert message
        mTimeWarningAlert.show();
    }

    /**
     * Zoom-in animation for playing button
     */
    protected void zoomInAnimation() {

        // Both axes scale from 0 to 1 over 500 ms together, growing the play button from nothing.
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(btnPlay, "scaleY", 0f, 1f);
        scaleDownY.setDuration(500);

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(btnPlay, "scaleX", 0f, 1f);
        scaleDownX.setDuration(500);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);

        scaleDown.start();
    }

    /**
     * Zoom-out animation for playing button
     */
    protected void zoomOutAnimation() {

        // Reverse of the zoom-in, shrinking the play button to zero scale over 500 ms.
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(btnPlay, "scaleY", 1f, 0f);
        scaleDownY.setDuration(500);

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(btnPlay, "scaleX", 1f, 0f);
        scaleDownX.setDuration(500);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);

        scaleDown.start();
    }

    /**
     * Callable from any thread: it posts to the UI thread, and only when the value differs from
     * the last one.
     */
    public void onProgress(int progress) {

        if (progress != mProgress) {

            runOnUiThread(new Runnable() {
                public void run() {

                    mProgressWheel.setProgress(progress);
                }
            });
            mProgress = progress;
        }
    }

    /**
     * Returns null before any screen has been created.
     */
    public static TrimmingScreen getInstance() {
        return mtrim;
    }

    /**
     * Range 0 to 100 matches the percentage seekBarAsync publishes; disabled, so it only displays
     * position.
     */
    public void setupSeekBar() {
        seekbar.setMax(100);
        seekbar.setProgress(0);
        seekbar.setEnabled(false);
        ViewTreeObserver vto = seekbar.getViewTreeObserver();
        // The pre-draw listener removes itself, so the thumb is replaced exactly once, just before
        // the first draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                Resources res = getResources();
                Drawable thumb = res.getDrawable(R.drawable.s09_slider);
                int h = (int) convertDpToPixel(52, getBaseContext());
                int w = thumb.getMinimumWidth();
                // The cast requires the slider drawable to be a bitmap; other drawable types throw
                // ClassCastException.
                Bitmap bmpOrg = ((BitmapDrawable) thumb).getBitmap();

                // Keeps the thumb's minimum width but stretches its height to 52 dp.
                Bitmap bmpScaled = Bitmap.createScaledBitmap(bmpOrg, w, h, true);
                Drawable newThumb = new BitmapDrawable(res, bmpScaled);
                newThumb.setBounds(0, 0, newThumb.getIntrinsicWidth(), newThumb.getIntrinsicHeight());
                seekbar.setThumb(newThumb);

                seekbar.getViewTreeObserver().removeOnPreDrawListener(this);

                return true;
            }
        });

    }

    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 160 dpi is the baseline density; e.g. 52 dp at 480 dpi gives 52 × 3 = 156 px.
        return dp * (metrics.densityDpi / 160f);
    }

    int current = 0;

    /**
     * Polls the preview position every 100 ms and shows it as a percentage on seekbar.
     */
    private class seekBarAsync extends AsyncTask<Void, Integer, Void> {

        public seekBarAsync(final VideoView vd) {
            vd.setVideoPath(path);
            vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback length is known only once the player is prepared; until then
                    // durationLength stays 0.
                    durationLength = vd.getDuration();
                }
            });
            vd.start();
            seekbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            seekbar.setProgress(0);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // setMax(100) keeps progress at or below 100, so this condition always holds and the
            // loop ends only through cancellation.
            while (seekbar.getProgress() <= 100 || mVdvSample.isPlaying()) {
                if (isCancelled()) {
                    break;
                }
                try {
                    current = mVdvSample.getCurrentPosition();
                    // Integer percentage of elapsed playback, e.g. 4500 of 30000 gives 15; while
                    // durationLength is 0 the division throws and the empty catch skips the sleep.
                    publishProgress((int) (current * 100 / durationLength));
                    Thread.sleep(100);
                } catch (Exception e) {

                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread, where views may be updated.
            seekbar.setProgress(values[0]);
        }

    }

}
