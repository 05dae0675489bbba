// Stand-in for com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder (PeasyRecyclerView library, not served here):
// a view holder for the footer view type.
package com.kopirealm.peasyrecyclerview;

import android.view.View;

public abstract class PeasyFooterViewHolder extends PeasyViewHolder {

    public static final int VIEWTYPE_FOOTER = Integer.MAX_VALUE - 3;

    public PeasyFooterViewHolder(View itemView) {
        super(itemView);
    }
}
