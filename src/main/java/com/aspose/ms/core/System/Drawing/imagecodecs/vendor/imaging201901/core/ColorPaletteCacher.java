package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Answers nearest-palette-color queries with an RGB octree built once from the entries. Alpha is
 * ignored when indexing and when measuring distance.
 */
class ColorPaletteCacher
{
	/**
	 * The octree.
	 */
	private final Octree octree;

	/**
	 * Initializes a new instance of the {@link ColorPaletteCacher} class, with the colors, specified by the palette entries
	 *
	 * @param entries The palette entries.
	 */
	public ColorPaletteCacher(int[] entries)
	{
		if (entries == null)
		{
			throw new ArgumentNullException("entries");
		}

		// An empty palette is rejected because findNearest would have no candidate and would
		// return -1.
		if (entries.length == 0)
		{
			throw new ArgumentOutOfRangeException("entries", "At least one palette entry should be specified.");
		}

		this.octree = new Octree();
		this.octree.cacheColors(entries);
	}

	public final int getNearestColorIndex(int color)
	{
		return this.octree.findNearest(color);
	}


	private static class Octree
	{
		/**
		 * The root.
		 */
		private final OctreeCacheNode root;

		/**
		 * Initializes a new instance of the Octree class.
		 */
		public Octree()
		{
			this.root = new ColorPaletteCacher.Octree.OctreeCacheNode();
		}

		/**
		 * Caches the specified colors.
		 *
		 * @param palette The palette.
		 */
		public final void cacheColors(int[] palette)
		{
			for (int i = 0;i < palette.length;i++)
			{
				// Every color is added from the root, and each node on its path records the entry.
				// Each node therefore holds all palette colors under that prefix, including
				// duplicates under different indices.
				this.root.addColor(palette[i], i, 0);
			}
		}

		/**
		 * Finds the index of the nearest color in the palette, to the specified color.
		 *
		 * @param argb The color to find nearest.
		 * @return The found color index.
		 */
		public final int findNearest(int argb)
		{
			int r = (argb >> 16) & 0xFF;
			int g = (argb >> 8) & 0xFF;
			int b = argb & 0xFF;

			// Returns the entry set of the deepest existing node on the color's path. Only colors
			// sharing that bit prefix are compared, so the result is the nearest within that
			// subtree and not always the nearest in the whole palette.
			Dictionary<Integer, Integer> colors = this.root.getPaletteIndex(argb, 0);

			// The largest Manhattan RGB distance is 3*255 = 765, so 1024 is higher than any real
			// distance and the first candidate always wins.
			int minDist = 1024;
			int minidx = -1;

			{
				final Iterator iterator = colors.iterator();
				try
				{
					int dist;

					while (iterator.hasNext())
					{
						final KeyValuePair<Integer, Integer> pair = (KeyValuePair<Integer, Integer>) iterator.next();
						dist = msMath.abs(r - ((pair.getValue() >> 16) & 0xFF));
						dist += msMath.abs(g - ((pair.getValue() >> 8) & 0xFF));
						dist += msMath.abs(b - (pair.getValue() & 0xFF));

						// Strict less-than keeps the first candidate reached on equal distances,
						// in the order the dictionary iterates.
						if (dist < minDist)
						{
							minDist = dist;
							minidx = pair.getKey();
						}
					}
				}
				finally
				{
					if (Operators.is(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
			}

			return minidx;
		}

		/**
		 * Single octree node cacher.
		 */
		private static class OctreeCacheNode
		{
			/**
			 * The bit mask, used when caching.
			 */
			private static final byte[] Mask =
			{
				(byte)0x80,
				0x40,
				0x20,
				0x10,
				0x08,
				0x04,
				0x02,
				0x01
			};

			/**
			 * The palette entries.
			 */
			private final Dictionary<Integer, Integer> entries;

			/**
			 * The sub nodes.
			 */
			private final OctreeCacheNode[] nodes;

			/**
			 * Initializes a new instance of the OctreeCacheNode class.
			 */
			public OctreeCacheNode()
			{
				this.nodes = new ColorPaletteCacher.Octree.OctreeCacheNode[8];
				this.entries = new Dictionary<Integer, Integer>();
			}

			/**
			 * Adds the color to the cacher.
			 *
			 * @param color The color.
			 * @param paletteIndex Index of the palette.
			 * @param level The level.
			 */
			public final void addColor(int color, int paletteIndex, int level)
			{
				this.entries.addItem(paletteIndex, color);

				// There are 8 levels, one for each bit of the 8-bit channels, from the most
				// significant bit down. At level 8 the node is a leaf and has no children.
				if (level < 8)
				{
					int index = getColorIndexAtLevel(color, level);

					if (this.nodes[index] == null)
					{
						this.nodes[index] = new ColorPaletteCacher.Octree.OctreeCacheNode();
					}

					this.nodes[index].addColor(color, paletteIndex, level + 1);
				}
			}

			/**
			 * Gets the index of the palette.
			 *
			 * @param color The color.
			 * @param level The level.
			 * @return Index of the palette color.
			 */
			public final Dictionary<Integer, Integer> getPaletteIndex(int color, int level)
			{
				Dictionary<Integer, Integer> result = this.entries;

				if (level < 8)
				{
					int index = getColorIndexAtLevel(color, level);

					if (this.nodes[index] != null)
					{
						result = this.nodes[index].getPaletteIndex(color, level + 1);
					}
				}

				return result;
			}

			/**
			 * Gets the index of the color at the specified level.
			 *
			 * @param argb The ARGB color.
			 * @param level The level.
			 * @return The index of the color (from 0 to 7).
			 */
			private static int getColorIndexAtLevel(int argb, int level)
			{
				// The child index takes one bit from each channel at this level: red gives 4,
				// green 2 and blue 1. For example, at level 0 with r=0x80, g=0 and b=0xFF the
				// index is 4|1 = 5.
				return (((argb >> 16) & Mask[level] & 0xff) == (Mask[level] & 0xff) ? 4 : 0)
					| (((argb >> 8) & Mask[level] & 0xff) == (Mask[level] & 0xff) ? 2 : 0)
					| ((argb & Mask[level] & 0xff) == (Mask[level] & 0xff) ? 1 : 0);
			}
		}
	}
}
