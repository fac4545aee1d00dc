package com.aspose.ms.graphics.metafile;

import aspose.pdf.html.HtmlWeb;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/// <summary>
/// A WMF metafile: reads the optional placeable header, the metafile header and the records up
/// to META_EOF, and plays the records through a {@link MetaWriter}.
/// </summary>
final class MetaContext extends ExtState {
    /** Output units per inch: the bounds are in pixels at this resolution. */
    private static final float DPI = 96f;
    private static final int PLACEABLE_KEY = 0x9AC6CDD7;

    private final List<MetaRecord> records = new ArrayList<>();
    /** The frame the window maps onto, in output units; null when the file gives none. */
    private Rectangle2D frame;
    /** Output units per logical unit (96 / units per inch of the placeable header, else 1). */
    private double unit = 1.0;
    private boolean valid;

    MetaContext(InputStream stream) throws MetaException, IOException {
        byte[] data = stream.readAllBytes();
        int offset = 0;
        if (data.length >= 22 && HtmlWeb.readInt(data, 0) == PLACEABLE_KEY) {
            // Key, handle, then the bounding box (left, top, right, bottom) and the units per inch.
            short left = HtmlWeb.readShort(data, 6);
            short top = HtmlWeb.readShort(data, 8);
            short right = HtmlWeb.readShort(data, 10);
            short bottom = HtmlWeb.readShort(data, 12);
            int inch = HtmlWeb.readUShort(data, 14);
            unit = DPI / (inch == 0 ? 1440 : inch);
            frame = new Rectangle2D.Double(Math.min(left, right) * unit, Math.min(top, bottom) * unit,
                    Math.abs(right - left) * unit, Math.abs(bottom - top) * unit);
            offset = 22;
        }
        if (data.length < offset + 18) {
            throw new MetaException("Error reading WMF header.");
        }
        // The header size is given in 16-bit words; it is 9 words (18 bytes).
        offset += Math.max(9, HtmlWeb.readUShort(data, offset + 2)) * 2;
        while (offset + 6 <= data.length) {
            long words = HtmlWeb.readInt(data, offset) & 0xFFFFFFFFL;
            int function = HtmlWeb.readUShort(data, offset + 4);
            if (function == 0) {
                valid = true;
                break;
            }
            if (words < 3) {
                throw new MetaException("Invalid WMF record size at offset " + offset + ".");
            }
            // The size counts the 6-byte record header; a record cut short keeps the bytes there are.
            int size = (int) Math.min(words * 2 - 6, data.length - offset - 6);
            byte[] parameters = Arrays.copyOfRange(data, offset + 6, offset + 6 + size);
            MetaRecord record = createRecord(function);
            record.read(parameters, 0, size);
            records.add(record);
            offset += (int) Math.min(words * 2, data.length - offset);
        }
        if (frame == null) {
            frame = windowFrame();
        }
        if (frame == null) {
            // No frame is given: the bounds are those of what the records draw.
            BoundsGraphics g = new BoundsGraphics();
            play(g);
            frame = g.getDirtyBounds();
            frame = frame.isEmpty() ? null : frame;
        }
        bounds = frame == null ? new Rectangle2D.Float(0, 0, 1, 1)
                : new Rectangle2D.Float((float) frame.getX(), (float) frame.getY(),
                (float) frame.getWidth(), (float) frame.getHeight());
    }

    private static MetaRecord createRecord(int function) {
        switch (function) {
            case 0x0104:
                return new SetROP2Record();
            case 0x0106:
                return new SetPolyFillModeRecord();
            case 0x0107:
                return new SetStretchBltModeRecord();
            case 0x0108:
                return new SetTextCharExtraRecord();
            case 0x012E:
                return new SetTextAlignRecord();
            case 0x0209:
                return new SetTextColorRecord();
            case 0x020B:
                return new SetViewportOrgRecord();
            case 0x020C:
                return new SetWindowExtRecord();
            case 0x020D:
                return new SetWindowOrgRecord();
            case 0x020E:
                return new SetTextJustificationRecord();
            case 0x0521:
                return new TextOutRecord();
            case 0x0B23:
                return new PaintDibRecord();
            case 0x0F43:
                return new StretchDibRecord();
            default:
                return new UnknownRecord((short) function);
        }
    }

    /** The window (META_SETWINDOWORG / META_SETWINDOWEXT, the last of each) as the frame, or null. */
    private Rectangle2D windowFrame() {
        Point origin = new Point();
        Dimension extent = null;
        for (MetaRecord record : records) {
            if (record.getFunction() == 0x020B) {
                origin = ((MetaRecordBase) record).size;
            } else if (record.getFunction() == 0x020C) {
                extent = ((SizeRecord) record).size;
            }
        }
        if (extent == null || extent.width == 0 || extent.height == 0) {
            return null;
        }
        return new Rectangle2D.Double(origin.x, origin.y, Math.abs(extent.width), Math.abs(extent.height));
    }

    /** Plays the records in order; the record index is passed as the flags. */
    private void play(Graphics2D g) throws MetaException {
        MetaWriter writer = new MetaWriter(g, frame, unit);
        for (int i = 0; i < records.size(); i++) {
            records.get(i).write(writer, this, i);
        }
    }

    /** True when the records end with META_EOF. */
    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public int getRecordCount() {
        return records.size();
    }

    @Override
    public MetafileRecord getRecord(int index) {
        return records.get(index);
    }

    /** Replaces a record; only records of a WMF (read by this class) can be played. */
    @Override
    public void setRecord(int index, MetafileRecord record) {
        if (!(record instanceof MetaRecord)) {
            throw new IllegalArgumentException("Not a WMF record.");
        }
        records.set(index, (MetaRecord) record);
    }

    @Override
    public float getDpiX() {
        return DPI;
    }

    @Override
    public float getDpiY() {
        return DPI;
    }

    /** Fills the bounds with the background color, when one is set, then plays the records. */
    @Override
    public void draw(Graphics2D g) {
        if (color != null) {
            g.setColor(color);
            g.fill(bounds);
        }
        drawRecords(g);
    }

    @Override
    public void drawRecords(Graphics2D g) {
        try {
            play(g);
        } catch (MetaException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Draws with transform (null for none) added to the transform of g, then restores it. */
    @Override
    public void drawTransformed(Graphics2D g, AffineTransform transform) throws MetaException {
        AffineTransform saved = g.getTransform();
        if (transform != null) {
            AffineTransform t = new AffineTransform(saved);
            t.concatenate(transform);
            g.setTransform(t);
        }
        try {
            if (color != null) {
                g.setColor(color);
                g.fill(bounds);
            }
            play(g);
        } finally {
            g.setTransform(saved);
        }
    }
}
