/*
 * Plays the clips listed in Common.pathList one after another in a shared MediaPlayer drawn by a
 * VideoSurfaceView, with frame animations for a chosen filter and phrase laid over the video and,
 * for the thermal filter, a shader switched on and off by timer. onResume builds the widgets,
 * attaches listeners, prepares clip 0 and starts background loads of the overlay animations.
 * checkForStartPlay begins playback only once the clip is prepared and neither load is still
 * running. Each completion adds the clip's duration to totaltime and advances the index, so the
 * thermal timings are counted across the whole sequence. State is shared through static fields of
 * Common and Constant, which onPause and onDestroy reset.
 */
package com.torrovia.videouploader.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torrovia.videouploader.R;
import com.torrovia.videouploader.utility.ALog;
import com.torrovia.videouploader.utility.Common;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.utility.Utility;
import com.torrovia.videouploader.video.VideoSurfaceView;
import com.torrovia.videouploader.video.filter.FilterShader;

import java.util.Timer;
import java.util.TimerTask;

public class EffectActivity extends BaseActivity{
    final String TAG = "Vmio EffectActivity";

    /**
     * xml param
     */
	protected RelativeLayout layoutTop;
	/**
	 * Holds the shared video view, which is added here on resume and on each orientation change
	 * and removed on pause.
	 */
	public RelativeLayout videoHolder;
	/**
	 * A visible btnPlay means the user has paused, and many paths read btnPlay.isShown() as that
	 * flag; btnSpin spins while an animation load runs.
	 */
	public ImageView btnPlay,btnSpin;
	/**
	 * Resized in onConfigurationChanged to a 16:9 box in portrait or the whole screen in
	 * landscape.
	 */
	protected FrameLayout videoLayout;
    /**
     * Looked up in loadEffectWidgets; the start and stop methods check for null before touching
     * them.
     */
    protected ImageView filterImageView = null, phraseView = null;
    /**
     * When isMuteScreen is true, the music stream is muted on resume and unmuted on pause and in
     * intentTask.
     */
    protected boolean isMuteScreen = false, enablePlayButton = false;

    /**
     * Set while a load runs after the user had paused, so startAllPlayer seeks and pauses at once
     * instead of playing; cleared on clip completion and when the load ends.
     */
    public static boolean iscut=false;
    /**
     * flagw holds the fullscreen window flag set in landscape, so portrait can clear the same
     * flag.
     */
    public int flagw,flagh;

    /**
     * variable
     */
    protected Timer timer;
    /**
     * One task for each thermal switch point: on at 2500 ms and 7500 ms, off at 5000 ms and 10000
     * ms. A TimerTask cannot be scheduled again once it has been scheduled or cancelled, so
     * cancelTimers nulls these fields and setThermalEffectTimer creates new ones.
     */
    protected ThermalTurnOnTask timeTaskOn1,timeTaskOn3;
    protected ThermalTurnOffTask timeTaskOff2,timeTaskOff4;

    /**
     * Index into Common.pathList of the clip now loaded in the player.
     */
    protected int mPlayingIndex;
    private boolean isfirstlandscape = true;
    /**
     * Sum in ms of the durations of the clips already finished in this pass. For example, with
     * clips of 3000 and 4000 ms, it is 3000 while the second plays. It returns to 0 when the
     * sequence wraps.
     */
    public int totaltime = 0;

    /**
     * Detect rotation
     */
	SensorManager sensorManager;
	/**
	 * Registered in setupOrientationDetection; unregistered once portrait is seen, and again in
	 * onDestroy.
	 */
	SensorEventListener sensorEventListener;

