package unnamed;

/** Stand-in for androidx.emoji2's config. */
public final class EmojiConfig {
    public MetadataLoader loader;
}
