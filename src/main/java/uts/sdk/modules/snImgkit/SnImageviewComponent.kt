/*
 * Hosts an SnImgkitNativeView inside a uni-app component. NVLoad builds the view from the Android
 * context, and NVLoaded forwards the view's onEmit events to JS as "myevent". The src attribute
 * flows through componentSetSrc, $componentWatchDispatch, the watcher set up in $init and then
 * _updateSrc, which finally calls setImagePath on the view. The JS methods forward to the view,
 * and the load and save results are reshaped into {code, data} maps.
 */
package uts.sdk.modules.snImgkit

import android.text.TextUtils
import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.ui.component.WXComponentProp
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.uts.Map
import io.dcloud.uts._uO
import io.dcloud.uts.component.UTSComponent

/**
 * SnImgkit NView组件定义
 */
open class SnImageviewComponent (instance: UniSDKInstance, parent: AbsVContainer<*>, componentData: AbsComponentData<*>) : UTSComponent<SnImgkitNativeView>(instance, parent, componentData) {

    open lateinit var src: String
    /**
     * Starts empty, so the first non-empty src always differs from it and is applied.
     */
    private var lastSrc: String = ""
    
    /**
     * 加载NView组件
     */
    public override fun NVLoad(): SnImgkitNativeView {
        return SnImgkitNativeView(`$androidContext`!!)
    }
    
    /**
     * NView加载完成回调
     */
    override fun NVLoaded() {
        (`$el`!! as SnImgkitNativeView).onEmit = { event, data ->
            if(data != null){
                // When data is present it is converted with toMap. When data is null, the payload
                // carries only the event key.
                `$emit`("myevent", _uO(
                    "event" to event,
                    "data" to data.toMap()
                ).toMap())
            } else {
                `$emit`("myevent", _uO(
                    "event" to event,
                ).toMap())
            }
        }
    }

    /**
     * NView卸载前回调
     */
    override fun NVBeforeUnload() {
    }
    
    /**
     * 更新图片路径
     */
    open fun _updateSrc(newValue: String) {
        // Setting the same path again does nothing, so the view is not asked to reload an
        // unchanged image.
        if (lastSrc != newValue) {
            lastSrc = newValue
            `$el`?.setImagePath(newValue)
        }
    }

    /**
     * 设置水印透明度
     */
    @JSMethod(uiThread = false)
    open fun setWmAlpha(alpha: Number) {
        // The view takes a Float, so any JS number is narrowed here.
        `$el`?.setWmAlpha(alpha.toFloat())
    }
    
    /**
     * 加载水印
     */
    @JSMethod(uiThread = false)
    open fun loadWm(config: Map<String, Any?> , callback: UniJSCallback) {
        // The view's result is repackaged as {code, data}, with data converted to a plain map for
        // the JS callback. If $el is null, the callback is never invoked.
        `$el`?.loadWm(config) { result ->
            callback.invoke(_uO(
                "code" to result.code,
                "data" to result.data.toMap()
            ).toMap())
        }
    }
    
    /**
     * 保存图片
     */
    @JSMethod(uiThread = false)
    open fun saveImg(config: Map<String, Any?>  , callback: UniJSCallback) {
        // Uses the same {code, data} result shape as loadWm.
        `$el`?.saveImg(config) { result ->
            callback.invoke(_uO(
                "code" to result.code,
                "data" to result.data.toMap()
            ).toMap())
        }
    }
    
    /**
     * 组件初始化
     */
    override fun `$init`() {
        // Empty strings are filtered out here, so clearing src never reaches _updateSrc or the
        // view.
        `$watch`("src", { value: String, _: String ->
            if (!TextUtils.isEmpty(value)) {
                _updateSrc(value)
            }
        })
    }

    /**
     * 接收 src 属性并派发给监听
     */
    @WXComponentProp(name = "src")
    open fun componentSetSrc(value: String) {
        src = value
        // src is assigned before dispatch, so the field already holds the new value when the
        // watcher runs.
        `$componentWatchDispatch`("src", value)
    }
}
