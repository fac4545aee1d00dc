package com.aspose.slides;

/**
 * A transition towards one side of the slide (push, wipe).
 */
public class SideDirectionTransitionEx extends TransitionValueBaseEx
{
    public SideDirectionTransitionEx(int type)
    {
        super(type);
    }

    // a TransitionSideDirectionTypeEx value, which is its dir name's index below
    private int direction = TransitionSideDirectionTypeEx.Left;

    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "l", "u", "d", "r" });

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
