// Stand-in for Google Play services basement (not available here): the base of a proxy to a remote Binder.
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

public class BaseProxy implements IInterface {
    public final IBinder remote;

    public BaseProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
