// Stand-in for Google Play services' ConnectionResult: plain type, nothing connects.
package com.google.android.gms.common;

public class ConnectionResult {
}
