/*
 * Base for readers of EMF+ records: readCommon fills a record's common header from the stream, and
 * each subclass supplies read for the record's own data that follows.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts.EmfPlusRecordType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.lang.Operators;

/**
 * Emf+ contents reader.
*/
public abstract class EmfPlusReader
{
	/**
	 * Reads 12 bytes in order: 16-bit type, 16-bit flags, 32-bit size, 32-bit data size. A type
	 * not defined in EmfPlusRecordType leaves the record's type as it was and returns false, but
	 * the other three fields are still read, so the stream ends up past the header either way.
	 */
	public static boolean readCommon(EmfPlusRecord record, Stream stream)
	{
		boolean resVal = true;
		BinaryReader reader = new BinaryReader(stream);
		final short recordType = reader.readInt16();
		if (com.aspose.ms.System.Enum.isDefined(Operators.typeOf(EmfPlusRecordType.class), recordType))
		{
			record.setType(recordType);
		}
		else
		{
			resVal = false;
		}

		record.setFlags(reader.readInt16());
		record.setSize(reader.readInt32());
		record.setDataSize(reader.readInt32());

		return resVal;
	}

	/**
	 * Read concrete record data
	 * @param record EmfPlus record
	 * @param stream
	 * @return true on success
	*/
	public abstract boolean read(EmfPlusRecord[] record, Stream stream);
}
