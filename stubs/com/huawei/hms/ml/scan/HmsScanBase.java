// Stands in for Huawei scan kit's HmsScanBase (scanner stand-in): the scan type constants.
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
