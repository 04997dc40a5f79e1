// A small stand-in for the DiscreteScrollView library, which no registry here serves:
// a horizontal RecyclerView that snaps one item to the centre and transforms its items.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.ItemTransformer;

public class DiscreteScrollView extends RecyclerView {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private ItemTransformer itemTransformer;
    private int pendingPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransformer(ItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    // The adapter position of the item at the centre, or NO_POSITION before the first layout.
    public int getCurrentItem() {
        View centre = snapHelper.findSnapView(getLayoutManager());
        return centre == null ? NO_POSITION : getChildAdapterPosition(centre);
    }

    // The item scrolled to is centred at the next layout.
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        pendingPosition = position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View centre = pendingPosition == NO_POSITION
                ? snapHelper.findSnapView(getLayoutManager())
                : getLayoutManager().findViewByPosition(pendingPosition);
        if (centre != null) {
            pendingPosition = NO_POSITION;
            int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), centre);
            scrollBy(distance[0], 0);
        }
        applyItemTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformer();
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            itemTransformer.transformItem(child, (childCentre - centre) / child.getWidth());
        }
    }
}
