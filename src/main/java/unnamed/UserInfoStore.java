package unnamed;

import com.ss.android.dypay.miniapplog.store.ConfigStore;
import com.ss.android.dypay.miniapplog.store.EventBuffer;

/**
 * The app log's ids: the device id and the user id, kept in the config prefs and the event header.
 */
public final class UserInfoStore {
    public final ConfigStore config;
    private final EventBuffer buffer;

    public UserInfoStore(ConfigStore config, EventBuffer buffer) {
        this.config = config;
        this.buffer = buffer;
    }

    public String getDeviceId() {
        String id = config.prefs.getString("device_id", null);
        if (id == null) {
            id = com.ss.android.dypay.miniapplog.DeepLinkStore.deviceId();
            config.prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public String getUserUniqueId() {
        return config.prefs.getString("user_unique_id", "");
    }

    public boolean updateValue(String key, String value) {
        return buffer.putHeader(key, value);
    }
}
