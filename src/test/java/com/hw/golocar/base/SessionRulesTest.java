/*
 * Checks how a signed request from the change-password form reacts to three host states. Each test
 * first sets the host up through Shell.post or a ShellHost switch, then sends the request by
 * filling and confirming the form. setUp starts the hosts before every test.
 */
package com.hw.golocar.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.develop.maintenance.TSSystemMantenanceActivity;
import com.hw.golocar.modules.login.LoginActivity;
import com.hw.golocar.modules.password.changepassword.ChangePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ShellHost;

/**
 * The session rules of every signed request: a login replaced by another device (code 1013)
 * asks to sign in again and opens the login screen; a 401 refreshes the token and the request goes
 * through; a 503 opens the maintenance screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    private String signInNewAccount() {
        // System.nanoTime makes each address unique, so registering never meets an account left by
        // an earlier test on the same host.
        String email = "session" + System.nanoTime() + "@golocar.example";
        Shell.register(email, "first1");
        Shell.signIn(email, "first1");
        return email;
    }

    private ChangePasswordActivity changePassword(String from, String to) {
        ChangePasswordActivity change = Shell.open(ChangePasswordActivity.class);
        Shell.type(change, R.id.et_old_password, from);
        Shell.type(change, R.id.et_new_password, to);
        Shell.type(change, R.id.et_sure_new_password, to);
        Shell.tap(change, R.id.base_tv_toolbar_right);
        return change;
    }

    @Test
    public void loginReplacedElsewhereAsksToSignInAgain() {
        String email = signInNewAccount();
        // A second login of the same account, sent without a token, replaces the app's session;
        // the password change after it is the signed request expected to be refused.
        Shell.post("passport.login", null, "login_key", email, "password", "first1");
        ChangePasswordActivity change = changePassword("first1", "second2");
        Shell.await("the re-login prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt must show the app's own code_1013 string, as read through the activity.
        assertEquals(change.getString(R.string.code_1013), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        Shell.tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        Shell.started(change, LoginActivity.class);
        // The current login must be cleared as well, not only the screen switched.
        assertNull(AppApplication.getmCurrentLoginAuth());
    }

    @Test
    public void expiredTokenIsRefreshed() {
        String email = signInNewAccount();
        // The token is read before ShellHost expires all tokens, so the test can show afterwards
        // that a new one took its place.
        String before = Shell.token();
        ShellHost.expireTokens();
        ChangePasswordActivity change = changePassword("first1", "second2");
        Shell.await("the password changed", change::isFinishing);
        assertNotEquals(before, Shell.token());
        // Signing in with the new password shows that the change reached the host after the
        // refresh.
        Shell.signIn(email, "second2");
    }

    @Test
    public void maintenanceOpensItsScreen() {
        LoginActivity login = Shell.open(LoginActivity.class);
        ShellHost.setMaintenance(true);
        // Maintenance is switched off in finally, so a failed step cannot leave the host refusing
        // requests for later tests.
        try {
            Shell.type(login, R.id.et_complete_input, ShellHost.DEMO_EMAIL);
            Shell.type(login, R.id.et_login_password, ShellHost.DEMO_PASSWORD);
            Shell.tap(login, R.id.bt_login_login);
            Shell.started(login, TSSystemMantenanceActivity.class);
        } finally {
            ShellHost.setMaintenance(false);
        }
    }
}
