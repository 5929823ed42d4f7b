package com.tthw.ugame;

import android.app.Activity;

/**
 * Stand-in for the game's own activity, which the splash screen starts: a plain Activity.
 */
public class MainActivity extends Activity {
}
