package com.torrovia.videouploader;

public final class R {

	public static final class anim {
		public static final int blink = 0x7f040000;
		public static final int capture_translate_shaking_from_bottom = 0x7f040001;
		public static final int fade_in = 0x7f040002;
		public static final int fade_in_splash = 0x7f040003;
		public static final int fade_out = 0x7f040004;
		public static final int fadeout = 0x7f040005;
		public static final int hide_to_bottom = 0x7f040006;
		public static final int hold = 0x7f040007;
		public static final int moving = 0x7f040008;
		public static final int rotate = 0x7f040009;
		public static final int show_from_bottom = 0x7f04000a;
		public static final int slide_down = 0x7f04000b;
		public static final int slide_drawing = 0x7f04000c;
		public static final int slide_left_in = 0x7f04000d;
		public static final int slide_left_out = 0x7f04000e;
		public static final int slide_right_in = 0x7f04000f;
		public static final int slide_right_out = 0x7f040010;
		public static final int slide_up = 0x7f040011;
	}

	public static final class attr {
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		/**
		 * 
		 * The ad unit ID for the ads to be loaded in to this ad view.
		 */
		public static final int adUnitId = 0x7f010002;
		public static final int allowSingleTap = 0x7f010016;
		public static final int animateOnClick = 0x7f010017;
		public static final int barColor = 0x7f01001c;
		public static final int barLength = 0x7f010022;
		public static final int barWidth = 0x7f010021;
		public static final int blurRadius = 0x7f010018;
		public static final int bottomOffset = 0x7f010014;
		public static final int cameraBearing = 0x7f010004;
		public static final int cameraTargetLat = 0x7f010005;
		public static final int cameraTargetLng = 0x7f010006;
		public static final int cameraTilt = 0x7f010007;
		public static final int cameraZoom = 0x7f010008;
		public static final int circleColor = 0x7f010020;
		public static final int content = 0x7f010013;
		public static final int contourColor = 0x7f010024;
		public static final int contourSize = 0x7f010025;
		public static final int delayMillis = 0x7f010023;
		public static final int direction = 0x7f010011;
		public static final int handle = 0x7f010012;
		public static final int mapType = 0x7f010003;
		public static final int rimColor = 0x7f01001d;
		public static final int rimWidth = 0x7f01001e;
		public static final int spinSpeed = 0x7f01001f;
		public static final int text = 0x7f010019;
		public static final int textColor = 0x7f01001a;
		public static final int textSize = 0x7f01001b;
		public static final int topOffset = 0x7f010015;
		public static final int uiCompass = 0x7f010009;
		public static final int uiRotateGestures = 0x7f01000a;
		public static final int uiScrollGestures = 0x7f01000b;
		public static final int uiTiltGestures = 0x7f01000c;
		public static final int uiZoomControls = 0x7f01000d;
		public static final int uiZoomGestures = 0x7f01000e;
		public static final int useViewLifecycle = 0x7f01000f;
		public static final int zOrderOnTop = 0x7f010010;
	}

	public static final class color {
		public static final int background_activity = 0x7f070015;
		public static final int bg_top_bar = 0x7f07000e;
		public static final int black = 0x7f07000c;
		public static final int colorAccent = 0x7f070011;
		public static final int colorPrimary = 0x7f07000f;
		public static final int colorPrimaryDark = 0x7f070010;
		public static final int common_action_bar_splitter = 0x7f070009;
		public static final int common_signin_btn_dark_text_default = 0x7f070000;
		public static final int common_signin_btn_dark_text_disabled = 0x7f070002;
		public static final int common_signin_btn_dark_text_focused = 0x7f070003;
		public static final int common_signin_btn_dark_text_pressed = 0x7f070001;
		public static final int common_signin_btn_default_background = 0x7f070008;
		public static final int common_signin_btn_light_text_default = 0x7f070004;
		public static final int common_signin_btn_light_text_disabled = 0x7f070006;
		public static final int common_signin_btn_light_text_focused = 0x7f070007;
		public static final int common_signin_btn_light_text_pressed = 0x7f070005;
		public static final int common_signin_btn_text_dark = 0x7f070016;
		public static final int common_signin_btn_text_light = 0x7f070017;
		public static final int gray = 0x7f07000a;
		public static final int green = 0x7f070014;
		public static final int orange = 0x7f070013;
		public static final int red = 0x7f070012;
		public static final int transparent = 0x7f07000d;
		public static final int white = 0x7f07000b;
	}

	public static final class dimen {
		public static final int image_filter_preview_height = 0x7f0a0001;
		public static final int image_filter_preview_width = 0x7f0a0000;
		public static final int progress_bar_height = 0x7f0a0003;
		public static final int progress_bar_width = 0x7f0a0002;
	}

