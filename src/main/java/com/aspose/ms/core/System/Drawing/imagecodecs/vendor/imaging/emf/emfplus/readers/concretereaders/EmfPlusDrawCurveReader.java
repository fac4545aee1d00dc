/*
 * Reads an open-curve record: tension, offset, segment count and point count, then the points.
 * Unlike the closed-curve reader, it has no relative-point branch. An out-of-range count makes it
 * return false.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusDrawCurveReader extends EmfPlusReader {
	/**
	 * EmfPlusDrawCurveReader constructor.
	 */
	public EmfPlusDrawCurveReader() {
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
		EmfPlusDrawCurve rec = new EmfPlusDrawCurve(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		// These four fields are read in stream order: a float tension, then three 32-bit integers.
		// Only the last one, the count, is range-checked.
		rec.setTension(reader.readSingle());
		rec.setOffset(reader.readInt32());
		rec.setNumSegments(reader.readInt32());
		rec.setCount(reader.readInt32());

		// The count must lie from 0 to the record's size, or the record is rejected before any
		// points are read.
		if (rec.getCount() < 0 || rec.getCount() > rec.getSize())
			return false;

		// Only the compressed flag is consulted here: compressed points when it is set, float
		// points otherwise.
		if (rec.getCompressed())
			rec.setPointData(Array.boxing(EmfPlusPointReader.readArray(rec.getCount(), reader)));
		else
			rec.setPointData(Array.boxing(EmfPlusPointFReader.readArray(rec.getCount(), reader)));

		record[0] = rec;
		return true;
	}
}
