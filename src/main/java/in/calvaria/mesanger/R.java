package in.calvaria.mesanger;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f050021;
        public static int blue = 0x7f050022;
        public static int blue_light = 0x7f050023;
        public static int gray = 0x7f05006b;
        public static int purple_200 = 0x7f050306;
        public static int purple_500 = 0x7f050307;
        public static int purple_700 = 0x7f050308;
        public static int red = 0x7f050309;
        public static int teal_200 = 0x7f050316;
        public static int teal_700 = 0x7f050317;
        public static int white = 0x7f05031a;
    }

    public static final class dimen {
        private dimen() {}

        public static int dp0 = 0x7f060090;
        public static int dp10 = 0x7f060091;
        public static int dp100 = 0x7f060092;
        public static int dp120 = 0x7f060093;
        public static int dp20 = 0x7f060094;
        public static int dp30 = 0x7f060095;
        public static int dp300 = 0x7f060096;
        public static int dp40 = 0x7f060097;
        public static int dp5 = 0x7f060098;
        public static int dp50 = 0x7f060099;
        public static int dp60 = 0x7f06009a;
        public static int dp70 = 0x7f06009b;
        public static int dp80 = 0x7f06009c;
        public static int dp90 = 0x7f06009d;
        public static int sp12 = 0x7f060329;
        public static int sp15 = 0x7f06032a;
        public static int sp18 = 0x7f06032b;
        public static int sp20 = 0x7f06032c;
        public static int sp25 = 0x7f06032d;
        public static int sp30 = 0x7f06032e;
        public static int sp35 = 0x7f06032f;
        public static int sp40 = 0x7f060330;
        public static int sp45 = 0x7f060331;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_icon = 0x7f070078;
        public static int block_contact_24 = 0x7f07007b;
        public static int broken = 0x7f07007c;
        public static int contact_128 = 0x7f070098;
        public static int del = 0x7f070099;
        public static int edit = 0x7f07009f;
        public static int edittext_background = 0x7f0700a0;
        public static int ic_launcher_background = 0x7f0700ad;
        public static int ic_launcher_foreground = 0x7f0700ae;
        public static int ic_setting = 0x7f0700b7;
        public static int profile = 0x7f070101;
        public static int warning = 0x7f070105;
    }

    public static final class id {
        private id() {}

        public static int automateWhatsAppMessages = 0x7f080054;
        public static int btnBlockNumber = 0x7f08005c;
        public static int btnInput = 0x7f08005d;
        public static int btnLogin = 0x7f08005e;
        public static int btnQuickShare = 0x7f08005f;
        public static int businessWhatsApp = 0x7f080060;
        public static int cvCardView = 0x7f080081;
        public static int etInputString = 0x7f0800aa;
        public static int etLoginCode = 0x7f0800ab;
        public static int etNumber = 0x7f0800ac;
        public static int etQuickShare = 0x7f0800ad;
        public static int etUsername = 0x7f0800ae;
        public static int imageView = 0x7f0800d8;
        public static int imageView2 = 0x7f0800d9;
        public static int ivAutomateWhatsApp = 0x7f0800e1;
        public static int ivBusinessWhatsApp = 0x7f0800e2;
        public static int ivContacts = 0x7f0800e3;
        public static int ivDelete = 0x7f0800e4;
        public static int ivLogout = 0x7f0800e5;
        public static int ivPickContact = 0x7f0800e6;
        public static int ivProfileIcon = 0x7f0800e7;
        public static int ivRegularWhatsApp = 0x7f0800e8;
        public static int ivSettings = 0x7f0800e9;
        public static int ivTextMessage = 0x7f0800ea;
        public static int ivWhatsAppImage = 0x7f0800eb;
        public static int loaderImageView = 0x7f0800f9;
        public static int main = 0x7f0800fb;
        public static int mobileNumber = 0x7f080117;
        public static int pbDelay = 0x7f080162;
        public static int progressBar = 0x7f080169;
        public static int regularWhatsApp = 0x7f08016f;
        public static int rvBlockContacts = 0x7f080178;
        public static int scrollView = 0x7f080181;
        public static int separator1 = 0x7f080190;
        public static int separator2 = 0x7f080191;
        public static int separator3 = 0x7f080192;
        public static int separator4 = 0x7f080193;
        public static int separator5 = 0x7f080194;
        public static int textMessage = 0x7f0801c6;
        public static int tvApplicationVersion = 0x7f0801e8;
        public static int tvAutomateWhatsAppMessages = 0x7f0801e9;
        public static int tvBlockContacts = 0x7f0801ea;
        public static int tvBlockedContactInfo = 0x7f0801eb;
        public static int tvBlockedContactTitle = 0x7f0801ec;
        public static int tvChooseWiselyInfo = 0x7f0801ed;
        public static int tvChooseWiselyTitle = 0x7f0801ee;
        public static int tvContactName = 0x7f0801ef;
        public static int tvContactNumber = 0x7f0801f0;
        public static int tvDelayInformative = 0x7f0801f1;
        public static int tvDelayValue = 0x7f0801f2;
        public static int tvDescriptive = 0x7f0801f3;
        public static int tvDialogTitle = 0x7f0801f4;
        public static int tvErrorMessages = 0x7f0801f5;
        public static int tvImageTitle = 0x7f0801f6;
        public static int tvInformative = 0x7f0801f7;
        public static int tvMsgShareDelay = 0x7f0801f8;
        public static int tvQuickShare = 0x7f0801f9;
        public static int tvQuickShareInfo = 0x7f0801fa;
        public static int tvSenderInfo = 0x7f0801fb;
        public static int tvStats = 0x7f0801fc;
        public static int tvTextMsg = 0x7f0801fd;
        public static int tvTextMsgTitle = 0x7f0801fe;
        public static int tvWhatsAppMsg = 0x7f0801ff;
        public static int tvWhatsAppMsgTitle = 0x7f080200;
        public static int tvWhatsAppSmsStats = 0x7f080201;
    }

    public static final class layout {
        private layout() {}

        public static int activity_blocked_contacts = 0x7f0b001c;
        public static int activity_dashboard = 0x7f0b001d;
        public static int activity_settings = 0x7f0b001e;
        public static int activity_signin = 0x7f0b001f;
        public static int activity_splash = 0x7f0b0020;
        public static int contact_item_layout = 0x7f0b0021;
        public static int layout_input_dialog = 0x7f0b0034;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;
    }

    public static final class string {
        private string() {}

        public static int add = 0x7f10001b;
        public static int allowTextMessageShare = 0x7f10001c;
        public static int allowWhatsAppShare = 0x7f10001d;
        public static int alwaysText = 0x7f10001e;
        public static int appNotInstalled = 0x7f100020;
        public static int app_name = 0x7f100021;
        public static int automate_whatsapp_messages = 0x7f100023;
        public static int block_contacts = 0x7f100024;
        public static int choose_wisely = 0x7f100035;
        public static int delayDays = 0x7f10004c;
        public static int delayText = 0x7f10004d;
        public static int enterValidNumber = 0x7f10004e;
        public static int enter_pass_key = 0x7f10004f;
        public static int enter_phone_number_string_info = 0x7f100050;
        public static int failToShare = 0x7f100056;
        public static int gcm_defaultSenderId = 0x7f100058;
        public static int google_api_key = 0x7f100059;
        public static int google_app_id = 0x7f10005a;
        public static int google_crash_reporting_api_key = 0x7f10005b;
        public static int google_storage_bucket = 0x7f10005c;
        public static int image = 0x7f10005f;
        public static int login = 0x7f100063;
        public static int login_code = 0x7f100064;
        public static int logout = 0x7f100065;
        public static int logoutMessage = 0x7f100066;
        public static int message_sharing_delay_in_days = 0x7f10008d;
        public static int messages_stats = 0x7f10008e;
        public static int mobile_number = 0x7f10008f;
        public static int no = 0x7f1000cf;
        public static int noDelayText = 0x7f1000d0;
        public static int number_of_contacts_blocked = 0x7f1000d2;
        public static int phone_number = 0x7f1000da;
        public static int project_id = 0x7f1000db;
        public static int quickShareText = 0x7f1000dc;
        public static int quick_share = 0x7f1000dd;
        public static int refresh = 0x7f1000de;
        public static int submit = 0x7f1000e7;
        public static int tap_to_modify_block_list = 0x7f1000e9;
        public static int text_message = 0x7f1000eb;
        public static int text_message_sms = 0x7f1000ec;
        public static int username = 0x7f1000ed;
        public static int whatsAppShare = 0x7f1000ee;
        public static int whatsapp = 0x7f1000ef;
        public static int whatsapp_business = 0x7f1000f0;
        public static int whatsapp_message = 0x7f1000f1;
        public static int yes = 0x7f1000f2;
    }

    public static final class style {
        private style() {}

        public static int Theme_IMessenger = 0x7f110228;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;
        public static int provider_paths = 0x7f130002;
        public static int whatsappservice = 0x7f130003;
    }
}
