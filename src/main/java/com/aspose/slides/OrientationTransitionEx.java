package com.aspose.slides;

/**
 * A transition with a horizontal (0) or vertical (1) orientation (blinds, checker, comb, randomBar).
 */
public class OrientationTransitionEx extends DirectionTransitionEx
{
    private static final AttributeNameList DIRECTIONS =
        new AttributeNameList(new String[] { "horz", "vert" });

    public OrientationTransitionEx(int type)
    {
        super(type, DIRECTIONS, "horz");
    }
}