	public static final class drawable {
		public static final int android_about = 0x7f020000;
		public static final int android_close = 0x7f020001;
		public static final int android_help = 0x7f020002;
		public static final int android_settings = 0x7f020003;
		public static final int anim_effect_filter01 = 0x7f020004;
		public static final int anim_effect_filter02 = 0x7f020005;
		public static final int anim_effect_filter03 = 0x7f020006;
		public static final int anim_effect_filter04 = 0x7f020007;
		public static final int anim_effect_filter05 = 0x7f020008;
		public static final int anim_effect_filter06 = 0x7f020009;
		public static final int anim_effect_filter07 = 0x7f02000a;
		public static final int anim_effect_filter08 = 0x7f02000b;
		public static final int anim_effect_filter09 = 0x7f02000c;
		public static final int anim_effect_filter10 = 0x7f02000d;
		public static final int anim_effect_filter11 = 0x7f02000e;
		public static final int anim_effect_filter12 = 0x7f02000f;
		public static final int anim_effect_filter13 = 0x7f020010;
		public static final int anim_phrase_ac_1_filter = 0x7f020011;
		public static final int anim_phrase_ac_2_filter = 0x7f020012;
		public static final int anim_phrase_ac_3_filter = 0x7f020013;
		public static final int anpha = 0x7f020014;
		public static final int balloon = 0x7f020015;
		public static final int balloon_0 = 0x7f020016;
		public static final int balloon_1 = 0x7f020017;
		public static final int balloon_10 = 0x7f020018;
		public static final int balloon_11 = 0x7f020019;
		public static final int balloon_12 = 0x7f02001a;
		public static final int balloon_13 = 0x7f02001b;
		public static final int balloon_14 = 0x7f02001c;
		public static final int balloon_15 = 0x7f02001d;
		public static final int balloon_16 = 0x7f02001e;
		public static final int balloon_17 = 0x7f02001f;
		public static final int balloon_18 = 0x7f020020;
		public static final int balloon_19 = 0x7f020021;
		public static final int balloon_2 = 0x7f020022;
		public static final int balloon_20 = 0x7f020023;
		public static final int balloon_21 = 0x7f020024;
		public static final int balloon_22 = 0x7f020025;
		public static final int balloon_23 = 0x7f020026;
		public static final int balloon_24 = 0x7f020027;
		public static final int balloon_25 = 0x7f020028;
		public static final int balloon_26 = 0x7f020029;
		public static final int balloon_27 = 0x7f02002a;
		public static final int balloon_28 = 0x7f02002b;
		public static final int balloon_29 = 0x7f02002c;
		public static final int balloon_3 = 0x7f02002d;
		public static final int balloon_4 = 0x7f02002e;
		public static final int balloon_5 = 0x7f02002f;
		public static final int balloon_6 = 0x7f020030;
		public static final int balloon_7 = 0x7f020031;
		public static final int balloon_8 = 0x7f020032;
		public static final int balloon_9 = 0x7f020033;
		public static final int bg_capture_grid = 0x7f020034;
		public static final int bg_item_option = 0x7f020035;
		public static final int bg_pre_capture = 0x7f020036;
		public static final int bg_video_apture_track_base = 0x7f020037;
		public static final int bg_video_apture_track_cm = 0x7f020038;
		public static final int birthday = 0x7f020039;
		public static final int birthday_0 = 0x7f02003a;
		public static final int birthday_1 = 0x7f02003b;
		public static final int birthday_10 = 0x7f02003c;
		public static final int birthday_11 = 0x7f02003d;
		public static final int birthday_12 = 0x7f02003e;
		public static final int birthday_13 = 0x7f02003f;
		public static final int birthday_14 = 0x7f020040;
		public static final int birthday_15 = 0x7f020041;
		public static final int birthday_16 = 0x7f020042;
		public static final int birthday_17 = 0x7f020043;
		public static final int birthday_18 = 0x7f020044;
		public static final int birthday_19 = 0x7f020045;
		public static final int birthday_2 = 0x7f020046;
		public static final int birthday_20 = 0x7f020047;
		public static final int birthday_21 = 0x7f020048;
		public static final int birthday_22 = 0x7f020049;
		public static final int birthday_23 = 0x7f02004a;
		public static final int birthday_24 = 0x7f02004b;
		public static final int birthday_25 = 0x7f02004c;
		public static final int birthday_26 = 0x7f02004d;
		public static final int birthday_27 = 0x7f02004e;
		public static final int birthday_28 = 0x7f02004f;
		public static final int birthday_29 = 0x7f020050;
		public static final int birthday_3 = 0x7f020051;
		public static final int birthday_4 = 0x7f020052;
		public static final int birthday_5 = 0x7f020053;
		public static final int birthday_6 = 0x7f020054;
		public static final int birthday_7 = 0x7f020055;
		public static final int birthday_8 = 0x7f020056;
		public static final int birthday_9 = 0x7f020057;
		public static final int blank = 0x7f020058;
		public static final int boder_listview = 0x7f020059;
		public static final int btn_album = 0x7f02005a;
		public static final int btn_album_press = 0x7f02005b;
		public static final int btn_album_state = 0x7f02005c;
		public static final int btn_back = 0x7f02005d;
		public static final int btn_back_press = 0x7f02005e;
		public static final int btn_back_state = 0x7f02005f;
		public static final int btn_flash_off = 0x7f020060;
		public static final int btn_flip_camera = 0x7f020061;
		public static final int btn_grid_on = 0x7f020062;
		public static final int btn_info = 0x7f020063;
		public static final int btn_item_global_back = 0x7f020064;
		public static final int btn_item_global_next_arrow = 0x7f020065;
		public static final int btn_item_global_next_txt = 0x7f020066;
		public static final int btn_next = 0x7f020067;
		public static final int btn_next_press = 0x7f020068;
		public static final int btn_next_state = 0x7f020069;
		public static final int btn_recording_press = 0x7f02006a;
		public static final int btn_recording_start = 0x7f02006b;
		public static final int btn_recording_stop = 0x7f02006c;
		public static final int btn_s02_cancel = 0x7f02006d;
		public static final int btn_s02_load_video = 0x7f02006e;
		public static final int btn_s02_load_video_logo = 0x7f02006f;
		public static final int btn_s02_makevideo_arrow = 0x7f020070;
		public static final int btn_s02_makevideo_icn = 0x7f020071;
		public static final int btn_s02_makevideo_txt = 0x7f020072;
		public static final int btn_s02_shoot_video = 0x7f020073;
		public static final int btn_s02_shoot_video_arrow = 0x7f020074;
		public static final int btn_s02_shoot_video_logo = 0x7f020075;
		public static final int btn_s03_back = 0x7f020076;
		public static final int btn_s03_delete = 0x7f020077;
		public static final int btn_s03_flash_off = 0x7f020078;
		public static final int btn_s03_flash_on = 0x7f020079;
		public static final int btn_s03_grid_off = 0x7f02007a;
		public static final int btn_s03_pause = 0x7f02007b;
		public static final int btn_s03_play = 0x7f02007c;
		public static final int btn_s06_audio = 0x7f02007d;
		public static final int btn_s06_bgm = 0x7f02007e;
		public static final int btn_s06_save = 0x7f02007f;
		public static final int btn_s07_check = 0x7f020080;
		public static final int btn_s07_check_disable = 0x7f020081;
		public static final int btn_s07_done = 0x7f020082;
		public static final int btn_save = 0x7f020083;
		public static final int btn_save_press = 0x7f020084;
		public static final int btn_save_state = 0x7f020085;
		public static final int btn_share_post = 0x7f020086;
		public static final int btn_share_view_play = 0x7f020087;
		public static final int btn_share_view_play_nomal = 0x7f020088;
		public static final int btn_share_view_play_pressed = 0x7f020089;
		public static final int btn_stop_recording = 0x7f02008a;
		public static final int btn_switch_check = 0x7f02008b;
		public static final int btn_switch_disable = 0x7f02008c;
		public static final int bubbles = 0x7f02008d;
		public static final int bubbles_0 = 0x7f02008e;
		public static final int bubbles_1 = 0x7f02008f;
		public static final int bubbles_10 = 0x7f020090;
		public static final int bubbles_11 = 0x7f020091;
		public static final int bubbles_12 = 0x7f020092;
		public static final int bubbles_13 = 0x7f020093;
		public static final int bubbles_14 = 0x7f020094;
		public static final int bubbles_15 = 0x7f020095;
		public static final int bubbles_16 = 0x7f020096;
		public static final int bubbles_17 = 0x7f020097;
		public static final int bubbles_18 = 0x7f020098;
		public static final int bubbles_19 = 0x7f020099;
		public static final int bubbles_2 = 0x7f02009a;
		public static final int bubbles_20 = 0x7f02009b;
		public static final int bubbles_21 = 0x7f02009c;
		public static final int bubbles_22 = 0x7f02009d;
		public static final int bubbles_23 = 0x7f02009e;
		public static final int bubbles_24 = 0x7f02009f;
		public static final int bubbles_25 = 0x7f0200a0;
		public static final int bubbles_26 = 0x7f0200a1;
		public static final int bubbles_27 = 0x7f0200a2;
		public static final int bubbles_28 = 0x7f0200a3;
		public static final int bubbles_29 = 0x7f0200a4;
		public static final int bubbles_3 = 0x7f0200a5;
		public static final int bubbles_4 = 0x7f0200a6;
		public static final int bubbles_5 = 0x7f0200a7;
		public static final int bubbles_6 = 0x7f0200a8;
		public static final int bubbles_7 = 0x7f0200a9;
		public static final int bubbles_8 = 0x7f0200aa;
		public static final int bubbles_9 = 0x7f0200ab;
		public static final int common_signin_btn_icon_dark = 0x7f0200ac;
		public static final int common_signin_btn_icon_disabled_dark = 0x7f0200ad;
		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f0200ae;
		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f0200af;
		public static final int common_signin_btn_icon_disabled_light = 0x7f0200b0;
		public static final int common_signin_btn_icon_focus_dark = 0x7f0200b1;
		public static final int common_signin_btn_icon_focus_light = 0x7f0200b2;
		public static final int common_signin_btn_icon_light = 0x7f0200b3;
		public static final int common_signin_btn_icon_normal_dark = 0x7f0200b4;
		public static final int common_signin_btn_icon_normal_light = 0x7f0200b5;
		public static final int common_signin_btn_icon_pressed_dark = 0x7f0200b6;
		public static final int common_signin_btn_icon_pressed_light = 0x7f0200b7;
		public static final int common_signin_btn_text_dark = 0x7f0200b8;
		public static final int common_signin_btn_text_disabled_dark = 0x7f0200b9;
		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f0200ba;
		public static final int common_signin_btn_text_disabled_focus_light = 0x7f0200bb;
		public static final int common_signin_btn_text_disabled_light = 0x7f0200bc;
		public static final int common_signin_btn_text_focus_dark = 0x7f0200bd;
		public static final int common_signin_btn_text_focus_light = 0x7f0200be;
		public static final int common_signin_btn_text_light = 0x7f0200bf;
		public static final int common_signin_btn_text_normal_dark = 0x7f0200c0;
		public static final int common_signin_btn_text_normal_light = 0x7f0200c1;
		public static final int common_signin_btn_text_pressed_dark = 0x7f0200c2;
		public static final int common_signin_btn_text_pressed_light = 0x7f0200c3;
		public static final int facebook_icon = 0x7f0200c4;
		public static final int fire = 0x7f0200c5;
		public static final int fire_0 = 0x7f0200c6;
		public static final int fire_1 = 0x7f0200c7;
		public static final int fire_10 = 0x7f0200c8;
		public static final int fire_11 = 0x7f0200c9;
		public static final int fire_12 = 0x7f0200ca;
		public static final int fire_13 = 0x7f0200cb;
		public static final int fire_14 = 0x7f0200cc;
		public static final int fire_15 = 0x7f0200cd;
		public static final int fire_16 = 0x7f0200ce;
		public static final int fire_17 = 0x7f0200cf;
		public static final int fire_18 = 0x7f0200d0;
		public static final int fire_19 = 0x7f0200d1;
		public static final int fire_2 = 0x7f0200d2;
		public static final int fire_20 = 0x7f0200d3;
		public static final int fire_21 = 0x7f0200d4;
		public static final int fire_22 = 0x7f0200d5;
		public static final int fire_23 = 0x7f0200d6;
		public static final int fire_24 = 0x7f0200d7;
		public static final int fire_25 = 0x7f0200d8;
		public static final int fire_26 = 0x7f0200d9;
		public static final int fire_27 = 0x7f0200da;
		public static final int fire_28 = 0x7f0200db;
		public static final int fire_29 = 0x7f0200dc;
		public static final int fire_3 = 0x7f0200dd;
		public static final int fire_4 = 0x7f0200de;
		public static final int fire_5 = 0x7f0200df;
		public static final int fire_6 = 0x7f0200e0;
		public static final int fire_7 = 0x7f0200e1;
		public static final int fire_8 = 0x7f0200e2;
		public static final int fire_9 = 0x7f0200e3;
		public static final int firework_1 = 0x7f0200e4;
		public static final int firework_1_0 = 0x7f0200e5;
		public static final int firework_1_1 = 0x7f0200e6;
		public static final int firework_1_10 = 0x7f0200e7;
		public static final int firework_1_11 = 0x7f0200e8;
		public static final int firework_1_12 = 0x7f0200e9;
		public static final int firework_1_13 = 0x7f0200ea;
		public static final int firework_1_14 = 0x7f0200eb;
		public static final int firework_1_15 = 0x7f0200ec;
		public static final int firework_1_16 = 0x7f0200ed;
		public static final int firework_1_17 = 0x7f0200ee;
		public static final int firework_1_18 = 0x7f0200ef;
		public static final int firework_1_19 = 0x7f0200f0;
		public static final int firework_1_2 = 0x7f0200f1;
		public static final int firework_1_20 = 0x7f0200f2;
		public static final int firework_1_21 = 0x7f0200f3;
		public static final int firework_1_22 = 0x7f0200f4;
		public static final int firework_1_23 = 0x7f0200f5;
		public static final int firework_1_24 = 0x7f0200f6;
		public static final int firework_1_25 = 0x7f0200f7;
		public static final int firework_1_26 = 0x7f0200f8;
		public static final int firework_1_27 = 0x7f0200f9;
		public static final int firework_1_28 = 0x7f0200fa;
		public static final int firework_1_29 = 0x7f0200fb;
		public static final int firework_1_3 = 0x7f0200fc;
		public static final int firework_1_4 = 0x7f0200fd;
		public static final int firework_1_5 = 0x7f0200fe;
		public static final int firework_1_6 = 0x7f0200ff;
		public static final int firework_1_7 = 0x7f020100;
		public static final int firework_1_8 = 0x7f020101;
		public static final int firework_1_9 = 0x7f020102;
		public static final int firework_2 = 0x7f020103;
		public static final int firework_2_0 = 0x7f020104;
		public static final int firework_2_1 = 0x7f020105;
		public static final int firework_2_10 = 0x7f020106;
		public static final int firework_2_11 = 0x7f020107;
		public static final int firework_2_12 = 0x7f020108;
		public static final int firework_2_13 = 0x7f020109;
		public static final int firework_2_14 = 0x7f02010a;
		public static final int firework_2_15 = 0x7f02010b;
		public static final int firework_2_16 = 0x7f02010c;
		public static final int firework_2_17 = 0x7f02010d;
		public static final int firework_2_18 = 0x7f02010e;
		public static final int firework_2_19 = 0x7f02010f;
		public static final int firework_2_2 = 0x7f020110;
		public static final int firework_2_20 = 0x7f020111;
		public static final int firework_2_21 = 0x7f020112;
		public static final int firework_2_22 = 0x7f020113;
		public static final int firework_2_23 = 0x7f020114;
		public static final int firework_2_24 = 0x7f020115;
		public static final int firework_2_25 = 0x7f020116;
		public static final int firework_2_26 = 0x7f020117;
		public static final int firework_2_27 = 0x7f020118;
		public static final int firework_2_28 = 0x7f020119;
		public static final int firework_2_29 = 0x7f02011a;
		public static final int firework_2_3 = 0x7f02011b;
		public static final int firework_2_4 = 0x7f02011c;
		public static final int firework_2_5 = 0x7f02011d;
		public static final int firework_2_6 = 0x7f02011e;
		public static final int firework_2_7 = 0x7f02011f;
		public static final int firework_2_8 = 0x7f020120;
		public static final int firework_2_9 = 0x7f020121;
		public static final int flower = 0x7f020122;
		public static final int flower_0 = 0x7f020123;
		public static final int flower_1 = 0x7f020124;
		public static final int flower_10 = 0x7f020125;
		public static final int flower_11 = 0x7f020126;
		public static final int flower_12 = 0x7f020127;
		public static final int flower_13 = 0x7f020128;
		public static final int flower_14 = 0x7f020129;
		public static final int flower_15 = 0x7f02012a;
		public static final int flower_16 = 0x7f02012b;
		public static final int flower_17 = 0x7f02012c;
		public static final int flower_18 = 0x7f02012d;
		public static final int flower_19 = 0x7f02012e;
		public static final int flower_2 = 0x7f02012f;
		public static final int flower_20 = 0x7f020130;
		public static final int flower_21 = 0x7f020131;
		public static final int flower_22 = 0x7f020132;
		public static final int flower_23 = 0x7f020133;
		public static final int flower_24 = 0x7f020134;
		public static final int flower_25 = 0x7f020135;
		public static final int flower_26 = 0x7f020136;
		public static final int flower_27 = 0x7f020137;
		public static final int flower_28 = 0x7f020138;
		public static final int flower_29 = 0x7f020139;
		public static final int flower_3 = 0x7f02013a;
		public static final int flower_4 = 0x7f02013b;
		public static final int flower_5 = 0x7f02013c;
		public static final int flower_6 = 0x7f02013d;
		public static final int flower_7 = 0x7f02013e;
		public static final int flower_8 = 0x7f02013f;
		public static final int flower_9 = 0x7f020140;
		public static final int global_btn_back = 0x7f020141;
		public static final int global_btn_back_highlighted = 0x7f020142;
		public static final int global_btn_next_arrow = 0x7f020143;
		public static final int global_btn_next_highlighted_arrow = 0x7f020144;
		public static final int global_btn_next_highlighted_txt = 0x7f020145;
		public static final int global_btn_next_txt = 0x7f020146;
		public static final int global_flow_seg2 = 0x7f020147;
		public static final int global_flow_seg3 = 0x7f020148;
		public static final int global_flow_seg4 = 0x7f020149;
		public static final int global_icn_spinner = 0x7f02014a;
		public static final int ic_content_picture = 0x7f02014b;
		public static final int ic_device_access_video = 0x7f02014c;
		public static final int ic_launcher = 0x7f02014d;
		public static final int ic_launcher_folder = 0x7f02014e;
		public static final int ic_plusone_medium_off_client = 0x7f02014f;
		public static final int ic_plusone_small_off_client = 0x7f020150;
		public static final int ic_plusone_standard_off_client = 0x7f020151;
		public static final int ic_plusone_tall_off_client = 0x7f020152;
		public static final int ic_stat_device_access_video = 0x7f020153;
		public static final int ic_transparent = 0x7f020154;
		public static final int imv_album = 0x7f020155;
		public static final int imv_audio = 0x7f020156;
		public static final int imv_backgound_delete = 0x7f020157;
		public static final int imv_effect = 0x7f020158;
		public static final int imv_phrase = 0x7f020159;
		public static final int imv_trimming = 0x7f02015a;
		public static final int imv_youtube = 0x7f02015b;
		public static final int lame4android_icon = 0x7f02015c;
		public static final int lame_logo = 0x7f02015d;
		public static final int light = 0x7f02015e;
		public static final int light_0 = 0x7f02015f;
		public static final int light_1 = 0x7f020160;
		public static final int light_10 = 0x7f020161;
		public static final int light_11 = 0x7f020162;
		public static final int light_12 = 0x7f020163;
		public static final int light_13 = 0x7f020164;
		public static final int light_14 = 0x7f020165;
		public static final int light_15 = 0x7f020166;
		public static final int light_16 = 0x7f020167;
		public static final int light_17 = 0x7f020168;
		public static final int light_18 = 0x7f020169;
		public static final int light_19 = 0x7f02016a;
		public static final int light_2 = 0x7f02016b;
		public static final int light_20 = 0x7f02016c;
		public static final int light_21 = 0x7f02016d;
		public static final int light_22 = 0x7f02016e;
		public static final int light_23 = 0x7f02016f;
		public static final int light_24 = 0x7f020170;
		public static final int light_25 = 0x7f020171;
		public static final int light_26 = 0x7f020172;
		public static final int light_27 = 0x7f020173;
		public static final int light_28 = 0x7f020174;
		public static final int light_29 = 0x7f020175;
		public static final int light_3 = 0x7f020176;
		public static final int light_4 = 0x7f020177;
		public static final int light_5 = 0x7f020178;
		public static final int light_6 = 0x7f020179;
		public static final int light_7 = 0x7f02017a;
		public static final int light_8 = 0x7f02017b;
		public static final int light_9 = 0x7f02017c;
		public static final int loading_progressbar = 0x7f02017d;
		public static final int music_1 = 0x7f02017e;
		public static final int music_1_0 = 0x7f02017f;
		public static final int music_1_1 = 0x7f020180;
		public static final int music_1_10 = 0x7f020181;
		public static final int music_1_11 = 0x7f020182;
		public static final int music_1_12 = 0x7f020183;
		public static final int music_1_13 = 0x7f020184;
		public static final int music_1_14 = 0x7f020185;
		public static final int music_1_15 = 0x7f020186;
		public static final int music_1_16 = 0x7f020187;
		public static final int music_1_17 = 0x7f020188;
		public static final int music_1_18 = 0x7f020189;
		public static final int music_1_19 = 0x7f02018a;
		public static final int music_1_2 = 0x7f02018b;
		public static final int music_1_20 = 0x7f02018c;
		public static final int music_1_21 = 0x7f02018d;
		public static final int music_1_22 = 0x7f02018e;
		public static final int music_1_23 = 0x7f02018f;
		public static final int music_1_24 = 0x7f020190;
		public static final int music_1_25 = 0x7f020191;
		public static final int music_1_26 = 0x7f020192;
		public static final int music_1_27 = 0x7f020193;
		public static final int music_1_28 = 0x7f020194;
		public static final int music_1_29 = 0x7f020195;
		public static final int music_1_3 = 0x7f020196;
		public static final int music_1_4 = 0x7f020197;
		public static final int music_1_5 = 0x7f020198;
		public static final int music_1_6 = 0x7f020199;
		public static final int music_1_7 = 0x7f02019a;
		public static final int music_1_8 = 0x7f02019b;
		public static final int music_1_9 = 0x7f02019c;
		public static final int music_2 = 0x7f02019d;
		public static final int music_2_0 = 0x7f02019e;
		public static final int music_2_1 = 0x7f02019f;
		public static final int music_2_10 = 0x7f0201a0;
		public static final int music_2_11 = 0x7f0201a1;
		public static final int music_2_12 = 0x7f0201a2;
		public static final int music_2_13 = 0x7f0201a3;
		public static final int music_2_14 = 0x7f0201a4;
		public static final int music_2_15 = 0x7f0201a5;
		public static final int music_2_16 = 0x7f0201a6;
		public static final int music_2_17 = 0x7f0201a7;
		public static final int music_2_18 = 0x7f0201a8;
		public static final int music_2_19 = 0x7f0201a9;
		public static final int music_2_2 = 0x7f0201aa;
		public static final int music_2_20 = 0x7f0201ab;
		public static final int music_2_21 = 0x7f0201ac;
		public static final int music_2_22 = 0x7f0201ad;
		public static final int music_2_23 = 0x7f0201ae;
		public static final int music_2_24 = 0x7f0201af;
		public static final int music_2_25 = 0x7f0201b0;
		public static final int music_2_26 = 0x7f0201b1;
		public static final int music_2_27 = 0x7f0201b2;
		public static final int music_2_28 = 0x7f0201b3;
		public static final int music_2_29 = 0x7f0201b4;
		public static final int music_2_3 = 0x7f0201b5;
		public static final int music_2_4 = 0x7f0201b6;
		public static final int music_2_5 = 0x7f0201b7;
		public static final int music_2_6 = 0x7f0201b8;
		public static final int music_2_7 = 0x7f0201b9;
		public static final int music_2_8 = 0x7f0201ba;
		public static final int music_2_9 = 0x7f0201bb;
		public static final int noel = 0x7f0201bc;
		public static final int noel_0 = 0x7f0201bd;
		public static final int noel_1 = 0x7f0201be;
		public static final int noel_10 = 0x7f0201bf;
		public static final int noel_11 = 0x7f0201c0;
		public static final int noel_12 = 0x7f0201c1;
		public static final int noel_13 = 0x7f0201c2;
		public static final int noel_14 = 0x7f0201c3;
		public static final int noel_15 = 0x7f0201c4;
		public static final int noel_16 = 0x7f0201c5;
		public static final int noel_17 = 0x7f0201c6;
		public static final int noel_18 = 0x7f0201c7;
		public static final int noel_19 = 0x7f0201c8;
		public static final int noel_2 = 0x7f0201c9;
		public static final int noel_20 = 0x7f0201ca;
		public static final int noel_21 = 0x7f0201cb;
		public static final int noel_22 = 0x7f0201cc;
		public static final int noel_23 = 0x7f0201cd;
		public static final int noel_24 = 0x7f0201ce;
		public static final int noel_25 = 0x7f0201cf;
		public static final int noel_26 = 0x7f0201d0;
		public static final int noel_27 = 0x7f0201d1;
		public static final int noel_28 = 0x7f0201d2;
		public static final int noel_29 = 0x7f0201d3;
		public static final int noel_3 = 0x7f0201d4;
		public static final int noel_4 = 0x7f0201d5;
		public static final int noel_5 = 0x7f0201d6;
		public static final int noel_6 = 0x7f0201d7;
		public static final int noel_7 = 0x7f0201d8;
		public static final int noel_8 = 0x7f0201d9;
		public static final int noel_9 = 0x7f0201da;
		public static final int panasonic01 = 0x7f0201db;
		public static final int panasonic01_release = 0x7f0201dc;
		public static final int panasonic02 = 0x7f0201dd;
		public static final int panasonic03 = 0x7f0201de;
		public static final int phrase_ac_1_0 = 0x7f0201df;
		public static final int phrase_ac_1_0000 = 0x7f0201e0;
		public static final int phrase_ac_1_1 = 0x7f0201e1;
		public static final int phrase_ac_1_10 = 0x7f0201e2;
		public static final int phrase_ac_1_11 = 0x7f0201e3;
		public static final int phrase_ac_1_12 = 0x7f0201e4;
		public static final int phrase_ac_1_13 = 0x7f0201e5;
		public static final int phrase_ac_1_14 = 0x7f0201e6;
		public static final int phrase_ac_1_15 = 0x7f0201e7;
		public static final int phrase_ac_1_16 = 0x7f0201e8;
		public static final int phrase_ac_1_17 = 0x7f0201e9;
		public static final int phrase_ac_1_18 = 0x7f0201ea;
		public static final int phrase_ac_1_19 = 0x7f0201eb;
		public static final int phrase_ac_1_2 = 0x7f0201ec;
		public static final int phrase_ac_1_20 = 0x7f0201ed;
		public static final int phrase_ac_1_21 = 0x7f0201ee;
		public static final int phrase_ac_1_22 = 0x7f0201ef;
		public static final int phrase_ac_1_23 = 0x7f0201f0;
		public static final int phrase_ac_1_24 = 0x7f0201f1;
		public static final int phrase_ac_1_25 = 0x7f0201f2;
		public static final int phrase_ac_1_26 = 0x7f0201f3;
		public static final int phrase_ac_1_27 = 0x7f0201f4;
		public static final int phrase_ac_1_28 = 0x7f0201f5;
		public static final int phrase_ac_1_29 = 0x7f0201f6;
		public static final int phrase_ac_1_3 = 0x7f0201f7;
		public static final int phrase_ac_1_30 = 0x7f0201f8;
		public static final int phrase_ac_1_31 = 0x7f0201f9;
		public static final int phrase_ac_1_32 = 0x7f0201fa;
		public static final int phrase_ac_1_33 = 0x7f0201fb;
		public static final int phrase_ac_1_34 = 0x7f0201fc;
		public static final int phrase_ac_1_35 = 0x7f0201fd;
		public static final int phrase_ac_1_36 = 0x7f0201fe;
		public static final int phrase_ac_1_37 = 0x7f0201ff;
		public static final int phrase_ac_1_38 = 0x7f020200;
		public static final int phrase_ac_1_39 = 0x7f020201;
		public static final int phrase_ac_1_4 = 0x7f020202;
		public static final int phrase_ac_1_40 = 0x7f020203;
		public static final int phrase_ac_1_41 = 0x7f020204;
		public static final int phrase_ac_1_42 = 0x7f020205;
		public static final int phrase_ac_1_43 = 0x7f020206;
		public static final int phrase_ac_1_44 = 0x7f020207;
		public static final int phrase_ac_1_5 = 0x7f020208;
		public static final int phrase_ac_1_6 = 0x7f020209;
		public static final int phrase_ac_1_7 = 0x7f02020a;
		public static final int phrase_ac_1_8 = 0x7f02020b;
		public static final int phrase_ac_1_9 = 0x7f02020c;
		public static final int phrase_ac_2_0 = 0x7f02020d;
		public static final int phrase_ac_2_1 = 0x7f02020e;
		public static final int phrase_ac_2_10 = 0x7f02020f;
		public static final int phrase_ac_2_11 = 0x7f020210;
		public static final int phrase_ac_2_12 = 0x7f020211;
		public static final int phrase_ac_2_13 = 0x7f020212;
		public static final int phrase_ac_2_14 = 0x7f020213;
		public static final int phrase_ac_2_15 = 0x7f020214;
		public static final int phrase_ac_2_16 = 0x7f020215;
		public static final int phrase_ac_2_17 = 0x7f020216;
		public static final int phrase_ac_2_18 = 0x7f020217;
		public static final int phrase_ac_2_19 = 0x7f020218;
		public static final int phrase_ac_2_2 = 0x7f020219;
		public static final int phrase_ac_2_20 = 0x7f02021a;
		public static final int phrase_ac_2_21 = 0x7f02021b;
		public static final int phrase_ac_2_22 = 0x7f02021c;
		public static final int phrase_ac_2_23 = 0x7f02021d;
		public static final int phrase_ac_2_24 = 0x7f02021e;
		public static final int phrase_ac_2_25 = 0x7f02021f;
		public static final int phrase_ac_2_26 = 0x7f020220;
		public static final int phrase_ac_2_27 = 0x7f020221;
		public static final int phrase_ac_2_28 = 0x7f020222;
		public static final int phrase_ac_2_29 = 0x7f020223;
		public static final int phrase_ac_2_3 = 0x7f020224;
		public static final int phrase_ac_2_30 = 0x7f020225;
		public static final int phrase_ac_2_31 = 0x7f020226;
		public static final int phrase_ac_2_32 = 0x7f020227;
		public static final int phrase_ac_2_33 = 0x7f020228;
		public static final int phrase_ac_2_34 = 0x7f020229;
		public static final int phrase_ac_2_35 = 0x7f02022a;
		public static final int phrase_ac_2_36 = 0x7f02022b;
		public static final int phrase_ac_2_37 = 0x7f02022c;
		public static final int phrase_ac_2_38 = 0x7f02022d;
		public static final int phrase_ac_2_39 = 0x7f02022e;
		public static final int phrase_ac_2_4 = 0x7f02022f;
		public static final int phrase_ac_2_40 = 0x7f020230;
		public static final int phrase_ac_2_41 = 0x7f020231;
		public static final int phrase_ac_2_42 = 0x7f020232;
		public static final int phrase_ac_2_43 = 0x7f020233;
		public static final int phrase_ac_2_44 = 0x7f020234;
		public static final int phrase_ac_2_5 = 0x7f020235;
		public static final int phrase_ac_2_6 = 0x7f020236;
		public static final int phrase_ac_2_7 = 0x7f020237;
		public static final int phrase_ac_2_8 = 0x7f020238;
		public static final int phrase_ac_2_9 = 0x7f020239;
		public static final int phrase_ac_3_0 = 0x7f02023a;
		public static final int phrase_ac_3_1 = 0x7f02023b;
		public static final int phrase_ac_3_10 = 0x7f02023c;
		public static final int phrase_ac_3_11 = 0x7f02023d;
		public static final int phrase_ac_3_12 = 0x7f02023e;
		public static final int phrase_ac_3_13 = 0x7f02023f;
		public static final int phrase_ac_3_14 = 0x7f020240;
		public static final int phrase_ac_3_15 = 0x7f020241;
		public static final int phrase_ac_3_16 = 0x7f020242;
		public static final int phrase_ac_3_17 = 0x7f020243;
		public static final int phrase_ac_3_18 = 0x7f020244;
		public static final int phrase_ac_3_19 = 0x7f020245;
		public static final int phrase_ac_3_2 = 0x7f020246;
		public static final int phrase_ac_3_20 = 0x7f020247;
		public static final int phrase_ac_3_21 = 0x7f020248;
		public static final int phrase_ac_3_22 = 0x7f020249;
		public static final int phrase_ac_3_23 = 0x7f02024a;
		public static final int phrase_ac_3_24 = 0x7f02024b;
		public static final int phrase_ac_3_25 = 0x7f02024c;
		public static final int phrase_ac_3_26 = 0x7f02024d;
		public static final int phrase_ac_3_27 = 0x7f02024e;
		public static final int phrase_ac_3_28 = 0x7f02024f;
		public static final int phrase_ac_3_29 = 0x7f020250;
		public static final int phrase_ac_3_3 = 0x7f020251;
		public static final int phrase_ac_3_30 = 0x7f020252;
		public static final int phrase_ac_3_31 = 0x7f020253;
		public static final int phrase_ac_3_32 = 0x7f020254;
		public static final int phrase_ac_3_33 = 0x7f020255;
		public static final int phrase_ac_3_34 = 0x7f020256;
		public static final int phrase_ac_3_35 = 0x7f020257;
		public static final int phrase_ac_3_36 = 0x7f020258;
		public static final int phrase_ac_3_37 = 0x7f020259;
		public static final int phrase_ac_3_38 = 0x7f02025a;
		public static final int phrase_ac_3_39 = 0x7f02025b;
		public static final int phrase_ac_3_4 = 0x7f02025c;
		public static final int phrase_ac_3_40 = 0x7f02025d;
		public static final int phrase_ac_3_41 = 0x7f02025e;
		public static final int phrase_ac_3_42 = 0x7f02025f;
		public static final int phrase_ac_3_43 = 0x7f020260;
		public static final int phrase_ac_3_44 = 0x7f020261;
		public static final int phrase_ac_3_5 = 0x7f020262;
		public static final int phrase_ac_3_6 = 0x7f020263;
		public static final int phrase_ac_3_7 = 0x7f020264;
		public static final int phrase_ac_3_8 = 0x7f020265;
		public static final int phrase_ac_3_9 = 0x7f020266;
		public static final int resolution_background = 0x7f020267;
		public static final int s01_splash = 0x7f020268;
		public static final int s02_btn_cancel = 0x7f020269;
		public static final int s02_btn_cancel_highlighted = 0x7f02026a;
		public static final int s02_btn_close = 0x7f02026b;
		public static final int s02_btn_close_highlighted = 0x7f02026c;
		public static final int s02_btn_info = 0x7f02026d;
		public static final int s02_btn_info_highlighted = 0x7f02026e;
		public static final int s02_btn_load_arrow = 0x7f02026f;
		public static final int s02_btn_load_highlighted_icn = 0x7f020270;
		public static final int s02_btn_load_highlighted_txt = 0x7f020271;
		public static final int s02_btn_load_icn = 0x7f020272;
		public static final int s02_btn_load_txt = 0x7f020273;
		public static final int s02_btn_make_video_arrow = 0x7f020274;
		public static final int s02_btn_make_video_highlighted = 0x7f020275;
		public static final int s02_btn_make_video_highlighted_arrow = 0x7f020276;
		public static final int s02_btn_make_video_highlighted_icn = 0x7f020277;
		public static final int s02_btn_make_video_highlighted_txt = 0x7f020278;
		public static final int s02_btn_make_video_icn = 0x7f020279;
		public static final int s02_btn_make_video_txt = 0x7f02027a;
		public static final int s02_btn_shoot_arrow = 0x7f02027b;
		public static final int s02_btn_shoot_border = 0x7f02027c;
		public static final int s02_btn_shoot_border_null = 0x7f02027d;
		public static final int s02_btn_shoot_highlighted_arrow = 0x7f02027e;
		public static final int s02_btn_shoot_highlighted_icn = 0x7f02027f;
		public static final int s02_btn_shoot_highlighted_txt = 0x7f020280;
		public static final int s02_btn_shoot_icn = 0x7f020281;
		public static final int s02_btn_shoot_txt = 0x7f020282;
		public static final int s02_highlight_down = 0x7f020283;
		public static final int s02_highlight_up = 0x7f020284;
		public static final int s02_info_base = 0x7f020285;
		public static final int s02_info_base_highlighted_ac = 0x7f020286;
		public static final int s02_info_base_highlighted_close = 0x7f020287;
		public static final int s02_info_base_highlighted_close_wo_ac = 0x7f020288;
		public static final int s02_info_base_highlighted_fr = 0x7f020289;
		public static final int s02_info_base_highlighted_fr_wo_ac = 0x7f02028a;
		public static final int s02_info_base_highlighted_terms = 0x7f02028b;
		public static final int s02_info_base_highlighted_terms_wo_ac = 0x7f02028c;
		public static final int s02_info_base_highlighted_wm = 0x7f02028d;
		public static final int s02_info_base_highlighted_wm_wo_ac = 0x7f02028e;
		public static final int s02_info_base_wo_ac = 0x7f02028f;
		public static final int s02_info_close_story = 0x7f020290;
		public static final int s02_txt_air_conditioner = 0x7f020291;
		public static final int s02_txt_choose_a_story = 0x7f020292;
		public static final int s02_txt_information = 0x7f020293;
		public static final int s02_txt_refrigerator = 0x7f020294;
		public static final int s02_txt_terms = 0x7f020295;
		public static final int s02_txt_waching_machine = 0x7f020296;
		public static final int s02_txt_youtube = 0x7f020297;
		public static final int s03_btn_back = 0x7f020298;
		public static final int s03_btn_back_highlighted = 0x7f020299;
		public static final int s03_btn_delete = 0x7f02029a;
		public static final int s03_btn_delete_highlighted = 0x7f02029b;
		public static final int s03_btn_flash_off = 0x7f02029c;
		public static final int s03_btn_flash_off_highlighted = 0x7f02029d;
		public static final int s03_btn_flash_on = 0x7f02029e;
		public static final int s03_btn_flash_on_highlighted = 0x7f02029f;
		public static final int s03_btn_flip = 0x7f0202a0;
		public static final int s03_btn_flip_highlighted = 0x7f0202a1;
		public static final int s03_btn_grid_off = 0x7f0202a2;
		public static final int s03_btn_grid_off_highlighted = 0x7f0202a3;
		public static final int s03_btn_grid_on = 0x7f0202a4;
		public static final int s03_btn_next_disabled = 0x7f0202a5;
		public static final int s03_btn_pause = 0x7f0202a6;
		public static final int s03_btn_pause_highlighted = 0x7f0202a7;
		public static final int s03_btn_play = 0x7f0202a8;
		public static final int s03_btn_play_highlighted = 0x7f0202a9;
		public static final int s03_btn_rec_base = 0x7f0202aa;
		public static final int s03_btn_rec_highlighted_base = 0x7f0202ab;
		public static final int s03_btn_rec_txt = 0x7f0202ac;
		public static final int s03_rec = 0x7f0202ad;
		public static final int s04_txt_effect = 0x7f0202ae;
		public static final int s05_icn_check = 0x7f0202af;
		public static final int s05_txt_none = 0x7f0202b0;
		public static final int s05_txt_phrase = 0x7f0202b1;
		public static final int s05_txt_phrase_ac_1 = 0x7f0202b2;
		public static final int s05_txt_phrase_ac_2 = 0x7f0202b3;
		public static final int s05_txt_phrase_ac_3 = 0x7f0202b4;
		public static final int s06_border = 0x7f0202b5;
		public static final int s06_btn_save = 0x7f0202b6;
		public static final int s06_btn_save_highlighted = 0x7f0202b7;
		public static final int s06_icn_check = 0x7f0202b8;
		public static final int s06_icn_check_disabled = 0x7f0202b9;
		public static final int s06_icn_check_disabled_highlighted = 0x7f0202ba;
		public static final int s06_icn_check_highlighted = 0x7f0202bb;
		public static final int s06_txt_audio = 0x7f0202bc;
		public static final int s06_txt_bgm = 0x7f0202bd;
		public static final int s06_txt_bgm_highlighted = 0x7f0202be;
		public static final int s06_txt_original_audio = 0x7f0202bf;
		public static final int s06_txt_original_audio_highlighted = 0x7f0202c0;
		public static final int s06_txt_saving = 0x7f0202c1;
		public static final int s06_txt_saving_dots = 0x7f0202c2;
		public static final int s07_btn_done = 0x7f0202c3;
		public static final int s07_btn_done_highlighted = 0x7f0202c4;
		public static final int s07_btn_post = 0x7f0202c5;
		public static final int s07_btn_post_highlighted = 0x7f0202c6;
		public static final int s07_icn_check = 0x7f0202c7;
		public static final int s07_icn_check_disabled = 0x7f0202c8;
		public static final int s07_icn_check_disabled_highlighted = 0x7f0202c9;
		public static final int s07_icn_check_highlighted = 0x7f0202ca;
		public static final int s07_sheet_border = 0x7f0202cb;
		public static final int s07_txt_footnote = 0x7f0202cc;
		public static final int s08_txt_select_video = 0x7f0202cd;
		public static final int s09_frame_left = 0x7f0202ce;
		public static final int s09_frame_right = 0x7f0202cf;
		public static final int s09_slider = 0x7f0202d0;
		public static final int s09_txt_compressing = 0x7f0202d1;
		public static final int s09_txt_compressing_dots = 0x7f0202d2;
		public static final int s09_txt_edit_video = 0x7f0202d3;
		public static final int seek_bar_alpha = 0x7f0202d4;
		public static final int seek_bar_center = 0x7f0202d5;
		public static final int splash = 0x7f0202d6;
		public static final int star = 0x7f0202d7;
		public static final int star_0 = 0x7f0202d8;
		public static final int star_1 = 0x7f0202d9;
		public static final int star_10 = 0x7f0202da;
		public static final int star_11 = 0x7f0202db;
		public static final int star_12 = 0x7f0202dc;
		public static final int star_13 = 0x7f0202dd;
		public static final int star_14 = 0x7f0202de;
		public static final int star_15 = 0x7f0202df;
		public static final int star_16 = 0x7f0202e0;
		public static final int star_17 = 0x7f0202e1;
		public static final int star_18 = 0x7f0202e2;
		public static final int star_19 = 0x7f0202e3;
		public static final int star_2 = 0x7f0202e4;
		public static final int star_20 = 0x7f0202e5;
		public static final int star_21 = 0x7f0202e6;
		public static final int star_22 = 0x7f0202e7;
		public static final int star_23 = 0x7f0202e8;
		public static final int star_24 = 0x7f0202e9;
		public static final int star_25 = 0x7f0202ea;
		public static final int star_26 = 0x7f0202eb;
		public static final int star_27 = 0x7f0202ec;
		public static final int star_28 = 0x7f0202ed;
		public static final int star_29 = 0x7f0202ee;
		public static final int star_3 = 0x7f0202ef;
		public static final int star_30 = 0x7f0202f0;
		public static final int star_4 = 0x7f0202f1;
		public static final int star_5 = 0x7f0202f2;
		public static final int star_6 = 0x7f0202f3;
		public static final int star_7 = 0x7f0202f4;
		public static final int star_8 = 0x7f0202f5;
		public static final int star_9 = 0x7f0202f6;
		public static final int switch_camera = 0x7f0202f7;
		public static final int switch_camera_press = 0x7f0202f8;
		public static final int topbar_bg = 0x7f0202f9;
		public static final int topbar_capture = 0x7f0202fa;
		public static final int track_bar = 0x7f0202fb;
		public static final int uploading_01 = 0x7f0202fc;
		public static final int uploading_02 = 0x7f0202fd;
		public static final int valentine = 0x7f0202fe;
		public static final int valentine_0 = 0x7f0202ff;
		public static final int valentine_1 = 0x7f020300;
		public static final int valentine_10 = 0x7f020301;
		public static final int valentine_11 = 0x7f020302;
		public static final int valentine_12 = 0x7f020303;
		public static final int valentine_13 = 0x7f020304;
		public static final int valentine_14 = 0x7f020305;
		public static final int valentine_15 = 0x7f020306;
		public static final int valentine_16 = 0x7f020307;
		public static final int valentine_17 = 0x7f020308;
		public static final int valentine_18 = 0x7f020309;
		public static final int valentine_19 = 0x7f02030a;
		public static final int valentine_2 = 0x7f02030b;
		public static final int valentine_20 = 0x7f02030c;
		public static final int valentine_21 = 0x7f02030d;
		public static final int valentine_22 = 0x7f02030e;
		public static final int valentine_23 = 0x7f02030f;
		public static final int valentine_24 = 0x7f020310;
		public static final int valentine_25 = 0x7f020311;
		public static final int valentine_26 = 0x7f020312;
		public static final int valentine_27 = 0x7f020313;
		public static final int valentine_28 = 0x7f020314;
		public static final int valentine_29 = 0x7f020315;
		public static final int valentine_3 = 0x7f020316;
		public static final int valentine_4 = 0x7f020317;
		public static final int valentine_5 = 0x7f020318;
		public static final int valentine_6 = 0x7f020319;
		public static final int valentine_7 = 0x7f02031a;
		public static final int valentine_8 = 0x7f02031b;
		public static final int valentine_9 = 0x7f02031c;
	}

