/*
 * Reads the OAID over a service binder wrapped as IDidAidlInterface; when wrapping yields null it
 * throws OaidException instead of returning null.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.asus.msa.SupplementaryDID.IDidAidlInterface;

public final class AsusOaidReader implements OaidBinderCall {
    @Override
    public String readOaid(IBinder binder) throws RemoteException {
        IDidAidlInterface service = IDidAidlInterface.Stub.asInterface(binder);
        if (service != null) {
            return service.getOAID();
        }
        throw new OaidException("IDidAidlInterface is null");
    }
}
