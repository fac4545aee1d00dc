/*
 * Holds an immutable origin and extent together with horizontal and vertical DPI, built only
 * through the static factories, and converts the extent into physical, pixel and scaled-pixel
 * sizes through EMU helpers. A zero DPI on either axis makes the constructor put 96 on both axes
 * and raise the default-DPI flag, so every getter sees a usable resolution.
 */
package com.aspose.slides.halftone;

import com.aspose.ms.System.Drawing.Size;
import com.aspose.slides.util.EMU;

import java.awt.Dimension;

public class ImageSize
{
    public static ImageSize empty()
    {
        return new ImageSize(0, 0, 0, 0, 0, 0);
    }

    /**
     * The x and y arguments become the width and height with the origin at 0,0, so getRight
     * returns x and getBottom returns y.
     */
    public static ImageSize ofPosition(int x, int y, double dpiX, double dpiY)
    {
        return new ImageSize(0, 0, x, y, dpiX, dpiY);
    }

    public static ImageSize ofRect(int l, int t, int r, int b, double dpiX, double dpiY)
    {
        // Width and height are differences with no check, for example l=10 and r=50 give width 40,
        // while r below l gives a negative width.
        return new ImageSize(l, t, r - l, b - t, dpiX, dpiY);
    }
    
    public static ImageSize ofCells(int l, int t, int r, int b, int horzCellDim, int vertCellDim)
    {
        int width = r - l;
        int height = b - t;
        // DPI is the extent divided by the cell size in inches; a zero cell dimension yields 0
        // here instead of dividing by zero, and the constructor then falls back to 96.
        double dpiX = horzCellDim != 0 ? (double)width / EMU.toInches(horzCellDim) : 0;
        double dpiY = vertCellDim != 0 ? (double)height / EMU.toInches(vertCellDim) : 0;
        return new ImageSize(l, t, width, height, dpiX, dpiY);
    }
    
    private ImageSize(int x, int y, int width, int height, double dpiX, double dpiY)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
        // Both axes are reset together even when only one is zero, so a mix of real and default
        // DPI never occurs.
        if (dpiX == 0 || dpiY == 0)
        {
            defaultDpi = true;
            this.dpiX = 96;
            this.dpiY = 96;
        }
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getRight() { return getX() + getWidth(); }
    public int getBottom() { return getY() + getHeight(); }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public double getDpiX() { return dpiX; }
    public double getDpiY() { return dpiY; }
    public boolean isDefaultDpi() { return defaultDpi; }

    public double getPhysicalWidth() { return EMU.toPhysical(width, dpiX); }
    public double getPhysicalHeight() { return EMU.toPhysical(height, dpiY); }
    /**
     * Pixel sizes are derived from the physical sizes, which in turn use the stored per-axis DPI.
     */
    public int getPixelWidth() { return EMU.toPixels(getPhysicalWidth()); }
    public int getPixelHeight() { return EMU.toPixels(getPhysicalHeight()); }

    public int getScaledWidth() { return EMU.toScaledPixels(getWidth(), getDpiX()); }
    public int getScaledHeight() { return EMU.toScaledPixels(getHeight(), getDpiY()); }

    Size toBox() { return new Size(width, height); }
    public Dimension getDimension() { return toBox().toDimension(); }

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    /**
     * Not final because the constructor may overwrite the passed DPI with the default.
     */
    private double dpiX;
    private double dpiY;
    private boolean defaultDpi;
}
