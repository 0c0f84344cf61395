package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView's option picker: a dialog listing the first column's options;
 * tapping one reports its index (the other columns report 0) and closes the dialog.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        options1Items = optionsItems;
    }

    /**
     * The second and third columns are ignored, unlike the library, which shows them as linked
     * wheels.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
    }

    public void show() {
        CharSequence[] items = new CharSequence[options1Items == null ? 0 : options1Items.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options1Items.get(i));
        }
        new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Columns two and three always report 0 here.
                listener.onOptionsSelect(which, 0, 0, null);
            }
        }).show();
    }
}
