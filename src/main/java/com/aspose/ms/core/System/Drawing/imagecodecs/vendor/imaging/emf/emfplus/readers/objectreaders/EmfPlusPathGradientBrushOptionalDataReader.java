/*
 * Reads the optional trailing fields of an EMF+ path gradient brush. Each field is present only
 * when its bit in the brush flags is set, and the fields are read in stream order: transform,
 * blend pattern, then focus scales.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBlendBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathGradientBrushOptionalData;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures ReadOptionalData.
 */
class EmfPlusPathGradientBrushOptionalDataReader
{
    /**
     * Brush flags passed in from the brush data record.
     */
    private final int flags;

    public EmfPlusPathGradientBrushOptionalDataReader(int flag)
    {
        flags = flag;
    }

    public final EmfPlusPathGradientBrushOptionalData read(BinaryReader reader)
    {
        EmfPlusPathGradientBrushOptionalData obj = new EmfPlusPathGradientBrushOptionalData();
        if ((flags & 0x0002) == 0x0002)
        {
            obj.setTransformMatrix(EmfPlusTransformMatrixReader.read(reader));
        }

        // Blend colors (0x4) and blend factors (0x8) exclude each other. If both bits or neither
        // are set, no blend is read and the pattern stays null. For example, flags 0x0006 read a
        // transform and then blend colors.
        EmfPlusBlendBase blend = null;
        if ((flags & 0x0004) != 0 && (flags & 0x0008) == 0)
        {
            blend = EmfPlusBlendColorsReader.read(reader);
        }
        else if ((flags & 0x0004) == 0 && (flags & 0x0008) != 0)
        {
            blend = EmfPlusBlendFactorsReader.read(reader);
        }

        obj.setBlendPattern(blend);
        if ((flags & 0x0040) == 0x0040)
        {
            //Focus Scales Available
            obj.setFocusScaleData(EmfPlusFocusScaleDataReader.read(reader));
        }

        return obj;
    }
}
