package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.crypto.permute.TabEntry;
import app.crypto.permute.TabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout (the one served is built on androidx and takes
 * other types): a row of tabs, each its entry's title under its selected or unselected icon. A
 * tap on another tab selects it and reports onTabSelected, a tap on the current one
 * onTabReselected.
 */
public class CommonTabLayout extends LinearLayout {

    private ArrayList<TabEntry> tabEntries = new ArrayList<>();
    private TabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list just leaves no tabs here, whereas FlycoTabLayout's setTabData throws
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<TabEntry> entries) {
        tabEntries = entries;
        removeAllViews();
        for (int i = 0; i < entries.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(entries.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == currentTab) {
                        if (listener != null) listener.onTabReselected(position);
                    } else {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelected(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(currentTab);
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            TabEntry entry = tabEntries.get(i);
            tab.setSelected(i == position);
            tab.setCompoundDrawablesWithIntrinsicBounds(0,
                    i == position ? entry.getSelectedIcon() : entry.getUnselectedIcon(), 0, 0);
        }
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }
}
