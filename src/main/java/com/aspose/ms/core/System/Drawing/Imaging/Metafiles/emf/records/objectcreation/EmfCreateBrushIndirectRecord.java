package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushData;

import java.io.IOException;

public final class EmfCreateBrushIndirectRecord extends EmfRecord {
	int index;
	BrushData brushData;

	public EmfCreateBrushIndirectRecord() {
	}

	public EmfCreateBrushIndirectRecord(BrushData brush, int index) {
		this.index = index;
		this.brushData = brush;
	}

	@Override
	public void read(byte[] data, int offset, int size) throws MetafilesException, IOException {
		// Index    0000    DWORD    A 32-bit unsigned integer that specifies the
		// index associated with the logical brush
		// to be created.
		index = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// LogBrush    0004    LogBrush32    Specifies a LogBrush32 object
		// ([MS-WMF] section 2.2.2.12) that
		// defines the style, color, and pattern
		// data of the logical brush.
		brushData = new BrushData();
		offset += brushData.read32(data, offset);
	}

	@Override
	public void replaceObjectIndex(int[] indexesMap) {
		index = mapIndex(indexesMap, index);
	}

	@Override
	public int getId() {
		return 39;
	}

	@Override
	public int getInheritedSize() {
		return 4 + brushData.getSize32();
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndian.putDWORD(data, offset, index);
		offset += 4;
		offset = brushData.write32(data, offset);
		return offset;
	}

	@Override
	public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
		target.setObject(index, brushData.createEmfBrush());
	}
}
