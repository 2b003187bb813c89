package com.ixdelin.mobile.module.business.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.common.models.Product;
import com.ixdelin.mobile.module.common.utils.ImageLoader;
import com.ixdelin.mobile.module.common.utils.ImageUrlHelper;
import com.ixdelin.mobile.module.common.utils.PriceFormatter;

/**
 * Binds one product cell of a grid (mbusiness_item_product_small_one): its image, name and price,
 * and a click that opens the product.
 */
public class GridAdapter {

    private Context context;
    private int span;
    /**
     * This is 0 until setSize is called, and buildImageUrl sends no w or h for 0.
     */
    private int size;
    /**
     * This is 0 until setMode is called, so names wrap unless mode 1 is set.
     */
    private int mode;

    /**
     * span is the cell's width in pixels (GridSpanHelper.getSpan), which the image takes as its
     * height too. A cell needs nothing of the grid's adapter.
     */
    public GridAdapter(Context context, RecyclerView.Adapter adapter, int span) {
        this.context = context;
        this.span = span;
    }

    /**
     * The side, in dp, of the image that is asked of the image server.
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Mode 1 keeps the product's name to one line; any other mode lets it wrap.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Binds the product's cell; the cell does not depend on its position.
     */
    public void bind(ProductViewHolder holder, final Product product, int position) {
        holder.image.getLayoutParams().height = span;
        ImageLoader.with(context).load(ImageUrlHelper.buildImageUrl(context, product.getImageUrl(), size, size))
                .placeholder(R.drawable.def_item).error(R.drawable.def_item).into(holder.image);
        // Set on every bind, since a recycled holder still carries the last product's setting.
        holder.name.setSingleLine(mode == 1);
        holder.name.setText(product.getName());
        // Two decimals, so 30.5 shows as "30.50".
        holder.price.setText(PriceFormatter.formatPrice(product.getPrice()));
        // A fresh listener per bind, holding this product, takes the place of the one a recycled
        // holder had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductNavigator.openProduct(context, product.getId());
            }
        });
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView price;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_image);
            name = itemView.findViewById(R.id.product_name);
            price = itemView.findViewById(R.id.product_price);
        }
    }
}