	public static final class id {
		public static final int about = 0x7f0d005a;
		public static final int activity_processing_screen = 0x7f0d0012;
		public static final int bottomToTop = 0x7f0d0005;
		public static final int bottom_blured_layout = 0x7f0d0011;
		public static final int btn_Capture = 0x7f0d0019;
		public static final int btn_ChangeCamera = 0x7f0d0018;
		public static final int btn_Layout = 0x7f0d0017;
		public static final int btn_Res = 0x7f0d0015;
		public static final int btn_back = 0x7f0d0043;
		public static final int btn_back_playback = 0x7f0d0037;
		public static final int btn_control_play = 0x7f0d0038;
		public static final int btn_delete = 0x7f0d002a;
		public static final int btn_icn_spiner = 0x7f0d002f;
		public static final int btn_next = 0x7f0d003a;
		public static final int btn_next_arrow_playback = 0x7f0d003b;
		public static final int btn_play = 0x7f0d0022;
		public static final int btn_playback_play = 0x7f0d0041;
		public static final int btn_upload = 0x7f0d0029;
		public static final int camera_preview = 0x7f0d0014;
		public static final int edt_Des = 0x7f0d0027;
		public static final int edt_Tags = 0x7f0d0028;
		public static final int edt_Tittle = 0x7f0d0026;
		public static final int encode_btn = 0x7f0d0056;
		public static final int f_cm = 0x7f0d0040;
		public static final int f_content = 0x7f0d003f;
		public static final int f_parent = 0x7f0d003e;
		public static final int filter_selector_holder = 0x7f0d0032;
		public static final int frame_videoview = 0x7f0d0035;
		public static final int gridView_album = 0x7f0d0009;
		public static final int help = 0x7f0d0059;
		public static final int hybrid = 0x7f0d0000;
		public static final int imageView1 = 0x7f0d001b;
		public static final int img_btn_Audio = 0x7f0d0010;
		public static final int img_btn_BGM = 0x7f0d000e;
		public static final int img_view = 0x7f0d003c;
		public static final int imv_select_frame = 0x7f0d0045;
		public static final int input_file = 0x7f0d004a;
		public static final int input_label = 0x7f0d0048;
		public static final int input_layout = 0x7f0d0049;
		public static final int ivAnimFill = 0x7f0d002e;
		public static final int ivAnimFilter = 0x7f0d002c;
		public static final int ivAnimPhrase = 0x7f0d002d;
		public static final int l_control = 0x7f0d003d;
		public static final int lame_quality_text = 0x7f0d0051;
		public static final int layoutAudio = 0x7f0d000f;
		public static final int layoutBGM = 0x7f0d000d;
		public static final int layout_bgm = 0x7f0d000b;
		public static final int layout_grid = 0x7f0d0031;
		public static final int layout_listview_phrase = 0x7f0d0033;
		public static final int layout_next_playback = 0x7f0d0039;
		public static final int layout_seek = 0x7f0d001e;
		public static final int layout_topbar = 0x7f0d001d;
		public static final int layout_topbar_videorecord = 0x7f0d0036;
		public static final int layout_topbar_view = 0x7f0d000a;
		public static final int layoutparent = 0x7f0d0030;
		public static final int leftToRight = 0x7f0d0006;
		public static final int listView1 = 0x7f0d0034;
		public static final int main_layout = 0x7f0d0047;
		public static final int mode_btn = 0x7f0d0050;
		public static final int none = 0x7f0d0001;
		public static final int normal = 0x7f0d0002;
		public static final int options = 0x7f0d0058;
		public static final int output_file = 0x7f0d004e;
		public static final int output_label = 0x7f0d004c;
		public static final int output_layout = 0x7f0d004d;
		public static final int progressExporting = 0x7f0d0013;
		public static final int progressLayout = 0x7f0d0023;
		public static final int progressnext = 0x7f0d0024;
		public static final int quality_radios = 0x7f0d0052;
		public static final int quit = 0x7f0d005b;
		public static final int radio_extreme = 0x7f0d0055;
		public static final int radio_medium = 0x7f0d0053;
		public static final int radio_standard = 0x7f0d0054;
		public static final int rightToLeft = 0x7f0d0007;
		public static final int root = 0x7f0d001c;
		public static final int satellite = 0x7f0d0003;
		public static final int sb_selector = 0x7f0d001f;
		public static final int seekBar1 = 0x7f0d0020;
		public static final int select_input_file_btn = 0x7f0d004b;
		public static final int select_output_file_btn = 0x7f0d004f;
		public static final int terrain = 0x7f0d0004;
		public static final int textView1 = 0x7f0d0057;
		public static final int title_bar = 0x7f0d0044;
		public static final int topToBottom = 0x7f0d0008;
		public static final int top_bar_holder_global = 0x7f0d0042;
		public static final int trim_blured_layout = 0x7f0d0025;
		public static final int tvName = 0x7f0d0046;
		public static final int txt_Album = 0x7f0d001a;
		public static final int txt_times = 0x7f0d0016;
		public static final int vdv_preview = 0x7f0d0021;
		public static final int video_area = 0x7f0d000c;
		public static final int video_holder = 0x7f0d002b;
	}
	
