/*
 * Holds whether a transition passes through black. The flag is stored in the thruBlk attribute of
 * the child element whose name getXmlName gives for this transition's type, in the PresentationML
 * namespace.
 */
package com.aspose.slides;

/**
 * A transition that may pass through black (cut, fade).
 */
public class OptionalBlackTransitionEx extends TransitionValueBaseEx
{
    public OptionalBlackTransitionEx(int type)
    {
        super(type);
    }

    private boolean fromBlack;

    void loadAttributes(XmlElement transition)
    {
        // Replaces any flag set earlier with the value read from the element.
        fromBlack = transition.byte__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE).do__19("thruBlk", "", false);
    }

    void saveAttributes(XmlElement transition)
    {
        transition.do__3(getXmlName(type), bon.PRESENTATIONML_NAMESPACE).do__20("thruBlk", "", fromBlack, false);
    }

    public boolean getFromBlack()
    {
        return fromBlack;
    }

    public void setFromBlack(boolean value)
    {
        this.fromBlack = value;
    }
}
