/*
 * Builds LcTextView, LcButton and LcEditText from the lcview package and android.widget from
 * attribute sets holding string references, and compares the text or hint they show. Without a
 * pack the app's strings show. With a pack built by aapt, initResources loads it and the pack's
 * strings replace those it names, while names it lacks keep the app's string. The two loaders keep
 * static state, so tearDown resets LcResources and clears android.widget.LcResources.rs.
 */
package com.renvenix.diagnose.widget.view.lcview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;

import com.hw.golocar.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The Lc widgets (lcview and android.widget) show the app's text they are given, or the
 * same-named text of an external resource pack.
 */
@RunWith(RobolectricTestRunner.class)
public class LcWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Both loaders hold their pack statically; without this a pack from one test would change
        // the texts of the next.
        LcResources.reset();
        android.widget.LcResources.rs = null;
    }

    @Test
    public void withoutAPackTheAppTextsShow() {
        assertEquals("Read VIN", new LcTextView(context, text("@string/read_vin_info")).getText().toString());
        assertEquals("Retry", new LcButton(context, text("@string/retry")).getText().toString());
        assertEquals("Enter the VIN", new LcEditText(context, hint("@string/input_vin")).getHint().toString());
        assertEquals("Read VIN", new android.widget.LcTextView(context, text("@string/read_vin_info")).getText().toString());
        assertEquals("Retry", new android.widget.LcButton(context, text("@string/retry")).getText().toString());
    }

    @Test
    public void aPackReplacesTheTextsItHolds() throws Exception {
        // External storage is reported mounted before the pack is written to RESOURCE_PATH and
        // loaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The pack has no input_vin, so the hint keeps the app's text.
        buildPack(new File(LcResources.RESOURCE_PATH, "resources.ap_"),
                "<string name=\"read_vin_info\">读取VIN</string><string name=\"retry\">重试</string>");
        LcResources.initResources(context.getResources());
        // The android.widget doubles read the same pack here; their own loader is shown below.
        android.widget.LcResources.rs = LcResources.getLcResource();

        assertEquals("读取VIN", new LcTextView(context, text("@string/read_vin_info")).getText().toString());
        assertEquals("重试", new LcButton(context, text("@string/retry")).getText().toString());
        // input_vin is missing from the pack, so the hint falls back to the app's text.
        assertEquals("Enter the VIN", new LcEditText(context, hint("@string/input_vin")).getHint().toString());
        assertEquals("读取VIN", new android.widget.LcTextView(context, text("@string/read_vin_info")).getText().toString());
        assertEquals("重试", new android.widget.LcButton(context, text("@string/retry")).getText().toString());
    }

    @Test
    public void theDoublesLoadTheirPackFromTheAppsOwnFolder() throws Exception {
        // The android.widget loader reads resources_zh.ap_ from the app's files folder rather than
        // RESOURCE_PATH.
        buildPack(new File(context.getFilesDir(), "resources_zh.ap_"), "<string name=\"retry\">重试</string>");
        android.widget.LcResources.initResources(context.getResources());

        assertEquals("重试", new android.widget.LcButton(context, text("@string/retry")).getText().toString());
    }

    /** The attributes a layout gives a widget with that text. */
    private static AttributeSet text(String value) {
        // The value is a resource reference such as @string/retry, resolved when the widget is
        // constructed.
        return Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, value).build();
    }

    private static AttributeSet hint(String value) {
        return Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, value).build();
    }

    /**
     * A resource pack as the widgets expect it: the app's package, with the marker resource
     * (ID_FROM_SDCARD) at the app's id, and the given strings. Built with aapt, as the app's own.
     */
    static void buildPack(File pack, String strings) throws Exception {
        // A scratch source tree for aapt, holding the manifest, res/values and res/animator.
        File dir = Files.createTempDirectory("lcpack").toFile();
        File values = new File(dir, "res/values");
        File animator = new File(dir, "res/animator");
        values.mkdirs();
        animator.mkdirs();
        // Same package name as the app, so the pack's resources belong to the app's package.
        write(new File(dir, "AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.hw.golocar\"/>");
        write(new File(animator, "animator_slide_in_from_bottom.xml"), "<objectAnimator xmlns:android=\"http://schemas.android.com/apk/res/android\" android:propertyName=\"alpha\"/>");
        // The public entry pins animator_slide_in_from_bottom to the app's own id, written as
        // eight hex digits, so an id of 0x1 would be written as 0x00000001.
        write(new File(values, "values.xml"), "<resources><public type=\"animator\" name=\"animator_slide_in_from_bottom\" id=\""
                + String.format("0x%08x", R.animator.animator_slide_in_from_bottom) + "\"/>" + strings + "</resources>");
        pack.getParentFile().mkdirs();
        // Links against the framework resources and writes the packed file to pack.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", dir + "/AndroidManifest.xml", "-S", dir + "/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", pack.getPath())
                .redirectErrorStream(true).start();
        // Output is read before waitFor so a full pipe cannot stall aapt, and it becomes the
        // assertion message on a nonzero exit.
        String out = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, aapt.waitFor());
    }

    private static void write(File f, String s) throws Exception {
        Files.write(f.toPath(), s.getBytes(StandardCharsets.UTF_8));
    }
}
