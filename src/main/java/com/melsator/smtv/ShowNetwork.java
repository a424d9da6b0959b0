package com.melsator.smtv;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.melsator.smtv.common.Utility.NetworkUtils;
import com.melsator.smtv.home.ui.MainActivity;

/**
 * Screen shown when there is no internet connection available. The user can open the device
 * settings from here; once a connection is available on resume, the main screen is started.
 */
public class ShowNetwork extends AppCompatActivity {

    /**
     * Called when the activity is first created. This is where you should do all of your normal
     * static set up: create views, bind data to lists, and so on. This method is passed a
     * Bundle object containing the activity's previous state, if that state was captured.
     * Always followed by onStart().
     *
     * @param savedInstanceState Contains the data the activity most recently supplied in
     *                           onSaveInstanceState(Bundle). Note: Otherwise it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_layout);

        final TextView retryButton = findViewById(R.id.check_text);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the general settings screen, not a network-specific one, so the user picks
                // Wi-Fi or mobile data there.
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(settingsIntent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, including the return from settings, so the screen leaves itself
        // once a connection exists.
        if(NetworkUtils.hasInternetConnectionOtherwiseShowToast(getApplicationContext())){
            startNextScreen();
        }
    }

    /**
     * Starts the next screen, MainActivity. Finish the current screen.
     */
    private void startNextScreen(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

}
