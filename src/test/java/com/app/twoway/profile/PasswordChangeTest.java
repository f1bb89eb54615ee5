/*
 * Exercises the password change form of the profile editor. The old password field is prefilled
 * with the login password and is not editable, local checks reject a short password and a retyped
 * one that differs, and after the password is changed through a direct backend call the app's save
 * is refused with the server's message. call makes POST requests outside the app, field finds a
 * row's value box in the change-password section, and save fills the two new fields and taps the
 * save menu item.
 */
package com.app.twoway.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.EditProfileActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.ProfileActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A password change: checked on the phone, and refused by the server for a wrong old password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /** A call to the backend from outside the app, as the member's other device makes it. */
    private static JsonObject call(String path, String token) throws Exception {
        // Parameters travel in the query string of path; no request body is written even though
        // the method is POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHarness.backend().baseUrl() + "/admin/rest/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("ApiKey", "YOUR_API_KEY");
        // token is null for the login call, which needs no session; the edit call sends the token
        // that login returned.
        if (token != null) {
            connection.setRequestProperty("Fld-Access-Token", token);
        }
        // The whole answer is parsed as one JSON object; a non-2xx answer makes getInputStream
        // throw, and the exception leaves the test through throws Exception.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static EditText field(Activity screen, int row) {
        // Three lookups: the change-password section, then the row (frame_layout_detailN), then
        // that row's detail_value EditText.
        return screen.findViewById(R.id.layout_change_password).findViewById(row).findViewById(R.id.detail_value);
    }

    private static void save(EditProfileActivity edit, String newPassword, String retyped) {
        // Row 2 takes the new password and row 3 the retyped one; row 1 holds the old password,
        // which save never touches.
        field(edit, R.id.frame_layout_detail2).setText(newPassword);
        field(edit, R.id.frame_layout_detail3).setText(retyped);
        // clickMenuItem runs the activity's options-menu handling for action_save as a tap on it
        // would.
        shadowOf(edit).clickMenuItem(R.id.action_save);
        AppHarness.waitUntil("saving", () -> true);
    }

    @Test
    public void aPasswordChangedElsewhereMakesTheOldOneWrongAndTheServerRefusesIt() throws Exception {
        MainTabViewActivity main = AppHarness.loginToMain("mchief", "Chief2024");
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.profile_view) != null);
        main.findViewById(R.id.profile_view).performClick();
        ProfileActivity profile = AppHarness.open(ProfileActivity.class);
        profile.findViewById(R.id.textview_toolbar_item1).performClick();
        EditProfileActivity edit = AppHarness.open(EditProfileActivity.class);
        // The old password is the one she logged in with, and she cannot type over it.
        AppHarness.waitUntil("the form", () -> field(edit, R.id.frame_layout_detail1).length() > 0);
        assertEquals("Chief2024", field(edit, R.id.frame_layout_detail1).getText().toString());
        assertFalse(field(edit, R.id.frame_layout_detail1).isFocusableInTouchMode());

        // abc12 has five characters, one below the six the toast asks for, so the length check
        // refuses it.
        save(edit, "abc12", "abc12");
        assertEquals("The password must have 6 to 32 characters.", ShadowToast.getTextOfLatestToast());
        // Same length, differing only in the last character, so only the match check can refuse
        // it.
        save(edit, "Harbour77", "Harbour78");
        assertEquals("The new passwords do not match.", ShadowToast.getTextOfLatestToast());

        // Meanwhile she changed it on her other phone.
        String token = call("user/login?username=mchief&Password=Chief2024", null).getAsJsonObject("data").get("token").getAsString();
        // After this the app's form still shows the login password as the old one, which the
        // server no longer accepts.
        assertTrue(call("user/edit-profile?old_password=Chief2024&new_password=Elsewhere1", token).get("status").getAsBoolean());

        save(edit, "Harbour77", "Harbour77");
        // The refusal comes from the server, so the toast is polled for instead of read right
        // after save.
        AppHarness.waitUntil("the answer", () -> "The old password is not correct.".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the editor stays open.
        assertFalse(edit.isFinishing());
        // The password the server has is still the one set elsewhere.
        assertTrue(call("user/login?username=mchief&Password=Elsewhere1", null).get("status").getAsBoolean());
    }
}
