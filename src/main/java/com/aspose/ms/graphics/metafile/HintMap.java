package com.aspose.ms.graphics.metafile;

import java.awt.Color;
import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Map;

/**
 * Colors replaced during playback (e.g. to print a metafile in other colors). The value of the
 * rendering hint {@link #KEY} is a HintMap, one {@link HintValue} or a Map of Color to Color.
 */
final class HintMap {
    static final RenderingHints.Key KEY = new HintKey(1, "");

    /** Keys are RGB values without alpha. */
    private final Map<Integer, Color> colors = new HashMap<>();

    HintMap(HintValue... values) {
        for (HintValue value : values) {
            colors.put(value.from.getRGB() & 0xFFFFFF, value.to);
        }
    }

    /** Takes the entries whose key and value are both Colors; other entries are skipped. */
    HintMap(Map<?, ?> map) {
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getKey() instanceof Color && e.getValue() instanceof Color) {
                colors.put(((Color) e.getKey()).getRGB() & 0xFFFFFF, (Color) e.getValue());
            }
        }
    }

    /** The hint value of the given hints as a HintMap, or null when none is set. */
    static HintMap of(RenderingHints hints) {
        Object value = hints == null ? null : hints.get(KEY);
        if (value instanceof HintMap) {
            return (HintMap) value;
        }
        if (value instanceof HintValue) {
            return new HintMap((HintValue) value);
        }
        if (value instanceof Map) {
            return new HintMap((Map<?, ?>) value);
        }
        return null;
    }

    /** The replacement of color, or color itself when it has none. */
    Color map(Color color) {
        Color mapped = colors.get(color.getRGB() & 0xFFFFFF);
        return mapped == null ? color : mapped;
    }
}
