package com.app.twoway.object;

import java.util.ArrayList;

/**
 * Gson shape of the branding guidelines sync answer, reached as
 * BrandingGuidelinesResponse.data.brandingGuidelines. The first entry holds the header texts of the
 * staff and board lists.
 */
public class BrandingGuidelinesJsonModel {

    public static class BrandingGuidelinesResponse {
        public BrandingGuidelinesData data;
    }

    public static class BrandingGuidelinesData {
        public BrandingGuidelinesList brandingGuidelines;
    }

    public static class BrandingGuidelinesList {
        public ArrayList<BrandingGuidelinesObject> updated;
        public ArrayList<Integer> deleted;
    }

    public static class BrandingGuidelinesObject {
        public int id;
        public String staff_desc;
        public String board_desc;
        public int admin_id;
        public long created_on;
        public long updated_on;
        public int is_deleted;
    }
}
