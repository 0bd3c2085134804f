/*
 * Checks where the launcher screen goes after its advert: to login for a visitor, and to home once
 * signed in. Each pass idles the main looper for three seconds so the delayed switch fires.
 */
package com.hw.golocar.modules.guide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hw.golocar.Shell;
import com.hw.golocar.modules.home.HomeActivity;
import com.hw.golocar.modules.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The launcher shows the boot advert of the user centre, then the login or the home screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @Test
    public void showsTheBootAdvertThenLoginOrHome() {
        GuideActivity guide = Shell.open(GuideActivity.class);
        Shell.awaitText(guide, "Golocar: your car, checked");
        // Three seconds of looper time let the advert's delayed hand-off run. The guide must also
        // be finishing, so it is not left under the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Shell.started(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());

        // With the demo account now signed in, a fresh guide is opened so the signed-in branch
        // runs.
        Shell.signInDemo();
        GuideActivity again = Shell.open(GuideActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Shell.started(again, HomeActivity.class);
    }
}
