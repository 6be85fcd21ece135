/*
 * Callback contract for receiving current and previous scroll positions from an
 * ObservableHorizontalScrollView.
 */
package com.fenriria.nepalpolice.framework;

import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView;

public interface IScrollListener {
    void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
}
