package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.enumerations;

/**
 Specifies the mix mode for raster operations.
*/
public final class Rop2
{
    /**
     * Codes run from 1 (BLACK) to 16 (WHITE), following the GDI binary raster operation values. No
     * constant has code 0, and the constructor is private, so no Rop2 with another code can exist.
     */
    private int m_value;
    
    private Rop2(int value)
    {
        m_value = value;
    }

    public int intValue()
    {
        return m_value;
    }

    public int hashCode()
    {
        return m_value;
    }

    /**
     * Equality uses the code alone, matching hashCode. Comparing with a boxed Integer of the same
     * value returns false.
     */
    public boolean equals(java.lang.Object obj)
    {
        if (!(obj instanceof Rop2))
            return false;
        else
            return m_value == ((Rop2)obj).m_value;
    }

    /** Pixel is always 0.*/
    public static final Rop2 BLACK = new Rop2(1);
    /** Pixel is the inverse of the bgColor | color.*/
    public static final Rop2 NOT_MERGE_PEN = new Rop2(2);
    /** Pixel is a combination of the color common to both the screen and inverse of the pen.*/
    public static final Rop2 MASK_NOT_PEN = new Rop2(3);
    /** Pixel is the inverse of the pen.*/
    public static final Rop2 NOT_COPY_PEN = new Rop2(4);
    /** Pixel is a combination of the colors common to both the pen and the inverse of the screen.*/
    public static final Rop2 MASK_PEN_NOT = new Rop2(5);
    /** Pixel is the inverse of the screen color.*/
    public static final Rop2 NOT = new Rop2(6);
    /** Pixel is a combination of the colors in the pen and in the screen, but not in both.*/
    public static final Rop2 XOR_PEN = new Rop2(7);
    /** Pixel is the inverse of the bgColor & color.*/
    public static final Rop2 NOT_MASK_PEN = new Rop2(8);
    /** Pixel is a combination of the colors common to both the pen and the screen.*/
    public static final Rop2 MASK_PEN = new Rop2(9);
    /**Pixel is the inverse of the bgColor ^ color.*/
    public static final Rop2 NOT_XOR_PEN = new Rop2(10);
    /**Pixel remains unchanged.*/
    public static final Rop2 NOP = new Rop2(11);
    /**Pixel is a combination of the screen color and the inverse of the pen color.*/
    public static final Rop2 MERGE_NOT_PEN = new Rop2(12);
    /**Pixel is the pen color.*/
    public static final Rop2 COPY_PEN = new Rop2(13);
    /**Pixel is a combination of the pen color and the inverse of the screen color.*/
    public static final Rop2 MERGE_PEN_NOT = new Rop2(14);
    /**Pixel is a combination of the pen color and the screen color.*/
    public static final Rop2 MERGE_PEN = new Rop2(15);
    /** Pixel is always 1.*/
    public static final Rop2 WHITE = new Rop2(16);


}
