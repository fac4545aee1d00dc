/*
 * Parses a Windows Metafile from an InputStream in two phases. open stores the stream and reads
 * any placeable and clipboard headers, then the mandatory standard header. readNextRecord then
 * pulls one record at a time until the byte budget derived from that header runs out. During the
 * header phase, readHeaders and reallocAndRead share a small working buffer, so bytes read ahead
 * to detect a header are reused rather than reread. Each record body is read through readBlock and
 * handed to a record object chosen by the function number in the record header; before open the
 * budget is zero, so readNextRecord returns null.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.WmfUnknownRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfBitBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfDIBBitBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfDIBStretchBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfStretchBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfStretchDIBRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfClipboard16Metaheader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfClipboard32Metaheader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfClipboardMetaheader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfEofRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfMetafileHeader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfPlaceableHeader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfArcRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfChordRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfEllipseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfExtTextOutRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfFillRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfFrameRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfInvertRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfLineToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPaintRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPatBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPieRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPolyPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPolygonRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfPolylineRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfRectangleRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfRoundRectangleRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing.WmfTextOutRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.escape.WmfEscapeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateBrushIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateFontIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreatePaletteRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreatePatternBrushRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreatePenIndirectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreateRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfDIBCreatePatternBrushRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfDeleteObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfSelectClipRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfSelectObjectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfExcludeClipRectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfIntersectClipRectRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfMoveToRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfOffsetClipRegionRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfOffsetViewportOrgRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfOffsetWindowOrgRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfReallizePaletteRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfRestoreDCRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSaveDCRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfScaleViewportExtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfScaleWindowExtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetBkColorRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetBkModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetMapModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetPolyFillModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetROP2Record;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetStretchBltModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetTextAlignRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetTextCharsExtraRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetTextColorRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetViewportExtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetViewportOrgRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetWindowExtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetWindowOrgRecord;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads WMF file records from input stream.
 */
public final class WmfReader
{
	/** Current Wmf file input stream. */
	private InputStream m_stream = null;

	/**
	 * Creates a new instance of Wmf reader.
	 */
	public WmfReader()
	{
	}

	/**
	 * Opens Wmf format stream.
	 */
	public void open(InputStream stream) throws MetafilesException
	{
		// A null stream is rejected with the unchecked InvalidParameterException, not
		// MetafilesException, so it passes through callers that catch only MetafilesException.
		if (stream == null)
		{
			throw new InvalidParameterException("Stream cannot be null.");
		}
		// The stream and the record counter must be set before readHeaders runs, because header
		// reading uses the stream and later error messages report the counter.
		m_stream = stream;
		currentRecord = 0;
		// Read the headers to find out what kind of metafile this is
		readHeaders();
	}

