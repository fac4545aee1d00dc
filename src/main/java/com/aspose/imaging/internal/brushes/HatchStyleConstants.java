/*
 * Integer codes for hatch styles, registered with the Enum registry in a static initializer. The
 * codes cover every integer from 0 through 0x34 with no gaps. Because these are static final
 * compile-time constants, other classes that read them get the values inlined, and that alone does
 * not initialize this class or run the registration.
 */
package com.aspose.imaging.internal.brushes;

public final class HatchStyleConstants {
    static {
        com.aspose.ms.System.Enum.register(new HatchStyleRegistry(HatchStyleConstants.class, Integer.class));
    }

    public static final int backwardDiagonal = 0x00000003;

    /**
     * cross and largeGrid share the value 4, so a value-to-name lookup cannot tell them apart.
     */
    public static final int cross = 0x00000004;

    public static final int darkDownwardDiagonal = 0x00000014;

    public static final int darkHorizontal = 0x0000001D;

    public static final int darkUpwardDiagonal = 0x00000015;

    public static final int darkVertical = 0x0000001C;

    public static final int dashedDownwardDiagonal = 0x0000001E;

    public static final int dashedHorizontal = 0x00000020;

    public static final int dashedUpwardDiagonal = 0x0000001F;

    public static final int dashedVertical = 0x00000021;

    public static final int diagonalBrick = 0x00000026;

    public static final int diagonalCross = 0x00000005;

    public static final int divot = 0x0000002A;

    public static final int dottedDiamond = 0x0000002C;

    public static final int dottedGrid = 0x0000002B;

    public static final int forwardDiagonal = 0x00000002;

    public static final int horizontal = 0x00000000;

    public static final int horizontalBrick = 0x00000027;

    public static final int largeCheckerBoard = 0x00000032;

    public static final int largeConfetti = 0x00000023;

    public static final int largeGrid = 0x00000004;

    public static final int lightDownwardDiagonal = 0x00000012;

    public static final int lightHorizontal = 0x00000019;

    public static final int lightUpwardDiagonal = 0x00000013;

    public static final int lightVertical = 0x00000018;

    /**
     * max equals 4, the same as cross and largeGrid.
     */
    public static final int max = 0x00000004;

    /**
     * min equals horizontal, 0.
     */
    public static final int min = 0x00000000;

    public static final int narrowHorizontal = 0x0000001B;

    public static final int narrowVertical = 0x0000001A;

    public static final int outlinedDiamond = 0x00000033;

    /**
     * The percent styles run in order from 6 through 17 (0x11), and lightDownwardDiagonal
     * continues at 18.
     */
    public static final int percent05 = 0x00000006;

    public static final int percent10 = 0x00000007;

    public static final int percent20 = 0x00000008;

    public static final int percent25 = 0x00000009;

    public static final int percent30 = 0x0000000A;

    public static final int percent40 = 0x0000000B;

    public static final int percent50 = 0x0000000C;

    public static final int percent60 = 0x0000000D;

    public static final int percent70 = 0x0000000E;

    public static final int percent75 = 0x0000000F;

    public static final int percent80 = 0x00000010;

    public static final int percent90 = 0x00000011;

    public static final int plaid = 0x00000029;

    public static final int shingle = 0x0000002D;

    public static final int smallCheckerBoard = 0x00000031;

    public static final int smallConfetti = 0x00000022;

    public static final int smallGrid = 0x00000030;

    public static final int solidDiamond = 0x00000034;

    public static final int sphere = 0x0000002F;

    public static final int trellis = 0x0000002E;

    public static final int vertical = 0x00000001;

    public static final int wave = 0x00000025;

    public static final int weave = 0x00000028;

    public static final int wideDownwardDiagonal = 0x00000016;

    public static final int wideUpwardDiagonal = 0x00000017;

    public static final int zigZag = 0x00000024;

}
