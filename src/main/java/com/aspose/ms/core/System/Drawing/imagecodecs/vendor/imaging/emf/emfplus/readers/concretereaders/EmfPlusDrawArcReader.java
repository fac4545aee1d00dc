/*
 * Reads an arc record: a start angle, a sweep angle, then one rectangle. A flag on the record
 * picks which of two rectangle readers is used, and both yield a float rectangle.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawArc;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusDrawArcReader extends EmfPlusReader {
	/**
	 * EmfPlusDrawArcReader constructor
	 */
	public EmfPlusDrawArcReader() {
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
		EmfPlusDrawArc rec = new EmfPlusDrawArc(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		// The two angles are single-precision floats read before the rectangle; changing this
		// order would misread every field.
		rec.setStartAngle(reader.readSingle());
		rec.setSweepAngle(reader.readSingle());

		RectangleF rect = new RectangleF();
		// When getRectFloat is true, EmfPlusRectReader.readAsFloat is used; otherwise
		// EmfPlusRectFReader.read is used. Either result is copied into rect.
		if (rec.getRectFloat())
			EmfPlusRectReader.readAsFloat(reader).CloneTo(rect);
		else
			EmfPlusRectFReader.read(reader).CloneTo(rect);

		// A clone is stored, so the local rect is not shared with the record.
		rec.setRectangleData(rect.Clone());
		record[0] = rec;
		return true;
	}
}
