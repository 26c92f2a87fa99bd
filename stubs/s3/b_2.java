// Stand-in for Google Play services basement (not available here): the base of a proxy to a remote Binder.
package s3;

import android.os.IBinder;
import android.os.IInterface;

public class b_2 implements IInterface {
    public final IBinder remote;

    public b_2(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
