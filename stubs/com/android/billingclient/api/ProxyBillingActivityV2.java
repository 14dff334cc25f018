// Stands in for Play Billing's ProxyBillingActivityV2 (billing stand-in: it only passes a result back).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Where the external-offer result is sent. */
    public ResultReceiver y;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        y = getIntent().getParcelableExtra("result_receiver");
    }
}
