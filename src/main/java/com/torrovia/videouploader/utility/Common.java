/*
 * Holds process-wide mutable state shared between screens: chosen media paths, the selected filter
 * and phrase, loading and posting flags, the current animations, media player, video view and
 * player states. scheduleFirstPhraseFrame rebuilds the phrase animation with a new first-frame
 * delay. releaseFilterAnim stops a given animation and detaches its frames, recycling their
 * bitmaps when forced.
 */
package com.torrovia.videouploader.utility;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import com.torrovia.videouploader.video.VideoSurfaceView;

import java.util.ArrayList;

public class Common {
	public static String[] pathList=new String[1];
	public static String musicPath = Constant.APP_FOLDER + Constant.AUD_BGM_DEFAULT;
	public static String[] deletePaths;
	public static String recordedPath = "";
	
	public static boolean isAudio= false;
	public static String chosenFilter="None";
	public static String chosenPhrase="None";
	public static String finalVideoPath="";
	public static boolean isLoading=false;
	public static AnimationDrawable animFilter=null;
	public static AnimationDrawable animPhrase=null;
	public static MediaPlayer mMediaPlayer=null;
	public static VideoSurfaceView mVideoView=null;
	public static int firstPhraseDelay=1000;
	public static boolean isPostFacebook=false;
	public static boolean isPostYoutube=false;
	public final static int PHRASESCREENDELAY=1000;
	public static boolean backfromOauth=false;
	public static String message="";
	public static String resultYoutube="";
	public static PlayerState PhraseState = Common.PlayerState.None;
	public static PlayerState EffectState = Common.PlayerState.None;
	public static PlayerState VideoPlayerState = Common.PlayerState.None;
	public static int currentPosition;
	public final static int AUDIOSCREENDELAY=9000;
	
	/**
	 * animPhrase must be set before this call. Frames keep their order and timing except the
	 * first, e.g. durations 66, 66, 66 with newDelay 1000 become 1000, 66, 66. The result is a new
	 * AnimationDrawable, so a view still holding the old one keeps the old timing.
	 */
	public static void scheduleFirstPhraseFrame(int newDelay){
		ArrayList<Drawable> listf=new ArrayList<Drawable>();
		int duration[] = new int[animPhrase.getNumberOfFrames()];
		for (int i = 0; i < animPhrase.getNumberOfFrames(); i++) {
			listf.add(animPhrase.getFrame(i));
			duration[i] = animPhrase.getDuration(i);
		}
		animPhrase = new AnimationDrawable();
		for (int i = 0; i < listf.size(); i++) {
			if(i==0)
				animPhrase.addFrame(listf.get(i), newDelay);
			else
			animPhrase.addFrame(listf.get(i), duration[i]);
		}
		firstPhraseDelay=newDelay;
	}
	public static void releaseFilterAnim(AnimationDrawable anim,boolean isForceRelease){
		if (anim != null) {
			anim.stop();
			Drawable frame = null;
			for (int i = 0; i < anim.getNumberOfFrames(); i++) {
				frame = anim.getFrame(i);
				// A recycled bitmap cannot be drawn again, so force release suits only frames that
				// no view still shows.
				if(isForceRelease && frame instanceof BitmapDrawable){
					((BitmapDrawable)frame).getBitmap().recycle();
				}
				// Clearing callbacks drops each drawable's reference to the view that hosted it.
				frame.setCallback(null);
			}
			anim.setCallback(null);
			System.gc();
		}
	}
	public enum PlayerState {
		None, Loading, Loaded, WaitingForPlay, Playing, Paused, Stopped
	}
}
