/*
 * Maps source colors to replacement colors for renderers and returns any unmapped color unchanged.
 * put validates each pair and drops identity mappings, and putAll checks the types of a whole Map
 * before handing entries to put. getRGBMap derives a cached map of 24-bit RGB integers from the
 * same entries.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.MetafilesRenderingHintKey;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.awt.Color;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ColorMap
{
    /// <summary>
    /// This key can be used to pass a colorMap table to renderers
    /// </summary>
    public static RenderingHints.Key KEY_METAFILES_COLOR_MAP = new MetafilesRenderingHintKey(1, "");
    public static RenderingHints.Key METAFILES_COLOR_MAP = KEY_METAFILES_COLOR_MAP;

    private HashMap m_colorMap;

    /// <summary>Creates an empty ColorMap; initialSize is not used.</summary>
    public ColorMap(int initialSize) {
        m_colorMap = new HashMap();
    }

    public ColorMap(Map colorMap) throws MetafilesException {
        this(16);
        putAll(colorMap);
    }

    public void putAll(Map colorMap) throws MetafilesException
    {
        for (Iterator iterator = colorMap.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Types are checked before casting, so a non-Color key or value throws. Entries
            // reached before the bad one have already been added.
            if (!(entry.getKey() instanceof Color) ||
                    !(entry.getValue() instanceof Color))
                throw new MetafilesException("colorMap must contain Color to Color entries only.");
            put((Color)entry.getKey(), (Color)entry.getValue());
        }
    }

    public void put(Color key, Color value) throws MetafilesException {
        if (key == null)
            throw new MetafilesException("key can't be null");

        if (value == null)
            throw new MetafilesException("value can't be null");

        // Mapping a color to itself counts as no mapping, so any existing entry is removed. For
        // example, put(RED, BLUE) then put(RED, RED) leaves RED unmapped.
        if (key.equals(value))
            m_colorMap.remove(key);
        else
            m_colorMap.put(key, value);
    }

    public Color mapColor(Color color)
    {
        // Lookup uses Color equality on the full ARGB value, so a key matches only a color with
        // the same alpha.
        Color result =  (Color)m_colorMap.get(color);
        if (result != null)
            return result;
        else
            return color;
    }

    private HashMap m_rgbMap = null;

    HashMap getRGBMap()
    {
        // The map is built on the first call from the entries present then, and that same map is
        // returned on every later call.
        if (m_rgbMap != null)
            return m_rgbMap;

        Iterator iterator = m_colorMap.entrySet().iterator();
        m_rgbMap = new HashMap(256, 0.5f);
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Masking with 0x00FFFFFF drops alpha, so getRGB 0x80FF0000 becomes 0xFF0000. Colors
            // that differ only in alpha end up with one shared key.
            int key = ((Color)entry.getKey()).getRGB() & 0x00FFFFFF;
            int value = ((Color)entry.getValue()).getRGB() & 0x00FFFFFF;
            m_rgbMap.put(new Integer(key), new Integer(value));
        }

        return m_rgbMap;
    }

    public boolean isEmpty()
    {
        return m_colorMap.size() == 0;
    }
}
