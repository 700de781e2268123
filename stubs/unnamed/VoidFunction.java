// Stand-in for androidx.arch Function returning Void (library internals).
package unnamed;

public interface VoidFunction {

    Object applyVoid(Object input);
}
