package unnamed;

import android.content.Context;

/** Stand-in for the media default data source (media3 DefaultDataSource): local reads plus a network delegate. */
public final class CompositeReadSource implements ReadSource {
    public final Context context;
    public final ReadSource delegate;

    public CompositeReadSource(Context context, ReadSource delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
