/*
 * Stand-in for the Android support library's Fragment (Google's repository is not reachable
 * here): each one is carried by a platform fragment, Host, that forwards the lifecycle to it, so
 * that the platform's fragment manager does the work. Only the members the app and Glide call.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /**
     * The platform fragment that stands in the platform's manager for a support fragment.
     */
    public static class Host extends android.app.Fragment {
        /**
         * Only the Fragment constructor sets this, so a Host that the platform makes itself has it
         * null. This happens, for example, when the platform re-creates fragments from saved
         * state. The support library does otherwise: it re-creates the support fragment itself.
         */
        Fragment mFragment;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            mFragment.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mFragment.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return mFragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            mFragment.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            mFragment.onStart();
        }

        @Override
        public void onStop() {
            super.onStop();
            mFragment.onStop();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mFragment.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            mFragment.onDetach();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            mFragment.onLowMemory();
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            mFragment.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            return mFragment.onOptionsItemSelected(item);
        }
    }

    final Host mHost = new Host();
    private FragmentManager mChildFragmentManager;

    public Fragment() {
        mHost.mFragment = this;
    }

    static Fragment of(android.app.Fragment fragment) {
        return fragment instanceof Host ? ((Host) fragment).mFragment : null;
    }

    public void onAttach(Context context) {
        if (context instanceof Activity) {
            onAttach((Activity) context);
        }
    }

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public final FragmentActivity getActivity() {
        return (FragmentActivity) mHost.getActivity();
    }

    public Context getContext() {
        return mHost.getContext();
    }

    public final Bundle getArguments() {
        return mHost.getArguments();
    }

    public void setArguments(Bundle args) {
        mHost.setArguments(args);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        mHost.setHasOptionsMenu(hasMenu);
    }

    public final String getString(int resId) {
        return mHost.getString(resId);
    }

    public View getView() {
        return mHost.getView();
    }

    public final Fragment getParentFragment() {
        return of(mHost.getParentFragment());
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(mHost.getChildFragmentManager());
        }
        return mChildFragmentManager;
    }
}
