/*
 * Defines int constants 0, 1 and 2 for Windows, Unix and MacOS, and registers their names with
 * Enum so the values can be mapped back to names.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Enum;

public final class Platform extends Enum
{
    public static final int Windows = 0;
    public static final int Unix = Windows + 1;
    public static final int MacOS = Unix + 1;

    private Platform() { }

    static
    {
        register(new Enum.SimpleEnum(Platform.class, Integer.class)
        {{
            addConstant("Windows", Windows);
            addConstant("Unix", Unix);
            addConstant("MacOS", MacOS);
        }});
    }

}
