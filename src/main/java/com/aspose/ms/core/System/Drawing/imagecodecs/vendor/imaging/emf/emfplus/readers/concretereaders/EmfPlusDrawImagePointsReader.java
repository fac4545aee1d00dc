/*
 * Reads a draw-image-points record: an image-attributes id, a source unit, a source rectangle and
 * a point count, then the points. The record's flags pick relative, compressed or float point
 * reading. An out-of-range count makes it return false, so the records reader drops the record and
 * skips to its declared end.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointRReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawImagePoints;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusDrawImagePointsReader extends EmfPlusReader {
	/**
	 * EmfPlusDrawImagePointsReader constructor.
	 */
	public EmfPlusDrawImagePointsReader() {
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
		EmfPlusDrawImagePoints rec = new EmfPlusDrawImagePoints(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		// The fields come in stream order: two 32-bit integers, a float rectangle, then the count.
		// The rectangle is cloned before it is stored.
		rec.setImageAttributesId(reader.readInt32());
		rec.setSrcUnit(reader.readInt32());
		rec.setSrcRect(EmfPlusRectFReader.read(reader).Clone());
		rec.setCount(reader.readInt32());

		// The count must be from 0 to the record's size. Example: a count of 3 in a 60-byte record
		// passes, while a count of 61 is rejected.
		if (rec.getCount() < 0 || rec.getCount() > rec.getSize())
			return false;

		// The relative flag is tested before compressed; float points are the fallback. Each array
		// is boxed before it is stored.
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
