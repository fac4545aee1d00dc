package com.aspose.slides;

/**
 * A straight line shape (Escher shape type 20): its anchor gives the box from one end to the
 * other (a table's cell borders are such lines).
 */
public class Line extends Shape
{
    Line(BaseSlide slide, ya container)
    {
        super(slide, container);
    }
}
