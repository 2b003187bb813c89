/*
 * Stand-in for the quick adapter base that ReserveOrderAdapter extends, which the registry does
 * not serve under this name: it holds the caller's items, inflates the row layout given at
 * construction, keeps the parent's context in the field b and hands each row to a(holder, item).
 * Clicks on the views that a row registers with b_2.c reach the child-click listener.
 */
package com.b.a.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2<T, K extends b_2> extends RecyclerView.Adapter<K> {

    public interface OnItemChildClickListener {
        void onItemChildClick(a_2 adapter, View view, int position);
    }

    protected Context b;
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    OnItemChildClickListener onItemChildClickListener;

    public a_2(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void a(K helper, T item);

    public void setNewData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        b = parent.getContext();
        return (K) new b_2(LayoutInflater.from(b).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.adapter = this;
        holder.position = position;
        a(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
