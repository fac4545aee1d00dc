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
     * The shape container.
     */
    ya long_()
    {
        return container;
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