    /**
     * Events
     */
    MediaPlayer.OnPreparedListener onPreparedListener = null;
    /**
     * Built in onCreate, attached to the shared player and view in onResume and detached in
     * onPause.
     */
    MediaPlayer.OnCompletionListener onCompleteListener = null;
    View.OnTouchListener onTouchListener = null;
    View.OnClickListener onPlayClickListener = null;


//====================================================================================================================================================
//  Layout
//====================================================================================================================================================
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_effect_video);

        // Zero means startAllPlayer will not seek before the first start.
        Common.currentPosition = 0;

        onPreparedListener = new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Prepare finishes asynchronously; playback still waits for any overlay load still
                // in progress.
                checkForStartPlay();
            }
        };

        onCompleteListener = new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Cleared so that the next clip plays instead of seeking and pausing.
                iscut = false;
                // The duration is read before preparePlayer resets the player, so the next clip's
                // thermal times are offset by this clip's length.
                totaltime += Common.mMediaPlayer.getDuration();
                mPlayingIndex++;
                // Drops the thermal tasks scheduled for the finished clip; startAllPlayer
                // schedules new ones for the next clip.
                cancelTimers();
                // After the last clip the sequence loops. For example, with 3 paths, finishing
                // index 2 makes the index 3, which wraps to 0, resets totaltime and stops the
                // overlays before clip 0 is prepared again.
                if(mPlayingIndex>= Common.pathList.length) {
                    totaltime=0;
                    mPlayingIndex=0;
                    stopAllEffect();
                }
                // preparePlayer sets WaitingForPlay, so onPrepared then starts the next clip
                // through checkForStartPlay.
                preparePlayer(mPlayingIndex);
            }
        };

        onTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN toggles playback; returning false leaves the event unconsumed,
                // so the view still handles the rest of the gesture.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Playing: show the play button and pause. Paused: hide it and resume from the
                    // saved position.
                    if (Common.mMediaPlayer.isPlaying()) {
                        btnPlay.setVisibility(View.VISIBLE);
                        pauseAllPlayer();
                    } else {
                        btnPlay.setVisibility(View.INVISIBLE);
                        startAllPlayer();

                    }
                }
                return false;
            }
        };

        onPlayClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnPlay.setVisibility(View.INVISIBLE);
                startAllPlayer();

            }
        };

		// A single Timer thread runs every thermal task; it is cancelled in onDestroy.
		timer = new Timer();

        setupOrientationDetection();
	}

    @Override
    public void intentTask() {
        // Hides the play button, raises Constant.isturnoff, restores sound and stops and resets
        // the shared player, leaving it idle and needing a new data source before it can play.
        if(btnPlay.isShown()){
            btnPlay.setVisibility(View.INVISIBLE);
        }
        Constant.isturnoff = true;
        if(isMuteScreen){
            unmute();
        }
        if (Common.mMediaPlayer != null) {
            Common.mMediaPlayer.stop();
            Common.mMediaPlayer.reset();
        }
    }

    protected void setupOrientationDetection() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new SensorEventListener(){
            // Starts at -1 so the first reading always counts as a change.
            int currentOrientation = -1;

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                int newOrientation = -1;

                // values[1] is the accelerometer's y-axis in m/s². A device held upright reads
                // about 9.8, which is outside ±6.5, so it counts as portrait (0). A device lying
                // on its side reads near 0, which counts as landscape (1).
                if (event.values[1] < 6.5 && event.values[1] > -6.5) {
                    newOrientation = 1;
                } else {
                    newOrientation = 0;
                }

                // Acts only when the orientation class changes, not on every sample.
                if(currentOrientation != newOrientation) {
                    currentOrientation = newOrientation;

                    if(currentOrientation == 1){
                        ALog.d(TAG, "Landscape");
                    }else{
                        // The first portrait reading hands orientation control to the sensor and
                        // stops listening. Landscape readings only log, so the portrait lock set
                        // at setup stays until the device has been seen upright.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        sensorManager.unregisterListener(sensorEventListener);
                        ALog.d(TAG, "Portrait");
                    }
                }

        }};

        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        // Starts locked to portrait; the listener above unlocks it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    
    /**
     * Manipulate media
     */
    protected void preparePlayer(int index) {
        mPlayingIndex = index;
        try {
            // setDataSource is only valid in the idle state, and the player may be playing, paused
            // or completed here, so it is reset first.
            Common.mMediaPlayer.reset();
            Common.mMediaPlayer.setDataSource(Common.pathList[index]);
            // prepareAsync returns at once and onPreparedListener continues the flow. The
            // WaitingForPlay state lets checkForStartPlay start the clip once prepared.
            Common.mMediaPlayer.prepareAsync();
            Common.VideoPlayerState = Common.PlayerState.WaitingForPlay;
            
            // A new clip starts at 0, so startAllPlayer does not seek into it with the previous
            // clip's position.
            Common.currentPosition = 0;
        } catch (Exception ex) {
            // On failure the exception is only printed; onPrepared does not fire for this clip, so
            // nothing plays until another prepare.
            ex.printStackTrace();
        }

    }

    /**
     * Stops the overlay drawables and the thermal tasks but leaves the drawables attached to their
     * views, unlike stopEffects.
     */
    protected void stopAllEffect() {
        cancelTimers();
        if (Common.animFilter != null)
            Common.animFilter.stop();
        if (Common.animPhrase != null)
            Common.animPhrase.stop();
    }

    /**
     * After stop, the player needs to be prepared again before start.
     */
    protected void stopAllPlayer() {

        stopAllEffect();
        if (Common.mMediaPlayer != null) {
           Common.mMediaPlayer.stop();
        }
        cancelTimers();
    }

    protected void startAllPlayer() {
        // A positive saved position resumes there; 0 plays from the start of the clip.
        if(Common.currentPosition>0) {
            Common.mMediaPlayer.seekTo(Common.currentPosition);
        }

        // The thermal tasks are scheduled from the player's current position, so a resume in the
        // middle of a clip schedules only the switch points still ahead.
        setThermalEffectTimer();
        startFilterAnimation();
        startPhraseAnimation();
        if (Common.mMediaPlayer != null) {
            Common.mMediaPlayer.start();
            Common.mVideoView.requestLayout();
            // A load began while the user had paused, so the clip is shown at the saved point and
            // then paused. The difference of the two sequence-wide times gives the offset inside
            // the current clip; for example, 12000 − 9000 seeks to 3000 ms.
            if (iscut) {
                int currentPos = Constant.currentpos - Constant.totaltime;
                Common.mMediaPlayer.seekTo(currentPos);
                Common.mMediaPlayer.pause();
            }
        }
    }

    /**
     * Attaches the drawable to the view on first use and starts it only if it is not already
     * running, so repeated resumes do not restart it.
     */
    public void startPhraseAnimation() {
        if (phraseView != null && Common.animPhrase != null) {
            showPhraseView(true);
            if (phraseView.getDrawable() == null)
                phraseView.setImageDrawable(Common.animPhrase);
            if (!Common.animPhrase.isRunning()) {
                Log.d(TAG, "ANIMATION STARTED");
                Common.animPhrase.start();

            }
        }
    }

    public void startFilterAnimation() {
        if (filterImageView != null && Common.animFilter != null) {
            showFilterView(true);
            if (filterImageView.getDrawable() == null)
                filterImageView.setImageDrawable(Common.animFilter);
            if (!Common.animFilter.isRunning()) {
                Common.animFilter.start();
            }

        }
    }

    /**
     * Each stop method dereferences both the view and the drawable, so each runs only when both
     * are non-null. Unlike stopAllEffect, this also hides the views and detaches the drawables.
     */
    protected void stopEffects() {
        if (Common.animFilter != null && filterImageView != null)
            stopFilterAnimation();
        if (Common.animPhrase != null && phraseView != null)
            stopPhraseAnimation();
    }

    /**
     * Requires phraseView and Common.animPhrase to be non-null.
     */
    protected void stopPhraseAnimation() {
        showPhraseView(false);
        phraseView.setImageDrawable(null);
        Common.animPhrase.stop();
    }

    protected void stopFilterAnimation() {
        showFilterView(false);
        filterImageView.setImageDrawable(null);
        Common.animFilter.stop();
    }

    /**
     * Keeps the player's position; startAllPlayer later restarts the overlays and schedules new
     * thermal tasks from that position.
     */
    protected void pauseAllPlayer() {
        stopAllEffect();
        if (Common.mMediaPlayer != null)
            Common.mMediaPlayer.pause();
        cancelTimers();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Must run first: the lines below use btnPlay and Common.mVideoView, and loadEffectWidgets
        // creates the shared player if it is null.
        loadEffectWidgets();
        if(btnPlay.isShown()){
            btnPlay.setVisibility(View.INVISIBLE);
        }

        Common.mMediaPlayer.setOnCompletionListener(onCompleteListener);
        Common.mMediaPlayer.setOnPreparedListener(onPreparedListener);
        Common.mVideoView.setOnTouchListener(onTouchListener);
        btnPlay.setOnClickListener(onPlayClickListener);

        if (isMuteScreen) {
            mute();
        }

        // Each resume restarts the sequence at the first clip.
        preparePlayer(0);

        // Loads the filter only when one is chosen and not yet loaded. loadEffectAsync also skips
        // the thermal filter, which uses a shader instead of frames.
        if (Common.chosenFilter != null && !Common.chosenFilter.equals("None") && !Common.chosenFilter.equals("") && Common.animFilter == null)
            loadEffectAsync();

        // Common.firstPhraseDelay is passed on to Utility.efficientLoadAnimation as its second
        // argument.
        if (Common.chosenPhrase != null && !Common.chosenPhrase.equals("None") && !Common.chosenPhrase.equals(""))
            if (Common.animPhrase == null)
                loadPhraseAsync(Common.firstPhraseDelay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isturnoff = true;
        // Clears the sequence-wide position fields used by startAllPlayer's seek while iscut is
        // set.
        Constant.currentpath=0;
        Constant.currentpos=0;

        if (isMuteScreen) {
            unmute();
        }
        stopEffects();
        if (Common.mMediaPlayer.isPlaying()) {
            Common.mMediaPlayer.stop();
        }
        // Detaches the callbacks so late events from the shared player do not reach this paused
        // screen.
        Common.mMediaPlayer.setOnCompletionListener(null);
        Common.mMediaPlayer.setOnPreparedListener(null);
        Common.mVideoView.setOnTouchListener(null);
        // A view can have only one parent, so the shared video view is removed here and added
        // again on the next resume.
        videoHolder.removeAllViews();
        cancelTimers();
        // Turns the thermal shader off in case a timer task had switched it on. Unlike the check
        // in onResume, this line requires Common.chosenFilter to be non-null.
        if (Common.chosenFilter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_THERMAL))) {
            Common.mVideoView.restoreShader();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.isturnoff = true;
        Constant.currentpath=0;
        Constant.currentpos=0;
        Constant.totaltime = 0;
        // Ends the Timer thread; unregistering again is harmless if portrait detection already did
        // it.
        timer.cancel();
        sensorManager.unregisterListener(sensorEventListener);
    }

