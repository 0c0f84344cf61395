/*
 * Holds the back end's addresses and the signed-in party's values as mutable static fields shared
 * by all screens. The addresses are plain concatenations of BASE_URL and a path. They are built
 * once when the class is loaded and again whenever refreshUrl is called. MainActivity sets
 * BASE_URL from the "ip_key" preference and calls refreshUrl before its first request. The user
 * values start empty and are filled by MainActivity from saved preferences and from the party info
 * and about replies.
 */
package com.lanvalor.wuche_shipper.common;

/**
 * The back end's addresses, all built from BASE_URL, and the signed-in user's values.
 * BASE_URL is a setting (the "ip_key" preference); refreshUrl() rebuilds the addresses after it
 * changes.
 */
public class UrlContent {

    /** The server stand-in on this machine, until the "ip_key" preference says otherwise. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    /**
     * Not final, so a saved setting can replace it; it has to end with "/" because paths are
     * appended with no separator.
     */
    public static String BASE_URL = DEFAULT_BASE_URL;

    //用户信息
    public static String TOKEN = "";
    /**
     * Like TOKEN, these start empty and are filled at start-up: the branch values from
     * preferences, the rest from server replies. refreshUrl never touches them.
     */
    public static String USER_CODE = "";
    public static String USER_PHONE = "";
    public static String BRANCH_CODE = "";
    public static String SECOND_UPLOAD_DETAIL = "";
    /**
     * Starts at "0", the same value MainActivity uses when the reply leaves it empty.
     */
    public static String CHOOSE_MAP = "0";
    public static String IS_TAX = "";
    public static String STAFF_TYPE = "";
    public static String PARTY_TYPE = "";
    /**
     * "1" marks an expired ID card, which MainActivity.clickToJudge checks.
     */
    public static String ID_EXPIRE = "";
    /**
     * First number of the about reply's phone list.
     */
    public static String TEL_PHONE = "";
    /**
     * The device's ANDROID_ID, sent as the deviceId header together with the token.
     */
    public static String DEVICE_ID = "";
    public static String CLIENT_ID = "shipper_app";
    public static String CLIENT_SECRET = "shipper_app_secret";

    //登录
    public static String BRANCH_CODE_URL;
    /**
     * Each address below is null only until refreshUrl first runs from the static block as the
     * class is loaded, so readers always see built values.
     */
    public static String DUPLUCATE_VERIFICATION_URL;
    public static String VERIFICATION_CODE_IMAGE_URL;
    public static String GET_VERIFICATION_CODE_URL;
    public static String LOGIN_TWO_URL;
    public static String PRIVACY_PROTOCOL_URL;
    public static String SHIPPER_AGREEMENT_URL;
    public static String TRANSFER_AGREEMENT_URL;
    //首页
    public static String ROTATION_CHART_URL;
    public static String FREIGHT_INDEX_URL;
    public static String CAR_SOURCE_URL;
    public static String UNREAD_TOTAL_URL;
    public static String MESSAGE_URL;
    public static String DATA_STATISTICS_URL;
    public static String SHIPMENT_HZZY_SHOW;
    public static String DOWNLOAD_APP_URL;
    //发布货源
    public static String DICT_URL;
    public static String GET_DISTANCE_URL;
    public static String GET_DISTANCE_URL1;
    public static String REGION_URL;
    public static String DRIVER_URL;
    public static String TEAM_URL;
    public static String UPSTREAM_CUSTOMER_URL;
    public static String FREQUENT_SHIPMENTS_URL;
    public static String PLACE_ORDER_URL;
    public static String DEFAULT_SET_ORDER_URL;
    public static String COMMON_ROUTE_URL;
    public static String GOODS_NAME_URL;
    public static String GOODS_LIST_URL;
    public static String SUPPLY_LIST_URL;
    public static String JINGTANGGANGORDER_LIST_URL;
    public static String CREATEJDGORDER_URL;
    public static String CREATEJDGORDER_MIXED_URL;
    public static String ADJUST_PRICE_URL;
    //运单
    public static String WAYBILL_URL;
    public static String UNLOADING_CONFIRM_URL;
    public static String UNLOADING_TURN_DOWN_URL;
    //个人中心
    public static String FIELD_FROM_URL;
    public static String CERTIFICATION_INFO_URL;
    public static String CERTIFICATION_URL;
    public static String UPLOAD_IMAGE_URL;
    public static String BASIC_OCR_URL;
    public static String INTERNET_BUSINESS_INFO_URL;
    public static String WITHDRAWAL_URL;
    public static String FEEDBACK_URL;
    public static String ABOUT_US_URL;

