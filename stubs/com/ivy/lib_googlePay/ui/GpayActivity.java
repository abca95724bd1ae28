package com.ivy.lib_googlePay.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Google Pay library's activity (the library is not served): it answers unpaid,
 * finishing at once with RESULT_CANCELED and no data, whatever request it is given.
 */
public class GpayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
