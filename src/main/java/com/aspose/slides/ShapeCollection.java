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
     * The shape a shape container stands for: a picture frame (shape type 75) is a VideoFrame
     * when its client data names a movie of the document, else a PictureFrame; any other a Shape.
     */
    static Shape create(BaseSlide slide, ya container)
    {
        ShapeRecord record = container.long_();
        if (record != null && record.getInstance() == LINE)
            return new Line(slide, container);
        if (record == null || record.getInstance() != PICTURE_FRAME)
            return new Shape(slide, container);
        if (container.case_() != null && container.case_().new_() != null)
        {
            try
            {
                return new VideoFrame(slide, container);
            }
            catch (PptException notAVideo)
            {
                // Another embedded object (a sound, an OLE object): a plain picture frame.
            }
        }
        return new PictureFrame(slide, container);
    }

    /**
     * Adds to a slide's shapes the shapes of the records given (shape and group containers), made
     * by the slide's factory. The two flags (Notes and MainMaster pass false for both) choose
     * nothing here: no caller passes true.
     */
    static void addShapes(ArrayList records, BaseSlide slide, ShapeFactory factory, boolean flag1, boolean flag2)
    {
        for (int i = 0; i < records.size(); i++)
        {
            Shape shape = factory.create(records.get_Item(i));
            if (shape != null)
                slide.getShapes().addItem(shape);
        }
    }

    // MainMaster's name for addShapes.
    static void do__12(ArrayList records, BaseSlide slide, ShapeFactory factory, boolean flag1, boolean flag2)
    {
        addShapes(records, slide, factory, flag1, flag2);
    }

    /** The Escher shape type of a straight line (msosptLine). */
    static final int LINE = 20;

    /** The Escher shape type of a picture frame (msosptPictureFrame). */
    static final int PICTURE_FRAME = 75;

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
                addItem(create(slide, (ya) child));
            else if (child instanceof yc)
                addItem(new GroupShape(slide, (yc) child));
        }
    }
}
