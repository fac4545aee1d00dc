package com.aspose.slides;

/**
 * A transition whose element carries no attributes (circle, diamond, dissolve, newsflash, plus,
 * random, wedge).
 */
public class EmptyTransitionEx extends TransitionValueBaseEx
{
    public EmptyTransitionEx(int type)
    {
        super(type);
    }

    void saveAttributes(XmlElement transition)
    {
        transition.do__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE);
    }
}
