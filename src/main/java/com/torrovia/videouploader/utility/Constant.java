/*
 * Holds app-wide constants and mutable statics: storage folders and file names, preference keys,
 * recording and audio limits, filter and phrase ids, fullscreen flag sets, and a table of effect
 * settings looked up by id. The lower block holds screen metrics, playback and editing state, and
 * the YouTube title, description, tags and video path that YoutubeUploadActivity fills before
 * starting an upload. Every field is static, so all screens read and write the same values for the
 * life of the process.
 */
package com.torrovia.videouploader.utility;

import android.os.Environment;
import android.view.View;

import com.torrovia.videouploader.model.ItemDeleteInfo;

import java.util.ArrayList;

public class Constant {

    //   ---------------   CONFIGURE FOR DEBUG ---------------//

    public static final boolean isForDebug = false;
    public static final boolean isSplashGetDataFromCloud = false;
    public static final boolean enableChooseBGMFunction = false;

    public static final boolean enableVoiceRecordFunction = false;
    public static final boolean enableConcatCM = true;

	/**
	 * Resolved once at class load from the external storage root; the folder and file names below
	 * start with "/" so they can be appended to it.
	 */
	public static final String APP_FOLDER = Environment.getExternalStorageDirectory().toString() + "/.VideoUploader";
    public static final String DATA_FOLDER = "/Data/";
    /**
     * The app's server. Runs and tests point it at this machine with -Dvideouploader.server=URL.
     */
    public static String SERVER_URL = System.getProperty("videouploader.server", "https://app.videoapi.example");
    /**
     * OAuth scope strings requested from Google for profile and YouTube access.
     */
    public static final String[] SCOPES = {
            "https://www.googleapis.com/auth/plus.me",
            "https://www.googleapis.com/auth/youtube"
    };
    // Record temp folder
    public static final  String TEMP_VIDEO_FOLDER = "/Temp/Video/";
    public static final  String TEMP_AUDIO_FOLDER = "/Temp/Audio/";
    public static final  String TOP_BACKGROUND_FOLDER = "/Background/";
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    public static final int PLAYBACK_VIDEO = 0;

    //Key Preference
    public static final String KEY_PATH_RECORD = "path_rec";
    public static final String KEY_PLAY_MUSIC = "play_music";


    // Preference
    public static final String KEY_PREFERENCE = "adshooting_pref";

    // Music store
    public static final String KEY_MUSIC_STORE = "music_store";
    public static final String VALUE_MUSIC_STORE = "value_music_store";

    /**
     * FilterAdapter compares preview names against this; rows with this name show no image.
     */
    public static final String NONE = "none";
    public static final String NONAME = "";
    public static final String DEBUG_FOLDER = "/Debug/";
    
    public static final String IMG_TOP_DEFAULT = "/top.etfm";
    /**
     * Common.musicPath appends this to APP_FOLDER to form the default background music path.
     */
    public static final String AUD_BGM_DEFAULT = "/bgm.wav";
    public static final String AUD_MUTE_DEFAULT = "/mute.wav";
    public static final String AUD_MUTE_CM = "/mutecm.wav";
    public static final String VID_CM_DEFAULT = "/cm2.mp4";
    
    public static final String DOWNLOAD_FOLDER = "/Download/";
    public static final int MODE_GET_LIST_SONGS = 0;
    public static final int MODE_GET_LIST_NEWS = 1;
    public static final int MODE_GET_PLAY_PRE = 2;
    public static final int MODE_RECORD = 3;
    public static final int MODE_GET_TOP_BG = 4;
    public static final int MODE_GET_LIST_VIDEO = 5;
    
    public static final int CM_AC = 0;
    public static final int CM_FR = 1;
    public static final int CM_WM = 2;
    
    //First time
    public static final String IS_FIRST_TIME = "first_time";
    
    //max size in memory for effect dir
    public static final int MAX_EFFECT_SIZE_IN_MEMORY = 45;

    public static final String KEY_INFO_PURCHASE = "info-purchase";
    
