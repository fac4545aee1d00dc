/*
 * Shared base for the two scale-extent records, holding x and y ratios as four 32-bit
 * little-endian integers. read and write use the same field order, x numerator, x denominator, y
 * numerator, y denominator, each 4 bytes, so a record occupies 16 bytes either way; subclasses add
 * only their record id.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

/**
 * The EMR_SCALEVIEWPORTEXTEX and EMR_SCALEWINDOWEXTEX EMF records specify a scaling factor for the
 * window and viewport extents of the device context.
 */
abstract class EmfScaleSizeBaseRecord extends EmfRecord {
	int xNumerator, xDenominator;
	/**
	 * Values are stored exactly as read; nothing here rejects a zero denominator.
	 */
	int yNumerator, yDenominator;

	@Override
	public void read(byte []data, int offset, int length) throws MetafilesException, IOException {
	    xNumerator = LittleEndian.getDWORD(data, offset);
	    offset += 4;
	    xDenominator = LittleEndian.getDWORD(data, offset);
	    offset += 4;
	    yNumerator = LittleEndian.getDWORD(data, offset);
	    offset += 4;
	    yDenominator = LittleEndian.getDWORD(data, offset);
	    offset += 4;
	}

    @Override
	public int getInheritedSize() {
        return 16;
    }

    @Override
	public int write(byte []data, int offset) {
        LittleEndian.putDWORD(data, offset, xNumerator);
        offset += 4;
        LittleEndian.putDWORD(data, offset, xDenominator);
        offset += 4;
        LittleEndian.putDWORD(data, offset, yNumerator);
        offset += 4;
        LittleEndian.putDWORD(data, offset, yDenominator);
        offset += 4;
        // Returns the offset plus 16, e.g. 0 becomes 16.
        return offset;
    }
}
