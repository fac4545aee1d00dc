package com.aspose.slides;

/**
 * A transition towards a corner of the slide (strips); directions are TransitionCornerDirectionTypeEx values.
 */
public class CornerDirectionTransitionEx extends DirectionTransitionEx
{
    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "ld", "lu", "rd", "ru" });

    public CornerDirectionTransitionEx(int type)
    {
        super(type, DIRECTIONS, "lu");
    }
}
