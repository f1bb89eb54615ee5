/*
 * Static helpers shared by the app's screens. They validate input, format months, dates, file
 * sizes and addresses, and launch dial, mail, SMS, browser, map and share intents. They also load
 * profile images through ImageLoader, fill profile sections into RecyclerViews, size dialogs and
 * build sub-group tags. Read/unread, viewed and favourite changes are packed into JSON and handed
 * to the RequestApi singleton. Some state is held in static fields: the last WebView passed to
 * loadDataInWebView, which later setFontInWebView and enableWVCache calls act on, and two
 * bottom-padding values measured once and reused for the rest of the process.
 */
package com.app.twoway.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.twoway.FlavorConstant;
import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.activity.ApplicationInformationActivity;
import com.app.twoway.activity.BaseActivity;
import com.app.twoway.activity.EventActivity;
import com.app.twoway.activity.FullImageActivity;
import com.app.twoway.activity.JournalDetailActivity;
import com.app.twoway.activity.NewsletterDetailActivity;
import com.app.twoway.activity.SurveyHtmlActivity;
import com.app.twoway.activity.TermsAndConditionsActivity;
import com.app.twoway.adapter.SubGroupDataAdapter;
import com.app.twoway.adapter.UserDetailRecyclerAdapter;
import com.app.twoway.data.AppConstant;
import com.app.twoway.data.AppPreference;
import com.app.twoway.data.NavListStringData;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.database.ParentObJ;
import com.app.twoway.database.baseFleet.BaseAndFleetHelper;
import com.app.twoway.database.document.DocumentHelper;
import com.app.twoway.database.users.UserDetailsHelper;
import com.app.twoway.listener.OnDocumentShareListener;
import com.app.twoway.listener.OnItemClickRecyclerView;
import com.app.twoway.network.api.AppRequest;
import com.app.twoway.network.api.BaseTask;
import com.app.twoway.network.api.RequestApi;
import com.app.twoway.object.DocumentJsonModel;
import com.app.twoway.object.EventJsonModel;
import com.app.twoway.object.FavouriteApiDataModel;
import com.app.twoway.object.JournalsJsonModel;
import com.app.twoway.object.JsonModels;
import com.app.twoway.object.MarkFavouriteJsonModel;
import com.app.twoway.object.NewsLettersJsonModel;
import com.app.twoway.object.UserDetailModel;
import com.app.twoway.views.DividerItemDecorationV3;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unqualified constants used here, such as IMAGE_URL in the WebView link handler, come from the
 * two implemented interfaces because the class declares no such fields itself.
 */
public class UtilityFunctions implements AppConstant, NavigationConstant {

    /**
     * Bottom padding in pixels for lists above a bottom toolbar. Zero means "not measured yet".
     * The first setListViewPadding(ListView, View) call whose deferred measurement gets a non-zero
     * height stores it, and every later call reuses that value, so a toolbar whose height changes
     * afterwards is not picked up.
     */
    public static int LIST_VIEW_PADDING = 0;
    /**
     * Same caching rule as LIST_VIEW_PADDING, but the value is the load-more view's height plus
     * its bottom margin, set by setListViewPaddingForLoadMoreView.
     */
    public static int LIST_VIEW_PADDING_FOR_LOAD_MORE = 0;

    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private boolean mIsMark;

    /**
     * The pattern is recompiled on every call, and matches() requires the whole string to fit, not
     * just a substring. Pattern.matcher throws on null, so callers must pass a non-null string.
     */
    public static boolean isEmailValid(String email) {
        Pattern pattern = Pattern.compile(EMAIL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Accepts an optional leading plus, then one or more digits or spaces and nothing else. "+44
     * 20 7946" passes. "(020)", "020-7946" and the empty string fail, the last because the
     * character class needs at least one character.
     */
    public static boolean isPhoneNumberValid(String phoneNumber) {
        Pattern pattern = Pattern.compile("[\\+]?[0-9 ]+");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * Only ConnectionResult.SUCCESS counts. Every other result code, including ones where Play
     * services is present but needs an update, returns false.
     */
    public static boolean checkPlayServices(Context context) {
        int resultCode = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context);
        if (resultCode == ConnectionResult.SUCCESS)
            return true;
        return false;
    }

    /**
     * Null, "", whitespace-only and the literal text "null" (after trimming) all count as empty.
     * For example " null " gives true. The comparison is case-sensitive, so "NULL" gives false.
     * TextUtils.isEmpty handles null first, so the trim calls never see a null.
     */
    public static boolean isEmpty(String val) {
        return (TextUtils.isEmpty(val) || TextUtils.isEmpty(val.trim()) || "null".contentEquals(val.trim()));
    }

    /**
     * Both zero-padded and plain numbers map to the same abbreviation, so "03" and "3" both give
     * "MAR". Anything else, including "13" or "003", gives "". A null argument throws, because a
     * switch on a null String does.
     */
    public static String getMonthInString(String month) {
        switch (month) {
            case "01":
            case "1":
                return "JAN";
            case "02":
            case "2":
                return "FEB";
            case "03":
            case "3":
                return "MAR";
            case "04":
            case "4":
                return "APR";
            case "05":
            case "5":
                return "MAY";
            case "06":
            case "6":
                return "JUN";
            case "07":
            case "7":
                return "JUL";
            case "08":
            case "8":
                return "AUG";
            case "09":
            case "9":
                return "SEP";
            case "10":
                return "OCT";
            case "11":
                return "NOV";
            case "12":
                return "DEC";
            default:
                return "";
        }
    }

    /**
     * Inverse of getMonthInString, case-insensitive but only for three-letter abbreviations. "mar"
     * gives 3, while "March" or an unknown value gives 0, which callers must treat as "no month".
     */
    public static int getMonthOfYear(String month) {
        int monthNumber = 0;
        if (month.equalsIgnoreCase("Jan"))
            monthNumber = 1;
        else if (month.equalsIgnoreCase("Feb"))
            monthNumber = 2;
        else if (month.equalsIgnoreCase("Mar"))
            monthNumber = 3;
        else if (month.equalsIgnoreCase("Apr"))
            monthNumber = 4;
        else if (month.equalsIgnoreCase("May"))
            monthNumber = 5;
        else if (month.equalsIgnoreCase("Jun"))
            monthNumber = 6;
        else if (month.equalsIgnoreCase("Jul"))
            monthNumber = 7;
        else if (month.equalsIgnoreCase("Aug"))
            monthNumber = 8;
        else if (month.equalsIgnoreCase("Sep"))
            monthNumber = 9;
        else if (month.equalsIgnoreCase("Oct"))
            monthNumber = 10;
        else if (month.equalsIgnoreCase("Nov"))
            monthNumber = 11;
        else if (month.equalsIgnoreCase("Dec"))
            monthNumber = 12;
        return monthNumber;
    }

    /**
     * creates a chooser intent for email clients only.
     *
     * @param context the context to calling the method
     * @param inIntent the intent, which should be send by email
     * @param inChooserTitle the title of the chooser
     * @return the chooser-intent, or a plain chooser for inIntent if no email client is found.
     */
    public static Intent createEmailOnlyChooserIntent(Context context, Intent inIntent, CharSequence inChooserTitle) {
        // This mailto URI is only used to ask the PackageManager which activities handle
        // ACTION_SENDTO for mail. The address in it never reaches the outgoing intent, which stays
        // a copy of inIntent.
        String defaultEmail = "info@domain.com";
        Uri uri = Uri.fromParts("mailto", defaultEmail, null);
        Intent send_to = new Intent(Intent.ACTION_SENDTO, uri);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(send_to, 0);
        Stack<Intent> targetedIntents = new Stack<Intent>();
        for (ResolveInfo resInfo : resInfos) {
            // Each resolved mail app gets its own copy of inIntent restricted to that package, so
            // only email clients appear in the chooser instead of every app that accepts
            // ACTION_SEND.
            Intent targeted = new Intent(inIntent);
            targeted.setPackage(resInfo.activityInfo.packageName);
            targetedIntents.add(targeted);
        }

        if (!targetedIntents.isEmpty()) {
            // The chooser needs one main intent, so the first targeted copy is taken out with
            // remove(0) and the rest become EXTRA_INITIAL_INTENTS. With three mail apps, one is
            // the main target and two are extra entries, so all three are listed. remove(0) takes
            // the first element added, not the top of the Stack.
            Intent chooser = Intent.createChooser(targetedIntents.remove(0), inChooserTitle);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[] {}));
            return chooser;
        } else {
            // With no mail client found, the caller still gets a chooser over every handler of the
            // unrestricted intent, so the share does not silently fail.
            return Intent.createChooser(inIntent, inChooserTitle);
        }
    }

    /**
     * Names are lower-cased before matching, so "RED" and "red" give the same colour. "gray" and
     * "grey" are separate cases pointing at different colour resources. An unknown name falls back
     * to black_dark, and a null name throws on toLowerCase.
     */
    public static int getColor(Resources mResource, String colorVal) {
        switch (colorVal.toLowerCase()) {
            case "dark_orange":
                return mResource.getColor(R.color.offline_submit_report_btn_color);
            case "orange":
                return mResource.getColor(R.color.orange);
            case "yellow":
                return mResource.getColor(R.color.yello_light);
            case "red":
                return mResource.getColor(R.color.light_red);
            case "blue":
                return mResource.getColor(R.color.blue);
            case "gray":
                return mResource.getColor(R.color.draft_status_gray);
            case "grey":
                return mResource.getColor(R.color.gray);
            case "green":
                return mResource.getColor(R.color.green_light);
            default:
                return mResource.getColor(R.color.black_dark);
        }
    }

    /**
     * Builds six characters drawn uniformly from 36 digits and upper-case letters, so there are
     * 36^6 = 2,176,782,336 possible values. Nothing prevents two calls from returning the same
     * string, and a new Random is created each time.
     */
    public static String randomString() {
        Random gen = new Random();
        char[] chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        StringBuilder sb = new StringBuilder(6);
        for (int i = 0; i < 6; i++)
            sb.append(chars[gen.nextInt(chars.length)]);
        return sb.toString();
    }

    public static void makeCall(Context context, String dialingNumber) {
        // Devices without telephony get a toast instead. The toast goes through a BaseActivity
        // cast, so on this path the context must be a BaseActivity or a ClassCastException is
        // thrown.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            ((BaseActivity) context).showToastShort(context.getResources().getString(R.string.not_support_calling));
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in. The user still presses
        // call, so no call permission is needed. Unlike sendSms, startActivity here is not wrapped
        // in a try.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + dialingNumber));
        context.startActivity(intent);
    }

