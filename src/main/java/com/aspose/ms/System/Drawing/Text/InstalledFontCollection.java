package com.aspose.ms.System.Drawing.Text;

import com.aspose.ms.core.truetype.ExternalFontCache;

import java.awt.GraphicsEnvironment;
import java.util.Locale;

/**
 * The fonts installed on the system: the family names AWT reports (in English and in the default
 * locale, plus its logical fonts) and the TrueType faces of ExternalFontCache's folders.
 */
public final class InstalledFontCollection extends FontCollection {
    private static FontCollection.InternalFontCollection gInternal;

    public InstalledFontCollection() {
        super(getInternal());
    }

    private static synchronized FontCollection.InternalFontCollection getInternal() {
        if (gInternal == null) {
            gInternal = new FontCollection.InternalFontCollection(new String[]{
                    java.awt.Font.SERIF, java.awt.Font.SANS_SERIF, java.awt.Font.MONOSPACED,
                    java.awt.Font.DIALOG, java.awt.Font.DIALOG_INPUT}, ExternalFontCache.getInstance());
            try {
                GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
                gInternal.addFamilyNames(ge.getAvailableFontFamilyNames(Locale.ENGLISH));
                gInternal.addFamilyNames(ge.getAvailableFontFamilyNames());
            } catch (RuntimeException ignored) {
                // no font configuration: only the logical fonts remain
            }
        }
        return gInternal;
    }
}
