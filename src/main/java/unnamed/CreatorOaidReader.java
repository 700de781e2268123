/*
 * Reads the OAID over a service binder wrapped as IdsSupplier, throwing OaidException rather than
 * returning null when wrapping fails.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.android.creator.IdsSupplier;

public final class CreatorOaidReader implements OaidBinderCall {
    @Override
    public String readOaid(IBinder binder) throws RemoteException {
        IdsSupplier service = IdsSupplier.Stub.asInterface(binder);
        if (service != null) {
            return service.getOAID();
        }
        throw new OaidException("IdsSupplier is null");
    }
}
