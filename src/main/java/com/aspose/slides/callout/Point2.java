package com.aspose.slides.callout;

import com.aspose.slides.util.drawing.TextureMap;

/**
 * An element that carries its own transform (content) and clip path (style).
 */
public interface Point2 {
    TextureMap getContent();

    void setContent(TextureMap value);

    GeometryList getStyle();

    void setStyle(GeometryList value);

    default TextureMap getMatrix() {
        return getContent();
    }

    default GeometryList getClipPath() {
        return getStyle();
    }
}
