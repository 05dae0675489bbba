// Stand-in for com.kopirealm.peasyrecyclerview.PeasyContentViewHolder (PeasyRecyclerView library, not served here):
// a view holder for the content view type.
package com.kopirealm.peasyrecyclerview;

import android.view.View;

public abstract class PeasyContentViewHolder extends PeasyViewHolder {

    public static final int VIEWTYPE_CONTENT = Integer.MAX_VALUE - 2;

    public PeasyContentViewHolder(View itemView) {
        super(itemView);
    }
}
