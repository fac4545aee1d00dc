/*
 * Parses a DIB bitmap record made of a raster operation, a first point, a size, a second point and
 * a packed DIB. The first point and the size form the rectangle drawn into. The second point is
 * the corner of the bitmap area that is taken.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

final class DibRecord extends WmfRecord {
	Rectangle destBounds;

	Point origin;

	int rasterOp;

	DibBitmap payload;

	@Override
	public void readData(byte[] data, int offset, int len) throws ParseException, IOException {
		rasterOp = ByteReader.readInt(data, offset);
		offset += 4;
		int srcY = ByteReader.readShort(data, offset);
		offset += 2;
		int srcX = ByteReader.readShort(data, offset);
		offset += 2;
		// A length of 18 marks a variant that has an extra 2-byte field after the first point, and
		// that field is skipped.
		if (len == 18) {
			offset += 2;
		}
		int height = ByteReader.readShort(data, offset);
		offset += 2;
		int width = ByteReader.readShort(data, offset);
		offset += 2;
		int y = ByteReader.readShort(data, offset);
		offset += 2;
		int x = ByteReader.readShort(data, offset);
		offset += 2;
		destBounds = new Rectangle(srcX, srcY, width, height);
		origin = new Point(x, y);
		payload = new DibBitmap();
		payload.readPackedDib(data, offset, len - offset, false);
	}

	@Override
	public int getType() {
		return 2368;
	}

	@Override
	public int getDataSize() {
		// The 16 bytes count the fixed fields without the optional 2-byte word.
		return 16 + payload.dataSize;
	}

	@Override
	public void writeData(byte[] data, int offset) {
	}

	@Override
	public void drawTo(Canvas2 canvas, DrawState state, int optimize) throws ParseException {
		// The source rectangle has the destination's size, so the bitmap is copied without
		// scaling.
		canvas.drawImage(rasterOp, payload.image, new Rectangle(origin, destBounds.getSize()),
				destBounds);
		super.drawTo(canvas, state, optimize);
	}
}
