/*
 * Parses a bitmap block-transfer record made of a raster operation, a destination rectangle, a
 * source rectangle and a packed DIB. drawTo copies the source rectangle of that bitmap into the
 * destination rectangle on the canvas, then runs the superclass drawing.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.awt.Rectangle;
import java.io.IOException;

class BitBltRecord2 extends WmfRecord {
	int rasterOp;

	Rectangle destRect;

	Rectangle srcRect;

	DibBitmap payload;

	@Override
	public void readData(byte[] data, int offset, int len) throws ParseException, IOException {
		rasterOp = ByteReader.readInt(data, offset);
		offset += 4;
		// Each rectangle is stored as four 16-bit values in reverse order: x at +6, y at +4, width
		// at +2 and height at +0.
		destRect = new Rectangle(ByteReader.readShort(data, offset + 6), ByteReader.readShort(data, offset + 4),
				ByteReader.readShort(data, offset + 2), ByteReader.readShort(data, offset));
		offset += 8;
		srcRect = new Rectangle(ByteReader.readShort(data, offset + 6), ByteReader.readShort(data, offset + 4),
				ByteReader.readShort(data, offset + 2), ByteReader.readShort(data, offset));
		offset += 8;
		payload = new DibBitmap();
		// The packed DIB follows the 20-byte prefix of the raster operation and the two
		// rectangles.
		payload.readPackedDib(data, offset, len - offset, false);
	}

	@Override
	public int getType() {
		return 2881;
	}

	@Override
	public int getDataSize() {
		// The 20 bytes are 4 for the raster operation plus 8 for each rectangle.
		return 20 + payload.getByteSize();
	}

	@Override
	public void writeData(byte[] data, int offset) {
	}

	@Override
	public void drawTo(Canvas2 canvas, DrawState state, int optimize) throws ParseException {
		canvas.drawImage(rasterOp, payload.image, srcRect, destRect);
		super.drawTo(canvas, state, optimize);
	}
}
