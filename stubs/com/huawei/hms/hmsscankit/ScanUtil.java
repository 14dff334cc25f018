// Stands in for Huawei scan kit's ScanUtil (scanner stand-in, no camera): startScan opens
// ScanStandInActivity for a result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public final class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";
    public static final String RESULT_CODE = "SCAN_RESULT_CODE";
    public static final int SUCCESS = 0;

    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, ScanStandInActivity.class);
        intent.putExtra("scanTypes", options == null ? 0 : options.scanTypes);
        activity.startActivityForResult(intent, requestCode);
        return SUCCESS;
    }
}
