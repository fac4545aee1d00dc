/*
 * Reads optional texture data: a transform matrix when flag bit 0x00000002 is set, then an image
 * if enough of the byte budget remains.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusTextureBrushOptionalData;

class EmfPlusTextureBrushOptionalDataReader
{
	private final int flags;
	/**
	 * Byte budget for the optional data, not for the whole object.
	 */
	private final int objectSize;

	public EmfPlusTextureBrushOptionalDataReader(int flags, int objectSize)
	{
		this.flags = flags;
		this.objectSize = objectSize;
	}

	public final EmfPlusTextureBrushOptionalData read(BinaryReader reader)
	{
		long startIndex = reader.getBaseStream().getPosition();
		EmfPlusTextureBrushOptionalData obj = new EmfPlusTextureBrushOptionalData();

		if ((this.flags & 0x00000002) > 0)
		{
			obj.setTransformMatrix(EmfPlusTransformMatrixReader.read(reader));
		}

		// Measured from the stream position, so a 92-byte budget minus a 24-byte matrix leaves 68,
		// which passes the check below.
		int leftBytes = this.objectSize - (int)(reader.getBaseStream().getPosition() - startIndex);
		if (leftBytes > 24) // only read an image when enough bytes remain
		{
			obj.setImageObject(new EmfPlusImageReader(null, leftBytes, leftBytes).read(reader));
		}
		
		return obj;
	}
}
