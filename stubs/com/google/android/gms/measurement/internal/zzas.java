// Stand-in for Play services measurement internals (not available here): an analytics event parcel.
package com.google.android.gms.measurement.internal;

public final class zzas {
}
