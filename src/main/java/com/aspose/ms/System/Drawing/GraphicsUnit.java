/*
 * Holds the unit codes as int constants and, when the class loads, registers the same names and
 * values with the shared enum registry.
 */
package com.aspose.ms.System.Drawing;

/**
 * Units of measure (GDI+ values): World 0, Display 1, Pixel 2, Point 3, Inch 4, Document 5
 * (1/300 inch), Millimeter 6.
 */
public final class GraphicsUnit extends com.aspose.ms.System.Enum {
    /**
     * Private, so only the static constants are used.
     */
    private GraphicsUnit() {
    }

    public static final int World = 0;
    public static final int Display = 1;
    public static final int Pixel = 2;
    public static final int Point = 3;
    public static final int Inch = 4;
    public static final int Document = 5;
    public static final int Millimeter = 6;

    static {
        // Every name and number here repeats a field above, so any change must be made in both
        // places.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(GraphicsUnit.class, Integer.class) {
            {
                addConstant("World", 0L);
                addConstant("Display", 1L);
                addConstant("Pixel", 2L);
                addConstant("Point", 3L);
                addConstant("Inch", 4L);
                addConstant("Document", 5L);
                addConstant("Millimeter", 6L);
            }
        });
    }
}
