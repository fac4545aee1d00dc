/*
 * Keeps a Color-to-Color replacement table. addEntries and addMapping fill it, and mapColor looks
 * colors up, returning unmapped ones unchanged. buildRgbMap derives a cached map of 24-bit RGB
 * integers from the same entries.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Color;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ColorMap
{
    public static RenderingHints.Key COLOR_KEY = new HintKey(1, "");
    /**
     * DEFAULT_KEY and COLOR_KEY refer to the same object.
     */
    public static RenderingHints.Key DEFAULT_KEY = ColorMap.COLOR_KEY;
    private HashMap colorMap;
    private HashMap rgbMap = null;

    public ColorMap(int initialCapacity)
    {
        colorMap = new HashMap();
    }

    public ColorMap(Map colorMap) throws ParseException
    {
        this(16);
        addEntries(colorMap);
    }

    /**
     * Throws on the first entry that is not Color to Color, including a null key or value; entries
     * iterated before it stay added.
     */
    public void addEntries(Map map) throws ParseException
    {
        Set entries = map.entrySet();
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry)iterator.next();
            if (entry.getKey() instanceof Color && entry.getValue() instanceof Color) {
                addMapping((Color)entry.getKey(), (Color)entry.getValue());
            } else {
                throw new ParseException("colorMap must contain Color to Color entries only.");
            }
        }
    }

    public void addMapping(Color from, Color to) throws ParseException
    {
        if (from == null) {
            throw new ParseException("key can't be null");
        }
        if (to == null) {
            throw new ParseException("value can't be null");
        }
        // mapping a color to itself removes any existing mapping
        if (from.equals(to)) {
            colorMap.remove(from);
        } else {
            colorMap.put(from, to);
        }
    }

    /**
     * Lookup goes through Color.equals, so alpha must match too; a miss returns the argument
     * itself.
     */
    public Color mapColor(Color color)
    {
        Color mapped = (Color) colorMap.get(color);
        if (mapped != null) {
            return mapped;
        }
        return color;
    }

    HashMap buildRgbMap()
    {
        // The map is built once and then returned as is, so every addMapping must come before the
        // first call for its entry to appear here.
        if (rgbMap != null) {
            return rgbMap;
        }
        Iterator iterator = colorMap.entrySet().iterator();
        rgbMap = new HashMap(256, 0.5F);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Masking with 0xFFFFFF drops alpha, so 0x80FF0000 and 0xFFFF0000 both become key
            // 0xFF0000, and the entry iterated last wins.
            int fromRgb = ((Color)entry.getKey()).getRGB() & 0xFFFFFF;
            int toRgb = ((Color)entry.getValue()).getRGB() & 0xFFFFFF;
            rgbMap.put(new Integer(fromRgb), new Integer(toRgb));
        }
        return rgbMap;
    }

    public boolean isEmpty()
    {
        return colorMap.size() == 0;
    }
}
