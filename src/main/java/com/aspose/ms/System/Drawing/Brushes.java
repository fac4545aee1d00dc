/*
 * Two solid brushes, white and black, are built once when the class loads and handed out by static
 * getters.
 */
package com.aspose.ms.System.Drawing;

/**
 * Brushes for standard colors.
 */
public class Brushes {
    private static Brush white = new SolidBrush(Color.getWhite());
    private static Brush black = new SolidBrush(Color.getBlack());

    /**
     * Each call returns the same shared instance rather than a new brush.
     */
    public static Brush getWhite()
    {
        return white;
    }

    public static Brush getBlack()
    {
        return black;
    }
}
