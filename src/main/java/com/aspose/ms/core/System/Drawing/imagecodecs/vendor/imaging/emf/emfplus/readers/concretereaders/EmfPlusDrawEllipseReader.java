/*
 * Reads an ellipse record's bounding rectangle, and the record's compressed flag picks the
 * rectangle reader. The record is returned as the ellipse subtype through the one-slot array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawEllipse;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusDrawEllipseReader extends EmfPlusReader {
	/**
	 * EmfPlusDrawEllipseReader constructor.
	 */
	public EmfPlusDrawEllipseReader() {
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
		EmfPlusDrawEllipse rec = new EmfPlusDrawEllipse(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		// When compressed, the rectangle is read with EmfPlusRectReader and returned as a float
		// rectangle; otherwise EmfPlusRectFReader reads it. A clone of either result is stored.
		if (rec.getCompressed())
			rec.setRectData(EmfPlusRectReader.readAsFloat(reader).Clone());
		else
			rec.setRectData(EmfPlusRectFReader.read(reader).Clone());

		// No field is range-checked here, so this reader always accepts the record.
		record[0] = rec;
		return true;
	}
}
