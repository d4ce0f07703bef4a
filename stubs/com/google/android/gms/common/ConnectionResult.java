// Stand-in for Google Play services' result codes (the real check needs the Play services app).
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
