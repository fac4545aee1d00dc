/*
 * Holds one outline entry's type, style, level, name and expanded flag, set once by a constructor
 * and exposed only through getters.
 */
package com.aspose.slides.outline.layout;

import com.aspose.slides.util.drawing.TextureMap;

public class OutlineEntry {
    private short type;
    private TextureMap style;
    private String name;
    private short level;
    private boolean expanded;

    public OutlineEntry(short type, TextureMap style, short level, String name) {
        // Shorter form that leaves the entry collapsed.
        this(type, style, level, name, false);
    }

    public OutlineEntry(short type, TextureMap style, short level, String name, boolean expanded) {
        this.type = type;
        this.style = style;
        this.level = level;
        this.name = name;
        this.expanded = expanded;
    }

    public short getType() {
        return type;
    }

    public TextureMap getStyle() {
        return style;
    }

    public short getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
