package com.aspose.slides;

/**
 * The text frame of text that stands in no slide (a portion without a paragraph, or a
 * paragraph no frame claimed): no slide, and the master style of each level at its defaults.
 */
class nr implements ajq
{
    static final nr do__2 = new nr();

    private final ani[] styles = new ani[5];

    public BaseSlide getSlide()
    {
        return null;
    }

    public ani getMasterStyle(short level)
    {
        if (styles[level] == null)
            styles[level] = new ani(4, level);
        return styles[level];
    }

    /**
     * The text type "other" (4), as a text body without a header atom counts.
     */
    public int getFrameType()
    {
        return 4;
    }
}
