package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Reads the OAID through the binder of a bound vendor service.
 */
public interface OaidBinderCall {

    String readOaid(IBinder binder) throws RemoteException;
}
