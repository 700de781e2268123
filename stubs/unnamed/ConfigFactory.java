// Stand-in for a CameraX camera-pipe session factory (library internals).
package unnamed;

import kotlin.coroutines.Continuation;

public interface ConfigFactory {

    Object create(int mode, ConfigValue config, boolean flag, Continuation continuation, Object extra, java.util.Map primary, java.util.Map secondary);
}
