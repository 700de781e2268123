/*
 * Unlike AIDL-generated code, Stub neither attaches itself as local interface nor overrides
 * onTransact, so a subclass serves no getId transaction; only the caller's side works.
 */
package repeackage.com.google.android.gms.ads.identifier.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for Google Play services' advertising-id AIDL interface (the service is a device host). */
public interface IAdvertisingIdService extends IInterface {

    String getId() throws RemoteException;

    /** {@link #asInterface} gives the caller's side of the service's binder. */
    abstract class Stub extends Binder implements IAdvertisingIdService {
        static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

        public static IAdvertisingIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAdvertisingIdService) {
                return (IAdvertisingIdService) local;
            }
            return new IAdvertisingIdService() {
                @Override
                public String getId() throws RemoteException {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(DESCRIPTOR);
                        binder.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                        reply.readException();
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}
