/*
 * Int constants for the Encoded (0) and Literal (1) serialization formats, registered at class
 * load under the same names and values.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Enum;

public final class SerializationFormat extends Enum {
    public static final int Encoded = 0;
    public static final int Literal = 1;

    private SerializationFormat() {
    }

    static {
        Enum.register(new SimpleEnum(SerializationFormat.class, Integer.class) {{
            addConstant("Encoded", 0L);
            addConstant("Literal", 1L);
        }});
    }
}
