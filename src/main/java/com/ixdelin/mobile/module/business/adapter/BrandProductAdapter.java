/*
 * Lists products in a RecyclerView, optionally headed by one brand row. getItemViewType and
 * getItemCount add the header only while a brand is set, onCreateViewHolder inflates the brand or
 * small product layout, and onBindViewHolder shifts positions by one past the header before
 * handing products to a GridAdapter. The context and gridAdapter fields are filled in
 * onCreateViewHolder, so binding relies on RecyclerView creating a holder before it binds one.
 */
package com.ixdelin.mobile.module.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.business.helper.GridAdapter;
import com.ixdelin.mobile.module.business.helper.GridSpanHelper;
import com.ixdelin.mobile.module.business.models.Brand;
import com.ixdelin.mobile.module.common.utils.CardStyler;
import com.ixdelin.mobile.module.common.utils.ImageLoader;
import com.ixdelin.mobile.module.common.utils.ImageUrlHelper;
import com.ixdelin.mobile.module.common.models.Product;

import java.util.List;

public class BrandProductAdapter extends RecyclerView.Adapter<BrandProductAdapter.BrandViewHolder> {

    private List<Product> products;
    private Context context;
    /**
     * Replaced on every onCreateViewHolder call, so product rows are bound by whichever instance
     * was created last.
     */
    private GridAdapter gridAdapter;
    private Brand brand;

    public BrandProductAdapter(List<Product> products) {
        this.products = products;
    }

    /**
     * Adds or removes the header row in the count and view types; the list shows the change once
     * the adapter is next notified.
     */
    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        gridAdapter = new GridAdapter(context, this, GridSpanHelper.getSpan(context, 4));

        LayoutInflater layoutInflater =  LayoutInflater.from(context);
        View itemView = null;

        if(1 == viewType){
            itemView = layoutInflater.inflate(R.layout.mbusiness_item_brand, parent, false);
        } else {
            // Only product layouts get size 100 and mode 1 on the GridAdapter; the brand layout
            // leaves it as constructed.
            gridAdapter.setSize(100);
            gridAdapter.setMode(1);
            itemView = layoutInflater.inflate(R.layout.mbusiness_item_product_small_one, parent, false);
            CardStyler.apply(itemView.findViewById(R.id.card_view));
        }
        return new BrandViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BrandViewHolder holder, final int position) {
        if(getItemViewType(position) == 1){
            bindBrand(holder);
        } else {
            int index = position;
            // With a brand, row 0 is the header, so row 3 shows products.get(2); without one, row
            // 3 shows products.get(3).
            if(brand != null) index = position - 1;

            final Product product = products.get(index);
            gridAdapter.bind(holder, product, position);
        }
    }

    private void bindBrand(BrandViewHolder holder) {
        // With no brand set, the header views keep whatever the inflated layout holds.
        if(brand == null) return;
        ImageLoader.with(context).load(ImageUrlHelper.buildImageUrl(context, brand.getUrl(), -1, 120))
                .placeholder(R.drawable.def_item_details).option(true)
                .error(R.drawable.def_item_details).into(holder.brandImage);
        holder.titleView.setText(brand.getTitle());
        holder.subtitleView.setText(brand.getSubtitle());
    }

    @Override
    public int getItemCount() {
        // Example: three products give 3 rows, or 4 with a brand.
        return brand == null ? products.size() : products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0 && brand != null) return 1;
        return 2;
    }


    public static class BrandViewHolder extends GridAdapter.ProductViewHolder {

        ImageView brandImage;
        TextView titleView;
        TextView subtitleView;

        public BrandViewHolder(View itemView) {
            super(itemView);

            // findViewById returns null for ids a layout lacks, so on product rows these fields
            // may be null; only bindBrand reads them.
            brandImage = itemView.findViewById(R.id.brand_bg);
            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.sub_title);
        }
    }
}
