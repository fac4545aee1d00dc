/*
 * Package-private integer constants, numbered 0 to 5, that name the upsampler kinds, including two
 * smoothing variants. They are registered by name with the Enum base when the class loads.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

final class UpsamplerType extends com.aspose.ms.System.Enum {
    public static final int IntUpsampler = 0;
    public static final int H2V2Upsampler = 1;
    public static final int H2V1Upsampler = 2;
    public static final int FullsizeUpsampler = 3;
    /* upsamplers with fancy smoothing */
    public static final int H2V2FancyUpsampler = 4;
    public static final int H2V1FancyUpsampler = 5;

    static {
        // A constant added to this class needs its own addConstant line here, or it gets no
        // registered name.
        register(new SimpleEnum(UpsamplerType.class, Integer.class) {
            {
                addConstant("IntUpsampler", IntUpsampler);
                addConstant("H2V2Upsampler", H2V2Upsampler);
                addConstant("H2V1Upsampler", H2V1Upsampler);
                addConstant("FullsizeUpsampler", FullsizeUpsampler);
                addConstant("H2V2FancyUpsampler", H2V2FancyUpsampler);
                addConstant("H2V1FancyUpsampler", H2V1FancyUpsampler);
            }
        });
    }

    private UpsamplerType() {
    }
}
