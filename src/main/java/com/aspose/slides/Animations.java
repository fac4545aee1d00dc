/*
 * Walks a shape collection depth first, groups included, and records each shape whose chain of
 * record lookups ends in a non-null atom, keeping the shape and that atom in two parallel lists
 * read back by index.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The build effects of a slide's shapes: the shapes whose client data holds an AnimationInfo
 * container, in drawing order, each with its AnimationInfoAtom.
 */
class Animations
{
    /**
     * Parallel to atoms: index i of both lists belongs to the same shape, so both are only ever
     * appended together.
     */
    private final ArrayList shapes = new ArrayList();
    private final ArrayList atoms = new ArrayList();

    Animations(ShapeCollection collection)
    {
        add(collection);
    }

    private void add(ShapeCollection collection)
    {
        for (int i = 0; i < collection.getCount(); i++)
        {
            Shape shape = collection.get_Item(i);
            ya container = shape.long_();
            ListRecord data = container != null ? container.case_() : null;
            an info = data != null ? data.int_() : null;
            if (info != null && info.if__3() != null)
            {
                shapes.addItem(shape);
                atoms.addItem(info.if__3());
            }
            // A group's own entry is added before its children's, so nested shapes keep drawing
            // order.
            if (shape instanceof GroupShape)
                add(((GroupShape) shape).getShapes());
        }
    }

    int getCount()
    {
        return shapes.size();
    }

    Shape getShape(int index)
    {
        return (Shape) shapes.get_Item(index);
    }

    BinaryRecord getAnimationInfo(int index)
    {
        return (BinaryRecord) atoms.get_Item(index);
    }
}
