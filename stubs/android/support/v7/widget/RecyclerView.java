/*
 * Stand-in for the Android support library's RecyclerView (Google's repository is not reachable
 * here): the framework's own RecyclerView does the work.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerView extends com.android.internal.widget.RecyclerView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
