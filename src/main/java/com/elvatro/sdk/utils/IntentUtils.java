/*
 * Launches an intent without letting exceptions escape: create wraps an intent, a string or a Uri,
 * setError sets an optional log message, and startActivity or startActivityForResult report
 * success as a boolean. A failure is logged only when a message was set.
 */
package com.elvatro.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class IntentUtils {

    // TAG
    private static final String TAG = "Elvatro";

    // Intent
    private Intent mIntent;
    // Error
    private String mError;


    private IntentUtils(Intent intent) {
        mIntent = intent;
    }

    /**
     * A null or empty message skips logging, so failures stay silent unless setError was called
     * first.
     */
    private void logException(Exception e) {
        if (!TextUtils.isEmpty(mError))
            Log.e(TAG, mError, e);
    }

    public IntentUtils setError(String error) {
        mError = error;
        return this;
    }

    public boolean startActivity(Context context) {
        try {
            context.startActivity(mIntent);
            return true;
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }

    public boolean startActivityForResult(Activity activity, int requestCode) {
        try {
            activity.startActivityForResult(mIntent, requestCode);
            return true;
        } catch (Exception e) {
            logException(e);
            return false;
        }
    }


    public static IntentUtils create(Intent intent) {
        return new IntentUtils(intent);
    }

    /**
     * The string is parsed to a Uri and wrapped in an ACTION_VIEW intent with no target class.
     */
    public static IntentUtils create(String data) {
        return create(Uri.parse(data));
    }

    public static IntentUtils create(Uri data) {
        return create(new Intent(Intent.ACTION_VIEW).setData(data));
    }
}
