/*
 * Stand-in for android.support.v7.widget.RecyclerView, which the registry does not serve: a
 * vertical list that creates and binds one holder per position when its adapter is set, and
 * rebinds on notifyDataSetChanged, reusing the holder that stood at a position when its view type
 * is the same. The adapter it replaces, or a null one, is told it is detached. It has no scrolling,
 * layout managers or view recycling pool.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
            this.adapter.onDetachedFromRecyclerView(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        // Unlike the real RecyclerView, which binds rows only during layout through a layout
        // manager, this stub creates and binds every row here at once.
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        List<ViewHolder> bound = new ArrayList<>();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.viewType != viewType) {
                holder = adapter.onCreateViewHolder(this, viewType);
                holder.viewType = viewType;
            }
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
            bound.add(holder);
        }
        holders.clear();
        holders.addAll(bound);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