	public static final class integer {
		public static final int google_play_services_version = 0x7f090000;
		public static final int anim_flower_time = 0x7f090001;
		public static final int phrase_delay = 0x7f090002;
	}

	public static final class layout {
		public static final int activity_album = 0x7f030000;
		public static final int activity_audio = 0x7f030001;
		public static final int activity_processing_screen = 0x7f030002;
		public static final int activity_recording = 0x7f030003;
		public static final int activity_splash = 0x7f030004;
		public static final int activity_trimming_screen = 0x7f030005;
		public static final int activity_youtube = 0x7f030006;
		public static final int layout_button_delete_track = 0x7f030007;
		public static final int layout_effect_video = 0x7f030008;
		public static final int layout_filter_video = 0x7f030009;
		public static final int layout_phrase_video = 0x7f03000a;
		public static final int layout_play_back = 0x7f03000b;
		public static final int layout_topbar_view = 0x7f03000c;
		public static final int listrow_filter_preview = 0x7f03000d;
		public static final int main = 0x7f03000e;
		public static final int phrasecustomlistview = 0x7f03000f;
	}

	public static final class menu {
		public static final int menu = 0x7f0c0000;
	}

	public static final class raw {
		public static final int bgm = 0x7f060000;
		public static final int ffmpeg = 0x7f060001;
		public static final int mute = 0x7f060002;
		public static final int mutecm = 0x7f060003;
	}
	
