package com.aspose.slides;

/**
 * A transition towards a corner of the slide (strips).
 */
public class CornerDirectionTransitionEx extends TransitionValueBaseEx
{
    public CornerDirectionTransitionEx(int type)
    {
        super(type);
    }

    // a TransitionCornerDirectionTypeEx value, which is its dir name's index below
    private int direction = TransitionCornerDirectionTypeEx.LeftUp;

    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "ld", "lu", "rd", "ru" });

    /**
     * A missing dir counts as "lu"; a dir value not in the list leaves direction unchanged.
     */
    void loadAttributes(XmlElement transition)
    {
        int index = DIRECTIONS.do__2(transition.byte__3(getXmlName(type), bon.for__4).if__6("dir", "", "lu"));
        if (index >= 0)
            direction = index;
    }

    void saveAttributes(XmlElement transition)
    {
        transition.do__3(getXmlName(type), bon.for__4).break_("dir", DIRECTIONS.nameOf(direction));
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
