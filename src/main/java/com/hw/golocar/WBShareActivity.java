/*
 * Activity subclass that adds no behaviour of its own.
 */
package com.hw.golocar;

import android.app.Activity;

public class WBShareActivity extends Activity {

}
