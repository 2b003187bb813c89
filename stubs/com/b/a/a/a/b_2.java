/*
 * Stand-in for the quick adapter's row holder (see a_2): a(id, text) sets a TextView's text,
 * b(id, visible) shows a view or hides it (GONE), c(id) sends the view's clicks to the adapter's
 * child-click listener with the row's position.
 */
package com.b.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class b_2 extends RecyclerView.ViewHolder {

    a_2 adapter;
    int position;

    public b_2(View itemView) {
        super(itemView);
    }

    public void a(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
    }

    public void b(int viewId, boolean visible) {
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void c(int viewId) {
        itemView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.onItemChildClickListener != null) {
                    adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                }
            }
        });
    }
}
