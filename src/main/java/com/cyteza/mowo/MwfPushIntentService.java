/*
 * Receives push SDK callbacks and forwards them through PushEventBridge: the client id is stored
 * and sent as a clientId event, each pass-through message is decoded and sent as a receive event,
 * and a notification click is passed on with its title, content and payload. A message whose JSON
 * sets force_notification is first shown as a local notification, whose tap opens MainActivity
 * with the raw payload as an extra. Notification ids come from a counter on PushPayloadParser that
 * is updated under a lock.
 */
package com.cyteza.mowo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONObject;

import unnamed.ChannelFactory;
import unnamed.DynamicHolder;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.PushEventBridge;
import unnamed.PushPayloadParser;

/**
 * 个推消息透传服务。
 */
public final class MwfPushIntentService extends GTIntentService {

    private static final String TAG = "UNIPUSH";

    @Override
    public final void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public final void onReceiveClientId(Context context, String clientId) {
        Log.d(TAG, "onReceiveClientId -> ".concat(clientId));
        // Stored statically as well as sent, so the id can still be read after the event has been
        // delivered.
        PushEventBridge.clientId = clientId;
        PushEventBridge.send(MapsKt.mapOf(new Pair("type", "clientId"), new Pair("payload", clientId)));
    }

    @Override
    public final void onReceiveMessageData(Context context, GTTransmitMessage message) {
        byte[] bytes = message.getPayload();
        // A missing payload becomes an empty string, so the method still runs and a receive event
        // is still sent.
        String payload = bytes != null ? new String(bytes, Charsets.UTF_8) : "";
        Log.d(TAG, "onReceiveMessageData -> ".concat(payload));

        // 带 force_notification 的透传消息在本地显示通知。
        JSONObject parsed = PushPayloadParser.parse(payload);
        // A null parse result, or a missing or false force_notification key, leaves forceShow
        // false, so the message is only forwarded.
        boolean forceShow = parsed != null && parsed.optBoolean("force_notification");
        if (forceShow) {
            JSONObject data = PushPayloadParser.parse(payload);
            if (data != null) {
                String title = data.optString("title");
                // optString yields an empty string for a missing title, which is replaced by a
                // fixed default title; a missing content simply stays empty.
                if (title.length() == 0) {
                    title = "\u840c\u7269\u756a";
                }
                String content = data.optString("content");
                showLocalNotification(context, title, content, payload);
            }
        }

        // Sent for every message, after any local notification.
        PushEventBridge.send(MapsKt.mapOf(new Pair("type", "receive"), new Pair("payload", payload)));
    }

    private void showLocalNotification(Context context, String title, String content, String payload) {
        Object service = context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager manager = service instanceof NotificationManager ? (NotificationManager) service : null;
        if (manager == null) {
            return;
        }
        if (!new NotificationHelper(context).manager.areNotificationsEnabled()) {
            Log.w(TAG, "show skipped: notifications disabled (Android 13+ \u9700 POST_NOTIFICATIONS \u6388\u6743)");
            return;
        }
        // Channels exist only from Android 8.0 (API 26); checkNotNull throws if no channel was
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelFactory.prepare();
            NotificationChannel channel = ChannelFactory.create();
            Intrinsics.checkNotNull(channel);
            manager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on top of its task, which then
        // receives this intent through onNewIntent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mwf_push_payload", payload);
        // The payload hash is the request code, so different payloads usually get separate
        // PendingIntents; an equal hash reuses one, and FLAG_UPDATE_CURRENT replaces its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, payload.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(context, "mwf_push");
        builder.notification.icon = R.drawable.ic_stat_mwf_push;
        builder.contentTitle = NotificationBuilder.limitLength(title);
        builder.contentText = NotificationBuilder.limitLength(content);
        DynamicHolder style = new DynamicHolder(29, false);
        style.value = NotificationBuilder.limitLength(content);
        builder.setStyle(style);
        builder.notification.flags |= Notification.FLAG_AUTO_CANCEL;
        builder.contentIntent = contentIntent;
        builder.priority = Notification.PRIORITY_HIGH;
        Notification notification = builder.build();
        // 通知 id 在 1001..2000 之间循环
        int id;
        // The lock keeps two messages handled at once from taking the same id. Example: a stored
        // 1500 gives 1501, while a stored 2000 wraps to 1000, so old ids are reused and their
        // notifications replaced.
        synchronized (PushPayloadParser.instance) {
            int last = PushPayloadParser.lastNotificationId;
            id = last >= 2000 ? 1000 : last + 1;
            PushPayloadParser.lastNotificationId = id;
        }
        manager.notify(id, notification);
        Log.d(TAG, "show id=" + id + " title=" + title);
    }

    @Override
    public final void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public final void onReceiveCommandResult(Context context, GTCmdMessage message) {
    }

    @Override
    public final void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
    }

    @Override
    public final void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
        Log.d(TAG, "onNotificationMessageClicked -> title=" + message.getTitle() + " content=" + message.getContent());
        String title = message.getTitle();
        String content = message.getContent();
        String payload = message.getPayload();
        // A null title, content or payload is passed on as an empty string.
        PushEventBridge.notifyClicked(
                title == null ? "" : title,
                content == null ? "" : content,
                payload == null ? "" : payload
        );
    }
}
