/*
 * Turns a stream of EMF metafile bytes into typed record objects, one per call to readNextRecord.
 * Each record starts with two little-endian 32-bit values, a type id and a total size, which
 * readDWORD decodes. The size minus 8 bytes is then pulled by readBuffer into a fresh array and
 * passed to the record object the type id selects. open must supply the stream before any read,
 * and the payload size cap can be changed between reads. Any exception raised while a record is
 * being read, including running off the end of the stream, reaches the caller as a
 * MetafilesException.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.EmfUnknownRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfAlphaBlendRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfBitBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfMaskBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfPlgBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfSetDIBitsToDeviceRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfStretchBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfStretchDIBitsRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping.EmfExcludeClipRectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping.EmfExtSelectClipRgnRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping.EmfIntersectClipRectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping.EmfOffsetClipRgnRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping.EmfSelectClipPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.clipping.EmfSetMetaRgnRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.comment.EmfGDICommentRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.control.EmfEOFRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.control.EmfHeaderRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfAngleArcRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfArcRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfArcToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfChordRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfEllipseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfExtFloodFillRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfExtTextOutARecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfExtTextOutWRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfFillPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfFillRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfFrameRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfGradientFillRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfLineToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPaintRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPieRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyBezier16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyBezierRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyBezierTo16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyBezierToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyDraw16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyDrawRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyPolygon16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyPolyline16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyPolylineRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyTextOutARecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyTextOutWRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolygon16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolyline16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolylineRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolylineTo16Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfPolylineToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfRectangleRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfRoundRectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfSetPixelVRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfStrokeAndFillPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.drawing.EmfStrokePathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreateBrushIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreateDIBPatternBrushPtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreateFontIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreateMonoBrushRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreatePaletteRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreatePenRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfExtCreatePenRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation.EmfDeleteObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation.EmfResizePaletteRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation.EmfSelectObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation.EmfSelectPaletteRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectmanipulation.EmfSetPaletteEntriesRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket.EmfAbortPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket.EmfBeginPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket.EmfCloseFigureRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket.EmfEndPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket.EmfFlattenPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.pathbracket.EmfWidenPathRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfInvertRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfMoveToExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfPixelFormatRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfRealizePaletteRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfRestoreDCRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSaveDCRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfScaleViewportExtExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfScaleWindowExtExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetArcDirectionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetBkColorRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetBkModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetBrushOrgExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetColorAdjustmentRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetICModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetLayoutRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetMapModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetMapperFlagsRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetMiterLimitRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetPolyFillModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetROP2Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetStretchBltModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetTextAlignRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetTextColorRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetViewportExtExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetViewportOrgExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetWindowExtExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetWindowOrgExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.transform.EmfModifyWorldTransformRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.transform.EmfSetWorldTransformRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads its stream forward only and keeps no offset of its own, so records come out strictly in
 * stream order and the stream's current position is the reader's position.
 */
public class EmfReader {

	/**
	 * Stays null until open is called; a read before then fails with a NullPointerException, which
	 * readNextRecord wraps in a MetafilesException.
	 */
	private InputStream m_stream = null;
	private int recordsToRead = 0;
	/**
	 * Largest payload accepted, in bytes, counted after the 8-byte id and size header. With the
	 * default 65536, a size field of 65544 passes and 65545 is refused.
	 */
	int recordSizeLimit = 65536;

	public EmfReader() {
	}

	/**
	 * Stores the stream without reading from it. The stream must sit on the first byte of a
	 * record's type id, because readNextRecord parses from wherever the stream currently is.
	 */
	public void open(InputStream stream) throws MetafilesException {
		// A null stream is refused with the runtime InvalidParameterException rather than the
		// declared MetafilesException, so a caller that catches only MetafilesException will not
		// catch it.
		if (stream == null)
			throw (new InvalidParameterException("stream cannot be null"));

		// Calling open again replaces the stream; records already in the readRecords queue are
		// kept and still served first.
		m_stream = stream;

	}

