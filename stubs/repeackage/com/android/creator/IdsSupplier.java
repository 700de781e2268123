/*
 * Only the caller's side is imitated: unlike AIDL-generated code, Stub neither attaches itself as
 * local interface nor overrides onTransact, so a subclass answers no getOAID transaction.
 */
package repeackage.com.android.creator;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the Freeme (com.android.creator) ids service's AIDL interface (the service is a device host). */
public interface IdsSupplier extends IInterface {

    String getOAID() throws RemoteException;

    /** {@link #asInterface} gives the caller's side of the service's binder. */
    abstract class Stub extends Binder implements IdsSupplier {
        static final String DESCRIPTOR = "com.android.creator.IdsSupplier";

        public static IdsSupplier asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IdsSupplier) {
                return (IdsSupplier) local;
            }
            return new IdsSupplier() {
                @Override
                public String getOAID() throws RemoteException {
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
