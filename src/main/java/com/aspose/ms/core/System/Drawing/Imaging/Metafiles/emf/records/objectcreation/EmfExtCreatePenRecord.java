package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfPen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.BrushData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.PenData;

import java.io.IOException;

public final class EmfExtCreatePenRecord extends EmfRecord {
	int index, penStyle, penWidth;
	BrushData brush;
	int[] styleEntries;
	BitmapData pattern;

	public EmfExtCreatePenRecord() {
	}

	public EmfExtCreatePenRecord(PenData pen, int index) {
		this.index = index;
		brush = pen.getBrush();
		pattern = null;
		penStyle = pen.getPenStyle();
		penWidth = pen.getWidth();
		styleEntries = pen.getDashes();
	}

	@Override
	public void replaceObjectIndex(final int[] indexesMap) {
		index = mapIndex(indexesMap, index);
	}

	@Override
	public void read(byte[] data, int offset, int size) throws MetafilesException, IOException {
		final int offsetBase = offset - 8;
		// Index    0000    DWORD    An unsigned integer that defines
		// the index associated with the logical
		// pen to be created in the table of
		// graphics objects maintained by the
		// playback device context.
		index = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// offBmi    0004    DWORD    The offset, in bytes, from the
		// beginning of this record to the
		// beginning of a buffer that contains a
		// BITMAPINFO object ([MS-WMF]
		// section 2.2.2.9) that describes the format
		// of the pixel data. If cbBits is set to 0, this
		// field MUST be ignored.
		final int bmiOffset = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// cbBmi    0008    DWORD    The size, in bytes, of the Bmi
		// field above. If cbBits is set to 0, this
		// field MUST be ignored.
		final int bmiSize = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// offBits    0012    DWORD    The offset, in bytes, from the
		// beginning of this record to the
		// beginning of a buffer that contains the
		// DIB bitmap data. If cbBits is set to 0, this
		// field MUST be ignored.
		final int bitsOffset = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// cbBits    0016    DWORD    The size, in bytes, of the Bits
		// buffer below. If cbBits is set to 0, the
		// rest of the fields in this record MUST
		// be ignored, and the Index field MUST be
		// used to remove the logical pen object
		// with the specified index from the
		// metafile.
		final int bitsSize = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// PenStyle    0020    DWORD    Pen style. This value is a bitwise OR
		// of exactly one of the following values:
		// TYPE value
		// PS_COSMETIC
		// 0x00000000
		// A cosmetic pen MUST be
		// created. The only valid value for
		// the width attribute is 0x00000001.
		// PS_GEOMETRIC
		// 0x00010000
		// A geometric pen MUST be created.
		// PS_STYLE_MASK
		// 0x0000000F
		// This is a mask used to specify
		// the style of the pen.
		// PS_TYPE_MASK
		// 0x000F0000
		// This is a mask used to specify
		// the type of the pen.
		// A logical pen style value. The
		// following values are valid.
		// PS_ALTERNATE
		// 0x00000008
		// A line MUST NOT be drawn every
		// other pixel style. The only valid value
		// of the width attribute is 0x00000001.
		// PS_DASH
		// 0x00000001
		// A line MUST consist of dashes. The
		// only valid value of the width
		// attribute is 0x00000001.
		// PS_DASHDOT
		// 0x00000003
		// A line MUST consist of an
		// alternating pattern of dashes and
		// dots. The only valid value of the width
		// attribute is 0x00000001.
		// PS_DASHDOTDOT
		// 0x00000004
		// A line MUST consist of an
		// alternating pattern of dashes and
		// dots. The only valid value of the width
		// attribute is 0x00000001.
		// PS_DOT
		// 0x00000002
		// A line MUST consist of dots. The
		// only valid value of the width attribute is
		// 0x00000001.
		// PS_INSIDEFRAME
		// 0x00000006
		// A line MUST consist of the rgbColor
		// attribute of the LogBrush object in the
		// EmfExtCreatePenRecord object and
		// MUST NOT consist of any of the
		// other attributes of the LogBrush object.
		// For a cosmetic pen, drawing a line
		// outside of the bounding points of
		// the shape MUST be prohibited.
		// PS_NULL
		// 0x00000005
		// A null pen MUST be output.
		// PS_SOLID
		// 0x00000000
		// A line MUST consist of a solid pen.
		// PS_USERSTYLE
		// 0x00000007
		// MUST display the segments of a
		// styled line specified by the
		// StyleEntry attribute.
		penStyle = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// PenWidth    0024    DWORD    Width of the logical pen to be
		// created. When the pen style is
		// PS_COSMETIC, this field MUST be set to 0x00000001.
		penWidth = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// LogBrush    0028    LogBrush32    A LogBrush32 object ([MS-WMF]
		// section 2.2.2.12) that MUST specify
		// the style, color, and pattern of the
		// logical pen.
		brush = new BrushData();
		offset += brush.read32(data, offset);
		// NumStyleEntries    0040    DWORD    The number of user-defined styles
		// in the StyleEntry array below. If the
		// PenStyle field contains any value
		// other than PS_USERSTYLE or
		// PS_ALTERNATE, this field MUST
		// be set to 0x00000000, and the
		// StyleEntry field MUST be ignored.
		int count = LittleEndian.getDWORD(data, offset);
		offset += 4;
		if (count < 0 || count > (data.length - offset) / 4) {
			throw new IOException("Invalid number of style entries: " + count);
		}
		// StyleEntry    0044    (optional)    Implementation-specific. An array of
		// 32-bit unsigned integers. A style entry
		// is the length, in logical units, of a
		// dash or space in a user-defined style
		// line.
		styleEntries = new int[count];
		for (int i = 0; i < count; i++, offset += 4) {
			styleEntries[i] = LittleEndian.getDWORD(data, offset);
		}
		// Bits    variable    (optional)    (optional) A variable-sized array of
		// 8-bit values that defines the high-level
		// metafile picture format pixel data. If
		// this field is present, then it MUST be
		// interpreted as being 32-bit aligned. The
		// height of the Bits buffer MUST be the
		// sum of the biHeight fields of the
		// BitmapInfoHeader that makes up the
		// first part of the Bmi field in this record.
		if (bmiOffset > 0) {
			pattern = new BitmapData();
			offset = offsetBase + bmiOffset;
			pattern.read(data, offset, bmiSize, offsetBase + bitsOffset, bitsSize);
		}
	}

