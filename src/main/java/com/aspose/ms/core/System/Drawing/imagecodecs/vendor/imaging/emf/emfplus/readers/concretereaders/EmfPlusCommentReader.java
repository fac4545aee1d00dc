/*
 * Reads a comment record's private data as raw bytes and returns the record as the comment subtype
 * through the one-slot array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusComment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusCommentReader extends EmfPlusReader {

	/**
	 * EmfPlusCommentReader constructor.
	 */
	public EmfPlusCommentReader() {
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
		EmfPlusComment rec = new EmfPlusComment(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		// The byte count comes from the record's data size. The bytes are kept as they are, with
		// no parsing, and the records reader skips whatever the declared size covers beyond them.
		rec.setPrivateData(reader.readBytes(rec.getDataSize()));
		record[0] = rec;
		return true;
	}
}
