/*
 * Holds the two multiplication orders used by Matrix: Prepend applies the new transform to points
 * before the existing one, and Append applies it after.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

public final class MatrixOrder extends com.aspose.ms.System.Enum
{
    public static final int Prepend = 0;
    public static final int Append = 1;

    static
    {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(MatrixOrder.class, Integer.class)
        {
            {
                addConstant("Prepend", 0L);
                addConstant("Append", 1L);
            }
        });
    }

}
