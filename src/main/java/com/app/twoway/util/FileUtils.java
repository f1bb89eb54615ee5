package com.app.twoway.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static String ROOT_DOCUMENT_PATH = "/twoway/saved_documents/";

    // Get Document file URL from server
    public static String getDocumentFileServerUrl(String fileName) {
        String documentUrl = "https://files.example/uploads/documents/" + fileName;
        return documentUrl.replaceAll(" ", "%20");
    }

    // Get document base folder
    public static File getBaseDocumentDirectory(Context context) {
        // App-specific external storage; getExternalFilesDir returns null when that storage is
        // unavailable.
        String rootPath = context.getExternalFilesDir(null).getPath();
        return new File(rootPath + ROOT_DOCUMENT_PATH);
    }

    // Get document file location
    public static File getDocumentFile(Context context, String fileName) {
        return new File(getBaseDocumentDirectory(context), fileName);
    }

    // Get File Name in system
    public static String getFileName(String fileId, String fileName) {
        return fileId + "-" + fileName;
    }

    // Get document file sub path below the app's external files folder
    public static String getDocumentFileSubPath(String fileId, String filename) {
        return ROOT_DOCUMENT_PATH + getFileName(fileId, filename);
    }

    // Delete document file from system
    public static void deleteDocumentFile(Context context, String filePath) {
        File fileToDelete = getDocumentFile(context, filePath);
        if (fileToDelete.exists()) {
            fileToDelete.delete();
        }
    }

    public static Uri getExternalStorage(String fileId, String fileName) {
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), getFileName(fileId, fileName)));
    }
}
