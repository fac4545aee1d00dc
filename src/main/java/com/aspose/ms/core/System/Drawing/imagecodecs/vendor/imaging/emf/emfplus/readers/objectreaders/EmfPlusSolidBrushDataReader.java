/*
 * Reads solid brush data, which is just one ARGB color delegated to EmfPlusArgbReader; the stream
 * advances by whatever that reader consumes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusSolidBrushData;

class EmfPlusSolidBrushDataReader
{
	public static EmfPlusSolidBrushData read(BinaryReader reader)
	{
		EmfPlusSolidBrushData obj = new EmfPlusSolidBrushData();
		obj.setSolidArgb32Color(EmfPlusArgbReader.read(reader));
		return obj;
	}
}
