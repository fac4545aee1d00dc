package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBlendBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusLinearGradientBrushOptionalData;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures ReadOptionalData.
 */
class EmfPlusLinearGradientBrushOptionalDataReader
{
    private final int flags;

    public EmfPlusLinearGradientBrushOptionalDataReader(int flag)
    {
        flags = flag;
    }

    public final EmfPlusLinearGradientBrushOptionalData read(BinaryReader reader)
    {
        EmfPlusLinearGradientBrushOptionalData obj = new EmfPlusLinearGradientBrushOptionalData();
        /*
         *   Value  Meaning
         *   0x0002 TransformMatrix           Defines the transform matrix to apply to the brush when it paints a surface.
         *   0x0004 PresetBlendAvailable      Defines the preset color blending pattern. If this optional field is present and if the BlendPatternAvailable flag is clear, this object is an EmfPlusBlendColors object.
         *   0x0008 BlendFactorsAvailable     Defines the blend factors pattern. If this optional field is present and if the BlendPatternAvailable flag is clear, this object is an EmfPlusBlendFactors object.
         *   0x0010 BlendfactorsAreHorizontal Defines whether the blending occurs in the horizontal direction (if the flag is set) or in the vertical direction (if the flag is clear). If this optional field is present and if the BlendPatternAvailable flag is set, this object is an EmfPlusBlendFactors object.
         */
        if ((flags & 0x0002) > 0)
        {
            obj.setTransformMatrix(EmfPlusTransformMatrixReader.read(reader));
        }
        EmfPlusBlendBase[] blend = new EmfPlusBlendBase[2];
        if ((flags & 0x0004) == 0)
        {
            if ((flags & 0x0008) == 0)
            {
                if ((flags & 0x0010) != 0)
                {
                    blend[1] = EmfPlusBlendFactorsReader.read(reader);
                }
            }
            else
            {
                if ((flags & 0x0010) == 0)
                {
                    blend[1] = EmfPlusBlendFactorsReader.read(reader);
                }
                else
                {
                    blend[0] = EmfPlusBlendFactorsReader.read(reader);
                    blend[1] = EmfPlusBlendFactorsReader.read(reader);
                }
            }
        }
        else
        {
            if ((flags & 0x0008) == 0)
            {
                if ((flags & 0x0010) == 0)
                {
                    blend[0] = EmfPlusBlendColorsReader.read(reader);
                }
                else
                {
                    blend[0] = EmfPlusBlendFactorsReader.read(reader);
                }
            }
        }
        obj.setBlendPattern(blend);
        return obj;
    }
}
