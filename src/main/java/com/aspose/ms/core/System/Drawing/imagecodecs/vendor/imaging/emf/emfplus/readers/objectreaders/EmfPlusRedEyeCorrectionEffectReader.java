/*
 * Reads an EMF+ red-eye correction effect: an area count followed by that many rectangles, which
 * are read by the WMF rectangle reader.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusRedEyeCorrectionEffect;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers.WmfRectLReader;

/**
 * WARNING! EMF+ OBJECT READER! All same class signatures Read.
 */
public class EmfPlusRedEyeCorrectionEffectReader
{
    public static EmfPlusRedEyeCorrectionEffect read(BinaryReader reader)
    {
        EmfPlusRedEyeCorrectionEffect obj = new EmfPlusRedEyeCorrectionEffect();
        obj.setNumberOfAreas(reader.readInt32());
        // The count read just above sets how many rectangles are consumed, so it must be read
        // first.
        obj.setAreas(WmfRectLReader.readArray(obj.getNumberOfAreas(), reader));
        return obj;
    }
}
