// Stand-in for Google Play services basement (not available here): the base of a local Binder stub that answers
// for the given interface descriptor.
package dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseStub extends Binder implements IInterface {
    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
