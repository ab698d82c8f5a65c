// Stand-in for the Gfan payment SDK's payment page: the billing service is not rebuilt; it answers unpaid.
package com.gfan.sdk.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class PaymentsActivity extends Activity {
    public static void init(Context context) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
