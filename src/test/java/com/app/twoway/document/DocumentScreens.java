package com.app.twoway.document;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.twoway.AppHarness;
import com.app.twoway.activity.ListDocumentActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.data.NavigationConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Steps the document tests share: the documents module, a group's list, rows, the services the
 * app starts and the system download process's part.
 */
final class DocumentScreens {

    /** Where the app keeps documents on the device. */
    static final File SAVED = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "twoway/saved_documents");

    private DocumentScreens() {
    }

    static String texts(Activity screen) {
        return AppHarness.texts(screen.getWindow().getDecorView());
    }

    /** Logs in and opens the documents module from the menu. */
    static MainTabViewActivity openDocuments() {
        AppHarness.backend();
        // The system's download ids are database row ids, from 1; Robolectric's fake counts from
        // 0, which the app reads as "nothing was enqueued".
        ReflectionHelpers.setStaticField(ShadowDownloadManager.class, "queueCounter", 0L);
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        main.openMenuFragment(NavigationConstant.KEY_DOCUMENTS);
        AppHarness.waitUntil("the document groups", () -> texts(main).contains("Manuals"));
        return main;
    }

    /** Taps a document group and waits for its list to show the document. */
    static ListDocumentActivity openGroup(MainTabViewActivity main, String group, String document) {
        tap(row(main, group));
        ListDocumentActivity list = AppHarness.open(ListDocumentActivity.class);
        AppHarness.waitUntil("the group's documents", () -> texts(list).contains(document));
        return list;
    }

    /** The tappable row showing the text. */
    static View row(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app's latest start of this service, as the system does. */
    static void runStartedService(Class<? extends Service> service) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("no start of " + service.getSimpleName(), intent);
        } while (!intent.getComponent().getClassName().equals(service.getName()));
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does the system download process's part: fetches each request the app enqueued from its
     * address into its destination and reports it complete. Returns the addresses, a line each.
     */
    static String downloadEnqueued() throws Exception {
        ShadowDownloadManager downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
        StringBuilder addresses = new StringBuilder();
        for (long id = 1; downloads.getRequest(id) != null; id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                continue;
            }
            File target = new File(request.getDestination().getPath());
            target.getParentFile().mkdirs();
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            request.setTotalSize(target.length());
            request.setBytesSoFar(target.length());
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            addresses.append(request.getUri()).append('\n');
        }
        return addresses.toString();
    }

    /** The address of a document file on the backend stand-in, as downloadEnqueued lists it. */
    static String served(String file) {
        return AppHarness.backend().baseUrl() + "/files/uploads/documents/" + file + "\n";
    }

    /** The bytes of a document file as the backend stand-in keeps it. */
    static byte[] onServer(String file) throws Exception {
        return Files.readAllBytes(new File("stubs/backend/files", file).toPath());
    }

    static byte[] onDevice(String file) throws Exception {
        return Files.readAllBytes(new File(SAVED, file).toPath());
    }
}
