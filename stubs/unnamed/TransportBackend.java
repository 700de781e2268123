// Stand-in for Google datatransport CCT backend internals: the backend settings (library internals).
package unnamed;

public class TransportBackend {

    public int readTimeout;
    public DelegateHolder dataEncoder;
}
