package com.app.twoway.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.object.NavigationDrawerItems;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Steps the report, survey and rank tests share: the menu, screens started for a result, list rows. */
public final class ReportScreens {

    /** The intent that started each screen opened here, to hand its result back to its caller. */
    private static final Map<Activity, Intent> sRequests = new HashMap<>();

    private ReportScreens() {
    }

    /** Logs in, waits until the condition holds and opens the module from the menu tab. */
    public static MainTabViewActivity openFromMenu(String key, BooleanSupplier ready) {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        AppHarness.waitUntil("the module's data", ready);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.container).findViewById(R.id.list) instanceof ListView);
        ListView menu = main.findViewById(R.id.container).findViewById(R.id.list);
        ListAdapter adapter = menu.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof NavigationDrawerItems && key.equals(((NavigationDrawerItems) item).getKeyName())) {
                menu.performItemClick(adapter.getView(i, null, menu), i, adapter.getItemId(i));
                AppHarness.waitUntil(key, () -> true);
                return main;
            }
        }
        fail("no menu row " + key);
        return main;
    }

    /** Opens the next screen the app starts, which must be the given one. */
    public static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = AppHarness.nextStarted(screen.getSimpleName());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = AppHarness.launch(screen, intent);
        sRequests.put(opened, intent);
        return opened;
    }

    /** Hands the result of a screen that finishes itself to the screen that started it. */
    public static void returnTo(Activity caller, Activity finished) {
        AppHarness.waitUntil(finished.getClass().getSimpleName() + " to finish", finished::isFinishing);
        shadowOf(caller).receiveResult(sRequests.get(finished), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        AppHarness.waitUntil("the result", () -> true);
    }

    /** The texts of every row of a list, headers and footers included, whether laid out or not. */
    public static String listTexts(ListView list) {
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.append(AppHarness.texts(adapter.getView(i, null, list)));
        }
        return out.toString();
    }

    /** The position of the list's row that shows the text. */
    public static int position(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (AppHarness.texts(adapter.getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        fail("no row " + text + " in " + listTexts(list));
        return -1;
    }

    public static View row(ListView list, String text) {
        return list.getAdapter().getView(position(list, text), null, list);
    }

    /** Taps the list's row that shows the text. */
    public static void clickRow(ListView list, String text) {
        int position = position(list, text);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        AppHarness.waitUntil("the tap", () -> true);
    }

    public static void click(View view) {
        view.performClick();
        AppHarness.waitUntil("the tap", () -> true);
    }

    /** The input of the report form's attribute with the given name. */
    public static View field(Activity form, String displayName) {
        ViewGroup container = form.findViewById(R.id.layout_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            String texts = "\n" + AppHarness.texts(container.getChildAt(i));
            if (texts.contains("\n" + displayName + "\n")) {
                return container.getChildAt(i);
            }
        }
        fail("no field " + displayName + " in " + AppHarness.texts(container));
        return null;
    }
}
