/*
 * Holds the line join values as int constants, registers them with the Enum registry, and maps a
 * join value to a java.awt.BasicStroke join code.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

public final class LineJoin extends com.aspose.ms.System.Enum
{
    public static final int Miter = 0;
    public static final int Bevel = 1;
    public static final int Round = 2;
    public static final int MiterClipped = 3;

    static
    {
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(LineJoin.class, Integer.class)
        {
            {
                addConstant("Miter", 0L);
                addConstant("Bevel", 1L);
                addConstant("Round", 2L);
                addConstant("MiterClipped", 3L);
            }
        });
    }

    /**
     * Round and Bevel map directly; Miter, MiterClipped and any unknown value all give JOIN_MITER.
     */
    public static int fromNetToJava(int netJoin)
    {
        switch (netJoin)
        {
            case LineJoin.Round:
                return java.awt.BasicStroke.JOIN_ROUND;
            case LineJoin.Bevel:
                return java.awt.BasicStroke.JOIN_BEVEL;
        }
        return java.awt.BasicStroke.JOIN_MITER;
    }

}
