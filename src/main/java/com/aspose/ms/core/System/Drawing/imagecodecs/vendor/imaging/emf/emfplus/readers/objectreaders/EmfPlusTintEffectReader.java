/*
 * Reads a tint effect as two 32-bit integers, hue first then amount, consuming eight bytes in
 * total.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusTintEffect;

/**
 Represents a Emf+ Tint Effect object reader
 */
public class EmfPlusTintEffectReader
{
	public static EmfPlusTintEffect read(BinaryReader reader)
	{
		EmfPlusTintEffect obj = new EmfPlusTintEffect();
		obj.setHue(reader.readInt32());
		obj.setAmount(reader.readInt32());
		return obj;
	}
}
