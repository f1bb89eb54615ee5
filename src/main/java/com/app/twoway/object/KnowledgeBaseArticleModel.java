/*
 * Holds knowledge-base article records in a response list and sorts them by title through
 * ArticleComparator. The comparator ranks characters by the table from
 * SortedIcelandicCharacter.getHashMap() and falls back to char codes for characters without a
 * rank.
 */
package com.app.twoway.object;

import com.app.twoway.util.SortedIcelandicCharacter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class KnowledgeBaseArticleModel {

    public static class KbArticleResponse {
        public ArrayList<KbArticle> articles;
    }

    public static class KbArticle {

        public String id;
        public String knowledge_base_id;
        public String category_id;
        public boolean featured;
        public String state;
        public String created_at;
        public String updated_at;
        public String published_at;
        public String title;
        public String body;
        public String description;
        public String author_id;
    }

    /**
     * Null articles compare as 0. A null title is replaced in place by a single space, so sorting
     * writes to the articles themselves; both titles are then uppercased before compareTitle runs.
     */
    public static Comparator<KbArticle> ArticleComparator = new Comparator<KbArticle>() {

        @Override
        public int compare(KbArticle article1, KbArticle article2) {

            if (article1 != null && article2 != null) {

                if (article1.title == null) {
                    article1.title = " ";
                }
                if (article2.title == null) {
                    article2.title = " ";
                }

                String title1 = article1.title.toUpperCase();
                String title2 = article2.title.toUpperCase();

                return compareTitle(title1, title2);

            }

            return 0;

        }

        // Walks both titles up to the shorter length. Where both characters have a rank in the
        // table, the lower rank wins and equal ranks move on. If either rank is missing, the raw
        // char values decide, e.g. '1' (49) before '2' (50), and equal chars move on.
        private int compareTitle(String title1, String title2) {

            HashMap<Character, Integer> HashMap = SortedIcelandicCharacter.getHashMap();

            int smallerLength = Math.min(title1.length(), title2.length());

            for (int index = 0; index < smallerLength; index++) {

                Integer charCode1 = HashMap.get(title1.charAt(index));
                Integer charCode2 = HashMap.get(title2.charAt(index));

                if (charCode1 != null && charCode2 != null) {

                    if (charCode1 < charCode2) {
                        return -1;
                    } else if (charCode1 > charCode2) {
                        return 1;
                    } else {
                        continue;
                    }

                }

                if (title1.charAt(index) < title2.charAt(index)) {
                    return -1;
                }
                if (title1.charAt(index) > title2.charAt(index)) {
                    return 1;
                }

            }

            // A shared prefix is decided by length, so "AB" sorts before "ABC" and only equal
            // lengths tie.
            return Integer.compare(title1.length(), title2.length());
        }

    };

}
