/*
 * Reads, renders and writes Windows metafiles. Records from a stream, or from headers and records
 * given directly, go into a records container. That container serves both rendering and writing.
 * One of two rendering strategies is picked: a non-placeable metafile that carries an embedded EMF
 * is delegated to that EMF, and every other metafile is played record by record through a
 * WmfPlayer. Frames are built lazily on first use. The frame in metafile units comes from the
 * placeable header, from the clipboard header's mapping mode, or from replaying the records into a
 * bounds evaluator, and it is then scaled to a pixel frame at the current dpi. Step-wise playback
 * must call beforePlayRecord, then playRecord for each record from the returned iterator, then
 * afterPlayRecord, because the player and iterator are held in shared fields between those calls.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.GraphicObjectConverter;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.MetafilesBoundsEvaluator;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.WmfRecorderGraphics2D;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmbeddedBitmap;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.MetafileComment;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.OffsetImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetWindowExtExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.WmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.WmfReader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfObjectBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfBitBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfDIBBitBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfDIBStretchBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfSetDIBBitsToDeviceRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfStretchBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfStretchDIBRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfEofRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfMetafileHeader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.control.WmfPlaceableHeader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.escape.WmfEscapeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.object.WmfCreatePatternBrushBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetMapModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetWindowExtRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.state.WmfSetWindowOrgRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container.MetafileRecordsRenderIterator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container.WmfRecordsContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container.WmfRecordsRenderIterator;
import com.aspose.ms.core.SystemUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderContext;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Metafile image for WMF data. Size, bounds and playback calls are forwarded to the strategy held
 * in wmfRenderingStrategy, so a strategy must be chosen before any of them runs.
 */
public final class WmfMetafileImage extends MetafileImage {
    /**
     * Holds the headers and the record list; reading, writing, comment and bitmap extraction all
     * walk its records.
     */
    private WmfRecordsContainer recordsContainer;
    private Rectangle m_muFrame; // Metafile coordinate system frame
    private Rectangle m_boundsCache = null; // Metafile coordinate system bounds
    private float m_mupi; // Metafile units per inch resolution
    /**
     * Horizontal device resolution, defaulting to 96. The frame conversions in updateFrame use
     * only this value, for both axes.
     */
    private float m_dpi;
    /**
     * Vertical device resolution; it is read only when createPlayer derives the device height in
     * millimetres.
     */
    private float m_verticalDpi;
    /**
     * Rendering area in pixels used as viewport and window of each player. For placeables
     * updateFrame points it at the placeable frame, and tryToCalcMuFrame may shift its origin.
     */
    private Rectangle m_deviceFrame;

    /**
     * Every public constructor except the header-based one starts here, so dpi is 96 and the
     * device frame is the screen size before any records are read.
     */
    private WmfMetafileImage() {
        this.setDefaultDeviceParameters();
    }

    /**
     * Frames are not computed here; they are built on first access through initFrames.
     */
    public WmfMetafileImage(InputStream stream) throws MetafilesException {
        this();
        this.read(stream);
    }

    /**
     * The stream is closed in the inner finally even when reading fails. A FileNotFoundException
     * reaches the caller unchanged, while any other IOException, such as one from close, is
     * wrapped in a MetafilesException.
     */
    public WmfMetafileImage(String fileName) throws MetafilesException, FileNotFoundException {
        this();
        FileInputStream fs = null;
        try {
            try {
                fs = new FileInputStream(fileName);
                this.read(fs);
            } finally {
                if (fs != null) {
                    fs.close();
                }
            }
        } catch (IOException exp) {
            if (exp instanceof FileNotFoundException) {
                throw (FileNotFoundException) exp;
            }
            throw new MetafilesException("IO error occured during metafile reading", exp);
        }
    }

    /**
     * Requires a non-null placeable header, since its mupi becomes both resolutions. The device
     * frame is then set from that header's frame by updateFrame.
     */
    public WmfMetafileImage(WmfPlaceableHeader placeableHeader, WmfMetafileHeader header, WmfRecord[] array) {
        recordsContainer = new WmfRecordsContainer(array, header, placeableHeader);
        m_dpi = m_verticalDpi = placeableHeader.mupi;
        // The strategy must exist before updateFrame, because updateFrame may ask for bounds, and
        // bounds are delegated to the strategy.
        this.initRenderingStrategy();
        this.updateFrame();
    }

    /**
     * Throws MetafilesException when the reader finds no WMF header. Otherwise it stores every
     * record up to and including the first one with id 0, or up to the end of the data, whichever
     * comes first.
     */
    private void read(InputStream stream) throws MetafilesException {
        WmfReader wmf = new WmfReader();
        wmf.open(stream);

        if (wmf.getHeader() == null) {
            throw new MetafilesException("Not WMF metafile");
        }
        recordsContainer = new WmfRecordsContainer(wmf.getHeader(), wmf.getPlaceableHeader());

        WmfRecord record = null;
        // The Eof record is added before the loop stops, so the container keeps it as its last
        // record; appendRecord relies on this.
        do {
            record = wmf.readNextRecord();
            if (record != null) {
                recordsContainer.addRecord(record);
            }
        } while (record != null && record.getId() != 0/* Eof */);
        // postInit runs after all records are present, and the strategy is chosen only afterwards,
        // because the choice depends on whether postInit found an embedded EMF.
        this.recordsContainer.postInit();
        this.initRenderingStrategy();
    }

    /**
     * Choosing the embedded EMF needs both a missing placeable header and an embedded EMF;
     * placeable metafiles are always played directly even when they contain one.
     */
    private void initRenderingStrategy() {
        if (this.isNotPlaceableWithEmbeddedEmf()) {
            this.wmfRenderingStrategy = new EmbeddedEmfRenderingStrategy(this.recordsContainer.getEmbeddedEmf());
        } else {
            this.wmfRenderingStrategy = new DirectWmfRenderingStrategy();
        }
    }

    /**
     * Lazy guard: a full recompute runs whenever either frame is missing, so clearing either one
     * forces a rebuild.
     */
    private void initFrames() {
        if (m_muFrame == null || m_frame == null) {
            this.updateFrame();
        }
    }

