package com.aspose.slides.pbdb106a0.pa5e0ff62;

import com.aspose.ms.System.InvalidOperationException;

/**
 * The image-format helper role under the name 002's callers use (001's halftone ImageFormatHelper,
 * not built yet): the file extension of a slides image type code.
 */
public final class ac {
    private ac() {
    }

    /** 1 emf, 2 wmf, 3 pict, 4 jpeg, 5 png, 6 bmp, 7 gif, 8 tif; any other code is refused. */
    public static String do__3(int type) {
        switch (type) {
            case 6: return "bmp";
            case 1: return "emf";
            case 2: return "wmf";
            case 4: return "jpeg";
            case 5: return "png";
            case 7: return "gif";
            case 3: return "pict";
            case 8: return "tif";
            default: throw new InvalidOperationException("Cannot convert image type to string.");
        }
    }
}
