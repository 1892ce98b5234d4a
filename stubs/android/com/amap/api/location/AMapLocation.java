// Stand-in for the AMap location SDK's AMapLocation: a plain Location fix plus city code and error code, built by whoever delivers the fix.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String cityCode;
    private AMapLocationException exception = new AMapLocationException(0);

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Never null; error code 0 means the fix is good.
     */
    public AMapLocationException getAMapException() {
        return exception;
    }

    public void setErrorCode(int errorCode) {
        exception = new AMapLocationException(errorCode);
    }
}
