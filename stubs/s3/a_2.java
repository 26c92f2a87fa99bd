// Stand-in for Google Play services basement (not available here): the base of a local Binder stub that answers
// for the given interface descriptor.
package s3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class a_2 extends Binder implements IInterface {
    public a_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
