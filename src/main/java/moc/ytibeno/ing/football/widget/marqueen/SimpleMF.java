/*
 * Keeps a copy of the items and one TextView per item at the same index. SimpleMarqueeView reads
 * both lists through their package-level fields.
 */
package moc.ytibeno.ing.football.widget.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one single-line text view per data item for a SimpleMarqueeView.
 */
public class SimpleMF<E> {
    private final Context context;
    final List<E> data = new ArrayList<>();
    final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<E> data) {
        // Both lists are cleared first, so each call replaces the previous items and views rather
        // than adding to them.
        this.data.clear();
        this.data.addAll(data);
        views.clear();
        for (E item : data) {
            TextView view = new TextView(context);
            // String.valueOf turns a null item into the text "null" instead of failing.
            view.setText(String.valueOf(item));
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setSingleLine();
            view.setEllipsize(TextUtils.TruncateAt.END);
            views.add(view);
        }
    }
}
