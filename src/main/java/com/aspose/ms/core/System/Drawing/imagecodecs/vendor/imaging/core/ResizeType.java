package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

/// <summary>
/// Resize options
/// </summary>
public final class ResizeType extends com.aspose.ms.System.Enum
{
    /// <summary>
    /// The none option
    /// </summary>
    public final static int None = 0;

    /// <summary>
    /// The left-top to the left-top
    /// </summary>
    public final static int LeftTopToLeftTop = 1;

    /// <summary>
    /// The right-top to the right-top
    /// </summary>
    public final static int RightTopToRightTop = 2;

    /// <summary>
    /// The right-bottom to the right-bottom
    /// </summary>
    public final static int RightBottomToRightBottom = 3;

    /// <summary>
    /// The left-bottom to the left-bottom
    /// </summary>
    public final static int LeftBottomToLeftBottom = 4;

    /// <summary>
    /// The center to the center
    /// </summary>
    public final static int CenterToCenter = 5;

    /// <summary>
    /// The Lanczos resample.
    /// </summary>
    public final static int LanczosResample = 6;

    /// <summary>
    /// The Nearest Neighbour resample.
    /// </summary>
    public final static int NearestNeighbourResample = 7;

    /**
     * The private constructor means the class is used only as a holder of int constants.
     */
    private ResizeType()
    {
    }

    static
    {
        // The registered names and values must match the int fields above, or conversion by name
        // and value will disagree with the constants.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ResizeType.class, Integer.class) {
            {
                addConstant("None", (long)0);
                addConstant("LeftTopToLeftTop", (long)1);
                addConstant("RightTopToRightTop", (long)2);
                addConstant("RightBottomToRightBottom", (long)3);
                addConstant("LeftBottomToLeftBottom", (long)4);
                addConstant("CenterToCenter", (long)5);
                addConstant("LanczosResample", (long)6);
                addConstant("NearestNeighbourResample", (long)7);
            }
        });
    }
}
