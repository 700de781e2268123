package unnamed;

import javax.inject.Provider;

/** Stand-in for the executor factory of Google's datatransport runtime component. */
public final class RootFactory implements Provider {
    public static final RootFactory INSTANCE = new RootFactory();

    @Override
    public Object get() {
        return java.util.concurrent.Executors.newSingleThreadExecutor();
    }
}
