/*
 * Holds a region as an enclosing rectangle plus rectangles whose union is the region, and converts
 * it to and from two byte layouts: a 32-bit layout with a 32-byte header and 16-byte rectangles,
 * and a 16-bit layout that groups rectangles into horizontal scanlines of 16-bit coordinates. The
 * 16-bit size and writer produce output only when wmfCompatible is set, which the rectangle
 * constructors, read16bit and the check run after read do. As a java.awt Shape, hit tests check
 * the bounds first and then each rectangle, and path iteration walks the rectangles through
 * RegionPathIterator.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public final class RegionData implements Shape, Cloneable {

    /**
     * Enclosing rectangle of the region; hit tests use it to reject points before scanning the
     * rectangles.
     */
    public Rectangle bounds;
    /**
     * Parts of the region; their union is the area the region covers, and the 16-bit writer
     * expects rectangles sharing a y to sit next to each other.
     */
    public Rectangle[] rectangles;

    public RegionData() {
    }

    /**
     * The same rectangle object serves as both the bounds and the only element; nothing is copied.
     */
    public RegionData(Rectangle rect) {
        this.bounds = rect;
        this.rectangles = new Rectangle[]{rect};
        wmfCompatible = this;
    }

    /**
     * The array must hold at least one rectangle; for example (0,0,10,10) and (20,5,5,5) give
     * bounds (0,0,25,10), and the first element is cloned so bounds never aliases it.
     */
    public RegionData(Rectangle[] rects) {
        this.bounds = (Rectangle) rects[0].clone();
        this.rectangles = rects;
        for (int i = 1; i < rects.length; i++) {
            this.bounds = this.bounds.union(rects[i]);
        }
        wmfCompatible = this;
    }

    /**
     * Parses the 32-bit layout and returns the number of bytes consumed, header included.
     */
    public int read(byte[] data, int offset) {
        int backupOffset = offset;

        int headerSize = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int type = LittleEndian.getDWORD(data, offset);
        offset += 4;

        int count = LittleEndian.getDWORD(data, offset);
        offset += 4;

        // Skips the dword that holds the byte size of the rectangle list, which write sets to
        // count times 16.
        offset += 4;

        this.bounds = LittleEndian.getRECTL(data, offset);
        offset += 16;

        // calculate region header size just in case if observed header size is different
        if (headerSize > 0)
            offset = backupOffset + headerSize;

        this.rectangles = new Rectangle[count];
        for (int i = 0; i < count; i++) {
            this.rectangles[i] = LittleEndian.getRECTL(data, offset);
            offset += 16;
        }

        // Marks the region as 16-bit writable only if the parsed rectangles pass the band checks.
        checkWmfCompatibility();

        return offset - backupOffset;
    }

    /**
     * Parses the 16-bit scanline layout in two passes: the first only validates, so no rectangles
     * are built from malformed data.
     */
    public int read16bit(byte[] data, int offset) throws MetafilesException {
        int backupOffset = offset;

        // Skips the 8 bytes that write16 fills with the chain word, the region ID and the
        // rectangle count.
        offset += 8;

        int rgnSize = LittleEndian.getUWORD(data, offset);
        offset += 2;

        int numRows = LittleEndian.getUWORD(data, offset);
        offset += 2;

        // The stored value counts left and right bounds, two per rectangle, so halving it gives
        // rectangles.
        int maxRectsInRow = LittleEndian.getUWORD(data, offset) / 2;
        offset += 2;

        this.bounds = LittleEndian.getRECTS(data, offset);
        offset += 8;

        int rectCount = 0;
        int offset2 = offset;
        for (int row = 0; row < numRows; row++) {
            int numBounds = LittleEndian.getUWORD(data, offset2);
            offset2 += 2;

            // An odd bounds count cannot be split into left and right pairs.
            if ((numBounds & 0x1) == 0x1)
                throw new MetafilesException("Error reading WMF region");

            rectCount += numBounds / 2;
            offset2 += 4; // skip top, bottom

            offset2 += (2 * numBounds); // skip rectangles

            // Each scanline repeats its bounds count at the end; a mismatch means the rows are
            // misaligned.
            if (numBounds != LittleEndian.getUWORD(data, offset2))
                throw new MetafilesException("Error reading WMF region");
            offset2 += 2; // skip post number of bounds
        }

        // The scanned rows must fit inside the size the region declares.
        if (offset2 - backupOffset > rgnSize)
            throw new MetafilesException("Error reading WMF region");

        this.rectangles = new Rectangle[rectCount];
        int curRect = 0;
        for (int row = 0; row < numRows; row++) {
            int numBounds = LittleEndian.getUWORD(data, offset);
            offset += 2;

            int numRects = numBounds / 2;

            int top = LittleEndian.getWORD(data, offset);
            offset += 2;

            int bottom = LittleEndian.getWORD(data, offset);
            offset += 2;

            for (int rect = 0; rect < numRects; rect++) {
                int left = LittleEndian.getWORD(data, offset);
                offset += 2;

                int right = LittleEndian.getWORD(data, offset);
                offset += 2;

                // Example: a scanline with top 10, bottom 20 and bounds 5 and 15 gives
                // Rectangle(5, 10, 10, 10).
                rectangles[curRect++] = new Rectangle(left, top, right - left, bottom - top);
            }

            offset += 2; // skip post number of bounds
        }

        // Scanline data is already banded by row, so it is marked writable without running the
        // band checks.
        wmfCompatible = this;

        // Returning at least the declared size lets the caller skip any padding after the last
        // scanline.
        return Math.max(offset - backupOffset, rgnSize);
    }

    public int getSize() {
        int rectsCount = (this.rectangles != null) ? this.rectangles.length : 0;
        // A 32-byte header plus 16 bytes per rectangle; three rectangles give 32 + 48 = 80.
        return 32 + (rectsCount * 16);
    }

    public int get16Size() {
        RegionData wmfRgn = getWmfCompatibleRegion();
        if (wmfRgn == null)
            return 0;

        int scanCount = 0;
        int scanStartIndex = 0;
        // Groups consecutive rectangles with the same y into one scanline, matching how write16
        // splits them.
        while (scanStartIndex < this.rectangles.length) {
            int endScanIndex = scanStartIndex + 1;
            Rectangle firstRect = this.rectangles[scanStartIndex];
            while (endScanIndex < this.rectangles.length && firstRect.y == this.rectangles[endScanIndex].y)
                endScanIndex++;

            scanStartIndex = endScanIndex;
            scanCount++;
        }

        // 22 header bytes, 4 per rectangle (left and right words) and 8 per scanline (count, top,
        // bottom, trailing count); two rectangles on one row give 22 + 8 + 8 = 38.
        return 22 + (this.rectangles.length * 4) + (scanCount * 8);
    }

    /**
     * Accepts rectangles with positive sizes where equal-y neighbours share a height and run left
     * to right without overlap, and each new row starts lower than the last; an empty array
     * passes.
     */
    private void checkWmfCompatibility() {
        if (wmfCompatible != null)
            return;

        if (rectangles.length > 0) {
            Rectangle prevRect = rectangles[0];
            if (prevRect.width <= 0 || prevRect.height <= 0)
                return;

            for (int i = 1; i < rectangles.length; i++) {
                Rectangle currentRect = rectangles[i];
                if (currentRect.y == prevRect.y) {
                    if ((currentRect.height != prevRect.height)
                            || (currentRect.x < (prevRect.x + prevRect.width))
                            || (currentRect.width <= 0)
                            || (currentRect.height <= 0))
                        return;
                } else {
                    if (currentRect.y < prevRect.y || currentRect.width <= 0 || currentRect.height <= 0)
                        return;
                }

                prevRect = currentRect;
            }
        }

        wmfCompatible = this;
    }

    private RegionData getWmfCompatibleRegion() {
        return wmfCompatible;
    }

    /**
     * Writes the 32-bit layout with header size 32 and type 1, and returns the offset just past
     * the last rectangle.
     */
    public int write(byte[] data, int offset) {
        int offsetBase = offset;

        LittleEndian.putDWORD(data, offset, 32);
        offset += 4;

        LittleEndian.putDWORD(data, offset, 1);
        offset += 4;

        LittleEndian.putDWORD(data, offset, this.rectangles.length);
        offset += 4;

        LittleEndian.putDWORD(data, offset, this.rectangles.length * 16);
        offset += 4;

        LittleEndian.putRECTL(data, offset, this.bounds);
        offset += 16;

        for (int i = 0; i < this.rectangles.length; i++) {
            LittleEndian.putRECTL(data, offset, this.rectangles[i]);
            offset += 16;
        }

        return offset;
    }

    /**
     * Returns the offset unchanged when the region is not marked writable, so nothing is written.
     */
    public int write16(byte[] data, int offset) {
        RegionData wmfRgn = getWmfCompatibleRegion();
        if (wmfRgn == null)
            return offset;

        int offsetBase = offset;

        LittleEndian.putWORD(data, offset, (short) 0); // next in chain (ignore)
        offset += 2;

        LittleEndian.putWORD(data, offset, (short) 6); // region ID
        offset += 2;

        LittleEndian.putDWORD(data, offset, wmfRgn.rectangles.length);
        offset += 4;

        // fill these in later
        int regnSizeOffset = offset;
        // Reserves three words for total size, scanline count and widest scanline, filled in once
        // the scanlines are written.
        offset += 6;

        LittleEndian.putRECTS(data, offset, wmfRgn.bounds);
        offset += 8;

        int scanCount = 0;
        int scanStartIndex = 0;
        int maxScan = 0;
        // Coordinates are cast to short, so values outside the 16-bit range are truncated.
        while (scanStartIndex < rectangles.length) {
            int scanEndIndex = scanStartIndex + 1;
            Rectangle firstRect = rectangles[scanStartIndex];
            while (scanEndIndex < rectangles.length && firstRect.y == rectangles[scanEndIndex].y)
                scanEndIndex++;

            // Tracks the widest scanline in rectangles; it is stored doubled as a bounds count,
            // which read16bit halves.
            if (maxScan < (scanEndIndex - scanStartIndex))
                maxScan = (scanEndIndex - scanStartIndex);

            scanCount++;

            // scanline header
            LittleEndian.putWORD(data, offset, (short) ((scanEndIndex - scanStartIndex) * 2)); // rectangles
            offset += 2;

            LittleEndian.putWORD(data, offset, (short) firstRect.y); // top
            offset += 2;

            LittleEndian.putWORD(data, offset, (short) (firstRect.y + firstRect.height)); // bottom
            offset += 2;

            // rectangles
            for (int i = scanStartIndex; i < scanEndIndex; i++) {
                LittleEndian.putWORD(data, offset, (short) rectangles[i].x); // left
                offset += 2;

                LittleEndian.putWORD(data, offset, (short) (rectangles[i].x + rectangles[i].width)); // right
                offset += 2;
            }

            // scanline end
            LittleEndian.putWORD(data, offset, (short) ((scanEndIndex - scanStartIndex) * 2));
            offset += 2;

            scanStartIndex = scanEndIndex;
        }

        // store total region size
        LittleEndian.putWORD(data, regnSizeOffset, (short) (offset - offsetBase));

        // store scan count
        LittleEndian.putWORD(data, regnSizeOffset + 2, (short) scanCount);

        // store scan max
        LittleEndian.putWORD(data, regnSizeOffset + 4, (short) (maxScan * 2));

        return offset;
    }

    @Override
    public java.awt.Rectangle getBounds() {
        // Returns a copy so callers cannot change this region's bounds.
        return (Rectangle) bounds.clone();
    }

    @Override
    public Rectangle2D getBounds2D() {
        return (Rectangle) bounds.clone();
    }

    @Override
    public boolean contains(double x, double y) {
        // The bounds test rejects points outside the region before checking each rectangle.
        if (!bounds.contains(x, y))
            return false;

        for (int i = 0; i < this.rectangles.length; i++) {
            if (this.rectangles[i].contains(x, y))
                return true;
        }

        return false;
    }

    @Override
    public boolean contains(Point2D p) {
        return contains(p.getX(), p.getY());
    }

    @Override
    public boolean intersects(double x, double y, double w, double h) {
        // Same fast rejection as contains, then true as soon as any rectangle overlaps the area.
        if (!bounds.intersects(x, y, w, h))
            return false;

        for (int i = 0; i < this.rectangles.length; i++) {
            if (this.rectangles[i].intersects(x, y, w, h))
                return true;
        }

        return false;
    }

    @Override
    public boolean intersects(Rectangle2D r) {
        return intersects(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public boolean contains(double x, double y, double w, double h) {
        // TODO: implement
        return false;
    }

    @Override
    public boolean contains(Rectangle2D r) {
        return contains(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at) {
        return new RegionPathIterator(this, at);
    }

    @Override
    public PathIterator getPathIterator(AffineTransform at, double flatness) {
        // currently ignoring the flatness parameter as all paths of the region are flat
        return new RegionPathIterator(this, at);
    }

    @Override
    public Object clone() {
        RegionData result = null;

        try {
            // super.clone copies fields shallowly, so bounds and each rectangle are cloned to keep
            // the copy independent; the class implements Cloneable, so this call does not throw.
            result = (RegionData) super.clone();
            result.bounds = (Rectangle) bounds.clone();
            result.rectangles = new Rectangle[result.rectangles.length];
            for (int i = 0; i < result.rectangles.length; i++)
                result.rectangles[i] = (Rectangle) this.rectangles[i].clone();
            // A region that marks itself writable must mark the copy as pointing to itself, not to
            // the original.
            if (wmfCompatible == this)
                result.wmfCompatible = result;
        } catch (CloneNotSupportedException ex) {
        }

        return result;
    }

    /**
     * Non-null, set to this region, when its rectangles can be written as 16-bit scanlines;
     * get16Size and write16 check it first.
     */
    public RegionData wmfCompatible = null;
}