	public static final class string {
		public static final int about_text = 0x7f080045;

		public static final int about_title = 0x7f080044;

		public static final int accounts = 0x7f080072;

		public static final int action_settings = 0x7f08005f;

		public static final int alert_time_abort = 0x7f08005d;

		public static final int alert_time_message = 0x7f08005b;

		public static final int alert_time_ok = 0x7f08005c;

		public static final int alert_time_title = 0x7f08005a;

		public static final int app_name = 0x7f08001b;

		public static final int auth_client_needs_enabling_title = 0x7f080015;

		public static final int auth_client_needs_installation_title = 0x7f080016;

		public static final int auth_client_needs_update_title = 0x7f080017;

		public static final int auth_client_play_services_err_notification_msg = 0x7f080018;

		public static final int auth_client_requested_by_msg = 0x7f080019;

		public static final int auth_client_using_bad_version_title = 0x7f080014;

		public static final int avatar = 0x7f080082;

		public static final int btn_upload = 0x7f080068;

		public static final int cant_access_play = 0x7f08007c;

		public static final int clipborad = 0x7f080067;

		public static final int common_google_play_services_enable_button = 0x7f080006;

		public static final int common_google_play_services_enable_text = 0x7f080005;

		public static final int common_google_play_services_enable_title = 0x7f080004;

