/*
 * RecyclerView decoration that pads every item by the same pixel amount on all four sides, so
 * adjacent items end up twice that far apart.
 */
package com.braviria.techiapplib.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int offset;

    public ItemOffsetDecoration(int _offset) {
        this.offset = _offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.set(this.offset, this.offset, this.offset, this.offset);
    }

    /**
     * Resolves a dimension resource to whole pixels, then delegates to the pixel constructor.
     */
    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }
}
