package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.lang.Operators;

/**
 * Palette entries are stored as packed ARGB32 ints. The nearest-color cache is built lazily on the
 * first lookup.
 */
public final class ColorPalette implements IColorPalette
{
	/**
	 * The ARGB32 palette entries.
	 */
	private final int[] argb32Entries;

	/**
	 * The color cacher.
	 */
	private ColorPaletteCacher colorPaletteCacher;

	/// <summary>
	/// True if palette use compact format (without alpha)
	/// </summary>
	private final boolean isCompactPalette;

	public ColorPalette(int[] argb32Entries, boolean isCompactPalette)
	{
		if (argb32Entries == null)
		{
			throw new ArgumentNullException("argb32Entries");
		}

		// The caller's array is stored without a copy, so editing it later changes this palette's
		// entries. An octree that was already built keeps the old colors.
		this.argb32Entries = argb32Entries;
		this.colorPaletteCacher = null;
		this.isCompactPalette = isCompactPalette;
	}

	/**
	 * Initializes a new instance of the {@link ColorPalette} class.
	 *
	 * @param argb32Entries The entries (in ARGB32 format).
	 */
	public ColorPalette(int[] argb32Entries)
	{
		this(argb32Entries, false);
	}

	/**
	 * The Color entries are converted to ARGB32 once, here, and the palette stores only the
	 * converted ints.
	 */
	public ColorPalette(com.aspose.ms.System.Drawing.Color[] entries, boolean isCompactPalette)
	{
		this(Argb32Helper.convert(entries), isCompactPalette);
	}

	public ColorPalette(com.aspose.ms.System.Drawing.Color[] entries)
	{
		this(entries, false);
	}

	/**
	 * Gets the count of palette entries.
	 *
	 * @return The count of palette entries.
	 */
	@Override
	public final int getEntriesCount()
	{
		return this.argb32Entries.length;
	}

	/**
	 * Gets the ARGB32 palette entries.
	 *
	 * @return The entries buffer.
	 */
	@Override
	public final int[] getArgb32Entries()
	{
		// Returns a copy so callers cannot change the stored entries through the returned array.
		int[] tempVar = new int[this.argb32Entries.length];
		System.arraycopy(this.argb32Entries, 0, tempVar, 0, this.argb32Entries.length);
		return tempVar;
	}

	/**
	 * Gets the palette entries, converted to {@link Color} structure.
	 *
	 * @return The color entries.
	 */
	@Override
	public final com.aspose.ms.System.Drawing.Color[] getEntries()
	{
		// Creates a fresh Color array and fills each slot with CloneTo, so the result does not
		// share Color instances with the palette.
		com.aspose.ms.System.Drawing.Color[] entries = (com.aspose.ms.System.Drawing.Color[])Array.unboxing(Array.createInstance(Operators.typeOf(Color.class), this.argb32Entries.length));

		for (int i = 0;i < entries.length;i++)
		{
			com.aspose.ms.System.Drawing.Color.fromArgb(this.argb32Entries[i]).CloneTo(entries[i]);
		}

		return entries;
	}

	/// <summary>
	/// Gets if palette use compact format (without alpha)
	/// </summary>
	@Override
	public final boolean isCompactPalette()
	{
		return this.isCompactPalette;
	}

	/**
	 * <p>Creates the copy of the provided color palette.</p>
	 * <p>Dynamic color palette will be created as a result of the method execution.</p>
	 *
	 * @param colorPalette The color palette to copy of.
	 * @param useCompactPalette Is palette use compact format (without alpha)?
	 * @return The dynamic color palette. If the source color palette is null, the value will be null too.
	 */
	public static ColorPalette copyPalette(IColorPalette colorPalette, boolean useCompactPalette)
	{
		ColorPalette palette = null;

		if (colorPalette != null)
		{
			int[] argb32Entries = new int[colorPalette.getEntriesCount()];

			// Copies the source's entries into a new buffer, so the new palette is independent of
			// the source array.
			Array.boxing(colorPalette.getArgb32Entries()).copyTo(Array.boxing(argb32Entries), 0);

			palette = new ColorPalette(argb32Entries, useCompactPalette);
		}

		return palette;
	}

	/**
	 * <p>Creates the copy of the provided color palette.</p>
	 * <p>Dynamic color palette will be created as a result of the method execution.</p>
	 *
	 * @param colorPalette The color palette to copy of.
	 * @return The dynamic color palette. If the source color palette is null, the value will be null too.
	 */
	public static ColorPalette copyPalette(IColorPalette colorPalette)
	{
		// A null source returns null. Otherwise the copy keeps the source's compact flag.
		return copyPalette(colorPalette, (colorPalette != null)?colorPalette.isCompactPalette():false);
	}

	/**
	 * Gets the nearest color index, to the specified color, in the palette.
	 *
	 * @param argb32Color The color which nearest palette color index should be found.
	 * @return The nearest color index.
	 */
	@Override
	public final int getNearestColorIndex(int argb32Color)
	{
		// ColorPaletteCacher throws on an empty palette, so the first nearest-color lookup fails
		// on a zero-entry palette, not construction.
		ensureCacherInited();

		return this.colorPaletteCacher.getNearestColorIndex(argb32Color);
	}

	/**
	 * Gets the nearest color index, to the specified color, in the palette.
	 *
	 * @param color The color which nearest palette color index should be found.
	 * @return The nearest color index.
	 */
	@Override
	public final int getNearestColorIndex(com.aspose.ms.System.Drawing.Color color)
	{
		ensureCacherInited();

		return this.colorPaletteCacher.getNearestColorIndex(color.toArgb());
	}

	/**
	 * Gets the ARGB32 color of the palette entry, specified by the index.
	 *
	 * @param index The index of the palette entry.
	 * @return The color of the palette entry, that is specified by the index.
	 */
	@Override
	public final int getArgb32Color(int index)
	{
		// Index must be in [0, length); a negative index or one past the end throws instead of
		// reaching the array.
		if (index < this.argb32Entries.length && index >= 0)
		{
			return this.argb32Entries[index];
		}

		throw new ArgumentOutOfRangeException("index", "The specified index lies out of the entries length.");
	}

	/**
	 * Gets the color of the palette entry, specified by the index.
	 *
	 * @param index The index of the palette entry.
	 * @return The color of the palette entry, that is specified by the index.
	 */
	@Override
	public final com.aspose.ms.System.Drawing.Color getColor(int index)
	{
		return com.aspose.ms.System.Drawing.Color.fromArgb(getArgb32Color(index));
	}

	/**
	 * Ensures the cacher is inited.
	 */
	private void ensureCacherInited()
	{
		// Lazy creation is not synchronized, so two threads doing the first lookup can each build
		// an octree. Either result gives the same answers.
		if (this.colorPaletteCacher != null)
		{
			return;
		}

		this.colorPaletteCacher = new ColorPaletteCacher(this.argb32Entries);
	}

}