		public static final int common_google_play_services_install_button = 0x7f080003;

		public static final int common_google_play_services_install_text_phone = 0x7f080001;

		public static final int common_google_play_services_install_text_tablet = 0x7f080002;

		public static final int common_google_play_services_install_title = 0x7f080000;

		public static final int common_google_play_services_invalid_account_text = 0x7f08000c;

		public static final int common_google_play_services_invalid_account_title = 0x7f08000b;

		public static final int common_google_play_services_network_error_text = 0x7f08000a;

		public static final int common_google_play_services_network_error_title = 0x7f080009;

		public static final int common_google_play_services_unknown_issue = 0x7f08000d;

		public static final int common_google_play_services_unsupported_date_text = 0x7f080010;

		public static final int common_google_play_services_unsupported_text = 0x7f08000f;

		public static final int common_google_play_services_unsupported_title = 0x7f08000e;

		public static final int common_google_play_services_update_button = 0x7f080011;

		public static final int common_google_play_services_update_text = 0x7f080008;

		public static final int common_google_play_services_update_title = 0x7f080007;

		public static final int common_signin_button_text = 0x7f080012;

		public static final int common_signin_button_text_long = 0x7f080013;

		public static final int confirm = 0x7f08004c;

		public static final int connection_to_google_play_failed = 0x7f080053;

