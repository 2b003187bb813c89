/*
 * Shows the fields of one cashier order as key and value rows in an AdapterView. The constructor
 * calls buildItems, which reads the CashierCreateInfo once into a list of eight DetailRow entries,
 * and the BaseAdapter methods serve rows from that list by position.
 */
package com.ixdelin.mobile.module.business.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.common.utils.DateFormatter;
import com.ixdelin.mobile.module.common.utils.PriceFormatter;
import com.ixdelin.mobile.module.common.models.CashierCreateInfo;

import java.util.ArrayList;
import java.util.List;

public class CashierDetailAdapter extends BaseAdapter {
    private Context context;
    private CashierCreateInfo info;
    private List<DetailRow> items;

    public CashierDetailAdapter(Context context, CashierCreateInfo info) {
        this.context = context;
        this.info = info;
        buildItems();
    }

    /**
     * Rebuilds the whole list from info in display order; calling it again replaces the list but
     * does not notify observers.
     */
    public void buildItems() {
        Resources resources = context.getResources();

        items = new ArrayList<>();
        items.add(new DetailRow(resources.getString(R.string.mcashier_order_detail_store_info), info.getMallName()));
        items.add(new DetailRow(resources.getString(R.string.mcashier_order_detail_store_phone), info.getMallTel()));
        items.add(new DetailRow(resources.getString(R.string.mcashier_order_detail_store_address), info.getMallAddress()));
        items.add(new DetailRow(resources.getString(R.string.mcashier_order_detail_orderid), info.getBillNum()));
        items.add(new DetailRow(resources.getString(R.string.mcashier_order_detail_time), DateFormatter.format(info.getCreatedAt(), "yyyy-MM-dd HH:mm:ss")));
        // The price is formatted first, placed into the total-amount template, and the whole text
        // is then passed to localizeCurrency.
        String text = String.format(resources.getString(R.string.activity_my_order_total),
                PriceFormatter.formatPrice(info.getPayPrice()));
        String priceStr = PriceFormatter.localizeCurrency(context, text);
        items.add(new DetailRow(resources.getString(R.string.mcashier_order_detail_real_pay), priceStr));
        items.add(new DetailRow(resources.getString(R.string.mcashier_order_detail_contact), info.getMemberName()));
        items.add(new DetailRow(resources.getString(R.string.mcashier_order_detail_phone), info.getMemberTel()));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated for each call and convertView is not reused, so no holder or tag
        // state carries over between rows.
        View view = View.inflate(context, R.layout.mbusiness_cashier_view_detail_item, null);
        TextView keyView = view.findViewById(R.id.tv_key);
        TextView valueView = view.findViewById(R.id.tv_value);
        DetailRow row = items.get(position);
        keyView.setText(row.key);
        valueView.setText(row.value);
        return view;
    }


    /**
     * Key and value of one row; the constructor stores an empty string for a null or empty value,
     * so setText is never handed null.
     */
    class DetailRow {
        public String key;
        public String value;

        public DetailRow(String key, String value) {
            this.key = key;
            this.value = TextUtils.isEmpty(value) ? "" : value;
        }
    }
}
