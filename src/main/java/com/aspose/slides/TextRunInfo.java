/*
 * One text run for TextRunCollection, holding text, font, position, width, a Color, a format and
 * an integer kind that TextRunCollection.flush uses to choose a drawing call. Fields are set only
 * by the two constructors and read through getters. The first constructor takes a bh source and an
 * explicit kind. The second takes a Color, leaves source null and fixes kind at 1.
 */
package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.bh;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.bm;
import com.aspose.ms.System.Drawing.Color;

final class TextRunInfo
{
    private String text;
    private ads font;
    private bh source;
    private float x;
    private float y;
    private float width;
    private Color bounds;
    private bm format;
    private int kind;

    public TextRunInfo(String text, ads font, bh source, float x, float y, float width, bm format, int kind)
    {
        bounds = new Color();

        this.text = text;
        this.font = font;
        // source must be non-null, because deepClone is called on it directly.
        this.source = (bh)source.deepClone();
        this.x = x;
        this.y = y;
        this.width = width;
        // This constructor has no bounds argument, so bounds is filled from the static Color.int_.
        Color.int_.do__12(this.bounds);
        this.format = format;
        this.kind = kind;
    }

    public TextRunInfo(String text, ads font, Color bounds, float x, float y, float width, bm format)
    {
        this.bounds = new Color();

        this.text = text;
        this.font = font;
        this.source = null;
        this.x = x;
        this.y = y;
        this.width = width;
        // The field keeps the fresh Color created above, and the argument's do__12 receives it.
        // This is the same pattern the other constructor uses with Color.int_.
        bounds.do__12(this.bounds);
        this.format = format;
        // Kind 1 sends this run into the branch of TextRunCollection.flush that uses getBounds().
        this.kind = 1;
    }

    public String getText() { return text; }
    public ads getFont() { return font; }
    public bh getSource() { return source; }
    public Color getBounds() { return bounds; }
    public bm getFormat() { return format; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getWidth() { return width; }
    public int getKind() { return kind; }
}
