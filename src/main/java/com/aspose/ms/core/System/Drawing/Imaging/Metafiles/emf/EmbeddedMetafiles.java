/*
 * Reassembles EMF images that a WMF record stream carries split across consecutive escape records.
 * fromWmfRecords walks the records and collects each run of parseable type-15 escape records into
 * one list. When a different record follows a run, it hands that list to combineEmfRecords and
 * then clears it. combineEmfRecords checks the run against the header fields of its first chunk,
 * joins the payload slices into one buffer and loads that buffer as an image.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.escape.WmfEscapeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.escape.WmfMetaEscapeEmfRecord;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helper class that allows extracting EMF metafiles embedded to WMF metafiles with help of WMF META_ESCAPE(ENHANCED_META_FILE)
 * records.
 */
public final class EmbeddedMetafiles {
	private EmbeddedMetafiles() {
	}

	/**
	 * Extracts EMF metafiles from provided WMF metafile records.
	 * Extracted metafile images are returned for additional processing.
	 *
	 * @param records WMF metafile records.
	 * @return Extracted metafile images.
	 */
	public static List<EmfMetafileImage> fromWmfRecords(Collection<IMetafileRecord> records) {
		// Marks an open run, so a run ends at the first record that is not a matching escape.
		boolean prevRecordWasEmf = false;
		ArrayList<WmfMetaEscapeEmfRecord> emfRecords = new ArrayList<WmfMetaEscapeEmfRecord>();
		ArrayList<EmfMetafileImage> images = new ArrayList<EmfMetafileImage>();
		for (IMetafileRecord record : records) {
			WmfEscapeRecord escapedRecord = null;
			if ((record)instanceof WmfEscapeRecord) {
				escapedRecord = (WmfEscapeRecord)record;
			}
			if (((escapedRecord != null) && (escapedRecord.getType() == 15)) && WmfMetaEscapeEmfRecord.canParse(escapedRecord.getData())) {
				WmfMetaEscapeEmfRecord emfRecord = new WmfMetaEscapeEmfRecord(escapedRecord.getData());
				// Throws instead of skipping, so one bad chunk aborts the whole extraction.
				if (!emfRecord.isValid()) {
					throw new MetafilesException("META_ESCAPE_ENHANCED_METAFILE record contains invalid data.");
				}

				emfRecords.add(emfRecord);
				prevRecordWasEmf = true;
			} else if (prevRecordWasEmf) {
				EmfMetafileImage image = combineEmfRecords(emfRecords);
				images.add(image);

				// Clearing lets the next run start empty; otherwise chunks of two images would
				// merge and fail the count check.
				emfRecords.clear();
				prevRecordWasEmf = false;
			}
		}
		return images;
	}

	private static EmfMetafileImage combineEmfRecords(java.util.List<WmfMetaEscapeEmfRecord> emfRecords) {
		WmfMetaEscapeEmfRecord firstRecord = (emfRecords.get(0) instanceof WmfMetaEscapeEmfRecord) ? emfRecords.get(0) : null;
		// The first chunk declares how many chunks its run must hold; any other run length is
		// rejected.
		if (emfRecords.size() != firstRecord.commentRecordCount) {
			throw new MetafilesException("Unexpected end of META_ESCAPE_ENHANCED_METAFILE records sequence.");
		}

		// A long sum keeps the total of payload lengths from overflowing int.
		long availableSize = 0;
		for (WmfMetaEscapeEmfRecord record : emfRecords) {
			availableSize += record.emfData.length;
		}
		// With three 100-byte payloads, a declared size of 250 passes and 301 is rejected.
		if (firstRecord.emfDataSize < 0 || firstRecord.emfDataSize > availableSize) {
			throw new MetafilesException("Invalid size of META_ESCAPE_ENHANCED_METAFILE data.");
		}

		byte[] buffer = new byte[(int)firstRecord.emfDataSize];
		int offset = 0;
		for (WmfMetaEscapeEmfRecord record : emfRecords) {
			// Each chunk must fit the space left: with a 250-byte buffer and chunk sizes 100, 100
			// and 50, offsets run 0, 100, 200 and end at 250.
			if (record.currentRecordSize < 0 || record.currentRecordSize + offset > buffer.length) {
				throw new MetafilesException("Invalid size of a META_ESCAPE_ENHANCED_METAFILE record in the sequence.");
			}

			System.arraycopy(record.emfData, 0, buffer, offset, (int)record.currentRecordSize);
			offset += record.currentRecordSize;
		}

		return new EmfMetafileImage(new ByteArrayInputStream(buffer));
	}
}
