package com.aspose.slides;

/**
 * The owner of a paragraph collection (the text frame its portions ask for their slide and for
 * the master style of a paragraph level), as Portion calls it.
 */
interface ajq
{
    /**
     * The slide the text stands on.
     */
    BaseSlide getSlide();

    /**
     * The master's text style of a paragraph level.
     */
    ani getMasterStyle(short level);

    /**
     * The kind of text the frame holds (a TextHeaderAtom text type; 2 the notes).
     */
    int getFrameType();
}
