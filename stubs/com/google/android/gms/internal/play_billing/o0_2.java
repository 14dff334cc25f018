// Stands in for Play Billing's BillingHelper: the response code in a result intent, and warning logs.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.util.Log;

public final class o0_2 {
    /** A billing result: response code a (6 = ERROR) and its debug message b. */
    public static final class Result {
        public final int a;
        public final String b;

        Result(int code, String message) {
            this.a = code;
            this.b = message;
        }
    }

    private o0_2() {
    }

    public static Result c(Intent intent, String tag) {
        if (intent == null) {
            f(tag, "Got null intent!");
            return new Result(6, "An internal error occurred.");
        }
        if (intent.getExtras() == null || !intent.hasExtra("RESPONSE_CODE")) {
            f(tag, "Unexpected null bundle received!");
            return new Result(6, "An internal error occurred.");
        }
        return new Result(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
