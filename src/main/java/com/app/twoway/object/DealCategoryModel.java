/*
 * Gson model of the deal categories reply. The data key leads to deals_categories and then to an
 * updated list, whose category fields are all strings.
 */
package com.app.twoway.object;

import java.util.ArrayList;

public class DealCategoryModel {
    public static class CategoryResponse {
        public CategoryData data;
    }

    public static class CategoryData {
        public DealCategory deals_categories;
    }


    public static class DealCategory {
        public ArrayList<CategoryModel> updated;
    }

    public static class CategoryModel {
        public String id;
        public String admin_id;
        public String name;
        public String is_deleted;
        public String created_on;
        public String updated_on;
    }

}
