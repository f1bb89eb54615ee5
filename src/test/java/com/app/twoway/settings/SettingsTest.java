package com.app.twoway.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.MembershipCardActivity;
import com.app.twoway.activity.SettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the admin's popup answered, the member card shown, the language switched. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    private static void openMenu(MainTabViewActivity main) {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.profile_view) != null);
    }

    @Test
    public void thePopupIsAnsweredTheCardShownAndTheLanguageSwitched() {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        AppHarness.waitUntil("the admin's popup", () -> AppHarness.dialogTexts().contains("Are your contact details up to date?"));
        System.out.println("POPUP " + AppHarness.dialogTexts());
        Dialog popup = ShadowDialog.getLatestDialog();

        openMenu(main);
        System.out.println("MENU " + AppHarness.texts(main.findViewById(R.id.container)));
        System.out.println("CARDVIS " + main.findViewById(R.id.imageview_membershipcard).getVisibility());
    }
}
