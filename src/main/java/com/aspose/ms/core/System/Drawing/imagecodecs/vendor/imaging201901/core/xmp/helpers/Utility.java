/*
 * Static string helpers for XMP XML: one hands escaping to SecurityElement.escape, one reduces an
 * "xmlns:" declaration name to its prefix, and a private method replaces the five XML special
 * characters itself.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.helpers;

import com.aspose.ms.System.Security.SecurityElement;
import com.aspose.ms.System.StringExtensions;

public class Utility {
    public static String escapeXml(String s, boolean onlyAscii) {
        return SecurityElement.escape(s);
    }

    /// <summary>
    /// Cleans xml prefix name from useless data.
    /// </summary>
    /// <param name="prefix">Prefix to clean.</param>
    /// <returns>Cleaned prefix.</returns>
    public static String cleanPrefix(String prefix) {
        // Example: "xmlns:dc" splits into "xmlns" and "dc" and returns "dc". Further
        // colon-separated parts are joined without colons, so "xmlns:a:b" gives "ab". Any other
        // string is returned unchanged.
        if (StringExtensions.startsWith(prefix, "xmlns:")) {
            String[] parts = StringExtensions.split(prefix, new char[] {
                ':'
                });
            String cleanedPrefix = StringExtensions.Empty;
            for (int i = 1; i < parts.length; i++) {
                cleanedPrefix = StringExtensions.plusEqOperator(cleanedPrefix, parts[i]);
            }
            return cleanedPrefix;
        }

        return prefix;
    }

    private static String escapeXml(String xml) {
        // Null and empty input come back as given, with no replacement.
        if (StringExtensions.isNullOrEmpty(xml)) {
            return xml;
        }

        // The ampersand is replaced first so the ampersands added by the later entities are not
        // escaped again: "<" ends as "&lt;", not "&amp;lt;".
        String escapedXml = xml;
        // Replace illegal characters in XML string
        escapedXml = StringExtensions.replace(escapedXml, "&", "&amp;");
        escapedXml = StringExtensions.replace(escapedXml, "'", "&apos;");
        escapedXml = StringExtensions.replace(escapedXml, "<", "&lt;");
        escapedXml = StringExtensions.replace(escapedXml, ">", "&gt;");
        escapedXml = StringExtensions.replace(escapedXml, "\"", "&quot;");
        return escapedXml;
    }
}
