package com.valrovan;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/**
 * The app's start here (README): the server stand-in, then the launcher activity under
 * Robolectric. Not a test: Surefire runs it only when asked with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(8089);
        LoginScreen launcher = Robolectric.setupActivity(LoginScreen.class);
        System.out.println("Started " + launcher.getClass().getSimpleName() + " against the server stand-in; its button reads \""
                + ((Button) launcher.findViewById(R.id.login)).getText() + "\"");
        server.stop();
    }
}
