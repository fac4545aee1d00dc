package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PaletteData;

import java.io.IOException;

public final class EmfCreatePaletteRecord extends EmfRecord {
	int index;
	PaletteData palette;

	@Override
	public void read(byte[] data, int offset, int size) throws MetafilesException, IOException {
		// Index    0000    DWORD    A 32-bit unsigned integer that defines
		// the index associated with the logical
		// palette to be created.
		index = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// Palette    0004    PaletteData    A PaletteData object ([MS-WMF]
		// section 2.2.2.19) that describes a
		// palette of RGB colors.
		palette = new PaletteData();
		offset += palette.read(data, offset);
	}

	@Override
	public void replaceObjectIndex(int[] indexesMap) {
		index = mapIndex(indexesMap, index);
	}

	@Override
	public int getId() {
		return 49;
	}

	@Override
	public int getInheritedSize() {
		return 4 + (palette != null ? palette.getSize() : 0);
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndian.putDWORD(data, offset, index);
		offset += 4;
		offset = palette.write(data, offset);
		return offset;
	}
}