    /**
     * Recomputes m_mupi, m_muFrame and m_frame. Source priority is placeable header, then
     * clipboard header, then measured bounds. Example: a placeable frame 2880 units wide at 1440
     * units per inch with m_dpi 96 gives an m_frame width of 2880 / 1440 * 96 = 192 pixels.
     */
    private void updateFrame() {
        m_mupi = m_dpi;
        m_muFrame = null;
        m_frame = null;

        // For placeables the device frame becomes the same Rectangle object as m_muFrame, so
        // player viewports are set in metafile units.
        if (this.isPlaceable()) {
            m_muFrame = this.getPlaceableHeader().frame;
            m_mupi = this.getPlaceableHeader().mupi;
            m_deviceFrame = m_muFrame;
        } else if (recordsContainer.getClipboardHeader() != null) {
            switch (recordsContainer.getClipboardHeader().getMappingMode()) {
                case 2:
                    m_mupi = 254.0f;
                    break;
                case 3:
                case 7:
                case 8:
                    m_mupi = 2540.0f;
                    break;
                case 4:
                    m_mupi = 100.0f;
                    break;
                case 5:
                    m_mupi = 1000.0f;
                    break;
                case 6:
                    m_mupi = 1440.0f;
                    break;
                default:
                    m_mupi = m_dpi;
                    break;
            }
            // The clipboard extents may be negative, so their absolute values are used, and the
            // frame origin is always 0,0.
            m_muFrame = new Rectangle(0, 0, Math.abs(recordsContainer.getClipboardHeader().getWidth()), Math.abs(recordsContainer.getClipboardHeader().getHeight()));
        }

        // Neither header supplied a frame, so one is estimated from the played records; this may
        // still leave m_muFrame null when the estimate has zero size.
        if (m_muFrame == null) {
            this.tryToCalcMuFrame();
        }

        float minx, miny;

        // Fallback path: the measured pixel bounds become m_frame, and the unit frame is derived
        // from them. Example: bounds width 192 at m_dpi 96 and m_mupi 96 gives a unit width of
        // round(192 / 96 * 96) = 192.
        if (m_muFrame == null) {
            Rectangle bounds = new Rectangle(this.getBounds().getX(), this.getBounds().getY(), this.getBounds().getWidth(), this.getBounds().getHeight());
            m_frame = new Rectangle2D.Float(bounds.x, bounds.y, bounds.width, bounds.height);
            minx = m_frame.x;
            miny = m_frame.y;
            m_muFrame = new Rectangle(Math.round(minx / m_dpi * m_mupi),
                    Math.round(miny / m_dpi * m_mupi),
                    Math.round(m_frame.width / m_dpi * m_mupi),
                    Math.round(m_frame.height / m_dpi * m_mupi));
        } else {
            // Inverse conversion from metafile units to pixels: divide by units per inch, then
            // multiply by dpi.
            m_frame = new Rectangle2D.Float(m_muFrame.x / m_mupi * m_dpi,
                    m_muFrame.y / m_mupi * m_dpi,
                    m_muFrame.width / m_mupi * m_dpi,
                    m_muFrame.height / m_mupi * m_dpi);
        }
    }

    /**
     * Estimates m_muFrame from the bounds of the played records. When no window extent larger than
     * the device is set, it clamps the frame to the device frame and centres the excess.
     */
    private void tryToCalcMuFrame() {
        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle bounds = this.getBounds();
        // A null bounds result, for instance after a playback error, falls back to a 1 by 1 frame
        // so the clamping below has a rectangle to work on.
        m_muFrame = bounds == null ? new Rectangle(0, 0, 1, 1) : new Rectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
        // Clears the bounds cache filled by the getBounds call above, so the next getBounds call
        // replays the records again.
        m_boundsCache = null;
        Dimension winSize = null;
        // Only the last SetWindowExt or SetWindowExtEx record seen in the iteration decides
        // winSize.
        Iterator<IMetafileRecord> recordIterator = this.getRecordsRenderIterator();
        while (recordIterator.hasNext()) {
            IMetafileRecord record = recordIterator.next();
            if (record.getId() == 524/* SetWindowExt */) {
                WmfSetWindowExtRecord wmfSetWindowExtRecord = (WmfSetWindowExtRecord) record;
                winSize = wmfSetWindowExtRecord.getWindowSize();
            } else if (record.getId() == 9/* SetWindowExtEx */) {
                EmfSetWindowExtExRecord emfSetWindowExtExRecord = (EmfSetWindowExtExRecord) record;
                winSize = emfSetWindowExtExRecord.getWindowSize();
            }

        }
        // Because && binds tighter than ||, clamping runs when there is no window extent, or when
        // the extent fits in the device frame in both width and height.
        if (winSize == null || winSize.width <= m_deviceFrame.width && winSize.height <= m_deviceFrame.height) {
            if (m_muFrame.width > m_deviceFrame.width) {
                // Moves the device origin left by half the overflow. Example: a frame width of
                // 2000 against a device width of 1920 shifts x by (2000 - 1920) / 2 = 40 and cuts
                // the width to 1920.
                m_deviceFrame.x -= (m_muFrame.width - m_deviceFrame.width) / 2f;
                m_muFrame.width = m_deviceFrame.width;
            }
            if (m_muFrame.height > m_deviceFrame.height) {
                m_deviceFrame.y -= (m_muFrame.height - m_deviceFrame.height) / 2f;
                m_muFrame.height = m_deviceFrame.height;
            }
        }

        // A zero-sized estimate is discarded, so updateFrame falls back to measuring bounds in
        // pixels.
        if (m_muFrame.width == 0 || m_muFrame.height == 0) {
            m_muFrame = null;
        }
    }

    /**
     * Also used to reset state when the placeable status changes, so any custom dpi or device size
     * set earlier is lost.
     */
    private void setDefaultDeviceParameters() {
        m_verticalDpi = 96;
        m_dpi = 96;
        Size screenSize = GraphicsUtils.getScreenSize();
        // The screen size from GraphicsUtils becomes the default rendering area, with its origin
        // at 0,0.
        m_deviceFrame = new Rectangle(screenSize.getWidth(), screenSize.getHeight());
    }

