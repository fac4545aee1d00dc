/*
 * Integer codes for the eight distinct orientations an image can reach by turning in 90-degree
 * steps and optionally mirroring, registered with the Enum machinery by name. The FlipY and FlipXY
 * constants add no new values.
 */
package com.aspose.ms.System.Drawing;

/**
 * How an image is rotated (clockwise) and flipped.
 */
public final class RotateFlipType extends com.aspose.ms.System.Enum
{
    static
    {
        // Only the eight FlipNone and FlipX names are registered; the FlipY and FlipXY aliases
        // share their values and have no entry of their own.
        com.aspose.ms.System.Enum.register(new SimpleEnum(RotateFlipType.class, Integer.class)
        {
            {
                addConstant("RotateNoneFlipNone", RotateNoneFlipNone);
                addConstant("Rotate90FlipNone", Rotate90FlipNone);
                addConstant("Rotate180FlipNone", Rotate180FlipNone);
                addConstant("Rotate270FlipNone", Rotate270FlipNone);
                addConstant("RotateNoneFlipX", RotateNoneFlipX);
                addConstant("Rotate90FlipX", Rotate90FlipX);
                addConstant("Rotate180FlipX", Rotate180FlipX);
                addConstant("Rotate270FlipX", Rotate270FlipX);
            }
        });
    }

    private RotateFlipType()
    {
    }

    public final static int RotateNoneFlipNone = 0;
    public final static int Rotate90FlipNone = 1;
    public final static int Rotate180FlipNone = 2;
    public final static int Rotate270FlipNone = 3;
    public final static int RotateNoneFlipX = 4;
    public final static int Rotate90FlipX = 5;
    public final static int Rotate180FlipX = 6;
    public final static int Rotate270FlipX = 7;
    /**
     * A vertical flip is a horizontal flip plus a half turn, so RotateNoneFlipY is 6; flipping
     * both ways is a half turn alone, so RotateNoneFlipXY is 2.
     */
    public final static int RotateNoneFlipY = Rotate180FlipX;
    public final static int Rotate90FlipY = Rotate270FlipX;
    public final static int Rotate180FlipY = RotateNoneFlipX;
    public final static int Rotate270FlipY = Rotate90FlipX;
    public final static int RotateNoneFlipXY = Rotate180FlipNone;
    public final static int Rotate90FlipXY = Rotate270FlipNone;
    public final static int Rotate180FlipXY = RotateNoneFlipNone;
    public final static int Rotate270FlipXY = Rotate90FlipNone;
}
