// Stand-in for Google datatransport CCT backend internals: the request tuple (URL, log batch, API key) (library internals).
package unnamed;

public class ValueBundle {

    public Object second;
    public Object third;
    public Object fourth;
}
