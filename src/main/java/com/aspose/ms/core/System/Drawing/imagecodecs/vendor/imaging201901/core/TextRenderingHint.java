package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Enum;

/**
 * Specifies the quality of text rendering.
 */
public final class TextRenderingHint extends Enum {
    /**
     * Text is drawn using the system default setting.
     */
    public static final int SystemDefault = 0;
    /**
     * Text is drawn with one bit per pixel and grid fitting.
     */
    public static final int SingleBitPerPixelGridFit = 1;
    /**
     * Text is drawn with one bit per pixel.
     */
    public static final int SingleBitPerPixel = 2;
    /**
     * Text is drawn anti-aliased with grid fitting.
     */
    public static final int AntiAliasGridFit = 3;
    /**
     * Text is drawn anti-aliased.
     */
    public static final int AntiAlias = 4;
    /**
     * Text is drawn using ClearType with grid fitting.
     */
    public static final int ClearTypeGridFit = 5;

    private TextRenderingHint() { }

    static {
        // Registers the names so the enum base can map each value to its name and back. Values 0
        // to 5 must stay unique.
        Enum.register(new Enum.SimpleEnum(TextRenderingHint.class, Integer.class) {{
            this.addConstant("SystemDefault", SystemDefault);
            this.addConstant("SingleBitPerPixelGridFit", SingleBitPerPixelGridFit);
            this.addConstant("SingleBitPerPixel", SingleBitPerPixel);
            this.addConstant("AntiAliasGridFit", AntiAliasGridFit);
            this.addConstant("AntiAlias", AntiAlias);
            this.addConstant("ClearTypeGridFit", ClearTypeGridFit);
        }});
    }
}
