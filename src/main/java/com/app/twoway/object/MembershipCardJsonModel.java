package com.app.twoway.object;

/**
 * Gson shape of the membership card answer. The whole answer is stored as JSON in preferences and
 * read back with this class.
 */
public class MembershipCardJsonModel {

    public static class MembershipCardDataResponse {
        public boolean status;
        public MembershipCardData data;
    }

    public static class MembershipCardData {
        public String title;
        public String subtitle;
        public String title_logo;
        public String name;
        /**
         * 1 shows the member's photo on the card.
         */
        public int member_image;
        public String field3_label;
        public String field3_value;
        public String field4_label;
        public String field4_value;
        public String field5_label;
        public String field5_value;
        /**
         * Free text without a label.
         */
        public String field6_value;
        public String qr_code_image;
    }
}
