package com.app.twoway.object;

import java.util.ArrayList;

/**
 * Gson shape of the document search answer, reached as DocumentSearchResponce.data.documents.
 * Each hit is a page of a document; its values are typed attribute objects, a number under "N"
 * and a string under "S", e.g. {"document_id": {"N": 12}, "title": {"S": "Rules"}}.
 */
public class DocumentSearchJsonModel {

    public static class DocumentSearchResponce {
        public DocumentSearchData data;
    }

    public static class DocumentSearchData {
        public ArrayList<DocSearch> documents;
    }

    public static class DocSearch {
        public NumberValue document_id;
        public NumberValue page_no;
        public StringValue title;
        public StringValue thumbnail;
        public StringValue text;
        /**
         * Set on the device: whether the document is already downloaded.
         */
        public boolean isDownloaded;
    }

    public static class NumberValue {
        public int N;
    }

    public static class StringValue {
        public String S;
    }
}