    /**
     * Same name as KEY_PREFERENCE, so both keys open one preferences file.
     */
    public static final String KEY_TIME_UPDATE_PREFERENCE = "adshooting_pref";
    
    public static final int VIDEO_PLAY_RECORD_CHECK_INTERVAL = 20;

    public static final int VIDEO_RECORD_MIN_TIME = 500;

    public static final int VIDEO_RECORD_OVERHEAD = 500;

    /**
     * Raw PCM at these settings takes 11025 samples × 2 bytes × 1 channel = 22050 bytes per second
     * of audio.
     */
    public static final int AUDIO_SAMPLE_RATE = 11025;

    public static final int AUDIO_BIT_PER_SAMPLE = 16;

    public static final int AUDIO_NUMBER_OF_CHANNEL = 1;

    public static final int MAX_ACCEPTABLE_VIDEO_WIDTH = 800;

    public static final int MAX_ACCEPTABLE_VIDEO_HEIGHT = 640;

    /**
     * The MediaStore content URI for videos on external storage, kept as a string.
     */
    public static final String VIDEO_CONTENT_URI = "content://media/external/video/media";

    /**
     * MAX_FULL_VIDEO_DURATION below has the same value, and both are five times
     * MAX_CM_VIDEO_DURATION.
     */
    public static final int MAX_VIDEO_DURATION = 15000;

    public static final int MAX_CM_VIDEO_DURATION = 3000;

    public static final int MAX_FULL_VIDEO_DURATION = 15000;

    public static final int MAX_PHRASE_DURATION = 3000;

    public static final String VIDEO_EXTENSION = ".mp4";
    /**
     * Phrase ids for the three CM groups; only the AC ones appear in effectInfos.
     */
    public static final String PHRASE_AC_1 = "phrase_ac_1";
    public static final String PHRASE_AC_2 = "phrase_ac_2";
    public static final String PHRASE_AC_3 = "phrase_ac_3";

    public static final String PHRASE_FR_1 = "phrase_fr_1";
    public static final String PHRASE_FR_2 = "phrase_fr_2";
    public static final String PHRASE_FR_3 = "phrase_fr_3";

    public static final String PHRASE_WM_1 = "phrase_wm_1";
    public static final String PHRASE_WM_2 = "phrase_wm_2";
    public static final String PHRASE_WM_3 = "phrase_wm_3";
    
    public static final String FILTER_1_NAME = "Valentine";
    public static final String FILTER_2_NAME = "Balloons";
    public static final String FILTER_3_NAME = "Birthday";
    public static final String FILTER_4_NAME = "Bubbles";
    public static final String FILTER_5_NAME = "Fire";
    public static final String FILTER_6_NAME = "Fireworks 1";
    public static final String FILTER_7_NAME = "Fireworks 2";
    public static final String FILTER_8_NAME = "Flower";
    public static final String FILTER_9_NAME = "Light";
    public static final String FILTER_10_NAME = "Music 1";
    public static final String FILTER_11_NAME = "Music 2";
    public static final String FILTER_12_NAME = "Noel";
    public static final String FILTER_13_NAME = "Star";
    
    /**
     * Lowercase ids used as effectInfos keys; none of the FILTER_n_NAME display names above
     * matches an entry in getEffectInfo.
     */
    public static final String FILTER_1 = "valentine";
    public static final String FILTER_2 = "balloon";
    public static final String FILTER_3 = "birthday";
    public static final String FILTER_4 = "bubbles";
    public static final String FILTER_5 = "fire";
    public static final String FILTER_6 = "firework_1";
    public static final String FILTER_7 = "firework_2";
    public static final String FILTER_8 = "flower";
    public static final String FILTER_9 = "light";
    public static final String FILTER_10 = "music_1";
    public static final String FILTER_11 = "music_2";
    public static final String FILTER_12 = "noel";
    public static final String FILTER_13 = "star";

