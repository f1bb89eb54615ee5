/*
 * Callback that receives a document together with its list position.
 */
package com.app.twoway.listener;

import com.app.twoway.object.DocumentJsonModel;

public interface OnDocumentShareListener {
    void onDocumentShare(int position, DocumentJsonModel.Document document);

}
