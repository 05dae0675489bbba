// Stand-in for com.kopirealm.peasyrecyclerview.PeasyHeaderViewHolder (PeasyRecyclerView library, not served here):
// a view holder for the header view type.
package com.kopirealm.peasyrecyclerview;

import android.view.View;

public abstract class PeasyHeaderViewHolder extends PeasyViewHolder {

    public static final int VIEWTYPE_HEADER = Integer.MAX_VALUE - 1;

    public PeasyHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
