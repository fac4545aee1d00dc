package com.aspose.slides.pa2137a2a.pbdb106a0.pa5e0ff62;

import com.aspose.ms.System.IO.Path;

/**
 * A Path helper under the name 002's callers use.
 */
public final class af {
    private af() {
    }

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
