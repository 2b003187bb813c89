/*
 * Checks with Robolectric that CashierDetailAdapter turns one CashierCreateInfo into eight
 * label/value rows in a fixed order. Each label goes to tv_key and each formatted value to
 * tv_value. The order time is written as year-month-day hours:minutes:seconds. The amount is
 * written as a total with the currency sign and two decimals. An empty phone stays an empty value,
 * not a missing row.
 */
package com.ixdelin.mobile.module.business.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.common.models.CashierCreateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CashierDetailAdapterTest {

    @Test
    public void showsTheEightRowsInOrder() {
        // The order time is formatted in the default time zone. It is set to UTC so the expected
        // text is the same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CashierCreateInfo info = new CashierCreateInfo("Riverside Mall", "021-5550100", "8 River Road",
                "B20231114", 1700000000000L, 12.5, "Li Wei", "");
        CashierDetailAdapter adapter = new CashierDetailAdapter(activity, info);

        String[][] expected = {
                {"Store", "Riverside Mall"}, {"Store phone", "021-5550100"},
                {"Store address", "8 River Road"}, {"Order number", "B20231114"},
                {"Order time", "2023-11-14 22:13:20"}, {"Amount paid", "Total: ¥12.50"},
                {"Contact", "Li Wei"}, {"Contact phone", ""}};
        assertEquals(expected.length, adapter.getCount());
        LinearLayout parent = new LinearLayout(activity);
        for (int i = 0; i < expected.length; i++) {
            // A null convertView makes the adapter inflate a new row for each position.
            View row = adapter.getView(i, null, parent);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.tv_key)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        }
    }
}
