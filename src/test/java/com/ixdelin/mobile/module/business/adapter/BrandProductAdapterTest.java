/*
 * Checks with Robolectric that BrandProductAdapter puts an optional brand header above its product
 * rows. With a brand set, the header is row 0 and product i moves to row i + 1. Clearing the brand
 * and notifying the adapter drops the header, so the products start at row 0 again. Product cells
 * show a two-decimal price and open the product's page when clicked.
 */
package com.ixdelin.mobile.module.business.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.business.models.Brand;
import com.ixdelin.mobile.module.common.models.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrandProductAdapterTest {

    private RecyclerView list;

    /**
     * Reads a TextView's text in the child at that row. It only works for rows the RecyclerView
     * has laid out as children.
     */
    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void brandHeaderShiftsProductsDownByOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        activity.setContentView(list);
        BrandProductAdapter adapter = new BrandProductAdapter(Arrays.asList(
                new Product(20, "Scarf", 9.9, "file:///p0.png"), new Product(21, "Gloves", 15, "file:///p1.png"),
                new Product(22, "Hat", 30.5, "file:///p2.png")));
        adapter.setBrand(new Brand("file:///brand.png", "Northwind", "Winter wear"));
        list.setAdapter(adapter);

        // Three products plus the header row.
        assertEquals(4, list.getChildCount());
        assertEquals("Northwind", text(0, R.id.title));
        assertEquals("Winter wear", text(0, R.id.sub_title));
        assertEquals("Hat", text(3, R.id.product_name));
        assertEquals("30.50", text(3, R.id.product_price));
        list.getChildAt(3).performClick();
        // Hat has id 22, so its click starts a VIEW of product page 22.
        assertEquals("https://www.mall.example/mall/platform/product/22",
                shadowOf(activity).getNextStartedActivity().getDataString());

        adapter.setBrand(null);
        adapter.notifyDataSetChanged();
        assertEquals(3, list.getChildCount());
        // Without the header, the first product is back at row 0.
        assertEquals("Scarf", text(0, R.id.product_name));
    }
}