    public WmfMetafileHeader getHeader() {
        return recordsContainer.getHeader();
    }

    private WmfPlaceableHeader getPlaceableHeader() {
        return recordsContainer.getPlaceableHeader();
    }

    /**
     * Placeability depends only on whether the container holds a placeable header, so
     * convertToPlaceable and convertToNonplaceable change the answer.
     */
    public boolean isPlaceable() {
        return this.getPlaceableHeader() != null;
    }

    public boolean hasEmbeddedEmf() {
        return this.recordsContainer.getEmbeddedEmf() != null;
    }

    public boolean isRenderedUsingEmbeddedEmf() {
        return this.wmfRenderingStrategy instanceof EmbeddedEmfRenderingStrategy;
    }

    public boolean isNotPlaceableWithoutEmbeddedEmf() {
        return !this.isPlaceable() && !this.hasEmbeddedEmf();
    }

    private boolean isNotPlaceableWithEmbeddedEmf() {
        return !this.isPlaceable() && this.hasEmbeddedEmf();
    }

    public boolean isPlaceableWithoutEmbeddedEmf() {
        return this.isPlaceable() && !this.hasEmbeddedEmf();
    }

    private boolean isPlaceableWithEmbeddedEmf() {
        return this.isPlaceable() && this.hasEmbeddedEmf();
    }

    @Override
    public boolean isWmf() {
        return true;
    }

    /**
     * Returns 2 for placeable metafiles and 1 for all others.
     */
    @Override
    public int getMetafileType() {
        return this.isPlaceable() ? 2 : 1;
    }

    /**
     * For direct playback this is units per inch, not pixels per inch.
     */
    @Override
    public float getHorizontalResolution() {
        return this.wmfRenderingStrategy.getHorizontalResolution();
    }

    @Override
    public float getVerticalResolution() {
        return this.wmfRenderingStrategy.getVerticalResolution();
    }

    @Override
    public float getMinX() {
        return this.wmfRenderingStrategy.getMinX();
    }

    @Override
    public float getMinY() {
        return this.wmfRenderingStrategy.getMinY();
    }

    @Override
    public int getWidth() {
        return this.wmfRenderingStrategy.getWidth();
    }

    @Override
    public int getHeight() {
        return this.wmfRenderingStrategy.getHeight();
    }

    @Override
    public com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle getBounds() {
        return this.wmfRenderingStrategy.getBounds();
    }

    @Override
    public Rectangle2D.Float getRenderRect() {
        return this.wmfRenderingStrategy.getRenderRect();
    }

    @Override
    public Iterator<IMetafileRecord> beforePlayRecord(Graphics target) {
        return this.wmfRenderingStrategy.beforePlayRecord(target);
    }

    @Override
    public void afterPlayRecord(Graphics target) {
        this.wmfRenderingStrategy.afterPlayRecord(target);
    }

    @Override
    public void playRecord(int recordType, IMetafileRecord record, Graphics target) {
        this.wmfRenderingStrategy.playRecord(recordType, record, target);
    }

    @Override
    public void playMetafile(Graphics target) throws MetafilesException {
        this.playMetafile(target, null);
    }

    @Override
    public void playMetafile(Graphics target, AffineTransform trans) throws MetafilesException {
        this.wmfRenderingStrategy.playMetafile(target, trans);
    }

    @Override
    public Iterator<IMetafileRecord> getRecordsRenderIterator() {
        return recordsContainer.getRenderIterator();
    }

    /**
     * Inserts before the last record so the Eof record read or created at the end stays last.
     */
    @Override
    public void appendRecord(IMetafileRecord record) {
        recordsContainer.insertRecordBeforeLast(record);
    }

    /**
     * Returns a copy so callers cannot alter the cached frame; building the frame first if needed.
     */
    public Rectangle getMuFrame() {
        return (Rectangle) this.getInitedMuFrame().clone();
    }

    /**
     * Plays the WMF records through a WmfPlayer set up by createPlayer. Sizes come from the
     * metafile-unit frame, and bounds come from a replay into a bounds evaluator.
     */
    private class DirectWmfRenderingStrategy implements WmfRenderingStrategy {
        @Override
        public float getHorizontalResolution() {
            // Non-placeable metafiles without embedded EMF report 72 dpi on Windows 7
            return SystemUtils.IS_OS_WINDOWS_7 && isNotPlaceableWithoutEmbeddedEmf() ? 72.0f : getMupi();
        }

        @Override
        public float getVerticalResolution() {
            // Non-placeable metafiles without embedded EMF report 72 dpi on Windows 7
            return SystemUtils.IS_OS_WINDOWS_7 && isNotPlaceableWithoutEmbeddedEmf() ? 72.0f : getMupi();
        }

        @Override
        public int getWidth() {
            return (int) getInitedMuFrame().getWidth();
        }

        @Override
        public int getHeight() {
            return (int) getInitedMuFrame().getHeight();
        }

        @Override
        public float getMinX() {
            // The int cast truncates the frame origin, so the minimum coordinates are always whole
            // numbers even though the return type is float.
            return (int) getInitedMuFrame().getMinX();
        }

        @Override
        public float getMinY() {
            return (int) getInitedMuFrame().getMinY();
        }

