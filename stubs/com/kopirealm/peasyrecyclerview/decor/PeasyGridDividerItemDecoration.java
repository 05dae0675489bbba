// Stand-in for com.kopirealm.peasyrecyclerview.decor.PeasyGridDividerItemDecoration (PeasyRecyclerView library,
// not served here): even spacing between the cells of a grid.
package com.kopirealm.peasyrecyclerview.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PeasyGridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int gridSize;

    public PeasyGridDividerItemDecoration(int spacing, int gridSize) {
        this.spacing = spacing;
        this.gridSize = Math.max(1, gridSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % gridSize;
        outRect.left = column * spacing / gridSize;
        outRect.right = spacing - (column + 1) * spacing / gridSize;
        outRect.top = position >= gridSize ? spacing : 0;
        outRect.bottom = 0;
    }
}