	/**
	 * Returns the next record, handing out queued records before touching the stream. For a new
	 * record it reads the 8-byte header and then the whole payload, whatever the type, so the
	 * stream is left on the next record's first byte. The chosen record then parses that payload
	 * itself.
	 */
	public EmfRecord readNextRecord() throws MetafilesException {
		// Queued records come out first-in first-out: index 0 is taken and removed, and the
		// remaining records shift down.
		if (!readRecords.isEmpty()) {
			EmfRecord result = readRecords.get(0);
			readRecords.remove(0);
			return result;
		}
		try {
			// The EMR type id, decoded little-endian; the switch below maps it to a record class.
			int id = readDWORD();
			// The size field counts the whole record, including these two 4-byte fields, so 8 is
			// taken off to get the payload length. For example, a size field of 20 gives a 12-byte
			// payload.
			int size = readDWORD() - 8;

			// A size field below 8 gives a negative payload and is refused. A size field of 2^31
			// or more reads as a negative int; for Integer.MIN_VALUE the subtraction wraps to
			// 2147483640, which the upper bound refuses unless the limit has been raised that
			// high. The exception thrown here is caught below and wrapped again.
			if ((size < 0) || (size > recordSizeLimit))
				throw (new MetafilesException("Error reading file."));

			// The payload is read in full before the type is looked at, including for unknown ids,
			// so every record leaves the stream at a record boundary. A payload of zero bytes
			// gives an empty array.
			byte[] data = new byte[size];
			readBuffer(data);

			EmfRecord record = null;

			// id is the EMR record type
			switch (id) {
			case 1:
				record = new EmfHeaderRecord();
				break;

			case 2:
				record = new EmfPolyBezierRecord();
				break;

			case 3:
				record = new EmfPolygonRecord();
				break;

			case 4:
				record = new EmfPolylineRecord();
				break;

			case 5:
				record = new EmfPolyBezierToRecord();
				break;

			case 6:
				record = new EmfPolylineToRecord();
				break;

			case 7:
				record = new EmfPolyPolylineRecord();
				break;

			case 8:
				record = new EmfPolyPolygonRecord();
				break;

			case 9:
				record = new EmfSetWindowExtExRecord();
				break;

			case 10:
				record = new EmfSetWindowOrgExRecord();
				break;

			case 11:
				record = new EmfSetViewportExtExRecord();
				break;

			case 12:
				record = new EmfSetViewportOrgExRecord();
				break;

			case 13:
				record = new EmfSetBrushOrgExRecord();
				break;

			case 14:
				record = new EmfEOFRecord();
				break;

			case 15:
				record = new EmfSetPixelVRecord();
				break;

			case 16:
				record = new EmfSetMapperFlagsRecord();
				break;

			case 17:
				record = new EmfSetMapModeRecord();
				break;

			case 18:
				record = new EmfSetBkModeRecord();
				break;

			case 19:
				record = new EmfSetPolyFillModeRecord();
				break;

			case 20:
				record = new EmfSetROP2Record();
				break;

			case 21:
				record = new EmfSetStretchBltModeRecord();
				break;

			case 22:
				record = new EmfSetTextAlignRecord();
				break;

			case 23:
				record = new EmfSetColorAdjustmentRecord();
				break;

			case 24:
				record = new EmfSetTextColorRecord();
				break;

			case 25:
				record = new EmfSetBkColorRecord();
				break;

			case 26:
				record = new EmfOffsetClipRgnRecord();
				break;

			case 27:
				record = new EmfMoveToExRecord();
				break;

			case 28:
				record = new EmfSetMetaRgnRecord();
				break;

			case 29:
				record = new EmfExcludeClipRectRecord();
				break;

			case 30:
				record = new EmfIntersectClipRectRecord();
				break;

			case 31:
				record = new EmfScaleViewportExtExRecord();
				break;

			case 32:
				record = new EmfScaleWindowExtExRecord();
				break;

			case 33:
				record = new EmfSaveDCRecord();
				break;

			case 34:
				record = new EmfRestoreDCRecord();
				break;

			case 35:
				record = new EmfSetWorldTransformRecord();
				break;

			case 36:
				record = new EmfModifyWorldTransformRecord();
				break;

			case 37:
				record = new EmfSelectObjectRecord();
				break;

			case 38:
				record = new EmfCreatePenRecord();
				break;

			case 39:
				record = new EmfCreateBrushIndirectRecord();
				break;

			case 40:
				record = new EmfDeleteObjectRecord();
				break;

			case 41:
				record = new EmfAngleArcRecord();
				break;

			case 42:
				record = new EmfEllipseRecord();
				break;

			case 43:
				record = new EmfRectangleRecord();
				break;

			case 44:
				record = new EmfRoundRectRecord();
				break;

			case 45:
				record = new EmfArcRecord();
				break;

			case 46:
				record = new EmfChordRecord();
				break;

			case 47:
				record = new EmfPieRecord();
				break;

			case 48:
				record = new EmfSelectPaletteRecord();
				break;

			case 49:
				record = new EmfCreatePaletteRecord();
				break;

			case 50:
				record = new EmfSetPaletteEntriesRecord();
				break;

			case 51:
				record = new EmfResizePaletteRecord();
				break;

			case 52:
				record = new EmfRealizePaletteRecord();
				break;

			case 53:
				record = new EmfExtFloodFillRecord();
				break;

			case 54:
				record = new EmfLineToRecord();
				break;

			case 55:
				record = new EmfArcToRecord();
				break;

			case 56:
				record = new EmfPolyDrawRecord();
				break;

			case 57:
				record = new EmfSetArcDirectionRecord();
				break;

			case 58:
				record = new EmfSetMiterLimitRecord();
				break;

			case 59:
				record = new EmfBeginPathRecord();
				break;

			case 60:
				record = new EmfEndPathRecord();
				break;

			case 61:
				record = new EmfCloseFigureRecord();
				break;

			case 62:
				record = new EmfFillPathRecord();
				break;

			case 63:
				record = new EmfStrokeAndFillPathRecord();
				break;

			case 64:
				record = new EmfStrokePathRecord();
				break;

			case 65:
				record = new EmfFlattenPathRecord();
				break;

			case 66:
				record = new EmfWidenPathRecord();
				break;

			case 67:
				record = new EmfSelectClipPathRecord();
				break;

			case 68:
				record = new EmfAbortPathRecord();
				break;

			case 70:
				record = new EmfGDICommentRecord();
				break;

			case 71:
				record = new EmfFillRegionRecord();
				break;

			case 72:
				record = new EmfFrameRegionRecord();
				break;

			case 73:
				record = new EmfInvertRegionRecord();
				break;

			case 74:
				record = new EmfPaintRegionRecord();
				break;

			case 75:
				record = new EmfExtSelectClipRgnRecord();
				break;

			case 76:
				record = new EmfBitBltRecord();
				break;

			case 77:
				record = new EmfStretchBltRecord();
				break;

			case 78:
				record = new EmfMaskBltRecord();
				break;

			case 79:
				record = new EmfPlgBltRecord();
				break;

			case 80:
				record = new EmfSetDIBitsToDeviceRecord();
				break;

			case 81:
				record = new EmfStretchDIBitsRecord();
				break;

			case 82:
				record = new EmfCreateFontIndirectRecord();
				break;

			case 83:
				record = new EmfExtTextOutARecord();
				break;

			case 84:
				record = new EmfExtTextOutWRecord();
				break;

			case 85:
				record = new EmfPolyBezier16Record();
				break;

			case 86:
				record = new EmfPolygon16Record();
				break;

			case 87:
				record = new EmfPolyline16Record();
				break;

			case 88:
				record = new EmfPolyBezierTo16Record();
				break;

			case 89:
				record = new EmfPolylineTo16Record();
				break;

			case 90:
				record = new EmfPolyPolyline16Record();
				break;

			case 91:
				record = new EmfPolyPolygon16Record();
				break;

			case 92:
				record = new EmfPolyDraw16Record();
				break;

			case 93:
				record = new EmfCreateMonoBrushRecord();
				break;

			case 94:
				record = new EmfCreateDIBPatternBrushPtRecord();
				break;

			case 95:
				record = new EmfExtCreatePenRecord();
				break;

			case 96:
				record = new EmfPolyTextOutARecord();
				break;

			case 97:
				record = new EmfPolyTextOutWRecord();
				break;

			case 98:
				record = new EmfSetICModeRecord();
				break;

			case 104:
				record = new EmfPixelFormatRecord();
				break;

			case 114:
				record = new EmfAlphaBlendRecord();
				break;

			case 115:
				record = new EmfSetLayoutRecord();
				break;

			case 118:
				record = new EmfGradientFillRecord();
				break;

			// Ids with no case above fall here. These include 69, 99 through 103, 105 through 113,
			// 116, 117, zero, negative ids and any id above 118. Each becomes an EmfUnknownRecord
			// that keeps its id, so an unrecognised type does not stop the read.
			default:
				record = new EmfUnknownRecord(id);
			}

			// The record sees only the payload, from index 0 for data.length bytes. The id and
			// size fields were already consumed above, so record classes must not expect them in
			// the array.
			record.read(data, 0, data.length);

			// An end-of-file record (id 14) passes through the queue: it is appended and the
			// queue's head is then taken back out. The queue was empty when this method started
			// reading from the stream, so the head is this same EOF record, and that is what the
			// caller receives.
			if (record instanceof EmfEOFRecord) {
				readRecords.add(record);
				record = readRecords.get(0);
				readRecords.remove(0);
			}

			return record;
		} catch (Exception exp) {
			throw new MetafilesException("Error reading Emf metafile", exp);
		}
	}

