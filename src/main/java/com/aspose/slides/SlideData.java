package com.aspose.slides;

/**
 * The records a slide is read from: its container and its slide atom.
 */
class SlideData
{
    private final SlideContainer container;
    private final bom atom;

    SlideData(SlideContainer container, bom atom)
    {
        this.container = container;
        this.atom = atom;
    }
}
