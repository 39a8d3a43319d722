/*
 * Checks that WebViewScreen takes its url and title from the intent extras, shows the title in the
 * action bar and loads the url. It also checks that links open in the same WebView, that the
 * progress view is hidden once a page has finished, and that Back steps through the history before
 * it finishes the screen.
 */
package com.valrovan;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {

    @Test
    public void showsThePageUnderItsTitleKeepsLinksAndStepsBack() {
        String first = "http://127.0.0.1:8089/terms";
        String link = "http://127.0.0.1:8089/privacy";
        Intent intent = new Intent().putExtra("url", first).putExtra("title", "Terms");
        WebViewScreen screen = Robolectric.buildActivity(WebViewScreen.class, intent).setup().get();
        assertEquals("Terms", screen.getSupportActionBar().getTitle().toString());

        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.webView));
        assertEquals(first, web.getLastLoadedUrl());
        // From here on the shadow calls the clients back as a page loads; the history that a
        // WebView keeps is written by hand.
        web.performSuccessfulPageLoadClientCallbacks();
        web.pushEntryToHistory(first);
        // The screen's client loads the link itself and returns true, so the WebView does not load
        // it a second time.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(screen.web, link));
        assertEquals(link, web.getLastLoadedUrl());
        web.pushEntryToHistory(link);
        // Runs what the client callbacks posted; once the page has finished, the progress view
        // must be hidden.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, screen.progress.getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With two history entries, Back goes back one page and is consumed, so the screen stays
        // open.
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(first, screen.web.getOriginalUrl());
        assertFalse(screen.isFinishing());

        // With one entry left, the page does not take Back; Android's Activity finishes on a back
        // key down followed by an up marked as tracking.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        assertTrue(screen.isFinishing());
    }
}
