package com.common.library.widget.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Builds a banner page's view and binds one item to it. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
