/*
 * Parses a record that carries clip bounds, a window origin and extent, a mode, a position, a
 * transform, a colour and a style. It also reads offsets and lengths locating bitmap bits and a
 * mask elsewhere in the record. render draws the bitmap into the window and then runs the
 * superclass rendering.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.io.IOException;

final class PenRecord extends Chunk {
	Rectangle clipBounds;

	Rectangle window;

	Point position;

	AffineTransform transform;

	int mode;

	Color color;

	int style;

	DibBitmap payload;

	@Override
	public void readData(byte[] data, int offset, int len) throws ParseException, IOException {
		// offsets inside the record are relative to its 8-byte header
		int start = offset - 8;
		// The fixed fields are 16 bytes of clip bounds, 8 of origin, 8 of extent, 4 of mode, 8 of
		// position, 24 of transform, 4 of colour, 4 of style and 16 of offsets and lengths, 92 in
		// total.
		clipBounds = ByteReader.readRectangle(data, offset);
		offset += 16;
		Point aPoint = ByteReader.readPoint(data, offset);
		offset += 8;
		Dimension extent = ByteReader.readDimension(data, offset);
		offset += 8;
		window = new Rectangle(aPoint, extent);
		mode = ByteReader.readInt(data, offset);
		offset += 4;
		position = ByteReader.readPoint(data, offset);
		offset += 8;
		transform = ByteReader.readAffineTransform(data, offset);
		offset += 24;
		color = ByteReader.readColor(data, offset);
		offset += 4;
		style = ByteReader.readInt(data, offset);
		offset += 4;
		int bitsOffset = ByteReader.readInt(data, offset);
		offset += 4;
		int bitsLen = ByteReader.readInt(data, offset);
		offset += 4;
		int maskOffset = ByteReader.readInt(data, offset);
		offset += 4;
		int maskLen = ByteReader.readInt(data, offset);
		offset += 4;
		// bitsOffset counts from the record start: with the data at offset 108, start is 100, so a
		// bitsOffset of 100 reads the DIB from 200.
		int dibStart = start + bitsOffset;
		payload = new DibBitmap();
		// When bitsOffset is zero no bitmap is read, and payload stays a new, empty DibBitmap.
		if (bitsOffset != 0)
			payload.readDib(data, dibStart, bitsLen, start + maskOffset, maskLen);
	}

	@Override
	public int getType() {
		return 76;
	}

	@Override
	public int getDataSize() {
		// The fixed part totals 92 bytes, matching the fields read in readData.
		return 44 + 12 + 36 + (payload != null ? payload.getByteSize() : 0);
	}

	@Override
	public void writeData(byte[] data, int offset) {
	}

	@Override
	public void render(Canvas2 canvas, EmfMetafile header, int optimize) throws ParseException {
		// window is passed in the position the other records use for the source rectangle, with
		// null for the destination.
		canvas.drawImage(mode, payload.image, window, null);
		super.render(canvas, header, optimize);
	}
}
