/*
 * Reads the body of a begin-container record that carries no rectangles: one 32-bit stack index
 * after the common fields. The incoming record is wrapped in the subtype, which is handed back
 * through the caller's one-slot array.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusBeginContainerNoParams;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

public class EmfPlusBeginContainerNoParamsReader extends EmfPlusReader {
	/**
	 * EmfPlusBeginContainerNoParamsReader constructor.
	 */
	public EmfPlusBeginContainerNoParamsReader() {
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
		EmfPlusBeginContainerNoParams rec = new EmfPlusBeginContainerNoParams(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		// The stack index is the only field read, so exactly four bytes are consumed; the records
		// reader skips anything else the declared size covers.
		rec.setStackIndex(reader.readInt32());
		// Replacing the slot lets the caller see the subtype; this reader never rejects a record.
		record[0] = rec;
		return true;
	}
}
