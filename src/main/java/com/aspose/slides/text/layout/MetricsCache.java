/*
 * Creates fonts from a text style's family name, size and flags through the render model and keeps
 * them in a table keyed by the style object, so later lookups with the same key reuse one font.
 */
package com.aspose.slides.text.layout;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.slides.render.graphics.Font;
import com.aspose.slides.render.scene.model.RenderModel;
import com.aspose.slides.render.scene.model.text.TextStyle;

public class MetricsCache implements MetricsProvider
{
    private final RenderModel model;
    private Hashtable cache = new Hashtable();

    public MetricsCache(RenderModel model)
    {
        this.model = model;
    }

    public Font getOrCreateFont(TextStyle style)
    {
        Font font = (Font)cache.get_Item(style);
        if (font == null)
        {
            String name = style.getFamily().getName();
            double size = style.getSizeInfo().getValue();
            int options = style.getFlags();
            font = model.createFont(name, (float)size, options);
            cache.set_Item(style, font);
        }
        return font;
    }
}
