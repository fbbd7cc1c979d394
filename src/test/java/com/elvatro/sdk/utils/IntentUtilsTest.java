/*
 * Checks the IntentUtils.create wrappers built from a string, a Uri or an Intent. When an activity
 * is found, starting the wrapper returns true and passes the intent on. When nothing resolves the
 * intent, both start methods return false. A log line under the "Elvatro" tag is written only when
 * a non-empty error was given through setError, which returns the wrapper for chaining.
 */
package com.elvatro.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IntentUtilsTest {

    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void startsTheWrappedIntent() {
        // A string becomes an ACTION_VIEW intent whose data is that string.
        assertTrue(IntentUtils.create("http://host/a").startActivity(mApp));
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://host/a", intent.getDataString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent cast = new Intent(Intent.ACTION_SEND);
        // A wrapped Intent keeps its own action, and the request code is forwarded unchanged.
        assertTrue(IntentUtils.create(cast).startActivityForResult(activity, 7));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(Intent.ACTION_SEND, started.intent.getAction());
    }

    @Test
    public void returnsFalseAndLogsOnlyANonEmptyError() {
        // Under activity checking nothing handles this URI, so every start below fails.
        shadowOf(mApp).checkActivities(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri uri = Uri.parse("http://host/a");

        assertFalse(IntentUtils.create(uri).startActivity(mApp));
        assertFalse(IntentUtils.create(uri).setError("").startActivity(mApp));
        assertFalse(IntentUtils.create(uri).startActivityForResult(activity, 1));
        // With no error set, or with an empty one, the call fails silently.
        assertTrue(ShadowLog.getLogsForTag("Elvatro").isEmpty());

        assertFalse(IntentUtils.create(uri).setError("no browser").startActivity(mApp));
        assertFalse(IntentUtils.create(uri).setError("no browser").startActivityForResult(activity, 1));
        assertEquals(2, ShadowLog.getLogsForTag("Elvatro").size());
        // The logged message is exactly the text passed to setError.
        assertEquals("no browser", ShadowLog.getLogsForTag("Elvatro").get(0).msg);
    }
}
