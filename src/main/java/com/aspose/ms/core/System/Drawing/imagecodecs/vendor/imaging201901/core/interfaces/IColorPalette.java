/*
 * Exposes a color palette both as ARGB32 integers and as Color objects, with an entry count, a
 * compact-palette flag, nearest-color lookup and access by index.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

import com.aspose.ms.System.Drawing.Color;

public interface IColorPalette
{
	int getEntriesCount();

	int[] getArgb32Entries();

	Color[] getEntries();

	boolean isCompactPalette();

	int getNearestColorIndex(int argb);

	int getNearestColorIndex(Color color);

	int getArgb32Color(int index);

	Color getColor(int index);
}