    static {
        // Runs after the field initialisers above, since Java runs static initialisers in text
        // order, so BASE_URL already holds the default here.
        refreshUrl();
    }

    /**
     * Rebuilds every address from BASE_URL.
     */
    public static void refreshUrl() {
        // Example: with BASE_URL "X/", this gives "X/auth/branches".
        BRANCH_CODE_URL = BASE_URL + "auth/branches";
        DUPLUCATE_VERIFICATION_URL = BASE_URL + "auth/phone/check";
        // Ends in "/" so that a value appended to it becomes the last path segment;
        // SHIPPER_AGREEMENT_URL below ends in "?app=" so that an appended value becomes the app
        // parameter.
        VERIFICATION_CODE_IMAGE_URL = BASE_URL + "auth/imageCode/";
        GET_VERIFICATION_CODE_URL = BASE_URL + "auth/smsCode";
        LOGIN_TWO_URL = BASE_URL + "auth/token";
        PRIVACY_PROTOCOL_URL = BASE_URL + "pages/privacy";
        SHIPPER_AGREEMENT_URL = BASE_URL + "pages/shipperAgreement?app=";
        TRANSFER_AGREEMENT_URL = BASE_URL + "pages/transferAgreement";

        ROTATION_CHART_URL = BASE_URL + "home/banners";
        FREIGHT_INDEX_URL = BASE_URL + "home/freightIndex";
        CAR_SOURCE_URL = BASE_URL + "home/carSources";
        UNREAD_TOTAL_URL = BASE_URL + "home/messages/unreadTotal";
        MESSAGE_URL = BASE_URL + "home/messages";
        DATA_STATISTICS_URL = BASE_URL + "home/statistics";
        // MainActivity asks this address for the party's info at start-up when a token is set.
        SHIPMENT_HZZY_SHOW = BASE_URL + "party/info";
        DOWNLOAD_APP_URL = BASE_URL + "app/version";

        DICT_URL = BASE_URL + "dict";
        GET_DISTANCE_URL = BASE_URL + "distance";
        GET_DISTANCE_URL1 = BASE_URL + "distance/grid";
        REGION_URL = BASE_URL + "regions";
        DRIVER_URL = BASE_URL + "drivers";
        TEAM_URL = BASE_URL + "teams";
        UPSTREAM_CUSTOMER_URL = BASE_URL + "upstreamCustomers";
        FREQUENT_SHIPMENTS_URL = BASE_URL + "orders/frequent";
        PLACE_ORDER_URL = BASE_URL + "orders";
        DEFAULT_SET_ORDER_URL = BASE_URL + "orderSettings";
        COMMON_ROUTE_URL = BASE_URL + "routes";
        GOODS_NAME_URL = BASE_URL + "goods/names";
        GOODS_LIST_URL = BASE_URL + "goods/list";
        SUPPLY_LIST_URL = BASE_URL + "supplies";
        JINGTANGGANGORDER_LIST_URL = BASE_URL + "plans";
        CREATEJDGORDER_URL = BASE_URL + "plans/accept";
        CREATEJDGORDER_MIXED_URL = BASE_URL + "plans/acceptMixed";
        ADJUST_PRICE_URL = BASE_URL + "supplies/price";

        WAYBILL_URL = BASE_URL + "waybills";
        UNLOADING_CONFIRM_URL = BASE_URL + "waybills/unloading/confirm";
        UNLOADING_TURN_DOWN_URL = BASE_URL + "waybills/unloading/turnDown";

        FIELD_FROM_URL = BASE_URL + "certification/fields";
        CERTIFICATION_INFO_URL = BASE_URL + "certification/info";
        CERTIFICATION_URL = BASE_URL + "certification";
        UPLOAD_IMAGE_URL = BASE_URL + "files";
        BASIC_OCR_URL = BASE_URL + "ocr";
        INTERNET_BUSINESS_INFO_URL = BASE_URL + "account/bank/";
        WITHDRAWAL_URL = BASE_URL + "account/withdrawal";
        FEEDBACK_URL = BASE_URL + "feedback";
        // MainActivity reads the service phone from this reply whether or not anyone is signed in.
        ABOUT_US_URL = BASE_URL + "about";
    }
}
