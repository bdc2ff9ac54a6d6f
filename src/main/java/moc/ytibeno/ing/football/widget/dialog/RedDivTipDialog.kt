/*
 * Lists five bonus levels, one row per level, and highlights the row for the user's current level.
 * initView collects the five rows in order tvR1 to tvR5, and setUi pairs each row with level_1 to
 * level_5 by position. setUi needs initView to have run first, because it reads the row list
 * through !!.
 */
package moc.ytibeno.ing.football.widget.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import moc.ytibeno.ing.football.R
import moc.ytibeno.ing.football.bean.LevelBonus
import moc.ytibeno.ing.football.util.PageUtils

class RedDivTipDialog(context: Context) : BaseDialog(context) {
    private var tvRs: MutableList<TextView>? = null
    override fun initView(context: Context?) {
        tvRs = mutableListOf(
            findViewById<TextView>(R.id.tvR1),
            findViewById(R.id.tvR2),
            findViewById(R.id.tvR3),
            findViewById(R.id.tvR4),
            findViewById(R.id.tvR5)
        )
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
    }

    /**
     * levels is 1-based. For example, levels = 3 matches index 2, so tvR3 gets the star prefix,
     * the r5s background and white text, while the other rows get r5n and orange text. A value
     * outside 1 to 5 highlights no row.
     */
    fun setUi(levelBonus: LevelBonus, levels: Int) {
        val data = mutableListOf(
            levelBonus.level_1,
            levelBonus.level_2,
            levelBonus.level_3,
            levelBonus.level_4,
            levelBonus.level_5)
        var index = 0
        tvRs!!.forEach { v ->
            if (levels - 1 == index) {
                v.text ="★"+PageUtils.levelText(index) + ":" + data[index]
                v.setBackgroundResource(R.mipmap.r5s)
                v.setTextColor(Color.parseColor("#ffffff"))
            } else {
                v.setBackgroundResource(R.mipmap.r5n)
                v.setTextColor(Color.parseColor("#F68E66"))
                v.text = PageUtils.levelText(index) + ":" + data[index]
            }
            index++
        }
    }

    override fun layoutResId(): Int {
        return R.layout.dialog_divided_red_tip
    }
}
