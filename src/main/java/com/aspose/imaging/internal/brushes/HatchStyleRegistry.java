/*
 * Builds the name-to-value table behind HatchStyleConstants. HatchStyleConstants creates one
 * instance in its static initializer, passing its own class and Integer. The constructor then
 * records each style name with its id through addValue. The names go in alphabetical order, so the
 * ids do not appear in sequence.
 */
package com.aspose.imaging.internal.brushes;

/**
 * Name/value table for HatchStyleConstants. Every entry mirrors a constant, so adding or changing
 * a style means editing both classes.
 */
final class HatchStyleRegistry extends com.aspose.ms.System.Enum.SimpleEnum {
    /**
     * The 56 names cover the 53 ids from 0 through 52, because value 4 has three names and value 0
     * has two.
     */
    HatchStyleRegistry(Class type, Class valueType) {
        super(type, valueType);
        // Each value is a long literal with the L suffix, and its number matches the int constant
        // of the same name in HatchStyleConstants.
        addValue("BackwardDiagonal", 0x00000003L);
        addValue("Cross", 0x00000004L);
        addValue("DarkDownwardDiagonal", 0x00000014L);
        addValue("DarkHorizontal", 0x0000001DL);
        addValue("DarkUpwardDiagonal", 0x00000015L);
        addValue("DarkVertical", 0x0000001CL);
        addValue("DashedDownwardDiagonal", 0x0000001EL);
        addValue("DashedHorizontal", 0x00000020L);
        addValue("DashedUpwardDiagonal", 0x0000001FL);
        addValue("DashedVertical", 0x00000021L);
        addValue("DiagonalBrick", 0x00000026L);
        addValue("DiagonalCross", 0x00000005L);
        addValue("Divot", 0x0000002AL);
        addValue("DottedDiamond", 0x0000002CL);
        addValue("DottedGrid", 0x0000002BL);
        addValue("ForwardDiagonal", 0x00000002L);
        addValue("Horizontal", 0x00000000L);
        addValue("HorizontalBrick", 0x00000027L);
        addValue("LargeCheckerBoard", 0x00000032L);
        addValue("LargeConfetti", 0x00000023L);
        // Cross, LargeGrid and Max all register 4, and Horizontal and Min both register 0. Looking
        // up a name from one of these values has more than one candidate.
        addValue("LargeGrid", 0x00000004L);
        addValue("LightDownwardDiagonal", 0x00000012L);
        addValue("LightHorizontal", 0x00000019L);
        addValue("LightUpwardDiagonal", 0x00000013L);
        addValue("LightVertical", 0x00000018L);
        // Max is registered as 4, the same as HatchStyleConstants.max, while SolidDiamond below
        // holds the highest id, 0x34.
        addValue("Max", 0x00000004L);
        addValue("Min", 0x00000000L);
        addValue("NarrowHorizontal", 0x0000001BL);
        addValue("NarrowVertical", 0x0000001AL);
        addValue("OutlinedDiamond", 0x00000033L);
        // Percent05 through Percent90 take the consecutive ids 6 through 17 (0x06 to 0x11), with
        // no other style among them.
        addValue("Percent05", 0x00000006L);
        addValue("Percent10", 0x00000007L);
        addValue("Percent20", 0x00000008L);
        addValue("Percent25", 0x00000009L);
        addValue("Percent30", 0x0000000AL);
        addValue("Percent40", 0x0000000BL);
        addValue("Percent50", 0x0000000CL);
        addValue("Percent60", 0x0000000DL);
        addValue("Percent70", 0x0000000EL);
        addValue("Percent75", 0x0000000FL);
        addValue("Percent80", 0x00000010L);
        addValue("Percent90", 0x00000011L);
        addValue("Plaid", 0x00000029L);
        addValue("Shingle", 0x0000002DL);
        addValue("SmallCheckerBoard", 0x00000031L);
        addValue("SmallConfetti", 0x00000022L);
        addValue("SmallGrid", 0x00000030L);
        // 0x34 is 52, the largest value in the table.
        addValue("SolidDiamond", 0x00000034L);
        addValue("Sphere", 0x0000002FL);
        addValue("Trellis", 0x0000002EL);
        addValue("Vertical", 0x00000001L);
        addValue("Wave", 0x00000025L);
        addValue("Weave", 0x00000028L);
        addValue("WideDownwardDiagonal", 0x00000016L);
        addValue("WideUpwardDiagonal", 0x00000017L);
        addValue("ZigZag", 0x00000024L);
    }
}