//====================================================================================================================================================
//  Asynctasks
//====================================================================================================================================================
    public class LoadEffect extends AsyncTask<Void, Void, AnimationDrawable> {

        int id = getEffectAnimationResourceId(Common.chosenFilter);
        /**
         * Becomes false when the user had paused before the load began, so onPostExecute can put
         * back the paused state.
         */
        boolean checkplay = true;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            btnSpin.setVisibility(View.VISIBLE);
            showSpin(btnSpin);
            // If paused, hide the play button and set iscut, so any start that happens during the
            // load seeks and pauses.
            if(btnPlay.isShown()){
                checkplay = false;
                btnPlay.setVisibility(View.INVISIBLE);
                iscut = true;
            }
            if (Common.animFilter != null)
                Common.animFilter.stop();
            // Navigation is blocked while a load runs, and is re-enabled when the load ends.
            btnBack.setClickable(false);
            // Common.isLoading is raised together with the disabled buttons and lowered when they
            // are enabled again.
            btnNext.setClickable(false);
            Common.isLoading = true;
        }

        @Override
        protected AnimationDrawable doInBackground(Void... params) {

            try {
                // Decodes frames on the background thread at the device width and a 16:9 height.
                // For example, a width of 1080 gives 1080 × 9 / 16 = 607 under integer division.
                // The result is written straight into the shared Common.animFilter.
                Common.animFilter = Utility.efficientLoadAnimation(mActivity, 0, Constant.getEffectInfo(Common.chosenFilter), EffectActivity.witdhDevice, EffectActivity.witdhDevice * 9 / 16);
                ALog.e(TAG, "Free Heap:" + Utility.getFreeHeap(mActivity));
            } catch (Exception ex) {
                Common.animFilter = null;
                ex.printStackTrace();
            }

            return Common.animFilter;
        }

        @Override
        protected void onPostExecute(AnimationDrawable result) {
            super.onPostExecute(result);
            // Marking the filter Loaded lets checkForStartPlay start a clip that was prepared
            // while the load ran.
            Common.EffectState = Common.PlayerState.Loaded;
            // On failure the filter is reset to "None", so the next resume does not try to load it
            // again, and the clip plays without it.
            if (result == null)
                Common.chosenFilter = "None";
            checkForStartPlay();
            btnSpin.clearAnimation();
            btnSpin.setVisibility(View.GONE);
            startFilterAnimation();
            // If the user had paused when the load began, or the play button is showing, the
            // paused state is put back: button shown, filter stopped and iscut cleared.
            if(checkplay == false || btnPlay.isShown()){
                btnPlay.setVisibility(View.VISIBLE);
                if (Common.animFilter != null)
                    Common.animFilter.stop();
                iscut = false;
            }
            btnBack.setClickable(true);
            btnNext.setClickable(true);
            Common.isLoading = false;
        }
    }

    public class LoadPhrase extends AsyncTask<Void, Void, AnimationDrawable> {

        /**
         * Passed unchanged to the animation loader.
         */
        int firstDelay;
        int id = getPhraseAnimationResourceId(Common.chosenPhrase);
        /**
         * Same role as checkplay in LoadEffect.
         */
        boolean isplay=true;
        public LoadPhrase(int fDelay) {
            firstDelay = fDelay;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            btnBack.setClickable(false);
            btnNext.setClickable(false);
            btnSpin.setVisibility(View.VISIBLE);
            showSpin(btnSpin);
            if(btnPlay.isShown()){
                isplay = false;
                btnPlay.setVisibility(View.INVISIBLE);
                iscut=true;
            }
            // Stops both animations and the thermal tasks while the phrase frames load.
            stopAllEffect();
            Common.isLoading = true;
        }

        @Override
        protected AnimationDrawable doInBackground(Void... params) {
            try {

                // Stores the drawable in Common.animPhrase and returns null, so onPostExecute
                // works from the shared field and not from its argument. On an exception, the
                // field and Common.chosenPhrase keep their earlier values.
                Common.animPhrase = Utility.efficientLoadAnimation(mActivity, firstDelay, Constant.getEffectInfo(Common.chosenPhrase), witdhDevice, witdhDevice * 9 / 16);
                Utility.getFreeHeap(mActivity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(AnimationDrawable result) {

            super.onPostExecute(result);
            // Marking the phrase Loaded lets checkForStartPlay start a clip that is already
            // prepared.
            Common.PhraseState = Common.PlayerState.Loaded;
            checkForStartPlay();
            btnSpin.clearAnimation();
            btnSpin.setVisibility(View.GONE);
            startPhraseAnimation();
            // Puts back the paused state as LoadEffect does, and also stops both overlays.
            if(isplay == false || btnPlay.isShown()){
                btnPlay.setVisibility(View.VISIBLE);
                iscut = false;
                if (Common.animPhrase != null)
                    Common.animPhrase.stop();
                if (Common.animFilter != null)
                    Common.animFilter.stop();

            }
            btnBack.setClickable(true);
            btnNext.setClickable(true);
            Common.isLoading = false;
            ALog.d(TAG, "Animation " + Common.chosenPhrase + " loaded");
        }
    }
    /**
     * The shared player and video view are created only once; on later resumes the existing view
     * is bound to the current player.
     */
    protected void loadEffectWidgets(){
        if(Common.mMediaPlayer == null){
            Common.mMediaPlayer = new MediaPlayer();
        }
        if(Common.mVideoView == null){
            Common.mVideoView = new VideoSurfaceView(this, Common.mMediaPlayer);
        }
        else {
            Common.mVideoView.setMediaPlayer(Common.mMediaPlayer);
        }
        btnPlay = (ImageView) findViewById(R.id.btn_play);
        btnSpin = (ImageView) findViewById(R.id.btn_icn_spiner);

        videoHolder = (RelativeLayout) findViewById(R.id.video_holder);

        // statusScreen 1 is portrait, with a 16:9 box at the device width; 2 is landscape, filling
        // the parent. The landscape branch adds the view without clearing, relying on onPause
        // having emptied the holder.
        if(Constant.statusScreen == 1) {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(witdhDevice, witdhDevice * 9 / 16);
            videoHolder.setLayoutParams(param);
            videoHolder.removeAllViews();
            videoHolder.addView(Common.mVideoView);
        }
        else if(Constant.statusScreen == 2)
        {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            videoHolder.setLayoutParams(param);
            Common.mVideoView.measure(heightDevice, witdhDevice);
            videoHolder.addView(Common.mVideoView);
            videoHolder.requestLayout();
        }

        filterImageView = (ImageView)findViewById(R.id.ivAnimFilter);
        phraseView = (ImageView)findViewById(R.id.ivAnimPhrase);
    }

//**************************************************************************************
//  Thermal effect
//**************************************************************************************
    protected void loadEffectAsync() {

        // The thermal filter is a shader switched by timer and has no frame animation, so it is
        // not loaded.
        if (!Common.chosenFilter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_THERMAL))) {
            cancelTimers();
            // Loading is set before execute so checkForStartPlay holds playback until
            // onPostExecute.
            Common.EffectState = Common.PlayerState.Loading;
            new LoadEffect().execute();
        }
    }

    private int getEffectAnimationResourceId(String filter) {
        // Maps a filter name to its drawable id; any other name, including "None", gives 0.
        return (filter.equals(Constant.FILTER_1)) ? R.drawable.anim_effect_filter01
                : (filter.equals(Constant.FILTER_2)) ? R.drawable.anim_effect_filter02
                : (filter.equals(Constant.FILTER_3)) ? R.drawable.anim_effect_filter03
                : (filter.equals(Constant.FILTER_4)) ? R.drawable.anim_effect_filter04
                : (filter.equals(Constant.FILTER_5)) ? R.drawable.anim_effect_filter05
                : (filter.equals(Constant.FILTER_6)) ? R.drawable.anim_effect_filter06
                : (filter.equals(Constant.FILTER_7)) ? R.drawable.anim_effect_filter07
                : (filter.equals(Constant.FILTER_8)) ? R.drawable.anim_effect_filter08
                : (filter.equals(Constant.FILTER_9)) ? R.drawable.anim_effect_filter09
                : (filter.equals(Constant.FILTER_10)) ? R.drawable.anim_effect_filter10
                : (filter.equals(Constant.FILTER_11)) ? R.drawable.anim_effect_filter11
                : (filter.equals(Constant.FILTER_12)) ? R.drawable.anim_effect_filter12
                : (filter.equals(Constant.FILTER_13)) ? R.drawable.anim_effect_filter13
                : 0;

    }

    /**
     * Runs on the Timer thread, so the shader switch is posted to the UI thread.
     */
    public class ThermalTurnOnTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    Common.mVideoView.switchShader(Common.chosenFilter);
                }
            });
        }
    }

    /**
     * Switches back to the default shader on the UI thread.
     */
    public class ThermalTurnOffTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.mVideoView.restoreShader();
                }
            });
        }
    }

    protected void showFilterView(boolean isShow){
        // Looks the view up by id on each call rather than using filterImageView.
        View view = findViewById(R.id.ivAnimFilter);
        if (isShow)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
    }

    /**
     * For any filter other than thermal, restores the default shader and drops the tasks. For
     * thermal, schedules only the switch points that fall inside the current clip's span of the
     * sequence. Example: totaltime 3000, position 1000, duration 4000 give a span from 4000 to
     * 7000, so only the 5000 ms off task is scheduled, 1000 ms from now.
     */
    protected void setThermalEffectTimer() {
        if (!Common.chosenFilter.equals(FilterShader.makeShaderCode(FilterShader.FILTER_THERMAL))) {
            Common.mVideoView.restoreShader();
            cancelTimers();

        } else {

            // Creates any task that cancelTimers has cleared.
            if (timeTaskOn1 == null)
                timeTaskOn1 = new ThermalTurnOnTask();
            if (timeTaskOff2 == null)
                timeTaskOff2 = new ThermalTurnOffTask();

            if (timeTaskOn3 == null)
                timeTaskOn3 = new ThermalTurnOnTask();
            if (timeTaskOff4 == null)
                timeTaskOff4 = new ThermalTurnOffTask();

            // Toggle the thermal shader at fixed points of the whole clip sequence
            int currentpos = Common.mMediaPlayer.getCurrentPosition();
            int startMilliseconds = totaltime + currentpos;
            int endMiliseconds = totaltime+ Common.mMediaPlayer.getDuration();
            Log.e("TAG","total = "+startMilliseconds+" currentpos = "+currentpos+" prev totaltime = "+totaltime );
            // The comparisons are strict, so a switch point exactly at the current position or at
            // the clip's end is not scheduled.
            if(startMilliseconds<2500 && endMiliseconds>2500) {
                timer.schedule(timeTaskOn1, 2500 - startMilliseconds);
            }

            if(startMilliseconds<5000 && endMiliseconds>5000) {
                timer.schedule(timeTaskOff2, 5000 - startMilliseconds);
            }

            if(startMilliseconds<7500 && endMiliseconds>7500) {
                timer.schedule(timeTaskOn3, 7500 - startMilliseconds);
            }

            if(startMilliseconds<10000 && endMiliseconds>10000) {
                timer.schedule(timeTaskOff4, 10000 - startMilliseconds);
            }

        }
    }

    /**
     * Cancels each pending task and nulls it so a new instance is built next time; calling this
     * again is a no-op.
     */
    protected void cancelTimers() {
        if (timeTaskOn1 != null) {
            timeTaskOn1.cancel();
            timeTaskOn1 = null;
        }
        if (timeTaskOff2 != null) {
            timeTaskOff2.cancel();
            timeTaskOff2 = null;
        }
        if (timeTaskOn3 != null) {
            timeTaskOn3.cancel();
            timeTaskOn3 = null;
        }
        if (timeTaskOff4 != null) {
            timeTaskOff4.cancel();
            timeTaskOff4 = null;
        }
    }

    /**
     * Mutes the device-wide music stream, not only this player.
     */
    public void mute() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }
    public void unmute() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait: clear the fullscreen flag, size the layout to 16:9 of the width (1080 gives
        // 607 after the int cast) and add the video view again at that size.
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            Constant.statusScreen = 1;

            getWindow().clearFlags(flagw);
            ViewGroup.LayoutParams lps = videoLayout.getLayoutParams();
            lps.width = witdhDevice;
            lps.height = (int)(witdhDevice*9.0f/16);
            videoLayout.setLayoutParams(lps);


            videoHolder.removeAllViews();
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(witdhDevice, witdhDevice * 9 / 16);
            videoHolder.setLayoutParams(param);
            Common.mVideoView.measure(witdhDevice,witdhDevice*9/16);
            videoHolder.addView(Common.mVideoView);
            videoHolder.requestLayout();
            // If paused, the player plays for 300 ms and is paused again, so the paused state is
            // kept after the view is added back.
            if(btnPlay.isShown()){
                Common.mMediaPlayer.start();
                Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Common.mMediaPlayer.pause();
                            }
                        });
                    }
                }, 300);
            }

        }
        else if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            Constant.statusScreen = 2;
            // Landscape: go fullscreen, remembering the flag in flagw for portrait to clear, and
            // swap the device dimensions for the layout.
            flagw = WindowManager.LayoutParams.FLAG_FULLSCREEN;

            getWindow().setFlags(flagw, flagw);
            ViewGroup.LayoutParams lps = videoLayout.getLayoutParams();
            lps.width = heightDevice;
            lps.height = witdhDevice;
            videoLayout.setLayoutParams(lps);
            videoHolder.removeAllViews();
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            videoHolder.setLayoutParams(param);
            Common.mVideoView.measure(heightDevice, witdhDevice);
            videoHolder.addView(Common.mVideoView);
            videoHolder.requestLayout();
            if(btnPlay.isShown()){
                Common.mMediaPlayer.start();
                Handler handle = new Handler();
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Common.mMediaPlayer.pause();
                            }
                        });
                    }
                }, 300);
            }
        }
    }

    public void showSpin(ImageView iv){
        // Spins the image one full turn about its centre every 2000 ms, endlessly; the loaders
        // stop it with clearAnimation.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(2000);
        iv.setAnimation(anim);
        iv.startAnimation(anim);
    }

    protected void loadPhraseAsync(int firstDelay) {
        // Set to Loading before execute, so an onPrepared arriving during the load does not start
        // playback.
        Common.PhraseState = Common.PlayerState.Loading;
        new LoadPhrase(firstDelay).execute();
    }

    private void checkForStartPlay() {
        // Called from onPrepared and from both load completions, so whichever arrives last starts
        // the clip. Setting Playing afterwards stops a later call from starting it a second time.
        if (Common.VideoPlayerState == Common.PlayerState.WaitingForPlay)
            if (Common.PhraseState != Common.PlayerState.Loading && Common.EffectState != Common.PlayerState.Loading) {
                startAllPlayer();
                Common.VideoPlayerState = Common.PlayerState.Playing;
            }
    }

    protected void showPhraseView(boolean isShow) {
        if (isShow)
            phraseView.setVisibility(View.VISIBLE);
        else
            phraseView.setVisibility(View.GONE);
    }

    private int getPhraseAnimationResourceId(String filter) {
        // Maps a phrase name to its drawable id; any other name gives 0.
        return (filter.equals(Constant.PHRASE_AC_1)) ? R.drawable.anim_phrase_ac_1_filter
                : (filter.equals(Constant.PHRASE_AC_2)) ? R.drawable.anim_phrase_ac_2_filter
                : (filter.equals(Constant.PHRASE_AC_3)) ? R.drawable.anim_phrase_ac_3_filter
                : 0;
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Power key events are consumed and never reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_POWER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected void releaseCurrentFilter() {
        // Detaches and clears the shared filter; because onResume loads only when
        // Common.animFilter is null, the next resume loads it again.
        Common.releaseFilterAnim(Common.animFilter, false);
        if (filterImageView != null)
            filterImageView.setImageDrawable(null);
        Common.animFilter = null;

    }

    protected void releaseCurrentPhrase() {
        Common.releaseFilterAnim(Common.animPhrase, false);
        // Requires phraseView to be non-null.
        phraseView.setImageDrawable(null);
        Common.animPhrase = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back is always consumed. In portrait it clicks btn_back if present or else finishes; in
        // landscape and in any other state it does nothing. Other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(Constant.statusScreen != 2) {
                if (Constant.statusScreen == 1) {
                    View v = findViewById(R.id.btn_back);
                    if (v != null) {
                        v.performClick();
                    } else
                        finish();
                }
            }
        }
        else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
