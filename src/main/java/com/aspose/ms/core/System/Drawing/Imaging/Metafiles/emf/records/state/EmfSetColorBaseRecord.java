/*
 * Base for color-setting records: it reads a color from 4 little-endian bytes through
 * LittleEndian.getCOLOREF and writes it back through putCOLOREF, leaving record ids and playback
 * to subclasses.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.io.IOException;

/**
 * Base for EMF records, such as EMR_SETBKCOLOR, that define a color for the device context.
 */
abstract class EmfSetColorBaseRecord extends EmfRecord {
	Color color;

	@Override
	public void read(byte []data, int offset, int length) throws MetafilesException, IOException {
		color = LittleEndian.getCOLOREF(data, offset);
	}

	@Override
	public int getInheritedSize() {
        return 4;
    }

	@Override
	public int write(byte []data, int offset) {
        LittleEndian.putCOLOREF(data, offset, color);
        offset += 4;
        // Returns the offset moved by 4, matching getInheritedSize.
        return offset;
	}
}
