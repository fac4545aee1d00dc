package com.aspose.pcl.color;

import com.aspose.pcl.document.ColorSpaceType;
import com.aspose.pcl.document.PclColor;

/**
 * A PCL palette and the colour settings that go with it: the colour space, the palette entries
 * (kept as red, green and blue), the foreground index, and the three colour components given for
 * the next index assignment ("*v#A/B/C" then "*v#I").
 */
public class ColorState implements Cloneable
{
	private ColorSpaceType colorSpace = ColorSpaceType.RGB;
	private int simpleColorMode;
	private PclColor[] palette;
	private int foregroundIndex;
	private float[] components = new float[3];
	/** The foreground colour (the PDF composer's name), kept with the foreground index. */
	public PclColor F;

	/**
	 * The palette of a simple colour mode ("*r#U"): 1 black and white (0 white, 1 black), 3 the
	 * eight RGB colours (0 black … 7 white), -3 the eight CMY colours (0 white … 7 black).
	 */
	public ColorState(int simpleColorMode)
	{
		this.simpleColorMode = simpleColorMode;
		if (simpleColorMode == 3)
			palette = eight(false);
		else if (simpleColorMode == -3)
		{
			palette = eight(true);
			colorSpace = ColorSpaceType.CMY;
		}
		else
			palette = new PclColor[] {color(255, 255, 255), color(0, 0, 0)};
		// black and white prints black; the colour palettes start at index 0
		foregroundIndex = simpleColorMode == 1 ? 1 : 0;
		if (simpleColorMode == -3)
			foregroundIndex = 7;
		F = palette[foregroundIndex];
	}

	/** A palette of 2^bits entries of the colour space ("*v#W"), black and white at its ends. */
	public ColorState(ColorSpaceType colorSpace, int bitsPerIndex)
	{
		this.colorSpace = colorSpace;
		int size = 1 << Math.max(1, Math.min(8, bitsPerIndex));
		palette = new PclColor[size];
		boolean subtractive = colorSpace == ColorSpaceType.CMY;
		for (int i = 0; i < size; i++)
			palette[i] = subtractive ? color(255, 255, 255) : color(0, 0, 0);
		palette[size - 1] = subtractive ? color(0, 0, 0) : color(255, 255, 255);
		// black is the foreground of a new palette
		foregroundIndex = subtractive ? size - 1 : 0;
		F = palette[foregroundIndex];
	}

	private static PclColor[] eight(boolean subtractive)
	{
		PclColor[] colors = new PclColor[8];
		for (int i = 0; i < 8; i++)
		{
			// RGB: bit 0 red, bit 1 green, bit 2 blue; CMY: bit 0 cyan, bit 1 magenta, bit 2 yellow
			int r = (i & 1) != 0 ? 255 : 0;
			int g = (i & 2) != 0 ? 255 : 0;
			int b = (i & 4) != 0 ? 255 : 0;
			colors[i] = subtractive ? color(255 - r, 255 - g, 255 - b) : color(r, g, b);
		}
		return colors;
	}

	private static PclColor color(int r, int g, int b)
	{
		return new PclColor((short) r, (short) g, (short) b);
	}

	public ColorSpaceType getColorSpace()
	{
		return colorSpace;
	}

	public int getSimpleColorMode()
	{
		return simpleColorMode;
	}

	/** The palette entry of an index, or null outside the palette. */
	public PclColor getPaletteColor(int index)
	{
		return index >= 0 && index < palette.length ? palette[index] : null;
	}

	public int getPaletteSize()
	{
		return palette.length;
	}

	public int getForegroundIndex()
	{
		return foregroundIndex;
	}

	/** Selects the foreground colour ("*v#S"); an index outside the palette wraps into it. */
	public void setForegroundIndex(int index)
	{
		foregroundIndex = ((index % palette.length) + palette.length) % palette.length;
		F = palette[foregroundIndex];
	}

	public PclColor getForeground()
	{
		return palette[foregroundIndex];
	}

	/** Sets component 0, 1 or 2 for the next assignment. */
	public void setComponent(int component, float value)
	{
		components[component] = value;
	}

	/**
	 * Gives the palette entry of the index the colour of the components ("*v#I"), converted to red,
	 * green and blue in a CMY space; the components go back to 0. An index outside the palette is
	 * ignored.
	 */
	public void assignColorIndex(int index)
	{
		if (index >= 0 && index < palette.length)
		{
			float c1 = clamp(components[0]), c2 = clamp(components[1]), c3 = clamp(components[2]);
			if (colorSpace == ColorSpaceType.CMY)
				palette[index] = color(255 - (int) c1, 255 - (int) c2, 255 - (int) c3);
			else
				palette[index] = color((int) c1, (int) c2, (int) c3);
			if (index == foregroundIndex)
				F = palette[index];
		}
		components = new float[3];
	}

	private static float clamp(float value)
	{
		return Math.max(0, Math.min(255, value));
	}

	/** Hands the pending components to the state that becomes current. */
	public void transferTo(ColorState other)
	{
		other.components = components.clone();
	}

	@Override
	public Object clone()
	{
		try
		{
			ColorState copy = (ColorState) super.clone();
			copy.palette = new PclColor[palette.length];
			for (int i = 0; i < palette.length; i++)
				copy.palette[i] = palette[i].clone();
			copy.F = copy.palette[foregroundIndex];
			copy.components = components.clone();
			return copy;
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	/** transferTo (the PDF composer's name). */
	public void a(ColorState other)
	{
		transferTo(other);
	}
}
