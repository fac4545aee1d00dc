package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The shapes of a slide (or of a group) in their drawing order.
 */
public class ShapeCollection
{
    /** The slide the shapes stand on. */
    BaseSlide if__2;
    private final ArrayList shapes = new ArrayList();

    ShapeCollection()
    {
    }

    /**
     * How many shapes there are.
     */
    public int getCount()
    {
        return shapes.size();
    }

    /**
     * The shape at an index (0 the back-most).
     */
    public Shape get_Item(int index)
    {
        return (Shape) shapes.get_Item(index);
    }

    void addItem(Shape shape)
    {
        shapes.addItem(shape);
    }

    /**
     * The shape of an id, looked for in the groups too, or null.
     */
    Shape do__2(int shapeId)
    {
        for (int i = 0; i < shapes.size(); i++)
        {
            Shape shape = get_Item(i);
            if (shape.getShapeId() == shapeId)
                return shape;
            if (shape instanceof GroupShape)
            {
                Shape inner = ((GroupShape) shape).getShapes().do__2(shapeId);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }

    /**
     * Makes the shapes of a group container's children: a shape container becomes a Shape, a
     * group container a GroupShape. The first child is the group's own shape and is skipped.
     */
    void load(BaseSlide slide, yc group)
    {
        RecordList children = group.if__3();
        for (int i = 1; i < children.size(); i++)
        {
            Object child = children.get_Item(i);
            if (child instanceof ya)
                addItem(new Shape(slide, (ya) child));
            else if (child instanceof yc)
                addItem(new GroupShape(slide, (yc) child));
        }
    }
}
