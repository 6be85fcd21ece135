package com.fenriria.nepalpolice.framework.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.fenriria.nepalpolice.framework.IScrollListener;

/**
 * A HorizontalScrollView that reports every change of its scroll position to one listener, so
 * that a table's title row and content rows can be kept scrolled together.
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    private IScrollListener scrollViewListener = null;

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IScrollListener getScrollViewListener() {
        return scrollViewListener;
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setScrollViewListener(IScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
