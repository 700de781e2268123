package unnamed;

/**
 * A source of the device's OAID.
 */
public interface IdSupplier {

    void fetchOaid(OaidCallback callback);
}
