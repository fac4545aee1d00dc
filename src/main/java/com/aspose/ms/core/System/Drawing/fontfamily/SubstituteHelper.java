package com.aspose.ms.core.System.Drawing.fontfamily;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Next font to try when a family is not installed. Each step goes to a metric-compatible or
 * similar font, ending at a Java logical font (Serif, SansSerif, Monospaced), which always
 * exists, so following the chain always ends.
 */
public final class SubstituteHelper {
    private SubstituteHelper() {
    }

    private static final Map<String, String> SUBSTITUTES = new HashMap<String, String>();

    private static void add(String next, String... names) {
        for (String name : names) {
            SUBSTITUTES.put(name.toLowerCase(Locale.ENGLISH), next);
        }
    }

    static {
        add("Arial", "Helvetica", "Helv", "MS Sans Serif", "Arial Unicode MS", "Arial Narrow");
        add("Liberation Sans", "Arial", "Microsoft Sans Serif", "Tahoma", "Verdana", "Segoe UI", "Trebuchet MS",
                "Century Gothic", "Franklin Gothic Medium", "Lucida Sans Unicode", "Liberation Sans Narrow");
        add("Carlito", "Calibri", "Calibri Light");
        add("Liberation Sans", "Carlito");
        add("Caladea", "Cambria");
        add("Liberation Serif", "Caladea");
        add("Times New Roman", "Times", "Tms Rmn", "MS Serif");
        add("Liberation Serif", "Times New Roman", "Georgia", "Garamond", "Book Antiqua", "Palatino Linotype",
                "Century", "Bookman Old Style", "Cambria Math");
        add("Courier New", "Courier");
        add("Liberation Mono", "Courier New", "Consolas", "Lucida Console", "Lucida Sans Typewriter");
        add("DejaVu Sans", "Liberation Sans");
        add("DejaVu Serif", "Liberation Serif");
        add("DejaVu Sans Mono", "Liberation Mono");
        add("SansSerif", "DejaVu Sans");
        add("Serif", "DejaVu Serif");
        add("Monospaced", "DejaVu Sans Mono");
    }

    /**
     * The substitute for the name, or the name itself when it has none.
     */
    public static String processSubstitutes(String name) {
        if (name == null) {
            return null;
        }
        String next = SUBSTITUTES.get(name.trim().toLowerCase(Locale.ENGLISH));
        return next == null ? name : next;
    }
}
