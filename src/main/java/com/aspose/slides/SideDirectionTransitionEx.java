package com.aspose.slides;

/**
 * A transition towards one side of the slide (push, wipe); directions are TransitionSideDirectionTypeEx values.
 */
public class SideDirectionTransitionEx extends DirectionTransitionEx
{
    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "l", "u", "d", "r" });

    public SideDirectionTransitionEx(int type)
    {
        super(type, DIRECTIONS, "l");
    }
}
