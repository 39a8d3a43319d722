/*
 * Drives the app from sign-in to the saved profile under Robolectric, against an in-process
 * BackendServer that each test starts fresh and stops afterwards. The helpers type into fields,
 * press the stepper's Next button, and either idle the main looper for Common.delay or poll until
 * a condition holds, since answers come back on that looper. The main test signs in, walks the
 * three steps of UpdateProfileScreen and feeds in a picked PNG through the content resolver. It
 * then checks what the server stored, the uploaded bytes, the session and what ProfileScreen
 * shows. The other tests check that Complete without an image sends nothing, and that the launcher
 * skips sign-in for a stored session and reports a sign-in that fails because the server is down.
 */
package com.valrovan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.valrovan.Common.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateTest {
    /**
     * The phone the server keys each user by; on first sign-in the server registers it with an id
     * and every other field null.
     */
    static final String PHONE = "9876543210";
    BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(8089);
    }

    @After
    public void stopServer() {
        // Stops at once, which frees the port for the next test's server.
        server.stop();
    }

    /** Idles the main looper, where Volley answers, until done or ten seconds have passed. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each wait, so one that is already true returns at once;
        // at the deadline the loop just ends, and the caller's assertion is what fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The sleep gives Volley's network threads time to finish, and idle() then runs the
            // answers they posted; at 20 ms a round, ten seconds is about 500 rounds.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array is used because the lambda can't assign a local;
        // getNextStartedActivity removes the intent it returns, so the first non-null result must
        // be kept.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails here if the intent targets another activity; setup() then takes the new one
        // through create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    UpdateProfileScreen signInAndOpenUpdate() throws Exception {
        LoginScreen login = Robolectric.setupActivity(LoginScreen.class);
        login.findViewById(R.id.login).performClick();
        // An empty phone must stop sign-in with this error before anything is sent.
        assertEquals("You just missed mobile number", ((EditText) login.findViewById(R.id.phone)).getError());

        type(login, R.id.phone, PHONE);
        login.findViewById(R.id.login).performClick();
        // Waits for the login answer, which starts ProfileScreen and finishes LoginScreen.
        ProfileScreen profile = open(ProfileScreen.class, nextStarted(login));
        assertTrue(login.isFinishing());
        assertTrue(text(profile, R.id.details).contains("Phone: " + PHONE));

        profile.findViewById(R.id.update).performClick();
        // No waiting here: the update screen is started directly from the click.
        return open(UpdateProfileScreen.class, shadowOf(profile).getNextStartedActivity());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Volley queues whose threads still run: each has one CacheDispatcher. */
    static long volleyQueues() {
        // Used as a before-and-after count, because queues made by earlier screens keep their
        // threads alive.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof CacheDispatcher).count();
    }

    static Button next(UpdateProfileScreen screen) {
        // Relies on the stepper stub's child order: title, content, then the button row, whose
        // second child is Next or Complete.
        return (Button) ((ViewGroup) screen.stepperLayout.getChildAt(2)).getChildAt(1);
    }

    static String title(UpdateProfileScreen screen) {
        return ((TextView) screen.stepperLayout.getChildAt(0)).getText().toString();
    }

    /** Fills steps 2 and 3 after step 1 and presses Complete. */
    static void fillFamilyAndResidence(UpdateProfileScreen screen) {
        assertEquals("Family Info", title(screen));
        type(screen, R.id.fatherName, "Ravi");
        type(screen, R.id.mother, "Meena");
        type(screen, R.id.fatherMobile, "9123456780");
        next(screen).performClick();
        // Runs what the screen posted to the main looper within Common.delay ms, so the next step
        // is in place before its title is checked.
        idle(Common.delay);
        assertEquals("Residence Info", title(screen));
        assertEquals("Complete", next(screen).getText().toString());
        type(screen, R.id.city, "Pune");
        type(screen, R.id.state, "Maharashtra");
        type(screen, R.id.address, "12 MG Road");
        // On the last step this press is Complete.
        next(screen).performClick();
        idle(Common.delay);
    }

    static void fillPersonal(UpdateProfileScreen screen) {
        type(screen, R.id.firstName, "Asha");
        type(screen, R.id.lastName, "Verma");
        type(screen, R.id.email, "asha@example.com");
        type(screen, R.id.gender, "Female");
        next(screen).performClick();
        idle(Common.delay);
    }

    @Test
    public void signInThenUpdateThroughTheThreeStepsUploadsAndShowsTheProfile() throws Exception {
        UpdateProfileScreen screen = signInAndOpenUpdate();
        // Counted after sign-in, so that only the update flow's queues are compared below.
        long queues = volleyQueues();
        assertEquals("Personal Info", title(screen));

        // With the first name empty, Next must leave the stepper on step 1 and set the error.
        next(screen).performClick();
        idle(Common.delay);
        assertEquals("You just missed first name", ((EditText) screen.findViewById(R.id.firstName)).getError());
        assertEquals("Personal Info", title(screen));

        // A 4 by 4 opaque PNG is registered under a content URI, so the screen gets real image
        // bytes when it reads the picked URI through its ContentResolver.
        Bitmap picked = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xFF3366CC);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        screen.findViewById(R.id.image).performClick();
        // The image view must ask for content; receiveResult hands back the URI as if a picture
        // had been picked.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        fillPersonal(screen);
        fillFamilyAndResidence(screen);
        ProfileScreen profile = open(ProfileScreen.class, nextStarted(screen));
        assertEquals("the Residence page's queue, and none per request", 1, volleyQueues() - queues);
        assertEquals("asha@example.com", profile.getSharedPreferences("valrovan_session", Context.MODE_PRIVATE).getString("email", null));

        // What the server's update handler wrote, read directly from its map.
        Map<String, String> stored = server.users.get(PHONE);
        assertEquals("Asha", stored.get("first_name"));
        assertEquals("Verma", stored.get("last_name"));
        assertEquals("asha@example.com", stored.get("email"));
        assertEquals("Female", stored.get("gender"));
        assertEquals("Ravi", stored.get("father"));
        assertEquals("Meena", stored.get("mother"));
        assertEquals("9123456780", stored.get("phone2"));
        assertEquals("Pune", stored.get("city"));
        assertEquals("Maharashtra", stored.get("state"));
        assertEquals("12 MG Road", stored.get("address"));
        assertTrue(stored.get("image").endsWith(".png"));
        byte[] image = server.images.get(PHONE);
        // The upload keeps the PNG bytes: a PNG file begins with 0x89 followed by the letters PNG.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(image, 4));

        assertEquals("Asha", Common.currentUser.getFirst_name());
        assertEquals("Pune", Common.currentUser.getCity());
        String shown = text(profile, R.id.details);
        // The shown text is passed as the assertion message, so a failure prints what was
        // displayed.
        assertTrue(shown, shown.startsWith("Asha Verma\nPhone: " + PHONE));
        assertTrue(shown, shown.contains("Father: Ravi\nMother: Meena\nGuardian mobile: 9123456780"));
        assertTrue(shown, shown.contains("City: Pune\nState: Maharashtra\nAddress: 12 MG Road"));
    }

    @Test
    public void completeWithoutAnImageSendsNothing() throws Exception {
        UpdateProfileScreen screen = signInAndOpenUpdate();
        fillPersonal(screen);
        fillFamilyAndResidence(screen);
        assertEquals("No image select", ShadowToast.getTextOfLatestToast());
        // Gives any request that was sent time to arrive and its answer time to run, so the checks
        // below would catch it.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        // The user exists from sign-in with first_name still null as registered, which shows that
        // no update reached the server.
        assertNull(server.users.get(PHONE).get("first_name"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theLauncherSkipsSignInForAStoredUserAndReportsAFailedOne() throws Exception {
        // A session written before the launcher starts makes it open ProfileScreen without asking
        // for a phone.
        new SessionManager(Robolectric.setupActivity(Activity.class)).storeData("{\"phone\":\"" + PHONE + "\",\"first_name\":\"Asha\"}");
        LoginScreen stored = Robolectric.setupActivity(LoginScreen.class);
        open(ProfileScreen.class, shadowOf(stored).getNextStartedActivity());
        assertEquals("Asha", Common.currentUser.getFirst_name());

        // Storing null over the session makes the next launcher show sign-in; stopping the server
        // makes its login request fail.
        new SessionManager(stored).storeData(null);
        server.stop();
        LoginScreen login = Robolectric.setupActivity(LoginScreen.class);
        type(login, R.id.phone, PHONE);
        login.findViewById(R.id.login).performClick();
        // The failure arrives through Volley on the main looper, so the toast has to be awaited.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Sign in failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
