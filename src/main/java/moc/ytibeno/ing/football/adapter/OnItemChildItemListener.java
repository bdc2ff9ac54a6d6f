/*
 * Callback for a click at a position in a BaseQuickAdapter, receiving the clicked view.
 */
package moc.ytibeno.ing.football.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildItemListener {

  void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

}
