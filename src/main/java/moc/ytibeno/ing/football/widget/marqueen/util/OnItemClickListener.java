/*
 * Callback contract that passes a clicked view, its data item and its position.
 */
package moc.ytibeno.ing.football.widget.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int pos);
}
