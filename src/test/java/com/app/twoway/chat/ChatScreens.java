package com.app.twoway.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.NavigationFragment;
import com.app.twoway.fragments.chat.ChatCustomChannelListFragment;
import com.sendbird.android.internal.ChatServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the chat tests share: the chat from the menu, the rows of its lists, its dialogs. */
final class ChatScreens {

    private ChatScreens() {
    }

    /** Colleagues who have used the chat before, so the chat server knows them. */
    static void colleaguesHaveChatted() {
        ChatServer.updateUser("103", "Maria Chief", "");
        ChatServer.updateUser("201", "Olafur Pilot", "");
        ChatServer.updateUser("202", "Sara Flyer", "");
    }

    static Fragment shown(MainTabViewActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static <T extends Fragment> T waitShown(MainTabViewActivity main, Class<T> screen) {
        AppHarness.waitUntil(screen.getSimpleName(), () -> screen.isInstance(shown(main)) && shown(main).isResumed());
        return screen.cast(shown(main));
    }

    /** Taps the menu tab and waits for the menu. */
    static ListView openMenu(MainTabViewActivity main) {
        main.findViewById(R.id.navigation_side_menu).performClick();
        AppHarness.waitUntil("the menu", () -> shown(main) instanceof NavigationFragment && main.findViewById(R.id.list) != null);
        return main.findViewById(R.id.list);
    }

    /** The position of the chat's row in the menu. */
    private static int chatRow(MainTabViewActivity main, ListView menu) {
        String name = main.getString(R.string.sb_text_title_chat_list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (Arrays.asList(AppHarness.texts(menu.getAdapter().getView(i, null, menu)).split("\n")).contains(name)) {
                return i;
            }
        }
        throw new AssertionError("no chat row in the menu");
    }

    /** The chat's row of the menu shown, as the menu draws it. */
    static String menuChatRow(MainTabViewActivity main) {
        ListView menu = main.findViewById(R.id.list);
        return AppHarness.texts(menu.getAdapter().getView(chatRow(main, menu), null, menu)).trim();
    }

    /** Taps the menu tab, then the menu's chat row, and waits for the channel list. */
    static ChatCustomChannelListFragment openChat(MainTabViewActivity main) {
        ListView menu = openMenu(main);
        int row = chatRow(main, menu);
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, menu.getAdapter().getItemId(row));
        return waitShown(main, ChatCustomChannelListFragment.class);
    }

    /** The rows the lists of the screen show, each as its text. */
    static List<String> rows(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        root.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.getRootView().layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (TextView row : rowViews(root, new ArrayList<>())) {
            rows.add(row.getText().toString());
        }
        return rows;
    }

    private static List<TextView> rowViews(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i) instanceof TextView) {
                    out.add((TextView) list.getChildAt(i));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rowViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static TextView row(View root, String text) {
        rows(root);
        for (TextView row : rowViews(root, new ArrayList<>())) {
            if (row.getText().toString().contains(text)) {
                return row;
            }
        }
        throw new AssertionError(text + " not in " + rows(root));
    }

    static void tapRow(View root, String text) {
        row(root, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void longPressRow(View root, String text) {
        row(root, text).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible view under root that shows exactly this text. */
    static TextView textView(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && !(root instanceof EditText) && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tapText(View root, String text) {
        TextView view = textView(root, text);
        assertNotNull(text + " not shown", view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the message into the channel's input and taps send. */
    static void send(View channel, String message) {
        editText(channel).setText(message);
        tapText(channel, "Send");
    }

    /** Picks the item of the list dialog shown last. */
    static void choose(String item) {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        CharSequence[] items = dialog.getItems();
        for (int i = 0; i < items.length; i++) {
            if (item.contentEquals(items[i])) {
                dialog.clickOnItem(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    /** Taps the positive button of the alert dialog shown last. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Files on the phone the user can pick, as a document provider gives them: a name, a type and
     * the content.
     */
    public static class PickedFiles extends ContentProvider {
        static final String AUTHORITY = "com.app.twoway.test.files";
        private static final Map<String, String> types = new HashMap<>();
        private static final Map<String, byte[]> contents = new HashMap<>();

        /** Puts a file on the phone and returns its content URI. */
        static Uri add(String name, String type, byte[] content) {
            if (types.isEmpty()) {
                Robolectric.setupContentProvider(PickedFiles.class, AUTHORITY);
            }
            types.put(name, type);
            contents.put(name, content);
            Uri uri = Uri.parse("content://" + AUTHORITY + "/" + name);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
            return uri;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), contents.get(uri.getLastPathSegment()).length});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return types.get(uri.getLastPathSegment());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }

    /** Taps the channel's attach button and picks the file in the system's picker. */
    static void attach(MainTabViewActivity main, View channel, Uri file) {
        tapText(channel, "+");
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
