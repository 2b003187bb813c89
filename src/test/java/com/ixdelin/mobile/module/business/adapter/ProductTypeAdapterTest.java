/*
 * Checks with Robolectric that ProductTypeAdapter styles only the row whose type id is selected.
 * That row gets a visible select tag, highlight text color and a white background. The other rows
 * hide the tag and use the major text color on the main background. The test then moves the
 * selection and checks that rows passed back as convertView are restyled to match.
 */
package com.ixdelin.mobile.module.business.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.common.models.ProductType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProductTypeAdapterTest {

    private Activity activity;

    @Test
    public void highlightsTheSelectedTypeAndMovesTheHighlight() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built with 0 as the last argument, and with that the first row starts highlighted.
        ProductTypeAdapter adapter = new ProductTypeAdapter(activity,
                Arrays.asList(new ProductType(7, "Shoes"), new ProductType(9, "Bags")), 0);
        LinearLayout parent = new LinearLayout(activity);

        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);
        assertHighlighted(first, true);
        assertHighlighted(second, false);

        // Selection is by type id: 9 is Bags, at position 1.
        adapter.setSelectedTypeId(9);
        assertHighlighted(adapter.getView(0, first, parent), false);
        assertHighlighted(adapter.getView(1, second, parent), true);
    }

    private void assertHighlighted(View row, boolean highlighted) {
        TextView name = row.findViewById(R.id.type_model_type_name);
        assertEquals(highlighted ? View.VISIBLE : View.GONE, row.findViewById(R.id.type_model_select_tag).getVisibility());
        assertEquals(color(highlighted ? R.color.text_color_high_light : R.color.r_color_major), name.getCurrentTextColor());
        // The cast fails unless the name's background is a plain color drawable.
        assertEquals(color(highlighted ? R.color.white : R.color.bg_main), ((ColorDrawable) name.getBackground()).getColor());
    }

    /**
     * Resolves a color resource so it can be compared with the color a view actually shows.
     */
    private int color(int id) {
        return activity.getResources().getColor(id);
    }
}
