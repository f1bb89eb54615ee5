/*
 * Callback that receives fetched documents keyed by integer position.
 */
package com.app.twoway.listener;

import com.app.twoway.object.DocumentJsonModel;

import java.util.Map;

public interface onDocumentFetchListener {
    void onDocumentFetch(Map<Integer, DocumentJsonModel.Document> documentmap);
}
