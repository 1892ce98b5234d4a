// Stand-in for the AMap location SDK's location error: carries the error code of a fix (0 = none).
package com.amap.api.location;

public class AMapLocationException extends Exception {
    private final int errorCode;

    public AMapLocationException(int errorCode) {
        super("location error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
