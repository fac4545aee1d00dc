/*
 * Reads a run of EMF+ records from the stream until fewer than 12 of the given bytes remain, and
 * returns the records it accepted. For each record, EmfPlusReader.readCommon fills the shared
 * fields, including the type. EmfPlusReadersFactory uses that type to pick a concrete reader,
 * which may swap in a subtype through a one-slot array. Accepted records go to both the
 * container's record list and the returned array. After each record the stream is moved to the
 * record's declared end, or an exception is thrown if the reader went past it.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.exceptions.EmfException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.metafile.EmfPlusContainer;

public class EmfPlusRecordsReader {
	private final EmfPlusContainer container;
	private final Stream stream;

	/**
	 * EmfPlusRecordsReader constructor
	 * 
	 * @param container
	 *            EmfPlusContainer
	 * @param stream
	 *            Stream
	 */
	public EmfPlusRecordsReader(EmfPlusContainer container, Stream stream) {
		this.container = container;
		this.stream = stream;
	}

	/**
	 * read method.
	 * 
	 * @param recordsSize
	 *            int
	 * @return EmfPlusRecord[]
	 */
	public final EmfPlusRecord[] read(int recordsSize) {
		// Runs shorter than 12 bytes return null, not an empty array; the same 12-byte threshold
		// ends the loop below.
		if (recordsSize < 12)
			return null;

		List<EmfPlusRecord> records = new List<EmfPlusRecord>();
		// This drops by each record's declared size, not by the bytes actually read, so skipped or
		// rejected records still count.
		int totalLeftBytes = recordsSize;

		int counter = 0;

		// Only records that were actually added are remembered here, so a rejected record does not
		// break chunk detection.
		EmfPlusRecord prevAddedRecord = null;

		do {
			EmfPlusRecord record = new EmfPlusRecord(container);
			long startPosition = this.stream.getPosition();

			EmfPlusReader.readCommon(record, this.stream);

			EmfPlusReader reader = EmfPlusReadersFactory.getReaderForRecord(record.getType());
			// The concrete reader may replace slot 0 with a subtype built from this record; the
			// result is read back from the slot.
			EmfPlusRecord[] recordRef = new EmfPlusRecord[] { record };
			// When false, the record is neither added nor remembered, but its declared size is
			// still skipped and subtracted.
			boolean readSucceeded = reader.read(recordRef, this.stream);
			record = recordRef[0];

			if (readSucceeded) {
				// an object record sharing the previous object's data continues a chunked object and is not added again
				boolean isContiueOfChunkedObject = false;

				if (prevAddedRecord instanceof EmfPlusObject && record instanceof EmfPlusObject) {
					EmfPlusObject prevObject = (EmfPlusObject) prevAddedRecord;
					EmfPlusObject newObject = (EmfPlusObject) record;

					// This compares references: only the very same data instance marks a
					// continuation.
					if (prevObject.getObjectData() == newObject.getObjectData())
						isContiueOfChunkedObject = true;
				}

				if (!isContiueOfChunkedObject) {
					this.container.getRecords().addItem(record);
					records.addItem(record);

					prevAddedRecord = record;
				}
			}

			int readedSize = (int) (this.stream.getPosition() - startPosition);
			// Example: declared size 20 with 16 bytes read gives 4, which is skipped quietly; 28
			// with 20 read gives 8, which is skipped and also logged.
			int leftBytes = record.getSize() - readedSize;

			if (leftBytes > 0) {
				// origin 1: relative to the current position
				stream.seek(leftBytes, 1);

				Debug.writeLineIf(leftBytes > 4, StringExtensions.format(
						StringExtensions.concat(new String[] { ObjectExtensions.getType(this).getName(),
								" Too much left bytes. LeftBytes = {0}, Emf+ type = {1}, StreamPosition = {2}, RecordIndex = {3}" }),
						new Object[] { Integer.valueOf(leftBytes), Short.valueOf(record.getType()),
								Long.valueOf(this.stream.getPosition()), Integer.valueOf(counter) }));
			} else if (leftBytes < 0)
				throw new EmfException("Readed more bytes than the record size.");
			// The counter only serves as the record index in the debug message.
			counter++;
			// Example: 40 bytes holding records of 28 and 12 leave 12 and then 0, so the loop
			// stops after two records.
			totalLeftBytes -= record.getSize();
		} while (totalLeftBytes >= 12);

		return records.<EmfPlusRecord>toArray(new EmfPlusRecord[0]);
	}
}
