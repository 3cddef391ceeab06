// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package com.google.android.gms.internal.ads;

public interface a10 { boolean T(Object w) throws android.os.RemoteException; boolean o1(Object w) throws android.os.RemoteException; boolean q4(Object w) throws android.os.RemoteException; }
