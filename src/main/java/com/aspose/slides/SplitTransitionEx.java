package com.aspose.slides;

/**
 * The split transition: a horizontal or vertical split, moving in or out.
 */
public class SplitTransitionEx extends TransitionValueBaseEx
{
    public SplitTransitionEx(int type)
    {
        super(type);
    }

    // 0 = horizontal, 1 = vertical
    private int orientation;
    // 0 = in, 1 = out
    private int direction = 1;

    private static final AttributeNameList ORIENTATIONS =
        new AttributeNameList(new String[] { "horz", "vert" });
    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "in", "out" });

    /**
     * Missing attributes count as "horz" and "out"; a value not in the lists leaves the field
     * unchanged.
     */
    void loadAttributes(XmlElement transition)
    {
        XmlElement split = transition.byte__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE);
        int index = ORIENTATIONS.do__2(split.if__6("orient", "", "horz"));
        if (index >= 0)
            orientation = index;
        index = DIRECTIONS.do__2(split.if__6("dir", "", "out"));
        if (index >= 0)
            direction = index;
    }

    void saveAttributes(XmlElement transition)
    {
        XmlElement split = transition.do__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE);
        split.break_("orient", ORIENTATIONS.nameOf(orientation));
        split.break_("dir", DIRECTIONS.nameOf(direction));
    }

    public int getOrientation()
    {
        return orientation;
    }

    public void setOrientation(int value)
    {
        this.orientation = value;
    }

    public int getDirection()
    {
        return direction;
    }

    public void setDirection(int value)
    {
        this.direction = value;
    }
}