	/**
	 * Detects and reads the leading headers, leaving the stream at the first record and setting
	 * header and bytesToRead. Each loop pass examines the next four bytes. A placeable signature
	 * or a clipboard-like pair is parsed and the loop repeats; anything else ends the loop, and
	 * those bytes are kept as the start of the standard header.
	 */
	private void readHeaders() throws MetafilesException
	{
		try
		{
			byte[] data = new byte[0];
			// read the header data, it might be clipboard header, might be the
			// placeable header
			int offset = 0;
			try
			{
				do
				{
					// Keeps any bytes past offset left over from the previous header and tops the
					// buffer up to at least four bytes; on the first pass data is empty, so
					// exactly four fresh bytes are read.
					data = reallocAndRead(data, offset, 4);
					offset = 0;
					// check if this is the placeable header
					short firstWord = LittleEndian.getWORD(data, 0);
					// Both words are read little-endian as signed shorts, so the signature
					// constants are cast to short for the comparison to match.
					short secondWord = LittleEndian.getWORD(data, 2);
					if ((firstWord == (short) 0xCDD7) && (secondWord == (short) 0x9AC6))
					{
						// it seems the placeable header is here
						data = reallocAndRead(data, offset, 22);
						// The four signature bytes sit at the start of the 22-byte buffer, so the
						// placeable header is parsed from index 0 including its signature. The
						// returned count becomes offset, so any unconsumed bytes carry into the
						// next pass.
						offset = 0;
						WmfPlaceableHeader ph = new WmfPlaceableHeader();
						offset += ph.read(data, offset);
						// A placeable header whose frame has zero width or zero height is read
						// past but not stored, so getPlaceableHeader does not return it.
						if ((ph.frame.getWidth() != 0) && (ph.frame.getHeight() != 0))
						{
							placeableHeader = ph;
						}
						else
						{
							ph = null;
						}
					}
					else if ((((firstWord < 0) || (firstWord > 2)) || (secondWord != 9)) && ((firstWord > 0) && (firstWord <= 8)))
					{
						// Reached only when the first word is 1 to 8 and the pair is not 1 or 2
						// followed by 9; a pair such as 1,9 ends the loop as the standard header.
						// For example, 8,0 selects the 32-bit form below and 3,5 the 16-bit form.
						WmfClipboardMetaheader ch = null;
						// A zero second word selects the 16-byte 32-bit clipboard header; any
						// other value selects the 8-byte 16-bit one. In both cases the four bytes
						// already held start the buffer.
						if (secondWord == 0)
						{
							// read 32 bit header
							data = reallocAndRead(data, offset, 16);
							ch = new WmfClipboard32Metaheader();
						}
						else
						{
							// read 16 bit header
							data = reallocAndRead(data, offset, 8);
							ch = new WmfClipboard16Metaheader();
						}
						// Parsing from index 0 makes the four detection bytes part of the
						// clipboard header; the consumed count becomes the carry-over point for
						// the next pass, and a later clipboard header replaces an earlier one.
						offset = 0;
						offset += ch.read(data, offset);
						clipboardHeader = ch;
					}
					else
					{
						// The four bytes just examined stay in data with offset 0, so the standard
						// header read below starts with them instead of rereading the stream.
						break;
					}
				}
				while (true);
			}
			catch (MetafilesException exp)
			{
				// Assume it is just nothing here
			}
			// If parsing a preliminary header throws MetafilesException, the loop stops and the
			// standard header is read from whatever data and offset hold at that point.
			WmfMetafileHeader sh = new WmfMetafileHeader();
			// When the loop ended with exactly four bytes buffered, this copies them and reads 14
			// more to complete the 18-byte standard header.
			data = reallocAndRead(data, offset, 18);
			offset += sh.read(data, 0);
			header = sh;
			// Header sizes count 16-bit words, and whatever follows the header is record data.
			// With a file size of 1000 words and a header size of 9, 991 words, or 1982 bytes,
			// remain for records.
			bytesToRead = header.getFileSize() - header.getHeaderSize();
			// number was in words so we need it in bytes
			bytesToRead *= 2;
		}
		catch (IOException exp)
		{
			// IOExceptions, including an early end of stream reported by readData, are wrapped so
			// header reading surfaces only MetafilesException.
			throw new MetafilesException("IOException occured during metafile reading", exp);
		}
	}

	/**
	 * Reallocates the buffer to match newSize, keeping the unread bytes from
	 * offset on, then reads the stream to fill the rest.
	 */
	private byte[] reallocAndRead(byte[] data, int offset, int newSize) throws IOException
	{
		// The result is at least newSize long. If the leftover bytes already reach newSize, the
		// result holds just those leftovers and nothing is read, because readData reads nothing
		// for a non-positive length. For a 4-byte buffer, offset 0 and newSize 22, a 22-byte array
		// receives the 4 bytes and 18 more from the stream.
		byte[] result;

		if (data.length - offset < newSize)
		{
			result = new byte[newSize];
			// Copy remaining bytes
			int nextByteIndex = data.length - offset;
			// An offset past the buffer end means the previous header consumed more bytes than
			// were buffered, so the surplus is skipped in the stream to reach the next unread
			// byte.
			if (nextByteIndex < 0)
			{
				m_stream.skip(-nextByteIndex);
			}
			// When offset was past the end, the copy loop below runs zero times and the whole new
			// buffer is filled from the stream.
			nextByteIndex = 0;
			while (offset < data.length)
			{
				result[nextByteIndex++] = data[offset++];
			}
			readData(result, nextByteIndex, newSize - nextByteIndex);
		}
		else
		{
			result = new byte[data.length - offset];
			// Copy remaining bytes
			int nextByteIndex = 0;
			while (offset < data.length)
			{
				result[nextByteIndex++] = data[offset++];
			}
			readData(result, nextByteIndex, newSize - nextByteIndex);
		}
		return result;
	}