    public static void sendMail(Context context, String emailId, String sub) {
        try {
            String[] recipients = { emailId };
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setData(Uri.parse("mailto:"));
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, sub);
            // The send intent is wrapped by createEmailOnlyChooserIntent so only mail apps are
            // offered. If no activity can take the chooser, the ActivityNotFoundException is
            // printed and the call returns quietly.
            context.startActivity(createEmailOnlyChooserIntent(context, intent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    public static void sendSms(Context context, String mobileNumber, String messageBody) {
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        String uri = "sms:" + mobileNumber;
        // The message text travels in the "sms_body" extra, and the number in the sms: URI. A
        // missing handler is caught and only printed.
        intent2.putExtra("sms_body", messageBody);
        intent2.setType("vnd.android-dir/mms-sms");
        intent2.setData(Uri.parse(uri));
        try {
            context.startActivity(intent2);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the Uri as is, with no scheme fixing and no resolveActivity check. Any exception,
     * including a missing handler, is swallowed after printing.
     */
    public static void openUrlInBrowser(Context context, Uri uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrlInBrowser(Context context, String url) {
        try {
            if(TextUtils.isEmpty(url)) return;
            Uri webpage = Uri.parse(url);
            if(!url.startsWith("http://") && !url.startsWith("https://")) {
                webpage = Uri.parse("http://" + url);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The current time in milliseconds goes into the name so each capture normally gets a fresh
     * file. Two calls in the same millisecond get the same name. A failing createNewFile is
     * ignored, so the returned File may not exist yet. When external storage is not mounted the
     * result is null.
     */
    public static File getFileToKeepImage(Context context) {
        if (isSDCARDMounted()) {
            String fpath = context.getExternalCacheDir().getPath();
            File f = new File(fpath, "tmp_avatar_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
            try {
                f.createNewFile();
            } catch (IOException e) {
            }
            return f;
        } else
            return null;
    }

    /**
     * Unlike getFileToKeepImage, the name is fixed, so every call returns the same path and a
     * later write replaces the earlier image. createNewFile just returns false when the file
     * already exists, so reuse is not an error.
     */
    public static File getTempFile(Context context) {
        if (isSDCARDMounted()) {
            String fpath = context.getExternalCacheDir().getPath();
            File f = new File(fpath, "tmp_avatar_" + ".jpg");
            try {
                f.createNewFile();
            } catch (IOException e) {
            }
            return f;
        } else
            return null;
    }

    /** Check the SD card **/
    public static boolean isSDCARDMounted() {
        // Only MEDIA_MOUNTED counts. A read-only mount (MEDIA_MOUNTED_READ_ONLY) or any other
        // state returns false, which makes both temp-file helpers return null.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED))
            return true;
        return false;
    }

    /**
     * A color of 0 means "no colour span", so fully transparent black cannot be requested this
     * way. The style span, taking a Typeface style constant, is always applied. For "Hello world"
     * with from 0, to 5, a red colour and Typeface.BOLD, only "Hello" becomes bold red. from and
     * to must lie inside the text or setSpan throws.
     */
    public static SpannableString getSpannableString(String text, int from, int to, int color, int style) {
        SpannableString yourSpannableString = new SpannableString(text);
        if (color != 0)
            yourSpannableString.setSpan(new ForegroundColorSpan(color), from, to, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        yourSpannableString.setSpan(new StyleSpan(style), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return yourSpannableString;
    }

    /**
     * Appends one single-line, end-ellipsized row per string to the union-role container. Existing
     * children are not removed, so calling it twice on the same screen shows each entry twice.
     */
    public static void addTextView(Activity act,List<String> tosList){
        LinearLayout u=(LinearLayout) act.findViewById(R.id.linear_layout_union_role);
        int margin = (int) act.getResources().getDimension(R.dimen.padding_xlarge);
        // getDimension already returns pixels, which is why the size is applied with
        // COMPLEX_UNIT_PX. Passing it as sp would scale it a second time.
        float px = act.getResources().getDimension(R.dimen.font_14sp);
        int color = act.getResources().getColor(R.color.app_theme_color);
        int bgColor = act.getResources().getColor(R.color.white);

        for(String value:tosList){
            TextView tv = new TextView(act);
            tv.setText(value);
            tv.setTextColor(color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            tv.setPadding(margin, margin, margin, margin);
            tv.setBackgroundColor(bgColor);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 2-pixel bottom margin leaves a thin gap between consecutive rows.
            lp.bottomMargin = 2;
            tv.setLayoutParams(lp);
            u.addView(tv);
        }
        // The union title is hidden when the list is empty and shown otherwise. The row container
        // itself is not hidden.
        act.findViewById(R.id.union_title).setVisibility(tosList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Each role becomes a row with an empty name and type and no icon. The true flag passed to the
     * adapter selects its roles layout. An empty list makes initUserDetailsAdapter hide the whole
     * section.
     */
    public static void addUserRoles(Activity activity, List<String> rolesList, OnItemClickRecyclerView listener) {
        ArrayList<UserDetailModel> rolesData = new ArrayList<>();
        for (String role : rolesList) {
            rolesData.add(prepareUserDetailData("", role, "", 0,false));
        }
        View containerView = activity.findViewById(R.id.layout_union_role);
        String rolesTitle = activity.getResources().getString(R.string.profile_union_role);
        setUserDetailHeader(rolesTitle, containerView);
        initUserDetailsAdapter(activity, listener, rolesData, containerView, true);
    }

    /**
     * Holds the most recent WebView given to loadDataInWebView. enableWVCache and setFontInWebView
     * act only on this one, so with several WebViews on screen only the last loaded one is
     * affected.
     */
    public static WebView webView;

    /**
     * This method enables the Cache
     * @param activity activity whose cache directory is used
     */
    private static void enableWVCache(Activity activity){
        webView.getSettings().setDomStorageEnabled(true);

        String appCachePath = activity.getCacheDir().getAbsolutePath();

        File appCacheDir = new File(appCachePath);
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public static void loadDataInWebView(final Activity activity, WebView webview, String data) {
        webView = webview;
        webView.getSettings().setJavaScriptEnabled(true);
        // Content for these screens is wrapped in a zero-margin html/body so it lines up with the
        // native layout. HTML for any other activity is loaded exactly as given.
        if (activity instanceof EventActivity || activity instanceof NewsletterDetailActivity
                || activity instanceof JournalDetailActivity
                || activity instanceof ApplicationInformationActivity
                || activity instanceof TermsAndConditionsActivity
                || activity instanceof SurveyHtmlActivity ) {
            data = "<html><body style='margin:0;padding:0;'>" + data + "</body></html>";
        }
        // A null base URL means relative links in the HTML have nothing to resolve against.
        // Loading starts before the offline cache settings and the WebViewClient are applied
        // below.
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

        // The cache is enabled only when there is no connection at load time. Online loads keep
        // the WebView's existing settings.
        if (!NetworkUtil.getConnectivity(activity, false)){

            // Enable the WebView Cache when there is no network available
            enableWVCache(activity);
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When a page with the about:blank address finishes, the WebView steps back one
                // entry in its history.
                if (url.equalsIgnoreCase("about:blank")) {
                    view.goBack();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http schemes such as mailto: or tel: are consumed and dropped. Returning
                // true tells the WebView not to load them itself.
                if (!url.startsWith("http"))
                    return true;

                // The extension check uses contains, so a URL with ".jpg" anywhere, even in a
                // query string, counts as an image. It opens FullImageActivity with a one-element
                // list under IMAGE_URL.
                if (url.contains(".png") || url.contains(".jpg")
                        || url.contains(".jpeg")) {
                    Intent in = new Intent(activity, FullImageActivity.class);
                    ArrayList<String> images = new ArrayList<>();
                    images.add(url);
                    in.putStringArrayListExtra(IMAGE_URL, images);

                    activity.startActivity(in);
                    return true;
                } else if(NetworkUtil.getConnectivity(activity,true)) {
                    openUrlInBrowser(activity, Uri.parse(url));
                }
                return true;
            }
        });
    }

    /**
     * The value is a text zoom percentage, where 100 is normal and 150 is one and a half times.
     * Before any loadDataInWebView call there is no webView and nothing changes.
     */
    public static void setFontInWebView(int fontSize) {
        if (webView != null) {
            webView.getSettings().setTextZoom(fontSize);
        }
    }

    public static void loadUserPic(Context context, ImageView view, String userProfilePic, int userId) {
        // For the signed-in user the stored profile is used instead of the given name, falling
        // back to a lookup by id. If photo is flagged as a full URI (is_uri == 1) it is used
        // directly. Otherwise a non-empty photo name gets the upload base in front, and an empty
        // one becomes "" so the display options' empty-URI image shows. If both lookups return
        // null, reading up.is_uri throws.
        if (userId == AppPreference.getInstance(context).getUserId()) {
            JsonModels.UserProfile up = UserDetailsHelper.getInstance(context).getUserData();
            if(up == null) {
                up = UserDetailsHelper.getInstance(context).getDetails(userId);
            }
            displayImage(view, "", up.is_uri != 1 ? TextUtils.isEmpty(up.photo) ? "" :
                    "https://files.service.example/uploads/profile/" + up.photo : up.photo, TwoWayApp.getmUserDisplayOption());
        } else {
            // Other users' pictures use the passed file name. displayImage adds the base only when
            // the name is non-empty.
            displayImage(view, "https://files.service.example/uploads/profile/", userProfilePic, TwoWayApp.getmUserDisplayOption());
        }
    }

    public static void loadUserPicForMembersSection(Context context, ImageView view, String userProfilePic, int userId) {
        // Same as loadUserPic except the stored profile is used for the signed-in user only while
        // offline. Online, even the user's own picture comes from the passed userProfilePic.
        if (userId == AppPreference.getInstance(context).getUserId() && !NetworkUtil.getConnectivity(context,false)) {
            JsonModels.UserProfile up = UserDetailsHelper.getInstance(context).getUserData();
            if(up == null) {
                up = UserDetailsHelper.getInstance(context).getDetails(userId);
            }
            displayImage(view, "", up.is_uri != 1 ? TextUtils.isEmpty(up.photo) ? "" :
                    "https://files.service.example/uploads/profile/" + up.photo : up.photo, TwoWayApp.getmUserDisplayOption());
        } else {
            displayImage(view, "https://files.service.example/uploads/profile/", userProfilePic, TwoWayApp.getmUserDisplayOption());
        }
    }

    public static void displayImage(ImageView imageView, String
            imagePrefix, String imageName, DisplayImageOptions options) {
        // A null prefix becomes "" so it is never turned into the text "null". An empty or null
        // image name gives an empty URI instead of the bare prefix, so ImageLoader shows the
        // empty-URI image from the options.
        if (imagePrefix == null)
            imagePrefix = "";
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(imageName) ? "" :
                imagePrefix + imageName, imageView, options);
    }

    public static void displayImage(ImageView imageView, String imagePrefix, String imageName) {
        // Options are rebuilt on each call. The same placeholder is shown while loading, for an
        // empty URI and on failure, and results are cached on disk and in memory.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_comment_placeholder) // resource or drawable
                .showImageForEmptyUri(R.drawable.ic_comment_placeholder) // resource or drawable
                .showImageOnFail(R.drawable.ic_comment_placeholder) // resource or drawable
                .cacheOnDisk(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
        if (imagePrefix == null)
            imagePrefix = "";
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(imageName) ?
                "" : imagePrefix + imageName, imageView, options);
    }

    public static void loadImage(String urlPrefix, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            String imageUrl = urlPrefix+imgUrl;
            // Fetches the image with no target view. All four listener callbacks are empty, so
            // nothing in this class reacts to success or failure. A null urlPrefix would be joined
            // as the text "null".
            ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view,
                                            FailReason failReason) {// failed to load
                }

                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }
    }

    public static void setText(TextView tv, String str) {
        // Null or empty text hides the view completely (GONE) instead of showing an empty line.
        // Non-empty text also makes a previously hidden view visible again.
        if (!TextUtils.isEmpty(str)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(str);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one row model for the profile detail adapters. The name is the row title and the value
     * its content. The type tag, icon resource and show-flag are passed through to
     * UserDetailRecyclerAdapter; 0 means no icon.
     */
    private static UserDetailModel prepareUserDetailData(String attributeName, String attributeValue, String attributeType,int attributeIcon,boolean isShowFlag) {
        UserDetailModel data = new UserDetailModel();
        data.attributeName = attributeName;
        data.attributeValue = attributeValue;
        data.attributeType = attributeType;
        data.attributeIcon = attributeIcon;
        data.isShowFlag = isShowFlag;
        return data;
    }

    private static void initUserDetailsAdapter(Context context, OnItemClickRecyclerView listener, ArrayList<UserDetailModel> detailsList, View containerView, boolean isRolesLayout) {
        // A null or empty list hides the whole section container. Otherwise a fresh vertical
        // layout manager, a divider and a new adapter are installed and the container is shown.
        // addItemDecoration appends, so running this again on the same RecyclerView adds another
        // divider decoration.
        if (detailsList != null && detailsList.size() > 0) {
            RecyclerView recyclerView = ((RecyclerView) containerView.findViewById(R.id.recycler_view_user_detail));
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.addItemDecoration(new DividerItemDecorationV3(context, R.color.divider_user_detail_color, R.dimen.dp_1));
            UserDetailRecyclerAdapter adapter = new UserDetailRecyclerAdapter(context, listener, isRolesLayout);
            recyclerView.setAdapter(adapter);
            adapter.onDataChanged(detailsList);
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    /**
     * The container must include a textview_header_detail view, or the cast target is null and
     * setText throws.
     */
    private static void setUserDetailHeader(String title, View containerView) {
        ((TextView) containerView.findViewById(R.id.textview_header_detail)).setText(title);
    }

    /**
     * A null or empty array leaves the list empty, which hides the layout.
     */
    public static void setUserSubGroupDetail(Activity activity, String[] arrayString) {
        ArrayList<String> subGroupData = new ArrayList<>();
        if (arrayString != null && arrayString.length > 0)
            subGroupData.addAll(Arrays.asList(arrayString));

        String subGroupString = "";
        // Joins names with ", ", so {"A", "B"} gives "A, B". While the result is still empty, an
        // element replaces it instead of being appended, so {"", "B"} gives "B", but an empty
        // element later on stays in, so {"A", "", "C"} gives "A, , C".
        for (int i = 0; i < subGroupData.size(); i++) {
            String strSubGroupData = subGroupData.get(i);
            if (TextUtils.isEmpty(subGroupString)) {
                subGroupString = strSubGroupData;
            } else {
                subGroupString += ", " + strSubGroupData;
            }
        }

        View layout = activity.findViewById(R.id.layout_user_subgroup_details);
        if (!TextUtils.isEmpty(subGroupString)) {
            String subGroupTitle = activity.getResources().getString(R.string.sub_group);
            setUserDetailHeader(subGroupTitle, layout);
            ((TextView) layout.findViewById(R.id.textview_subgroup_data)).setText(subGroupString);
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds job rows in a fixed order: code, position/rank, base, first equipment, second
     * equipment, hire date, seniority. Each row is left out when its value is empty or its lookup
     * finds nothing, and an empty list hides the job section.
     */
    public static void setJobDetailsForVersion3(Activity activity, OnItemClickRecyclerView listener, int base, int fleet1, int fleet2, String seniorityDate, String senority, String code, String position_rank) {

        ArrayList<UserDetailModel> jobDetailData = new ArrayList<>();

        if (!TextUtils.isEmpty(code)) {
            String codeTitle = activity.getResources().getString(R.string.code);
            jobDetailData.add(prepareUserDetailData(codeTitle, code, "",0,false));
        }

        if (!TextUtils.isEmpty(position_rank)) {
            String position_rankTitle = activity.getResources().getString(R.string.position_rank);
            jobDetailData.add(prepareUserDetailData(position_rankTitle, position_rank, "",0,false));
        }

        // Base and equipment ids are resolved to display names through BaseAndFleetHelper. An id
        // with no match returns null and its row is skipped.
        JsonModels.BaseAndFleetObj baseObj = BaseAndFleetHelper.getInstance(activity).getBase(base);
        if (baseObj != null && !TextUtils.isEmpty(baseObj.name)) {
            String baseTitle = activity.getResources().getString(R.string.base);
            jobDetailData.add(prepareUserDetailData(baseTitle, baseObj.name, "",0,false));
        }

        JsonModels.BaseAndFleetObj fleetObj1 = BaseAndFleetHelper.getInstance(activity).getFleet(fleet1);
        if (fleetObj1 != null && !TextUtils.isEmpty(fleetObj1.name)) {
            String fleetTitle1 = activity.getResources().getString(R.string.equipment1);
            jobDetailData.add(prepareUserDetailData(fleetTitle1, fleetObj1.name, "",0,false));
        }

        JsonModels.BaseAndFleetObj fleetObj2 = BaseAndFleetHelper.getInstance(activity).getFleet(fleet2);
        if (fleetObj2 != null && !TextUtils.isEmpty(fleetObj2.name)) {
            String fleetTitle2 = activity.getResources().getString(R.string.equipment2);
            jobDetailData.add(prepareUserDetailData(fleetTitle2, fleetObj2.name, "",0,false));
        }

        if (!TextUtils.isEmpty(seniorityDate)) {
            // split treats the resource string as a regular expression. Only a value that splits
            // into exactly three parts, day, month and year, produces a row; any other count drops
            // the hire-date row without error.
            String[] seniorityData = seniorityDate.split(activity.getString(R.string.simple_dot));
            if (seniorityData.length == 3) {
                // Integer.valueOf removes leading zeros from the day and getMonthInString names
                // the month, so parts "05", "03", "2010" give "5 MAR 2010". A non-numeric day
                // throws NumberFormatException, which is not caught here.
                seniorityDate = (Integer.valueOf(seniorityData[0]) + " " + UtilityFunctions
                        .getMonthInString(seniorityData[1]))
                        + " " + seniorityData[2];
                String hireDateTitle = activity.getResources().getString(R.string.hire_date);
                jobDetailData.add(prepareUserDetailData(hireDateTitle, seniorityDate, "",0,false));
            }
        }

        if (!TextUtils.isEmpty(senority)) {
            String seniorityTitle = activity.getResources().getString(R.string.seniority);
            jobDetailData.add(prepareUserDetailData(seniorityTitle, senority, "",0,false));
        }

        View containerView = activity.findViewById(R.id.layout_user_job_details);
        String jobDetailTitle = activity.getResources().getString(R.string.profile_job_detail);
        setUserDetailHeader(jobDetailTitle, containerView);
        initUserDetailsAdapter(activity, listener, jobDetailData, containerView, false);
    }

    /**
     * Contact rows without country flags, so every icon argument is 0.
     */
    public static void setUserDetailsForVersion3(Activity activity, OnItemClickRecyclerView listener, String mobile, String home, String email, String email_work, String notes) {
        setUserProfileDetailsForVersion3(activity, listener, mobile, home, email, email_work, notes,false,0,0,0,0);
    }

    /**
     * Contact rows with flags and the given icon resources. Note that notes comes last here but
     * before the flag in setUserProfileDetailsForVersion3.
     */
    public static void setUserProfileForVersion3(Activity activity, OnItemClickRecyclerView listener, String mobile, String home,
                                                 String email, String email_work,int mobileIcon,int homeIcon,int emailIcon,int emailWorkIcon,String notes) {
        setUserProfileDetailsForVersion3(activity, listener, mobile, home, email, email_work, notes,true,mobileIcon,homeIcon,emailIcon,emailWorkIcon);

    }

    /**
     * Rows appear in this order: work email, personal email, home, mobile, each only when
     * non-empty. The fixed type strings ("Email Work", "Mobile Personal" and so on) tag each row's
     * kind for the adapter.
     */
    public static void setUserProfileDetailsForVersion3(Activity activity, OnItemClickRecyclerView listener, String mobile, String home,
                                                 String email, String email_work,String notes,boolean isShowFlag,int mobileIcon
            ,int homeIcon,int emailIcon,int emailWorkIcon ) {
        ArrayList<UserDetailModel> userContactData = new ArrayList<>();
        if (!TextUtils.isEmpty(email_work)) {
            String emailWorkTitle = activity.getResources().getString(R.string.email_work);
            userContactData.add(prepareUserDetailData(emailWorkTitle, email_work, "Email Work",emailWorkIcon,isShowFlag));
        }

        if (!TextUtils.isEmpty(email)) {
            String emailTitle = activity.getResources().getString(R.string.email_personel);
            userContactData.add(prepareUserDetailData( emailTitle, email, "Email Personal",emailIcon,isShowFlag));
        }

        if (!TextUtils.isEmpty(home)) {
            String homeTitle = activity.getResources().getString(R.string.home);
            userContactData.add(prepareUserDetailData( homeTitle, home, "Home",homeIcon,isShowFlag));
        }

        if (!TextUtils.isEmpty(mobile)) {
            String mobileTitle = activity.getResources().getString(R.string.mobile_person);
            userContactData.add(prepareUserDetailData( mobileTitle, mobile, "Mobile Personal",mobileIcon,isShowFlag));
        }
        // Notes go into the notes EditText only when non-empty. Empty notes leave whatever text
        // the field already had.
        if (!TextUtils.isEmpty(notes)) {
            ((EditText) activity.findViewById(R.id.notes)).setText(notes);
        }

        View containerView = activity.findViewById(R.id.layout_user_contact_details);
        String contactDetailTitle = activity.getResources().getString(R.string.profile_contact_detail);
        setUserDetailHeader(contactDetailTitle, containerView);
        initUserDetailsAdapter(activity, listener, userContactData, containerView, false);
    }

    public static void setAddressDetailsForVersion3(Activity activity, OnItemClickRecyclerView listener) {

        // Reads the signed-in user's stored profile. A null profile makes the first field access
        // throw.
        JsonModels.UserProfile userObj = UserDetailsHelper.getInstance(activity).getUserData();
        ArrayList<UserDetailModel> userAddressData = new ArrayList<>();

        if (!TextUtils.isEmpty(userObj.street1)) {
            String streetTitle = activity.getResources().getString(R.string.street);
            userAddressData.add(prepareUserDetailData( streetTitle, userObj.street1, "",0,false));
        }

        // Both street lines share the same "street" title, so two rows may carry the same heading.
        // The rest follow the order state, postal code, city, country.
        if (!TextUtils.isEmpty(userObj.street2)) {
            String streetTitle = activity.getResources().getString(R.string.street);
            userAddressData.add(prepareUserDetailData( streetTitle, userObj.street2, "",0,false));
        }

        if (!TextUtils.isEmpty(userObj.state)) {
            String stateTitle = activity.getResources().getString(R.string.statecounty);
            userAddressData.add(prepareUserDetailData( stateTitle, userObj.state, "",0,false));
        }

        if (!TextUtils.isEmpty(userObj.zip)) {
            String postalTitle = activity.getResources().getString(R.string.postal_zipcode);
            userAddressData.add(prepareUserDetailData( postalTitle, userObj.zip, "",0,false));
        }

        if (!TextUtils.isEmpty(userObj.city)) {
            String cityTitle = activity.getResources().getString(R.string.city);
            userAddressData.add(prepareUserDetailData( cityTitle, userObj.city, "",0,false));
        }

        if (!TextUtils.isEmpty(userObj.country)) {
            String countryTitle = activity.getResources().getString(R.string.country);
            userAddressData.add(prepareUserDetailData( countryTitle, userObj.country, "",0,false));
        }

        View containerView = activity.findViewById(R.id.layout_user_address_details);
        String addressTitle = activity.getResources().getString(R.string.profile_address_detail);
        setUserDetailHeader(addressTitle, containerView);
        initUserDetailsAdapter(activity, listener, userAddressData, containerView, false);
    }

    /**
     * Same day.month.year conversion as the hire date in setJobDetailsForVersion3, returning ""
     * when the input is empty or does not split into three parts. For example "05", "03", "2010"
     * gives "5 MAR 2010". A non-numeric day throws.
     */
    public static String getDate(Context context, String serverResponse) {
        String seniorityDate = "";
        if (!TextUtils.isEmpty(serverResponse)) {
            String[] seniorityData = serverResponse.split(context.getString(R.string.simple_dot));
            if (seniorityData.length == 3) {
                seniorityDate = (Integer.valueOf(seniorityData[0]) + " " + UtilityFunctions
                        .getMonthInString(seniorityData[1]))
                        + " " + seniorityData[2];
            }
        }
        return seniorityDate;
    }

    public static void updateProgressText(Context context, TextView progressMsgTxt, String url) {
        // Cases match the request URL by exact string, and a null url throws. For modules with a
        // custom name in NavListStringData the message is "loading" + " " + name + the three-dots
        // string. When that name is empty, a fixed per-module loading message is used instead.
        switch (url) {
            case "https://admin.backend.example/rest/newsletters/list?timestamp=":
                String newsLetterString = NavListStringData.getInstance(context).getNewsLetterString();
                String synchingNewsLetter = context.getApplicationContext().getResources().getString(R.string.loading) + " " +
                        newsLetterString + context.getApplicationContext().getResources().getString(R.string.three_dots);

                    progressMsgTxt.setText(TextUtils.isEmpty(newsLetterString) ?
                            context.getApplicationContext().getResources().getString(R.string.loading_newsletter) : synchingNewsLetter);
                break;
            case "https://admin.backend.example/rest/branding-guidelines/index?timestamp=":
                progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_guidlines));
                break;
            case "https://admin.backend.example/rest/destination/listv2?timestamp=":
                String destinationString = NavListStringData.getInstance(context).getDestinationString();
                String synchingDestination = context.getApplicationContext().getResources().getString(R.string.loading) + " " +
                        destinationString + context.getApplicationContext().getResources().getString(R.string.three_dots);

                progressMsgTxt.setText(TextUtils.isEmpty(destinationString) ?
                        context.getApplicationContext().getResources().getString(R.string.loading_destinations) : synchingDestination);
                break;
            case "https://admin.backend.example/rest/deals/list?timestamp=":
            // Both the deals list and the deal categories request show the same deals message.
            case "https://admin.backend.example/rest/deals/categories":
                progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_deals));
                break;
            case "https://admin.backend.example/rest/journals/list?timestamp=":
                String JournalString = NavListStringData.getInstance(context).getJournalString();
                String synchingJournal = context.getApplicationContext().getResources().getString(R.string.loading) + " " +
                        JournalString + context.getApplicationContext().getResources().getString(R.string.three_dots);

                progressMsgTxt.setText(TextUtils.isEmpty(JournalString) ?
                        context.getApplicationContext().getResources().getString(R.string.loading_journals) : synchingJournal);
                break;
            case "https://admin.backend.example/rest/documents/list2?timestamp=":
                String DocString = NavListStringData.getInstance(context).getDocumentString();
                String synchingDoc = context.getApplicationContext().getResources().getString(R.string.loading) + " " +
                        DocString + context.getApplicationContext().getResources().getString(R.string.three_dots);

                progressMsgTxt.setText(TextUtils.isEmpty(DocString) ?
                        context.getApplicationContext().getResources().getString(R.string.loading_document) : synchingDoc);
                break;
            case "https://admin.backend.example/rest/reports/getReports2?timestamp=":
                progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_report_type));
                break;
            case "https://admin.backend.example/rest/committees/list?timestamp=":
                progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_committees));
                break;
            case "https://admin.backend.example/rest/boardstaff/list?timestamp=":
                progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_board_staff));
                break;
            case "https://admin.backend.example/rest/user/get-fleet-base":
                progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_base_fleet));
                break;
            case "https://admin.backend.example/rest/contacts/listv2":
                String ContactString = NavListStringData.getInstance(context).getContactString();
                String synchingContact = context.getApplicationContext().getResources().getString(R.string.loading) + " " +
                        ContactString + context.getApplicationContext().getResources().getString(R.string.three_dots);

                    progressMsgTxt.setText(TextUtils.isEmpty(ContactString) ?
                            context.getApplicationContext().getResources().getString(R.string.loading_contacts) : synchingContact);
                break;
            case "https://admin.backend.example/rest/reports/get-user-report?timestamp=":
                progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_user_reports));
                break;

            case "https://admin.backend.example/rest/reports/get-report-types":
                    progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_report_attribute));
                break;

            case "https://admin.backend.example/rest/emergency/get-sample-statement?timestamp=":
                progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_sample_statement));
                break;

            case "https://admin.backend.example/rest/emergency/get-emergency?timestamp=":
                String emergencyString = NavListStringData.getInstance(context).getEmergencyString();
                String synchingEmergency = context.getApplicationContext().getResources().getString(R.string.loading) + " " +
                        emergencyString + context.getApplicationContext().getResources().getString(R.string.three_dots);

                    progressMsgTxt.setText(TextUtils.isEmpty(emergencyString) ?
                            context.getApplicationContext().getResources().getString(R.string.loading_emergency) : synchingEmergency);
                break;
            case "https://admin.backend.example/rest/emergency/get-event-checklist?timestamp=":
            case "https://admin.backend.example/rest/emergency/get-event-checklist-v2?timestamp=":
                progressMsgTxt.setText(context.getApplicationContext().getResources().getString(R.string.loading_checklist));
                break;
            // Any URL not listed and not matching the event prefix leaves the progress text
            // unchanged.
            default:
                // Event request URLs carry extra parameters, so they are matched by prefix
                if (url.contains("https://admin.backend.example/rest/events/get-event-request?timestamp=")) {
                    String EventString = NavListStringData.getInstance(context).getEventString();
                    String synchingEvent = context.getApplicationContext().getResources().getString(R.string.loading) + " " +
                            EventString + context.getApplicationContext().getResources().getString(R.string.three_dots);

                    progressMsgTxt.setText(TextUtils.isEmpty(EventString) ?
                            context.getApplicationContext().getResources().getString(R.string.loading_events) : synchingEvent);
                }
                break;
        }
    }

