/*
 * Registers the hatch style names and their integer values with the shared Enum registry when the
 * class loads, so generic enum helpers can map between a name and its number. The class is never
 * instantiated; its only work is the static registration block.
 */
package com.aspose.ms.System.Drawing.Painting;

/**
 * Names of the hatch styles 0..52 that {@link HatchBrush} draws, for {@code Enum.getName}.
 */
public final class HatchStyle extends com.aspose.ms.System.Enum
{
    /**
     * Private so no instance can exist; the class object itself is what gets passed to SimpleEnum.
     */
    private HatchStyle()
    {
    }

    /**
     * Runs once, when the JVM initializes the class, so the names are registered only after
     * something first touches HatchStyle.
     */
    static
    {
        // The anonymous subclass's instance initializer adds the constants; each value is given as
        // a long although the declared underlying type is Integer.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(HatchStyle.class, Integer.class)
        {
            {
                addConstant("Horizontal", 0L);
                addConstant("Vertical", 1L);
                addConstant("ForwardDiagonal", 2L);
                addConstant("BackwardDiagonal", 3L);
                addConstant("Cross", 4L);
                // Cross and LargeGrid both have value 4, so 54 names map onto the 53 values 0 to
                // 52 and the value 4 has two names.
                addConstant("LargeGrid", 4L);
                addConstant("DiagonalCross", 5L);
                addConstant("Percent05", 6L);
                addConstant("Percent10", 7L);
                addConstant("Percent20", 8L);
                addConstant("Percent25", 9L);
                addConstant("Percent30", 10L);
                addConstant("Percent40", 11L);
                addConstant("Percent50", 12L);
                addConstant("Percent60", 13L);
                addConstant("Percent70", 14L);
                addConstant("Percent75", 15L);
                addConstant("Percent80", 16L);
                addConstant("Percent90", 17L);
                addConstant("LightDownwardDiagonal", 18L);
                addConstant("LightUpwardDiagonal", 19L);
                addConstant("DarkDownwardDiagonal", 20L);
                addConstant("DarkUpwardDiagonal", 21L);
                addConstant("WideDownwardDiagonal", 22L);
                addConstant("WideUpwardDiagonal", 23L);
                addConstant("LightVertical", 24L);
                addConstant("LightHorizontal", 25L);
                addConstant("NarrowVertical", 26L);
                addConstant("NarrowHorizontal", 27L);
                addConstant("DarkVertical", 28L);
                addConstant("DarkHorizontal", 29L);
                addConstant("DashedDownwardDiagonal", 30L);
                addConstant("DashedUpwardDiagonal", 31L);
                addConstant("DashedHorizontal", 32L);
                addConstant("DashedVertical", 33L);
                addConstant("SmallConfetti", 34L);
                addConstant("LargeConfetti", 35L);
                addConstant("ZigZag", 36L);
                addConstant("Wave", 37L);
                addConstant("DiagonalBrick", 38L);
                addConstant("HorizontalBrick", 39L);
                addConstant("Weave", 40L);
                addConstant("Plaid", 41L);
                addConstant("Divot", 42L);
                addConstant("DottedGrid", 43L);
                addConstant("DottedDiamond", 44L);
                addConstant("Shingle", 45L);
                addConstant("Trellis", 46L);
                addConstant("Sphere", 47L);
                addConstant("SmallGrid", 48L);
                addConstant("SmallCheckerBoard", 49L);
                addConstant("LargeCheckerBoard", 50L);
                addConstant("OutlinedDiamond", 51L);
                addConstant("SolidDiamond", 52L);
            }
        });
    }
}
