/*
 * Stand-in for the Android support library's ViewPager (Google's repository is not reachable
 * here): the framework's own ViewPager does the work.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends com.android.internal.widget.ViewPager {
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
