/*
 * Integer constants for how pages are selected (by indices, titles, a range, or all pages),
 * registered with the Enum helper so that names map to values. The private constructor prevents
 * instances, and MultiPageOptions checks its mode against these values.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.System.Enum;

public final class MultiPageMode extends Enum {

    private MultiPageMode() {
        super();
    }

    public static final int Pages = 0;
    public static final int Titles = 1;
    public static final int Range = 2;
    public static final int AllPages = 3;

    static {
        // Runs once when the class is first initialized, linking each name string to its value.
        Enum.register(new Enum.SimpleEnum(MultiPageMode.class, Integer.class) {
            {
                addConstant("Pages", ((long) (Pages)));
                addConstant("Titles", ((long) (Titles)));
                addConstant("Range", ((long) (Range)));
                addConstant("AllPages", ((long) (AllPages)));
            }
        });
    }
}
