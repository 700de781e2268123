// Stand-in for the uni-app SDK's io.dcloud.feature.uniapp.bridge.UniJSCallback: a JS callback
// passed to a component method.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