		public static final int contentDescription = 0x7f080048;

		public static final int decode_btn_label = 0x7f08001f;

		public static final int decode_unavail_title = 0x7f08002e;

		public static final int decode_unavail_warning = 0x7f08002f;

		public static final int default_comment = 0x7f08005e;

		public static final int desc = 0x7f080049;

		public static final int devId = 0x7f080061;

		public static final int dialog_btn_ok = 0x7f080066;

		public static final int dialog_tittle_result = 0x7f080065;

		public static final int edt_des_video = 0x7f080063;

		public static final int edt_tags_video = 0x7f080064;

		public static final int edt_tittle_video = 0x7f080062;

		public static final int encode_btn_label = 0x7f08001e;

		public static final int error = 0x7f080054;

		public static final int error_format = 0x7f080055;

		public static final int google_play_not_available = 0x7f08006d;

		public static final int hello = 0x7f080060;

		public static final int help_text = 0x7f080047;

		public static final int help_title = 0x7f080046;

		public static final int initiation_completed = 0x7f080074;

		public static final int initiation_started = 0x7f080073;

		public static final int input_file_label = 0x7f08001c;

		public static final int lame_decode_end_msg = 0x7f08002d;

		public static final int lame_decode_error_decode_io_msg = 0x7f08003b;

