/*
 * Stand-in for the Android support library's GridLayoutManager (Google's repository is not
 * reachable here): the framework's own GridLayoutManager does the work.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends com.android.internal.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
