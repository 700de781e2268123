/*
 * Declares one shared constant holding the key's singleton instance.
 */
package unnamed;

public interface ValueHolder {
   ValueHolderKey defaultValue = ValueHolderKey.INSTANCE;
}
