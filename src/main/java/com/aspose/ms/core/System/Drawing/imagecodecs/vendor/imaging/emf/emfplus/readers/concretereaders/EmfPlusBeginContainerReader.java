/*
 * Reads the body of a begin-container record: a destination rectangle, a source rectangle, then a
 * 32-bit stack index. It wraps the common record in the subtype and returns it through the
 * one-slot array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusRectFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusBeginContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusBeginContainerReader extends EmfPlusReader {

	/**
	 * EmfPlusBeginContainerReader constructor.
	 */
	public EmfPlusBeginContainerReader() {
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
		EmfPlusBeginContainer rec = new EmfPlusBeginContainer(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		// The fields must be read in this order, destination then source then index, because each
		// read advances the stream. Clone stores a copy of each rectangle value.
		rec.setDestRect(EmfPlusRectFReader.read(reader).Clone());
		rec.setSrcRect(EmfPlusRectFReader.read(reader).Clone());
		rec.setStackIndex(reader.readInt32());
		// This reader always returns true, so the record is always accepted.
		record[0] = rec;
		return true;
	}
}
