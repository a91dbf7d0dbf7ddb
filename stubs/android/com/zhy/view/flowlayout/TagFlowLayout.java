/* Stand-in for FlowLayout (com.zhy.view.flowlayout): a FlowLayout of tag views from a TagAdapter. Tapping a tag toggles
 * its selection (View.setSelected; at most maxSelectCount selected, with 1 a new pick replaces the old one, -1 no limit)
 * and then calls the OnTagClickListener. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * Here attrs are only passed on. The library reads max_select from them, but this stub takes
     * the limit only from setMaxSelectCount.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                toggle(v, position);
                if (onTagClickListener != null) onTagClickListener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    private void toggle(View view, int position) {
        if (selected.remove(position)) {
            view.setSelected(false);
            return;
        }
        if (maxSelectCount == 1 && !selected.isEmpty()) {
            int old = selected.iterator().next();
            selected.clear();
            getChildAt(old).setSelected(false);
        } else if (maxSelectCount >= 0 && selected.size() >= maxSelectCount) {
            return;
        }
        selected.add(position);
        view.setSelected(true);
    }
}
