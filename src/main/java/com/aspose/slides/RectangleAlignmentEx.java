/*
 * Byte codes for nine positions on a three-by-three grid, numbered row by row from the top left,
 * with -1 for not defined. The row is value / 3 and the column is value % 3. For example,
 * BottomRight 8 gives row 2 and column 2, and Left 3 gives row 1 and column 0.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
*Describes direction in which the image of the pattern is aligned
*
*/
public final class RectangleAlignmentEx extends Enum {
    /**
    *NotDefined   = -1,
    *
    */
    public static final byte NotDefined = -1;
    
    /**
    *TopLeft      = 0,
    *
    */
    public static final byte TopLeft = 0;
    
    /**
    *Top          = 1,
    *
    */
    public static final byte Top = 1;
    
    /**
    *TopRight     = 2,
    *
    */
    public static final byte TopRight = 2;
    
    /**
    *Left         = 3,
    *
    */
    public static final byte Left = 3;
    
    /**
    *Center       = 4,
    *
    */
    public static final byte Center = 4;
    
    /**
    *Right        = 5,
    *
    */
    public static final byte Right = 5;
    
    /**
    *BottomLeft   = 6,
    *
    */
    public static final byte BottomLeft = 6;
    
    /**
    *Bottom       = 7,
    *
    */
    public static final byte Bottom = 7;
    
    /**
    *BottomRight  = 8
    *
    */
    public static final byte BottomRight = 8;

    static {
        // Byte is the value type here, matching the byte constants, so any new member must also be
        // a byte.
        Enum.register(new RectangleAlignmentTable(RectangleAlignmentEx.class, Byte.class));
    }
    
    private RectangleAlignmentEx() {
    }
}