        /**
         * Replays all records into a MetafilesBoundsEvaluator and caches the result in
         * m_boundsCache, so later calls cost nothing until the cache is cleared.
         */
        @Override
        public com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle getBounds() {
            try {
                // The replay runs with the device frame and units per inch as they stand, because
                // createPlayer skips initFrames for this target.
                if (m_boundsCache == null) {
                    MetafilesBoundsEvaluator boundsEvaluator = new MetafilesBoundsEvaluator();
                    this.playMetafile(Graphics.__create_metafile_bounds_evaluator(boundsEvaluator), null);
                    Rectangle2D bounds = boundsEvaluator.getBounds();
                    if (bounds == null) {
                        bounds = new Rectangle2D.Float(0, 0, 1, 1);
                    }
                    // Adding .5 before the int cast rounds non-negative values to the nearest
                    // integer; for example, a width of 191.6 becomes 192.
                    m_boundsCache = new Rectangle((int) (bounds.getX() + .5), (int) (bounds.getY() + .5), (int) (bounds.getWidth() + .5), (int) (bounds.getHeight() + .5));
                }
                return new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle(m_boundsCache.x, m_boundsCache.y, m_boundsCache.width, m_boundsCache.height);
            } catch (MetafilesException exp) {
                // A playback failure yields null, and callers such as tryToCalcMuFrame and
                // updateFrame must cope with that.
                return null;
            }
        }

        @Override
        public Rectangle2D.Float getRenderRect() {
            return getInitedFrame();
        }

        @Override
        public Iterator<IMetafileRecord> beforePlayRecord(Graphics target) {
            // the player resets the target's base transform; afterPlayRecord puts it back
            backup = target.getBaseTransform() == null ? null : target.getBaseTransform().getNativeObject();
            // A player created without an explicit transform; the iterator is kept so playRecord
            // can hand it to renderRecord.
            recordPlayer = this.createPlayer(target, null);
            recordsRenderIterator = (WmfRecordsRenderIterator) recordsContainer.getRenderIterator();
            return recordsRenderIterator;
        }

        @Override
        public void afterPlayRecord(Graphics target) {
            // Restores the graphics state changed by playback before the shared player and
            // iterator fields are cleared.
            recordPlayer.restoreGraphicsState();
            recordPlayer = null;
            recordsRenderIterator = null;
            // The base transform is put back only when one existed before beforePlayRecord ran.
            if (backup != null)
                target.setBaseTransform(Matrix.fromJava(backup));
        }

        @Override
        public void playRecord(int recordType, IMetafileRecord record, Graphics target) {

            // Uses the player and iterator stored by beforePlayRecord, so calling it outside a
            // beforePlayRecord and afterPlayRecord pair finds them null; the record index is
            // always passed as 0.
            WmfMetafileImage.this.renderRecord(record, recordPlayer, recordsRenderIterator, 0);
        }

        @Override
        public void playMetafile(Graphics target, AffineTransform trans) throws MetafilesException {
            // The caller's transform, which may be null, is handed to the player as its base
            // transform.
            WmfPlayer player = this.createPlayer(target, Matrix.fromJava(trans));

            MetafileRecordsRenderIterator recordsRenderIterator = recordsContainer.getRenderIterator();
            // The player gets the full record list, separate from the iterator that drives the
            // loop.
            player.setRecords(recordsContainer.getRecords());
            int ind = 0;
            try {
                while (recordsRenderIterator.hasNext()) {
                    IMetafileRecord record = recordsRenderIterator.next();
                    // The index is incremented before renderRecord runs, so after a failure ind
                    // holds the one-based number of the failing record; a failure on the first
                    // record reports 1.
                    renderRecord(record, player, recordsRenderIterator, ind++);
                }
            } catch (
                    MetafilesException exp) {
                // The exception chain names the failing record number, while the outer message
                // stays generic.
                throw new MetafilesException("Error playing metafile", new MetafilesException("Error rendering record number " + ind, exp));
            } finally {
                // Runs on success and on failure, so the target never keeps the player's graphics
                // state changes.
                player.restoreGraphicsState();
            }
            // Text drawn while a bounds evaluator was the target is kept for getTextStrings.
            if (player.m_textOutOps != null) {
                WmfMetafileImage.this.m_textOutOps = player.m_textOutOps.toArray(new com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextOutOperation[0]);
            }
        }

        /**
         * Builds a WmfPlayer whose viewport and window both equal the device frame, so the mapping
         * starts as the identity until records change it.
         */
        private WmfPlayer createPlayer(Graphics target, Matrix transform) {
            WmfPlayer player = new WmfPlayer(target, transform);
            // Skipped for the bounds evaluator, which itself runs while frames are being initialized
            if (!(target.getNativeObject() instanceof MetafilesBoundsEvaluator)) {
                WmfMetafileImage.this.initFrames();
            }

            // Anisotropic mapping lets later window and viewport records scale each axis
            // independently.
            player.getState().mapMode = 8;/* ANISOTROPIC */
            // Clones are handed to the player so its changes to viewport or window do not reach
            // m_deviceFrame.
            player.getState().m_viewport = (Rectangle) m_deviceFrame.clone();
            player.getState().m_window = (Rectangle) m_deviceFrame.clone();
            player.setWmfMode(true);
            player.setDeviceSize(m_deviceFrame.getSize());
            // Device size in millimetres is derived from pixels and dpi, at 25.4 mm per inch.
            // Example: 1920 px at 96 dpi gives 508 mm, so the dots per millimetre come out as
            // about 3.78.
            player.setDeviceSizeMM(new Dimension((int) Math.round(m_deviceFrame.getWidth() * 25.4 / m_dpi), (int) Math.round(m_deviceFrame.getHeight() * 25.4
                    / m_verticalDpi)));
            player.setDpmmX(player.getDeviceSize().getWidth() / player.getDeviceSizeMM().getWidth());
            player.setDpmmY(player.getDeviceSize().getHeight() / player.getDeviceSizeMM().getHeight());
            // Brush scale is the number of metafile units per pixel; for example, 1440 units per
            // inch at 96 dpi gives 15.
            player.setBrushScale(m_mupi / m_dpi);
            return player;
        }
    }

    /**
     * Forwards every query and playback call to the embedded EMF image, so the WMF records
     * themselves are not played.
     */
    private class EmbeddedEmfRenderingStrategy implements WmfRenderingStrategy {
        private EmfMetafileImage embeddedEmf;

        public EmbeddedEmfRenderingStrategy(EmfMetafileImage embeddedEmf) {
            this.embeddedEmf = embeddedEmf;
        }

