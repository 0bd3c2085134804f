/*
 * Checks the login form against the host's demo account. A wrong password must show the host's
 * refusal as a toast and leave no current login. The right password on the same screen must start
 * home, set a token and the user's name, and store the e-mail as the first cached account. A
 * second test checks that looking around starts home with no login.
 */
package com.hw.golocar.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.source.local.AccountBeanGreenDaoImpl;
import com.hw.golocar.modules.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ShellHost;

/**
 * A wrong password is refused with the host's message; the right one makes the login current,
 * keeps the account name and opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @Test
    public void signsInWithTheRightPasswordOnly() {
        LoginActivity login = Shell.open(LoginActivity.class);
        Shell.type(login, R.id.et_complete_input, ShellHost.DEMO_EMAIL);
        Shell.type(login, R.id.et_login_password, "wrong-one");
        Shell.tap(login, R.id.bt_login_login);
        // The toast must show the host's refusal text itself.
        Shell.await("the refusal", () -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppApplication.getmCurrentLoginAuth());

        // Only the password is typed again; the e-mail stays from the first try.
        Shell.type(login, R.id.et_login_password, ShellHost.DEMO_PASSWORD);
        Shell.tap(login, R.id.bt_login_login);
        Shell.started(login, HomeActivity.class);
        assertNotNull(AppApplication.getmCurrentLoginAuth().getToken());
        assertEquals("Demo", AppApplication.getmCurrentLoginAuth().getUser().getUser_name());
        // The account name is read back from the local database cache, so the login must be
        // stored, not only held in memory.
        assertEquals(ShellHost.DEMO_EMAIL, new AccountBeanGreenDaoImpl(RuntimeEnvironment.getApplication())
                .getMultiDataFromCache().get(0).getAccountName());
    }

    @Test
    public void looksAroundWithoutAnAccount() {
        LoginActivity login = Shell.open(LoginActivity.class);
        Shell.tap(login, R.id.tv_look_around);
        Shell.started(login, HomeActivity.class);
        assertNull(AppApplication.getmCurrentLoginAuth());
    }
}
