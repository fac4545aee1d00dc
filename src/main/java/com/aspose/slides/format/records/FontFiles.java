package com.aspose.slides.format.records;

import com.aspose.ms.core.truetype.FileFontData;
import com.aspose.ms.core.truetype.TTFontFiler;
import com.aspose.ms.core.truetype.util.FontsSubsystem;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the file of an installed TrueType/OpenType font by family name and style (bit 1 bold,
 * bit 2 italic), in the system's font folders. The folders are read once.
 */
final class FontFiles {
    private static Map<String, File> files;

    private FontFiles() {
    }

    static synchronized File find(String family, int style) {
        if (files == null) {
            files = new HashMap<String, File>();
            for (String folder : FontsSubsystem.getInstance().getDefaultFontsFolders()) {
                scan(new File(folder));
            }
        }
        File file = files.get(key(family, style & 3));
        return file != null ? file : files.get(key(family, 0));
    }

    private static void scan(File folder) {
        File[] entries = folder.listFiles();
        if (entries == null) {
            return;
        }
        for (File entry : entries) {
            String name = entry.getName().toLowerCase();
            if (entry.isDirectory()) {
                scan(entry);
            } else if (name.endsWith(".ttf") || name.endsWith(".otf")) {
                try {
                    java.awt.Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, entry);
                    // a font made from a file always reports plain: its style is the file's own flags
                    // (OS/2 fsSelection, else head macStyle), which the font reader gives
                    int style = new TTFontFiler().read(new FileFontData(entry.getPath()), null).getStyle() & 3;
                    files.putIfAbsent(key(font.getFamily(java.util.Locale.ENGLISH), style), entry);
                } catch (Exception e) {
                    // not a font the runtime reads: left out
                }
            }
        }
    }

    private static String key(String family, int style) {
        return family.toLowerCase(java.util.Locale.ROOT) + "|" + style;
    }
}
