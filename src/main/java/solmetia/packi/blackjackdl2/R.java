package solmetia.packi.blackjackdl2;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050000;
        public static final int blue=0x7f050001;
        public static final int red=0x7f050002;
        public static final int yellow1=0x7f050003;
        public static final int yellow2=0x7f050004;
        public static final int orange4=0x7f050005;
        public static final int orange5=0x7f050006;
        public static final int blue2=0x7f050007;
        public static final int blue25=0x7f050008;
        public static final int grey05=0x7f050009;
        public static final int white1=0x7f05000a;
        public static final int white2=0x7f05000b;
        public static final int letterscolor=0x7f05000c;
        public static final int translucent_black=0x7f05000d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
    }
    public static final class drawable {
        public static final int arrow_up=0x7f020000;
        public static final int arrow_yellow_left=0x7f020001;
        public static final int arrow_yellow_right=0x7f020002;
        public static final int bgchoose=0x7f020003;
        public static final int bggetchips=0x7f020004;
        public static final int bgmain=0x7f020005;
        public static final int btn_clear=0x7f020006;
        public static final int btn_continue=0x7f020007;
        public static final int btn_deal=0x7f020008;
        public static final int btn_double=0x7f020009;
        public static final int btn_getchips=0x7f02000a;
        public static final int btn_getchips_press=0x7f02000b;
        public static final int btn_help=0x7f02000c;
        public static final int btn_help_press=0x7f02000d;
        public static final int btn_hit=0x7f02000e;
        public static final int btn_moreapps=0x7f02000f;
        public static final int btn_moreapps_press=0x7f020010;
        public static final int btn_play=0x7f020011;
        public static final int btn_play_press=0x7f020012;
        public static final int btn_rate=0x7f020013;
        public static final int btn_rate_press=0x7f020014;
        public static final int btn_settings=0x7f020015;
        public static final int btn_settings_press=0x7f020016;
        public static final int btn_sound_off=0x7f020017;
        public static final int btn_sound_on=0x7f020018;
        public static final int btn_split=0x7f020019;
        public static final int btn_stand=0x7f02001a;
        public static final int custom20=0x7f02001b;
        public static final int custom_btn_getchips=0x7f02001c;
        public static final int custom_btn_moreapps=0x7f02001d;
        public static final int custom_btn_play=0x7f02001e;
        public static final int custom_btn_rate=0x7f02001f;
        public static final int gamechips1=0x7f020020;
        public static final int gamechips100=0x7f020021;
        public static final int gamechips1000=0x7f020022;
        public static final int gamechips10000=0x7f020023;
        public static final int gamechips10000press=0x7f020024;
        public static final int gamechips1000press=0x7f020025;
        public static final int gamechips100press=0x7f020026;
        public static final int gamechips1press=0x7f020027;
        public static final int gamechips25=0x7f020028;
        public static final int gamechips25press=0x7f020029;
        public static final int gamechips50=0x7f02002a;
        public static final int gamechips500=0x7f02002b;
        public static final int gamechips500press=0x7f02002c;
        public static final int gamechips50press=0x7f02002d;
        public static final int getchips1=0x7f02002e;
        public static final int getchips10=0x7f02002f;
        public static final int getchips100=0x7f020030;
        public static final int getchips2=0x7f020031;
        public static final int getchips20=0x7f020032;
        public static final int getchips3=0x7f020033;
        public static final int getchips30=0x7f020034;
        public static final int getchips5=0x7f020035;
        public static final int getchips50=0x7f020036;
        public static final int getchips75=0x7f020037;
        public static final int ic_action_search=0x7f020038;
        public static final int ic_launcher=0x7f020039;
        public static final int label=0x7f02003a;
        public static final int label2=0x7f02003b;
        public static final int label3=0x7f02003c;
        public static final int label_winning_amount=0x7f02003d;
        public static final int labelcash=0x7f02003e;
        public static final int mail_white=0x7f02003f;
        public static final int roomsrow1=0x7f020040;
        public static final int roomsrow2=0x7f020041;
        public static final int roomsrow3=0x7f020042;
        public static final int star_white=0x7f020043;
        public static final int txt_bj=0x7f020044;
        public static final int txt_bust=0x7f020045;
        public static final int txt_lose=0x7f020046;
        public static final int txt_push=0x7f020047;
        public static final int txt_win=0x7f020048;
        public static final int wood=0x7f020049;
        public static final int zbtn20=0x7f02004a;
        public static final int zbtn20press=0x7f02004b;
        public static final int zz10a=0x7f02004c;
        public static final int zz10l=0x7f02004d;
        public static final int zz10t=0x7f02004e;
        public static final int zz10y=0x7f02004f;
        public static final int zz2a=0x7f020050;
        public static final int zz2l=0x7f020051;
        public static final int zz2t=0x7f020052;
        public static final int zz2y=0x7f020053;
        public static final int zz3a=0x7f020054;
        public static final int zz3l=0x7f020055;
        public static final int zz3t=0x7f020056;
        public static final int zz3y=0x7f020057;
        public static final int zz4a=0x7f020058;
        public static final int zz4l=0x7f020059;
        public static final int zz4t=0x7f02005a;
        public static final int zz4y=0x7f02005b;
        public static final int zz5a=0x7f02005c;
        public static final int zz5l=0x7f02005d;
        public static final int zz5t=0x7f02005e;
        public static final int zz5y=0x7f02005f;
        public static final int zz6a=0x7f020060;
        public static final int zz6l=0x7f020061;
        public static final int zz6t=0x7f020062;
        public static final int zz6y=0x7f020063;
        public static final int zz7a=0x7f020064;
        public static final int zz7l=0x7f020065;
        public static final int zz7t=0x7f020066;
        public static final int zz7y=0x7f020067;
        public static final int zz8a=0x7f020068;
        public static final int zz8l=0x7f020069;
        public static final int zz8t=0x7f02006a;
        public static final int zz8y=0x7f02006b;
        public static final int zz9a=0x7f02006c;
        public static final int zz9l=0x7f02006d;
        public static final int zz9t=0x7f02006e;
        public static final int zz9y=0x7f02006f;
        public static final int zzaa=0x7f020070;
        public static final int zzal=0x7f020071;
        public static final int zzat=0x7f020072;
        public static final int zzay=0x7f020073;
        public static final int zzbackblue=0x7f020074;
        public static final int zzja=0x7f020075;
        public static final int zzjl=0x7f020076;
        public static final int zzjt=0x7f020077;
        public static final int zzjy=0x7f020078;
        public static final int zzka=0x7f020079;
        public static final int zzkl=0x7f02007a;
        public static final int zzkt=0x7f02007b;
        public static final int zzky=0x7f02007c;
        public static final int zzqa=0x7f02007d;
        public static final int zzql=0x7f02007e;
        public static final int zzqt=0x7f02007f;
        public static final int zzqy=0x7f020080;
    }
    public static final class id {
        public static final int button01=0x7f0a0002;
        public static final int buttonSend=0x7f0a000a;
        public static final int editTextMessage=0x7f0a0009;
        public static final int editTextSubject=0x7f0a0007;
        public static final int editTextTo=0x7f0a0005;
        public static final int layout_root=0x7f0a0000;
        public static final int linearLayout1=0x7f0a0003;
        public static final int menu_settings=0x7f0a000b;
        public static final int name_box=0x7f0a0001;
        public static final int textViewMessage=0x7f0a0008;
        public static final int textViewPhoneNo=0x7f0a0004;
        public static final int textViewSubject=0x7f0a0006;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int custom_dialog=0x7f030001;
        public static final int email=0x7f030002;
    }
    public static final class menu {
        public static final int activity_main=0x7f090000;
    }
    public static final class raw {
        public static final int btn1=0x7f040000;
        public static final int clear=0x7f040001;
        public static final int deal=0x7f040002;
        public static final int loose=0x7f040003;
        public static final int win=0x7f040004;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
        public static final int menu_settings=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
