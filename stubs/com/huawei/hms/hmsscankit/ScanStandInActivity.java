// Stands in for Huawei scan kit's scanning screen (scanner stand-in, no camera): it answers at
// once with the code text a test or the start example put in nextValue, or, with none, with
// result code 2 (scanning not supported here).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

public class ScanStandInActivity extends Activity {
    /** The text the next scan reads. */
    public static volatile String nextValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = nextValue;
        Intent result = new Intent();
        if (value == null) {
            result.putExtra(ScanUtil.RESULT_CODE, 2);
        } else {
            int type = getIntent().getIntExtra("scanTypes", HmsScanBase.QRCODE_SCAN_TYPE);
            result.putExtra(ScanUtil.RESULT_CODE, ScanUtil.SUCCESS);
            result.putExtra(ScanUtil.RESULT, new HmsScan(value, type == 0 ? HmsScanBase.QRCODE_SCAN_TYPE : type));
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
