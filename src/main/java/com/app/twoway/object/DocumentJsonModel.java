/*
 * Describes the document sync reply: DocumentResponse leads through DocumentGroupData to
 * DocumentGroup, whose updated groups each nest a Documents block of updated documents beside a
 * deleted list of integers. Groups and documents also carry selection flags, counts and download
 * progress next to the server-named fields. DocumentGroupObject supplies a comparator for ordering
 * groups by name.
 */
package com.app.twoway.object;

import com.app.twoway.database.ParentObJ;

import java.util.ArrayList;
import java.util.Comparator;

public class DocumentJsonModel {

    public static class DocumentResponse{
        public DocumentGroupData data;
    }

    public static class DocumentGroupData{
        public DocumentGroup documentsGroups;
    }
    public static class DocumentGroup {
        public ArrayList<DocumentGroupObject> updated;
        public ArrayList<Integer> deleted;
    }

    public static class DocumentGroupObject{
        public int id;
        public String name;
        public String image;
        public int admin_id;
        public int is_deleted;
        public long created_on;
        public long updated_on;
        public Documents documents;
        public boolean isChecked;
        public int isHiddenGroup;
        public int documentCount;
        public int unreadDocumentCount;

        /**
         * Orders by name ignoring case, so alpha comes before Beta; when either group is null it
         * returns -1 without comparing names.
         */
        public static Comparator<DocumentGroupObject> compareGroupDocuments = new Comparator<DocumentGroupObject>() {
            public int compare(DocumentGroupObject s1, DocumentGroupObject s2) {
                if (s1!=null && s2!=null){
                    return s1.name.compareToIgnoreCase(s2.name);
                }else {
                    return -1;
                }
            }
        };
    }

    public static class Documents{
        public ArrayList<Document> updated;
        public ArrayList<Integer> deleted;
    }

    public static class Document {

        public String id;
        public String admin_id;
        public String airline_group_codes;
        public int document_group_id;
        public String name;
        public String date;
        public String description;
        public String message;
        public String notes;
        public String notify;
        public String status;
        public int document_sharing;
        public String notify_type;
        public String notify_date;
        public String file;
        public String file_original;
        public String filesize;
        public String save_for_later;
        public String is_deleted;
        public long created_on;
        public long updated_on;
        public long downloadId;
        public int isHiddenDocument;
        public int read_status;
        public String thumbnail;

        public boolean isChecked;
        /**
         * canOpenDoc starts true and group_name starts non-null, while the other flags and
         * counters start at false or zero.
         */
        public boolean canOpenDoc = true;
        public boolean isDownloaded;
        public int downloadProgress;
        public int downloadedCount;
        public String group_name="";
        public long dateTimeStamp;
    }

    /**
     * Adds only a status string to what ParentObJ provides.
     */
    public static class DocumentObject extends ParentObJ {
        public String status;
    }
}
