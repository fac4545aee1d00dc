/*
 * Reads the body of a clear record, a single ARGB colour, and returns the record as that subtype
 * through the one-slot array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusArgbReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusClear;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusClearReader extends EmfPlusReader {

	/**
	 * EmfPlusClearReader constructor.
	 */
	public EmfPlusClearReader() {
		super();
	}

	/**
	 * read method.
	 * 
	 * @param record
	 *            EmfPlusRecord[]
	 * @param stream
	 *            Stream
	 * @return boolean
	 */
	@Override
	public boolean read(EmfPlusRecord[] record, Stream stream) {
		EmfPlusClear rec = new EmfPlusClear(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		// EmfPlusArgbReader reads the colour straight from the stream after the common fields. It
		// does no check on the value, so this reader never rejects a record.
		rec.setArgb32Color(EmfPlusArgbReader.read(reader));
		record[0] = rec;
		return true;
	}
}
