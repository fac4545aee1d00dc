package com.aspose.ms.System.Drawing;

/**
 * Brushes for standard colors.
 */
public class Brushes {
    private static Brush white = new SolidBrush(Color.getWhite());

    /**
     * Every call returns the same SolidBrush instance.
     */
    public static Brush getWhite()
    {
        return white;
    }
}
