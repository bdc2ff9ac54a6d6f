/*
 * Builds a row or grid of icon-and-label cells from a list, sized and coloured by HomeBanner XML
 * attributes. setData clears the old views and then takes one of two paths. Normally it fills one
 * horizontal row of cowSize cells that ends in a more cell. When showMore is false and the list
 * fills a row, it stacks rows holding every item instead. Subclasses fill cells through loadData,
 * and taps reach listener.
 */
package moc.ytibeno.ing.football.widget.navigation

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import moc.ytibeno.ing.football.R

open class NavigationView<T> : LinearLayout {
    private val data = arrayListOf<T>()
    private var imageSize = 0
    /**
     * Pixel value, later applied with COMPLEX_UNIT_PX so it is not scaled again.
     */
    private var textSize = 0f
    private var textColor = 0
    private var showMore = false
    /**
     * Number of cells per row. It defaults to 5 and also caps the single-row mode.
     */
    private var cowSize = 0
    private var lineSpace = 0
    private var textMargin = 0
    var listener: OnHomeBannerListener<T>? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // indices into R.styleable.HomeBanner
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeBanner)
        imageSize = array.getDimensionPixelSize(R.styleable.HomeBanner_imageSize, 0)
        textSize = array.getDimension(R.styleable.HomeBanner_textSize, 0f)
        textColor = array.getColor(R.styleable.HomeBanner_textColor, 0)
        showMore = array.getBoolean(R.styleable.HomeBanner_showMore, true)  //默认展示更多
        cowSize = array.getInteger(R.styleable.HomeBanner_cowSize, 5)
        lineSpace = array.getDimensionPixelSize(R.styleable.HomeBanner_lineSpace, 0)
        textMargin = array.getDimensionPixelSize(R.styleable.HomeBanner_textMargin, 0)
        array.recycle()
    }

    fun setData(data: List<T>) {
        this.data.clear()
        this.data.addAll(data)
        removeAllViews()
        Log.e("==``",showMore.toString()+"=======")
        // Example with cowSize 5: 12 items and showMore false give rows of 5, 5 and 2. Three items
        // always take the single-row path.
        if (!showMore && this.data.size >= cowSize) {
            reloadAll()
        } else {
            reloadSingleLine()
        }
    }

    private fun reloadSingleLine() {
        orientation = HORIZONTAL
        var index = 0
        for (item in data) {
            // The last slot goes to the more cell. With 7 items the row shows 4 items plus more,
            // while 4 items show all 4 and no more cell.
            if (index == cowSize - 1) {
                addMore(this)
                break
            }
            addItem(item, this)
            index++
        }
        // Pads the row out to cowSize cells; for example, 3 items get 2 Spaces.
        for (i in childCount until cowSize) {
            addEmtryView(this)
        }
    }

    private fun reloadAll() {
        orientation = VERTICAL
        for (item in data)
            addItem(item, getLayout())
        // Only the last row can be short, so only it is padded. The check covers an empty list.
        if (childCount > 0) {
            val layout = getChildAt(childCount - 1) as LinearLayout
            for (i in layout.childCount until cowSize) {
                addEmtryView(layout)
            }
        }
    }

    /**
     * Returns the last row while it has fewer than cowSize cells, and otherwise appends a new row.
     * Every row after the first gets lineSpace as its top margin. The cast relies on setData
     * having removed all earlier children.
     */
    private fun getLayout(): LinearLayout {
        var layout: LinearLayout
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        if (childCount > 0) {
            layout = getChildAt(childCount - 1) as LinearLayout
            if (layout.childCount >= cowSize) {
                layout = LinearLayout(context)
                params.topMargin = lineSpace
                layout.layoutParams = params
                addView(layout)
            }
        } else {
            layout = LinearLayout(context)
            layout.layoutParams = params
            addView(layout)
        }

        return layout
    }

    private fun addItem(item: T, layout: LinearLayout) {
        val root = LinearLayout(context)
        // Zero width with weight 1 splits the row evenly among its cells.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        root.layoutParams = params
        root.orientation = VERTICAL
        root.gravity = Gravity.CENTER
        val image = ImageView(context)
        val ivParams = LayoutParams(imageSize, imageSize)
        image.layoutParams = ivParams
        root.addView(image)
        val textView = TextView(context)
        val tvParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvParams.topMargin = textMargin
        textView.layoutParams = tvParams
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(textColor)
        textView.isSingleLine = true
        root.addView(textView)
        layout.addView(root)

        // Runs after the cell is built and attached, so an override receives ready views.
        loadData(item, image, textView)

        // listener is read at tap time, so it may be set after setData.
        root.setOnClickListener { listener?.onHomeItemClicked(item) }
    }

    /**
     * No-op hook where subclasses fill the icon and label for one item.
     */
    open fun loadData(item: T, image: ImageView, textView: TextView) {

    }

    private fun addMore(layout: LinearLayout) {
        val root = LinearLayout(context)
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        root.layoutParams = params
        root.orientation = VERTICAL
        root.gravity = Gravity.CENTER
        val image = ImageView(context)
        val ivParams = LayoutParams(imageSize, imageSize)
        image.layoutParams = ivParams
        root.addView(image)
        val textView = TextView(context)
        val tvParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        tvParams.topMargin = textMargin
        textView.layoutParams = tvParams
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(textColor)
        textView.isSingleLine = true
        root.addView(textView)
        layout.addView(root)

        // Uses a fixed icon and the label 全部 (all), unlike item cells, which are filled through
        // loadData.
        image.setImageResource(R.mipmap.ic_home2_goods_type_more)
        textView.text = "全部"

        root.setOnClickListener {
            listener?.onHomeMore()
        }
    }

    private fun addEmtryView(layout: LinearLayout) {
        val empty = Space(context)
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        empty.layoutParams = params
        layout.addView(empty)
    }
}
