// Stands in for Huawei scan kit's HmsScanAnalyzerOptions (scanner stand-in): the scan types to
// accept, the scan screen's view type and whether to check for errors.
package com.huawei.hms.ml.scan;

public final class HmsScanAnalyzerOptions {
    public final int scanTypes;
    public final int viewType;
    public final boolean errorCheck;

    HmsScanAnalyzerOptions(int scanTypes, int viewType, boolean errorCheck) {
        this.scanTypes = scanTypes;
        this.viewType = viewType;
        this.errorCheck = errorCheck;
    }

    public static final class Creator {
        private int scanTypes;
        private int viewType;
        private boolean errorCheck;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = type;
            for (int more : moreTypes) {
                scanTypes |= more;
            }
            return this;
        }

        public Creator setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Creator setErrorCheck(boolean errorCheck) {
            this.errorCheck = errorCheck;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes, viewType, errorCheck);
        }
    }
}
