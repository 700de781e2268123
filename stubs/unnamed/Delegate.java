package unnamed;

/** Stands for the wrapped object a DelegateHolder carries (IME content info, transport data encoder). */
public interface Delegate {
}
