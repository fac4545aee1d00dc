package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.EmfFont;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.ExtFontDataW;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.FontData;

import java.io.IOException;

public final class EmfCreateFontIndirectRecord extends EmfRecord {
	int index;
	ExtFontDataW extFontDataW;
	byte[] additionalData;

	public EmfCreateFontIndirectRecord() {
	}

	public EmfCreateFontIndirectRecord(FontData font, int index) {

		this.index = index;
		extFontDataW = new ExtFontDataW(font);
		additionalData = new byte[0];
	}

	@Override
	public void replaceObjectIndex(int[] indexesMap) {
		index = mapIndex(indexesMap, index);
	}

	@Override
	public void read(byte[] data, int offset, int size) throws MetafilesException, IOException {
		// Index    0000    DWORD    A 32-bit unsigned integer that specifies the
		// index associated with the logical font to
		// be created in table of graphics objects
		// maintained by the playback device context.
		index = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// Font    0004    EmrFontDataW    Specifies an EmrFontDataW object
		// (section 2.2.26) that defines the
		// attributes of the logical font.
		extFontDataW = new ExtFontDataW();
		offset += extFontDataW.read(data, offset);
		// ExtraData    0050    (optional)    (optional) Additional data of the
		// variable length Reserved field of the
		// EmrFontDataW object (section
		// 2.2.26). This data, combined with the
		// LogFontExDv object (section 2.2.20)
		// (if present), defines the multiple
		// master font instance of a multiple
		// master font that is used by the logical
		// font. If cbExtra_2 is 0, this field MUST
		// be ignored.
		additionalData = new byte[size - offset];
		System.arraycopy(data, offset, additionalData, 0, size - offset);
	}

	@Override
	public int getId() {
		return 82;
	}

	@Override
	public int getInheritedSize() {
		return extFontDataW.getSize() + 4 + additionalData.length;
	}

	@Override
	public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
		EmfFont font = new EmfFont(target, extFontDataW);
		target.setObject(index, font);
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndian.putDWORD(data, offset, index);
		offset += 4;
		offset = extFontDataW.write(data, offset);
		System.arraycopy(additionalData, 0, data, offset, additionalData.length);
		return offset + additionalData.length;
	}

}
