package net.pritevo.updateappapi;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class id {
        public static final int action_settings=0x7f0b007f;
        public static final int relativelay=0x7f0b0078;
        public static final int txt_layout=0x7f0b0079;
        public static final int txt_notify=0x7f0b007b;
        public static final int txt_title_notify=0x7f0b007a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030004;
        public static final int noti=0x7f03000f;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int tst_please_download=0x7f060002;
        public static final int txt_notification_update_text=0x7f060003;
        public static final int txt_is_downloading=0x7f060004;
        public static final int txt_download_complete=0x7f060005;
        public static final int txt_was_downloaded=0x7f060006;
        public static final int bndl_product_id=0x7f060007;
        public static final int bndl_noti_title=0x7f060008;
        public static final int hello_world=0x7f060009;
        public static final int url_bazar=0x7f06000a;
        public static final int bndl_broadCast_newVersion=0x7f06000b;
        public static final int url_downlaod_apk=0x7f06000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
