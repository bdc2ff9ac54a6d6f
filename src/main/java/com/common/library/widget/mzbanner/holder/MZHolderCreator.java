/*
 * Factory the banner calls for each page it builds, giving each page its own holder.
 */
package com.common.library.widget.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
