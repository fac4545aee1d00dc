package com.aspose.slides;

/**
 * A transition towards a side or a corner of the slide (cover, pull); directions are TransitionEightDirectionTypeEx values.
 */
public class EightDirectionTransitionEx extends DirectionTransitionEx
{
    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "ld", "lu", "rd", "ru", "l", "u", "d", "r" });

    public EightDirectionTransitionEx(int type)
    {
        super(type, DIRECTIONS, "l");
    }
}
