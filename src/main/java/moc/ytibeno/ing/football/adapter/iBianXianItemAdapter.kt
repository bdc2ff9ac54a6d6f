/*
 * Casts each item to MutableMap<String, String> and hands it to a typed convert overload, whose
 * body binds nothing, so each row shows only its layout's own content.
 */
package moc.ytibeno.ing.football.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import moc.ytibeno.ing.football.R

class iBianXianItemAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_third_ibxdata) {
    public override fun convert(holder: BaseViewHolder, item: Any) {
        // Generics are erased, so the cast checks only that the item is a Map; an item of any
        // other type throws ClassCastException here.
        convert(holder, item as MutableMap<String, String>)
    }

    protected fun convert(holder: BaseViewHolder, item: MutableMap<String, String>) {
    }
}
