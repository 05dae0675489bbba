// Stand-in for com.kopirealm.peasyrecyclerview.PeasyRecyclerView (PeasyRecyclerView library, not served here):
// a RecyclerView adapter over an ArrayList that binds itself to its RecyclerView, dispatches view types,
// binding, item clicks and scrolls to the subclass, with vertical list, horizontal list and grid variants.
package com.kopirealm.peasyrecyclerview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class PeasyRecyclerView<T> extends RecyclerView.Adapter {

    private Context context;
    private RecyclerView recyclerView;
    private ArrayList<T> contents = new ArrayList<>();

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            onViewScrolled(rv, dx, dy);
        }
    };

    public PeasyRecyclerView(Context context, RecyclerView recyclerView, ArrayList<T> arrayList) {
        onCreate(context, recyclerView, arrayList, null);
    }

    /** Lets the subclass configure the RecyclerView, becomes its adapter, then sets the list through setContent. */
    public void onCreate(Context context, RecyclerView recyclerView, ArrayList<T> arrayList, Bundle savedInstanceState) {
        this.context = context;
        this.recyclerView = recyclerView;
        configureRecyclerView(recyclerView);
        recyclerView.setAdapter(this);
        setContent(arrayList);
    }

    /** Sets the layout manager; the variants below choose it. */
    protected void configureRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    protected abstract PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(Context context, PeasyViewHolder holder, int position, T item);

    protected abstract int getItemViewType(int position, T item);

    public void onItemClick(View view, int viewType, int position, T item, PeasyViewHolder viewHolder) {
    }

    public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public final int getItemViewType(int position) {
        return getItemViewType(position, getItem(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final PeasyViewHolder holder = onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && position < getContents().size()) {
                onItemClick(v, holder.getItemViewType(), position, getItem(position), holder);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(context, (PeasyViewHolder) holder, position, getItem(position));
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    // ---- content ----

    public void setContent(ArrayList<T> arrayList) {
        this.contents = arrayList != null ? arrayList : new ArrayList<>();
        notifyDataSetChanged();
    }

    public ArrayList<T> getContents() {
        return contents;
    }

    public T getItem(int position) {
        return contents.get(position);
    }

    public void removeContent(int position) {
        contents.remove(position);
    }

    public boolean isEmpty() {
        return contents.isEmpty();
    }

    public int getLastItemIndex() {
        return getItemCount() - 1;
    }

    // ---- view helpers ----

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected Context getContext() {
        return context;
    }

    public int getChildAdapterPosition(View view) {
        return recyclerView.getChildAdapterPosition(view);
    }

    public void enableNestedScroll(boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    public void resetItemDecorations() {
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
    }

    public LinearLayoutManager getLinearLayoutManager() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        return lm instanceof LinearLayoutManager ? (LinearLayoutManager) lm : null;
    }

    public GridLayoutManager getGridLayoutManager() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        return lm instanceof GridLayoutManager ? (GridLayoutManager) lm : null;
    }

    public int getLastVisibleItemPosition() {
        LinearLayoutManager lm = getLinearLayoutManager();
        return lm != null ? lm.findLastVisibleItemPosition() : RecyclerView.NO_POSITION;
    }

    public void smoothScrollToFirst() {
        recyclerView.smoothScrollToPosition(0);
    }

    public void setPositionToFirst() {
        recyclerView.scrollToPosition(0);
    }

    private static boolean isHeaderOrFooter(int viewType) {
        return viewType == PeasyHeaderViewHolder.VIEWTYPE_HEADER || viewType == PeasyFooterViewHolder.VIEWTYPE_FOOTER;
    }

    // ---- variants ----

    /** A vertical list with a divider between rows. */
    public static abstract class VerticalList<T> extends PeasyRecyclerView<T> {

        public VerticalList(Context context, RecyclerView recyclerView, ArrayList<T> arrayList) {
            super(context, recyclerView, arrayList);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            resetItemDecorations();
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    /** A horizontal list with a divider between columns. */
    public static abstract class HorizontalList<T> extends PeasyRecyclerView<T> {

        public HorizontalList(Context context, RecyclerView recyclerView, ArrayList<T> arrayList) {
            super(context, recyclerView, arrayList);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            resetItemDecorations();
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
        }
    }

    /** A grid of the given column count (2 by default); header and footer rows span the full width. */
    public static abstract class BasicGrid<T> extends PeasyRecyclerView<T> {

        private static final int DEFAULT_COLUMNS = 2;
        private int columns = DEFAULT_COLUMNS;

        public BasicGrid(Context context, RecyclerView recyclerView, ArrayList<T> arrayList) {
            this(context, recyclerView, arrayList, DEFAULT_COLUMNS);
        }

        public BasicGrid(Context context, RecyclerView recyclerView, ArrayList<T> arrayList, int columns) {
            super(context, recyclerView, arrayList);
            // configureRecyclerView ran inside super(), before this field could be set.
            this.columns = Math.max(1, columns);
            GridLayoutManager glm = getGridLayoutManager();
            if (glm != null) {
                glm.setSpanCount(this.columns);
            }
        }

        public int getColumnSize() {
            return columns > 0 ? columns : DEFAULT_COLUMNS;
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            final GridLayoutManager glm = new GridLayoutManager(getContext(), getColumnSize());
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(getItemViewType(position)) ? glm.getSpanCount() : 1;
                }
            });
            recyclerView.setLayoutManager(glm);
            resetItemDecorations();
        }
    }
}
