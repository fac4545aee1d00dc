package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.SizeF;

import java.awt.Color;

/**
 * Vector rasterization options
 */
public abstract class VectorRasterizationOptions {
    /**
     * Page size and borders start at 0. Colors are packed ARGB ints from Color.getRGB(), so the
     * defaults are opaque white and opaque black.
     */
    private float borderX;
    private float borderY;
    private boolean centerDrawing;
    private float pageHeight;
    private float pageWidth;

    /**
     * Specifies background color for drawing
     */
	private int backgroundColor = Color.WHITE.getRGB();

    /**
     * Specifies draw color for drawing
     */
	private int drawColor = Color.BLACK.getRGB();

	/**
	 * Gets the border X.
	 * <seealso cref="P:Aspose.Imaging.ImageOptions.VectorRasterizationOptions.CenterDrawing"/>
	 * @return The border X.
	 */
    public float getBorderX()
    {
	    return this.borderX;
    }

	public void setBorderX(float value)
    {
		this.borderX = value;
    }

	/**
	 * Gets the border Y.
	 * <seealso cref="P:Aspose.Imaging.ImageOptions.VectorRasterizationOptions.CenterDrawing"/>
	 * @return The border Y.
	 */
	public float getBorderY()
    {
		return this.borderY;
    }

	public void setBorderY(float value)
    {
	    this.borderY = value;
    }

	/**
	 * Gets a value indicating whether drawing should be aligned in center of image.
	 */
	public boolean getCenterDrawing()
    {
	    return this.centerDrawing;
    }

	public void setCenterDrawing(boolean value)
    {
	    this.centerDrawing = value;
    }

	/**
	 * Gets the height of the page.
	 * @return The height of the page.
	 */
    public float getPageHeight()
    {
	    return this.pageHeight;
    }

	public void setPageHeight(float value)
    {
	    this.pageHeight = value;
    }

	/**
	 * Builds a new SizeF on each call, so changing the returned object does not change these
	 * options.
	 */
	public SizeF getPageSize() {
		return new SizeF(this.pageWidth, this.pageHeight);
	}

	/**
	 * Both dimensions are copied out of value, so later changes to value have no effect here; a
	 * null value throws NullPointerException.
	 */
	public void setPageSize(SizeF value) {
		this.pageHeight = value.getHeight();
		this.pageWidth = value.getWidth();
	}

	/**
	 * Gets the width of the page.
	 * <seealso cref="P:Aspose.Imaging.ImageOptions.VectorRasterizationOptions.PageHeight"/>
	 * @return The width of the page.
	 */
	public float getPageWidth()
    {
		return this.pageWidth;
    }

	public void setPageWidth(float value)
    {
		this.pageWidth = value;
    }

	/**
	 * The background color
	 */
	public int getBackgroundColor() {
		return backgroundColor;
	}

	/**
	 * Uses the same packed ARGB layout as the Color.getRGB() default, with alpha in the top byte.
	 */
	public void setBackgroundColor(int value) {
		this.backgroundColor = value;
	}

	/**
	 * The draw color
	 */
	public int getDrawColor() {
		return drawColor;
	}

	public void setDrawColor(int value) {
		this.drawColor = value;
	}
}