        @Override
        public float getHorizontalResolution() {
            return this.embeddedEmf.getHorizontalResolution();
        }

        @Override
        public float getVerticalResolution() {
            return this.embeddedEmf.getVerticalResolution();
        }

        @Override
        public int getWidth() {
            return this.embeddedEmf.getWidth();
        }

        @Override
        public int getHeight() {
            return this.embeddedEmf.getHeight();
        }

        @Override
        public float getMinX() {
            return this.embeddedEmf.getMinX();
        }

        @Override
        public float getMinY() {
            return this.embeddedEmf.getMinY();
        }

        @Override
        public com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle getBounds() {
            return this.embeddedEmf.getBounds();
        }

        @Override
        public Rectangle2D.Float getRenderRect() {
            return this.embeddedEmf.getRenderRect();
        }

        @Override
        public Iterator<IMetafileRecord> beforePlayRecord(Graphics target) {
            return this.embeddedEmf.beforePlayRecord(target);
        }

        @Override
        public void afterPlayRecord(Graphics target) {
            this.embeddedEmf.afterPlayRecord(target);
        }

        @Override
        public void playRecord(int recordType, IMetafileRecord record, Graphics target) {
            this.embeddedEmf.playRecord(recordType, record, target);
        }

        @Override
        public void playMetafile(Graphics target, AffineTransform trans) throws MetafilesException {
            // The text operations collected by the EMF playback are shared with this image, so
            // text queries on the WMF see the EMF's results.
            this.embeddedEmf.playMetafile(target, trans);
            WmfMetafileImage.this.m_textOutOps = this.embeddedEmf.m_textOutOps;
        }
    }


    /**
     * Builds the frames on demand before returning m_muFrame.
     */
    private Rectangle getInitedMuFrame() {
        this.initFrames();
        return m_muFrame;
    }

    private Rectangle2D.Float getInitedFrame() {
        this.initFrames();
        return m_frame;
    }

    public float getDpi() {
        return m_dpi;
    }

    /**
     * Calls initFrames first because updateFrame is what sets m_mupi from the headers.
     */
    public float getMupi() {
        this.initFrames();
        return m_mupi;
    }

    /**
     * Creates new empty metafile image.
     *
     * @param width  Width of metafile in logical units.
     * @param height Height of metafile in logical units.
     */
    public static WmfMetafileImage createNew(int width, int height) {
        // The placeable header uses 96 units per inch, so frame units equal pixels at the default
        // dpi.
        WmfPlaceableHeader ph = new WmfPlaceableHeader();
        ph.frame = new Rectangle(0, 0, width, height);
        ph.mupi = 96;
        WmfMetafileHeader h = new WmfMetafileHeader();
        h.setFileType((short) 1);
        h.setVersion((short) 0x300);
        // Map mode 8 with window origin 0,0 and extent width by height makes the logical size
        // match the frame; the Eof record ends the list, as appendRecord expects.
        WmfSetMapModeRecord r1 = new WmfSetMapModeRecord((short) 8);
        WmfSetWindowOrgRecord r2 = new WmfSetWindowOrgRecord(0, 0);
        WmfSetWindowExtRecord r3 = new WmfSetWindowExtRecord(width, height);
        WmfEofRecord r4 = new WmfEofRecord();

        return new WmfMetafileImage(ph, h, new WmfRecord[]{r1, r2, r3, r4});
    }

    /**
     * Writes metafile data to stream
     *
     * @param stream stream to write metafile
     * @throws IOException Throws when any i/o error is encountered
     */
    public void write(OutputStream stream) throws IOException {
        this.writeWmfToStream(stream);
    }

    /**
     * Writes metafile data to stream
     *
     * @param stream stream to write metafile
     * @throws IOException Throws when any i/o error is encountered
     */
    public void write(Stream stream) throws IOException {
        this.writeWmfToStream(stream.toOutputStream());
    }