    /**
     * This method sends read/unread request to the server
     *
     * @param context
     * @param request
     * @param status   status value sent with the request
     * @param id       Id of the item
     * @param itemType type of the item
     * @param readUnreadStatus true to mark the item as read, false to mark it as unread
     * @param isMarkAllSelected true when mark all as read/unread pressed else false
     */
    public static void sendReadUnreadRequest(Context context, AppRequest request, int status, int id, int itemType, boolean readUnreadStatus, boolean isMarkAllSelected) {
        // Online, the single id is sent as a one-element JSON array of strings. stringStatus is
        // "1" when marking unread and "" when marking read, and the last argument is 1 for read
        // and 0 for unread. Offline, the notice dialog appears only for single-item actions, so a
        // mark-all flow that loops over this method does not pop one dialog per item.
        String stringStatus = "";
        if (NetworkUtil.getConnectivity(context, false)) {
            if (!readUnreadStatus)
                stringStatus = "1";
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(String.valueOf(id));
            RequestApi.getInstance().markReadOrUnreadRequest(request, context, itemType, jsonArray,
                    stringStatus, status, readUnreadStatus ? 1 : 0);
        } else if(!isMarkAllSelected) {
            showDialogForOfflineReadUnreadContent(context);
        }
    }

    /**
     * This method sends read/unread request all items to the server
     *
     *
     * @param context           context of the app
     * @param request           interface for callback after webservice execution
     * @param itemType          type of the items
     * @param isRead            -1 for the currently unread items, 0 for the currently read items, any other value for all items
     * @param mAllItemMap       map containing all the items (read and unread)
     * @param mReadItemMap      map containing all the currently read items
     * @param mUnreadItemMap    map containing all the currently unread items
     */
    public static void sendMarkAllAsReadRequest(Context context, AppRequest request, int itemType, int isRead, SortedListHashMap<Integer, ParentObJ> mAllItemMap,
                                                SortedListHashMap<Integer, ParentObJ> mReadItemMap, SortedListHashMap<Integer, ParentObJ> mUnreadItemMap) {
        // The isRead code picks the set to change: -1 uses the unread map, 0 the read map,
        // anything else all items. A null chosen map ends the call without a request.
        if (NetworkUtil.getConnectivity(context, false)) {
            JSONArray jsonArray = new JSONArray();
            SortedListHashMap<Integer, ParentObJ> chosenMap = null;

            if(isRead == -1) {
                chosenMap = mUnreadItemMap;
            } else if(isRead == 0) {
                chosenMap = mReadItemMap;
            } else {
                chosenMap = mAllItemMap;
            }

            if(chosenMap == null)
                return;

            // Ids are collected by index from the chosen map and sent as strings.
            for (int i = 0; i < chosenMap.size(); i++) {
                jsonArray.put(String.valueOf(chosenMap.get(i).id));
            }

            // The chosen entries are passed to addAll on the all-items map before the request is
            // built.
            mAllItemMap.addAll(chosenMap);

            if (jsonArray.length() > 0) {
                // Marking currently read items (isRead == 0) sends status "1" with flag 0. Any
                // other code sends "" with flag 1. For example isRead -1 with unread ids 4 and 9
                // sends ["4","9"], "", -1, 1. An empty chosen map sends nothing, while offline
                // always shows the notice dialog.
                RequestApi.getInstance().markReadOrUnreadRequest(request, context, itemType, jsonArray, (isRead == 0 ? "1" : ""), -1, (isRead != 0 ? 1 : 0));
            }
        } else {
            showDialogForOfflineReadUnreadContent(context);
        }
    }

