package com.aspose.slides;

/**
 * The tags of a slide, master or notes page (the programmable tags of its container).
 */
public class TagCollection
{
    private final BaseSlide owner;

    TagCollection(BaseSlide owner)
    {
        this.owner = owner;
    }
}
