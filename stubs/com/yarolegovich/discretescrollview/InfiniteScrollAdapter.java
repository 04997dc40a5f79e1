// Part of a small stand-in for the DiscreteScrollView library, which no registry here serves:
// wraps an adapter so its items repeat without end in both directions.
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView scrollView;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    // The index, in the wrapped adapter, of the item at the centre.
    public int getRealCurrentPosition() {
        return scrollView.getCurrentItem() % wrapped.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        scrollView = (DiscreteScrollView) recyclerView;
        // Start in the middle, on a first item, so there is room to scroll both ways.
        int middle = Integer.MAX_VALUE / 2;
        recyclerView.scrollToPosition(middle - middle % wrapped.getItemCount());
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, position % wrapped.getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position % wrapped.getItemCount());
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
