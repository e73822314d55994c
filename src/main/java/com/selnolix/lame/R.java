package com.selnolix.lame;


public final class R {
    public static final class drawable {
        public static final int android_about=0x7f020000;
        public static final int android_close=0x7f020001;
        public static final int android_help=0x7f020002;
        public static final int android_settings=0x7f020003;
        public static final int ic_launcher_folder=0x7f02014e;
        public static final int lame4android_icon=0x7f02015c;
        public static final int lame_logo=0x7f02015d;
    }
    public static final class id {
        public static final int about=0x7f0d005a;
        public static final int encode_btn=0x7f0d0056;
        public static final int help=0x7f0d0059;
        public static final int input_file=0x7f0d004a;
        public static final int input_label=0x7f0d0048;
        public static final int input_layout=0x7f0d0049;
        public static final int lame_quality_text=0x7f0d0051;
        public static final int main_layout=0x7f0d0047;
        public static final int mode_btn=0x7f0d0050;
        public static final int options=0x7f0d0058;
        public static final int output_file=0x7f0d004e;
        public static final int output_label=0x7f0d004c;
        public static final int output_layout=0x7f0d004d;
        public static final int quality_radios=0x7f0d0052;
        public static final int quit=0x7f0d005b;
        public static final int radio_extreme=0x7f0d0055;
        public static final int radio_medium=0x7f0d0053;
        public static final int radio_standard=0x7f0d0054;
        public static final int select_input_file_btn=0x7f0d004b;
        public static final int select_output_file_btn=0x7f0d004f;
    }
    public static final class layout {
        public static final int main=0x7f03000e;
    }
    public static final class menu {
        public static final int menu=0x7f0c0000;
    }
    public static final class string {
        public static final int about_text=0x7f080045;
        public static final int about_title=0x7f080044;
        public static final int app_name=0x7f08001b;
        public static final int decode_btn_label=0x7f08001f;
        public static final int decode_unavail_title=0x7f08002e;
        public static final int decode_unavail_warning=0x7f08002f;
        public static final int encode_btn_label=0x7f08001e;
        public static final int help_text=0x7f080047;
        public static final int help_title=0x7f080046;
        public static final int input_file_label=0x7f08001c;
        public static final int lame_decode_end_msg=0x7f08002d;
        public static final int lame_decode_error_decode_io_msg=0x7f08003b;
        public static final int lame_decode_error_decode_io_title=0x7f08003a;
        public static final int lame_decode_error_init_decoder_msg=0x7f080039;
        public static final int lame_decode_error_init_decoder_title=0x7f080038;
        public static final int lame_decode_start_msg=0x7f08002c;
        public static final int lame_encode_end_msg=0x7f08002b;
        public static final int lame_encode_error_encode_io_msg=0x7f080037;
        public static final int lame_encode_error_encode_io_title=0x7f080036;
        public static final int lame_encode_error_file_create_msg=0x7f080033;
        public static final int lame_encode_error_file_create_title=0x7f080032;
        public static final int lame_encode_error_file_type_msg=0x7f080035;
        public static final int lame_encode_error_file_type_title=0x7f080034;
        public static final int lame_encode_start_msg=0x7f08002a;
        public static final int lame_quality_label=0x7f080026;
        public static final int mode_btn_off_label=0x7f080025;
        public static final int mode_btn_on_label=0x7f080024;
        public static final int no_encode_files_title=0x7f080030;
        public static final int no_encode_files_warning=0x7f080031;
        public static final int open_input_file_btn_text=0x7f080021;
        public static final int open_input_file_title=0x7f080020;
        public static final int output_file_label=0x7f08001d;
        public static final int prefs_cat_ads=0x7f08003d;
        public static final int prefs_enable_ads=0x7f08003f;
        public static final int prefs_enable_ads_summary_off=0x7f080041;
        public static final int prefs_enable_ads_summary_on=0x7f080040;
        public static final int prefs_enable_ads_title=0x7f080042;
        public static final int radio_extreme_label=0x7f080029;
        public static final int radio_medium_label=0x7f080027;
        public static final int radio_standard_label=0x7f080028;
        public static final int save_output_file_btn_text=0x7f080023;
        public static final int save_output_file_title=0x7f080022;
        public static final int set_preferences=0x7f08003c;
        public static final int prefs_enable_ads_default=0x7f080043;
        public static final int prefs_enable_ads_key=0x7f08003e;
    }
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}
