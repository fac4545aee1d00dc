/*
 * Reads a string format: version, flags and language as the header, then the fixed alignment,
 * margin and count fields in stream order. Last comes the variable data, whose size depends on
 * those counts.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.EmfPlusLanguageIdentifierTypeExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusStringFormat;

/**
 Represents a Emf+ String Format composite object reader
 */
public class EmfPlusStringFormatReader
{
	public static EmfPlusStringFormat read(BinaryReader reader)
	{
		EmfPlusStringFormat obj = new EmfPlusStringFormat();

		// Header
		obj.setVersion(EmfPlusGraphicsVersionReader.read(reader));
		obj.setStringFormatFlags(reader.readInt32());
		// Language codes go through EmfPlusLanguageIdentifierTypeExtensions.parse rather than
		// being stored raw; the digit language below is parsed the same way.
		obj.setLanguage(EmfPlusLanguageIdentifierTypeExtensions.parse(reader.readInt32()));

		// Data
		obj.setStringAlignment(reader.readInt32());
		obj.setLineAlign(reader.readInt32());
		obj.setDigitSubstitution(reader.readInt32());
		obj.setDigitLanguage(EmfPlusLanguageIdentifierTypeExtensions.parse(reader.readInt32()));
		obj.setFirstTabOffset(reader.readSingle());
		obj.setHotkeyPrefix(reader.readInt32());
		obj.setLeadingMargin(reader.readSingle());
		obj.setTrailingMargin(reader.readSingle());
		obj.setTracking(reader.readSingle());
		obj.setTrimming(reader.readInt32());
		obj.setTabstopCount(reader.readInt32());
		obj.setRangeCount(reader.readInt32());
		// Must follow the two count setters, since the data reader reads its counts from this
		// object.
		obj.setStringFormatData(new EmfPlusStringFormatDataReader(obj).read(reader));
		return obj;
	}
}