    /**
     * This method sends read/unread request all document items to the server
     *
     * @param context           context of the app
     * @param request           interface for callback after webservice execution
     * @param itemType          type of the items
     * @param isRead            -1 for the currently unread items, 0 for the currently read items, any other value for all items
     * @param mAllItemMap       map containing all the items (read and unread)
     * @param mReadItemMap      map containing all the currently read items
     * @param mUnreadItemMap    map containing all the currently unread items
     */
    public static void sendMarkAllAsReadRequestForDoc(Context context, AppRequest request, int itemType, int isRead, SortedListHashMap<Integer, DocumentJsonModel.Document> mAllItemMap,
                                                SortedListHashMap<Integer, DocumentJsonModel.Document> mReadItemMap, SortedListHashMap<Integer, DocumentJsonModel.Document> mUnreadItemMap) {
        // Mirrors sendMarkAllAsReadRequest for Document maps, with the same isRead codes, status
        // strings and flags. Unlike that method there is no null check on the chosen map before it
        // is read.
        if (NetworkUtil.getConnectivity(context, false)) {
            JSONArray jsonArray = new JSONArray();
            SortedListHashMap<Integer, DocumentJsonModel.Document> chosenMap = null;

            if(isRead == -1) {
                chosenMap = mUnreadItemMap;
            } else if(isRead == 0) {
                chosenMap = mReadItemMap;
            } else {
                chosenMap = mAllItemMap;
            }

            for (int i = 0; i < chosenMap.size(); i++) {
                jsonArray.put(String.valueOf(chosenMap.get(i).id));
            }

            mAllItemMap.addAll(chosenMap);

            if (jsonArray.length() > 0) {
                RequestApi.getInstance().markReadOrUnreadRequest(request, context, itemType, jsonArray, (isRead == 0 ? "1" : ""), -1, (isRead != 0 ? 1 : 0));
            }
        } else {
            showDialogForOfflineReadUnreadContent(context);
        }
    }


