/*
 * Reads the advertising id over a service binder wrapped as IAdvertisingIdService, answering
 * through the same readOaid call as the OAID readers; throws OaidException when wrapping gives
 * null.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.google.android.gms.ads.identifier.internal.IAdvertisingIdService;

public final class GmsAdIdReader implements OaidBinderCall {
    @Override
    public String readOaid(IBinder binder) throws RemoteException {
        IAdvertisingIdService service = IAdvertisingIdService.Stub.asInterface(binder);
        if (service != null) {
            return service.getId();
        }
        throw new OaidException("IAdvertisingIdService is null");
    }
}
