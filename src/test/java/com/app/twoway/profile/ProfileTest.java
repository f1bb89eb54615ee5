/*
 * Walks a full profile edit. It opens the profile from the side menu's header and checks the shown
 * fields, then in the editor rejects an empty name and an empty personal email, picks a base from
 * the base list, picks and crops a gallery photo, and saves. Screens started for a result are
 * answered by hand: lastRequest takes a request off the starting screen's shadow, and returnResult
 * passes the started screen's result code and intent back. Last, the members list loaded
 * afterwards must show the user with the new name, base and a photo name of the expected pattern.
 */
package com.app.twoway.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.BaseAndEquipmentActivity;
import com.app.twoway.activity.EditProfileActivity;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.ProfileActivity;
import com.app.twoway.object.ContactsJsonModel;
import com.app.twoway.object.NavigationDrawerItems;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import eu.janmuller.android.simplecropimage.CropImage;

/** The profile: shown from the menu's header, edited with a new photo and base, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /** Hands the result of a screen the caller started for one back to the caller. */
    private static void returnResult(Activity caller, Intent request, Activity started) {
        // Must run after the started screen has set its result, as the base row click and the crop
        // finishing do; otherwise the result code read here is RESULT_CANCELED.
        shadowOf(caller).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        AppHarness.waitUntil("the result", () -> true);
    }

    /** The request with which a screen was started for a result last (the newest comes first). */
    private static Intent lastRequest(Activity screen) {
        // At least one request must have been made; the first one handed out is kept and the rest
        // are drained, so a later call sees only requests made after this one.
        Intent last = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The loop body is empty: each call in the condition removes one request until none are
        // left.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // older requests, already answered
        }
        return last;
    }

    /** The value field of the n-th row (frame_layout_detailN) of an edit section. */
    private static EditText field(Activity screen, int section, int row) {
        return screen.findViewById(section).findViewById(row).findViewById(R.id.detail_value);
    }

    /** The member of the members list with the given name, or null. */
    private static ContactsJsonModel.Contact member(MainTabViewActivity main, String name) {
        // Returns null while the container holds no sticky list, which lets the caller keep
        // polling with waitUntil.
        View sticky = main.findViewById(R.id.container).findViewById(R.id.stickSwipeList);
        if (sticky == null) {
            return null;
        }
        // The ListView is taken as the sticky view's first child, so the layout must keep it at
        // index 0.
        ListView list = (ListView) ((ViewGroup) sticky).getChildAt(0);
        // Goes through the adapter, not the child views, so members scrolled off screen are still
        // found; a null adapter means nothing is loaded yet.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ContactsJsonModel.Contact contact = (ContactsJsonModel.Contact) list.getAdapter().getItem(i);
            // Exact match on display_name; the first match wins.
            if (name.equals(contact.display_name)) {
                return contact;
            }
        }
        return null;
    }

    private static void save(EditProfileActivity edit) {
        shadowOf(edit).clickMenuItem(R.id.action_save);
        AppHarness.waitUntil("saving", () -> true);
    }

    @Test
    public void theProfileIsEditedWithANewPhotoAndBaseAndTheServerKeepsIt() throws Exception {
        MainTabViewActivity main = AppHarness.loginToMain("jpilot", "Secret123");
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation_view);
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        AppHarness.waitUntil("the menu", () -> main.findViewById(R.id.profile_view) != null);
        main.findViewById(R.id.profile_view).performClick();
        ProfileActivity profile = AppHarness.open(ProfileActivity.class);
        AppHarness.waitUntil("the profile", () -> AppHarness.texts(profile.getWindow().getDecorView()).contains("Laugavegur 1"));
        String shown = AppHarness.texts(profile.getWindow().getDecorView());
        // The harness's texts puts a newline after each text, as "AEY\n" below shows, so adjacent
        // fields are checked in order.
        assertTrue(shown, shown.contains("TwoWay Air\nJane Pilot\n" + main.getString(R.string.profile_union_role) + "\nCaptain\nSafety Committee") && shown.contains("Reykjavik")
                && shown.contains("jane.pilot@mail.example") && shown.contains("Base\nKEF") && shown.contains("Sub group\nCaptains"));

        profile.findViewById(R.id.textview_toolbar_item1).performClick();
        // Taken right after the click so it is the edit request; it is kept to hand the saved
        // result back to the profile at the end.
        Intent editRequest = lastRequest(profile);
        EditProfileActivity edit = AppHarness.open(EditProfileActivity.class);
        // The name row is filled after the editor opens, so its length is polled.
        AppHarness.waitUntil("the form", () -> field(edit, R.id.layout_user_info, R.id.frame_layout_detail2).getText().length() > 0);
        EditText name = field(edit, R.id.layout_user_info, R.id.frame_layout_detail2);
        EditText privateEmail = field(edit, R.id.layout_contact_detail, R.id.frame_layout_detail2);
        EditText city = field(edit, R.id.layout_address_detail, R.id.frame_layout_detail5);
        EditText base = field(edit, R.id.layout_job_detail, R.id.frame_layout_detail3);

        // The name and the private email are required.
        name.setText(" ");
        save(edit);
        assertEquals("Please enter your name.", ShadowToast.getTextOfLatestToast());
        name.setText("Jane Sky");
        privateEmail.setText("");
        save(edit);
        assertEquals("Please enter your personal email address.", ShadowToast.getTextOfLatestToast());
        // After both refusals the editor stays open.
        assertFalse(edit.isFinishing());
        privateEmail.setText("jane.sky@mail.example");
        city.setText("Akureyri");

        base.performClick();
        Intent baseRequest = lastRequest(edit);
        BaseAndEquipmentActivity bases = AppHarness.open(BaseAndEquipmentActivity.class);
        ListView baseList = bases.findViewById(R.id.list_view);
        // Adapter position 1 is rendered through getView, independent of what is laid out, and
        // must read as that base code alone.
        assertEquals("AEY\n", AppHarness.texts(baseList.getAdapter().getView(1, null, baseList)));
        // The click sets the base screen's result, which returnResult then hands to the editor.
        baseList.performItemClick(baseList.getAdapter().getView(1, null, baseList), 1, 1);
        returnResult(edit, baseRequest, bases);
        assertEquals("AEY", base.getText().toString());

        // A photo picked from the gallery of the phone's storage and cropped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 300 by 200 JPEG is written to the app's cache directory and returned below as the
        // gallery's result URI.
        File picked = new File(edit.getCacheDir(), "picked.jpg");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        edit.findViewById(R.id.user_change_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_gallery).performClick();
        Intent gallery = lastRequest(edit);
        // The gallery request is wrapped in a chooser, hence ACTION_CHOOSER.
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // Answers the chooser request with RESULT_OK and the picked file's URI.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // After the pick a second dialog appears; its pic_camera button leads on to cropping here.
        AppHarness.waitUntil("the crop choice", () -> ShadowDialog.getLatestDialog().findViewById(R.id.pic_camera) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.pic_camera).performClick();
        Intent cropRequest = lastRequest(edit);
        // CropImage is launched with the editor's own request; it has finished already, checked
        // next, so its result can be returned.
        CropImage crop = AppHarness.launch(CropImage.class, cropRequest);
        assertTrue(crop.isFinishing());
        returnResult(edit, cropRequest, crop);

        save(edit);
        // The save is taken as done once the editor is finishing.
        AppHarness.waitUntil("the save", edit::isFinishing);
        // Hands the editor's result to the profile with the request kept at the start.
        returnResult(profile, editRequest, edit);
        AppHarness.waitUntil("the new profile", () -> AppHarness.texts(profile.getWindow().getDecorView()).contains("Jane Sky"));
        shown = AppHarness.texts(profile.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Akureyri") && shown.contains("jane.sky@mail.example") && shown.contains("Base\nAEY"));

        // The server keeps the change: the members list, loaded from it, has the new name, base and photo.
        profile.finish();
        ((NavigationBarMenuView) tabs.getMenuView()).findItemView(R.id.navigation_side_menu).performClick();
        // The side menu's list is found in the container; the members entry is picked by its key
        // name, not its position.
        ListView menu = main.findViewById(R.id.container).findViewById(R.id.list);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            Object item = menu.getAdapter().getItem(i);
            // Every item with the key name members is clicked; items of other types are skipped by
            // the instanceof check.
            if (item instanceof NavigationDrawerItems && "members".equals(((NavigationDrawerItems) item).getKeyName())) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }
        // A one-element array lets the lambda store the found member, since a lambda may only use
        // effectively final locals.
        ContactsJsonModel.Contact[] jane = new ContactsJsonModel.Contact[1];
        // The assignment inside the condition makes each poll look again and keep its latest
        // result.
        AppHarness.waitUntil("the members", () -> (jane[0] = member(main, "Jane Sky")) != null);
        // The base is compared as the id the members list holds, not as the code shown on screen.
        assertEquals(2, jane[0].base);
        // The photo name must be u101_ followed by digits and .jpg; on failure the message shows
        // the actual name.
        assertTrue(jane[0].photo, jane[0].photo.matches("u101_\\d+\\.jpg"));
    }
}