	/**
	 * Reads exactly <var>length</var> number of bytes to <var>data</var> at
	 * <var>index</var>.
	 */
	private void readData(byte[] data, int index, int length) throws IOException
	{
		// Read extra amount of data to buffer.
		int read;
		// A stream read may return fewer bytes than asked, so the loop repeats until the range is
		// full. A zero or negative length reads nothing, and reaching end of stream first raises
		// IOException.
		int end = index + length;
		if (index < end)
		{
			do
			{
				if ((read = m_stream.read(data, index, end - index)) < 0)
				{
					throw new IOException("Unexpected end of file.");
				}
				index += read;
			} while (index < end);
		}
	}

	/**
	 * Reads exactly <var>length</var> number of bytes into a new array, growing
	 * the array as the data arrives from the stream.
	 */
	private byte[] readBlock(int length) throws IOException
	{
		// The first allocation is capped at 65536 bytes and the array doubles only as data
		// actually arrives, up to length, so a large declared size is not allocated in full up
		// front. For length 200000 the array grows 65536, 131072, then 200000; length 0 returns an
		// empty array.
		byte[] data = new byte[Math.min(length, 65536)];
		int index = 0;
		while (index < length)
		{
			if (index == data.length)
			{
				// Widening to long keeps the doubling from overflowing int when the array is
				// already large.
				data = Arrays.copyOf(data, (int) Math.min((long) length, (long) data.length * 2));
			}
			// Reading only up to the current array end lets the loop grow the array before the
			// next read.
			int read = m_stream.read(data, index, data.length - index);
			if (read < 0)
			{
				throw new IOException("Unexpected end of file.");
			}
			index += read;
		}
		return data;
	}

