/*
 * Wraps a color palette so that repeated nearest-color lookups are answered from a cache instead
 * of the palette's own search. The constructor picks one cache class by palette size and by
 * whether any entry is not fully opaque. The chosen object answers only getNearestColorIndex and
 * throws NotImplementedException for every other member, so those calls go straight to the wrapped
 * palette. Each cache asks the wrapped palette once per new key and keeps the answer, with no
 * eviction.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;

public final class RgbEntriesPaletteHash implements IColorPalette
{
	private final IColorPalette palette;

	public RgbEntriesPaletteHash(final IColorPalette palette)
	{
		// Any entry whose top byte is not 0xff marks the palette as using alpha, which decides
		// whether cache keys keep the alpha byte.
		boolean alfaChannel = false;
		{
			for (int item : palette.getArgb32Entries())
			{
				if (((item >> 24) & 0xff) != 0xff)
				{
					alfaChannel = true;
					break;
				}
			}
		}


		// The stored index width grows with the palette: up to 256 entries fit a byte, up to 65536
		// a short, and larger palettes use int.
		if (palette.getEntriesCount() <= 0x100)
		{
			if (alfaChannel)
			{
				// The alpha variants are built through create, which hands back the wrapped
				// palette itself, uncached, if building the cache runs out of memory.
				hasher = OptimizedHasherWithAlfa8.create(palette);
			}
			else
			{
				hasher = new OptimizedHasher8(palette);
			}
		}
		else if (palette.getEntriesCount() <= 0x10000)
		{
			if (alfaChannel)
			{
				hasher = OptimizedHasherWithAlfa16.create(palette);
			}
			else
			{
				hasher = new OptimizedHasher16(palette);
			}
		}
		else
		{
			if (alfaChannel)
			{
				hasher = OptimizedHasherWithAlfa32.create(palette);
			}
			else
			{
				hasher = new OptimizedHasher32(palette);
			}
		}

		this.palette = palette;
	}

	public final int getEntriesCount()
	{
		return palette.getEntriesCount();
	}

	public final int[] getArgb32Entries()
	{
		return palette.getArgb32Entries();
	}

	public final Color[] getEntries()
	{
		return palette.getEntries();
	}

	public final boolean isCompactPalette()
	{
		return palette.isCompactPalette();
	}

	/**
	 * Either one of the cache classes or, after a failed create, the wrapped palette; only its
	 * nearest-color lookup is ever called.
	 */
	private final IColorPalette hasher;
	public final int getNearestColorIndex(int argb32Color)
	{
		return hasher.getNearestColorIndex(argb32Color);
	}

	/**
	 * Goes through the same cache as getNearestColorIndex(int), so whether alpha is part of the
	 * key is fixed by the constructor's scan, not by this call.
	 */
	public final int getNearestColorIndexWithAlfaChannel(int argb32Color)
	{
		return hasher.getNearestColorIndex(argb32Color);
	}

	/**
	 * Converts to a packed ARGB value so that Color lookups share the integer cache.
	 */
	public final int getNearestColorIndex(Color color)
	{
		return getNearestColorIndex(color.toArgb());
	}

	public final int getArgb32Color(int index)
	{
		return palette.getArgb32Color(index);
	}

	public final Color getColor(int index)
	{
		return palette.getColor(index);
	}

	/**
	 * Base for the caches: holds the palette that computes uncached answers and rejects every
	 * other IColorPalette member.
	 */
	private static abstract class OptimizedHasher implements IColorPalette
	{
		protected final IColorPalette Palette;

		protected OptimizedHasher(final IColorPalette colorPalette)
		{
			Palette = colorPalette;
		}

		public abstract int getNearestColorIndex(int argb32Color);

		public final int getEntriesCount()
		{
			throw new NotImplementedException();
		}

		public final int[] getArgb32Entries()
		{
			throw new NotImplementedException();
		}

		public final Color[] getEntries()
		{
			throw new NotImplementedException();
		}

		public final boolean isCompactPalette()
		{
			throw new NotImplementedException();
		}

		public final int getNearestColorIndex(Color color)
		{
			throw new NotImplementedException();
		}

		public final int getArgb32Color(int index)
		{
			throw new NotImplementedException();
		}

		public final Color getColor(int index)
		{
			throw new NotImplementedException();
		}
	}
	private static class OptimizedHasher8 extends OptimizedHasher
	{
		public OptimizedHasher8(IColorPalette colorPalette)
		{
			super(colorPalette);
		}

		private Dictionary<Integer, Byte> paletteHash = new Dictionary<Integer, Byte>();

		public int getNearestColorIndex(int argb32Color)
		{
			// Alpha is masked off, so two colors differing only in alpha share one entry. Both get
			// the index found for whichever was asked first, looked up with its full ARGB value.
			int argb = argb32Color & 0x00ffffff;
			byte entryValue = 0;
			// One-element array acting as the out parameter of tryGetValue; its slot is read back
			// only on a hit.
			Byte[] referenceToEntryValue = {entryValue};
			boolean notFound = !paletteHash.tryGetValue(argb, referenceToEntryValue);
			if (!notFound) entryValue = referenceToEntryValue[0];
			if (notFound)
			{
				// Indexes up to 255 survive the byte cast, and the & 0xFF below undoes sign
				// extension; for example, index 200 is stored as -56 and returned as 200.
				entryValue = (byte)Palette.getNearestColorIndex(argb32Color);
				paletteHash.addItem(argb, entryValue);
			}
			return entryValue & 0xFF;
		}
	}

	private static class OptimizedHasher16 extends OptimizedHasher
	{
		public OptimizedHasher16(IColorPalette colorPalette)
		{
			super(colorPalette);
		}

		private Dictionary<Integer, Short> paletteHash = new Dictionary<Integer, Short>();

		public int getNearestColorIndex(int argb32Color)
		{
			// Same RGB-only key as the 8-bit cache: alpha is ignored when matching cached colors.
			int argb = argb32Color & 0x00ffffff;
			short entryValue = 0;
			Short[] referenceToEntryValue = {entryValue};
			boolean notFound = !paletteHash.tryGetValue(argb, referenceToEntryValue);
			if (!notFound) entryValue = referenceToEntryValue[0];
			if (notFound)
			{
				// The short cast keeps indexes up to 65535; the & 0xFFFF on return keeps those above
				// 32767 positive.
				entryValue = (short)Palette.getNearestColorIndex(argb32Color);
				paletteHash.addItem(argb, entryValue);
			}
			return entryValue & 0xFFFF;
		}
	}

	private static class OptimizedHasher32 extends OptimizedHasher
	{
		public OptimizedHasher32(IColorPalette colorPalette)
		{
			super(colorPalette);
		}

		private Dictionary<Integer, Integer> paletteHash = new Dictionary<Integer, Integer>();

		public int getNearestColorIndex(int argb32Color)
		{
			int argb = argb32Color & 0x00ffffff;
			int entryValue = 0;
			Integer[] referenceToEntryValue = {entryValue};
			boolean notFound = !paletteHash.tryGetValue(argb, referenceToEntryValue);
			if (!notFound) entryValue = referenceToEntryValue[0];
			if (notFound)
			{
				// No narrowing is needed, so the stored index is returned as is.
				entryValue = Palette.getNearestColorIndex(argb32Color);
				paletteHash.addItem(argb, entryValue);
			}
			return entryValue;
		}
	}

	private static class OptimizedHasherWithAlfa8 extends OptimizedHasher
	{
		public OptimizedHasherWithAlfa8(final IColorPalette colorPalette)
		{
			super(colorPalette);
		}

		private final Dictionary<Integer, Byte> paletteHash = new Dictionary<Integer, Byte>();

		/**
		 * Returns the wrapped palette itself when constructing the cache throws OutOfMemoryError,
		 * so lookups still work, only without caching.
		 */
		public static IColorPalette create(final IColorPalette colorPalette)
		{
			try
			{
				return new OptimizedHasherWithAlfa8(colorPalette);
			}
			catch (java.lang.OutOfMemoryError outOfMemoryException)
			{
				return colorPalette;
			}
		}

		public int getNearestColorIndex(int argb32Color)
		{
			// Here the full ARGB value is the key, so colors differing only in alpha are cached
			// and looked up separately.
			int argb = argb32Color;
			byte entryValue = 0;
			Byte[] referenceToEntryValue = {entryValue};
			boolean notFound = !paletteHash.tryGetValue(argb, referenceToEntryValue);
			if (!notFound) entryValue = referenceToEntryValue[0];
			if (notFound)
			{
				entryValue = (byte)Palette.getNearestColorIndex(argb32Color);
				paletteHash.addItem(argb, entryValue);
			}
			return entryValue & 0xFF;
		}
	}

	private static class OptimizedHasherWithAlfa16 extends OptimizedHasher
	{
		public OptimizedHasherWithAlfa16(final IColorPalette colorPalette)
		{
			super(colorPalette);
		}

		private Dictionary<Integer, Short> paletteHash = new Dictionary<Integer, Short>();

		public static IColorPalette create(final IColorPalette colorPalette)
		{
			try
			{
				return new OptimizedHasherWithAlfa16(colorPalette);
			}
			catch (java.lang.OutOfMemoryError outOfMemoryException)
			{
				return colorPalette;
			}
		}

		public int getNearestColorIndex(int argb32Color)
		{
			// Full ARGB key as in the 8-bit alpha cache; the short cast and & 0xFFFF keep indexes
			// up to 65535 non-negative.
			int argb = argb32Color;
			short entryValue = 0;
			Short[] referenceToEntryValue = {entryValue};
			boolean notFound = !paletteHash.tryGetValue(argb, referenceToEntryValue);
			if (!notFound) entryValue = referenceToEntryValue[0];
			if (notFound)
			{
				entryValue = (short)Palette.getNearestColorIndex(argb32Color);
				paletteHash.addItem(argb, entryValue);
			}
			return entryValue & 0xFFFF;
		}
	}

	private static class OptimizedHasherWithAlfa32 extends OptimizedHasher
	{
		private OptimizedHasherWithAlfa32(final IColorPalette colorPalette)
		{
			super(colorPalette);
		}

		private Dictionary<Integer, Integer> paletteHash = new Dictionary<Integer, Integer>();

		public static IColorPalette create(final IColorPalette colorPalette)
		{
			try
			{
				return new OptimizedHasherWithAlfa32(colorPalette);
			}
			catch (java.lang.OutOfMemoryError outOfMemoryException)
			{
				return colorPalette;
			}
		}

		public int getNearestColorIndex(int argb32Color)
		{
			// Full ARGB key with an int index, so nothing is cast or masked.
			int argb = argb32Color;
			int entryValue = 0;
			Integer[] referenceToEntryValue = {entryValue};
			boolean notFound = !paletteHash.tryGetValue(argb, referenceToEntryValue);
			if (!notFound) entryValue = referenceToEntryValue[0];
			if (notFound)
			{
				entryValue = Palette.getNearestColorIndex(argb32Color);
				paletteHash.addItem(argb, entryValue);
			}
			return entryValue;
		}
	}
}
