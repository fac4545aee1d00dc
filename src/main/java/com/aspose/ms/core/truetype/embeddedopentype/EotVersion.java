/*
 * Integer constants naming the EOT header versions the filer recognises, with Unknown for any
 * other value; the static block registers each name and value with the Enum registry.
 */
package com.aspose.ms.core.truetype.embeddedopentype;

import com.aspose.ms.System.Enum;

public final class EotVersion extends Enum {
    private EotVersion(){}

    public static final int Unknown = 0;
    public static final int Version10 = 1;
    public static final int Version21 = 2;
    public static final int Version22 = 3;

    static
    {
        Enum.register(new SimpleEnum(EotVersion.class, Integer.class)
        {
            {
                addConstant("Unknown", Unknown);
                addConstant("Version10", Version10);
                addConstant("Version21", Version21);
                addConstant("Version22", Version22);
            }
        });
    }
}
