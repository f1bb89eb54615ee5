package com.app.twoway.object;

import com.app.twoway.database.ParentObJ;

import java.util.ArrayList;

/**
 * Gson shapes for newsletter sync, reached as NewsLetterResponse.data.newsletters. The feed
 * answer carries the same NewsLetters object under data.newsletters.
 */
public class NewsLettersJsonModel {

    public static class NewsLetterResponse {
        public NewsLetterData data;
    }

    public static class NewsLetterData {
        public NewsLetters newsletters;
    }

    public static class NewsLetters {
        public ArrayList<NewsLetter> updated;
        public ArrayList<Integer> deleted;
    }

    /**
     * A newsletter keeps its values in the shared ParentObJ fields (title, date, description,
     * issue_highlights, label_details and so on).
     */
    public static class NewsLetter extends ParentObJ {
    }

    /**
     * One label in the newsletter filter dialog.
     */
    public static class FilterNewsletter {
        public int id;
        public String label_name;
        public String color_code;
        public boolean isSelected;
    }
}
