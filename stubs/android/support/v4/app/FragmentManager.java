/*
 * Stand-in for the Android support library's FragmentManager (Google's repository is not
 * reachable here): one wrapper a platform fragment manager, which does the work.
 */
package android.support.v4.app;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

    private final android.app.FragmentManager mManager;

    FragmentManager(android.app.FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mManager.beginTransaction());
    }

    public void popBackStack(String name, int flags) {
        mManager.popBackStack(name, flags);
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.of(mManager.findFragmentByTag(tag));
    }
}
