package com.app.twoway.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.twoway.R;
import com.app.twoway.TwoWayApp;
import com.app.twoway.data.AppPreference;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationsUtils {

   private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
   private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
   public static String CHANNEL_DOCUMENT_DOWNLOAD = "Document Download";

   public static String getNotificationChannelId(Context context){
      // For app_name "Foo" this gives "Foo711", so changing the app name string also changes the
      // channel id.
      return context.getResources().getString(R.string.app_name)+"711";
   }

   public static boolean isNotificationAllowed(Context context) {
      // Checks the runtime POST_NOTIFICATIONS grant only, not the app-op read by
      // isNotificationEnabled.
      return (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
   }

   public static boolean isNotificationEnabled() {
      // Reads the post-notification app-op by reflection. Any reflective failure returns false,
      // the same result as not allowed.
      AppOpsManager mAppOps = (AppOpsManager) TwoWayApp.getAppContext().getSystemService(Context.APP_OPS_SERVICE);
      ApplicationInfo appInfo = TwoWayApp.getAppContext().getApplicationInfo();
      String pkg = TwoWayApp.getAppContext().getApplicationContext().getPackageName();
      int uid = appInfo.uid;
      Class appOpsClass;
      try {
         appOpsClass = Class.forName(AppOpsManager.class.getName());
         Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
         Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
         // The field is static, so the object passed to get() is ignored.
         int value = (int) opPostNotificationValue.get(Integer.class);
         return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
      } catch (NoSuchMethodException e) {
         e.printStackTrace();
      } catch (NoSuchFieldException e) {
         e.printStackTrace();
      } catch (InvocationTargetException e) {
         e.printStackTrace();
      } catch (IllegalAccessException e) {
         e.printStackTrace();
      }
      return false;
   }

   /***
    * Open notification setting
    */
   public static void goToNotificationSettings(Activity activity){
      try {
         Intent intent = new Intent();
       if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
         } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
         }
         // The result comes back with request code 169812. If no settings screen can be started,
         // the call does nothing.
         ActivityCompat.startActivityForResult(activity, intent, 169812, null);
      }catch (Exception e){
      }
   }

   public static boolean isShowNotificationPermissionPopup(Context context){

      // All three conditions must hold: permission not granted, three or more counted launches,
      // and the flag still false.
      if (!isNotificationAllowed(context) && (AppPreference.getInstance(context).getAppLaunchCounterForNotification() >= 3) // Note Permission is not given and counter is 3 or more show popup
            && !AppPreference.getInstance(context).getIsShowFirstTimeNotificationPermissionPopup() // First time popup is not shown yet, let's show this
      ){
         return true;
      }
      return false;
   }


   /***
    * Update launch counter if first time notification permission popup is not shown yet and notification permission is not enabled
    */
   public static void updateLaunchCounter(Context context){

      // Update only if First Time Notification Permission Popup is not shown yet and note Permission is not given
      if (!AppPreference.getInstance(context).getIsShowFirstTimeNotificationPermissionPopup() && !isNotificationAllowed(context)) {
         // Counting stops once the flag is set or permission is granted. On the third counted
         // launch the count reaches 3, and the popup check turns true.
         int count=AppPreference.getInstance(context).getAppLaunchCounterForNotification();
         AppPreference.getInstance(context).setAppLaunchCounterForNotification(count+1);
      }

   }

   /***
    * Clear App Launch Notification Counter
    */
   public static void clearAppLaunchNotificationCounter(){
      AppPreference.getInstance(TwoWayApp.getApp()).setAppLaunchCounterForNotification(0);
   }

   public static void updateHomeScreenCounter(Context context, int counter){

      // Home screen visits are counted only after the flag has been set.
      if (AppPreference.getInstance(context).getIsShowFirstTimeNotificationPermissionPopup()) { // First time popup is shown yet
         TwoWayApp.getApp().homeScreenCounter=TwoWayApp.getApp().homeScreenCounter+counter;
      }

   }

   /***
    * check for first time notification permission popup is shown before or not, if not show
    * Note it will show once every time after app launch
    */
   public static boolean checkForFirstTimeNotificationPermissionPopup(Context context){

      // With increments of 1, the second counted visit reaches 2. isNotificationPopupShowed keeps
      // it to once per launch.
      if (AppPreference.getInstance(context).getIsShowFirstTimeNotificationPermissionPopup() && // First time popup is shown yet
      TwoWayApp.getApp().homeScreenCounter>=2 && // Counter is >=2, navigate to Home
      !TwoWayApp.getApp().isNotificationPopupShowed ){
         return true;
      }

      return false;
   }

   /***
    * Notification permission given by user, clear/update all counter related to this
    */
   public static void notificationPermissionEnabled(Context context){
      NotificationsUtils.clearFirstTimeNotificationPopupCheck(context);
      NotificationsUtils.clearAppLaunchNotificationCounter();
   }

   /***
    * Clear First Time permission check popup
    */
   public static void clearFirstTimeNotificationPopupCheck(Context context){
      AppPreference.getInstance(context).setIsShowFirstTimeNotificationPermissionPopup(false);
      // With the flag false again, updateLaunchCounter resumes counting while permission is still
      // missing.
      TwoWayApp.getApp().homeScreenCounter=0;
   }

}
