// Part of a small stand-in for the DiscreteScrollView library, which no registry here serves.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface ItemTransformer {
    // position: the item's distance from the centre, in item widths (0 = centred).
    void transformItem(View item, float position);
}
