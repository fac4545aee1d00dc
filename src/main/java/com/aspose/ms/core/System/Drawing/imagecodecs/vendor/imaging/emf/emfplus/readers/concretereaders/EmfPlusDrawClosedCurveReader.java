/*
 * Reads a closed-curve record: a tension, a 32-bit point count, then the points. The record's
 * flags choose the point encoding. An out-of-range count makes the reader return false, so the
 * records reader drops the record and skips to its declared end.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointRReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawClosedCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusDrawClosedCurveReader extends EmfPlusReader {
	/**
	 * EmfPlusDrawClosedCurveReader constructor.
	 */
	public EmfPlusDrawClosedCurveReader() {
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
		EmfPlusDrawClosedCurve rec = new EmfPlusDrawClosedCurve(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		// The tension is a single-precision float that comes before the count; both must be read
		// in this order.
		rec.setTension(reader.readSingle());
		rec.setCount(reader.readInt32());

		// Counts below 0 or above the record's size are rejected. Example: a count of 40 in a
		// 32-byte record returns false with no points read.
		if (rec.getCount() < 0 || rec.getCount() > rec.getSize())
			return false;

		// The relative flag is checked first, then compressed; otherwise float points are read.
		// The chosen array is boxed before it is stored.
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
