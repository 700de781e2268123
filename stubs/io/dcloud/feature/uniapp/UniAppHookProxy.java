// Stand-in for the uni-app SDK's io.dcloud.feature.uniapp.UniAppHookProxy: a plug-in's
// app-start hook, called by the runtime for the main process and for sub-processes.
package io.dcloud.feature.uniapp;

import android.app.Application;

public interface UniAppHookProxy {
    void onCreate(Application application);

    void onSubProcessCreate(Application application);
}
