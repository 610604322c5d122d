package com.ralsavia;

/**
 * Holds the ad unit ids, server endpoint names, error type codes and point values as static
 * constants.
 */
public class GlobalVariables {

    //app id and ad units id
    public static String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static String INTER_AD = "ca-app-pub-0000000000000000/0000000001";
    public static String NATIVE_AD = "ca-app-pub-0000000000000000/0000000002";
    /**
     * Holds the same unit id as NATIVE_AD, so both slots serve one unit.
     */
    public static String NATIVE_AD2 = "ca-app-pub-0000000000000000/0000000002";

    //Error Types
    public final static int CUSTOMIZEERROR = 0;
    /**
     * Error type codes 0 to 2 tell a custom message apart from a server failure and a missing
     * connection.
     */
    public final static int ERRORIDNOTGETTINGDATAFROMSERVER = 1;
    public final static int ERRORIDINTERNETNOTAVAILABLE = 2;

    // Push sender id
    public static final String SENDER_ID = "YOUR_SENDER_ID";


    /**
     * Ends in a slash, so a name joined after it needs no separator.
     */
    public static final String PRE_URL = "http://api.example/dashboard/main/admin/index.php/api_new/";

    //For GCM ID
    public static final String LOGIN_GCM_ID = "login_authentication";

    //	Register URL
    public static final String REGISTER = "radhe";

    public static final String FORGOTPASSWORD = "forgot_pass";

    //	Login URL
    public static final String LOGIN = "login_authentication";

    public static final String SOCIALLIST = "social_list";
    //	Country list URL
    public static final String COUNTRYLIST = "country_list";

    //	Country Details List
    public static final String COUNTRYDETAIL = "country_details";

    //	Update Profile URL
    public static final String UPDATE_PROFILE = "update_profile";

    public static final String UPDATE_POINTS = "updatePoints";

    //	Generate invitaion code URL
    public static final String INVITAIONCODE = "invitaion_code";

    public static final String CHECKIN = "checkin";

    //	Invite Friends List URL
    public static final String INVITED_FRIEND_LIST = "invite_friend_list";

    //	Credit Completed List URL
    public static final String CREDITS_COMPLETED_LIST = "credits_complete_list";

    //	Redeem Completed List URL
    public static final String REDEEM_COMPLETE_LIST = "redeem_complete_list";

    //	Redeem Offers List URL
    public static final String REDEEM_OFFER = "redeem";

    //	Offer Walls Checkin URL
    public static final String APPLOVIN_CHECKIN = "applovin_checkin";
    /**
     * One check-in endpoint name per offer wall provider.
     */
    public static final String ADCOLONY_CHECKIN = "adcolony_checkin";
    public static final String UNITY_CHECKIN = "unity_checkin";
    public static final String VIDEO_CHECKIN = "video_checkin";
    public static final String STARTAPP_CHECKIN = "startapp_checkin";
    public static final String APPNEXT_CHECKIN = "appnext_checkin";
    public static final String PLAY_CHECKIN = "play_checkin";
    public static final String JT = ":";

    //Points
    public static final String CONTEST_POINTS = "-";
    /**
     * Point values are strings, so they must be parsed before any arithmetic.
     */
    public static final String PLAY_POINTS = "1";
    public static final String RATE_POINTS = "";
    public static final String VIDEO_POINTS = "5";


}
