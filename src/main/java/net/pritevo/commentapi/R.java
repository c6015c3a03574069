package net.pritevo.commentapi;

public final class R {
    public static final class color {
        public static final int black=0x7f080000;
        public static final int blue_dark=0x7f080002;
        public static final int blue_light=0x7f080003;
        public static final int gray_light=0x7f080004;
        public static final int white=0x7f080001;
    }
    public static final class drawable {
        public static final int border_button=0x7f020002;
        public static final int border_titles=0x7f020005;
        public static final int border_values=0x7f020007;
        public static final int border_values_light=0x7f020008;
        public static final int btn_exit=0x7f020009;
    }
    public static final class id {
        public static final int btn_exit=0x7f0b000a;
        public static final int btn_send=0x7f0b0016;
        public static final int btn_send_rate=0x7f0b000b;
        public static final int btn_show_pre_comments=0x7f0b0015;
        public static final int edt_comment=0x7f0b0013;
        public static final int edt_email=0x7f0b000f;
        public static final int edt_name=0x7f0b000d;
        public static final int edt_phonenumber=0x7f0b0011;
        public static final int ll_item=0x7f0b0072;
        public static final int lst_answer=0x7f0b0017;
        public static final int rating_bar=0x7f0b000c;
        public static final int txt_answer=0x7f0b0074;
        public static final int txt_code=0x7f0b0075;
        public static final int txt_comment=0x7f0b0014;
        public static final int txt_date=0x7f0b0076;
        public static final int txt_email=0x7f0b0010;
        public static final int txt_name=0x7f0b000e;
        public static final int txt_phonenumber=0x7f0b0012;
        public static final int txt_question=0x7f0b0073;
        public static final int txt_title=0x7f0b0000;
    }
    public static final class layout {
        public static final int activity_comment=0x7f030001;
        public static final int item_list_comment=0x7f03000b;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int txt_app_name=0x7f06000d;
        public static final int hint_comment=0x7f06000e;
        public static final int txt_response=0x7f06000f;
        public static final int btn_send=0x7f060010;
        public static final int txt_question=0x7f060012;
        public static final int btn_show=0x7f060011;
        public static final int rpt_success=0x7f06001b;
        public static final int rpt_error_null=0x7f06001c;
        public static final int rpt_no_data=0x7f06001d;
        public static final int product_id=0x7f060016;
        public static final int txt_get_question=0x7f060017;
        public static final int txt_name=0x7f060018;
        public static final int txt_email=0x7f060019;
        public static final int txt_mobile=0x7f06001a;
        public static final int txt_rate=0x7f06001e;
        public static final int btn_send_rate=0x7f06001f;
        public static final int txt_code=0x7f060014;
        public static final int txt_answer=0x7f060013;
        public static final int txt_date=0x7f060015;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