    public static final String FILTER_FLOWER = "FILTER_FLOWER";
    public static final String FILTER_CINEMA = "FILTER_CINEMA";
    public static int navigationBarHeight;
    public static int heightScreen;
    public static int widthScreen;
    /**
     * IMMERSIVE_STICKY exists only from API 19, so flagsOldVersion below drops it together with
     * HIDE_NAVIGATION, keeping the layout flags and FULLSCREEN.
     */
    public static final int flagsKitkat=View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY ;
    public static final int flagsOldVersion=View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_FULLSCREEN;
    /**
     * Every entry has length 30, CM index CM_AC and a step of 66 or 132, and each effIndex equals
     * the entry's array position from 0 to 15, so effectInfos[e.effIndex] is e.
     */
    public static final EffectInfo[] effectInfos = {
            new EffectInfo(FILTER_1, 30, 66, CM_AC, 0),
            new EffectInfo(FILTER_2, 30, 132, CM_AC, 1),
            new EffectInfo(FILTER_3, 30, 132, CM_AC, 2),
            new EffectInfo(FILTER_4, 30, 132, CM_AC, 3),
            new EffectInfo(FILTER_5, 30, 66, CM_AC, 4),
            new EffectInfo(FILTER_6, 30, 66, CM_AC, 5),
            new EffectInfo(FILTER_7, 30, 66, CM_AC, 6),
            new EffectInfo(FILTER_8, 30, 66, CM_AC, 7),
            new EffectInfo(FILTER_9, 30, 66, CM_AC, 8),
            new EffectInfo(FILTER_10, 30, 132, CM_AC, 9),
            new EffectInfo(FILTER_11, 30, 132, CM_AC, 10),
            new EffectInfo(FILTER_12, 30, 132, CM_AC, 11),
            new EffectInfo(FILTER_13, 30, 66, CM_AC, 12),
            new EffectInfo(PHRASE_AC_1, 30, 66, CM_AC, 13),
            new EffectInfo(PHRASE_AC_2, 30, 66, CM_AC, 14),
            new EffectInfo(PHRASE_AC_3, 30, 66, CM_AC, 15) };
    /**
     * Linear, case-sensitive search by id that returns the first match or null, e.g. "fire" gives
     * the entry with effIndex 4 while "Fire" gives null.
     */
    public static EffectInfo getEffectInfo(String effName){
        for(EffectInfo ei : effectInfos){
            if(ei.effectName.equals(effName))
                return ei;
        }
        return null;
    }
    /**
     * Fields are public and mutable, and getEffectInfo returns the table entry itself, so a change
     * made through its result is seen by every later lookup.
     */
    public static class EffectInfo {
        public String effectName;
        public int effectLength;
        public int effectStep;
        public int cmIndex;
        public int effIndex;
        
        public EffectInfo(String name, int length, int step, int ci, int ei) {
            effectName = name;
            effectLength = length;
            effectStep = step;
            cmIndex = ci;
            effIndex = ei;
        }
    }
    public static boolean isplaying=true;
    public static int currentpos=0;
    public static int currentpath=0;
    public static boolean isfirst_rotate=true;
	public static int statusScreen=1;
	public static float Y_up=0;
	public static float Y_down=0;

	/**
	 * Absolute path under the public DCIM directory, ending with a slash so a file name can be
	 * appended directly.
	 */
	public static final String videoFolderPath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/DCIM/Video Uploader/";
	public static String ffmpegInstallPath;
	public static int totaltime=0;
	public static String videoName;
	public static boolean isturnoff=true;
	public static boolean isCM=false;
	public static boolean isShowImage=false;
	public static int  chosenCM = 3;
	public static ArrayList<String> arr_path_file=new ArrayList<>();
	public static ArrayList<Float> arr_mark=new ArrayList<>();
	public static ArrayList<ItemDeleteInfo> arr_item_delete=new ArrayList<>();
	 //Youtube
    public static  String videoPath;
	/**
	 * Written by YoutubeUploadActivity.upload from its form fields before validation; tagsVideo is
	 * the tag text split on commas.
	 */
	public static  String titlleVideo;
	public static String desVideo;
	public static String[] tagsVideo;
    
}
