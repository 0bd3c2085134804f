/*
 * Opens the detail of one special software for a connected demo car and taps its info entry. The
 * app fetches the document and hands a local file path to PdfActivity in the "url" extra; the test
 * checks the path's ending and that the file is not empty.
 */
package com.hw.golocar.modules.special;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.softDownload.SoftInfo;
import com.hw.golocar.modules.special.detail.PdfActivity;
import com.hw.golocar.modules.special.detail.SpeicalSoftDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A document of a special software is fetched (its id by SOAP, then a zip) and opened. */
@RunWith(RobolectricTestRunner.class)
public class SpecialSoftDetailTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @Test
    public void downloadsAndOpensTheIntroduction() {
        Shell.signInDemo();
        // Connects the car of this serial and VIN before the detail screen opens.
        Shell.connectCar("989630004323", "LSVAA4182E2100057");
        SoftInfo soft = new SoftInfo();
        soft.setSoftPackageID("OILRESET_SF");
        soft.setSoftName("Oil service reset");
        soft.setVersionNo("V10.20");
        soft.setVersionDetailId(9001);
        soft.setLanId(1002);
        SpeicalSoftDetailActivity detail = Shell.open(SpeicalSoftDetailActivity.class, new Intent()
                .putExtra("SoftInfo", soft).putExtra("SoftPackageId", "OILRESET_SF").putExtra("SoftName", "Oil service reset"));
        Shell.tap(detail, R.id.tvSoftInfo);
        Intent pdf = Shell.started(detail, PdfActivity.class);
        String path = pdf.getStringExtra("url");
        // The path must end in the package folder without its _SF suffix, then the version and the
        // upper-case document name. A length above 0 shows the file was really written, not only
        // named.
        assertTrue(path, path.endsWith("DOCUMENT/OILRESET/V10.20/INTRODUCTION.PDF") && new File(path).length() > 0);
    }
}
