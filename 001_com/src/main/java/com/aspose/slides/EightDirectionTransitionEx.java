package com.aspose.slides;

/**
 * A transition towards a side or a corner of the slide (cover, pull).
 */
public class EightDirectionTransitionEx extends TransitionValueBaseEx
{
    public EightDirectionTransitionEx(int type)
    {
        super(type);
    }

    // a TransitionEightDirectionTypeEx value, which is its dir name's index below
    private int direction = TransitionEightDirectionTypeEx.Left;

    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "ld", "lu", "rd", "ru", "l", "u", "d", "r" });

    /**
     * A missing dir counts as "l"; a dir value not in the list leaves direction unchanged.
     */
    void loadAttributes(XmlElement transition)
    {
        int index = DIRECTIONS.do__2(transition.byte__3(getXmlName(type), bon.for__4).if__6("dir", "", "l"));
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
