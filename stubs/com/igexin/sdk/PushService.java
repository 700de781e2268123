// Stand-in for the Getui push SDK's core PushService (com.getui:gtsdk): the long-running push
// connection service; here it connects to nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
