/*
 * Holds palette style flags, a declared entry count and the entries as an int array. The count and
 * the array are set separately, so the array's length bounds indexing. Entries are signed ints, so
 * any entry with its top bit set reads back negative.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * A palette: style flags and ARGB entries.
 */
public class EmfPlusPalette extends EmfPlusStructureObjectType
{
	private int paletteStyleFlags;

	public int getPaletteStyleFlags()
	{
		return paletteStyleFlags;
	}

	public void setPaletteStyleFlags(int value)
	{
		paletteStyleFlags = value;
	}

	private int paletteCount;

	public int getPaletteCount()
	{
		return paletteCount;
	}

	public void setPaletteCount(int value)
	{
		paletteCount = value;
	}

	private int[] argb32Entries;

	public int[] getArgb32Entries()
	{
		return argb32Entries;
	}

	public void setArgb32Entries(int[] value)
	{
		argb32Entries = value;
	}
}
