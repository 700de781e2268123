// Stand-in for media3/ExoPlayer internals: Player.Listener (library internals).
package unnamed;

public interface PlayerListener {

    void onMetadataChanged(PlayerMetadata metadata);

    void onAudioAttributesChanged(AudioAttrs attributes);

    void onDeviceInfoChanged(DeviceInfo info);

    void onTracksChanged(TracksInfo tracks);

    void onCuesChanged(java.util.List cues);
}
