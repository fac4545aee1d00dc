/*
 * Holds a wheel transition's spoke count, read from and written to the child element that
 * getXmlName(type) names in the PresentationML namespace.
 */
package com.aspose.slides;

/**
 * The wheel transition with its number of spokes.
 */
public class WheelTransitionEx extends TransitionValueBaseEx
{
    public WheelTransitionEx(int type)
    {
        super(type);
    }

    private int spokes = 4;

    void loadAttributes(XmlElement transition)
    {
        spokes = transition.byte__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE).do__14("spokes", "", 4);
    }

    void saveAttributes(XmlElement transition)
    {
        // Appends a new child; spokes equal to 4 leaves the attribute out, and loadAttributes
        // reads an absent attribute back as 4.
        transition.do__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE).do__15("spokes", "", spokes, 4);
    }

    public int getSpokes()
    {
        return spokes;
    }

    public void setSpokes(int value)
    {
        this.spokes = value;
    }
}
