/*
 * Base for palette quantizers that also maps pixels onto a palette. distinctColors maps every ARGB
 * value seen to a ColorEntry. prepareNearestColors or adjustColors2Palette set each entry to its
 * nearest palette color, so mapping a pixel afterwards is a dictionary lookup. Subclasses build
 * the palette either with generatePalette4Image or with getColorPalette after calls to
 * generatePartialHistogram.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.palettehelper;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;

abstract class ColorQuantization
{
	private Dictionary<Integer, ColorEntry> distinctColors = new Dictionary<Integer, ColorEntry>();
	public final Dictionary<Integer, ColorEntry> getDistinctColors()
	{
		if (distinctColors == null)
		{
			distinctColors = new Dictionary<Integer, ColorEntry>();
		}

		return distinctColors;
	}

	private int colorQuantizationMethod;
	protected final int getColorQuantizationMethod()
	{
		return colorQuantizationMethod;
	}
	protected final void setColorQuantizationMethod(int value)
	{
		colorQuantizationMethod = value;
	}

	private int colorCompareMethod;
	protected final int getColorCompareMethod()
	{
		return colorCompareMethod;
	}
	protected final void setColorCompareMethod(int value)
	{
		colorCompareMethod = value;
	}

	public ColorQuantization()
	{
	}

	// 0: none, 1: popularity
	public static ColorQuantization create(int colorQuantizationMethod)
	{
		switch (colorQuantizationMethod)
		{
			case 0:
			{
				return null;
			}
			case 1:
			{
				return new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.palettehelper.Popularization();
			}
			default:
			{
				throw new ArgumentException("Not supported");
			}
		}
	}

	public static boolean isPaletteValid(IColorPalette palette)
	{
		// Example: 16 entries gives 16 & 15 = 0, valid; 12 gives 12 & 11 = 8, invalid; 1 entry
		// fails the lower bound.
		int colorsCount = palette.getEntries().length;
		// only power-of-two entry counts from 2 to 256 are valid
		return colorsCount >= 2 && colorsCount <= 256 && (colorsCount & (colorsCount - 1)) == 0;
	}

	public abstract IColorPalette generatePalette4Image(int[] pixels, int entriesCount);

	public void generatePartialHistogram(int[] pixels)
	{
		getDistinctColors(pixels, true);
	}

	public abstract IColorPalette getColorPalette(int entriesCount);

	public final void prepareNearestColors(IColorPalette palette)
	{
		if (distinctColors != null)
		{
			for (KeyValuePair<Integer, ColorEntry> dcolor : distinctColors)
			{
				dcolor.<ColorEntry>getValue().setColor(getNearestColor(dcolor.<ColorEntry>getValue().getColor(), palette));
			}
		}
	}

	public final int getNearestColor(int input, IColorPalette palette)
	{
		int minDistance = Integer.MAX_VALUE;
		int candidate = input;
		// With an empty palette the loop never runs and input is returned.
		for (int color : palette.getArgb32Entries())
		{
			int currentDistance = distance(input, color, getColorCompareMethod());
			// An exact match ends the search at once; ties keep the earlier palette entry, because
			// only a strictly smaller distance replaces the candidate.
			if (currentDistance == 0)
			{
				return input;
			}

			if (currentDistance < minDistance)
			{
				minDistance = currentDistance;
				candidate = color;
			}
		}

		return candidate;
	}

	/**
	 * Colors never recorded in distinctColors pass through unchanged.
	 */
	public final int getNearestColorFromCache(int input)
	{
		if (distinctColors.containsKey(input))
		{
			return distinctColors.get_Item(input).getColor();
		}
		else
		{
			return input;
		}
	}

	public final int[] adjustColors2Palette(int[] inputColors, IColorPalette palette, int colorCompareMethod)
	{
		// With false the table is filled only while it is empty; after a histogram pass it keeps
		// the colors already seen, so any color missing from it passes through unchanged.
		getDistinctColors(inputColors, false);
		for (KeyValuePair<Integer, ColorEntry> dcolor : distinctColors)
		{
			dcolor.<ColorEntry>getValue().setColor(getNearestColor(dcolor.<ColorEntry>getValue().getColor(), palette));
		}

		setColorCompareMethod(colorCompareMethod);
		// Maps the array in place and returns that same array.
		for (int i = 0; i < inputColors.length; i++)
		{
			inputColors[i] = getNearestColorFromCache(inputColors[i]);
		}

		return inputColors;
	}

	// Uses the nearest colors cached by prepareNearestColors.
	public final int[] adjustColors2PalettePartial(int[] inputColors, IColorPalette palette, int colorCompareMethod)
	{
		setColorCompareMethod(colorCompareMethod);
		for (int i = 0; i < inputColors.length; i++)
		{
			inputColors[i] = getNearestColorFromCache(inputColors[i]);
		}

		return inputColors;
	}

	protected final void getDistinctColors(int[] pixels, boolean isPartialProcessing)
	{
		// Partial processing always adds new pixels, so tiles accumulate; a duplicate color is
		// skipped and its first entry is kept.
		if (distinctColors.size() == 0 || isPartialProcessing)
		{
			for (int i = 0; i < pixels.length; i++)
			{
				if (!distinctColors.containsKey(pixels[i]))
				{
					distinctColors.addItem(pixels[i], new ColorEntry(pixels[i]));
				}
			}
		}
	}

	// Squared distance between two ARGB32 colors.
	private static int distance(int color1, int color2, int compareMethod)
	{
		if (compareMethod == 0)
		{
			// Each channel is taken as an unsigned byte, so a difference is at most 255 and the
			// sum at most 4 × 65025 = 260100, well inside int; opaque black against opaque red
			// differs only in red and gives 65025.
			int adiff = ((byte)((color1) >> 24) & 0xFF) - ((byte)((color2) >> 24) & 0xFF);
			int xdiff = ((byte)((color1) >> 16 & 0xFF) & 0xFF) - ((byte)((color2) >> 16 & 0xFF) & 0xFF);
			int ydiff = ((byte)((color1) >> 8 & 0xFF) & 0xFF) - ((byte)((color2) >> 8 & 0xFF) & 0xFF);
			int zdiff = ((byte)(color1 & 0xFF) & 0xFF) - ((byte)(color2 & 0xFF) & 0xFF);
			return adiff * adiff + xdiff * xdiff + ydiff * ydiff + zdiff * zdiff;
		}
		else
		{
			// Only compare method 0 is handled.
			throw new NotImplementedException();
		}
	}
}
