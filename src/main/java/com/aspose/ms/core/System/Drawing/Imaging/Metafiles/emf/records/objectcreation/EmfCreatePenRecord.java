package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmfPen;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Color;
import java.awt.Stroke;
import java.io.IOException;

public final class EmfCreatePenRecord extends EmfRecord {
	int index, style, width;
	Color color;

	public void replaceObjectIndex(final int[] indexesMap) {
		index = mapIndex(indexesMap, index);
	}

	@Override
	public void read(byte[] data, int offset, int size) throws MetafilesException, IOException {
		// Index    0000    DWORD    A 32-bit unsigned integer that
		// defines the index associated with the
		// logical pen to be created in the table of
		// graphics objects maintained by the
		// playback device context.
		index = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// Style    0004    DWORD    The style of the logical pen that
		// will be created, chosen from the
		// following table:
		// Value Meaning
		// PS_DASH
		// 0x00000001
		// A line consisting of dashes.
		// The maximum width of the line is 1 device unit.
		// PS_DASHDOT
		// 0x00000003
		// A line consisting of an
		// alternating pattern of dashes
		// and dots. The maximum width
		// of the line is 1 device unit.
		// PS_DASHDOTDOT
		// 0x00000004
		// A line consisting of an
		// alternating pattern of dashes
		// and dots. The maximum width
		// of the line is 1 device unit.
		// PS_DOT
		// 0x00000002
		// A line consisting of dots.
		// The maximum width of the line is one device unit.
		// PS_GEOMETRIC
		// 0x00010000
		// The lineWidth field in a
		// LogPen object is used to define
		// the width of the logical pen.
		// PS_SOLID
		// 0x00000000
		// A solid pen.
		// PS_USERSTYLE
		// 0x00000007
		// The StyleEntry field in a
		// LogBrush16 object is used to
		// define a custom line style.
		// PS_ALTERNATE
		// 0x00000008
		// The line is not drawn to pixels
		// at every other location along
		// the path. Note: The
		// PS_ALTERNATE value is only valid when used with EMR_EXTCREATEPEN.
		style = LittleEndian.getDWORD(data, offset);
		offset += 4;
		// Width    0008    DWORD    The width, in logical units, of the
		// logical pen to be created. The DWORD
		// that follows it is skipped.
		width = LittleEndian.getDWORD(data, offset);
		offset += 8;
		// Color    0016    ColorRef    The color of the logical pen.
		color = LittleEndian.getCOLOREF(data, offset);
		offset += 4;
	}

	public int getId() {
		return 38;
	}

	public int getInheritedSize() {
		return 20;
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndian.putDWORD(data, offset, index);
		offset += 4;
		LittleEndian.putDWORD(data, offset, style);
		offset += 4;
		LittleEndian.putDWORD(data, offset, width);
		offset += 4;
		LittleEndian.putDWORD(data, offset, 0);
		offset += 4;
		LittleEndian.putCOLOREF(data, offset, color);
		offset += 4;
		return offset;
	}

	@Override
	public void doRender(EmfPlayer target, MetafileImage parent, int recordIndex) throws MetafilesException {
		final Stroke stroke = EmfPen.createStroke(style, width);
		final EmfPen pen = new EmfPen(stroke, color);
		target.setObject(index, pen);
	}

}
