/*
 * Holds the line cap values as int constants, registers them with the Enum registry by name, and
 * maps a cap value onto the end-cap codes of java.awt.BasicStroke.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

public final class LineCap extends com.aspose.ms.System.Enum
{
    public static final int AnchorMask = 240;
    public static final int ArrowAnchor = 20;
    public static final int Custom = 255;
    public static final int DiamondAnchor = 19;
    public static final int Flat = 0;
    public static final int NoAnchor = 16;
    public static final int Round = 2;
    public static final int RoundAnchor = 18;
    public static final int Square = 1;
    public static final int SquareAnchor = 17;
    public static final int Triangle = 3;

    static
    {
        // Each registered name and number must match its field above; nothing checks that.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(LineCap.class, Integer.class)
        {
            {
                addConstant("AnchorMask", 240L);
                addConstant("ArrowAnchor", 20L);
                addConstant("Custom", 255L);
                addConstant("DiamondAnchor", 19L);
                addConstant("Flat", 0L);
                addConstant("NoAnchor", 16L);
                addConstant("Round", 2L);
                addConstant("RoundAnchor", 18L);
                addConstant("Square", 1L);
                addConstant("SquareAnchor", 17L);
                addConstant("Triangle", 3L);
            }
        });
    }

    /**
     * Round and RoundAnchor give CAP_ROUND, and Square and SquareAnchor give CAP_SQUARE. Every
     * other value falls through to CAP_BUTT, including Triangle, Custom or an unknown number such
     * as 99.
     */
    public static int fromNetToJava(int netCap)
    {
        switch (netCap)
        {
            case LineCap.Round:
            case LineCap.RoundAnchor:
                return java.awt.BasicStroke.CAP_ROUND;
            case LineCap.Square:
            case LineCap.SquareAnchor:
                return java.awt.BasicStroke.CAP_SQUARE;
        }
        return java.awt.BasicStroke.CAP_BUTT;
    }
}
