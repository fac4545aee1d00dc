/*
 * Reads a Bezier drawing record: a 32-bit point count, then that many points. The record's flags
 * pick between relative, compressed and float point readers. A count outside the allowed range
 * makes the reader return false, so the records reader drops the record but still skips its
 * declared bytes.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointRReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawBeziers;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusDrawBeziersReader extends EmfPlusReader {
	/**
	 * EmfPlusDrawBeziersReader constructor.
	 */
	public EmfPlusDrawBeziersReader() {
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
		EmfPlusDrawBeziers rec = new EmfPlusDrawBeziers(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		rec.setCount(reader.readInt32());

		// The count must be from 0 up to the record's size. Example: -1, or 500 in a 100-byte
		// record, is rejected before any points are read.
		if (rec.getCount() < 0 || rec.getCount() > rec.getSize())
			return false;

		// The relative flag wins over compressed; float points are read only when neither flag is
		// set. Each array is boxed before it is stored.
		if (rec.getRelative())
			rec.setPointData(Array.boxing(EmfPlusPointRReader.readArray(rec.getCount(), reader)));
		else if (rec.getCompressed())
			rec.setPointData(Array.boxing(EmfPlusPointReader.readArray(rec.getCount(), reader)));
		else
			rec.setPointData(Array.boxing(EmfPlusPointFReader.readArray(rec.getCount(), reader)));

		record[0] = rec;
		return true;
	}
}
