/*
 * Maps an ARGB color to a palette index through an octree built once from the palette. Each entry
 * is inserted along the path chosen by its red, green and blue bits, most significant first, and
 * every node keeps all entries routed through it. A lookup follows the query's bits while nodes
 * exist, then picks the entry in that node with the smallest summed RGB difference. Alpha is
 * ignored in both routing and distance.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * <p>
 * Represents class for selecting appropriate color from the specified palette.
 * </p>
 */
public class ColorPaletteCacher {
    private final Octree octree;

    /**
     * <p>
     * Initializes a new instance of the class.
     * </p>
     *
     * @param entries The palette.
     */
    public ColorPaletteCacher(int[] entries) {
        if (entries == null) {
            throw new ArgumentNullException("entries");
        }

        // With no entries, findNearest would have no candidates and would return -1.
        if (entries.length == 0) {
            throw new ArgumentOutOfRangeException("entries", "At least one palette entry should be specified.");
        }

        octree = new Octree();
        octree.cacheColors(entries);
    }

    /**
     * <p>
     * Gets palette index of the most appropriate color.
     * </p>
     *
     * @param argb the argb color.
     * @return The index.
     */
    public int getNearestColorIndex(int argb) {
        return octree.findNearest(argb);
    }

    private static class Octree {
        private final OctreeCacheNode root = new OctreeCacheNode();

        public Octree() {
        }

        public void cacheColors(int[] palette) {
            for (int i = 0; i < palette.length; i++) {
                root.addColor(palette[i], i, 0);
            }
        }

        public int findNearest(int argb) {
            int r = (argb >> 16) & 0xff;
            int g = (argb >> 8) & 0xff;
            int b = (argb) & 0xff;

            // Only this node's entries are searched, so a palette color off the query's deepest
            // matching path is not considered even if it is closer.
            Dictionary<Integer, Integer> colors = root.getPaletteIndex(argb, 0);

            // 768 exceeds the largest possible distance of 3*255 = 765, so the first candidate
            // always wins and -1 survives only for an empty set. Ties keep the first candidate
            // found.
            int minDist = 768, minidx = -1;

            Iterator iterator = colors.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<Integer, Integer> pair = (KeyValuePair<Integer, Integer>) iterator.next();
                    int dist = msMath.abs(r - ((pair.getValue() >> 16) & 0xff)) +
                            msMath.abs(g - ((pair.getValue() >> 8) & 0xff)) +
                            msMath.abs(b - (pair.getValue() & 0xff));
                    if (dist < minDist) {
                        minDist = dist;
                        minidx = pair.getKey();
                    }
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            return minidx;
        }

        private static class OctreeCacheNode {
            private static final byte[] Mask = new byte[]{
                    (byte) 0x80, (byte) 0x40, (byte) 0x20, (byte) 0x10, (byte) 0x08, (byte) 0x04, (byte) 0x02, (byte) 0x01
            };
            private final Dictionary<Integer, Integer> entries;
            private final OctreeCacheNode[] nodes = new OctreeCacheNode[8];

            public OctreeCacheNode() {
                entries = new Dictionary<Integer, Integer>();
            }

            /**
             * Stores the entry at this node, then recurses into the child for its bits at this
             * level. Levels 0 to 7 create children, so each entry sits in nine nodes, from the
             * root down to a depth-8 leaf.
             */
            public void addColor(int color, int paletteIndex, int level) {
                entries.addItem(paletteIndex, color);
                if (level < 8) {
                    int index = getColorIndexAtLevel(color, level);
                    if (nodes[index] == null) {
                        nodes[index] = new OctreeCacheNode();
                    }

                    nodes[index].addColor(color, paletteIndex, level + 1);
                }
            }

            /**
             * The result is never empty for a nonempty palette, since every created node received
             * at least one entry.
             */
            public Dictionary<Integer, Integer> getPaletteIndex(int color, int level) {
                Dictionary<Integer, Integer> result = entries;
                if (level < 8) {
                    int index = getColorIndexAtLevel(color, level);
                    if (nodes[index] != null) {
                        result = nodes[index].getPaletteIndex(color, level + 1);
                    }
                }

                return result;
            }

            /**
             * The child index is R<<2 | G<<1 | B, using bit (7 - level) of each channel. For
             * example, 0xC08040 gives 4|2|0 = 6 at level 0 (mask 0x80) and 4|0|1 = 5 at level 1
             * (mask 0x40).
             */
            private static int getColorIndexAtLevel(int argb, int level) {
                return ((((argb >> 16) & (Mask[level] & 0xFF)) == (Mask[level] & 0xFF)) ? (1 << 2) : 0)
                        | ((((argb >> 8) & (Mask[level] & 0xFF)) == (Mask[level] & 0xFF)) ? (1 << 1) : 0)
                        | (((argb & (Mask[level] & 0xFF)) == (Mask[level] & 0xFF)) ? (1 << 0) : 0);
            }
        }
    }
}
