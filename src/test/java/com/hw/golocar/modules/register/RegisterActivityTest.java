/*
 * Drives the register screen through the shared Shell helpers against the local hosts. A first
 * attempt with a made-up code must be refused with a toast; then a fresh address registers and
 * signs in, and the signed-in user's e-mail must match it.
 */
package com.hw.golocar.modules.register;

import static org.junit.Assert.assertEquals;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.base.AppApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An e-mail registers with the verify code sent to it and the password twice, then signs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @Test
    public void registersThenSignsIn() {
        RegisterActivity register = Shell.open(RegisterActivity.class);
        Shell.type(register, R.id.et_register_email, "nocode@golocar.example");
        Shell.type(register, R.id.et_regist_vertify_code, "123456");
        Shell.type(register, R.id.et_regist_password, "secret1");
        Shell.type(register, R.id.et_regist_sure_password, "secret1");
        Shell.tap(register, R.id.bt_regist_regist);
        // No code was requested for this address, so the only outcome that ends the wait is the
        // "wrong verify code" toast; Shell.await polls until it shows.
        Shell.await("the refusal", () -> "wrong verify code".equals(ShadowToast.getTextOfLatestToast()));

        // System.nanoTime makes the address new on each run, so the registration never meets an
        // account left by an earlier run.
        String email = "driver" + System.nanoTime() + "@golocar.example";
        Shell.register(email, "secret1");
        Shell.signIn(email, "secret1");
        assertEquals(email, AppApplication.getmCurrentLoginAuth().getUser().getEmail());
    }
}
