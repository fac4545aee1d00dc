package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfBitmapBrush;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.io.IOException;
import java.util.Arrays;

public abstract class EmfCreateBitmapBrushBaseRecord extends EmfRecord {
	int index, usage;
	BitmapData bitmapData;

	@Override
	public void read(byte[] data, int offset, int size) throws MetafilesException, IOException {
		int offsetBase = offset - 8;
		// Index    0000    DWORD    A 32-bit unsigned integer that
		// defines the index associated with the
		// logical brush pattern being created.
		index = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// Usage    0004    DWORD    Specifies whether the bmiColors
		// member of the bitmap contains
		// 16-bit marks (16-bit palette
		// indices) representing DDB color
		// table colors as defined by the
		// following enumeration:0x
		// 00000000 - DIB_RGB_COLORS
		// 0x00000001 - DIB_PAL_COLORS
		usage = LittleEndian.getDWORD(data, offset);
		offset += 4;

		// offBmi    0008    DWORD    The offset, in bytes, from the
		// beginning of this record to the
		// beginning of a buffer that
		// contains a BitmapInfo object
		// (section 2.2.3) or BitmapCoreInfo
		// object (section 2.2.2) that
		// describes the format of the pixel
		// data. If cbBits is set to 0, this
		// field MUST be ignored.
		int bmiOffset = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// cbBmi    0012    DWORD    The size, in bytes, of the Bmi
		// field above. If cbBits is set to 0,
		// this field MUST be ignored.
		int bmiSize = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// offBits    0016    DWORD    The offset, in bytes, from the
		// beginning of this record to the
		// beginning of a buffer that
		// contains the DDB bitmap data. If
		// cbBits is set to 0, this field MUST
		// be ignored.
		int bitsOffset = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// cbBits    0020    DWORD    The size, in bytes, of the Bits
		// buffer below. If cbBits set to 0,
		// the rest of the fields in this
		// record MUST be ignored, and the
		// Index field MUST be used to
		// remove the logical brush object
		// with the specified index from the
		// metafile.
		int bitsSize = LittleEndian.getDWORD(data, offset);
		offset += 4;

		bitmapData = new BitmapData();
		bitmapData.read(data, offsetBase + bmiOffset, bmiSize, offsetBase + bitsOffset, bitsSize);
	}

	@Override
	public int getInheritedSize() {
		return 24 + bitmapData.getSize();
	}

	public void replaceObjectIndex(final int[] indexesMap) {
		index = mapIndex(indexesMap, index);
	}

	@Override
	public int write(byte[] data, int offset) {
		int offsetBase = offset - 8;
		LittleEndian.putDWORD(data, offset, index);
		offset += 4;
		LittleEndian.putDWORD(data, offset, usage);
		offset += 4;
		if (bitmapData == null) {
			Arrays.fill(data, offset, offset + 16, (byte) 0);
			offset += 16;
		} else {
			final int bmiOffset = 32;
			final int bmiSize = bitmapData.getBmiSize();
			final int bitsOffset = bmiOffset + bmiSize;
			final int bitsSize = bitmapData.getBitsSize();
			LittleEndian.putDWORD(data, offset, bmiOffset);
			offset += 4;
			LittleEndian.putDWORD(data, offset, bmiSize);
			offset += 4;
			LittleEndian.putDWORD(data, offset, bitsOffset);
			offset += 4;
			LittleEndian.putDWORD(data, offset, bitsSize);
			offset += 4;
			offset = bitmapData.write(data, offset);
		}
		return offset;
	}

	@Override
	public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
		final EmfBitmapBrush brush = new EmfBitmapBrush(bitmapData.getImage());
		target.setObject(index, brush);
	}

	public BitmapData getBitmapData() {
		return bitmapData;
	}
}
