package com.aspose.slides.pa2137a2a.pbdb106a0.pa5e0ff62;

import com.aspose.ms.System.IO.Path;

/**
 * The Path role under the name 002's callers use: each member hands on to Path.
 */
public final class af {
    private af() {
    }

    public static String do__3(String path) { return Path.getFullPath(path); }

    public static String try_(String path) { return Path.getDirectoryName(path); }

    public static String new_(String path) { return Path.getExtension(path); }

    public static String if__3(String path1, String path2) { return Path.combine(path1, path2); }

    /** The file name without its extension. */
    public static String if__2(String path) {
        String name = Path.getFileName(path);
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
