/*
 * Holds knowledge-base category records and sorts them by title with CategoryComparator. The
 * comparator applies the same ranked-character order as the article comparator: table ranks when
 * both characters have one, char codes otherwise.
 */
package com.app.twoway.object;

import com.app.twoway.util.SortedIcelandicCharacter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class KnowledgeBaseCategoryModel {

    public static class KbCategoryResponse {
        public ArrayList<KbCategory> categories;
    }

    public static class KbCategory {

        public String id;
        public String knowledge_base_id;
        public String title;
        public String author_id;
        public String state;
        public int published_articles_count;
        public String created_at;
        public String updated_at;
        public String published_at;
        public String description;
        public String cover_image_url;
        public String[] article_ids;
    }

    /**
     * Returns 0 if either category is null. Each null title is overwritten with " " on the
     * category object itself, and then both titles are uppercased and compared.
     */
    public static Comparator<KbCategory> CategoryComparator = new Comparator<KbCategory>() {

        @Override
        public int compare(KbCategory category1, KbCategory category2) {

            if (category1 != null && category2 != null) {

                if (category1.title == null) {
                    category1.title = " ";
                }
                if (category2.title == null) {
                    category2.title = " ";
                }

                String title1 = category1.title.toUpperCase();
                String title2 = category2.title.toUpperCase();

                return compareTitle(title1, title2);

            }

            return 0;

        }

        // Compares position by position up to the shorter title, fetching the rank table once per
        // call.
        private int compareTitle(String title1, String title2) {

            HashMap<Character, Integer> HashMap = SortedIcelandicCharacter.getHashMap();

            int smallerLength = Math.min(title1.length(), title2.length());

            for (int index = 0; index < smallerLength; index++) {

                Integer charCode1 = HashMap.get(title1.charAt(index));
                Integer charCode2 = HashMap.get(title2.charAt(index));
                
                // If either character lacks a rank, the raw chars decide, e.g. '1' (49) before '2'
                // (50); identical chars continue to the next position.
                if(charCode1==null || charCode2==null){
                	
                	   if (title1.charAt(index) < title2.charAt(index)) {
                           return -1;
                       }
                	   if (title1.charAt(index) > title2.charAt(index)) {
                           return 1;
                       }
                	   continue;
                }

                // Both characters are ranked here: the lower rank sorts first, and equal ranks
                // fall through to the next index.
                if (charCode1 < charCode2) {

                    return -1;

                } else if (charCode1 > charCode2) {
                    return 1;
                }

               

            }

            // Equal up to the shorter length puts the shorter title first, so "AB" comes before "ABC".
            return Integer.compare(title1.length(), title2.length());
        }

    };

}
