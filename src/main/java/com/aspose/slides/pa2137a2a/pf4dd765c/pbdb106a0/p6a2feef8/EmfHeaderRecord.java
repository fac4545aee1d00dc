/*
 * Parses and validates the metafile header record, then in apply seeds the canvas with handle
 * capacity, device and view rectangles, and the device-per-millimetre scale. parseBody must
 * succeed before apply, which dereferences deviceSize and millimeters.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * EMF header record.
 */
public class EmfHeaderRecord extends EmfRecord {
    public Rectangle bounds;
    public Rectangle frame;
    public int version;
    public int fileSize;
    public int recordCount;
    public short handleCount;
    public int descriptionCount;
    public int descriptionOffset;
    public int paletteEntryCount;
    public Dimension deviceSize;
    public Dimension millimeters;

    String[] descriptions;

    @Override
    public void parseBody(byte[] bytes, int offset, int bytesLeft) throws ParseException, IOException {
        // The fixed header is 80 bytes (two 16-byte rectangles, eight 4-byte fields, two 8-byte
        // dimensions); shorter input is rejected before any read.
        if (bytesLeft < 80) {
            throw new ParseException("This is not EMF file");
        }
        bounds = ByteReader.readRectangle(bytes, offset);
        offset += 16;
        frame = ByteReader.readRectangle(bytes, offset);
        offset += 16;
        int signature = ByteReader.readInt(bytes, offset);
        offset += 4;
        if (signature != 1179469088) { // signature "FME "
            throw new ParseException("This is not EMF file");
        }
        version = ByteReader.readInt(bytes, offset);
        offset += 4;
        fileSize = ByteReader.readInt(bytes, offset);
        offset += 4;
        recordCount = ByteReader.readInt(bytes, offset);
        offset += 4;
        // 16-bit value occupying a 4-byte slot
        handleCount = ByteReader.readShort(bytes, offset);
        offset += 4;
        descriptionCount = ByteReader.readInt(bytes, offset);
        offset += 4;
        descriptionOffset = ByteReader.readInt(bytes, offset);
        offset += 4;
        paletteEntryCount = ByteReader.readInt(bytes, offset);
        offset += 4;
        deviceSize = ByteReader.readDimension(bytes, offset);
        offset += 8;
        millimeters = ByteReader.readDimension(bytes, offset);
        offset += 8;

        descriptions = new String[3];
    }

    public int getType() {
        return 1;
    }

    @Override
    public int getSize() {
        return 80;
    }

    @Override
    public void readExtra(byte[] bytes, int offset) {
    }

    @Override
    public void apply(Canvas2 canvas, EmfMetafile parser, int nrec) throws ParseException {
        // Reserves room for the number of object handles the header declares.
        canvas.handles.ensureCapacity(handleCount);
        // Device and view rectangles start equal and anchored at the origin; viewRect is a
        // separate clone, so later changes to it leave deviceRect intact.
        canvas.state.deviceRect = new Rectangle(0, 0, deviceSize.width, deviceSize.height);
        canvas.state.viewRect = (Rectangle)canvas.state.deviceRect.clone();
        // Scale is device units per millimetre, e.g. 1920 wide over 508 mm gives about 3.78. A
        // zero millimetre size yields Infinity or NaN rather than an exception, since this is
        // double division.
        canvas.scaleX = deviceSize.getWidth() / millimeters.getWidth();
        canvas.scaleY = deviceSize.getHeight() / millimeters.getHeight();

        // The raw sizes are kept on the canvas alongside the derived scale.
        canvas.deviceSize = deviceSize;
        canvas.millimeters = millimeters;
        super.apply(canvas, parser, nrec);
    }

    @Override
    public void prepare(Canvas2 canvas, MetafileImage2 parser, int nrec) throws ParseException {
        super.prepare(canvas, parser, nrec);
    }

    @Override
    public int getExtraSize() {
        return super.getExtraSize();
    }
}
