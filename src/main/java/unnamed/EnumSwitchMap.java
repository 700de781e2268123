/*
 * Maps each NumberEncoding constant's ordinal to a case number from 1 to 3. A constant missing at
 * runtime is skipped through the caught NoSuchFieldError, so its slot stays 0 like any unlisted
 * one.
 */
package unnamed;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$NumberEncoding = new int[NumberEncoding.values().length];

    static {
        try {
            $SwitchMap$unnamed$NumberEncoding[NumberEncoding.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NumberEncoding[NumberEncoding.SIGNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$NumberEncoding[NumberEncoding.FIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
