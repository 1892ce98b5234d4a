// Stand-in for the AMap location SDK's LocationManagerProxy: no location service here; the app only declares a field of this type.
package com.amap.api.location;

/**
 * Empty here, unlike the SDK's class, which requests location updates.
 */
public class LocationManagerProxy {
}
