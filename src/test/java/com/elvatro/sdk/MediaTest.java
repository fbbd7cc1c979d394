/*
 * Checks how Media builds its two intents. The cast intent, aimed at ExternalCastActivity, carries
 * only headers, url and, when set, image and title. The player intent carries the playback
 * options. The tests also check that headers added through addHeader, through addHeaders and by
 * editing the getHeaders map all end up in the same extra. Finally, the nested Elvatro.Media type
 * is shown to put only the options that were actually set into its intent.
 */
package com.elvatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Test
    public void castIntentCarriesOnlyHeadersUrlImageAndTitle() {
        Media media = new Media("http://host/a.mp4");
        media.setReferer("http://host/");
        media.setSubtitleUrl("http://host/a.srt");
        media.setHardwareAcceleration(true);
        media.setOpenSLES(true);
        media.setVrFormat(VrFormat.MONO_360);
        // The referer, subtitle, hardware, OpenSL and VR options are set, yet none reach the cast
        // intent; with no image or title, only headers (here empty) and url appear.
        assertEquals(Set.of("headers", "url"), media.getCastIntent().getExtras().keySet());

        media.setImage("http://host/a.png");
        media.setTitle("A");
        Intent intent = media.getCastIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.elvatro", intent.getComponent().getPackageName());
        assertEquals("com.elvatro.activities.ExternalCastActivity", intent.getComponent().getClassName());
        // Comparing whole key sets proves that no other extras are present.
        assertEquals(Set.of("headers", "url", "image", "title"), intent.getExtras().keySet());
        assertEquals("http://host/a.mp4", intent.getStringExtra("url"));
        assertEquals("http://host/a.png", intent.getStringExtra("image"));
        assertEquals("A", intent.getStringExtra("title"));
    }

    @Test
    public void headersReachBothIntents() {
        Media media = new Media("http://host/a.mp4");
        media.addHeader("A", "1");
        media.addHeader("B", "2");
        // addHeaders replaces an existing key, so B goes from 2 to 3.
        media.addHeaders(Map.of("B", "3", "C", "4"));
        // Putting into the returned map changes what both intents send, so getHeaders hands back
        // the media's own map.
        media.getHeaders().put("D", "5");

        Map<String, String> expected = Map.of("A", "1", "B", "3", "C", "4", "D", "5");
        assertEquals(expected, media.getIntent().getSerializableExtra("headers"));
        assertEquals(expected, media.getCastIntent().getSerializableExtra("headers"));
    }

    @Test
    public void nestedMediaSendsUrlAndOnlyTheSetOptions() {
        Elvatro.Media media = new Elvatro.Media("http://host/a.mp4");
        Intent intent = media.getIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.elvatro.activities.ExternalPlayerActivity", intent.getComponent().getClassName());
        // With only a URL given, this intent carries no headers extra, unlike the cast intent
        // above, which always carries one.
        assertEquals(Set.of("url"), intent.getExtras().keySet());

        media.setHardwareAcceleration(true);
        media.setOpenSLES(false);
        media.setReferer("http://host/");
        media.setSubtitleUrl("http://host/a.srt");
        intent = media.getIntent();
        assertEquals("http://host/a.mp4", intent.getStringExtra("url"));
        assertTrue(intent.getBooleanExtra("hw", false));
        // The extra is present even though it was set to false, because the default of true would
        // otherwise make this assertion fail.
        assertFalse(intent.getBooleanExtra("opensl", true));
        assertEquals("http://host/", intent.getStringExtra("referer"));
        assertEquals("http://host/a.srt", intent.getStringExtra("subtitle"));
    }
}
