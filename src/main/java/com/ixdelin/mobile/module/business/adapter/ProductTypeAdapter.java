/*
 * Lists product types in an AdapterView and highlights the one whose id equals selectedTypeId. The
 * constructor picks the initial selection, setSelectedTypeId changes it and redraws, and getView
 * recycles rows through a tag-held TypeViewHolder while restyling each row from the current
 * selection.
 */
package com.ixdelin.mobile.module.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.common.models.ProductType;

import java.util.List;

public class ProductTypeAdapter extends BaseAdapter {

    private Context context;
    private List<ProductType> productTypes;
    /**
     * Compared against type ids, not positions; two types sharing an id are both highlighted.
     */
    private int selectedTypeId;

    public ProductTypeAdapter(Context context, List<ProductType> productTypes, int typeId) {
        this.context = context;
        this.productTypes = productTypes;
        // A typeId of 0 selects the first type.
        if(typeId == 0) {
            // With a typeId of 0 and a null or empty list, nothing is selected and the field keeps
            // its default of 0.
            if(productTypes != null && productTypes.size() > 0) {
                this.selectedTypeId = productTypes.get(0).getId();
            }
        }else {
            this.selectedTypeId = typeId;
        }
    }

    public void setSelectedTypeId(int selectedTypeId) {
        this.selectedTypeId = selectedTypeId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Requires a non-null list.
        return productTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return productTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeViewHolder viewHolder;
        // A fresh row gets its holder stored as the tag and a recycled row reads it back, so
        // findViewById runs once per row view.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mbusiness_item_type_model_type, parent, false);
            viewHolder = new TypeViewHolder();
            viewHolder.selectTag = convertView.findViewById(R.id.type_model_select_tag);
            viewHolder.typeName = convertView.findViewById(R.id.type_model_type_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (TypeViewHolder) convertView.getTag();
        }
        ProductType type = productTypes.get(position);
        viewHolder.typeName.setText(type.getName());
        // Both branches set visibility, text color and background, so a recycled row never keeps
        // the look of its previous type.
        if(type.getId() == selectedTypeId) {
            viewHolder.selectTag.setVisibility(View.VISIBLE);
            viewHolder.typeName.setTextColor(context.getResources().getColor(R.color.text_color_high_light));
            viewHolder.typeName.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            viewHolder.selectTag.setVisibility(View.GONE);
            viewHolder.typeName.setTextColor(context.getResources().getColor(R.color.r_color_major));
            viewHolder.typeName.setBackgroundColor(context.getResources().getColor(R.color.bg_main));
        }
        return convertView;
    }

    class TypeViewHolder {
        View selectTag;
        TextView typeName;
    }
}
