package com.hw.golocar;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hw.baseproject.config.ServerSetting;
import com.hw.baseproject.utils.FastClickUtil;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.modules.home.HomeActivity;
import com.hw.golocar.modules.login.LoginActivity;
import com.hw.golocar.modules.register.RegisterActivity;

import com.renvenix.framework.common.PreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.LocalServer;
import standin.ShellHost;

/** What the shell's tests do as a user: start the hosts, open screens, type, tap, wait, read. */
public final class Shell {
    /** The screens open has opened in this test, and the test's app. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static Object openedIn;

    private Shell() {
    }

    /**
     * Starts the hosts; the app starts signed out and with no tap behind it, as a new process does
     * (the clock starts anew for each test, the last tap of an earlier one stays in FastClickUtil).
     */
    public static void startHosts() {
        AppApplication.setmCurrentLoginAuth(null);
        try {
            Field lastTap = FastClickUtil.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, -1000L);
            LocalServer.start();
        } catch (IOException | ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, its clock moving on (frames, delays), until the condition holds (the hosts
     * answer on other threads).
     */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                fail("interrupted");
            }
        }
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (openedIn != RuntimeEnvironment.getApplication()) {
            // a new test: the screens of an earlier one are not closed across its reset
            OPENED.clear();
            openedIn = RuntimeEnvironment.getApplication();
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen,
                intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        OPENED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Closes the screens the test opened, as the user leaving them does: the car status that the
     * home and dashboard screens read from a linked connector stops with them, and does not go on
     * beside later tests.
     */
    public static void closeScreens() {
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** The next screen the activity started, waited for. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        await(screen.getSimpleName() + " started", () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view the user sees. */
    public static void tap(View view) {
        assertTrue("a hidden view is not tapped", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of a window over the activity, such as a popup's. */
    public static void tapInWindows(Activity activity, int id) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        for (View window : windows.getViews()) {
            View view = window.findViewById(id);
            if (view != null && view.isShown()) {
                tap(view);
                return;
            }
        }
        fail("no window shows the view");
    }

    /** The shown texts of the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void awaitText(Activity activity, String text) {
        await("\"" + text + "\" shown", () -> texts(activity).contains(text));
    }

    /** Signs in on the login screen; the home screen opens. */
    public static void signIn(String account, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_complete_input, account);
        type(login, R.id.et_login_password, password);
        tap(login, R.id.bt_login_login);
        started(login, HomeActivity.class);
    }

    public static void signInDemo() {
        signIn(ShellHost.DEMO_EMAIL, ShellHost.DEMO_PASSWORD);
    }

    /**
     * A request of another client to the business host or the user centre: action, bearer token
     * (or null) and form parameters as key, value pairs. Gives the answer's body.
     */
    public static String post(String action, String token, String... params) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(ServerSetting.server() + "/?action=" + action).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The page at the address, as the host answers it. */
    public static String page(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The current login's token. */
    public static String token() {
        return AppApplication.getmCurrentLoginAuth().getToken();
    }

    /**
     * The connected device and the VIN it read, as the diagnosis screens leave them, with the VIN
     * bound to the device and a complete car for them on the business host.
     */
    public static void connectCar(String serialNo, String vin) {
        PreferencesManager prefs = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.put("serialNo", serialNo);
        prefs.put("current_mvin", vin);
        post("carcare_plus_service.bindVinDevice", token(), "device_sn", serialNo, "vin", vin);
        post("carcare_plus_service.setCarModel", token(), "sn", serialNo, "vin", vin,
                "car_brand", "Toyota", "car_model", "Corolla", "car_year", "2018");
    }

    /** Registers an e-mail account on the register screen with the code the host sent to it. */
    public static void register(String email, String password) {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_register_email, email);
        tap(register, R.id.bt_regist_send_vertify_code);
        await("the verify code", () -> ShellHost.lastCode(email) != null);
        type(register, R.id.et_regist_vertify_code, ShellHost.lastCode(email));
        type(register, R.id.et_regist_password, password);
        type(register, R.id.et_regist_sure_password, password);
        tap(register, R.id.bt_regist_regist);
        await("registered", register::isFinishing);
    }
}
