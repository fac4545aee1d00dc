/*
 * Parses a bitmap record made of 16-bit flags, a bounds rectangle, a source origin and a bitmap.
 * It draws the area of the bitmap that starts at the origin and has the size of the bounds into
 * the bounds.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

final class BitmapRecord extends WmfRecord {
	Point origin;

	Rectangle bounds;

	int flags;

	DibBitmap payload;

	@Override
	public void readData(byte[] data, int offset, int len) throws ParseException, IOException {
		flags = ByteReader.readShort(data, offset);
		offset += 2;
		// The bounds are read as x at +2, y at +0, width at +6 and height at +4.
		bounds = new Rectangle(ByteReader.readShort(data, offset + 2), ByteReader.readShort(data, offset),
				ByteReader.readShort(data, offset + 6), ByteReader.readShort(data, offset + 4));
		offset += 8;
		// The origin is stored y first and then x.
		origin = new Point(ByteReader.readShort(data, offset + 2), ByteReader.readShort(data, offset));
		offset += 4;
		payload = new DibBitmap();
		payload.readBitmap(data, offset, len);
	}

	@Override
	public int getType() {
		return 2338;
	}

	@Override
	public int getDataSize() {
		// The 14 bytes are 2 for the flags, 8 for the bounds and 4 for the origin.
		return 14 + payload.getByteSize();
	}

	@Override
	public void writeData(byte[] data, int offset) {
	}

	@Override
	public void drawTo(Canvas2 canvas, DrawState state, int optimize) throws ParseException {
		// flags is passed in the position where the other records pass their raster operation.
		canvas.drawImage(flags, payload.image, new Rectangle(origin.x, origin.y, bounds.width, bounds.height),
				bounds);
		super.drawTo(canvas, state, optimize);
	}
}