	/**
	 * Builds one int from four bytes, little-endian. Each step shifts the partial value right
	 * (unsigned) by 8 and puts the new byte in the top 8 bits, so the first byte read ends up
	 * lowest. For example, bytes 01 02 03 04 give 0x04030201.
	 */
	private int readDWORD() throws IOException {
		int result = 0;

		for (int i = 0; i < 4; i++) {
			// The unsigned shift stops a high byte placed in an earlier step from spreading sign
			// bits as it moves down. On the first pass result is still 0, so the shift has no
			// effect.
			result >>>= 8;
			int dataByte = m_stream.read();
			// read() returns -1 at end of stream. If the stream ends partway through a value, this
			// throws instead of returning a partial number.
			if (dataByte < 0)
				throw (new IOException("Error reading DWORD"));

			// dataByte is between 0 and 255, so shifting it by 24 places it exactly in bits 24 to
			// 31. A byte of 0x80 or more makes the int negative until later shifts move it down.
			result |= (dataByte << 24);
		}

		return result;
	}

	/**
	 * Tries to fill the whole array and returns how many bytes actually arrived, which can be
	 * fewer than data.length if the stream ends first.
	 */
	private int readBuffer(byte[] data) throws IOException {
		return readBuffer(data, 0, data.length);
	}

