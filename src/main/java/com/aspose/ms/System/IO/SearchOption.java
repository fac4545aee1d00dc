/*
 * Holds the search-scope choices as plain int constants and, when the class is first initialized,
 * registers both with their names as an Integer-backed enum.
 */
package com.aspose.ms.System.IO;

import com.aspose.ms.System.Enum;
import com.aspose.ms.System.SerializableAttribute;

@SerializableAttribute
public final class SearchOption extends Enum {
    public static final int TopDirectoryOnly = 0;
    public static final int AllDirectories = 1;

    static {
        // register class type as enum
        Enum.register(new Enum.SimpleEnum(SearchOption.class, Integer.class) {
            {
                // Each registered name matches its field name exactly.
                addConstant("TopDirectoryOnly", TopDirectoryOnly);
                addConstant("AllDirectories", AllDirectories);
            }
        });
    }
}
