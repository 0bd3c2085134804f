/*
 * Checks the help screen's list of four rows: three common problems under a "Common problems"
 * header and the user manual under "Other". For each row, a click on its click_layout starts a
 * page. The test builds that page from the recorded intent and reads every text in its content
 * view. Rows 0 to 2 must open a HelpQuestionActivity showing the entry with the same index from
 * both b_helper_key and b_helper_value, and row 3 opens HelpOtherActivity with the manual text.
 */
package com.renvenix.golo.partner.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.golo.partner.battery.BatteryHost;
import com.renvenix.golo.partner.battery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /** The help lists the common problems and the manual; each opens its page. */
    @Test
    public void helpOpensEachPage() {
        BatteryHost.start();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = BatteryHost.list(help);
        // Four rows: three questions plus the manual.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Common problems|Why is no battery clip found?|", BatteryHost.texts(BatteryHost.row(list, 0)));
        // Row 1 carries no header text, because only the first row of a group shows one.
        assertEquals("Why does the test say there is no battery?|", BatteryHost.texts(BatteryHost.row(list, 1)));
        assertEquals("Other|User manual|", BatteryHost.texts(BatteryHost.row(list, 3)));

        for (int i = 0; i < 4; i++) {
            BatteryHost.row(list, i).findViewById(R.id.click_layout).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // page just started.
            Intent page = shadowOf(help).getNextStartedActivity();
            if (i < 3) {
                HelpQuestionActivity question = Robolectric.buildActivity(HelpQuestionActivity.class, page).setup().get();
                String shown = BatteryHost.texts(question.findViewById(android.R.id.content));
                // Key and value are matched by the same index i, so a question page must pair the
                // i-th key with the i-th value.
                assertTrue(shown, shown.contains(help.getResources().getStringArray(R.array.b_helper_key)[i]));
                assertTrue(shown, shown.contains(help.getResources().getStringArray(R.array.b_helper_value)[i]));
            } else {
                HelpOtherActivity manual = Robolectric.buildActivity(HelpOtherActivity.class, page).setup().get();
                String shown = BatteryHost.texts(manual.findViewById(android.R.id.content));
                assertTrue(shown, shown.contains("User manual|") && shown.contains(help.getString(R.string.b_user_manual)));
            }
        }
    }
}
