/*
 * Hosts the Cordova web app in an Android activity and reports each overridden lifecycle step to
 * the Dynatrace Callback before the framework handles it. On create it can move the task to the
 * background when launched with the cdvStartInBackground extra, then loads the launch URL either
 * way.
 */
package sg.sybero.mobile;

import android.os.Bundle;

import com.dynatrace.android.callback.Callback;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity

{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Callback is notified before the superclass call, the order every override below keeps.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras !=null)
        {
            // A missing key reads as false, so only an explicit true backgrounds the app.
            boolean cdvBackground = extras.getBoolean("cdvStartInBackground", false);
            if (cdvBackground)
            {
                // Passing true lets the task move back even if this activity is not its root.
                moveTaskToBack(true);
            }
        }
        // The page loads even when backgrounded, so it is ready once the user brings the app
        // forward.
        loadUrl(launchUrl);
    }

    /**
     * Dynatrace calls for lifecycle
     */
    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
