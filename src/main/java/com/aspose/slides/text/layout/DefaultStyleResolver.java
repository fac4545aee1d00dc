/*
 * Turns a text style into brushes by resolving them against one style source: the fill style gives
 * the start brush and the outline's fill reference gives the end brush.
 */
package com.aspose.slides.text.layout;

import com.aspose.slides.render.graphics.Brush;
import com.aspose.slides.render.scene.model.styles.StyleSource;
import com.aspose.slides.render.scene.model.text.TextStyle;

public class DefaultStyleResolver implements StyleResolver
{
    private final StyleSource styleSource;

    public DefaultStyleResolver(StyleSource styleSource)
    {
        this.styleSource = styleSource;
    }

    public Brush resolveStart(TextStyle style)
    {
        return style.getFillStyle().resolve(styleSource);
    }

    public Brush resolveEnd(TextStyle style)
    {
        // An outline with no fill reference yields Brush.EMPTY instead of being resolved.
        return style.getOutlineStyle().getFillRef() == null
            ? Brush.EMPTY
            : style.getOutlineStyle().getFillRef().resolve(styleSource);
    }
}
