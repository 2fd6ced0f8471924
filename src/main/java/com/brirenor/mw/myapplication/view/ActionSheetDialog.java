/*
 * Builds a bottom-anchored action sheet. Callers chain setTitle and addSheetItem to collect
 * entries, then call myShow, which turns each collected entry into a tappable row inside a
 * scrollable list and then shows the dialog. Entries stay plain data in sheetItemList until myShow
 * runs, so rows are built only at show time. Each row runs its own listener and then dismisses the
 * dialog, while the cancel view only dismisses.
 */
package com.brirenor.mw.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brirenor.mw.myapplication.R;
import com.brirenor.mw.myapplication.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends MyCommonDialog {
    private Context context;
    private TextView txt_title;
    private ScrollView sLayout_content;
    private LinearLayout lLayout_content;
    /**
     * Created on the first addSheetItem call, so it stays null until at least one item has been
     * added.
     */
    private List<SheetItem> sheetItemList;

    public ActionSheetDialog(Context context) {
        super(context, R.layout.view_actionsheet, Gravity.BOTTOM);
        this.context = context;
        sLayout_content = findViewById(R.id.sLayout_content);
        lLayout_content = findViewById(R.id.lLayout_content);
        txt_title = findViewById(R.id.txt_title);
        findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public ActionSheetDialog setTitle(String title) {
        // The title view is made visible only here, so a title appears only when this is called.
        txt_title.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, final View.OnClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        // Every item gets the same fixed blue text colour, so callers choose only the label and
        // the listener.
        sheetItemList.add(new SheetItem(strItem, Color.parseColor("#037BFF"), listener));
        return this;
    }

    private void setSheetItems() {
        int size = sheetItemList.size();
        // With seven or more items, the scroll container is capped at a fixed 500 raw pixels so
        // the list scrolls instead of growing. For example, 6 items keep the layout's own height
        // and 7 get the cap.
        if (size >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content.getLayoutParams();
            params.height = 500;
            sLayout_content.setLayoutParams(params);
        }
        for (int i = 0; i < size; i++) {
            final SheetItem sheetItem = sheetItemList.get(i);
            String strItem = sheetItem.name;
            int color = sheetItem.color;
            final View.OnClickListener listener = sheetItem.itemClickListener;
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
            textView.setTextColor(color);
            // Each row is 45dp tall, converted to pixels through UIUtils.dip2px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(45));
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's listener runs before dismiss and is called without a null check,
                    // so each listener passed to addSheetItem must be non-null.
                    listener.onClick(v);
                    dismiss();
                }
            });

            // A 1-pixel divider is added before each row, so every row, including the first, has a
            // line above it.
            View view = new View(context);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            view.setBackgroundResource(R.color.gray2);
            lLayout_content.addView(view);
            lLayout_content.addView(textView);
        }
    }

    public void myShow() {
        // Rows are built from sheetItemList right before show(). At least one item must have been
        // added, because size() is called on the list.
        setSheetItems();
        show();
    }

    /**
     * Holds the label, text colour and click listener for one row until setSheetItems turns it
     * into a view.
     */
    public class SheetItem {
        String name;
        int color;
        View.OnClickListener itemClickListener;

        public SheetItem(String name, int color, View.OnClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }
}