	/**
	 * Keeps calling read until length bytes are stored or a call returns nothing. Bytes land at
	 * offset onward, and the returned count covers only this call.
	 */
	private int readBuffer(byte[] data, int offset, int length) throws IOException {
		int read = 0;
		// Starts at 1 so the loop body runs at least once when length is positive; a length of
		// zero skips the loop and returns 0.
		int lastRead = 1;

		while ((length > 0) && (lastRead > 0)) {
			lastRead = m_stream.read(data, offset, length);
			// The -1 returned at end of stream is turned into 0, so the counters below are not
			// thrown off and the loop condition ends the loop.
			if (lastRead < 0)
				lastRead = 0;

			// For example, asking for 10 bytes from a stream that delivers 6 and then 4 leaves
			// read at 10, offset moved forward by 10 and length at 0.
			read += lastRead;
			offset += lastRead;
			length -= lastRead;
		}

		return read;
	}

	/**
	 * Changes the payload cap for later reads only; records already returned or queued are
	 * unaffected. The value is compared against the size field minus 8, not against the full size
	 * field.
	 */
	public void setRecordSizeLimit(int recordSizeLimit) {
		this.recordSizeLimit = recordSizeLimit;
	}

	/**
	 * First-in first-out queue of records that readNextRecord hands out before it reads from the
	 * stream; the EOF branch is the only place that adds to it.
	 */
	private List<EmfRecord> readRecords = new ArrayList<EmfRecord>();
}
