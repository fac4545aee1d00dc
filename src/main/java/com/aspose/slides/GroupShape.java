package com.aspose.slides;

/**
 * A group of shapes (SpgrContainer): its own shape (the first child) and the shapes in it.
 */
public class GroupShape extends Shape
{
    private final yc group;
    private ShapeCollection shapes;

    GroupShape(BaseSlide slide, yc group)
    {
        super(slide, group.if__3().size() > 0 && group.if__3().get_Item(0) instanceof ya ? (ya) group.if__3().get_Item(0) : null);
        this.group = group;
    }

    /**
     * The shapes in the group, made from its records when first asked for.
     */
    public ShapeCollection getShapes()
    {
        if (shapes == null)
        {
            shapes = new ShapeCollection();
            shapes.if__2 = getParentSlide();
            shapes.load(getParentSlide(), group);
        }
        return shapes;
    }

    /**
     * Drops the shapes made from the group's records, so that they are made again from the
     * records when next asked for (after the records changed).
     */
    void void_()
    {
        shapes = null;
    }

    /**
     * Makes the group's shapes from its records now (and those of the groups in it).
     */
    void break_()
    {
        ShapeCollection inner = getShapes();
        for (int i = 0; i < inner.getCount(); i++)
        {
            if (inner.get_Item(i) instanceof GroupShape)
                ((GroupShape) inner.get_Item(i)).break_();
        }
    }
}
