/*
 * Reads a sharpen effect as two 32-bit floats, radius first then amount, consuming eight bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusSharpenEffect;

/**
 Represents a Emf+ Sharpen Effect object reader
 */
public class EmfPlusSharpenEffectReader
{
	public static EmfPlusSharpenEffect read(BinaryReader reader)
	{
		EmfPlusSharpenEffect obj = new EmfPlusSharpenEffect();
		// Swapping these two reads would silently exchange the two values.
		obj.setRadius(reader.readSingle());
		obj.setAmount(reader.readSingle());
		return obj;
	}
}
