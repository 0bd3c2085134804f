package com.hw.golocar.modules.special;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hw.golocar.R;
import com.hw.golocar.Shell;
import com.hw.golocar.modules.softDownload.SoftInfo;
import com.hw.golocar.modules.special.detail.SpeicalSoftDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The special software of the car is listed; a tap opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class SpecialSoftTest {
    @Before
    public void setUp() {
        Shell.startHosts();
    }

    @Test
    public void listsTheSoftwareAndOpensOne() {
        Shell.signInDemo();
        Shell.connectCar("989630004322", "LSVAA4182E2100056");
        SpeicalSoftActivity list = Shell.open(SpeicalSoftActivity.class);
        Shell.awaitText(list, "Oil service reset");
        Shell.awaitText(list, "Brake pad reset");

        RecyclerView grid = list.findViewById(R.id.rv_softlist);
        Shell.tap(grid.getLayoutManager().findViewByPosition(1));
        Intent detail = Shell.started(list, SpeicalSoftDetailActivity.class);
        assertEquals("BRAKERESET_SF", ((SoftInfo) detail.getSerializableExtra("SoftInfo")).getSoftPackageID());
    }
}
