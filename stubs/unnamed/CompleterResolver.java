// Stand-in for AndroidX CallbackToFutureAdapter.Resolver (library internals).
package unnamed;

public interface CompleterResolver {

    Object attachCompleter(Completion completer);
}
