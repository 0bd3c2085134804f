/*
 * Checks both ways of setting a new password for a freshly registered account. To find it, the
 * e-mail asks the host for a code, ShellHost.lastCode supplies that code to the form, and a new
 * password is sent. To change it, settings open the form, where the old password is typed once and
 * the new one twice. After each step, signing in with the new password shows the host took it.
 */
package com.hw.golocar.modules.password;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.password.changepassword.ChangePasswordActivity;
import com.hw.golocar.modules.password.findpassword.FindPasswordActivity;
import com.hw.golocar.modules.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShellHost;

/** A forgotten password is set again through the e-mail; the settings change a password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @Test
    public void findsThenChangesThePassword() {
        String email = "forgetful" + System.nanoTime() + "@golocar.example";
        Shell.register(email, "first1");

        FindPasswordActivity find = Shell.open(FindPasswordActivity.class);
        Shell.type(find, R.id.et_emial, email);
        Shell.tap(find, R.id.bt_send_vertify_code);
        // The code is awaited because the host has one only after the send request is handled.
        Shell.await("the verify code", () -> ShellHost.lastCode(email) != null);
        Shell.type(find, R.id.et_vertify_code, ShellHost.lastCode(email));
        Shell.type(find, R.id.et_password, "second2");
        Shell.tap(find, R.id.bt_sure);
        Shell.await("the new password set", find::isFinishing);
        Shell.signIn(email, "second2");

        SettingsActivity settings = Shell.open(SettingsActivity.class);
        Shell.tap(settings, R.id.bt_change_password);
        Shell.started(settings, ChangePasswordActivity.class);
        // Once settings are shown to start the change screen, that screen is opened directly so
        // the form is filled in a known activity.
        ChangePasswordActivity change = Shell.open(ChangePasswordActivity.class);
        Shell.type(change, R.id.et_old_password, "second2");
        Shell.type(change, R.id.et_new_password, "third3");
        Shell.type(change, R.id.et_sure_new_password, "third3");
        Shell.tap(change, R.id.base_tv_toolbar_right);
        // The screen finishing marks the change as accepted; the sign-in with "third3" then
        // confirms it on the host.
        Shell.await("the password changed", change::isFinishing);
        Shell.signIn(email, "third3");
    }
}
