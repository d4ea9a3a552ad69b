// Stand-in for Google Play services' base (play-services-base, pulled in only by maps/location, which
// are stood in): the host app, Google Play services, is absent here. The result of a call, handed to
// a callback later.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    protected PendingResult() {
    }

    /** The callback gets the result on the main looper. */
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
