package com.aspose.imaging.brushes;

import com.aspose.imaging.Brush;
import com.aspose.ms.System.Drawing.Color;

/**
 * Represents rectangular brush with a hatch pattern, background and foreground color. This class cannot be inherited.
 */
public final class HatchBrush extends Brush
{
	/**
	 * Color of hatch lines.
	*/
	private Color foregroundColor;
	/**
	 * Background color.
	*/
	private Color backgroundColor;
	/**
	 * Hatch style.
	*/
	private int hatchStyle;
	/**
	 * Gets color of hatch lines.
	*/
	public Color getForegroundColor()
	{
		return this.foregroundColor;
	}
	/**
	 * Sets color of hatch lines.
	*/
	public void setForegroundColor(Color value)
	{
		// The value is copied into the existing foreground instance, not stored, so later changes
		// to the caller's color do not reach this brush. A null value throws before anything
		// changes.
		value.CloneTo(this.foregroundColor);
	}
	/**
	 * Gets background color.
	*/
	public Color getBackgroundColor()
	{
		return this.backgroundColor;
	}
	/**
	 * Sets background color.
	*/
	public void setBackgroundColor(Color value)
	{
		// The value is copied into the existing background instance, just as setForegroundColor
		// does.
		value.CloneTo(this.backgroundColor);
	}
	/**
	 * Gets hatch style.
	*/
	public int getHatchStyle()
	{
		return this.hatchStyle;
	}
	/**
	 * Sets hatch style.
	*/
	public void setHatchStyle(int value)
	{
		this.hatchStyle = value;
	}
	/**
	 * Creates a hatch brush with default foreground and background colors.
	*/
	public HatchBrush()
	{
		super();
		// Both colors must exist here, because the setters copy into these instances rather than
		// replacing them.
		this.foregroundColor = new Color();
		this.backgroundColor = new Color();
	}
}
