package com.app.twoway.object;

/**
 * Gson shape of the login id check, set password and verify otp answers.
 */
public class LoginIdModel {
    public boolean status;
    public LoginIdData data;

    public static class LoginIdData {
        /**
         * true when the user has never logged in and must verify by OTP first.
         */
        public boolean first_time;
        public LoginIdProfile profile;
    }

    public static class LoginIdProfile {
        public String user_id;
        public String username;
        public String display_name;
        public String contact_email_private;
    }
}
