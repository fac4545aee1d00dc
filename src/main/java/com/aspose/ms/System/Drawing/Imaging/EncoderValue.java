/*
 * Lists the int codes of encoder parameter values, 24 constants numbered 0 to 23 without gaps, and
 * registers each name with its code through the Enum base. The codes are used as plain ints.
 */
package com.aspose.ms.System.Drawing.Imaging;

/**
 * Values of image encoder parameters, such as the save flags of a multi-frame save.
 */
public final class EncoderValue extends com.aspose.ms.System.Enum
{
    /**
     * Each constant below gets exactly one addConstant call with its own name, so a newly added
     * constant needs a matching line here.
     */
    static
    {
        com.aspose.ms.System.Enum.register(new SimpleEnum(EncoderValue.class, Integer.class)
        {
            {
                addConstant("ColorTypeCMYK", ColorTypeCMYK);
                addConstant("ColorTypeYCCK", ColorTypeYCCK);
                addConstant("CompressionLZW", CompressionLZW);
                addConstant("CompressionCCITT3", CompressionCCITT3);
                addConstant("CompressionCCITT4", CompressionCCITT4);
                addConstant("CompressionRle", CompressionRle);
                addConstant("CompressionNone", CompressionNone);
                addConstant("ScanMethodInterlaced", ScanMethodInterlaced);
                addConstant("ScanMethodNonInterlaced", ScanMethodNonInterlaced);
                addConstant("VersionGif87", VersionGif87);
                addConstant("VersionGif89", VersionGif89);
                addConstant("RenderProgressive", RenderProgressive);
                addConstant("RenderNonProgressive", RenderNonProgressive);
                addConstant("TransformRotate90", TransformRotate90);
                addConstant("TransformRotate180", TransformRotate180);
                addConstant("TransformRotate270", TransformRotate270);
                addConstant("TransformFlipHorizontal", TransformFlipHorizontal);
                addConstant("TransformFlipVertical", TransformFlipVertical);
                addConstant("MultiFrame", MultiFrame);
                addConstant("LastFrame", LastFrame);
                addConstant("Flush", Flush);
                addConstant("FrameDimensionTime", FrameDimensionTime);
                addConstant("FrameDimensionResolution", FrameDimensionResolution);
                addConstant("FrameDimensionPage", FrameDimensionPage);
            }
        });
    }

    /**
     * Private, so the class serves only as a holder of codes.
     */
    private EncoderValue()
    {
    }

    /**
     * Codes 0 and 1 are the color types; codes 2 to 6 are the compression schemes.
     */
    public final static int ColorTypeCMYK = 0;
    public final static int ColorTypeYCCK = 1;
    public final static int CompressionLZW = 2;
    public final static int CompressionCCITT3 = 3;
    public final static int CompressionCCITT4 = 4;
    public final static int CompressionRle = 5;
    public final static int CompressionNone = 6;
    /**
     * Codes 7 and 8 are the scan methods, 9 and 10 the GIF versions, and 11 and 12 the render
     * methods.
     */
    public final static int ScanMethodInterlaced = 7;
    public final static int ScanMethodNonInterlaced = 8;
    public final static int VersionGif87 = 9;
    public final static int VersionGif89 = 10;
    public final static int RenderProgressive = 11;
    public final static int RenderNonProgressive = 12;
    /**
     * Codes 13 to 17 are the rotations and flips.
     */
    public final static int TransformRotate90 = 13;
    public final static int TransformRotate180 = 14;
    public final static int TransformRotate270 = 15;
    public final static int TransformFlipHorizontal = 16;
    public final static int TransformFlipVertical = 17;
    /**
     * Codes 18 to 20 are the save flags MultiFrame, LastFrame and Flush.
     */
    public final static int MultiFrame = 18;
    public final static int LastFrame = 19;
    public final static int Flush = 20;
    /**
     * Codes 21 to 23 name the frame dimensions time, resolution and page.
     */
    public final static int FrameDimensionTime = 21;
    public final static int FrameDimensionResolution = 22;
    public final static int FrameDimensionPage = 23;
}
