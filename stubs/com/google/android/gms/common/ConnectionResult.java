// Stand-in for Play services base (com.google.android.gms.common): the outcome of connecting to the
// services.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
