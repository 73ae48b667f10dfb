package com.example.zph.lolo1103;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int add=0x7f020000;
        public static final int bddt=0x7f020001;
        public static final int gyzph=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int ic_menu_friendslist=0x7f020004;
        public static final int ic_menu_home=0x7f020005;
        public static final int ic_menu_preferences=0x7f020006;
        public static final int ic_menu_star=0x7f020007;
        public static final int logo_1=0x7f020008;
        public static final int return_icon=0x7f020009;
        public static final int toggle_btn=0x7f02000a;
        public static final int toggle_btn_checked=0x7f02000b;
        public static final int toggle_btn_unchecked=0x7f02000c;
        public static final int wir_ic=0x7f02000d;
        public static final int xlistview_arrow=0x7f02000e;
        public static final int zphxx=0x7f02000f;
    }
    public static final class id {
        public static final int ItemText=0x7f090021;
        public static final int ItemTitle=0x7f090020;
        public static final int LinearLayout01=0x7f09001d;
        public static final int MyListItem=0x7f09001f;
        public static final int MyListView=0x7f09001e;
        public static final int action_settings=0x7f09002e;
        public static final int box1=0x7f09000e;
        public static final int box2=0x7f090010;
        public static final int box3=0x7f090012;
        public static final int btn_switch=0x7f090002;
        public static final int content=0x7f090014;
        public static final int icon=0x7f09001a;
        public static final int iv_back=0x7f090004;
        public static final int iv_menu=0x7f090006;
        public static final int left=0x7f090003;
        public static final int list_item_textview=0x7f09001c;
        public static final int logo=0x7f090016;
        public static final int lv_fav=0x7f09000b;
        public static final int middle=0x7f090007;
        public static final int re_layout1=0x7f090022;
        public static final int re_layout2=0x7f090023;
        public static final int re_layout3=0x7f090024;
        public static final int right=0x7f090005;
        public static final int source=0x7f09001b;
        public static final int spinner=0x7f090001;
        public static final int textView=0x7f090000;
        public static final int text_1=0x7f090017;
        public static final int textbox=0x7f090018;
        public static final int title=0x7f090019;
        public static final int toolbar=0x7f09000d;
        public static final int topbar=0x7f09000c;
        public static final int tv_fav=0x7f090011;
        public static final int tv_home=0x7f09000f;
        public static final int tv_me=0x7f090013;
        public static final int tv_title=0x7f090008;
        public static final int viewpager=0x7f090015;
        public static final int webview=0x7f090009;
        public static final int xListView=0x7f09000a;
        public static final int xlistview_footer_content=0x7f090025;
        public static final int xlistview_footer_hint_textview=0x7f090027;
        public static final int xlistview_footer_progressbar=0x7f090026;
        public static final int xlistview_header_arrow=0x7f09002c;
        public static final int xlistview_header_content=0x7f090028;
        public static final int xlistview_header_hint_textview=0x7f09002a;
        public static final int xlistview_header_progressbar=0x7f09002d;
        public static final int xlistview_header_text=0x7f090029;
        public static final int xlistview_header_time=0x7f09002b;
    }
    public static final class layout {
        public static final int ac_setting=0x7f030000;
        public static final int ac_webview=0x7f030001;
        public static final int ac_weixin=0x7f030002;
        public static final int activity_fav=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_myzph=0x7f030005;
        public static final int activity_web_view2_demo=0x7f030006;
        public static final int item_wx=0x7f030007;
        public static final int list_item=0x7f030008;
        public static final int listviewactivity=0x7f030009;
        public static final int listviewactivity2listview=0x7f03000a;
        public static final int mn_main=0x7f03000b;
        public static final int pop_webview=0x7f03000c;
        public static final int xlistview=0x7f03000d;
        public static final int xlistview_footer=0x7f03000e;
        public static final int xlistview_header=0x7f03000f;
    }
    public static final class menu {
        public static final int menu_fav=0x7f080000;
        public static final int menu_main=0x7f080001;
        public static final int menu_myzph=0x7f080002;
        public static final int menu_web_view=0x7f080003;
        public static final int menu_web_view2_demo=0x7f080004;
        public static final int menu_web_view_activity2=0x7f080005;
    }
    public static final class string {
        public static final int action_settings=0x7f060000;
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060002;
        public static final int hello_world=0x7f060003;
        public static final int title_activity_fav=0x7f060004;
        public static final int title_activity_myzph=0x7f060005;
        public static final int title_activity_web_view=0x7f060006;
        public static final int title_activity_web_view2_demo=0x7f060007;
        public static final int title_activity_web_view_activity2=0x7f060008;
        public static final int xlistview_footer_hint_normal=0x7f060009;
        public static final int xlistview_footer_hint_ready=0x7f06000a;
        public static final int xlistview_header_hint_loading=0x7f06000b;
        public static final int xlistview_header_hint_normal=0x7f06000c;
        public static final int xlistview_header_hint_ready=0x7f06000d;
        public static final int xlistview_header_last_time=0x7f06000e;
    }
    public static final class style {
        public static final int AnimationPreview=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class anim {
        public static final int fade_infade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
    }
}