    /**
     * This method sets the bottom padding of the ListView, so that last item of listView is visible when toolbar is displayed at the bottom of screen
     *
     * @param listView ListView whose last item is not visible when toolbar is displayed at screen
     */
    public static void setListViewPadding(View listView, int padding) {
        // Replaces all four paddings, so left, top and right become 0 and any padding set in XML
        // on those sides is lost.
        listView.setPadding(0, 0, 0, padding);
    }

    /**
     * This method sets the bottom padding of the ListView, so that last item of listView is visible when toolbar is displayed at the bottom of screen
     *
     * @param listView ListView whose last item is not visible when toolbar is displayed at screen
     */
    public static void setListViewPadding(final ListView listView, final View bottomLayout) {
        // Once a height has been cached it is applied at once. Otherwise measuring waits 5 ms so
        // the bottom layout can be laid out first. If its height is still 0 then, the cache stays
        // 0 and the next call tries again.
        if (LIST_VIEW_PADDING != 0) {
            setListViewPadding(listView, LIST_VIEW_PADDING);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LIST_VIEW_PADDING = bottomLayout.getHeight();
                    setListViewPadding(listView, LIST_VIEW_PADDING);
                }
            }, 5);
        }
    }

    /**
     * This method sets the bottom padding of the ListView, so that last item of listView is visible when toolbar is displayed at the bottom of screen
     *
     * @param listView ListView whose last item is not visible when toolbar is displayed at screen
     * @param loadMoreView LoadMoreView
     */
    public static void setListViewPaddingForLoadMoreView(final View listView, final View loadMoreView) {
        if (LIST_VIEW_PADDING_FOR_LOAD_MORE != 0) {
            setListViewPadding(listView, LIST_VIEW_PADDING_FOR_LOAD_MORE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The load-more view's layout params must be MarginLayoutParams or the cast
                    // throws. Its bottom margin is added so the last row clears the whole view,
                    // for example 120 px high plus 16 px margin gives 136 px.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) loadMoreView.getLayoutParams();
                    LIST_VIEW_PADDING_FOR_LOAD_MORE = loadMoreView.getHeight() + (layoutParams.bottomMargin);
                    setListViewPadding(listView, LIST_VIEW_PADDING_FOR_LOAD_MORE);
                }
            }, 5);
        }
    }

    /**
     * This method sets the bottom padding of the recyclerview, based on the height of bottom action bar layout
     * @param context context of the app
     * @param listView RecyclerView on which padding needs to be set
     * @param bottomLayout View corresponding to the bottom layout whose height is used for padding value
     */
    public static void setRecyclerViewPaddingForDocActionBar(final Context context, final View listView, final View bottomLayout) {
        // Nothing is cached here. After a 100 ms delay the padding is the bottom bar's height plus
        // twice its bottom margin, so a 120 px bar with an 8 px margin gives 136 px.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomLayout.getLayoutParams();
                int padding = bottomLayout.getHeight() + (layoutParams.bottomMargin * 2);
                setRecyclerViewPaddingForDoc(context, listView, padding);
            }
        }, 100);
    }

    /**
     * This method sets the bottom padding of the ListView, so that last item of listView is visible when toolbar is displayed at the bottom of screen
     * @param context context of the app
     * @param listView RecyclerView on which bottom padding is set
     * @param padding Padding value to be set to RecyclerView
     */
    public static void setRecyclerViewPaddingForDoc(Context context, View listView, int padding) {
        // The document list keeps a 12dp inset on the left, top and right. Only the bottom takes
        // the measured value.
        int dp12 = UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_12);
        listView.setPadding(dp12, dp12, dp12, padding);
    }

    /**
     * This method sets the bottom padding of the recyclerview, based on the height of bottom action bar layout
     *
     * @param listView RecyclerView on which padding needs to be set
     * @param bottomLayout View corresponding to the bottom layout whose height is used for padding value
     */
    public static void setRecyclerViewPaddingForDocSelect(final Context context, final View listView, final View bottomLayout) {
        // Same 100 ms measurement as setRecyclerViewPaddingForDocActionBar, but the sides use the
        // dp_0 dimension instead of 12dp.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomLayout.getLayoutParams();
                int padding = bottomLayout.getHeight() + (layoutParams.bottomMargin * 2);
                setRecyclerViewPaddingForDocSelectView(context, listView, padding);
            }
        }, 100);
    }

    /**
     * This method sets the bottom padding of the ListView, so that last item of listView is visible when toolbar is displayed at the bottom of screen
     *
     * @param listView RecyclerView on which bottom padding is set
     * @param padding Padding value to be set to RecyclerView
     */
    public static void setRecyclerViewPaddingForDocSelectView(Context context, View listView, int padding) {
        int dp0 = UtilityFunctions.getDimensionInPixels(context, R.dimen.dp_0);
        listView.setPadding(dp0, dp0, dp0, padding);
    }

    /**
     * This method returns Rank name based on Id
     *
     * @param context context of the app
     * @param id Id of the Rank
     *
     * @return String Rank name
     */
    public static String getRankName(Context context, int id) {
        String rankStr = "";
        JsonModels.BaseAndFleetObj rankObj = null;
        // The in-memory rank list is used once it holds any entry. Until then each call looks the
        // id up through getRank instead. An id with no match in either gives "".
        if(BaseAndFleetHelper.getInstance(context).getmRankList().size() > 0 ) {
            rankObj = BaseAndFleetHelper.getInstance(context).getmRankList().getByKey(id);
        } else {
            rankObj = BaseAndFleetHelper.getInstance(context).getRank(id);
        }

        if (rankObj != null) {
            rankStr = rankObj.name;
        }
        return rankStr;
    }

    public static int getAppVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            // A NameNotFoundException is printed and the method returns 0 instead of a version
            // code.
            info = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info != null ? info.versionCode : 0;
    }

    /**
     * Any unparseable input, including null, gives 0, because Integer.parseInt throws
     * NumberFormatException for null too. Callers cannot tell a bad value from a real "0".
     */
    public static int parseInt(String value){
        int parsedValue = 0;
        try{
            parsedValue = Integer.parseInt(value);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return parsedValue;
    }

    /**
     * Float.parseFloat throws NullPointerException rather than NumberFormatException for null,
     * which is why a second catch is needed. Both cases return 0.
     */
    public static float parseFloat(String value){
        float parsedValue = 0;
        try{
            parsedValue = Float.parseFloat(value);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return parsedValue;
    }

    /**
     * Like parseInt, a null or malformed string gives 0, since Long.parseLong reports null as
     * NumberFormatException.
     */
    public static long parseLong(String value){
        long parsedValue = 0;
        try{
            parsedValue = Long.parseLong(value);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
        return parsedValue;
    }

    public static String getFormatedValue(Number value){
        // At most one decimal and no grouping. English symbols keep the decimal point a '.'
        // whatever the device locale. 12.345 gives "12.3" and 5.0 gives "5". The default half-even
        // rounding turns 0.25 into "0.2". A null value makes format throw
        // IllegalArgumentException, which yields "".
        DecimalFormat decimalFormat = new DecimalFormat("###.#",new DecimalFormatSymbols(Locale.ENGLISH));
        String returnString = "";
        try{
            returnString = decimalFormat.format(value);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return returnString;
    }

    /**
     * Any parse failure, including null or text, is treated as 0 bytes, which getFileSize shows as
     * "0".
     */
    public static String byteToMegabyteConversion(String size) {
        long longValue;
        try {
            longValue = Long.parseLong(size);
        } catch (Exception e) {
            longValue = 0;
            e.printStackTrace();
        }
        return getFileSize(longValue);
    }

    private static String getFileSize(long size) {
        // Zero or negative sizes return a bare "0" with no unit, which also keeps Math.log10 away
        // from zero and negative input.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The unit index and the divisor both count powers of 1024. For example, 1,500,000 gives
        // index 2 and shows "1.4 MB". 2048 gives index 1 and shows "2 KB". 1000 gives index 0 and
        // shows "1,000 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * @return App name based on flavor name
     */
    public static String getAppName() {
        // Chooses a display name from the build-time FlavorConstant.CURRENT_APP. Any value without
        // a case gives "".
        String appName = "";
        switch (FlavorConstant.CURRENT_APP) {
            case IS_2WAY:
                appName = "2Way";
                break;
            case IS_FIA:
                appName = "FIA";
                break;
            case IS_PT:
                appName = "PilotsTogether";
                break;
            case IS_FFI:
                appName = "FFI";
                break;
            case IS_FVFI:
                appName = "FVFI";
                break;
            case IS_SIPLAP:
                appName = "SIPLAP";
                break;
            case IS_AIPA:
                appName = "AIPA";
                break;
            case IS_FTPL:
                appName = "FTPL";
                break;
            case IS_BALPA:
                appName = "Balpa";
                break;
            case IS_SPL:
                appName = "SPL Chile";
                break;
            case IS_SLSY:
                appName = "SLSY";
                break;
            case IS_NZALPA:
                appName = "NZALPA";
                break;
            default:
                appName = "";
        }
        return appName;
    }

    /**
     * This method creates a list of document id corresponding to the input Ids i.e. ids for which document exists in local database
     *
     * @param docIds docs containing Ids on server
     *
     * @return ArrayList<String> Id for which document is present in local database
     */
    public static ArrayList<String> getFinalDocList(String[] docIds, Context context) {
        // The array is copied into an ArrayList because Arrays.asList alone is fixed-size and
        // remove would throw. The caller's array is never changed.
        ArrayList<String> finalDocList = new ArrayList<>(Arrays.asList(docIds));

        for (int i = 0; i < finalDocList.size(); i++) {
            try {
                if (!DocumentHelper.getInstance(context).isDocumentExist(Integer.parseInt(finalDocList.get(i)))) {
                    // After a removal the next id shifts into slot i, so i is stepped back to
                    // check it. For ["3","x","9"] with no local document 3, "3" is removed, "x"
                    // stays because its NumberFormatException is caught, and 9 is then checked.
                    finalDocList.remove(i);
                    i--;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return finalDocList;
    }

    public static void setLabelTextForNewsletter(ParentObJ newsletterObj, Context context, TextView label_text){
        // label_details must not be null.
        label_text.setText(getLabelNameForNewsletter(newsletterObj.label_details.label_name, context));
        label_text.setTextColor(getLabelTextColorForNewsletter(newsletterObj, context));
    }

    // The placeholder label name, compared without regard to case, or no name is shown as the
    // generic newsletter label.
    public static String getLabelNameForNewsletter(String labelName, Context context){
        if (TextUtils.isEmpty(labelName) || context.getResources().getString(R.string.dummy_name_newsletter).equalsIgnoreCase(labelName))
            return context.getResources().getString(R.string.newsletter_single);
        return labelName;
    }

    /**
     * label_details.color_code is parsed with Color.parseColor, so "#FF0000" works. Any failure
     * falls back to green_light, whether a bad or null code or a null label_details, because the
     * broad catch also takes the NullPointerException.
     */
    public static int getLabelTextColorForNewsletter(ParentObJ newsletterObj, Context context){
        int color;
        try {
            color = Color.parseColor(newsletterObj.label_details.color_code);
        } catch (Exception e) {
            color = ContextCompat.getColor(context, R.color.green_light);
        }
        return color;
    }

    public static Drawable getColouredIcon(int colorId, int icon) {
        // The drawable comes from the application context, so it does not follow activity-level
        // theme overrides. A resource that cannot be loaded returns null.
        Drawable mDrawable = AppCompatResources.getDrawable(TwoWayApp.getApp(),icon);
        if (mDrawable != null) {
            Drawable res = DrawableCompat.wrap(mDrawable);
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same resource. colorId goes straight to setTint and must be a colour
            // value, not a resource id.
            res = res.mutate();
            DrawableCompat.setTint(res, colorId);
        }
        return mDrawable;
    }

    /**
     * This method updates Rsvp status for Event
     *
     * @param context context of the app
     * @param tvGoing TextView for "Going"
     * @param tvCantGo TextView for "Can't Go"
     * @param tvMaybe TextView for "Maybe"
     * @param rsvpStatus Rsvp status for the event
     *
     */
    public static void updateEventRsvpStatus(Context context,final TextView tvGoing,final TextView tvCantGo, TextView tvMaybe, String rsvpStatus) {
        // All three buttons are reset to unselected first, so switching from one answer to another
        // never leaves two highlighted.
        tvGoing.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_going_unselected_v3), null, null);
        tvGoing.setTextColor(ContextCompat.getColor(context, R.color.event_rsvp_unselected_text_color));
        tvMaybe.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_maybe_unselected_v3), null, null);
        tvMaybe.setTextColor(ContextCompat.getColor(context, R.color.event_rsvp_unselected_text_color));
        tvCantGo.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_cantgo_unselected_v3), null, null);
        tvCantGo.setTextColor(ContextCompat.getColor(context, R.color.event_rsvp_unselected_text_color));
        // "1" highlights Going, "2" Can't Go and "3" Maybe. Any other value leaves all three
        // unselected, and a null status throws.
        if (rsvpStatus.equals("1")) {
            tvGoing.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_going_selected_v3), null, null);
            tvGoing.setTextColor(ContextCompat.getColor(context, R.color.event_rsvp_selected_text_color));
        } else if (rsvpStatus.equals("3")) {
            tvMaybe.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_maybe_selected_v3), null, null);
            tvMaybe.setTextColor(ContextCompat.getColor(context, R.color.event_rsvp_selected_text_color));
        } else if (rsvpStatus.equals("2")) {
            tvCantGo.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_cantgo_selected_v3), null, null);
            tvCantGo.setTextColor(ContextCompat.getColor(context, R.color.event_rsvp_selected_text_color));
        }
    }

    /**
     * This method sets default rsvp status for Event
     *
     * @param context context of the app
     * @param tvGoing TextView for "Going"
     * @param tvCantGo TextView for "Can't Go"
     * @param tvMaybe TextView for "Maybe"
     *
     */
    public static void setEventRsvpStatus(Context context,final TextView tvGoing,final TextView tvCantGo, TextView tvMaybe) {
        // The same unselected state that updateEventRsvpStatus applies before highlighting one
        // answer.
        tvGoing.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_going_unselected_v3), null, null);
        tvGoing.setTextColor(ContextCompat.getColor(context, R.color.event_rsvp_unselected_text_color));
        tvMaybe.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_maybe_unselected_v3), null, null);
        tvMaybe.setTextColor(ContextCompat.getColor(context, R.color.event_rsvp_unselected_text_color));
        tvCantGo.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.ic_cantgo_unselected_v3), null, null);
        tvCantGo.setTextColor(ContextCompat.getColor(context, R.color.event_rsvp_unselected_text_color));
    }

    /**
     * This method returns the dimension value for the provided resource id
     *
     * @param context context of the app
     * @param resourceId resource id for which dimension value is needed
     *
     * @return int returns the dimension value
     */
    public static int getDimensionInPixels(Context context, int resourceId) {
        // getDimensionPixelOffset drops the fraction instead of rounding, so a dimension of 10.7
        // px gives 10.
        return context.getResources().getDimensionPixelOffset(resourceId);
    }

    /**
     * This method adds a dialog at the bottom of the screen
     *
     * @param dialog Dialog which needs to show at the bottom of the screen
     */
    public static void showDialogAtBottom(Dialog dialog) {
        // Only gravity is changed, so the dialog keeps its own width and height and sits at the
        // bottom. A dialog without a window is left as is.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }
    }

    /**
     * This method sets the document download option dialog dimensions
     *
     * @param context context of the app
     * @param dialog  dialog whose padding and dimensions will be set
     */
    public static void setDocumentDownloadDialogDimensions(Context context, Dialog dialog) {
        int widthParams, heightParams;
        // We will set the width of dialog as 95% of the device screen width
        widthParams = (int) ((((BaseActivity) context).getDeviceWidth() / 100f) * 95f) ;
        // In landscape we will set the width of dialog as 60% of device screen width
        if (UtilityFunctions.getCurrentDeviceOrientation(context.getResources()) == Configuration.ORIENTATION_LANDSCAPE) {
            widthParams = (int) ((((BaseActivity) context).getDeviceWidth() / 100f) * 60f) ;
        }
        heightParams = FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.frame_layout_container);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(widthParams, heightParams));
    }

    public static void checkForDocumentShareOption(Context context, DocumentJsonModel.Document document, Dialog downloadOptionDialog, OnDocumentShareListener listener, int adapterPos){
        // The share row is shown only when both the global share setting is on and this document
        // has document_sharing == 1. Otherwise it is hidden.
        if (AppPreference.getInstance(context).getDocumentShareGlobalSetting() && document.document_sharing == 1) {
            downloadOptionDialog.findViewById(R.id.layout_doc_share).setVisibility(View.VISIBLE);
            downloadOptionDialog.findViewById(R.id.tv_doc_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A downloaded file is shared straight away. Otherwise the user is asked to
                    // download first. The option dialog is closed in both cases.
                    if (document.isDownloaded) {
                        shareDocumentWithOtherApps(context, document);
                    } else {
                        showAlertDialogForDocumentShare(context, listener, adapterPos, document);
                    }
                    downloadOptionDialog.cancel();
                }
            });
        } else {
            downloadOptionDialog.findViewById(R.id.layout_doc_share).setVisibility(View.GONE);
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside touches, so only its two buttons close it.
     */
    public static void showAlertDialogForDocumentShare(final Context context, final OnDocumentShareListener listener, final int adapterPos, final DocumentJsonModel.Document document) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert_round_corners);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        int width = (int) ((((BaseActivity) context).getDeviceWidth() / 100f) * 85f);
        int height = FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.cardview_container);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        View rootView = dialog.findViewById(R.id.layout_alert);
        TextView alertDialogTitle = (TextView) rootView.findViewById(R.id.text_title);
        alertDialogTitle.setText(context.getString(R.string.doc_download_before_share));
        // The labels are crossed over: the okay view shows the cancel text and only dismisses,
        // while the cancel view shows the okay text and starts onDocumentShare for the given
        // position and document.
        TextView tvOkay = (TextView) rootView.findViewById(R.id.textview_okay);
        tvOkay.setText(context.getString(R.string.cancle));
        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rootView.findViewById(R.id.view_horizontal).setVisibility(View.VISIBLE);
        TextView tvCancel = (TextView) rootView.findViewById(R.id.textview_cancel);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(context.getString(R.string.okay));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDocumentShare(adapterPos, document);
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public static void shareDocumentWithOtherApps(final Context context, DocumentJsonModel.Document document) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        Uri contentUri = null;
        String pdfDirName = "/twoway";
        String pdfDirPath = "/saved_documents/";
        // The PDF is looked up at external files dir + "/twoway/saved_documents/" + id + "_" +
        // file. The FileProvider authority comes from R.string.provider.
        String path = context.getExternalFilesDir(null).getPath();
        File pdfDir = new File(path + pdfDirName + pdfDirPath);
        File pdfFile = new File(pdfDir, document.id + "_" + document.file);
        try {
            contentUri = FileProvider.getUriForFile(context,
                    context.getString(R.string.provider), pdfFile);
        } catch (IllegalArgumentException e) {

        }
        share.putExtra(Intent.EXTRA_STREAM, contentUri);
        // The read-URI grant lets the receiving app open the content URI without storage
        // permission.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, "Share document using"));
    }

    /**
     * This method sets the document sort option dialog dimensions
     *
     * @param context context of the app
     * @param dialog Dialog whose padding and dimensions will be set
     */
    public static void setDocumentSortDialogDimensions(Context context, Dialog dialog) {
        int widthParams, heightParams;
        // We will set the width of dialog as 95% of the device screen width
        widthParams = (int) ((((BaseActivity) context).getDeviceWidth() / 100f) * 95f) ;
        heightParams = FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.frame_layout_container);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(widthParams, heightParams));
    }

    /**
     * This method check for presence of group image and accordingly sets the view visibility and image view
     *
     * @param cardView CardView for image view
     * @param imageView ImageView for group image
     * @param imgPath Image prefix path
     * @param imageName Image name
     * @param options DisplayImageOptions
     */
    public static void checkForGroupImage(CardView cardView, ImageView imageView, String imgPath, String imageName, DisplayImageOptions options){
        // The image card is shown only when there is an image name. Otherwise the card is hidden
        // and nothing is loaded.
        if(!TextUtils.isEmpty(imageName)) {
            displayImage(imageView, imgPath, imageName, options);
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * This method marks items in the list as seen and sends request to server for marking them seen
     *
     * @param context context of the app
     * @param request interface for callback after webservice execution
     * @param newItemList list of new items
     */
    public static void markNewItemsAsViewedOnServer(Context context, AppRequest request, ArrayList<ParentObJ> newItemList) {
        if (newItemList != null && newItemList.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            String NewsLetterString = "", EventString = "", JournalString = "", SurveyString = "", ReportString = "";

            // Ids are grouped by item class into comma-separated strings, and items of any other
            // class are ignored. Two newsletters with ids 4 and 7 and one event with id 9 give
            // "4,7" and "9".
            for (int i = 0, size = newItemList.size(); i < size; i++) {
                ParentObJ obj = newItemList.get(i);
                if (obj instanceof NewsLettersJsonModel.NewsLetter) {
                    if (TextUtils.isEmpty(NewsLetterString)) {
                        NewsLetterString = String.valueOf(obj.id);
                    } else {
                        NewsLetterString += "," + String.valueOf(obj.id);
                    }
                } else if (obj instanceof EventJsonModel.Event) {
                    if (TextUtils.isEmpty(EventString)) {
                        EventString = String.valueOf(obj.id);
                    } else {
                        EventString += "," + String.valueOf(obj.id);
                    }
                } else if (obj instanceof JournalsJsonModel.JournalObject) {
                    if (TextUtils.isEmpty(JournalString)) {
                        JournalString = String.valueOf(obj.id);
                    } else {
                        JournalString += "," + String.valueOf(obj.id);
                    }
                } else if (obj instanceof JsonModels.SurveyObj) {
                    if (TextUtils.isEmpty(SurveyString)) {
                        SurveyString = String.valueOf(obj.id);
                    } else {
                        SurveyString += "," + String.valueOf(obj.id);
                    }
                } else if (obj instanceof JsonModels.FeedBackObject) {
                    if (TextUtils.isEmpty(ReportString)) {
                        ReportString = String.valueOf(obj.id);
                    } else {
                        ReportString += "," + String.valueOf(obj.id);
                    }
                }
            }

            // The type numbers become JSON keys, so that example sends {"1":"4,7","2":"9"}. Groups
            // with no ids add no key, but the request is still sent even when no item matched a
            // known class.
            prepareDataForMarkViewRequest(jsonObject, 1, NewsLetterString);
            prepareDataForMarkViewRequest(jsonObject, 2, EventString);
            prepareDataForMarkViewRequest(jsonObject, 3, JournalString);
            prepareDataForMarkViewRequest(jsonObject, 4, SurveyString);
            prepareDataForMarkViewRequest(jsonObject, 5, ReportString);

            RequestApi.getInstance().markViewRequest(request, context, jsonObject);
        }
    }

    /**
     * This method prepares request data for markViewRequest
     *
     * @param jsonObject Placeholder for corresponding request data
     * @param type Type of the new item
     * @param idList comma separated list of new item ids
     */
    private static void prepareDataForMarkViewRequest(JSONObject jsonObject, int type, String idList) {
        // An empty or null id list leaves its key out of the request entirely.
        if(!TextUtils.isEmpty(idList)) {
            try {
                jsonObject.put(String.valueOf(type), idList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method sends Mark/Unmark Favourite status of list items to server
     *
     * @param request interface for callback after webservice execution
     * @param context context of the app
     * @param markFavouriteList list of FavouriteApiDataModel items
     */
    public static void markItemsFavouriteStatusOnServer(AppRequest request, Context context, ArrayList<FavouriteApiDataModel> markFavouriteList, int bookmarkType) {
        if (markFavouriteList != null && markFavouriteList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            // A null entry still adds an empty JSON object to the array, because put happens
            // outside the null check. A null or empty list sends no request at all.
            for (int i = 0, size = markFavouriteList.size(); i < size; i++) {
                FavouriteApiDataModel obj = markFavouriteList.get(i);
                JSONObject jsonObject = new JSONObject();
                try {
                    if(obj != null ) {
                        jsonObject.put("activity_type", obj.itemType);
                        jsonObject.put("activity_id", obj.itemId);
                        jsonObject.put("favouriteSortTimestamp", obj.itemTimestamp);
                        jsonObject.put("delete", obj.itemFavouriteStatus);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }

            RequestApi.getInstance().markUnmarkFavouriteRequest(request, context, jsonArray, bookmarkType);
        }
    }

    /**
     * This method prepares FavouriteApiDataModel object
     *
     * @param type type of the item
     * @param id Id of the item
     * @param timestamp timestamp of the type
     * @param status favourite status of the item
     *
     * @return   FavouriteApiDataModel object containing details
     */
    public static FavouriteApiDataModel prepareFavouriteApiData(int type, int id, long timestamp, int status) {
        FavouriteApiDataModel obj  = new FavouriteApiDataModel();
        obj.itemType = type;
        obj.itemId = id;
        obj.itemTimestamp = timestamp;
        // The status is flipped into the server's "delete" flag: status 1 gives delete 0, and any
        // other status gives delete 1.
        obj.itemFavouriteStatus = status == 1 ? 0 : 1;
        return obj;
    }

    /**
     * This method returns the favourite status from APi response of Mark/Unmark Favourite apis
     *
     * @param task Object of BaseTask containing response
     *
     * @return Returns boolean which states whether the favourite status was updated on server or not
     */
    public static boolean getStatusOfMarkFavouriteApiResponse(BaseTask task) {
        MarkFavouriteJsonModel.MarkFavouriteResponse response = null;
        try {
            // A failed cast or missing response is caught and the result is false. A response with
            // null data is also false, so false can mean "not updated" or "no usable response".
            response = (MarkFavouriteJsonModel.MarkFavouriteResponse) task.getResponseObject();
        } catch (Exception e) {

        }
        if (response != null && response.data != null) {
            return response.data.status;
        }
        return false;
    }

    /**
     * This method displays the dialog when device is offline and item is read/unread
     *
     * @param context context of the app
     */
    public static void showDialogForOfflineReadUnreadContent(Context context) {
        // setCancelable is not called, so back still closes the dialog while outside touches do
        // not. The context must be a BaseActivity for the 85% width, for example 918 px on a 1080
        // px screen.
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert_round_ios);
        dialog.setCanceledOnTouchOutside(false);

        int width = (int) ((((BaseActivity) context).getDeviceWidth() / 100f) * 85f);
        int height = FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.cardview_container);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        TextView mAlertDialogTitle = (TextView) dialog.findViewById(R.id.text_title);
        mAlertDialogTitle.setText(context.getString(R.string.note_text));
        TextView mAlertDialogMessage = (TextView) dialog.findViewById(R.id.text_sub_title);
        mAlertDialogMessage.setText(context.getString(R.string.internet_connection_mark_content));

        TextView tvOkay = (TextView) dialog.findViewById(R.id.textview_okay);
        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static int getCurrentDeviceOrientation(Resources resources) {

        // With no resources or configuration the result is 0, which equals
        // Configuration.ORIENTATION_UNDEFINED.
        int currentOrientation = 0;
        if (resources != null && resources.getConfiguration() != null) {
            currentOrientation = resources.getConfiguration().orientation;
        }
        return currentOrientation;
    }

    /**
     * This method prepares sub group data view
     *
     * @param context context of the app
     * @param tagContainer LinearLayout in which tag will be added dynamically
     * @param data subgroup data which needs to be shown
     * @param wrapAroundViewWidth total width in pixels of the view around which sub group tag is wrapped around e.g. date string
     * @param isMark whether its from mark
     */
    public static void setSubGroupTagData(final Context context, final LinearLayout tagContainer, String data, int wrapAroundViewWidth, final boolean isMark) {
        if(!TextUtils.isEmpty(data)) {
            // breakPoint is how many fixed-width tags fit beside the given view. The data is split
            // on "," without trimming, so spaces after commas stay in the tag text.
            int breakPoint = getMaxNumberOfTags(context, wrapAroundViewWidth);

            String[] subGroupDataArray = data.split(",");
            final ArrayList<String> subGroupList = new ArrayList<>();
            if(subGroupDataArray.length > 0)
                subGroupList.addAll(Arrays.asList(subGroupDataArray));

            boolean isBreakPointRequired = false;
            // With more names than fit, the last slot becomes a counter. Seven names with room for
            // four show three names and "+4", since 7 - 4 + 1 counts the replaced slot too. With
            // fewer names than slots, one tag per name is drawn.
            if(subGroupList.size() > breakPoint) {
                isBreakPointRequired = true;
            } else {
                breakPoint = subGroupList.size();
            }

            // Old tags are removed first, so re-binding a recycled row does not pile up tags.
            tagContainer.removeAllViews();

            for (int i = 0; i < breakPoint; i++) {
                // Inflating with a null parent ignores the layout's root parameters, so the tag's
                // width and right margin are set in code below.
                View tagView = LayoutInflater.from(context).inflate(R.layout.layout_subgroup_tag, null);
                int tagWidth = getDimensionInPixels(context, R.dimen.subgroup_tag_width);
                final FrameLayout fl_tag = (FrameLayout) tagView.findViewById(R.id.fl_subgroup_tag);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tagWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, getDimensionInPixels(context, R.dimen.subgroup_tag_margin_right), 0);
                fl_tag.setLayoutParams(params);
                TextView tvTag = (TextView) tagView.findViewById(R.id.textview_subgroup_tag);
                tvTag.setText(subGroupList.get(i));
                if (isBreakPointRequired && i == breakPoint - 1)
                    tvTag.setText("+" + (subGroupList.size() - breakPoint + 1));

                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tag opens the full list, except when isMark is set, in which
                        // case taps do nothing.
                        if (!isMark) {
                            showSubGroupDataDialog(context, subGroupList);
                        }
                    }
                });
                tagContainer.addView(tagView);
            }
            tagContainer.setVisibility(View.VISIBLE);
        } else {
            tagContainer.setVisibility(View.GONE);
        }
    }

    private static int getMaxNumberOfTags(Context context, int wrapAroundViewWidth) {
        // (device width − reserved width) ÷ (tag width + right margin), with integer division
        // flooring. A 1080 px screen, 300 px reserved, 200 px tags and 20 px margins give 780 /
        // 220 = 3. If the reserved width exceeds the screen the result can be 0 or negative, and
        // setSubGroupTagData then adds no tags but still shows the container.
        return ((int) ((BaseActivity) context).getDeviceWidth() - wrapAroundViewWidth) / (getDimensionInPixels(context, R.dimen.subgroup_tag_width) + getDimensionInPixels(context, R.dimen.subgroup_tag_margin_right));
    }

    public static void showSubGroupDataDialog(final Context context, ArrayList<String> subGroupList) {
        // Reuses the newsletter filter dialog layout for a read-only list of all sub-group names.
        // It cannot be cancelled, so only the close button dismisses it.
        final Dialog subGroupDataDialog = new Dialog(context, R.style.CustomDialogTheme);
        subGroupDataDialog.setContentView(R.layout.dialog_filter_newsletter);
        subGroupDataDialog.setCancelable(false);
        subGroupDataDialog.setCanceledOnTouchOutside(false);

        int width = (int) ((((BaseActivity) context).getDeviceWidth() / 100f) * 90f);
        int height = FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout frameLayout = (FrameLayout) subGroupDataDialog.findViewById(R.id.frame_layout_container);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        TextView tvHeading = (TextView) subGroupDataDialog.findViewById(R.id.textview_heading);
        tvHeading.setMaxLines(2);
        tvHeading.setText(context.getString(R.string.sub_group_received_post));

        RecyclerView recyclerView = (RecyclerView) subGroupDataDialog.findViewById(R.id.filter_label);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        SubGroupDataAdapter subGroupDataAdapter = new SubGroupDataAdapter(context);
        recyclerView.setAdapter(subGroupDataAdapter);
        subGroupDataAdapter.onDataChanged(subGroupList);

        TextView tvConfirm = (TextView) subGroupDataDialog.findViewById(R.id.btn_submit);
        tvConfirm.setText(context.getString(R.string.close));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subGroupDataDialog.dismiss();
            }
        });

        subGroupDataDialog.show();
    }

    public static void compareSubGroupData(final Context context, String[] userSubGroupIds) {
        String[] store_user_subgroups = AppPreference.getInstance(context).getUserSubGroupIdsData();
        // Nothing happens when both the stored and the new arrays are null or empty.
        if((store_user_subgroups == null || store_user_subgroups.length == 0)
                && (userSubGroupIds == null || userSubGroupIds.length == 0)) {
            return;
        }

        // Arrays.equals is order-sensitive, so the same ids in a different order count as a
        // change. Null against a non-empty array is also a change.
        boolean areEqual = Arrays.equals(store_user_subgroups, userSubGroupIds);

        if(!areEqual){
            // A change sets the changed flag and shows the restart dialog on the UI thread, so the
            // context must be a BaseActivity. The new ids are not stored here;
            // updateSubGroupDataInPreferences does that as a separate step.
            AppPreference.getInstance(context).setUserSubGroupDataChanged(true);
            ((BaseActivity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showAlertDialogForSubGroupDataUpdate(context);
                }
            });
        }
    }

    public static void updateSubGroupDataInPreferences(final Context context, String[] userSubGroupIds) {
        AppPreference.getInstance(context).setUserSubGroupIdsData(userSubGroupIds);
    }

    /**
     * The dialog cannot be dismissed by back or outside touches. Its only button closes it and
     * restarts the application through BaseActivity.
     */
    public static void showAlertDialogForSubGroupDataUpdate(final Context context){
        final Dialog dialog = new Dialog(context, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.dialog_alert_round_corners);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        int width = (int) ((((BaseActivity) context).getDeviceWidth() / 100f) * 85f);
        int height = FrameLayout.LayoutParams.WRAP_CONTENT;
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.cardview_container);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        View rootView = dialog.findViewById(R.id.layout_alert);
        TextView alertDialogTitle = (TextView) rootView.findViewById(R.id.text_title);
        alertDialogTitle.setText(context.getString(R.string.sub_group_update_msg));

        TextView tvOkay = (TextView) rootView.findViewById(R.id.textview_okay);
        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((BaseActivity)context).restartApplication();
            }
        });

        dialog.show();
    }

    /**
     * This method returns string after removing "file-" prefix
     *
     * @param filterString String after which prefix needs to be removed
     *
     * @return String which is filtered
     */
    public static String removeFilePrefix(String filterString) {
       // Only the first "file-" is removed, wherever it appears, so "a-file-b" gives "a-b". Null
       // or empty input gives "".
       return TextUtils.isEmpty(filterString) ? "" :filterString.replaceFirst("file-", "");
    }

    /**
     * This method parses string to integer
     *
     * @param str String to be parsed
     *
     * @return int returns parsed integer
     */
    public static int parseIntValue(String str) {
        int ret = 0;
        try {
            // Negative input is made positive, so "-5" gives 5. "-2147483648" stays negative
            // because Math.abs cannot represent its positive value. Any parse failure gives 0.
            ret = Math.abs(Integer.parseInt(str));
        } catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * This method creates bundle from the input params
     *
     * @param module i.e. Id of the activity
     * @param moduleItem Id of the item of that activity
     * @param isFromNotification wether its from notification or in app navigation
     *
     * @return Bundle object from input parameters
     */
    public static Bundle getNotificationBundle(String module, String moduleItem, boolean isFromNotification) {
        // These three keys are the ones read back by updateNotificationBundle, isFromNotification,
        // getModuleItemID and getModule.
        Bundle bundle = new Bundle();
        bundle.putString("module_id", module);
        bundle.putString("module_item", moduleItem);
        bundle.putBoolean("is_notification", isFromNotification);
        return bundle;
    }

    /**
     * Returns a fresh bundle holding only the three notification keys, so any other extras in the
     * input are dropped. A null input gives null.
     */
    public static Bundle updateNotificationBundle(Bundle bundle) {
        if(bundle != null) {
            return UtilityFunctions.getNotificationBundle(bundle.getString("module_id"), bundle.getString("module_item"), bundle.getBoolean("is_notification", false));
        }
        return null;
    }

    public static boolean isFromNotification(Bundle bundle) {
        if(bundle != null) {
            return bundle.getBoolean("is_notification", false);
        }
        return false;
    }

    /**
     * -1 means no usable item id, whether the bundle is null, the key is missing or empty, or the
     * value is not an integer.
     */
    public static int getModuleItemID(Bundle bundle){
        int id = -1;
        if(bundle != null) {
            String itemId = bundle.getString("module_item", null);
            if(!TextUtils.isEmpty(itemId)) {
                try {
                    id = Integer.parseInt(itemId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return id;
    }

    /**
     * A null bundle or an unlisted id, including "1", gives "feeds". A non-null bundle without
     * module_id makes the switch on null throw.
     */
    public static String getModule(Bundle bundle){
        String module = "feeds";
        if(bundle != null) {
            String moduleId = bundle.getString("module_id");

            switch (moduleId) {
                case "2":
                    module = "newsletter";
                    break;
                case "3":
                    module = "event";
                    break;
                case "4":
                    module = "journal";
                    break;
                case "5":
                    module = "report";
                    break;
                case "6":
                    module = "survey";
                    break;
                case "7":
                    module = "document";
                    break;
            }
        }

        return module;
    }

    /**
     * The item type is fixed at 2 with the read flag 1. An empty array sends nothing when online,
     * while offline always shows the notice dialog.
     */
    public static void sendMarkReadRequest(Context context, JSONArray jsonArray, final AppRequest request) {

        if (NetworkUtil.getConnectivity(context, true)) {
            if (jsonArray.length() > 0) {
                RequestApi.getInstance().markReadOrUnreadRequest(request, context, 2, jsonArray, "", -1, 1);
            }
        } else {
            showDialogForOfflineReadUnreadContent(context);
        }
    }

    /**
     * A read status of "1" always gives 1. Otherwise the item counts as read only when userId is
     * the signed-in user's id. A non-numeric userId throws NumberFormatException, and a null
     * readstatus throws NullPointerException.
     */
    public static int getReadStatus(String readstatus, String userId) {
        int readStatus = 0;
        if (!readstatus.equals("1")) {
            if (Integer.parseInt(userId) == (AppPreference.getInstance(TwoWayApp.getAppContext()).getUserId())) {
                readStatus = 1;
            } else {
                readStatus = 0;
            }
        } else {
            readStatus = 1;
        }
        return readStatus;
    }

    public static String getGoogleMapAPIKey(){
        String googleAPIKey = null;
        try {
            // The key is read from the manifest meta-data of this app. The result is null when
            // that entry is absent or the package lookup fails.
            ApplicationInfo app = TwoWayApp.getApp().getPackageManager().getApplicationInfo(TwoWayApp.getApp().getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            if(bundle != null && bundle.containsKey("com.google.android.geo.API_KEY")){
                googleAPIKey = bundle.getString("com.google.android.geo.API_KEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return googleAPIKey;
    }

    /**
     * Empty entries are skipped, and includeSpace chooses ", " or "," as separator, so ["a", "",
     * "b"] with spaces gives "a, b". The result is null, not "", when the list is null, empty or
     * holds only empty strings.
     */
    public static String getCommaSperatedString(ArrayList<String> stringList, boolean includeSpace){
        String data = null;
        if(stringList != null && stringList.size() > 0) {
            for(String content : stringList){
                if(!TextUtils.isEmpty(content)){
                    if(!TextUtils.isEmpty(data)){
                        if(includeSpace){
                            data += ", " + content;
                        }else {
                            data += "," + content;
                        }
                    } else {
                        data = content;
                    }
                }
            }
        }

        return data;
    }

    /**
     * Parts are added in the order address, country, zip, region, area, each only when non-empty.
     * When nothing has been built yet, the next non-empty part becomes the start. For example an
     * empty address, country "X" and zip "100" give "X, 100". When every part is empty the
     * original address, possibly null, is returned.
     */
    public static String getAddress(String address, String zip, String region, String area, String country) {
        if(!TextUtils.isEmpty(address) && !TextUtils.isEmpty(country)) {
            address += ", " + country;
        } else if(!TextUtils.isEmpty(country)) {
            address = country;
        }

        if(!TextUtils.isEmpty(address) && !TextUtils.isEmpty(zip)) {
            address += ", " + zip;
        } else if(!TextUtils.isEmpty(zip)) {
            address = zip;
        }

        if(!TextUtils.isEmpty(address) && !TextUtils.isEmpty(region)) {
            address += ", " + region;
        } else if(!TextUtils.isEmpty(region)) {
            address = region;
        }

        if(!TextUtils.isEmpty(address) && !TextUtils.isEmpty(area)) {
            address += ", " + area;
        } else if(!TextUtils.isEmpty(area)) {
            address = area;
        }

        return address;
    }

    public static void redirectToMap(Context context, String latitude, String longitude, String address){
        String map = "geo:" + latitude + "," + longitude;
        // The geo URI centres on the coordinates and drops a pin labelled with the address, at
        // zoom level 16. Uri.encode escapes the query so commas, spaces and brackets in the
        // address do not break the URI.
        Uri gmmIntentUri = Uri.parse(map + "?q=" + Uri.encode(latitude + "," + longitude + "(" + address + ")") + "&z=16");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);
        }
    }

    public static boolean hasEventEndTime(long endTimestamp){
        boolean hasEndTime = false;

        // Any positive end timestamp means the event has an end time. Zero or a negative value
        // means it does not.
        if(endTimestamp > 0){
            hasEndTime = true;
        }

        return hasEndTime;
    }
}
