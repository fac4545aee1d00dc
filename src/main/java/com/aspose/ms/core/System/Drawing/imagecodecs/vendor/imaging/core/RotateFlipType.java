package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

/// <summary>
/// Rotate and flip type
/// </summary>
public final class RotateFlipType extends com.aspose.ms.System.Enum
{
    /// <summary>
    /// Don't rotate or/nor flip
    /// </summary>
    public final static int RotateNoneFlipNone = 0;

    /// <summary>
    /// Rotate 90 degrees, and don't flip.
    /// </summary>
    public final static int Rotate90FlipNone = 1;

    /// <summary>
    /// Rotate 180 degrees, and don't flip.
    /// </summary>
    public final static int Rotate180FlipNone = 2;

    /// <summary>
    /// Rotate 270 degrees, and don't flip.
    /// </summary>
    public final static int Rotate270FlipNone = 3;

    /// <summary>
    /// Don't rotate, and flip Y in a vertical direction.
    /// </summary>
    public final static int RotateNoneFlipX = 4;

    /// <summary>
    /// Rotate 90 degrees and flip Y in a vertical direction.
    /// </summary>
    public final static int Rotate90FlipX = 5;

    /// <summary>
    /// Rotate 180 degrees, and flip Y in a vertical Direction
    /// </summary>
    public final static int Rotate180FlipX = 6;

    /// <summary>
    /// Rotate 270 degrees, and flip Y in a vertical direction.
    /// </summary>
    public final static int Rotate270FlipX = 7;

    /// <summary>
    /// Don't rotate, and flip X in a horizontal Direction.
    /// </summary>
    public final static int RotateNoneFlipY = 8;

    /// <summary>
    /// Rotate 90 degrees, and flip X in a horizontal direction.
    /// </summary>
    public final static int Rotate90FlipY = 9;

    /// <summary>
    /// Rotate 180 degrees, and flip X in a horizontal direction.
    /// </summary>
    public final static int Rotate180FlipY = 10;

    /// <summary>
    /// Rotate 270 degrees, and flip X in a horizontal direction.
    /// </summary>
    public final static int Rotate270FlipY = 11;

    /// <summary>
    /// Don't rotate, and flip X and Y in horizontal and vertical directions.
    /// </summary>
    public final static int RotateNoneFlipXY = 12;

    /// <summary>
    /// Rotate 90 degrees, and flip X and Y in horizontal and vertical directions.
    /// </summary>
    public final static int Rotate90FlipXY = 13;

    /// <summary>
    /// Rotate 180 degrees, and flip X and Y in horizontal and vertical directions.
    /// </summary>
    public final static int Rotate180FlipXY = 14;

    /// <summary>
    /// Rotate 270 degrees, and flip X and Y in horizontal and vertical directions.
    /// </summary>
    public final static int Rotate270FlipXY = 15;

    /**
     * The private constructor means the class is used only as a holder of int constants.
     */
    private RotateFlipType()
    {
    }

    static
    {
        // The names and values registered here must match the int fields above.
        com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(RotateFlipType.class, Integer.class) {
            {
                // Values 0..3 are pure rotations. Adding 4, 8 or 12 adds FlipX, FlipY or both.
                addConstant("RotateNoneFlipNone", (long)0);
                addConstant("Rotate90FlipNone", (long)1);
                addConstant("Rotate180FlipNone", (long)2);
                addConstant("Rotate270FlipNone", (long)3);
                addConstant("RotateNoneFlipX", (long)4);
                addConstant("Rotate90FlipX", (long)5);
                addConstant("Rotate180FlipX", (long)6);
                addConstant("Rotate270FlipX", (long)7);
                addConstant("RotateNoneFlipY", (long)8);
                addConstant("Rotate90FlipY", (long)9);
                addConstant("Rotate180FlipY", (long)10);
                addConstant("Rotate270FlipY", (long)11);
                addConstant("RotateNoneFlipXY", (long)12);
                addConstant("Rotate90FlipXY", (long)13);
                addConstant("Rotate180FlipXY", (long)14);
                addConstant("Rotate270FlipXY", (long)15);
            }
        });
    }
}
