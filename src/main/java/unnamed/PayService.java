package unnamed;

import android.app.Activity;

/**
 * The Douyin pay plug-in's state: its activity and the call waiting for a pay result.
 */
public class PayService {

    public Activity activity;
    public MethodResult pendingResult;
    public boolean callbackRegistered;
}
