/*
 * Reads an identifier string from a bound service's binder through the IOAIDInterface stub, and
 * throws OaidException when the binder yields no interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import repeackage.com.qiku.id.IOAIDInterface;

public final class OaidReader implements OaidBinderCall {
    @Override
    public final String readOaid(IBinder binder) throws RemoteException {
        IOAIDInterface oaidInterface = IOAIDInterface.Stub.asInterface(binder);
        if (oaidInterface != null) {
            return oaidInterface.getOAID();
        }
        throw new OaidException("IOAIDInterface is null");
    }
}
