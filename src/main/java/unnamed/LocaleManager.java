/*
 * Bridges Android locale settings to a channel. The constructor puts a ChannelListener into the
 * holder's second slot. updateLocale flattens the configuration's locale list into strings and
 * sends them as setLocale through the EventSink held in the first slot. parseLocale separately
 * turns a tag string into a Locale.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleManager {
    public final Context context;
    public final DynamicHolder channel;

    public LocaleManager(Context context, DynamicHolder holder) {
        ChannelListener callbackHandler = new ChannelListener(4, this);
        this.context = context;
        this.channel = holder;
        holder.second = callbackHandler;
    }

    /**
     * Accepts "_" or "-" as separators. The first part is the language, a following 4-character
     * part is the script, then a 2 to 3 character part is the region, and anything after that is
     * ignored. For example "zh_Hant_TW" gives zh, Hant and TW, and "en-US" gives en and US. Parts
     * that Locale.Builder rejects make it throw.
     */
    public static Locale parseLocale(String localeString) {
        Locale.Builder localeBuilder = new Locale.Builder();
        String tempString = localeString.replace('_', '-');
        String[] localeSplit = tempString.split("-");
        int nextPoz = 0;

        localeBuilder.setLanguage(localeSplit[nextPoz++]);

        // Read Script
        if (localeSplit.length > nextPoz
                && localeSplit[nextPoz].length() == 4) {
            localeBuilder.setScript(localeSplit[nextPoz++]);
        }
        // Read region
        if (localeSplit.length > nextPoz
                && localeSplit[nextPoz].length() >= 2
                && localeSplit[nextPoz].length() <= 3) {
            localeBuilder.setRegion(localeSplit[nextPoz++]);
        }
        return localeBuilder.build();
    }

    public final void updateLocale(Configuration newConfig) {
        ArrayList target = new ArrayList();
        LocaleList locales = newConfig.getLocales();
        int count = locales.size();
        for (int i = 0; i < count; i++) {
            Locale item = locales.get(i);
            target.add(item);
        }
        ArrayList list2 = new ArrayList();

        for (Object value : target) {
            Locale locale2 = (Locale) value;
            String language = locale2.getLanguage();
            String country = locale2.getCountry();
            String variant = locale2.getVariant();
            // Adds four entries per locale in the fixed order language, country, script, variant,
            // so locale k starts at index 4k; en-US yields en, US, "", "".
            list2.add(locale2.getLanguage());
            list2.add(locale2.getCountry());
            list2.add(locale2.getScript());
            list2.add(locale2.getVariant());
        }
        ((EventSink) channel.first).send("setLocale", list2, null);
    }
}
