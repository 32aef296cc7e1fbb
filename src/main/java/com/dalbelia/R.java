package com.dalbelia;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int backbutton=0x7f020001;
        public static final int background=0x7f020002;
        public static final int backhover=0x7f020003;
        public static final int calculate=0x7f020004;
        public static final int calculatebutton=0x7f020005;
        public static final int calculatehover=0x7f020006;
        public static final int close=0x7f020007;
        public static final int closebutton=0x7f020008;
        public static final int closehover=0x7f020009;
        public static final int exit=0x7f02000a;
        public static final int facebook=0x7f02000b;
        public static final int flickr=0x7f02000c;
        public static final int footer=0x7f02000d;
        public static final int footerbackground=0x7f02000e;
        public static final int footerfull=0x7f02000f;
        public static final int header=0x7f020010;
        public static final int headerbackground=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int left=0x7f020013;
        public static final int listarrow=0x7f020014;
        public static final int listitem=0x7f020015;
        public static final int logo=0x7f020016;
        public static final int logo2=0x7f020017;
        public static final int man=0x7f020018;
        public static final int manselect=0x7f020019;
        public static final int map=0x7f02001a;
        public static final int menuitem1=0x7f02001b;
        public static final int menuitem10=0x7f02001c;
        public static final int menuitem2=0x7f02001d;
        public static final int menuitem3=0x7f02001e;
        public static final int menuitem4=0x7f02001f;
        public static final int menuitem5=0x7f020020;
        public static final int menuitem6=0x7f020021;
        public static final int menuitem7=0x7f020022;
        public static final int menuitem8=0x7f020023;
        public static final int menuitem9=0x7f020024;
        public static final int next=0x7f020025;
        public static final int play=0x7f020026;
        public static final int prev=0x7f020027;
        public static final int right=0x7f020028;
        public static final int slide=0x7f020029;
        public static final int twitter=0x7f02002a;
        public static final int weightbardefault=0x7f02002b;
        public static final int weightbarfirst=0x7f02002c;
        public static final int weightbarforth=0x7f02002d;
        public static final int weightbarsecond=0x7f02002e;
        public static final int weightbarthird=0x7f02002f;
        public static final int wheel_bg=0x7f020030;
        public static final int wheel_val=0x7f020031;
        public static final int woman=0x7f020032;
        public static final int womanselect=0x7f020033;
    }
    public static final class id {
        public static final int btn_back=0x7f060000;
        public static final int btn_calculate=0x7f060018;
        public static final int btn_closegalery=0x7f06000a;
        public static final int btn_closepic=0x7f06000f;
        public static final int btn_facebook=0x7f060022;
        public static final int btn_flickr=0x7f060023;
        public static final int btn_left=0x7f060028;
        public static final int btn_man=0x7f060016;
        public static final int btn_map=0x7f060008;
        public static final int btn_nextpic=0x7f060015;
        public static final int btn_ok=0x7f060039;
        public static final int btn_playpic=0x7f060011;
        public static final int btn_prevpic=0x7f060013;
        public static final int btn_right=0x7f060029;
        public static final int btn_twitter=0x7f060024;
        public static final int btn_woman=0x7f060017;
        public static final int gv_galery=0x7f060009;
        public static final int height=0x7f060038;
        public static final int imageView1=0x7f060001;
        public static final int img_detail=0x7f06003a;
        public static final int iw_detail=0x7f06000b;
        public static final int iw_griditem=0x7f06003b;
        public static final int iw_pdf=0x7f060020;
        public static final int iw_weightbar=0x7f06001f;
        public static final int ll_about_us=0x7f060004;
        public static final int ll_child=0x7f06002e;
        public static final int ll_contact=0x7f060006;
        public static final int ll_fitness=0x7f06002b;
        public static final int ll_galery=0x7f060032;
        public static final int ll_galerybottom=0x7f06000d;
        public static final int ll_galerytop=0x7f06000c;
        public static final int ll_home=0x7f060005;
        public static final int ll_ideal=0x7f060033;
        public static final int ll_membership=0x7f060030;
        public static final int ll_pool=0x7f06002a;
        public static final int ll_salt=0x7f06002d;
        public static final int ll_sauna=0x7f06002c;
        public static final int ll_schedule=0x7f06002f;
        public static final int ll_sss=0x7f060031;
        public static final int lw_items=0x7f060035;
        public static final int progressBar=0x7f06003c;
        public static final int rl_closepic=0x7f06000e;
        public static final int rl_ideal=0x7f060019;
        public static final int rl_nextpic=0x7f060014;
        public static final int rl_playpic=0x7f060010;
        public static final int rl_prevpic=0x7f060012;
        public static final int scrollView1=0x7f060002;
        public static final int textView1=0x7f06001a;
        public static final int tw_aboutus=0x7f060003;
        public static final int tw_contact=0x7f060007;
        public static final int tw_detail=0x7f060021;
        public static final int tw_ideal=0x7f06001e;
        public static final int tw_index=0x7f06001d;
        public static final int tw_length=0x7f06001b;
        public static final int tw_list=0x7f06003d;
        public static final int tw_man=0x7f060025;
        public static final int tw_weight=0x7f06001c;
        public static final int tw_woman=0x7f060026;
        public static final int vf_detail=0x7f060027;
        public static final int weight=0x7f060037;
        public static final int wheelContainer=0x7f060036;
        public static final int wv_map=0x7f060034;
    }
    public static final class layout {
        public static final int activity_about_us=0x7f030000;
        public static final int activity_contact=0x7f030001;
        public static final int activity_galery=0x7f030002;
        public static final int activity_galery_detail=0x7f030003;
        public static final int activity_ideal_weight=0x7f030004;
        public static final int activity_jpg=0x7f030005;
        public static final int activity_main=0x7f030006;
        public static final int activity_map=0x7f030007;
        public static final int activity_dalbelia_list=0x7f030008;
        public static final int activity_splash=0x7f030009;
        public static final int dialog_ideal_weight=0x7f03000a;
        public static final int flipperitem_slide=0x7f03000b;
        public static final int griditem_image=0x7f03000c;
        public static final int listitem_dalbelia_list=0x7f03000d;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_about_us=0x7f040003;
        public static final int title_activity_contact=0x7f040004;
        public static final int title_activity_galery=0x7f040006;
        public static final int title_activity_galery_detail=0x7f040007;
        public static final int title_activity_ideal_weight=0x7f04000a;
        public static final int title_activity_map=0x7f040005;
        public static final int title_activity_dalbelia_list=0x7f040009;
        public static final int title_activity_pdf=0x7f040008;
        public static final int title_activity_sss=0x7f04000b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