    /**
     * Writes metafile data to file
     *
     * @param file file to write metafile
     * @throws IOException Throws when any i/o error is encountered
     */
    public void write(File file) throws IOException {
        // The file stream is closed in finally, even when writing fails.
        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(file);
            this.writeWmfToStream(fs);
        } finally {
            if (fs != null) {
                fs.close();
            }
        }
    }

    /**
     * Writes metafile data to file with defined path
     *
     * @param filePath file path to write metafile
     * @throws IOException Throws when any i/o error is encountered
     */
    public void write(String filePath) throws IOException {
        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(filePath);
            this.writeWmfToStream(fs);
        } finally {
            if (fs != null) {
                fs.close();
            }
        }
    }

    /**
     * Writes metafile data to stream
     *
     * @param stream stream to write metafile
     * @throws IOException Throws when any i/o error is encountered
     */
    private void writeWmfToStream(OutputStream stream) throws IOException {
        // Two passes: the first sums sizes to refresh header fields, and the second serializes
        // headers and records through one reused buffer. The caller's stream is flushed but never
        // closed.
        int maxRecordSize = 0;
        int maxRecordSize1 = 0;
        int totalSize = 0;
        int additionalHeaderSize = 0;

        // calculate header
        if (this.isPlaceable()) {
            // The placeable header counts toward the buffer size but is tracked in
            // additionalHeaderSize, so it is left out of the file size stored in the standard
            // header.
            int size = this.getPlaceableHeader().getSize();
            totalSize += size;
            maxRecordSize = size > maxRecordSize ? size : maxRecordSize;
            additionalHeaderSize += size;
        }

        if (this.getHeader() != null) {
            int size = this.getHeader().getSize();
            totalSize += size;
            maxRecordSize = size > maxRecordSize ? size : maxRecordSize;
        }

        // recalculate header params
        int numOfObject = 0;

        // The object count is the largest object index used by a SelectObject or DeleteObject
        // record, plus one; for example, indices 0, 3 and 1 give 4, and no such records give 0.
        for (IMetafileRecord record : recordsContainer.getRecords()) {
            if (record.getId() == 0x12d/* SelectObject */
                    || record.getId() == 0x1f0/* DeleteObject */) {
                int index = ((WmfObjectBaseRecord) record).getObjectIndex();
                numOfObject = Math.max(index + 1, numOfObject);
            }

            // Record sizes are rounded up to an even byte count, because WMF sizes are stored in
            // 16-bit words.
            int size = LittleEndian.align16(record.getSize());
            totalSize += size;
            maxRecordSize1 = size > maxRecordSize1 ? size : maxRecordSize1;
        }

        recordsContainer.getHeader().setNumOfObjects((short) numOfObject);
        // Converts bytes to words, rounding up. Example: 1003 bytes after the placeable header are
        // stored as (1003 + 1) / 2 = 502 words.
        recordsContainer.getHeader().setFileSize((totalSize - additionalHeaderSize + 1) / 2);
        // maxRecordSize1 holds already-aligned sizes, so halving it gives an exact word count.
        recordsContainer.getHeader().setMaxRecordSize(maxRecordSize1 / 2);

        int totalWritten = 0;

        // Streams of other kinds get a buffer so the many small writes below are batched; the
        // flush in finally pushes the data out.
        if (!(stream instanceof FileOutputStream) && !(stream instanceof ByteArrayOutputStream) && !(stream instanceof BufferedOutputStream)) {
            stream = new BufferedOutputStream(stream);
        }
        try {
            // Large enough for the biggest header or padded record, since every write reuses this
            // one buffer from offset 0.
            byte[] buffer = new byte[Math.max(maxRecordSize, maxRecordSize1)];

            // write header
            if (this.isPlaceable()) {
                int size = this.getPlaceableHeader().getSize();
                // write must report exactly getSize bytes, otherwise an AssertionError stops
                // output before a corrupt header is sent.
                int written = this.getPlaceableHeader().write(buffer, 0);

                if (size != written) {
                    throw new AssertionError("Internal error writing WmfPlaceableHeader");
                }

                stream.write(buffer, 0, written);
            }

            if (this.getHeader() != null) {

                int size = this.getHeader().getSize();
                int written = this.getHeader().write(buffer, 0);

                if (size != written) {
                    throw new AssertionError("Internal error writing WmfHeader");
                }

                stream.write(buffer, 0, written);
            }

            // write records

            for (IMetafileRecord record : recordsContainer.getRecords()) {
                int size = record.getSize();
                short id = (short) record.getId();

                // Each record starts with its size in words, as a 32-bit value, then a 16-bit
                // record id. record.write fills from offset 6 and returns the end offset, which
                // must equal getSize, so getSize includes this 6-byte prefix.
                LittleEndian.putDWORD(buffer, 0, (size + 1) / 2);
                LittleEndian.putWORD(buffer, 4, id);

                int end = record.write(buffer, 6);

                if (size != end) {
                    throw new AssertionError("Internal error writing WMF record (" + record.getId() + ")");
                }

                // An odd length such as 11 is padded to 12, which matches the (11 + 1) / 2 = 6
                // words written in the size field.
                end = LittleEndian.align16(end);
                stream.write(buffer, 0, end);
            }
        } finally {
            stream.flush();
        }
    }

    /**
     * Ignored for placeables
     *
     * @param deviceSize Size of rendering area in pixels
     */
    public void setDeviceSize(Dimension deviceSize) {
        // Validation runs for placeables too, but the new size is stored only for non-placeable
        // metafiles, where it replaces the rendering area and rebuilds the frames.
        if (deviceSize == null) {
            throw new IllegalArgumentException("Null isn't allowed");
        }
        if (deviceSize.width <= 0 || deviceSize.height <= 0) {
            throw new IllegalArgumentException("Device extents must be positive");
        } else if (!this.isPlaceable()) {
            m_deviceFrame = new Rectangle(0, 0, deviceSize.width, deviceSize.height);
            this.updateFrame();
        }
    }

    /**
     * Ignored for placeables
     *
     * @param dpi Resolution of rendering area in pixels per inch.
     */
    public void setDpi(float dpi) {
        // NaN and infinities are rejected explicitly, because a NaN would pass the <= 0 test. Both
        // resolutions change, and the frames are rebuilt.
        if (dpi <= 0 || Float.isNaN(dpi) || Float.isInfinite(dpi)) {
            throw new IllegalArgumentException("dpi must be positive value");
        } else if (!this.isPlaceable()) {
            m_verticalDpi = dpi;
            m_dpi = dpi;
            this.updateFrame();
        }
    }

    /**
     * Ignored for placeables
     *
     * @param dpi Resolution of rendering area in pixels per inch.
     */
    public void setVerticalDpi(float dpi) {
        if (dpi <= 0 || Float.isNaN(dpi) || Float.isInfinite(dpi)) {
            throw new IllegalArgumentException("dpi must be positive value");
        } else if (!this.isPlaceable()) {
            // The frames are rebuilt, but only createPlayer's millimetre height reads this value.
            m_verticalDpi = dpi;
            this.updateFrame();
        }
    }

    /**
     * Converts current metafile to nonplaceable metafile.
     */
    public void convertToNonplaceable() {
        // The container changes first, so the default device reset, the strategy choice and the
        // frame rebuild all see a metafile with no placeable header. A non-placeable metafile with
        // an embedded EMF now switches to EMF playback.
        recordsContainer.convertToNonplaceable();
        this.setDefaultDeviceParameters();
        this.initRenderingStrategy();
        this.updateFrame();
    }

    /**
     * Converts current metafile to placeable metafile.
     */
    public void convertToPlaceable(Rectangle frame, short mupi) {
        // Resets device defaults before the container gains its placeable header; the frame then
        // comes from the new header with the given frame and units per inch.
        this.setDefaultDeviceParameters();
        recordsContainer.convertToPlaceable(frame, mupi);
        this.initRenderingStrategy();
        this.updateFrame();
    }

    /**
     * Creates rendering with RenderContext specified.
     *
     * @param rc RenderContext
     * @return RenderedImage
     */
    public RenderedImage createRendering(RenderContext rc) {
        // The output bitmap covers the render rectangle when no transform is given, or the
        // transformed pixel frame otherwise.
        AffineTransform transform = rc.getTransform();
        Shape aoi = null;
        Rectangle bounds;
        if (transform == null) {
            if (aoi != null) {
                bounds = aoi.getBounds();

            } else {
                bounds = this.getRenderRect().getBounds();
            }
        } else {
            if (aoi == null) {
                aoi = this.getInitedFrame();
            }
            bounds = transform.createTransformedShape(aoi).getBounds();
        }
        // Bitmap sized to the integer bounds; its graphics are disposed in finally, while the
        // image lives on inside the returned OffsetImage.
        Bitmap msImage = new Bitmap(bounds.width, bounds.height, 2498570);
        Graphics msGraphics = Graphics.fromImage(msImage);
        Graphics2D graphics = msGraphics.getNativeObject();
        // Default hints are added first and the context's hints second, so context values win when
        // both set the same key.
        RenderingHints rh = new RenderingHints(new HashMap());
        if (m_defaultRenderingHints != null) {
            rh.add(m_defaultRenderingHints);
        }

        RenderingHints renderingHints = rc.getRenderingHints();
        if (renderingHints != null) {
            rh.add(renderingHints);
        }
        graphics.addRenderingHints(rh);
        // The offset image reports its origin at the bounds corner, so the rendering lines up with
        // the area of interest in the caller's space.
        RenderedImage result = new OffsetImage(msImage.getNativeObject_Bitmap_New(), -bounds.x, -bounds.y, renderingHints);

        try {
            // The bounds origin translation is applied after any caller transform through
            // preConcatenate, and it becomes the whole transform when none was given.
            if (transform == null) {
                transform = AffineTransform.getTranslateInstance(bounds.x, bounds.y);
            } else {
                transform.preConcatenate(AffineTransform.getTranslateInstance(bounds.x, bounds.y));
            }

            // The background is painted only for a colour with non-zero alpha, filling the pixel
            // frame before any records are played.
            Color bgColor = m_bgColor;
            if (bgColor != null && bgColor.getAlpha() > 0) {
                graphics.setPaint(bgColor);
                graphics.fill(this.getInitedFrame());
            }

            this.playMetafile(msGraphics, transform);
            return result;
        } catch (MetafilesException exp) {
            // A playback failure yields null instead of a partly drawn image.
            return null;
        } finally {
            graphics.dispose();
        }
    }

    /**
     * Wraps bitmap image into metafile with WMF record StretchDIB
     *
     * @param image - BufferedImage to wrap
     * @return WmfMetafileImage with WMF record StretchDIB
     * @throws MetafilesException
     */
    public static WmfMetafileImage wrap(BufferedImage image) throws MetafilesException {

        // Single-slot array filled by BitmapData; its compression result is not used further here.
        int[] compression = new int[1];
        BitmapData bmpData = new BitmapData(image, false, compression);
        // Source and destination rectangles are the same, so the StretchDIB record draws the image
        // one to one.
        Rectangle imageRect = new Rectangle(image.getMinX(), image.getMinY(), image.getWidth(), image.getHeight());

        return WmfMetafileImage.wrapImageWithWmf(bmpData, imageRect, imageRect, 3907/* StretchDIB */);
    }

    /**
     * Wraps image specified by byte array into metafile with WMF record
     * StretchDIB
     *
     * @param imageData - image byte array
     * @return WmfMetafileImage with WMF record StretchDIB
     * @throws MetafilesException
     */
    public static WmfMetafileImage wrap(byte[] imageData) throws MetafilesException {
        int[] compression = new int[1];
        BitmapData bmpData = new BitmapData(imageData, compression);
        Rectangle imageRect = new Rectangle(bmpData.getImage().getMinX(), bmpData.getImage().getMinY(), bmpData.getImage().getWidth(), bmpData.getImage().getHeight());

        return WmfMetafileImage.wrapImageWithWmf(bmpData, imageRect, imageRect, 3907/* StretchDIB */);
    }

    /**
     * Loads a fixed template WMF, makes it placeable with a frame equal to the image size at 96
     * units per inch, and appends one bitmap record followed by Eof.
     */
    private static WmfMetafileImage wrapImageWithWmf(BitmapData bitmapData, Rectangle srcRect, Rectangle dstRect, int wmfRecordId) {
        try {
            // The template bytes go through the normal read path, so headers and the rendering
            // strategy are set up as for any loaded file.
            WmfMetafileImage result = new WmfMetafileImage(new ByteArrayInputStream(WmfMetafileImage.getMetafileTemplate()));

            ArrayList<IMetafileRecord> records = new ArrayList<IMetafileRecord>();

            WmfPlaceableHeader placeableHeader = new WmfPlaceableHeader();
            placeableHeader.frame = new Rectangle(0, 0, bitmapData.getImage().getWidth(), bitmapData.getImage().getHeight());
            placeableHeader.mupi = 96;
            // Changes only the container, so isPlaceable becomes true before updateFrame runs
            // below.
            result.recordsContainer.convertToPlaceable(placeableHeader.frame, placeableHeader.mupi);
            // Seeds the pixel frame directly from the image size; updateFrame later recomputes it
            // from the new placeable header.
            result.m_frame = new Rectangle2D.Float(placeableHeader.frame.x, placeableHeader.frame.y, placeableHeader.frame.width, placeableHeader.frame.height);


            int index = 0;

            // Only the StretchDIB id is handled, and any other id raises an AssertionError.
            switch (wmfRecordId) {
                case 3907/* StretchDIB */:
                    WmfStretchDIBRecord strDibBitsRec = new WmfStretchDIBRecord(bitmapData, srcRect, dstRect);
                    records.add(strDibBitsRec);

                    records.add(new WmfEofRecord());

                    result.recordsContainer.addRecords(records);
                    // Rebuilds the frames now that the placeable header and bitmap record are in
                    // place; for placeables the device frame becomes the image frame.
                    result.updateFrame();
                    break;
                default:
                    throw new AssertionError("com.aspose.metafiles internal error.");
            }

            return result;
        } catch (
                MetafilesException ex) {
            // A template that cannot be read as a metafile is turned into an unchecked
            // AssertionError, so wrap callers never see that MetafilesException.
            throw new AssertionError("Error reading template EMF");
        }
    }

    /**
     * Template bytes shared by all instances, filled on first use by getMetafileTemplate.
     */
    private static byte[] s_wmfTemplateData = null;

    private static byte[] getMetafileTemplate() {
        // If reading throws IOException the field stays null, so the next call tries the resource
        // again.
        if (WmfMetafileImage.s_wmfTemplateData == null) {
            try {
                InputStream resourceStream = EmfMetafileImage.class.getResourceAsStream("com/aspose/imaging/internal/template.wmf");
                try {
                    ByteArrayOutputStream memStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int read;
                    // read returns -1 at the end, so the loop copies chunks of up to 4096 bytes
                    // until the stream is exhausted.
                    while ((read = resourceStream.read(buffer, 0, buffer.length)) >= 0) {
                        memStream.write(buffer, 0, read);
                    }
                    WmfMetafileImage.s_wmfTemplateData = memStream.toByteArray();
                } finally {
                    if (resourceStream != null) {
                        resourceStream.close();
                    }
                }
            } catch (IOException exc) {
            }
        }
        return WmfMetafileImage.s_wmfTemplateData;
    }

    /**
     * Returns array of metafile comments.
     */
    @Override
    public MetafileComment[] getComments() {
        // Comments keep the order of their escape records, and an empty array is returned when
        // there are none.
        ArrayList<MetafileComment> array = new ArrayList<MetafileComment>();
        int i = 0;
        for (IMetafileRecord record : recordsContainer.getRecords()) {
            // Only escape records of type 15 count as comments; other escape records are skipped.
            if ((record instanceof WmfEscapeRecord) && (((WmfEscapeRecord) record).getType() == 15/* MFCOMMENT */)) {
                array.add(new MetafileComment((WmfEscapeRecord) record));
            }
        }
        MetafileComment[] result = new MetafileComment[array.size()];
        array.toArray(result);
        return result;
    }

    @Override
    protected void createEmbeddedBitmapsArray() {
        // Collects bitmaps from seven record kinds. The first matching instanceof test decides
        // which accessor supplies each record's bitmap.
        ArrayList images = new ArrayList();
        for (IMetafileRecord record : recordsContainer.getRecords()) {
            if (record instanceof WmfBitBltRecord) {
                addBitmapData(images, ((WmfBitBltRecord) record).getDdb());
            } else if (record instanceof WmfCreatePatternBrushBaseRecord) {
                addBitmapData(images, ((WmfCreatePatternBrushBaseRecord) record).getPatternBitmap());
            } else if (record instanceof WmfDIBBitBltRecord) {
                addBitmapData(images, ((WmfDIBBitBltRecord) record).getBmpData());
            } else if (record instanceof WmfDIBStretchBltRecord) {
                addBitmapData(images, ((WmfDIBStretchBltRecord) record).getBmpData());
            } else if (record instanceof WmfSetDIBBitsToDeviceRecord) {
                addBitmapData(images, ((WmfSetDIBBitsToDeviceRecord) record).getDib());
            } else if (record instanceof WmfStretchBltRecord) {
                addBitmapData(images, ((WmfStretchBltRecord) record).getDdb());
            } else if (record instanceof WmfStretchDIBRecord) {
                addBitmapData(images, ((WmfStretchDIBRecord) record).getBmpData());
            }
        }
        // The array is replaced on every call, so it reflects the records at the time of the call.
        m_embeddedBitmaps = new EmbeddedBitmap[images.size()];
        images.toArray(this.m_embeddedBitmaps);
    }

    /**
     * Creates WMF recorder image wrapped in WmfRecorderGraphics
     *
     * @param frame Size on paper in metafile units
     * @param dpi   Resolution in dots per inch
     */
    public static WmfRecorderGraphics2D createWmfRecorderGraphics(Rectangle frame, int dpi) {
        // Passes null charset and converter, leaving their handling to WmfRecorderGraphics2D.
        return WmfMetafileImage.createWmfRecorderGraphics(frame, dpi, null, null);
    }

    /**
     * Creates WMF recorder image wrapped in WmfRecorderGraphics
     *
     * @param frame Size on paper in metafile units
     * @param dpi   Resolution in dots per inch
     */
    public static WmfRecorderGraphics2D createWmfRecorderGraphics(Rectangle frame, int dpi, Charset charset, GraphicObjectConverter converter) {
        // The range keeps dpi within 16 bits before the cast to short.
        if (dpi <= 0 || dpi >= 65536) {
            throw new IllegalArgumentException("Dpi must be greater than 0 and less than 65536");
        }
        return new WmfRecorderGraphics2D(frame, (short) dpi, charset, converter);
    }

    /**
     * Set by initRenderingStrategy and replaced whenever placeability or the embedded EMF status
     * can change.
     */
    private WmfRenderingStrategy wmfRenderingStrategy;

    /**
     * Player and iterator shared between beforePlayRecord, playRecord and afterPlayRecord of the
     * direct strategy; afterPlayRecord clears them.
     */
    private WmfPlayer recordPlayer;
    private WmfRecordsRenderIterator recordsRenderIterator;
    /**
     * Base transform captured by beforePlayRecord and restored by afterPlayRecord.
     */
    private AffineTransform backup;

    /**
     * Operations that differ between direct WMF playback and delegation to an embedded EMF; the
     * image forwards each public query and playback call to the chosen implementation.
     */
    private interface WmfRenderingStrategy {
        float getHorizontalResolution();

        float getVerticalResolution();

        int getWidth();

        int getHeight();

        float getMinX();

        float getMinY();

        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle getBounds();

        Rectangle2D.Float getRenderRect();

        Iterator<IMetafileRecord> beforePlayRecord(Graphics target);

        void afterPlayRecord(Graphics target);

        void playRecord(int recordType, IMetafileRecord record, Graphics target);

        void playMetafile(Graphics target, AffineTransform trans) throws MetafilesException;
    }
}