		public static final int lame_decode_error_decode_io_title = 0x7f08003a;

		public static final int lame_decode_error_init_decoder_msg = 0x7f080039;

		public static final int lame_decode_error_init_decoder_title = 0x7f080038;

		public static final int lame_decode_start_msg = 0x7f08002c;

		public static final int lame_encode_end_msg = 0x7f08002b;

		public static final int lame_encode_error_encode_io_msg = 0x7f080037;

		public static final int lame_encode_error_encode_io_title = 0x7f080036;

		public static final int lame_encode_error_file_create_msg = 0x7f080033;

		public static final int lame_encode_error_file_create_title = 0x7f080032;

		public static final int lame_encode_error_file_type_msg = 0x7f080035;

		public static final int lame_encode_error_file_type_title = 0x7f080034;

		public static final int lame_encode_start_msg = 0x7f08002a;

		public static final int lame_quality_label = 0x7f080026;

		public static final int location_client_powered_by_google = 0x7f08001a;

		public static final int menu_settings = 0x7f08006a;

		public static final int message_1 = 0x7f080052;

		public static final int mode_btn_off_label = 0x7f080025;

		public static final int mode_btn_on_label = 0x7f080024;

		public static final int no = 0x7f08004f;

		public static final int no_encode_files_title = 0x7f080030;

		public static final int no_encode_files_warning = 0x7f080031;

		public static final int no_videos_to_show_here_ = 0x7f080081;

		public static final int not_signed_in = 0x7f080070;

		public static final int ok = 0x7f080050;

		public static final int open_input_file_btn_text = 0x7f080021;

		public static final int open_input_file_title = 0x7f080020;

		public static final int output_file_label = 0x7f08001d;

		public static final int pick_one_of_your_videos_to_submit = 0x7f080080;

		public static final int pick_or_record_a_video_to_upload = 0x7f080083;

		public static final int playing_the_video_in_upload_progress = 0x7f080088;

		public static final int playing_uploaded_video = 0x7f080087;

		public static final int please_input_title_and_message = 0x7f080051;

		public static final int please_try_again = 0x7f08007b;

		public static final int prefs_cat_ads = 0x7f08003d;

		public static final int prefs_enable_ads = 0x7f08003f;

		public static final int prefs_enable_ads_default = 0x7f080043;

		public static final int prefs_enable_ads_key = 0x7f08003e;

		public static final int prefs_enable_ads_summary_off = 0x7f080041;

		public static final int prefs_enable_ads_summary_on = 0x7f080040;

		public static final int prefs_enable_ads_title = 0x7f080042;

		public static final int radio_extreme_label = 0x7f080029;

		public static final int radio_medium_label = 0x7f080027;

		public static final int radio_standard_label = 0x7f080028;

		public static final int reauth_required = 0x7f08007a;

		public static final int refresh = 0x7f080071;

		public static final int require_install_twitter = 0x7f08004d;

		public static final int save_output_file_btn_text = 0x7f080023;

		public static final int save_output_file_title = 0x7f080022;

		public static final int see_the_newly_uploaded_video = 0x7f080084;

		public static final int send = 0x7f08007e;

		public static final int set_preferences = 0x7f08003c;

		public static final int title_activity_display_message = 0x7f08006c;

		public static final int title_activity_main = 0x7f08006b;

		public static final int title_activity_play = 0x7f08007d;

		public static final int title_activity_processing_screen = 0x7f08004b;

		public static final int title_activity_review = 0x7f08007f;

		public static final int title_activity_trimming_screen = 0x7f08004a;

		public static final int toast_empty = 0x7f080069;

		public static final int txt_rec = 0x7f08008a;

		public static final int txt_rec_mask = 0x7f080089;

		public static final int upload_completed = 0x7f080077;

		public static final int upload_failed_back = 0x7f080058;

		public static final int upload_failed_exit = 0x7f080059;

		public static final int upload_failed_message = 0x7f080057;

		public static final int upload_failed_title = 0x7f080056;

		public static final int upload_in_progress = 0x7f080075;

		public static final int upload_not_started = 0x7f080078;

		public static final int video_submitted_to_ytdl = 0x7f080086;

		public static final int watch_your_video = 0x7f080085;

		public static final int yes = 0x7f08004e;

		public static final int youtube_upload = 0x7f08006f;

		public static final int youtube_upload_started = 0x7f08006e;

		public static final int yt_upload_completed = 0x7f080076;

		public static final int yt_upload_failed = 0x7f080079;
	}
	
	public static final class style {
		public static final int FullBleedTheme = 0x7f0b0009;

		public static final int FullHeightDialog = 0x7f0b0008;

		public static final int TextWithShadow = 0x7f0b0006;

		public static final int TransparentProgressDialog = 0x7f0b0007;

		public static final int layout_full = 0x7f0b0004;

		public static final int layout_full_0 = 0x7f0b0001;

		public static final int layout_full_wrap = 0x7f0b0000;

		public static final int layout_wrap = 0x7f0b0005;

		public static final int layout_wrap_0 = 0x7f0b0003;

		public static final int layout_wrap_full = 0x7f0b0002;
	}

	public static final class styleable {
		public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] DropDownView = { 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015,
				0x7f010016, 0x7f010017 };
		public static final int DropDownView_allowSingleTap = 5;

		public static final int DropDownView_animateOnClick = 6;

		public static final int DropDownView_bottomOffset = 3;
		public static final int DropDownView_content = 2;

		public static final int DropDownView_direction = 0;

		public static final int DropDownView_handle = 1;
		public static final int DropDownView_topOffset = 4;
		public static final int[] FrameLayoutWithBluredBackground = { 0x7f010018 };
		public static final int FrameLayoutWithBluredBackground_blurRadius = 0;
		public static final int[] MapAttrs = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
				0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 };
		public static final int MapAttrs_cameraBearing = 1;
		public static final int MapAttrs_cameraTargetLat = 2;
		public static final int MapAttrs_cameraTargetLng = 3;
		public static final int MapAttrs_cameraTilt = 4;
		public static final int MapAttrs_cameraZoom = 5;

		public static final int MapAttrs_mapType = 0;
		public static final int MapAttrs_uiCompass = 6;
		public static final int MapAttrs_uiRotateGestures = 7;
		public static final int MapAttrs_uiScrollGestures = 8;
		public static final int MapAttrs_uiTiltGestures = 9;
		public static final int MapAttrs_uiZoomControls = 10;
		public static final int MapAttrs_uiZoomGestures = 11;
		public static final int MapAttrs_useViewLifecycle = 12;
		public static final int MapAttrs_zOrderOnTop = 13;
		public static final int[] ProgressWheel = { 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
				0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025 };

		public static final int ProgressWheel_barColor = 3;
		public static final int ProgressWheel_barLength = 9;
		public static final int ProgressWheel_barWidth = 8;
		public static final int ProgressWheel_circleColor = 7;
		public static final int ProgressWheel_contourColor = 11;

		public static final int ProgressWheel_contourSize = 12;

		public static final int ProgressWheel_delayMillis = 10;

		public static final int ProgressWheel_rimColor = 4;

		public static final int ProgressWheel_rimWidth = 5;

		public static final int ProgressWheel_spinSpeed = 6;

		public static final int ProgressWheel_text = 0;

		public static final int ProgressWheel_textColor = 1;

		public static final int ProgressWheel_textSize = 2;
	}

	public static final class xml {
		public static final int preferences = 0x7f050000;
	}

}
