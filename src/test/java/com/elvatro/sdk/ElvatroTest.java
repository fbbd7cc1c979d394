/*
 * Checks the Elvatro entry points under Robolectric: detecting whether the player is installed,
 * launching it with a Media or a bare URL, launching it for a result, and opening its store page.
 * Each test calls Elvatro and then reads back the intent that the shadow application or activity
 * recorded as started, asserting the target component and each extra. The failure test instead
 * makes unresolved intents fail and counts the log lines written under the "Elvatro" tag.
 */
package com.elvatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ElvatroTest {

    /**
     * Robolectric sets up a fresh application for each test, so the package installed in one test
     * is not seen by the others.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void isAvailableOnlyWhenThePlayerIsInstalled() {
        // At first the package manager knows no "com.elvatro" package, so this must be false;
        // installing a PackageInfo that carries only that package name is enough to make it true.
        assertFalse(Elvatro.isAvailable(mApp));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.elvatro";
        shadowOf(mApp.getPackageManager()).installPackage(info);
        assertTrue(Elvatro.isAvailable(mApp));
    }

    @Test
    public void launchSendsTheFullMediaToThePlayer() {
        // Two headers and every option are set, so the assertions below can check that each one
        // lands under its own extra key.
        Media media = new Media("http://host/a.mp4");
        media.addHeader("Cookie", "c=1");
        media.addHeader("Authorization", "Bearer t");
        media.setTitle("Title");
        media.setVrFormat(VrFormat.STEREO_180_TB);
        media.setHardwareAcceleration(false);
        media.setOpenSLES(true);
        media.setReferer("http://host/");
        media.setSubtitleUrl("http://host/a.srt");
        Elvatro.launch(mApp, media);

        // Robolectric records activity starts instead of running them, and this pops the most
        // recent intent from that record.
        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.elvatro", intent.getComponent().getPackageName());
        assertEquals("com.elvatro.activities.ExternalPlayerActivity", intent.getComponent().getClassName());
        assertEquals("http://host/a.mp4", intent.getStringExtra("url"));
        // The headers arrive as one serializable map, and Map equality ignores order, so the order
        // of the addHeader calls does not matter.
        assertEquals(Map.of("Cookie", "c=1", "Authorization", "Bearer t"),
                intent.getSerializableExtra("headers"));
        assertEquals("Title", intent.getStringExtra("title"));
        // The VR format is sent as the enum constant's name string.
        assertEquals("STEREO_180_TB", intent.getStringExtra("vr"));
        // Each default passed here is the opposite of the value that was set, so the check fails
        // if the extra is missing.
        assertFalse(intent.getBooleanExtra("hw", true));
        assertTrue(intent.getBooleanExtra("opensl", false));
        assertEquals("http://host/", intent.getStringExtra("referer"));
        assertEquals("http://host/a.srt", intent.getStringExtra("subtitle"));
    }

    @Test
    public void launchWithUrlSendsOnlyUrlAndHeaders() {
        Elvatro.launch(mApp, "http://host/b.mp4");

        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals("com.elvatro.activities.ExternalPlayerActivity", intent.getComponent().getClassName());
        assertEquals("http://host/b.mp4", intent.getStringExtra("url"));
        // Even with no headers, an empty map is still sent, so the extras hold exactly url and
        // headers, giving a size of 2.
        assertEquals(Map.of(), intent.getSerializableExtra("headers"));
        assertEquals(2, intent.getExtras().size());
    }

    @Test
    public void launchForResultUsesTheRequestCode() {
        // A set-up Activity is needed because only an activity can start another one for a result.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Media media = new Media("http://host/c.mp4");
        media.setTitle("C");
        Elvatro.launch(activity, media, 42);

        // The shadow activity records the request code together with the intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        assertEquals("com.elvatro.activities.ExternalPlayerActivity",
                started.intent.getComponent().getClassName());
        assertEquals("http://host/c.mp4", started.intent.getStringExtra("url"));
        assertEquals("C", started.intent.getStringExtra("title"));
    }

    @Test
    public void launchAndOpenStoreLogWhenNothingTakesTheIntent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With activity checking on, an intent that nothing resolves fails to start; that is the
        // case here because no player package is installed.
        shadowOf(mApp).checkActivities(true);

        Elvatro.launch(mApp, new Media("http://host/d.mp4"));
        Elvatro.launch(activity, new Media("http://host/d.mp4"), 1);
        Elvatro.openStore(mApp);

        assertNull(shadowOf(mApp).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Three failed calls give exactly three log lines, one each from launch, launch for a
        // result and openStore.
        assertEquals(3, ShadowLog.getLogsForTag("Elvatro").size());
    }

    @Test
    public void openStoreShowsThePlayerPage() {
        Elvatro.openStore(mApp);

        Intent intent = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page is a market URI whose id parameter is the player's package name.
        assertEquals("market://details?id=com.elvatro", intent.getDataString());
    }
}
