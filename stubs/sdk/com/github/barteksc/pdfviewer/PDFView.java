/*
 * Loads synchronously on the calling thread and draws nothing, unlike the library, which decodes
 * the document in the background with a native renderer. The page count comes from a regex scan of
 * the raw bytes, including deflated object streams. The title is the first /Title string found
 * anywhere in the file, with its escapes left undecoded.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Stand-in for the android-pdf-viewer library (whose renderer is a native library), with only the
 * members this app calls. It does not draw pages: load() reads the file, counts its page objects
 * with a plain scan of the bytes, and reports the count to the load listener.
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    /** "/Type /Page" as a whole name, so "/Type /Pages" does not match. */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![^\\s()<>\\[\\]{}/%])");
    /** Compressed object streams, which can hold page objects. */
    private static final Pattern OBJECT_STREAM = Pattern.compile("/Type\\s*/ObjStm(?![^\\s()<>\\[\\]{}/%])");
    private static final Pattern STREAM_START = Pattern.compile("stream\\r?\\n");
    private static final Pattern TITLE = Pattern.compile("/Title\\s*\\(((?:[^()\\\\]|\\\\.)*)\\)");

    private int pageCount;
    private Meta documentMeta;
    private boolean swipeEnabled;
    private boolean swipeHorizontal;
    private boolean annotationRendering;
    private DefaultScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public Meta getDocumentMeta() {
        return documentMeta;
    }

    private void load(Configurator configurator) {
        byte[] bytes;
        try (InputStream in = new FileInputStream(configurator.file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            // A read failure only logs and returns, and no listener is called. The library reports
            // load errors to an error listener, which this Configurator does not offer.
            Log.e(TAG, "Could not read " + configurator.file, e);
            return;
        }

        // The swipe, orientation and annotation settings are stored but change nothing here,
        // unlike the library, where they steer scrolling and rendering.
        swipeEnabled = configurator.enableSwipe;
        swipeHorizontal = configurator.swipeHorizontal;
        annotationRendering = configurator.annotationRendering;

        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the file.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        pageCount = countPages(text);
        for (String objects : inflateObjectStreams(bytes, text)) {
            pageCount += countPages(objects);
        }
        Matcher title = TITLE.matcher(text);
        documentMeta = new Meta(title.find() ? title.group(1) : "");

        // The page to show first, counted from 0.
        int page = Math.max(0, Math.min(configurator.defaultPage, pageCount - 1));
        if (scrollHandle != null) {
            removeView(scrollHandle);
        }
        scrollHandle = configurator.scrollHandle;
        if (scrollHandle != null) {
            scrollHandle.setupLayout(this);
            scrollHandle.setPageNum(page + 1);
        }

        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(pageCount);
        }
        if (configurator.onPageChangeListener != null) {
            configurator.onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    private static int countPages(String text) {
        int count = 0;
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * The inflated contents of the compressed object streams (PDF 1.5 and later).
     */
    private static List<String> inflateObjectStreams(byte[] bytes, String text) {
        List<String> contents = new ArrayList<>();
        Matcher objectStream = OBJECT_STREAM.matcher(text);
        while (objectStream.find()) {
            Matcher start = STREAM_START.matcher(text);
            if (!start.find(objectStream.end())) {
                break;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(bytes, start.end(), bytes.length - start.end());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                while (!inflater.finished()) {
                    int read = inflater.inflate(buffer);
                    if (read == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                contents.add(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
            } catch (DataFormatException e) {
                Log.w(TAG, "Skipping an object stream that is not deflated", e);
            } finally {
                inflater.end();
            }
        }
        return contents;
    }

    /**
     * Information about the loaded document.
     */
    public static class Meta {

        private final String title;

        Meta(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Collects the load settings; load() applies them.
     */
    public class Configurator {

        private final File file;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal = false;
        private boolean annotationRendering = false;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private int defaultPage;
        private DefaultScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
