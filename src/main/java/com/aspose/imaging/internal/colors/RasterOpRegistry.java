/*
 * Registers a display name and long value for each raster-operation code in RasterOpConstants.
 */
package com.aspose.imaging.internal.colors;

final class RasterOpRegistry extends com.aspose.ms.System.Enum.SimpleEnum {
    RasterOpRegistry(Class type, Class valueType) {
        super(type, valueType);
        addValue("Blackness", 0x00000042L);
        addValue("CaptureBlt", 0x40000000L);
        addValue("DestinationInvert", 0x00550009L);
        addValue("MergeCopy", 0x00C000CAL);
        addValue("MergePaint", 0x00BB0226L);
        // Widening the int constant noMirrorBitmap to long sign-extends it to -0x80000000L, so
        // this negative literal matches it.
        addValue("NoMirrorBitmap", -0x80000000L);
        addValue("NotSourceCopy", 0x00330008L);
        addValue("NotSourceErase", 0x001100A6L);
        addValue("PatCopy", 0x00F00021L);
        addValue("PatInvert", 0x005A0049L);
        addValue("PatPaint", 0x00FB0A09L);
        addValue("SourceAnd", 0x008800C6L);
        addValue("SourceCopy", 0x00CC0020L);
        addValue("SourceErase", 0x00440328L);
        addValue("SourceInvert", 0x00660046L);
        addValue("SourcePaint", 0x00EE0086L);
        addValue("Whiteness", 0x00FF0062L);
    }
}
