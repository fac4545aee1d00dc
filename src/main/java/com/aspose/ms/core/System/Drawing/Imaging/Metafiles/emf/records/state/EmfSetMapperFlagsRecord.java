package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;

/**
 * EMR_SETMAPPERFLAGS Record
 * The EMR_SETMAPPERFLAGS record defines the correspondence between the logical font and the physical device font EMF
 * object.
 */
public final class EmfSetMapperFlagsRecord extends EmfRecord {
	/**
	 * Raw flag bits, stored and written unchanged; rendering does not use them here.
	 */
	int flags;
	
	@Override
	public void read(byte []data, int offset, int length) throws MetafilesException, IOException {
		// Single DWORD body; any extra bytes in the record are ignored.
		flags = LittleEndian.getDWORD(data, offset);
	}

	@Override
	public int getId() {
		return 16;
	}

	@Override
    public int getInheritedSize() {
		return 4;
	}

	@Override
	public int write(byte []data, int offset) {
        LittleEndian.putDWORD(data, offset, flags);
        offset += 4;
		return offset;
	}
}
