/*
 * Stand-in for the Android support library's AppCompatActivity (Google's repository is not
 * reachable here): the framework's action bar comes from the theme.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
