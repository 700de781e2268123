/*
 * Immutable value holding twelve descriptors of an Android client: SDK level, build and device
 * names, fingerprint, locale, country, network code and application build. All fields are set once
 * in the constructor and read directly. equals, hashCode and toString each walk the twelve fields
 * in the same declaration order, so adding a field means changing all four members together.
 */
package unnamed;

public final class AndroidClientInfo extends AbstractAndroidClientInfo {

    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument as given, with no checks. Every argument must be non-null, because
     * equals and hashCode call methods on each field and would throw NullPointerException on a
     * null one.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractAndroidClientInfo) {
            AbstractAndroidClientInfo that = (AbstractAndroidClientInfo) o;
            // Compares all twelve fields with equals and stops at the first mismatch. The
            // sdkVersion Integer is compared by value, so two separately boxed 30s are equal.
            return (this.sdkVersion.equals(((AndroidClientInfo) that).sdkVersion) && this.model.equals(((AndroidClientInfo) that).model) && this.hardware.equals(((AndroidClientInfo) that).hardware) && this.device.equals(((AndroidClientInfo) that).device) && this.product.equals(((AndroidClientInfo) that).product) && this.osBuild.equals(((AndroidClientInfo) that).osBuild) && this.manufacturer.equals(((AndroidClientInfo) that).manufacturer) && this.fingerprint.equals(((AndroidClientInfo) that).fingerprint) && this.locale.equals(((AndroidClientInfo) that).locale) && this.country.equals(((AndroidClientInfo) that).country) && this.mccMnc.equals(((AndroidClientInfo) that).mccMnc) && this.applicationBuild.equals(((AndroidClientInfo) that).applicationBuild));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that field's
        // hash, letting int overflow wrap. For sdkVersion 30 the first step gives 1000003 ^ 30 =
        // 1000029, which is multiplied again before the model hash is mixed in. Swapping two field
        // values therefore usually changes the result.
        int h = 1;
        h *= 1000003;
        h ^= this.sdkVersion.hashCode();
        h *= 1000003;
        h ^= this.model.hashCode();
        h *= 1000003;
        h ^= this.hardware.hashCode();
        h *= 1000003;
        h ^= this.device.hashCode();
        h *= 1000003;
        h ^= this.product.hashCode();
        h *= 1000003;
        h ^= this.osBuild.hashCode();
        h *= 1000003;
        h ^= this.manufacturer.hashCode();
        h *= 1000003;
        h ^= this.fingerprint.hashCode();
        h *= 1000003;
        h ^= this.locale.hashCode();
        h *= 1000003;
        h ^= this.country.hashCode();
        h *= 1000003;
        h ^= this.mccMnc.hashCode();
        h *= 1000003;
        h ^= this.applicationBuild.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order; string concatenation prints a null
        // field as null.
        return "AndroidClientInfo{"
                + "sdkVersion=" + sdkVersion
                + ", "
                + "model=" + model
                + ", "
                + "hardware=" + hardware
                + ", "
                + "device=" + device
                + ", "
                + "product=" + product
                + ", "
                + "osBuild=" + osBuild
                + ", "
                + "manufacturer=" + manufacturer
                + ", "
                + "fingerprint=" + fingerprint
                + ", "
                + "locale=" + locale
                + ", "
                + "country=" + country
                + ", "
                + "mccMnc=" + mccMnc
                + ", "
                + "applicationBuild=" + applicationBuild
                + "}";
    }
}
