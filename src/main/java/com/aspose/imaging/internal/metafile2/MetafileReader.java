/*
 * Reads the whole stream into memory, then builds two engine objects from the same bytes: a
 * WmfMetafileImage, kept as the source handed to each record, and a WmfReader that walks the
 * records. read copies the placeable, metafile and clipboard headers into this package's header
 * types. nextRecord needs read to have run first, and it wraps each engine record in a
 * MetafileRecord2 subclass chosen by function number. Engine and I/O errors become
 * MetafileException.
 */
package com.aspose.imaging.internal.metafile2;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.WmfReader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfClipboardMetaheader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfMetafileHeader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.escape.WmfEscapeRecord;

import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a WMF: the placeable or clipboard header, the metafile header, then the records one by
 * one.
 */
final class MetafileReader
{
    WmfHeader header;
    WmfPlaceableHeader placeableHeader;
    MetafileExtHeader extHeader;

    private WmfReader reader;
    private WmfMetafileImage source;

    void read(InputStream stream) throws MetafileException
    {
        try
        {
            // Buffering lets the same bytes feed both engine objects, since the stream can only be
            // consumed once.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            // Ends at end of stream (-1); a read returning 0 also ends the loop.
            while ((read = stream.read(chunk)) > 0)
            {
                buffer.write(chunk, 0, read);
            }
            byte[] bytes = buffer.toByteArray();
            source = new WmfMetafileImage(new ByteArrayInputStream(bytes));
            reader = new WmfReader();
            reader.open(new ByteArrayInputStream(bytes));
        }
        catch (IOException e)
        {
            throw new MetafileException("Error reading WMF metafile.", e);
        }
        catch (MetafilesException e)
        {
            throw new MetafileException("Error reading WMF metafile.", e);
        }

        // placeableHeader stays null when the file has no placeable header.
        com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfPlaceableHeader placeable = reader.getPlaceableHeader();
        if (placeable != null)
        {
            placeableHeader = new WmfPlaceableHeader();
            placeableHeader.bounds = new Rectangle(placeable.frame);
            // A units-per-inch value below 1 is replaced by 1440, so the stored value is always at
            // least 1.
            placeableHeader.unitsPerInch = placeable.mupi < 1 ? 1440 : placeable.mupi;
        }
        WmfMetafileHeader h = reader.getHeader();
        // header is always created, and without an engine header its fields keep their defaults.
        header = new WmfHeader();
        if (h != null)
        {
            header.fileType = h.getFileType();
            header.headerSize = h.getHeaderSize();
            header.version = h.getVersion();
            header.fileSize = h.getFileSize();
            header.objectCount = h.getNumOfObjects();
            header.maxRecordSize = h.getMaxRecordSize();
        }
        // extHeader stays null when there is no clipboard header.
        WmfClipboardMetaheader clipboard = reader.getClipboardHeader();
        if (clipboard != null)
        {
            extHeader = new MetafileExtHeader(clipboard.getMappingMode(), clipboard.getWidth(), clipboard.getHeight(), clipboard.getHandle());
        }
    }

    /** The next record, or null after the last one. */
    MetafileRecord2 nextRecord() throws MetafileException
    {
        WmfRecord record;
        try
        {
            // reader is only set by read, so read must run before this.
            record = reader.readNextRecord();
        }
        catch (MetafilesException e)
        {
            throw new MetafileException("Error reading WMF record.", e);
        }
        if (record == null)
        {
            return null;
        }
        // TEXTOUT and EXTTEXTOUT share DrawTextRecord, and every other function gets a plain
        // MetafileRecord2.
        switch (record.getId())
        {
            case WmfRecord.WMF_REC_POLYLINE:
                return new PolylineRecord(record, source);
            case WmfRecord.WMF_REC_POLYGON:
                return new PolygonRecord(record, source);
            case WmfRecord.WMF_REC_POLYPOLYGON:
                return new PolyPolygonRecord2(record, source);
            case WmfRecord.WMF_REC_PIE:
                return new PieRecord(record, source);
            case WmfRecord.WMF_REC_TEXTOUT:
            case WmfRecord.WMF_REC_EXTTEXTOUT:
                return new DrawTextRecord(record, source);
            case WmfRecord.WMF_REC_ESCAPE:
                return new MarkerRecord((WmfEscapeRecord) record, source);
            default:
                return new MetafileRecord2(record, source);
        }
    }
}
