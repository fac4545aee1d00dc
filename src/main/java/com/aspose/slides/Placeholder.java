package com.aspose.slides;

/**
 * A placeholder of a slide: the shape container that stands for it and the text block that
 * holds its data (the shape's own client text box, or the slide's outline text that the shape's
 * OutlineTextRefAtom points at).
 */
public class Placeholder
{
    /** The placeholder type of its slot in the slide's layout (set by Placeholders). */
    int if__2;
    private final BaseSlide slide;
    private final bso data;
    private final ya shape;

    Placeholder(BaseSlide slide, bso data, ya shape)
    {
        this.slide = slide;
        this.data = data;
        this.shape = shape;
    }

    /**
     * The slide the placeholder stands on.
     */
    public BaseSlide getParentSlide()
    {
        return slide;
    }

    /**
     * The placeholder type that the slide's layout gives its slot.
     */
    public int getPlaceholderType()
    {
        return if__2;
    }

    // The name the model's placeholders (PlaceholderEx) read the type by.
    int getPlaceholderId()
    {
        return getPlaceholderType();
    }

    /**
     * The text block of the placeholder.
     */
    bso getData()
    {
        return data;
    }

    /**
     * The shape container.
     */
    ya long_()
    {
        return shape;
    }
}
