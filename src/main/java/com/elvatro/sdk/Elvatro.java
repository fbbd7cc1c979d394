package com.elvatro.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

public class Elvatro {
    private static final String TAG = "Elvatro";
    private static final String PACKAGE = "com.elvatro";
    private static final String ACTIVITY = "com.elvatro.activities.ExternalPlayerActivity";

    /**
     * Inform if Elvatro is available on current system
     *
     * @param context your context
     * @return inform if Elvatro is available
     */
    public static boolean isAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flags are 0 because only the package's presence matters; NameNotFoundException means
            // it is not installed.
            pm.getApplicationInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Start Elvatro Activity
     * If it cannot be started, the error is logged
     */
    public static void launch(Context context, com.elvatro.sdk.Media media) {
        // Catches ActivityNotFoundException when Elvatro is not installed; callers get no failure
        // signal beyond the log.
        try {
            context.startActivity(media.getIntent());
        } catch (Exception e) {
            Log.e(TAG, "Elvatro player could not bet launched", e);
        }
    }

    /**
     * Start Elvatro Activity for result
     * If it cannot be started, the error is logged
     */
    public static void launch(Activity activity, com.elvatro.sdk.Media media, int requestCode) {
        try {
            // The result comes back to this activity's onActivityResult with the same requestCode;
            // a negative code requests no result.
            activity.startActivityForResult(media.getIntent(), requestCode);
        } catch (Exception e) {
            Log.e(TAG, "Elvatro player could not bet launched", e);
        }
    }

    /**
     * Start Elvatro Activity with just URL
     */
    public static void launch(Context context, String url) {
        // The URL is passed on unchecked, so a null URL is sent as a null "url" extra.
        launch(context, new com.elvatro.sdk.Media(url));
    }


    /**
     * Open Google Play Store in a Elvatro page
     * If the store cannot be opened, the error is logged
     */
    public static void openStore(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The market scheme needs a store app to handle it; without one, startActivity throws
            // and the error is only logged.
            intent.setData(Uri.parse("market://details?id=" + PACKAGE));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "The store could not be launched", e);
        }
    }


    /**
     * This class wraps the media to be played
     */
    public static class Media {
        private String mReferer;
        private String mSubtitle;
        private String mUrl;
        /**
         * Boxed so that null means "not set"; getIntent then leaves the extra out and Elvatro
         * keeps its own default.
         */
        private Boolean mHwAccel;
        private Boolean mOpenSl;

        /**
         * Media constructor
         */
        public Media(String url) {
            mUrl = url;
        }

        /**
         * Return hardware acceleration value
         */
        public Boolean getHardwareAcceleration() {
            return mHwAccel;
        }

        /**
         * Build an Intent object for Elvatro Activity
         */
        public Intent getIntent() {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("url", mUrl);
            // The explicit class name targets only Elvatro's player activity, so no other app can
            // pick up the intent; if Elvatro is missing, starting it throws and the launch
            // methods log it.
            intent.setClassName(PACKAGE, ACTIVITY);

            // Add optional boolean fields
            if (mHwAccel != null) {
                intent.putExtra("hw", mHwAccel);
            }

            if (mOpenSl != null) {
                intent.putExtra("opensl", mOpenSl);
            }

            // Add optional String fields
            if (mReferer != null) {
                intent.putExtra("referer", mReferer);
            }

            if (mSubtitle != null) {
                intent.putExtra("subtitle", mSubtitle);
            }

            return intent;
        }

        /**
         * Return OpenSLES value
         */
        public Boolean getOpenSLES() {
            return mOpenSl;
        }

        /**
         * Return media referer field
         */
        public String getReferer() {
            return mReferer;
        }

        /**
         * Return media subtitle URL field
         */
        public String getSubtitleUrl() {
            return mSubtitle;
        }

        /**
         * Return media URL field
         */
        public String getUrl() {
            return mUrl;
        }

        /**
         * Set Hardware Acceleration value
         * If this field is not set, it is not sent to Elvatro
         */
        public void setHardwareAcceleration(boolean enable) {
            // Once set, the value can be changed but never cleared back to null.
            mHwAccel = enable;
        }

        /**
         * Set OpenSLES value
         * If this field is not set, it is not sent to Elvatro
         */
        public void setOpenSLES(boolean enable) {
            mOpenSl = enable;
        }

        /**
         * Set media referer field
         */
        public void setReferer(String referer) {
            mReferer = referer;
        }

        /**
         * Set media subtitle URL field
         */
        public void setSubtitleUrl(String url) {
            mSubtitle = url;
        }
    }
}
