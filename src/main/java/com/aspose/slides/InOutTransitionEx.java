package com.aspose.slides;

/// <summary>
/// Specifies the In and Out transition.
/// </summary>
public class InOutTransitionEx extends TransitionValueBaseEx
{
    /**
     * Initializes a new instance of the InOutTransition class.
     * 
     * @param type The type of the transition.
     */
    public InOutTransitionEx(int type)
    {
        super(type);
    }

    // 0 = in, 1 = out
    private int direction;

    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "in", "out" });

    /**
     * The case numbers follow the order of the DIRECTIONS array. A dir value matching neither
     * entry leaves direction unchanged.
     */
    void loadAttributes(XmlElement element)
    {
        switch (DIRECTIONS.do__2(element.byte__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE).if__6("dir", "", "out")))
        {
            case 0:
                direction = 0;
                break;
            case 1:
                direction = 1;
                break;
        }
    }

    /**
     * Only 0 and 1 write a dir attribute. Any other stored value emits the element without one.
     */
    void saveAttributes(XmlElement presentationPart)
    {
        XmlElement element = presentationPart.do__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE);
        switch (direction)
        {
            case 0:
                element.break_("dir", "in");
                break;
            case 1:
                element.break_("dir", "out");
                break;
        }
    }

    /**
     * The direction of the transition.
     * 
     * @return The direction.
     */
    public int getDirection()
    {
        return direction;
    }

    /**
     * Any int is accepted here. Only 0 and 1 are written back out.
     */
    public void setDirection(int value)
    {
        this.direction = value;
    }
}
