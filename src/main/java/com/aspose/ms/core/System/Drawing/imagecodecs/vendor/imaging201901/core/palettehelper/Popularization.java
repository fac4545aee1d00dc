/*
 * Popularity quantizer: pixels are bucketed by the top six bits of each RGB channel, and each
 * bucket keeps channel sums and a count. The palette takes the average colors of the most
 * populated buckets. generatePartialHistogram can be called again and again, once per tile, before
 * getColorPalette reads the accumulated histogram.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.palettehelper;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;

class Popularization extends ColorQuantization
{
	private Dictionary<Integer, HistogramEntry> histogram;

	public Popularization()
	{
	}

	public IColorPalette generatePalette4Image(int[] pixels, int entriesCount)
	{
		generatePartialHistogram(pixels);
		return getColorPalette(entriesCount);
	}

	public void generatePartialHistogram(int[] pixels)
	{
		// The base call also records the distinct colors that the mapping step later looks up.
		super.generatePartialHistogram(pixels);

		if (histogram == null)
		{
			histogram = new Dictionary<Integer, HistogramEntry>();
		}

		for (int color : pixels)
		{
			byte alpha = (byte)(((color) >> 24));
			byte red = (byte)(((color) >> 16 & 0xFF));
			byte green = (byte)((color) >> 8 & 0xFF);
			byte blue = (byte)(color & 0xFF);

			// Alpha is left out of the bucket index, so colors that differ only in alpha share a
			// bucket.
			int colorIndex = HistogramEntry.getColorIndex((red & 0xFF), (green & 0xFF), (blue & 0xFF));
			HistogramEntry histogramEntry = null;

			HistogramEntry[] histogramEntryRef = { histogramEntry };
			boolean tempVar = histogram.tryGetValue(colorIndex, histogramEntryRef);
			histogramEntry = histogramEntryRef[0];
			if (tempVar)
			{
				histogramEntry.addColor(alpha & 0xFF, red & 0xFF, green & 0xFF, blue & 0xFF);
			}
			else
			{

				histogram.addItem(colorIndex, new HistogramEntry(alpha & 0xFF, red & 0xFF, green & 0xFF, blue & 0xFF));
			}
		}
	}

	public IColorPalette getColorPalette(int entriesCount)
	{
		List<HistogramEntry> popularColors = new List<HistogramEntry>();
		for (HistogramEntry entry : histogram.getValues())
		{
			popularColors.addItem(entry);
		}

		// Sorting by compareTo puts the buckets with the most pixels first.
		popularColors.sort();

		List<Color> palette = new List<Color>();

		// a 256-entry palette takes only 252 histogram colors; the rest repeat the first one
		int entryLimit = entriesCount == 256 ? entriesCount - 4 : entriesCount;

		for (HistogramEntry entry : popularColors)
		{
			if (palette.size() >= entryLimit)
			{
				break;
			}

			palette.addItem(entry.getColor().Clone());
		}

		// Pads up to entriesCount with copies of the first, most popular color; 10 buckets and 16
		// entries give 10 averages followed by 6 copies.
		for (int i = palette.size(); i < entriesCount; i++)
		{
			palette.addItem(palette.get_Item(0).Clone());
		}

		return new ColorPalette(palette.toArray(new Color[0]), false);
	}
}
