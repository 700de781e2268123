package unnamed;

/** Stand-in for androidx.emoji2's metadata loader. */
public interface MetadataLoader {
    void load(LoadCallback callback);
}
