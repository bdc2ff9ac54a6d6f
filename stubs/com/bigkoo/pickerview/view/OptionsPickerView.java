// Stand-in for Android-PickerView's OptionsPickerView: a bottom dialog with the caller's layout (setLayoutRes, bound
// through its CustomListener) above up to three linked wheels (the second shows the children of the first's choice,
// the third those of the second's); returnData hands the chosen indices to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout content;
    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
        content.addView(custom);
        options.customListener.customLayout(custom);
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(options.context);
            wheels[i].setDividerColor(options.dividerColor);
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].setTextSizeSp(options.contentTextSize);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(row);
        dialog = new Dialog(options.context);
        dialog.setTitle(options.title);
        dialog.setContentView(content);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheels[0].setOnItemSelectedListener(index -> showLevel2(index));
        wheels[1].setOnItemSelectedListener(index -> showLevel3(wheels[0].getCurrentItem(), index));
    }

    /**
     * Null second or third lists throw here on the first showLevel2 call, unlike the library,
     * which hides the wheels they would fill.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
        showLevel2(0);
    }

    private void showLevel2(int index1) {
        wheels[1].setAdapter(new ArrayWheelAdapter<>(index1 < options2Items.size() ? options2Items.get(index1) : Collections.emptyList()));
        showLevel3(index1, 0);
    }

    private void showLevel3(int index1, int index2) {
        List<List<T>> level3 = index1 < options3Items.size() ? options3Items.get(index1) : Collections.emptyList();
        wheels[2].setAdapter(new ArrayWheelAdapter<>(index2 < level3.size() ? level3.get(index2) : Collections.emptyList()));
    }

    /**
     * The picker always opens as a Dialog here, while the library by default adds its view to the
     * activity's decor view.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        // The listener is called without a null check, and the view passed is the picker's content
        // rather than the clicked view.
        options.selectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem(), content);
    }
}
