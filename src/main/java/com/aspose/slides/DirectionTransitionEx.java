package com.aspose.slides;

/**
 * A transition whose element carries a dir attribute from a list of names; the direction is the
 * name's index in the list (the value of the direction enumeration the subclass takes).
 */
abstract class DirectionTransitionEx extends TransitionValueBaseEx
{
    private final AttributeNameList directions;
    private final String defaultName;
    private int direction;

    DirectionTransitionEx(int type, AttributeNameList directions, String defaultName)
    {
        super(type);
        this.directions = directions;
        this.defaultName = defaultName;
        direction = directions.indexOf(defaultName);
    }

    /**
     * A missing dir counts as the default; a dir value not in the list leaves direction unchanged.
     */
    void loadAttributes(XmlElement transition)
    {
        int index = directions.do__2(transition.byte__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE).if__6("dir", "", defaultName));
        if (index >= 0)
            direction = index;
    }

    void saveAttributes(XmlElement transition)
    {
        transition.do__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE).break_("dir", directions.nameOf(direction));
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