	/**
	 * Returns the next record, taking cached records first, or null when no
	 * more records can be read.
	 */
	public synchronized WmfRecord readNextRecord() throws MetafilesException
	{
		// Check if we have cached records.
		if (!readRecords.isEmpty())
		{
			// Cached records are served first, oldest first, without touching the stream or the
			// byte budget.
			WmfRecord result = (WmfRecord) readRecords.get(0);
			readRecords.remove(0);
			return result;
		}
		WmfRecord record = null;
		// Too few bytes left for a record header
		if (bytesToRead <= 3)
		{
			// Before open, or once fewer than four budget bytes remain, there is no record left to
			// read.
			return null;
		}
		try
		{
			// A budget of 4 or 5 bytes cannot hold the 6-byte record header, a 4-byte size in
			// words plus a 2-byte function number, so reading also ends here.
			if (bytesToRead < 6)
			{
				return null;
			}
			// read header
			int read = 0;
			int tempRead;
			do
			{
				// Reads until the 6-byte header is full or the stream ends; once the header is
				// full, a zero-length read returns 0 and stops the loop.
				tempRead = m_stream.read(metarecord, read, metarecord.length - read);
				if (tempRead > 0)
				{
					read += tempRead;
				}
			} while (tempRead > 0);
			// metarecord data read
			bytesToRead -= 6;
			// Fewer than four header bytes is taken as a clean end of data and returns null, while
			// four or five means the stream stopped inside a header and is an error.
			if (read < 4)
			{
				return null;
			}
			else if (read != 6)
			{
				throw new MetafilesException("Unexpected end of file.");
			}
			// A size of 0 words ends reading with null instead of producing a record.
			int size = LittleEndian.getDWORD(metarecord, 0);
			if (size == 0)
			{
				return null;
			}
			short id = LittleEndian.getWORD(metarecord, 4);
			// read the body of a record
			size = (size * 2) - 6;
			if (size < 0)
			{
				throw new MetafilesException("File broken.");
			}
			// The body is read in full before its type is known, so unrecognised records still
			// consume their bytes and the next header starts at the right place.
			byte[] data = readBlock(size);
			bytesToRead -= size;
			// Create the record of needed typed.
			switch (id)
			{
				// Each known function number creates its matching record type. Any other value,
				// including ones negative as a short, becomes an unknown record that keeps the id.
				case 30 :
					// M_SAVEDC
					record = new WmfSaveDCRecord();
					break;
				case 53 :
					// M_REALIZEPALETTE
					record = new WmfReallizePaletteRecord();
					break;
				case 247 :
					// M_CREATEPALETTE;
					record = new WmfCreatePaletteRecord();
					break;
				case 258 :
					// M_SETBKMODE
					record = new WmfSetBkModeRecord();
					break;
				case 259 :
					// M_SETMAPMODE
					record = new WmfSetMapModeRecord();
					break;
				case 260 :
					// M_SETROP2
					record = new WmfSetROP2Record();
					break;
				case 262 :
					// M_SETPOLYFILLMODE
					record = new WmfSetPolyFillModeRecord();
					break;
				case 263 :
					// M_SETSTRETCHBLTMODE
					record = new WmfSetStretchBltModeRecord();
					break;
				case 264 :
					// M_SETTEXTCHAREXTRA
					record = new WmfSetTextCharsExtraRecord();
					break;
				case 295 :
					// M_RESTOREDC
					record = new WmfRestoreDCRecord();
					break;
				case 298 :
					// M_INVERTREGION
					record = new WmfInvertRegionRecord();
					break;
				case 299 :
					// M_PAINTREGION
					record = new WmfPaintRegionRecord();
					break;
				case 300 :
					// M_SELECTCLIPREGION
					record = new WmfSelectClipRegionRecord();
					break;
				case 301 :
					// M_SELECTOBJECT
					record = new WmfSelectObjectRecord();
					break;
				case 302 :
					// M_SETTEXTALIGN
					record = new WmfSetTextAlignRecord();
					break;
				case 322 :
					// M_DIBCREATEPATTERNBRUSH;
					record = new WmfDIBCreatePatternBrushRecord();
					break;
				case 496 :
					// M_DELETEOBJECT
					record = new WmfDeleteObjectRecord();
					break;
				case 505 :
					// M_CREATEPATTERNBRUSH
					record = new WmfCreatePatternBrushRecord();
					break;
				case 513 :
					// M_SETBKCOLOR
					record = new WmfSetBkColorRecord();
					break;
				case 521 :
					// M_SETTEXTCOLOR
					record = new WmfSetTextColorRecord();
					break;
				case 523 :
					// M_SETWINDOWORG
					record = new WmfSetWindowOrgRecord();
					break;
				case 524 :
					// M_SETWINDOWEXT is the command for the window width and
					// height
					record = new WmfSetWindowExtRecord();
					break;
				case 525 :
					// M_SETVIEWPORTORG
					record = new WmfSetViewportOrgRecord();
					break;
				case 526 :
					// M_SETVIEWPORTEXT
					record = new WmfSetViewportExtRecord();
					break;
				case 527 :
					// M_OFFSETWINDOWORG
					record = new WmfOffsetWindowOrgRecord();
					break;
				case 529 :
					// M_OFFSETVIEWPORTORG
					record = new WmfOffsetViewportOrgRecord();
					break;
				case 531 :
					// M_LINETO
					record = new WmfLineToRecord();
					break;
				case 532 :
					// M_MOVETO
					record = new WmfMoveToRecord();
					break;
				case 544 :
					// M_OFFSETCLIPRGN
					record = new WmfOffsetClipRegionRecord();
					break;
				case 552 :
					// M_FILLREGION
					record = new WmfFillRegionRecord();
					break;
				case 762 :
					// M_CREATEPENINDIRECT
					record = new WmfCreatePenIndirectRecord();
					break;
				case 763 :
					// M_CREATEFONTINDIRECT
					record = new WmfCreateFontIndirectRecord();
					break;
				case 764 :
					// M_CREATEBRUSHINDIRECT
					record = new WmfCreateBrushIndirectRecord();
					break;
				case 804 :
					// M_POLYGON
					record = new WmfPolygonRecord();
					break;
				case 805 :
					// M_POLYLINE
					record = new WmfPolylineRecord();
					break;
				case 1040 :
					// M_SCALEWINDOWEXT
					record = new WmfScaleWindowExtRecord();
					break;
				case 1042 :
					// M_SCALEVIEWPORTEXT
					record = new WmfScaleViewportExtRecord();
					break;
				case 1045 :
					// M_EXCLUDECLIPRECT
					record = new WmfExcludeClipRectRecord();
					break;
				case 1046 :
					// M_INTERSECTCLIPRECT
					record = new WmfIntersectClipRectRecord();
					break;
				case 1048 :
					// M_ELLIPSE - ellipse
					record = new WmfEllipseRecord();
					break;
				case 1051 :
					// M_Rectangle
					record = new WmfRectangleRecord();
					break;
				case 1065 :
					// M_FRAMEREGION
					record = new WmfFrameRegionRecord();
					break;
				case 1313 :
					// M_TEXTOUT
					record = new WmfTextOutRecord();
					break;
				case 1336 :
					// M_POLYPOLYGON
					record = new WmfPolyPolygonRecord();
					break;
				case 1564 :
					// M_ROUNDRECT
					record = new WmfRoundRectangleRecord();
					break;
				case 1565 :
					// M_PATBLT
					record = new WmfPatBltRecord();
					break;
				case 1574 :
					// M_ESCAPE - Arbitrary data
					record = new WmfEscapeRecord();
					break;
				case 1791 :
					// M_CREATEREGION
					record = new WmfCreateRegionRecord();
					break;
				case 2071 :
					// M_ARC
					record = new WmfArcRecord();
					break;
				case 2074 :
					// M_PIE
					record = new WmfPieRecord();
					break;
				case 2096 :
					// M_CHORD
					record = new WmfChordRecord();
					break;
				case 2338 :
					// M_BITBLT
					record = new WmfBitBltRecord();
					break;
				case 2368 :
					// M_DIBBITBLT
					record = new WmfDIBBitBltRecord();
					break;
				case 2610 :
					// M_EXTTEXTOUT
					record = new WmfExtTextOutRecord();
					break;
				case 2851 :
					// M_STRETCHBLT
					record = new WmfStretchBltRecord();
					break;
				case 2881 :
					// M_DIBSTRETCHBLT
					record = new WmfDIBStretchBltRecord();
					break;
				case 3907 :
					// M_STRETCHDIB
					record = new WmfStretchDIBRecord();
					break;
				// The end-of-file record is returned like any other record; whether later calls
				// return null depends on the remaining budget and stream.
				case 0 :
					// M_EOF
					record = new WmfEofRecord();
					break;
				default :
					// unsupported record type
					record = new WmfUnknownRecord(id);
					break;
			}
			// Each record parses its own fields from the body array. The counter advances only
			// after a successful parse, so in the messages below it is the zero-based index of the
			// failing record.
			record.read(data, 0, data.length);
			currentRecord++;
			return record;
		}
		catch (IOException exp)
		{
			// I/O failures, record parse failures and out-of-range reads of a short body are all
			// rewrapped with the number of the failing record.
			throw new MetafilesException("Error reading Wmf record number " + currentRecord, exp);
		}
		catch (MetafilesException exp)
		{
			throw new MetafilesException("Error reading Wmf record number " + currentRecord, exp);
		}
		catch (IndexOutOfBoundsException exp)
		{
			throw new MetafilesException("Error reading Wmf record number " + currentRecord, exp);
		}
	}

