package com.aspose.slides.util.util.core.core.core.runtime.util;

import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * The foreach iterator of a list, under the name the RTF picture code uses.
 */
public final class ListHelper {
    private ListHelper() {
    }

    public static Iterator iterator(ArrayList list) {
        return list.iterator();
    }
}
