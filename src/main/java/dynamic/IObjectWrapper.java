/*
 * Binder interface for a wrapped object under the descriptor
 * com.google.android.gms.dynamic.IObjectWrapper, with a stub for the local side and a proxy for
 * the remote side.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

  class ObjectWrapperStub extends BaseStub implements IObjectWrapper {

    public ObjectWrapperStub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    /**
     * Yields null for a null binder, the local implementation when the binder has one in-process,
     * and otherwise a new proxy around the binder.
     */
    public static IObjectWrapper asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
      if (iInterface instanceof IObjectWrapper) {
        return (IObjectWrapper) iInterface;
      }
      return new ObjectWrapperProxy(binder);
    }

    public static final class ObjectWrapperProxy extends BaseProxy implements IObjectWrapper {
      public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 0);
      }
    }
  }
}
