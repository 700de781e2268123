package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fonts registered through the fonts channel: identifier to font name, font name to file.
 */
public final class FontRegistry {

    public static final Map<String, String> fontNames = new LinkedHashMap<>();
    public static final Map<String, File> fontFiles = new LinkedHashMap<>();
}
