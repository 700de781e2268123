package com.cyteza.mowo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityHolder;
import unnamed.BusEventSink;
import unnamed.CallChannel;
import unnamed.ChannelMethodHandler;
import unnamed.Dispatcher;
import unnamed.MainHandler;
import unnamed.MediaSaveTask;
import unnamed.MessageBus;
import unnamed.MethodCallHandler;
import unnamed.MethodResult;
import unnamed.PayService;
import unnamed.PluginMethodHandler;
import unnamed.PushEventBridge;
import unnamed.SharedCodecs;
import unnamed.TaskHandler;

/**
 * The launcher activity and task root. It creates the app's message bus, on which the UI side
 * calls the native channel handlers by channel name, and registers each handler on it.
 */
public class MainActivity extends Activity {

    public static int stateFlags;

    /** The bus the UI side sends its method calls on. */
    public final MessageBus bus = new MessageBus();

    private final ExecutorService mediaExecutor = Executors.newSingleThreadExecutor();

    /** This page's end of the push events; they wait until its UI side says it is ready. */
    private final BusEventSink pushEvents = new BusEventSink(bus, "mwf/push/events");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerChannels();
        if (savedInstanceState == null) {
            forwardPushPayload(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        // Another page that registered later keeps its sink and its ready state.
        if (PushEventBridge.events == pushEvents) {
            PushEventBridge.events = null;
            PushEventBridge.ready = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        forwardPushPayload(intent);
    }

    /** A tap on the app's own push notification arrives with its payload, and counts as a click. */
    private void forwardPushPayload(Intent intent) {
        String payload = intent == null ? null : intent.getStringExtra("mwf_push_payload");
        if (payload != null) {
            PushEventBridge.notifyClicked("", "", payload);
        }
    }

    /** Registers every channel handler under its channel name. */
    protected void registerChannels() {
        register("mwf/app_settings", new ChannelMethodHandler(this, 0));
        register("mwf/device_info", new ChannelMethodHandler(this, 1));
        register("mwf/privacy", new ChannelMethodHandler(this, 2));
        register("mwf/psd", new ChannelMethodHandler(this, 3));
        register("mwf/screen_security", new ChannelMethodHandler(this, 4));
        register("mwf/media", new ChannelMethodHandler(this, 5));
        register("mwf/push", new TaskHandler(24, new ActivityHolder(this)));
        PushEventBridge.events = pushEvents;
        PushEventBridge.ready = false;
        register("mwf/wechat_pay", new TaskHandler(25, new MainHandler(this)));
        register("mwf/crash_report", (call, result) -> new PluginMethodHandler(call, getApplicationContext(), result, 0).invoke());
        PayService dypay = new PayService();
        dypay.activity = this;
        register("mwf/dypay", new Dispatcher(0, dypay));
    }

    public void register(String channel, MethodCallHandler handler) {
        new CallChannel(bus, channel, SharedCodecs.DEFAULT, null).setHandler(handler);
    }

    /**
     * Runs a media save off the UI thread. Before Android 10 it needs the storage permission: without
     * it the permission is asked for and the call answers an error.
     */
    public void runMediaTask(MethodResult reply, MediaSaveTask task) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 40466);
            reply.error("PERMISSION_DENIED", "storage permission required", null);
            return;
        }
        try {
            mediaExecutor.execute(task);
        } catch (RuntimeException e) {
            reply.error("SAVE_FAILED", e.getMessage(), null);
        }
    }
}