	/**
	 * Returns Wmf placeable header or null if none.
	 */
	public WmfPlaceableHeader getPlaceableHeader()
	{
		// Set only when open found a placeable header whose frame has nonzero width and height.
		return placeableHeader;
	}

	/**
	 * Returns Wmf clipboard header or null if none.
	 */
	public WmfClipboardMetaheader getClipboardHeader()
	{
		// Set when open parsed a 16-bit or 32-bit clipboard header before the standard header; if
		// several were present, this is the last one read.
		return clipboardHeader;
	}

	/**
	 * Returns main Wmf header.
	 */
	public WmfMetafileHeader getHeader()
	{
		// Null until open has read the standard header.
		return header;
	}

	/**
	 * Number of records read so far.
	 */
	private int currentRecord;

	/**
	 * Cached read records
	 */
	private ArrayList readRecords = new ArrayList();
	/**
	 * Read metarecord header
	 */
	private byte[] metarecord = new byte[6];

	byte[] read = null;

	/**
	 * The number of bytes that are left to read.
	 */
	long bytesToRead = 0;

	/** Clipboard header */
	WmfClipboardMetaheader clipboardHeader;

	/**
	 * Wmf main metafile header.
	 */
	WmfMetafileHeader header;

	/** Wmf placeable header */
	WmfPlaceableHeader placeableHeader;
}
