package com.renvenix.diagnose.widget.view.lcview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hw.golocar.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * J69: the Lc widgets (lcview and android.widget) show a layout's text, or the same-named text of
 * an external resource pack.
 */
@RunWith(RobolectricTestRunner.class)
public class LcWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        LcResources.reset();
        android.widget.LcResources.rs = null;
    }

    @Test
    public void withoutAPackTheLayoutTextsShow() {
        View root = LayoutInflater.from(context).inflate(R.layout.lc_widgets, null);
        assertEquals("Diagnosis", text(root, R.id.lc_title));
        assertEquals("Start", text(root, R.id.lc_start));
        assertEquals("Enter the VIN", ((TextView) root.findViewById(R.id.lc_vin)).getHint().toString());
        assertEquals("Diagnosis", text(root, R.id.lc_caption));
        assertEquals("Start", text(root, R.id.lc_go));
    }

    @Test
    public void aPackReplacesTheTextsItHolds() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The pack has no lc_vin_hint, so the hint keeps the layout's text.
        buildPack(new File(LcResources.RESOURCE_PATH, "resources.ap_"),
                "<string name=\"lc_title\">诊断</string><string name=\"lc_start\">开始</string>");
        LcResources.initResources(context.getResources());
        // The android.widget doubles read the same pack; their own loader looks at a fixed device path.
        android.widget.LcResources.rs = LcResources.getLcResource();

        View root = LayoutInflater.from(context).inflate(R.layout.lc_widgets, null);
        assertEquals("诊断", text(root, R.id.lc_title));
        assertEquals("开始", text(root, R.id.lc_start));
        assertEquals("Enter the VIN", ((TextView) root.findViewById(R.id.lc_vin)).getHint().toString());
        assertEquals("诊断", text(root, R.id.lc_caption));
        assertEquals("开始", text(root, R.id.lc_go));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A resource pack as the widgets expect it: the app's package, with the marker resource
     * (ID_FROM_SDCARD) at the app's id, and the given strings. Built with aapt, as the app's own.
     */
    static void buildPack(File pack, String strings) throws Exception {
        File dir = Files.createTempDirectory("lcpack").toFile();
        File values = new File(dir, "res/values");
        File animator = new File(dir, "res/animator");
        values.mkdirs();
        animator.mkdirs();
        write(new File(dir, "AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.hw.golocar\"/>");
        write(new File(animator, "animator_slide_in_from_bottom.xml"), "<objectAnimator xmlns:android=\"http://schemas.android.com/apk/res/android\" android:propertyName=\"alpha\"/>");
        write(new File(values, "values.xml"), "<resources><public type=\"animator\" name=\"animator_slide_in_from_bottom\" id=\""
                + String.format("0x%08x", R.animator.animator_slide_in_from_bottom) + "\"/>" + strings + "</resources>");
        pack.getParentFile().mkdirs();
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", dir + "/AndroidManifest.xml", "-S", dir + "/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", pack.getPath())
                .redirectErrorStream(true).start();
        String out = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, aapt.waitFor());
    }

    private static void write(File f, String s) throws Exception {
        Files.write(f.toPath(), s.getBytes(StandardCharsets.UTF_8));
    }
}
