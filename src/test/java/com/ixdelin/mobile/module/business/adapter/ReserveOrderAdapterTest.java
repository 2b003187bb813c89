/*
 * Checks that ReserveOrderAdapter fills each order row with its status text, order number,
 * formatted times and charge-off details, and shows or hides the cancel button and charge-off
 * area. Each test sets orders through setNewData on an adapter attached to a list in a live
 * activity, then reads the bound row views by position. The list binds rows as soon as the data
 * changes, so assertions can follow setNewData directly. A recycled-row test covers leftover
 * state, and a click test checks that taps reach the child-click listener with the row's position.
 */
package com.ixdelin.mobile.module.business.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.b.a.a.a.a_2;
import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.reverse.model.ReserveOrder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ReserveOrderAdapterTest {

    private static final long TIME = 1700000000000L; // 2023-11-14 22:13 UTC

    private RecyclerView list;
    private ReserveOrderAdapter adapter;

    @Before
    public void setUp() {
        // Formatted times are compared with fixed strings, so the default zone is pinned to UTC;
        // otherwise the hour would depend on the machine running the test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        activity.setContentView(list);
        // Setting the adapter binds no rows yet, because its data starts empty.
        adapter = new ReserveOrderAdapter(R.layout.mbusiness_item_reserve_order);
        list.setAdapter(adapter);
    }

    private static ReserveOrder order(int status, int payType, boolean payStatus, String durationDate,
                                      String durationTime, ReserveOrder.ChargeOffLog log) {
        // Every order shares the number "R001", the creation time TIME and an expiry exactly one
        // day later (86400000 ms is 24 hours). The formatted creation and expiry times therefore
        // differ by one day.
        return new ReserveOrder(status, payType, payStatus, "R001", TIME, TIME + 86400000L,
                durationDate, durationTime, log);
    }

    /**
     * Child index equals adapter position, because the list adds row views in position order on
     * every rebind.
     */
    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private int visibility(int row, int id) {
        return list.getChildAt(row).findViewById(id).getVisibility();
    }

    @Test
    public void showsStatusTextAndCancelButtonPerStatus() {
        // Row by row, the expected cancel visibility shows it kept only for status 1 and for
        // status 2 with payType 2. Status 2 with payType 3 or 1 still reads "Paid" but hides it,
        // and status 3 expects an empty status text.
        adapter.setNewData(Arrays.asList(order(1, 0, false, null, null, null),
                order(2, 2, true, null, null, null), order(2, 3, true, null, null, null),
                order(2, 1, false, null, null, null), order(6, 1, true, null, null, null),
                order(3, 1, true, null, null, null)));

        String[] statuses = {"Awaiting payment", "Paid", "Paid", "Paid", "Cancelled by you", ""};
        int[] cancel = {View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE};
        for (int row = 0; row < statuses.length; row++) {
            assertEquals(statuses[row], text(row, R.id.tv_reserve_status));
            assertEquals("row " + row, cancel[row], visibility(row, R.id.btn_cancel));
        }
        assertEquals("R001", text(0, R.id.tv_order_num));
        assertEquals("2023-11-14 22:13", text(0, R.id.tv_order_time));
    }

    @Test
    public void showsReserveTimeFromExpiryOrDurationDate() {
        adapter.setNewData(Arrays.asList(order(4, 0, false, "", null, null),
                order(4, 0, false, "2026-05-01", "10:00-11:00", null),
                order(4, 0, false, "2026-05-01", "", null)));

        // With an empty duration date, the row falls back to the expiry time, one day after the
        // creation time checked in the first test.
        assertEquals("2023-11-15 22:13", text(0, R.id.tv_reserve_time));
        assertEquals("Reserved for 2026-05-01 10:00-11:00", text(1, R.id.tv_reserve_time));
        // A date with an empty time slot is expected in a reformatted short form, not as the raw
        // "2026-05-01" string.
        assertEquals("Reserved for 5/1/26", text(2, R.id.tv_reserve_time));
    }

    @Test
    public void recycledRowKeepsNoChargeOffOfThePreviousOrder() {
        adapter.setNewData(Arrays.asList(order(5, 0, false, null, null,
                new ReserveOrder.ChargeOffLog("Clerk Wang", TIME))));
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, visibility(0, R.id.rl_binding_hexiao_area));
        assertEquals("Clerk Wang", text(0, R.id.tv_reserve_hexiao_name));
        assertEquals("2023-11-14 22:13", text(0, R.id.tv_reserve_hexiao_time));

        // A log with an empty name must overwrite the previous name instead of leaving it in
        // place.
        adapter.setNewData(Arrays.asList(order(5, 0, false, null, null, new ReserveOrder.ChargeOffLog("", TIME))));
        assertEquals("", text(0, R.id.tv_reserve_hexiao_name));
        adapter.setNewData(Arrays.asList(order(5, 0, false, null, null, null)));
        // The list reuses the holder at a position when its view type is unchanged, so this is the
        // same view that showed the charge-off. The adapter must therefore reset the area when the
        // log is null.
        assertSame(row, list.getChildAt(0));
        assertEquals(View.GONE, visibility(0, R.id.rl_binding_hexiao_area));
    }

    @Test
    public void cancelAndChargeOffClicksReachTheListener() {
        adapter.setNewData(Arrays.asList(order(1, 0, false, null, null, null), order(1, 0, false, null, null, null)));
        final List<String> clicks = new ArrayList<>();
        adapter.setOnItemChildClickListener(new a_2.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(a_2 a, View view, int position) {
                // Each click is recorded as view id plus position, so a swapped id or row shows up
                // in the list comparison.
                clicks.add(view.getId() + "@" + position);
            }
        });

        // The second row is clicked first, so the recorded order and positions prove each row
        // reports its own position rather than the last bound one.
        list.getChildAt(1).findViewById(R.id.btn_cancel).performClick();
        list.getChildAt(0).findViewById(R.id.btn_hexiao).performClick();
        assertEquals(Arrays.asList(R.id.btn_cancel + "@1", R.id.btn_hexiao + "@0"), clicks);
    }
}
