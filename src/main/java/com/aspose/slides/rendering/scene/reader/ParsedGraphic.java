/*
 * Pairs a parsed shape with its bounds. The bounds live in a Rect this object owns; the
 * constructor and setters write values into it with copyTo instead of storing the caller's Rect.
 */
package com.aspose.slides.rendering.scene.reader;

import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.imaging.bitmap.Rect;

import java.awt.geom.Rectangle2D;

public class ParsedGraphic
{
    private Rect buffer;
    private ShapeNode2 parent;

    public ParsedGraphic(ShapeNode2 graphic, Rect bufferRect)
    {
        // The owned Rect is created first because copyTo writes into an existing target.
        buffer = new Rect();
        setParent(graphic);
        bufferRect.copyTo(buffer);
    }

    public ShapeNode2 getParent()
    {
        return parent;
    }

    public void setParent(ShapeNode2 value)
    {
        parent = value;
    }

    Rect getBuffer()
    {
        return buffer;
    }

    public Rectangle2D.Float getBounds()
    {
        // A new Rectangle2D.Float is built on each call from the stored Rect.
        return getBuffer().toRectangle2D();
    }

    void attachBuffer(Rect value)
    {
        value.copyTo(buffer);
    }

    public void setBounds(Rectangle2D.Float value)
    {
        attachBuffer(Rect.fromRectangle2D(value));
    }
}
