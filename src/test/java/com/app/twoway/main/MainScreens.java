package com.app.twoway.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.fragments.NavigationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Steps the main screen tests share: the screen in the main container, the menu tab, list rows. */
final class MainScreens {

    private MainScreens() {
    }

    static Fragment shown(MainTabViewActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the menu tab of the bottom navigation and waits for the menu. */
    static ListView openMenu(MainTabViewActivity main) {
        main.findViewById(R.id.navigation_side_menu).performClick();
        AppHarness.waitUntil("the menu", () -> shown(main) instanceof NavigationFragment && main.findViewById(R.id.list) != null);
        return main.findViewById(R.id.list);
    }

    /** The text of each row of a list as its adapter draws it, header and footer included. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(AppHarness.texts(list.getAdapter().getView(i, null, list)).trim());
        }
        return rows;
    }

    /** Taps the row of the list that shows the name. */
    static void tapRow(ListView list, String name) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (Arrays.asList(rows.get(i).split("\n")).contains(name)) {
                View row = list.getAdapter().getView(i, null, list);
                if (list.getAdapter().isEnabled(i)) {
                    list.performItemClick(row, i, list.getAdapter().getItemId(i));
                } else {
                    // A header or footer row takes the tap on its own view.
                    clickable(row).performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not in " + rows);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
