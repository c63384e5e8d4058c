/* Stand-in for the Dynatrace agent's Callback (not served): logs each event, tagged "Callback". */
package com.dynatrace.android.callback;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * Each hook only logs at Info level; unlike the real agent Callback, nothing is recorded or sent
 * to Dynatrace.
 */
public final class Callback {
    private static void report(String event, Object source) { Log.i("Callback", event + " " + source); }
    public static void onCreate(Activity a) { report("onCreate", a); }
    public static void onDestroy(Activity a) { report("onDestroy", a); }
    public static void onPause(Activity a) { report("onPause", a); }
    public static void onPostCreate(Activity a) { report("onPostCreate", a); }
    public static void onPostResume(Activity a) { report("onPostResume", a); }
    public static void onRestart(Activity a) { report("onRestart", a); }
    public static void onResume(Activity a) { report("onResume", a); }
    public static void onStart(Activity a) { report("onStart", a); }
    public static void onStop(Activity a) { report("onStop", a); }
    public static void onClick_ENTER(View v) { report("onClick_ENTER", v); }
    public static void onClick_EXIT() { report("onClick_EXIT", ""); }
}
