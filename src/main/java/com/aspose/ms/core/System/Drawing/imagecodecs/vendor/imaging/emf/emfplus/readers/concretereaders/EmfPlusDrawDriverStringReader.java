/*
 * Reads a driver-string record: brush id, option flags, a matrix-present value and a glyph count,
 * then the glyphs and their positions, and an optional transform matrix. Option bits decide
 * whether a Unicode string is also built and how many positions are read. A glyph count outside 0
 * to the record size makes it return false.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.concretereaders;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.EmfPlusReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusPointFReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.readers.objectreaders.EmfPlusTransformMatrixReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusDrawDriverString;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.readers.CommonReadersHelper;

public class EmfPlusDrawDriverStringReader extends EmfPlusReader {

	/**
	 * EmfPlusDrawDriverStringReader constructor.
	 */
	public EmfPlusDrawDriverStringReader() {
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
		EmfPlusDrawDriverString rec = new EmfPlusDrawDriverString(record[0]);
		BinaryReader reader = new BinaryReader(stream);

		rec.setBrushId(reader.readInt32());
		rec.setDriverStringOptionsFlags(reader.readInt32());
		rec.setMatrixPresent(reader.readInt32());
		rec.setGlyphCount(reader.readInt32());

		// Example: a glyph count of -3, or 200 in a 120-byte record, is rejected before any glyphs
		// are read.
		if (rec.getGlyphCount() < 0 || rec.getGlyphCount() > rec.getSize())
			return false;

		// Glyphs are read as 16-bit values, one for each counted glyph.
		rec.setGlyphs(CommonReadersHelper.readShorts(rec.getGlyphCount(), reader));

		// When bit 0x1 is set, the same glyph values are also turned into a Unicode string; the
		// glyph array itself is kept either way.
		if ((rec.getDriverStringOptionsFlags() & 0x1) == 0x1)
			rec.setGlyphsString(CommonReadersHelper.getUnicodeString(rec.getGlyphs()));

		// When bit 0x4 is set, only one position is read; otherwise there is one per glyph.
		// Example: 5 glyphs with flags 0x1 read 5 positions, while flags 0x4 read 1.
		int posCounts = 1;
		if ((rec.getDriverStringOptionsFlags() & 0x4) != 0x4)
			posCounts = rec.getGlyphCount();

		rec.setGlyphPos(EmfPlusPointFReader.readArray(posCounts, reader));

		// Only the exact value 1 causes a matrix to be read; any other value leaves it unset.
		if (rec.getMatrixPresent() == 1)
			rec.setTransformMatrix(EmfPlusTransformMatrixReader.read(reader));

		record[0] = rec;
		return true;

	}
}
