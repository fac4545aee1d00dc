package com.aspose.ms.graphics.metafile;

import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/// <summary>
/// An EMF (or EMF+) metafile, read and played by the EMF engine of the drawing library.
/// </summary>
final class EmfReader extends ExtState {
    /** A record of the EMF engine as a {@link MetafileRecord}. */
    private static final class EmfRecord implements MetafileRecord {
        final IMetafileRecord record;

        EmfRecord(IMetafileRecord record) {
            this.record = record;
        }

        @Override
        public int getFunction() {
            return record.getId();
        }
    }

    private final EmfMetafileImage source;
    private final List<EmfRecord> records = new ArrayList<>();

    EmfReader(InputStream stream) throws MetaException {
        try {
            source = new EmfMetafileImage(stream);
        } catch (MetafilesException e) {
            throw new MetaException("Error reading EMF metafile.", e);
        }
        Iterator<IMetafileRecord> it = source.getRecordsRenderIterator();
        while (it.hasNext()) {
            records.add(new EmfRecord(it.next()));
        }
        bounds = new Rectangle2D.Float(source.getMinX(), source.getMinY(), source.getWidth(), source.getHeight());
    }

    /** True once the file was read. */
    @Override
    public boolean isValid() {
        return source != null;
    }

    @Override
    public int getRecordCount() {
        return records.size();
    }

    @Override
    public MetafileRecord getRecord(int index) {
        return records.get(index);
    }

    /** Replaces a record; only records of an EMF (as getRecord returns them) can be played. */
    @Override
    public void setRecord(int index, MetafileRecord record) {
        if (!(record instanceof EmfRecord)) {
            throw new IllegalArgumentException("Not an EMF record.");
        }
        records.set(index, (EmfRecord) record);
    }

    @Override
    public float getDpiX() {
        return source.getHorizontalResolution();
    }

    @Override
    public float getDpiY() {
        return source.getVerticalResolution();
    }

    /** Fills the bounds with the background color, when one is set, then plays the metafile. */
    @Override
    public void draw(Graphics2D g) {
        try {
            drawTransformed(g, null);
        } catch (MetaException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** Plays the records as getRecord gives them, in order, in the current transform of g. */
    @Override
    public void drawRecords(Graphics2D g) {
        Graphics target = Graphics.__create_metafile_bounds_evaluator(g);
        source.beforePlayRecord(target);
        try {
            for (EmfRecord record : records) {
                source.playRecord(record.record.getId(), record.record, target);
            }
        } finally {
            source.afterPlayRecord(target);
        }
    }

    /** Draws with transform (null for none) added to the transform of g. */
    @Override
    public void drawTransformed(Graphics2D g, AffineTransform transform) throws MetaException {
        AffineTransform saved = g.getTransform();
        AffineTransform t = new AffineTransform(saved);
        if (transform != null) {
            t.concatenate(transform);
        }
        try {
            if (color != null) {
                g.setTransform(t);
                g.setColor(color);
                g.fill(bounds);
                g.setTransform(saved);
            }
            source.playMetafile(Graphics.__create_metafile_bounds_evaluator(g), t);
        } catch (MetafilesException e) {
            throw new MetaException("Error playing EMF metafile.", e);
        } finally {
            g.setTransform(saved);
        }
    }
}
