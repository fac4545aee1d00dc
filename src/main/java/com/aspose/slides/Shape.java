package com.aspose.slides;

/**
 * A shape of a slide: its shape container (SpContainer) with the shape record, properties,
 * anchor, client data and text box.
 */
public class Shape
{
    private final BaseSlide slide;
    private final ya container;

    Shape(BaseSlide slide)
    {
        this(slide, null);
    }

    Shape(BaseSlide slide, ya container)
    {
        this.slide = slide;
        this.container = container;
    }

    /**
     * The slide the shape stands on.
     */
    public BaseSlide getParentSlide()
    {
        return slide;
    }

    /**
     * The shape's id (its shape record's spid), 0 when it has no shape record.
     */
    public int getShapeId()
    {
        ShapeRecord record = container != null ? container.long_() : null;
        return record != null ? record.getShapeId() : 0;
    }

    /**
     * The shape's property bag: its shape container, whose Opt record holds the properties.
     */
    ya getPropertyBag()
    {
        return container;
    }

    /**
     * The shape's line, read from its properties.
     */
    LineFormat getLineFormat()
    {
        return new LineFormat(container, slide);
    }

    /**
     * The shape's fill, read from its properties.
     */
    FillFormat getFillFormat()
    {
        return new FillFormat(container, slide);
    }

    /**
     * The shape container.
     */
    ya long_()
    {
        return container;
    }

    /**
     * The shape's anchor: its client anchor on a slide, its child anchor in a group (both give
     * left, top, width and height), or null.
     */
    private ain anchor()
    {
        if (container == null)
            return null;
        EscherRecord anchor = container.do__2(RecordTypes.CLIENT_ANCHOR);
        if (anchor == null)
            anchor = container.do__2(RecordTypes.CHILD_ANCHOR);
        return anchor instanceof ain ? (ain) anchor : null;
    }

    /**
     * The left edge (master units, 576 an inch; in a group, the group's own units).
     */
    int double_()
    {
        ain anchor = anchor();
        return anchor != null ? anchor.getFirst() : 0;
    }

    /**
     * The top edge.
     */
    int import_()
    {
        ain anchor = anchor();
        return anchor != null ? anchor.getSecond() : 0;
    }

    /**
     * The width.
     */
    int native_()
    {
        ain anchor = anchor();
        return anchor != null ? anchor.getThird() : 0;
    }

    /**
     * The height.
     */
    int public_()
    {
        ain anchor = anchor();
        return anchor != null ? anchor.getFourth() : 0;
    }

    /**
     * Sets the left edge (Cell's name); a shape without an anchor is left as it is.
     */
    void byte_(int left)
    {
        ain anchor = anchor();
        if (anchor != null)
            anchor.setFirst(left);
    }

    /**
     * Sets the top edge.
     */
    void case_(int top)
    {
        ain anchor = anchor();
        if (anchor != null)
            anchor.setSecond(top);
    }

    /**
     * Sets the width.
     */
    void char_(int width)
    {
        ain anchor = anchor();
        if (anchor != null)
            anchor.setThird(width);
    }

    /**
     * Sets the height.
     */
    void else_(int height)
    {
        ain anchor = anchor();
        if (anchor != null)
            anchor.setFourth(height);
    }

    /**
     * The placeholder the shape stands for on its slide, or null.
     */
    public Placeholder getPlaceholder()
    {
        Placeholders placeholders = slide.getPlaceholders();
        for (int i = 0; i < placeholders.getCount(); i++)
        {
            Placeholder placeholder = (Placeholder) placeholders.placeholders.getByIndex(i);
            if (placeholder.long_() == container)
                return placeholder;
        }
        return null;
    }

    /**
     * The text of the shape's client text box, or null when it has none.
     */
    public TextFrame getTextFrame()
    {
        PropertyRecord textBox = container != null ? container.new_() : null;
        if (textBox == null || !textBox.getTextInfo().isValid() || textBox.getTextBody() == null)
            return null;
        return new TextFrame(this, textBox.getTextBody());
    }

    /**
     * Whether the shape is a placeholder with text (a TextHolder).
     */
    public boolean isTextHolder()
    {
        return getPlaceholder() instanceof TextHolder;
    }
}
