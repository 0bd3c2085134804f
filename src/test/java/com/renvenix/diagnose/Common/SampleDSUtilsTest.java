/*
 * Saves three sample data-stream files, two for model X5 and one for X3, each with its own
 * creation time, then lists them back through getSampleDSFileList. The list is filtered on
 * package, model, year and system ID, and the checks cover order by creation time and how a saved
 * stream's fields round-trip. Files are expected under SAMPLE_DS_FILEPATH, named with FileSuffix.
 */
package com.renvenix.diagnose.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Vector;

/** Sample data-stream files are saved into the sample folder and listed back, filtered and newest first. */
@RunWith(RobolectricTestRunner.class)
public class SampleDSUtilsTest {

    /**
     * Each file holds one engine-speed stream, and only the model, creation time and maximum
     * differ between calls, so the filtering and ordering can be told apart.
     */
    private static SampleDSUtils.SampleDSFileInfo sample(String model, long created, double max) {
        SampleDSUtils.SampleDSFileInfo info = new SampleDSUtils.SampleDSFileInfo();
        info.setSoftPackageid("BMW");
        info.setVehicleSoftname("BMW");
        info.setModel(model);
        info.setYear("2018");
        info.setVIN("WBA00000000000001");
        info.setmSysNameID("ENGINE");
        info.setSysName("Engine");
        info.setCreateDate(created);
        BasicSampleDataStreamBean ds = new BasicSampleDataStreamBean();
        ds.setId("0x00000101");
        ds.setTitle("Engine speed");
        ds.setUnit("rpm");
        ds.setMaximal_value(max);
        ds.setLeast_value(600);
        ds.setDataVersion("V1.02");
        info.getArSampleDataStream().add(ds);
        return info;
    }

    @Test
    public void savedFilesAreListedBackNewestFirstAndFiltered() {
        // The second argument is the file name, which comes back through getFilename.
        assertTrue(SampleDSUtils.saveSampleDSFile(sample("X5", 1000L, 6500), "older"));
        assertTrue(SampleDSUtils.saveSampleDSFile(sample("X5", 2000L, 7000), "newer"));
        // The X3 file has the latest time, yet the X5 filter below must exclude it.
        assertTrue(SampleDSUtils.saveSampleDSFile(sample("X3", 3000L, 5000), "other"));

        // The file lands inside the sample folder, not beside it.
        assertTrue(new File(SampleDSUtils.SAMPLE_DS_FILEPATH, "newer" + SampleDSUtils.FileSuffix).isFile());

        // Filters on package BMW, model X5, year 2018 and system ID ENGINE.
        Vector<SampleDSUtils.SampleDSFileInfo> x5 = SampleDSUtils.getSampleDSFileList("BMW", "X5", "2018", "ENGINE");
        assertEquals(2, x5.size());
        // The file created at 2000 comes before the one at 1000, so the list is newest first.
        assertEquals("newer", x5.get(0).getFilename());
        assertEquals("older", x5.get(1).getFilename());

        SampleDSUtils.SampleDSFileInfo back = x5.get(0);
        assertEquals("Engine", back.getSysName());
        assertEquals("WBA00000000000001", back.getVIN());
        BasicSampleDataStreamBean ds = back.getArSampleDataStream().get(0);
        assertEquals("Engine speed", ds.getTitle());
        assertEquals("rpm", ds.getUnit());
        // A maximum set with setMaximal_value reads back through getDbMaximalValue; 7000 shows the
        // stream belongs to the newer file.
        assertEquals(7000.0, ds.getDbMaximalValue(), 0.0);
        assertEquals(600.0, ds.getDbLeastValue(), 0.0);
        // Each entry takes the data version of the file.
        assertEquals("V1.02", ds.getDataVersion());

        // No filter lists every file.
        assertEquals(3, SampleDSUtils.getSampleDSFileList(null, null, null, null).size());
        // An unmatched package gives an empty vector, not null.
        assertEquals(0, SampleDSUtils.getSampleDSFileList("AUDI", null, null, null).size());
    }
}
