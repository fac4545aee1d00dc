/*
 * Reads texture brush data: flags and wrap mode, then optional data shaped by the flags and the
 * remaining byte count.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusTextureBrushData;

class EmfPlusTextureBrushDataReader
{
	private final int objectSize;

	public EmfPlusTextureBrushDataReader(int objectSize)
	{
		this.objectSize = objectSize;
	}

	public final EmfPlusTextureBrushData read(BinaryReader reader)
	{
		EmfPlusTextureBrushData obj = new EmfPlusTextureBrushData();
		obj.setBrushDataFlags(reader.readInt32());
		obj.setWrapMode(reader.readInt32());
		// Subtracts the eight bytes of the two 32-bit fields just read; for example, an object
		// size of 100 leaves 92.
		int dataSize = objectSize - 8;
		obj.setOptionalData(new EmfPlusTextureBrushOptionalDataReader(obj.getBrushDataFlags(), dataSize).read(reader));
		return obj;
	}
}
