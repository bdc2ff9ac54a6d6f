/*
 * Builds the row in code rather than from a layout: a TextView title with fixed colour and 15 sp
 * size, then an arrow ImageView, both centred vertically in a horizontal LinearLayout.
 */
package com.common.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import moc.ytibeno.ing.football.R;

/** A settings row: its title (attribute aiv_title) on the left and an arrow on the right. */
public class ArrowItemView extends LinearLayout {
    public ArrowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArrowItemView);
        TextView title = new TextView(context);
        title.setText(a.getString(R.styleable.ArrowItemView_aiv_title));
        // Recycled once the title is read; the TypedArray must not be used after this.
        a.recycle();
        title.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 makes the title take all the space the arrow leaves, which pushes
        // the arrow to the far end.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.ic_arrow_back);
        // Half a turn about its centre, so the drawable points the opposite way.
        arrow.setRotation(180);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
