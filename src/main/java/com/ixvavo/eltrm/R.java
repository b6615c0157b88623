package com.ixvavo.eltrm;

public final class R {
    private R() {}
    public static final class array {
        private array() {}

        public static int com_google_android_gms_fonts_certs = 0x7f030000;

        public static int com_google_android_gms_fonts_certs_dev = 0x7f030001;

        public static int com_google_android_gms_fonts_certs_prod = 0x7f030002;

        public static int preloaded_fonts = 0x7f030003;
    }
    public static final class attr {
        private attr() {}

        public static int customButtonImage = 0x7f040173;

        public static int customButtonText = 0x7f040174;
    }
    public static final class color {
        private color() {}

        public static int GrayBackground = 0x7f060000;

        public static int black = 0x7f060022;

        public static int blue = 0x7f060023;

        public static int gray = 0x7f06006d;

        public static int green = 0x7f06006e;

        public static int ic_launcher_background = 0x7f060071;

        public static int red = 0x7f0602ed;

        public static int white = 0x7f0602fc;
    }
    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 0x7f070051;

        public static int activity_vertical_margin = 0x7f070052;

        public static int text_margin = 0x7f07030f;
    }
    public static final class drawable {
        private drawable() {}

        public static int baseline_border_all_24 = 0x7f08007c;

        public static int baseline_compare_arrows_24 = 0x7f08007d;

        public static int baseline_dashboard_24 = 0x7f08007e;

        public static int baseline_list_alt_24 = 0x7f08007f;

        public static int baseline_people_alt_24 = 0x7f080080;

        public static int baseline_shopping_cart_24 = 0x7f080081;

        public static int baseline_warehouse_24 = 0x7f080082;

        public static int ic_dashboard_black_24dp = 0x7f0800ad;

        public static int ic_home_black_24dp = 0x7f0800ae;

        public static int ic_launcher = 0x7f0800b0;

        public static int ic_launcher_foreground = 0x7f0800b1;

        public static int ic_launcher_round = 0x7f0800b2;

        public static int inventoryman = 0x7f0800bb;

        public static int rounded_button = 0x7f080104;

        public static int rounded_button_outline = 0x7f080105;

        public static int rounded_button_outline_green = 0x7f080106;

        public static int twotone_account_circle_24 = 0x7f08010a;

        public static int twotone_add_24 = 0x7f08010b;

        public static int twotone_add_circle_24 = 0x7f08010c;

        public static int twotone_create_24 = 0x7f08010d;

        public static int twotone_dashboard_24 = 0x7f08010e;

        public static int twotone_feedback_24 = 0x7f08010f;

        public static int twotone_home_work_24 = 0x7f080110;

        public static int twotone_inventory_2_24 = 0x7f080111;

        public static int twotone_logout_24 = 0x7f080112;

        public static int twotone_people_alt_24 = 0x7f080113;

        public static int twotone_qr_code_24 = 0x7f080114;

        public static int twotone_remove_circle_24 = 0x7f080115;

        public static int twotone_save_24 = 0x7f080116;

        public static int twotone_settings_24 = 0x7f080117;

        public static int twotone_store_24 = 0x7f080118;

        public static int twotone_warehouse_24 = 0x7f080119;

        public static int twotone_web_24 = 0x7f08011a;

        public static int twotone_workspace_premium_24 = 0x7f08011b;
    }
    public static final class font {
        private font() {}

        public static int rubik = 0x7f090000;

        public static int rubik_bold = 0x7f090001;

        public static int rubik_light = 0x7f090002;
    }
    public static final class id {
        private id() {}

        public static int activationCode = 0x7f0a0046;

        public static int adView = 0x7f0a0048;

        public static int barcode = 0x7f0a005d;

        public static int barcodeText = 0x7f0a005e;

        public static int bottomNavigationView = 0x7f0a0067;

        public static int cbutton_export = 0x7f0a0078;

        public static int cbutton_import = 0x7f0a0079;

        public static int cbutton_logout = 0x7f0a007a;

        public static int cbutton_save = 0x7f0a007b;

        public static int cbutton_scan = 0x7f0a007c;

        public static int cbutton_settings = 0x7f0a007d;

        public static int cbutton_stock_counting = 0x7f0a007e;

        public static int cbutton_update = 0x7f0a007f;

        public static int cbutton_web = 0x7f0a0080;

        public static int customButton2 = 0x7f0a00a1;

        public static int customButton3 = 0x7f0a00a2;

        public static int demo = 0x7f0a00ac;

        public static int divider2 = 0x7f0a00bb;

        public static int email = 0x7f0a00cc;

        public static int email2 = 0x7f0a00cd;

        public static int feedback = 0x7f0a00d8;

        public static int feedbackText = 0x7f0a00d9;

        public static int frame_layout = 0x7f0a00e8;

        public static int imageView = 0x7f0a0101;

        public static int imageView3 = 0x7f0a0102;

        public static int lastName = 0x7f0a010f;

        public static int listView = 0x7f0a0119;

        public static int list_view = 0x7f0a011b;

        public static int loginButton = 0x7f0a011d;

        public static int manuelEntryButton = 0x7f0a0120;

        public static int mobile_navigation = 0x7f0a013e;

        public static int multiplierButton = 0x7f0a015d;

        public static int navigation_customers = 0x7f0a0167;

        public static int navigation_dashboard = 0x7f0a0168;

        public static int navigation_home = 0x7f0a016a;

        public static int navigation_notifications = 0x7f0a016b;

        public static int navigation_orders = 0x7f0a016c;

        public static int navigation_stocks = 0x7f0a016d;

        public static int navigation_warehouse = 0x7f0a016e;

        public static int newStockButton = 0x7f0a0172;

        public static int newWarehouseButton = 0x7f0a0173;

        public static int notificationLimit = 0x7f0a0179;

        public static int password = 0x7f0a0189;

        public static int purchasePrice = 0x7f0a0199;

        public static int quantity = 0x7f0a019a;

        public static int quantityListView = 0x7f0a019b;

        public static int register = 0x7f0a01a0;

        public static int resetPasswordText = 0x7f0a01a1;

        public static int salePrice = 0x7f0a01aa;

        public static int scan = 0x7f0a01af;

        public static int scanButton = 0x7f0a01b0;

        public static int scanner_view = 0x7f0a01b1;

        public static int stat_title = 0x7f0a01f7;

        public static int stat_value = 0x7f0a01f8;

        public static int stockCode = 0x7f0a01fc;

        public static int stockCount = 0x7f0a01fd;

        public static int stockImage = 0x7f0a01fe;

        public static int stockName = 0x7f0a01ff;

        public static int subTitle = 0x7f0a0202;

        public static int submitButton = 0x7f0a0204;

        public static int subs = 0x7f0a0206;

        public static int textView = 0x7f0a021e;

        public static int textView2 = 0x7f0a021f;

        public static int textView3 = 0x7f0a0220;

        public static int textView4 = 0x7f0a0221;

        public static int textView5 = 0x7f0a0222;

        public static int textView6 = 0x7f0a0223;

        public static int textView7 = 0x7f0a0224;

        public static int textView8 = 0x7f0a0225;

        public static int title = 0x7f0a0230;

        public static int titleTextView = 0x7f0a0232;

        public static int totalQuantity = 0x7f0a0239;

        public static int totalStockQuantity = 0x7f0a023a;

        public static int totalValueByPurchasePrice = 0x7f0a023b;

        public static int totalValueBySalePrice = 0x7f0a023c;

        public static int userName = 0x7f0a024b;

        public static int vat = 0x7f0a024c;

        public static int warehouseCount = 0x7f0a0256;

        public static int warehouseName = 0x7f0a0257;
    }
    public static final class layout {
        private layout() {}

        public static int activity_barcode_scanner = 0x7f0d001c;

        public static int activity_camera_view = 0x7f0d001d;

        public static int activity_create_edit_stock = 0x7f0d001e;

        public static int activity_create_edit_warehouse = 0x7f0d001f;

        public static int activity_device_login = 0x7f0d0020;

        public static int activity_entry = 0x7f0d0021;

        public static int activity_feedback = 0x7f0d0022;

        public static int activity_home = 0x7f0d0023;

        public static int activity_login = 0x7f0d0024;

        public static int activity_offerings = 0x7f0d0025;

        public static int activity_register = 0x7f0d0026;

        public static int activity_set_new_password = 0x7f0d0027;

        public static int activity_settings = 0x7f0d0028;

        public static int activity_view_stock = 0x7f0d0029;

        public static int activity_view_warehouse = 0x7f0d002a;

        public static int activity_warehouse_select_view = 0x7f0d002b;

        public static int activity_welcome = 0x7f0d002c;

        public static int card = 0x7f0d0030;

        public static int card_stat_view = 0x7f0d0031;

        public static int cbutton_export = 0x7f0d0032;

        public static int cbutton_import = 0x7f0d0033;

        public static int cbutton_logout = 0x7f0d0034;

        public static int cbutton_new = 0x7f0d0035;

        public static int cbutton_save = 0x7f0d0036;

        public static int cbutton_scan = 0x7f0d0037;

        public static int cbutton_settings = 0x7f0d0038;

        public static int cbutton_stock_counting = 0x7f0d0039;

        public static int cbutton_transfer = 0x7f0d003a;

        public static int cbutton_update = 0x7f0d003b;

        public static int cbutton_web = 0x7f0d003c;

        public static int fragment_customers = 0x7f0d004e;

        public static int fragment_dashboard = 0x7f0d004f;

        public static int fragment_orders = 0x7f0d0050;

        public static int fragment_stocks = 0x7f0d0051;

        public static int fragment_warehouses = 0x7f0d0052;

        public static int row_title = 0x7f0d00a6;

        public static int row_title_subtitle = 0x7f0d00a7;
    }
    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 0x7f0f0000;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f100000;

        public static int ic_launcher_foreground = 0x7f100001;

        public static int ic_launcher_round = 0x7f100002;
    }
    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 0x7f110000;
    }
    public static final class string {
        private string() {}

        public static int ACCOUNT_SUMMARY = 0x7f140000;

        public static int ACTIONS = 0x7f140001;

        public static int ACTIVATION_CODE = 0x7f140002;

        public static int ADDITIONAL_COSTS_DISCOUNTS = 0x7f140003;

        public static int ADDRESS = 0x7f140004;

        public static int ADD_ATTRIBUTE = 0x7f140005;

        public static int AD_FREE = 0x7f140006;

        public static int ALREADY_HAVE_AN_ACCOUNT = 0x7f140007;

        public static int APPROVAL_TO_CONTINUE_ALET_TEXT = 0x7f140008;

        public static int APP_MODE = 0x7f140009;

        public static int APP_MODE_FULL = 0x7f14000a;

        public static int APP_MODE_SALE = 0x7f14000b;

        public static int APP_MODE_WHM = 0x7f14000c;

        public static int APP_NAME = 0x7f14000d;

        public static int ATLEAST_ONE_WAREHOUSE_REQIRED = 0x7f14000e;

        public static int ATTRIBUTE_NAME = 0x7f14000f;

        public static int ATTRIBUTE_VALUE = 0x7f140010;

        public static int BACK = 0x7f140011;

        public static int BARCODE = 0x7f140012;

        public static int BASIC_PACK = 0x7f140013;

        public static int BIP = 0x7f140014;

        public static int BIP_OFF = 0x7f140015;

        public static int CALL = 0x7f140016;

        public static int CAMERA = 0x7f140017;

        public static int CANCEL = 0x7f140018;

        public static int CLOSE = 0x7f140019;

        public static int CONDITIONS = 0x7f14001a;

        public static int CREATE_CUSTOMER = 0x7f14001b;

        public static int CREATE_ORDER = 0x7f14001c;

        public static int CREATE_WAREHOUSE = 0x7f14001d;

        public static int CUSTOMER = 0x7f14001e;

        public static int CUSTOMERS = 0x7f14001f;

        public static int CUSTOMER_ADDRESS = 0x7f140020;

        public static int CUSTOMER_CITY = 0x7f140021;

        public static int CUSTOMER_COUNTRY = 0x7f140022;

        public static int CUSTOMER_EMAIL = 0x7f140023;

        public static int CUSTOMER_FIRST_NAME = 0x7f140024;

        public static int CUSTOMER_INFO = 0x7f140025;

        public static int CUSTOMER_LAST_NAME = 0x7f140026;

        public static int CUSTOMER_PHONE = 0x7f140027;

        public static int CUSTOMER_POSTCODE = 0x7f140028;

        public static int CUSTOMER_SEX = 0x7f140029;

        public static int CUSTOMER_SUPPORT = 0x7f14002a;

        public static int CUSTOMER_SUPPORT_URL = 0x7f14002b;

        public static int DASHBOARD = 0x7f14002c;

        public static int DATE = 0x7f14002d;

        public static int DELETE = 0x7f14002e;

        public static int DELETE_ACCOUNT = 0x7f14002f;

        public static int DELETE_ACCOUNT_ALERT_TEXT = 0x7f140030;

        public static int DELETE_ACCOUNT_SHORT = 0x7f140031;

        public static int DELETE_CONFIRMATION_TITLE = 0x7f140032;

        public static int DELETE_ORDER = 0x7f140033;

        public static int DELETE_TRANSACTION = 0x7f140034;

        public static int DEMO_ACCOUNT = 0x7f140035;

        public static int DEMO_ACCOUNT_BUTTON = 0x7f140036;

        public static int DEMO_ACCOUNT_CANNOT_SUBSCRIBE = 0x7f140037;

        public static int DEVICE_LOGIN = 0x7f140038;

        public static int DEVICE_LOGIN_INFO = 0x7f140039;

        public static int DOWNLOAD = 0x7f14003a;

        public static int EMAIL = 0x7f14003b;

        public static int EMAIL_AGAIN = 0x7f14003c;

        public static int ENTER_ATTRIBUTE = 0x7f14003d;

        public static int ERR_WRONG_CODE = 0x7f14003e;

        public static int EXPIRED_TOKEN = 0x7f14003f;

        public static int EXPLANATION = 0x7f140040;

        public static int EXPLANATIONS_1 = 0x7f140041;

        public static int EXPLANATIONS_2 = 0x7f140042;

        public static int EXPLANATIONS_3 = 0x7f140043;

        public static int EXPLANATIONS_4 = 0x7f140044;

        public static int EXPORT_STOCK = 0x7f140045;

        public static int EXPORT_STOCK_SHORT = 0x7f140046;

        public static int EXPORT_WAREHOUSE = 0x7f140047;

        public static int FEEDBACK = 0x7f140048;

        public static int FEEDBACK_INFO_TEXT = 0x7f140049;

        public static int FIND = 0x7f14004a;

        public static int FIND_ORDER = 0x7f14004b;

        public static int FIND_STOCK = 0x7f14004c;

        public static int FIND_STOCK_SHORT = 0x7f14004d;

        public static int FIRST_NAME = 0x7f14004e;

        public static int FLASH = 0x7f14004f;

        public static int FOR_ADVANCED_USERS = 0x7f140050;

        public static int FOR_BASIC_USERS = 0x7f140051;

        public static int FREE = 0x7f140052;

        public static int GRAND_TOTAL = 0x7f140053;

        public static int HAVE_ALREADY_PREMIUM_SUBSCRIPTION = 0x7f140054;

        public static int HELLO = 0x7f140055;

        public static int HELLO_SUBTITLE = 0x7f140056;

        public static int IMPORT_STOCK = 0x7f140057;

        public static int IMPORT_STOCK_SHORT = 0x7f140058;

        public static int IMPORT_WAREHOUSE = 0x7f140059;

        public static int INFO = 0x7f14005a;

        public static int INVENTORY = 0x7f14005b;

        public static int INVENTORY_LIST = 0x7f14005c;

        public static int INVENTORY_LIST_DOWNLOAD_ALERT_TEXT = 0x7f14005d;

        public static int IN_PROGRESS = 0x7f14005e;

        public static int LAST_100_TRANSACTIONS = 0x7f14005f;

        public static int LAST_NAME = 0x7f140060;

        public static int LIMITLESS_WEB_APP_USAGE = 0x7f140061;

        public static int LOGIN = 0x7f140062;

        public static int LOG_OUT = 0x7f140063;

        public static int LOG_OUT_APPROVAL_ALERT_TEXT = 0x7f140064;

        public static int MANUAL = 0x7f140065;

        public static int MANUAL_BARCODE_ENTRY = 0x7f140066;

        public static int MONTH = 0x7f140067;

        public static int MULTIPLE_DEVICE_USAGE = 0x7f140068;

        public static int MULTIPLY = 0x7f140069;

        public static int MY_PROFILE = 0x7f14006a;

        public static int NEW = 0x7f14006b;

        public static int NEXT = 0x7f14006c;

        public static int NOTE = 0x7f14006d;

        public static int NOTIFICATION_LIMIT = 0x7f14006e;

        public static int NOT_A_VALID_EMAIL = 0x7f14006f;

        public static int NOT_FOUND = 0x7f140070;

        public static int NOT_PROPER_PHONE_NUMBER = 0x7f140071;

        public static int NO_RECORD_TEXT = 0x7f140072;

        public static int NO_RECORD_TITLE = 0x7f140073;

        public static int NO_STOCK_FOUND_TO_TRANSFER = 0x7f140074;

        public static int NO_STOCK_IMAGE_FOUND_INFO = 0x7f140075;

        public static int NO_STOCK_IMAGE_FOUND_TITLE = 0x7f140076;

        public static int NO_STOCK_TEXT = 0x7f140077;

        public static int NO_STOCK_TITLE = 0x7f140078;

        public static int NO_WAREHOUSE_FOUND_INFO = 0x7f140079;

        public static int NO_WAREHOUSE_FOUND_TITLE = 0x7f14007a;

        public static int NSCameraUsageDescription = 0x7f14007b;

        public static int NUMBER_OF_SAVED_STOCKS = 0x7f14007c;

        public static int NUMBER_OF_SAVED_WAREHOUSES = 0x7f14007d;

        public static int NUMBER_OF_STOCKS_IN_INVENTORY = 0x7f14007e;

        public static int OK = 0x7f14007f;

        public static int OPERATION_IS_SUCCESSFUL = 0x7f140080;

        public static int ORDERS = 0x7f140081;

        public static int ORDER_DATE = 0x7f140082;

        public static int ORDER_INFO = 0x7f140083;

        public static int ORDER_ITEMS = 0x7f140084;

        public static int ORDER_NO = 0x7f140085;

        public static int ORDER_SELECT_CUSTOMER = 0x7f140086;

        public static int ORDER_SELECT_ORDER_DATE = 0x7f140087;

        public static int ORDER_STATUS = 0x7f140088;

        public static int PASSWORD = 0x7f140089;

        public static int PASSWORD_RESET = 0x7f14008a;

        public static int PLEASE_ENTER_VALID_EMAIL = 0x7f14008b;

        public static int PREMIMUM_SUBSCRIPTION = 0x7f14008c;

        public static int PREMIUM_PACK = 0x7f14008d;

        public static int PREMIUM_SUBSCRIPTION = 0x7f14008e;

        public static int PREMIUM_SUBSCRIPTION_INFO = 0x7f14008f;

        public static int PREMIUM_SUPPORT = 0x7f140090;

        public static int PREVIEW_DELIVERY_NOTE = 0x7f140091;

        public static int PREVIEW_DEVLIVERY_NOTE = 0x7f140092;

        public static int PRIVACY = 0x7f140093;

        public static int PRIVACY_URL = 0x7f140094;

        public static int PRODUCTS_WITH_DECREASING_STOCK_QUANTITY = 0x7f140095;

        public static int PURCHASE_PRICE = 0x7f140096;

        public static int QUANTITY = 0x7f140097;

        public static int RECENT_TRANSACTIONS = 0x7f140098;

        public static int RECORD_DELETION = 0x7f140099;

        public static int RECOVER_PURCHASES = 0x7f14009a;

        public static int RECOVER_PURCHASES_SHORT = 0x7f14009b;

        public static int REFRESH_PAGE = 0x7f14009c;

        public static int REGISTER = 0x7f14009d;

        public static int REGISTER_PAGE_INFO = 0x7f14009e;

        public static int REPORTS = 0x7f14009f;

        public static int SALE_PRICE = 0x7f1400a0;

        public static int SAVE = 0x7f1400a1;

        public static int SCAN = 0x7f1400a2;

        public static int SCANNED_STOCK_SEND_CONFIRMATION = 0x7f1400a3;

        public static int SCAN_STOCK = 0x7f1400a4;

        public static int SCAN_STOCKS = 0x7f1400a5;

        public static int SEARCH = 0x7f1400a6;

        public static int SELECT = 0x7f1400a7;

        public static int SELECT_EXPORT_WAREHOUSE_ALERT_TEXT = 0x7f1400a8;

        public static int SELECT_IMPORT_WAREHOUSE_ALERT_TEXT = 0x7f1400a9;

        public static int SEND = 0x7f1400aa;

        public static int SETTINGS = 0x7f1400ab;

        public static int SET_NEW_PASSWORD = 0x7f1400ac;

        public static int SET_NEW_PASSWORD_INFO = 0x7f1400ad;

        public static int SHIPPING = 0x7f1400ae;

        public static int STOCKS = 0x7f1400af;

        public static int STOCKS_ARE_NOT_SAVED = 0x7f1400b0;

        public static int STOCKS_FOR_TRANSFER = 0x7f1400b1;

        public static int STOCK_ATTRIBUTES = 0x7f1400b2;

        public static int STOCK_CODE = 0x7f1400b3;

        public static int STOCK_COUNTING = 0x7f1400b4;

        public static int STOCK_DELETE_CONFIRMATION_TEXT = 0x7f1400b5;

        public static int STOCK_DELETE_CONFIRMATION_TITLE = 0x7f1400b6;

        public static int STOCK_DELETION = 0x7f1400b7;

        public static int STOCK_DELETION_FAILED = 0x7f1400b8;

        public static int STOCK_IN = 0x7f1400b9;

        public static int STOCK_INFO = 0x7f1400ba;

        public static int STOCK_NAME = 0x7f1400bb;

        public static int STOCK_NOT_FOUND = 0x7f1400bc;

        public static int STOCK_OUT = 0x7f1400bd;

        public static int STOCK_PICTURES = 0x7f1400be;

        public static int STOCK_QUANTITIY_NOTIFICATIONS = 0x7f1400bf;

        public static int STOCK_QUANTITY = 0x7f1400c0;

        public static int SUBMIT_ORDER = 0x7f1400c1;

        public static int SUBSCRIBE = 0x7f1400c2;

        public static int SUBSCRIPTION = 0x7f1400c3;

        public static int SUBSCRIPTIONS = 0x7f1400c4;

        public static int SUBSCRIPTION_DETAILS = 0x7f1400c5;

        public static int SUBSCRIPTION_DURATION = 0x7f1400c6;

        public static int SUBSCRIPTION_PRICE = 0x7f1400c7;

        public static int SUBSCRIPTION_REQIRED = 0x7f1400c8;

        public static int SUBSCRIPTION_TYPE = 0x7f1400c9;

        public static int SUCCESSFUL = 0x7f1400ca;

        public static int TERMS_AND_CONDITIONS = 0x7f1400cb;

        public static int TERMS_AND_CONDITIONS_URL = 0x7f1400cc;

        public static int THIS_FIELD_IS_MANDATORY = 0x7f1400cd;

        public static int TOTAL = 0x7f1400ce;

        public static int TOTAL_FINANCIAL_VALUE_OF_STOCKS_IN_INVENTORY_PURCHASE = 0x7f1400cf;

        public static int TOTAL_FINANCIAL_VALUE_OF_STOCKS_IN_INVENTORY_SALE = 0x7f1400d0;

        public static int TOTAL_QUANTITY = 0x7f1400d1;

        public static int TOTAL_VALUE = 0x7f1400d2;

        public static int TRANSACTION_DETAILS = 0x7f1400d3;

        public static int TRANSACTION_TYPE = 0x7f1400d4;

        public static int TRANSFER_BETWEEN_WAREHOUSES = 0x7f1400d5;

        public static int UNLIMITED_CUSTOMERS = 0x7f1400d6;

        public static int UNLIMITED_ORDERS = 0x7f1400d7;

        public static int UNLIMITED_STOCKS = 0x7f1400d8;

        public static int UNLIMITED_STOCK_ATTRIBUTE = 0x7f1400d9;

        public static int UNLIMITED_TRANSACTIONS = 0x7f1400da;

        public static int UNLIMITED_WAREHOUSES = 0x7f1400db;

        public static int UPDATE = 0x7f1400dc;

        public static int UPDATE_CUSTOMER = 0x7f1400dd;

        public static int UPDATE_ORDER_ITEMS = 0x7f1400de;

        public static int UPDATE_ORDER_STATUS = 0x7f1400df;

        public static int UPDATE_SATUS = 0x7f1400e0;

        public static int UPDATE_WAREHOUSE = 0x7f1400e1;

        public static int USER = 0x7f1400e2;

        public static int VAT = 0x7f1400e3;

        public static int WAREHOUSE = 0x7f1400e4;

        public static int WAREHOUSES = 0x7f1400e5;

        public static int WAREHOUSE_DELETE_CONFIRMATION_TEXT = 0x7f1400e6;

        public static int WAREHOUSE_DELETE_CONFIRMATION_TITLE = 0x7f1400e7;

        public static int WAREHOUSE_DELETION = 0x7f1400e8;

        public static int WAREHOUSE_DELETION_FAILED = 0x7f1400e9;

        public static int WAREHOUSE_NAME = 0x7f1400ea;

        public static int WAREHOUSE_NAME_IS_MANDATORY = 0x7f1400eb;

        public static int WAREHOUSE_STOCK_QUANTITY = 0x7f1400ec;

        public static int WAREHOUSE_STOCK_TRANSFER = 0x7f1400ed;

        public static int WAREHOUSE_STOCK_TRANSFER_APPROVAL_ALER_TEXT = 0x7f1400ee;

        public static int WAREHOUSE_TRANSFER = 0x7f1400ef;

        public static int WARNING = 0x7f1400f0;

        public static int WEB_LOGIN = 0x7f1400f1;

        public static int WEB_LOGIN_BUTTON_INFO = 0x7f1400f2;

        public static int WELCOME_SCREEN_1 = 0x7f1400f3;

        public static int WELCOME_SCREEN_2 = 0x7f1400f4;

        public static int WELCOME_SCREEN_3 = 0x7f1400f5;

        public static int WELCOME_SCREEN_4 = 0x7f1400f6;

        public static int WELCOME_SCREEN_IMAGE_1 = 0x7f1400f7;

        public static int WELCOME_SCREEN_IMAGE_2 = 0x7f1400f8;

        public static int WELCOME_SCREEN_IMAGE_3 = 0x7f1400f9;

        public static int WELCOME_SCREEN_IMAGE_4 = 0x7f1400fa;

        public static int WRONG_EMAIL_OR_PASSWORD = 0x7f1400fb;

        public static int YEAR = 0x7f1400fc;

        public static int YES = 0x7f1400fd;

        public static int YES_CONFIRMATION = 0x7f1400fe;

        public static int YOUR_MESSAGE = 0x7f1400ff;

        public static int YOU_CAN_NOT_TRANSFER_SAME_WAREHOUSE_ALERT_TEXT = 0x7f140100;

        public static int app_name = 0x7f14011d;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f140129;

        public static int emails_do_not_match = 0x7f14013e;

        public static int fill_all_fields = 0x7f140148;

        public static int gcm_defaultSenderId = 0x7f140149;

        public static int google_api_key = 0x7f14014a;

        public static int google_app_id = 0x7f14014b;

        public static int google_crash_reporting_api_key = 0x7f14014c;

        public static int google_storage_bucket = 0x7f14014d;

        public static int inTransit = 0x7f140150;

        public static int invalid_email = 0x7f140151;

        public static int orderArchiving = 0x7f1401c6;

        public static int orderCanceled = 0x7f1401c7;

        public static int orderCompleted = 0x7f1401c8;

        public static int orderConfirmed = 0x7f1401c9;

        public static int orderDelivered = 0x7f1401ca;

        public static int orderFulfillment = 0x7f1401cb;

        public static int orderInPreparation = 0x7f1401cc;

        public static int orderItemsExportedFromWarehouse = 0x7f1401cd;

        public static int orderPlaced = 0x7f1401ce;

        public static int orderProcessing = 0x7f1401cf;

        public static int orderRefunded = 0x7f1401d0;

        public static int orderReturned = 0x7f1401d1;

        public static int orderShipped = 0x7f1401d2;

        public static int outForDelivery = 0x7f1401d3;

        public static int paymentProcessing = 0x7f1401d9;

        public static int project_id = 0x7f1401db;

        public static int short_password = 0x7f1401e7;

        public static int title_dashboard = 0x7f1401ec;

        public static int title_home = 0x7f1401ed;

        public static int title_notifications = 0x7f1401ee;
    }
    public static final class style {
        private style() {}

        public static int MyToolbar = 0x7f150131;

        public static int Theme_Eltrm = 0x7f150244;
    }
    public static final class styleable {
        private styleable() {}

        public static int[] CustomButton = { 0x7f040173, 0x7f040174 };

        public static int CustomButton_customButtonImage = 0;

        public static int CustomButton_customButtonText = 1;
    }
    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f170000;

        public static int data_extraction_rules = 0x7f170001;
    }
}
