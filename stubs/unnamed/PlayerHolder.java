// Stand-in for media3/ExoPlayer internals: the player an event reads its media metadata from (library internals).
package unnamed;

public class PlayerHolder {

    public Player player;

    public static class Player {
        public PlayerMetadata mediaMetadata;
    }
}
