/*
 * Formats a template in one left-to-right scan: doubled braces become single ones and {n} is
 * replaced by args[n].
 */
package com.aspose.ms.System.Xml;

/**
 * Fills the {n} placeholders of a message template with positional arguments.
 */
public final class SR {
    private SR() {
    }

    public static String getString(String name, Object... args) {
        // With no arguments the template comes back unchanged, doubled braces included.
        if (name == null || args == null || args.length == 0)
            return name;
        StringBuilder sb = new StringBuilder(name.length() + 16);
        int i = 0;
        int n = name.length();
        while (i < n) {
            char c = name.charAt(i);
            if (c == '{' && i + 1 < n && name.charAt(i + 1) == '{') {
                sb.append('{');
                i += 2;
                continue;
            }
            if (c == '}' && i + 1 < n && name.charAt(i + 1) == '}') {
                sb.append('}');
                i += 2;
                continue;
            }
            if (c == '{') {
                int close = name.indexOf('}', i);
                // The text between the braces is cut at the first comma or colon, so "{0,5}" and
                // "{0:x}" both print args[0]. An index out of range, non-numeric text, "{}" or a
                // missing "}" leaves the brace to be copied literally.
                if (close > i + 1) {
                    String idx = name.substring(i + 1, close);
                    int comma = idx.indexOf(',');
                    if (comma < 0) comma = idx.indexOf(':');
                    if (comma >= 0) idx = idx.substring(0, comma);
                    try {
                        int k = Integer.parseInt(idx.trim());
                        if (k >= 0 && k < args.length) {
                            // A null argument prints as nothing.
                            sb.append(args[k] == null ? "" : String.valueOf(args[k]));
                            i = close + 1;
                            continue;
                        }
                    } catch (NumberFormatException e) {
                        // not a placeholder
                    }
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
