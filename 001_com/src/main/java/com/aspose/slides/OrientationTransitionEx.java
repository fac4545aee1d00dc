package com.aspose.slides;

/**
 * A transition with a horizontal or vertical orientation (blinds, checker, comb, randomBar).
 */
public class OrientationTransitionEx extends TransitionValueBaseEx
{
    public OrientationTransitionEx(int type)
    {
        super(type);
    }

    // 0 = horizontal, 1 = vertical
    private int direction;

    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "horz", "vert" });

    /**
     * A dir value matching neither entry leaves direction unchanged.
     */
    void loadAttributes(XmlElement transition)
    {
        int index = DIRECTIONS.do__2(transition.byte__3(getXmlName(type), bon.for__4).if__6("dir", "", "horz"));
        if (index >= 0)
            direction = index;
    }

    void saveAttributes(XmlElement transition)
    {
        transition.do__3(getXmlName(type), bon.for__4).break_("dir", direction == 1 ? "vert" : "horz");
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