	@Override
	public int getId() {
		return 95;
	}

	@Override
	public int getInheritedSize() {
		final int count = (styleEntries != null) ? styleEntries.length : 0;
		return 32 + (brush != null ? brush.getSize32() : 0) + count * 4 + (pattern != null ? pattern.getSize() : 0);
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndian.putDWORD(data, offset, index);
		offset += 4;
		int bmiOffset = 0, bmiSize = 0, bitsOffset = 0, bitsSize = 0;
		if (pattern != null) {
			bmiOffset = 32 + (brush != null ? brush.getSize32() : 0) + (styleEntries != null ? styleEntries.length : 0) * 4 + 8;
			bmiSize = pattern.getBmiSize();
			bitsOffset = bmiOffset + bmiSize;
			bitsSize = pattern.getBitsSize();
		}
		LittleEndian.putDWORD(data, offset, bmiOffset);
		offset += 4;
		LittleEndian.putDWORD(data, offset, bmiSize);
		offset += 4;
		LittleEndian.putDWORD(data, offset, bitsOffset);
		offset += 4;
		LittleEndian.putDWORD(data, offset, bitsSize);
		offset += 4;
		LittleEndian.putDWORD(data, offset, penStyle);
		offset += 4;
		LittleEndian.putDWORD(data, offset, penWidth);
		offset += 4;
		offset = brush.write32(data, offset);

		if (styleEntries != null) {
			LittleEndian.putDWORD(data, offset, styleEntries.length);
			offset += 4;
			for (int i = 0; i < styleEntries.length; i++, offset += 4) {
				LittleEndian.putDWORD(data, offset, styleEntries[i]);
			}
			if (bmiOffset > 0) {
				offset = pattern.write(data, offset);
			}
		} else {
			LittleEndian.putDWORD(data, offset, 0);
			offset += 4;
		}

		return offset;
	}

	@Override
	protected void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
		final EmfPen pen = new EmfPen(penStyle, penWidth, brush, styleEntries, pattern);
		target.setObject(index, pen);
	}

	public BitmapData getPattern() {
		return pattern;
	}
}
