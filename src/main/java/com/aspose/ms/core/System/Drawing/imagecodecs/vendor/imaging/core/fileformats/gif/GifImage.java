/*
 * Models a GIF image as one logical screen header plus an ordered list of blocks (frames, graphics
 * control blocks, plain text and others), one of which may be marked as the active frame. Pixel
 * reads go through the nested loader and pixel writes through savePixelsInternal, and both reach
 * only the active frame. Whole-image edits such as resize, crop, rotation and the colour
 * corrections walk every frame block and then update the header size or the palettes. Adding,
 * inserting and removing blocks keep each block's container pointing at this image. Palette
 * changes are checked and mirrored into the header, and saveData writes the header, the global
 * palette, each block in list order and an optional trailer byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPaletteHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.DataStreamSupporter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Image;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RgbEntriesPaletteHash;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.GifImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifFrameBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifGraphicsControlBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.gif.blocks.GifPlainTextRenderingBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.internal.ImageCorrection;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * The header holds the screen size, so getWidth and getHeight report that size and not any frame's
 * size; every geometry edit must update it after changing the frames.
 */
public final class GifImage extends RasterImage {
    /**
     * Shared by the public delegating accessors, the palette callbacks and saveData; getHeader
     * exposes the same object, so changes made through it reach the saved output.
     */
    private final GifHeader header;
    /**
     * List order is the order saveData writes the blocks, and it is also the order every per-frame
     * loop visits them.
     */
    private final List<IGifBlock> blocks = new List();
    /**
     * Target of all pixel loads and saves. It becomes null after clearBlocks, after
     * releaseManagedResources or after the active frame is removed; savePixelsInternal and
     * loadPartialArgb32Pixels then throw GifImageException.
     */
    private GifFrameBlock activeFrame;
    /**
     * When true, saveData ends the output with the GIF trailer byte.
     */
    private boolean hasTrailer;

    /**
     * Uses the given palette as the global table and fills in defaults: not sorted, colour
     * resolution 0, background index 0, aspect ratio 0, trailer written.
     */
    public GifImage(GifFrameBlock firstFrame, IColorPalette globalPalette) {
        this(firstFrame, globalPalette, false, (byte) 0, (byte) 0, (byte) 0, true);
    }

    /**
     * Passes a null global palette, so the first frame's own palette decides whether a default
     * global table is created (see the main constructor).
     */
    public GifImage(GifFrameBlock firstFrame) {
        this(firstFrame, null);
    }

    /**
     * Builds a new image around a frame that has no container yet; the header size comes from that
     * frame.
     */
    public GifImage(GifFrameBlock firstFrame, IColorPalette globalPalette, boolean isPaletteSorted, byte paletteColorResolution, byte paletteBackgroundColorIndex, byte aspectRatio, boolean hasTrailer) {
        if (firstFrame == null) {
            throw new ArgumentNullException("firstFrame");
        }
        // Any existing container counts as foreign here, because this image is still being built
        // and cannot yet own the frame.
        if (firstFrame.getContainer() != null) {
            throw new ArgumentException("The first frame already belongs to some other image. Check the Container property.", "firstFrame");
        }
        IColorPalette firstFramePalette = firstFrame.getPalette();
        int paletteSize = 0;
        byte flags;
        // Three cases choose the global colour table. A given global palette is used with the
        // caller's sorted flag and resolution. If neither palette exists, a default 8-bit palette
        // becomes global. Otherwise the frame keeps its local palette and the header declares no
        // global table.
        if (globalPalette != null) {
            int entriesCount = globalPalette.getEntriesCount();
            paletteSize = entriesCount;
            flags = GifHeader.generateFlags(entriesCount, true, isPaletteSorted, paletteColorResolution);
        }
        else if (firstFramePalette == null) {
            firstFramePalette = ColorPaletteHelper.create8Bit();
            int entriesCount = firstFramePalette.getEntriesCount();
            flags = GifHeader.generateFlags(entriesCount, true, false, (byte) 0);
            paletteSize = entriesCount;
            globalPalette = firstFramePalette;
        }
        else {
            // Size 0 with the table flag off; paletteSize stays 0, so the size check below is
            // skipped.
            flags = GifHeader.generateFlags(0, false, false, (byte) 0);
        }
        // The header takes the first frame's width and height as the screen size, cast to 16-bit
        // unsigned values as the GIF header stores them.
        GifHeader gifHeader = new GifHeader(Operators.castToUInt16(firstFrame.getWidth(), 9), Operators.castToUInt16(firstFrame.getHeight(), 9), flags, paletteBackgroundColorIndex, aspectRatio);
        // generateFlags encodes the entry count into the header's size field, and getPaletteSize
        // reads it back. A count the field cannot represent, such as 100, does not read back as
        // 100 and is rejected. The message ties this to counts that are powers of two from 2 to
        // 256.
        if (gifHeader.getPaletteSize() != paletteSize && paletteSize > 0) {
            throw new GifImageException("The palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
        }
        this.header = gifHeader;
        this.blocks.addItem(firstFrame);
        firstFrame.setContainer(this);
        this.activeFrame = firstFrame;
        this.hasTrailer = hasTrailer;
        // Must run after header is assigned. setPalette goes through onPaletteChanging, which
        // checks the size, and onPaletteChanged, which writes into this.header. A null palette is
        // accepted and clears the header's table flag.
        this.setPalette(globalPalette);
        // The loader reads image.activeFrame each time it is called, so later setActiveFrame calls
        // change which frame supplies the pixels.
        this.setDataLoader(new GifImageActiveFrameLoader(this));
    }

    /**
     * Assembles an image from parts already built, for example by a reader. The header, the blocks
     * and the active frame are taken as given, without the ownership and palette checks of the
     * main constructor, and activeFrame is not checked against the block list.
     */
    public GifImage(GifHeader gifHeader, IGifBlock[] blocks, IColorPalette colorPalette, boolean hasTrailer, GifFrameBlock activeFrame) {
        super(colorPalette);
        this.header = gifHeader;

        // Every block that is also an Image is claimed by this image before the blocks are stored;
        // blocks of other kinds have no container.
        for (int i = 0; i < blocks.length; i++)  {
            IGifBlock block = blocks[i];
            Image image = Operators.as(block, Image.class);
            if (image != null) {
                image.setContainer(this);
            }
        }
        
        this.blocks.addRange(Array.toGenericList(blocks));
        this.hasTrailer = hasTrailer;
        this.activeFrame = activeFrame;
        this.setDataLoader(new GifImageActiveFrameLoader(this));
    }

    public boolean hasTrailer() {
        return this.hasTrailer;
    }

    public void setTrailer(boolean value) {
        this.hasTrailer = value;
    }

    public boolean isPaletteSorted() {
        return this.header.isSorted();
    }

    public void setPaletteSorted(boolean value) {
        this.header.setSorted(value);
    }

    public byte getPaletteColorResolutionBits() {
        return this.header.getColorResolution();
    }

    public void setPaletteColorResolutionBits(byte value) {
        this.header.setColorResolution(value);
    }

    /**
     * Header values are 16-bit unsigned and are widened to int, so widths up to 65535 come back
     * positive.
     */
    public int getWidth() {
        return Operators.castToInt32(this.header.getWidth(), 8);
    }

    public int getHeight() {
        return Operators.castToInt32(this.header.getHeight(), 8);
    }

    /**
     * Returns 0 when no frame is active instead of failing.
     */
    public int getBitsPerPixel() {
        int bitsPerPixel = 0;
        if (this.activeFrame != null) {
            bitsPerPixel = this.activeFrame.getBitsPerPixel();
        }
        return bitsPerPixel;
    }

    /**
     * Returns the blocks as an array in list order. To change the list, use addBlock, insertBlock
     * or removeBlock so container ownership stays in step.
     */
    public IGifBlock[] getBlocks() {
        return this.blocks.toArray(new IGifBlock[0]);
    }

    public GifFrameBlock getActiveFrame() {
        return this.activeFrame;
    }

    /**
     * Null is allowed and leaves no active frame; a non-null frame must already have this image as
     * its container, for example through addBlock.
     */
    public void setActiveFrame(GifFrameBlock value) {
        if (value != null) {
            if (value.getContainer() == null || value.getContainer() != this) {
                throw new GifImageException("The frame does not belong to the current GIF image.");
            }
        }
        this.activeFrame = value;
    }

    /**
     * Looks up the header's background index, read as unsigned, in the global palette. Example:
     * index 5 with a 4-entry palette is out of range and gives 0; with no global palette the
     * result is also 0.
     */
    public int getBackgroundColor() {
        int backgroundColor = 0;
        if (this.getPalette() != null) {
            if (Operators.castToInt32(this.header.getBackgroundColorIndex(), 6) < this.getPalette().getEntriesCount()) {
                backgroundColor = this.getPalette().getArgb32Color(Operators.castToInt32(this.header.getBackgroundColorIndex(), 6));
            }
        }
        return backgroundColor;
    }

    /**
     * Only an index is stored: the palette's nearest entry to the given ARGB value, so the colour
     * read back may differ. Nothing is stored when there is no global palette.
     */
    public void setBackgroundColor(int value) {
        if (this.getPalette() != null) {
            this.header.setBackgroundColorIndex(Operators.castToByte(this.getPalette().getNearestColorIndex(value), 9));
        }
    }

    public byte getBackgroundColorIndex() {
        return this.header.getBackgroundColorIndex();
    }

    public void setBackgroundColorIndex(byte value) {
        this.header.setBackgroundColorIndex(value);
    }

    public byte getPixelAspectRatio() {
        return this.header.getPixelAspectRatio();
    }

    public void setPixelAspectRatio(byte value) {
        this.header.setPixelAspectRatio(value);
    }

    /**
     * Only blocks that are DataStreamSupporter are checked. The first uncached one returns false
     * at once, and a list with no such blocks counts as cached.
     */
    public final boolean isCached() {
        IGifBlock[] b = this.getBlocks();
        boolean cache = true;
        for (int i = 0; i < b.length; i++)  {
            if (Operators.is(b[i], DataStreamSupporter.class)) {
                cache = Operators.as(b[i], DataStreamSupporter.class).isCached();
                if (!cache) {
                    return cache;
                }
            }
        }
        return cache;
    }

    /**
     * Transparency is a property of the active frame, so this getter and the next two setters and
     * getters depend on a frame being active.
     */
    public boolean hasTransparentColor() {
        return (this.activeFrame).hasTransparentColor();
    }

    public void setTransparentColor(boolean value) {
        (this.activeFrame).setTransparentColor(value);
    }

    public int getTransparentColor() {
        return (this.activeFrame).getTransparentColor();
    }

    /**
     * Compares the resolved ARGB value with 0, so both an out-of-range index and a palette entry
     * that is exactly 0x00000000 report no background colour.
     */
    public boolean hasBackgroundColor() {
        return this.getBackgroundColor() != 0;
    }

    /**
     * Every frame is dithered with the same arguments; the global palette is not touched here.
     */
    public void dither(int ditheringMethod, int bitsCount, IColorPalette customPalette) {
        IGifBlock[] b = this.getBlocks();
        for (int i = 0; i < b.length; i++)  {
            GifFrameBlock frameBlock = Operators.as(b[i], GifFrameBlock.class);
            if (frameBlock != null) {
                frameBlock.dither(ditheringMethod, bitsCount, customPalette);
            }
        }
    }

    /**
     * Asks each block that supports data streams to load its data now, so that later edits do not
     * depend on the source stream.
     */
    public final void cacheData() {
        IGifBlock[] b = this.getBlocks();
        for (int i = 0; i < b.length; i++)  {
            if (Operators.is(b[i], DataStreamSupporter.class)) {
                Operators.as(b[i], DataStreamSupporter.class).cacheData();
            }
        }
    }

    /**
     * Rotates or flips every frame, then sizes the header from the active frame. Example: 100x50
     * frames turned 90 degrees give a 50x100 header. An active frame must be set for these last
     * two steps.
     */
    public void rotateFlipAll(int rotateFlip) {
        this.verifyNotDisposed();
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                if (Operators.is(block, GifFrameBlock.class)) {
                    (Operators.as(block, GifFrameBlock.class)).rotateFlip(rotateFlip);
                }
            }
        }
        finally {
            // The iterator is disposed only when it implements IDisposable; the same pattern ends
            // every block loop below.
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        
        this.header.setWidth(Operators.castToUInt16(this.activeFrame.getWidth(), 9));
        this.header.setHeight(Operators.castToUInt16(this.activeFrame.getHeight(), 9));
    }

    // Removes graphics control blocks that follow another graphics control block
    // before the next frame or plain text block.
    public void orderBlocks() {
        // For a graphics control block at i, later control blocks are collected until a frame or
        // plain-text block is found. Blocks of other types are passed over without being
        // collected. Example: [GCB0, GCB1, GCB2, Frame3] marks 1 and 2 and keeps GCB0.
        this.verifyNotDisposed();
        List<Integer> removeIndexes = new List();
        for (int i = 0; i < this.blocks.size(); i++) {
            IGifBlock block = this.blocks.get_Item(i);
            if (Operators.is(block, GifGraphicsControlBlock.class)) {
                List<Integer> probablyRemoveIndexes = new List();
                int j;
                for (j = i + 1; j < this.blocks.size(); j++) {
                    IGifBlock block2 = this.blocks.get_Item(j);
                    if (Operators.is(block2, GifGraphicsControlBlock.class)) {
                        probablyRemoveIndexes.addItem(j);
                    }
                    else {
                        if (Operators.is(block2, GifFrameBlock.class) || Operators.is(block2, GifPlainTextRenderingBlock.class)) {
                            removeIndexes.addRange(probablyRemoveIndexes);
                            // Jumps the outer scan to the frame or text block, so the loop
                            // increment resumes just after it and no control block is examined
                            // twice.
                            i = j;
                            break;
                        }
                    }
                }
                // No frame or text block followed, so the control blocks collected at the tail are
                // kept and scanning stops.
                if (j == this.blocks.size()) {
                    break;
                }
            }
        }
        // removeIndexes ascends because the scan only moves forward. Removing from the last index
        // first keeps the earlier indexes valid while the list shrinks.
        for (int i = removeIndexes.size() - 1; i >= 0; i--) {
            int index = removeIndexes.get_Item(i);
            Image gifFrameBlock = Operators.as(this.blocks.get_Item(index), Image.class);
            if (gifFrameBlock != null) {
                // Any removed block that is an Image is released from this image so it can be
                // added elsewhere.
                gifFrameBlock.setContainer(null);
            }
            this.blocks.removeAt(index);
        }
    }

    /**
     * After this, pixel loads and saves throw until a frame is added and made active.
     */
    public void clearBlocks() {
        this.verifyNotDisposed();
        this.blocks.clear();
        this.activeFrame = null;
    }

    /**
     * Image blocks may be inserted when they have no container or already belong to this image;
     * one owned by another image is rejected. The container is set only after insertItem succeeds,
     * so a bad index leaves the block unowned.
     */
    public void insertBlock(int index, IGifBlock block) {
        this.verifyNotDisposed();
        if (block == null) {
            throw new ArgumentNullException("block");
        }
        Image gifFrameBlock = Operators.as(block, Image.class);
        if (gifFrameBlock != null && gifFrameBlock.getContainer() != null && gifFrameBlock.getContainer() != this) {
            throw new ArgumentOutOfRangeException("block", "The block belongs to other image and cannot be inserted into this GIF image.");
        }
        this.blocks.insertItem(index, block);
        if (gifFrameBlock != null) {
            gifFrameBlock.setContainer(this);
        }
    }

    /**
     * Same ownership rule as insertBlock, but appends at the end, which is the last position
     * saveData writes before the trailer.
     */
    public void addBlock(IGifBlock block) {
        this.verifyNotDisposed();
        if (block == null) {
            throw new ArgumentNullException("block");
        }
        Image gifFrameBlock = Operators.as(block, Image.class);
        if (gifFrameBlock != null && gifFrameBlock.getContainer() != null && gifFrameBlock.getContainer() != this) {
            throw new ArgumentOutOfRangeException("block", "The block belongs to other image and cannot be added to this GIF image.");
        }
        this.blocks.addItem(block);
        if (gifFrameBlock != null) {
            gifFrameBlock.setContainer(this);
        }
    }

    /**
     * Image blocks must belong to this image; blocks of other types are removed without an
     * ownership check. If the removed block was the active frame, no frame is active afterwards.
     */
    public void removeBlock(IGifBlock block) {
        this.verifyNotDisposed();
        if (block == null) {
            throw new ArgumentNullException("block");
        }
        Image gifFrameBlock = Operators.as(block, Image.class);
        if (gifFrameBlock != null && gifFrameBlock.getContainer() != this) {
            throw new ArgumentOutOfRangeException("block", "The block does not belong to the current GIF image.");
        }
        this.blocks.removeItem(block);
        if (gifFrameBlock != null) {
            gifFrameBlock.setContainer(null);
        }
        if (this.activeFrame == block) {
            this.activeFrame = null;
        }
    }

    /**
     * Only the active frame is turned, unlike rotateFlipAll. The header then takes that frame's
     * new size, so other frames may no longer match it.
     */
    public void rotateFlip(int rotateFlipType) {
        this.verifyNotDisposed();
        this.activeFrame.rotateFlip(rotateFlipType);
        this.header.setWidth(Operators.castToUInt16(this.activeFrame.getWidth(), 9));
        this.header.setHeight(Operators.castToUInt16(this.activeFrame.getHeight(), 9));
    }

    /**
     * Every frame gets the same absolute size, whatever its own size was, and the header then
     * takes that size.
     */
    public void resize(int newWidth, int newHeight, int resizeType) {
        this.verifyNotDisposed();
        if (newWidth <= 0) {
            throw new ArgumentOutOfRangeException("newWidth", "The new width should be positive number and at least 1.");
        }
        if (newHeight <= 0) {
            throw new ArgumentOutOfRangeException("newHeight", "The new height should be positive number and at least 1.");
        }
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                GifFrameBlock frameBlock = Operators.as(block, GifFrameBlock.class);
                if (frameBlock != null) {
                    frameBlock.resize(newWidth, newHeight, resizeType);
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        this.header.setWidth(Operators.castToUInt16(newWidth, 9));
        this.header.setHeight(Operators.castToUInt16(newHeight, 9));
    }

    /**
     * Scale factors come from the current header size, and each frame is scaled by them and
     * rounded half up by adding 0.5 before the int cast. Example: 200x100 resized to 100x50 gives
     * scale 0.5, so a 51x31 frame becomes 26x16.
     */
    public void resizeProportional(int newWidth, int newHeight, int resizeType) {
        this.verifyNotDisposed();
        double scaleX = Operators.castToDouble(newWidth, 9) / this.getWidth();
        double scaleY = Operators.castToDouble(newHeight, 9) / this.getHeight();
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                GifFrameBlock frameBlock = Operators.as(block, GifFrameBlock.class);
                if (frameBlock != null) {
                    int newBlockWidth = Operators.castToInt32(scaleX * frameBlock.getWidth() + 0.5, 14);
                    int newBlockHeight = Operators.castToInt32(scaleY * frameBlock.getHeight() + 0.5, 14);
                    frameBlock.resize(newBlockWidth, newBlockHeight, resizeType);
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        // The header takes the requested size exactly, even where the rounded frame sizes differ
        // by a pixel.
        this.header.setWidth(Operators.castToUInt16(newWidth, 9));
        this.header.setHeight(Operators.castToUInt16(newHeight, 9));
    }

    public void crop(Rectangle rectangle) {
        this.verifyNotDisposed();
        // The rectangle must be non-empty with non-negative position and size; anything else falls
        // through to the ArgumentException at the end.
        if (!rectangle.isEmpty() && rectangle.getX() >= 0 && rectangle.getY() >= 0 && rectangle.getWidth() >= 0 && rectangle.getHeight() >= 0) {
            // Bounds come from the header size, so the same rectangle is applied to every frame in
            // frame coordinates.
            if (!this.getBounds().contains(rectangle.Clone())) {
                throw new ArgumentException("Rectangle must be contained in the image bounds.", "rectangle");
            }
            int frameIndex = 0;
            Iterator<IGifBlock> iterator = this.blocks.iterator();
            try {
                while (iterator.hasNext()) {
                    IGifBlock block = iterator.next();
                    GifFrameBlock frameBlock = Operators.as(block, GifFrameBlock.class);
                    if (frameBlock != null) {
                        try {
                            frameBlock.crop(rectangle.Clone());
                            // Incremented only after a successful crop, so the wrapped error
                            // reports the zero-based position of the failing frame among frame
                            // blocks, not among all blocks.
                            ++frameIndex;
                        }
                        catch (RuntimeException ex) {
                            throw new ImageException(StringExtensions.concat("Can't crop image. Frame index: ", Int32Extensions.toString(frameIndex)), ex);
                        }
                    }
                }
            }
            finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
            // The header shrinks to the rectangle's size; its position is not kept in the header.
            this.header.setWidth(Operators.castToUInt16(rectangle.getWidth(), 9));
            this.header.setHeight(Operators.castToUInt16(rectangle.getHeight(), 9));
            return;
        }
        throw new ArgumentException("Rectangle incorrect.", "rectangle");
    }

    /**
     * Changes palettes, not pixel indexes. Each frame's local palette is converted, or the global
     * palette when the frame has none. The global palette is then rebuilt again for every frame
     * that shares it.
     */
    public void grayscale() {
        this.verifyNotDisposed();
        int frameIndex = 0;
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                GifFrameBlock frameBlock = Operators.as(block, GifFrameBlock.class);
                if (frameBlock != null) {
                    try {
                        int[] paletteEntries;
                        if (frameBlock.getPalette() != null) {
                            paletteEntries = frameBlock.getPalette().getArgb32Entries();
                        }
                        else {
                            paletteEntries = this.getPalette().getArgb32Entries();
                        }
                        for (int i = 0; i < paletteEntries.length; i++) {
                            int color = paletteEntries[i];
                            // Luma weights 0.2126, 0.7152 and 0.0722 applied to R, G and B.
                            // Example: 0xFF804020 has R=128, G=64, B=32, giving about 75.3, which
                            // the byte cast makes 75.
                            byte gray = Operators.castToByte(0.2126 * (color >> 16 & 0xFF) + 0.7152 * (color >> 8 & 0xFF) + 0.0722 * (color & 0xFF), 14);
                            // Keeps the source alpha byte and writes the gray value into all three
                            // colour channels; example 75 gives 0xFF4B4B4B.
                            paletteEntries[i] = ((color & 0xFF000000) | ((Operators.castToInt32(gray, 6) << 16) | (Operators.castToInt32(gray, 6) << 8) | Operators.castToInt32(gray, 6)));
                        }
                        if (frameBlock.getPalette() != null) {
                            frameBlock.setPalette(new ColorPalette(paletteEntries));
                        }
                        else {
                            this.setPalette(new ColorPalette(paletteEntries));
                        }
                    }
                    catch (RuntimeException ex) {
                        throw new ImageException(StringExtensions.concat("Can't make image grayscale. Frame index: ", Int32Extensions.toString(frameIndex)), ex);
                    }
                    ++frameIndex;
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Same palette walk as grayscale, but each entry becomes pure black or white depending on its
     * luma compared with threshold, with both read as unsigned bytes.
     */
    public void binarizeFixed(byte threshold) {
        this.verifyNotDisposed();
        int frameIndex = 0;
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                GifFrameBlock frameBlock = Operators.as(block, GifFrameBlock.class);
                if (frameBlock != null) {
                    try {
                        int[] paletteEntries;
                        if (frameBlock.getPalette() != null) {
                            paletteEntries = frameBlock.getPalette().getArgb32Entries();
                        }
                        else {
                            paletteEntries = this.getPalette().getArgb32Entries();
                        }
                        for (int i = 0; i < paletteEntries.length; i++) {
                            int color = paletteEntries[i];
                            byte gray = Operators.castToByte(0.2126 * (color >> 16 & 0xFF) + 0.7152 * (color >> 8 & 0xFF) + 0.0722 * (color & 0xFF), 14);
                            // Strictly greater goes white. Example: threshold 128 and gray 75 give
                            // black; gray 129 gives white, and gray equal to 128 stays black.
                            if (Operators.castToInt32(gray, 6) > Operators.castToInt32(threshold, 6)) {
                                // The byte -1 is 0xFF, so once read back as unsigned it puts 255
                                // in each channel and the entry becomes white.
                                gray = -1;
                            }
                            else {
                                gray = 0;
                            }
                            paletteEntries[i] = ((color & 0xFF000000) | ((Operators.castToInt32(gray, 6) << 16) | (Operators.castToInt32(gray, 6) << 8) | Operators.castToInt32(gray, 6)));
                        }
                        if (frameBlock.getPalette() != null) {
                            frameBlock.setPalette(new ColorPalette(paletteEntries));
                        }
                        else {
                            this.setPalette(new ColorPalette(paletteEntries));
                        }
                    }
                    catch (RuntimeException ex) {
                        throw new ImageException(StringExtensions.concat("Can't make image grayscale. Frame index: ", Int32Extensions.toString(frameIndex)), ex);
                    }
                    ++frameIndex;
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Like binarizeFixed, except the threshold is recomputed for each palette from its own entries
     * by the Otsu method in ImageCorrection.
     */
    public void binarizeOtsu() {
        this.verifyNotDisposed();
        int frameIndex = 0;
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                GifFrameBlock frameBlock = Operators.as(block, GifFrameBlock.class);
                if (frameBlock != null) {
                    try {
                        int[] paletteEntries;
                        if (frameBlock.getPalette() != null) {
                            paletteEntries = frameBlock.getPalette().getArgb32Entries();
                        }
                        else {
                            paletteEntries = this.getPalette().getArgb32Entries();
                        }
                        byte threshold = ImageCorrection.getThresholdOtsuMethod(paletteEntries);
                        for (int i = 0; i < paletteEntries.length; i++) {
                            int color = paletteEntries[i];
                            // Alpha is taken out and shifted back into place, so transparency is
                            // kept the same way as in the other palette conversions.
                            int a = (color >> 24) & 0xFF;
                            int r = (color >> 16) & 0xFF;
                            int g = (color >> 8) & 0xFF;
                            int b = color & 0xFF;
                            byte gray = Operators.castToByte(0.2126 * r + 0.7152 * g + 0.0722 * b, 14);
                            if (Operators.castToInt32(gray, 6) > Operators.castToInt32(threshold, 6)) {
                                gray = -1;
                            }
                            else {
                                gray = 0;
                            }
                            paletteEntries[i] = (a << 24) | ((Operators.castToInt32(gray, 6) << 16) | (Operators.castToInt32(gray, 6) << 8) | Operators.castToInt32(gray, 6));
                        }
                        if (frameBlock.getPalette() != null) {
                            frameBlock.setPalette(new ColorPalette(paletteEntries));
                        }
                        else {
                            this.setPalette(new ColorPalette(paletteEntries));
                        }
                    }
                    catch (RuntimeException ex) {
                        throw new ImageException(StringExtensions.concat("Can't make image grayscale. Frame index: ", Int32Extensions.toString(frameIndex)), ex);
                    }
                    ++frameIndex;
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Brightness is applied to palettes only. thisPaletteWasupdated lets the shared global palette
     * be corrected once, at the first frame that uses it, so frames sharing it do not have the
     * change applied repeatedly.
     */
    public void adjustBrightness(int brightness) {
        this.verifyNotDisposed();
        int frameIndex = 0;
        boolean thisPaletteWasupdated = false;
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                GifFrameBlock frameBlock = Operators.as(block, GifFrameBlock.class);
                if (frameBlock != null) {
                    try {
                        int[] paletteEntries;
                        if (frameBlock.getPalette() != null) {
                            paletteEntries = frameBlock.getPalette().getArgb32Entries();
                        }
                        else {
                            paletteEntries = this.getPalette().getArgb32Entries();
                        }
                        // Corrects the entries array in place; a new ColorPalette is then built
                        // from it for the frame or the image.
                        ImageCorrection.correctBrightness(paletteEntries, brightness);
                        if (frameBlock.getPalette() != null) {
                            frameBlock.setPalette(new ColorPalette(paletteEntries));
                        }
                        else if (!thisPaletteWasupdated) {
                            this.setPalette(new ColorPalette(paletteEntries));
                            thisPaletteWasupdated = true;
                        }
                    }
                    catch (RuntimeException ex) {
                        throw new ImageException(StringExtensions.concat("Can't change brightness. Frame index: ", Int32Extensions.toString(frameIndex)), ex);
                    }
                    ++frameIndex;
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Unlike brightness, contrast also rewrites pixels. Each frame's pixels are read before its
     * palette changes, remapped from the old palette to the new one, and written back.
     */
    public void adjustContrast(float contrast) {
        this.verifyNotDisposed();
        int frameIndex = 0;
        boolean thisPaletteWasupdated = false;
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                GifFrameBlock frameBlock = Operators.as(block, GifFrameBlock.class);
                if (frameBlock != null) {
                    try {
                        // The area is the full header size, so each frame must accept a rectangle
                        // of the image's dimensions.
                        Rectangle rectangle = new Rectangle(0, 0, this.getWidth(), this.getHeight());
                        // Read before setPalette, while the pixels still resolve through the
                        // current palette, because the remap below needs the original colours.
                        int[] areaColors = frameBlock.loadArgb32Pixels(rectangle.Clone());
                        IColorPalette currentPalette;
                        if (frameBlock.getPalette() != null) {
                            currentPalette = frameBlock.getPalette();
                        }
                        else {
                            currentPalette = this.getPalette();
                        }
                        int[] paletteEntries = currentPalette.getArgb32Entries();
                        ImageCorrection.correctContrast(paletteEntries, contrast);
                        IColorPalette newPalette = new ColorPalette(paletteEntries);
                        // A frame with its own palette always gets a new palette and rewritten
                        // pixels. Later frames that share the already-updated global palette skip
                        // both steps.
                        if (frameBlock.getPalette() != null) {
                            frameBlock.setPalette(newPalette);
                            int[] newPixels = this.saveColorsFromOldPalette(currentPalette, newPalette, areaColors);
                            frameBlock.saveArgb32Pixels(rectangle.Clone(), newPixels);
                        }
                        else if (!thisPaletteWasupdated) {
                            this.setPalette(newPalette);
                            int[] newPixels = this.saveColorsFromOldPalette(currentPalette, newPalette, areaColors);
                            // For a frame that uses the global palette, the remapped pixels are
                            // written back into that same frame.
                            frameBlock.saveArgb32Pixels(rectangle.Clone(), newPixels);
                            thisPaletteWasupdated = true;
                        }
                    }
                    catch (RuntimeException ex) {
                        throw new ImageException(StringExtensions.concat("Can't change contrast. Frame index: ", Int32Extensions.toString(frameIndex)), ex);
                    }
                    ++frameIndex;
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Same flow as adjustContrast, with per-channel gamma factors applied to the palette entries
     * before the pixels are remapped.
     */
    public void adjustGamma(float gammaRed, float gammaGreen, float gammaBlue) {
        this.verifyNotDisposed();
        int frameIndex = 0;
        boolean thisPaletteWasupdated = false;
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                GifFrameBlock frameBlock = Operators.as(block, GifFrameBlock.class);
                if (frameBlock != null) {
                    try {
                        Rectangle rectangle = new Rectangle(0, 0, this.getWidth(), this.getHeight());
                        int[] areaColors = frameBlock.loadArgb32Pixels(rectangle.Clone());
                        IColorPalette currentPalette;
                        if (frameBlock.getPalette() != null) {
                            currentPalette = frameBlock.getPalette();
                        }
                        else {
                            currentPalette = this.getPalette();
                        }
                        int[] paletteEntries = currentPalette.getArgb32Entries();
                        ImageCorrection.gammaCorrection(paletteEntries, gammaRed, gammaGreen, gammaBlue);
                        IColorPalette newPalette = new ColorPalette(paletteEntries);
                        if (frameBlock.getPalette() != null) {
                            frameBlock.setPalette(newPalette);
                            int[] newPixels = this.saveColorsFromOldPalette(currentPalette, newPalette, areaColors);
                            frameBlock.saveArgb32Pixels(rectangle.Clone(), newPixels);
                        }
                        else if (!thisPaletteWasupdated) {
                            this.setPalette(newPalette);
                            int[] newPixels = this.saveColorsFromOldPalette(currentPalette, newPalette, areaColors);
                            frameBlock.saveArgb32Pixels(rectangle.Clone(), newPixels);
                            thisPaletteWasupdated = true;
                        }
                    }
                    catch (RuntimeException ex) {
                        throw new ImageException(StringExtensions.concat("Can't change gamma. Frame index: ", Int32Extensions.toString(frameIndex)), ex);
                    }
                    ++frameIndex;
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Applies one gamma value to all three channels.
     */
    public void adjustGamma(float gamma) {
        this.adjustGamma(gamma, gamma, gamma);
    }

    /**
     * Writes in GIF order: the header, the global colour table when one is set, each block in list
     * order, then the trailer when enabled.
     */
    protected void saveData(Stream stream) {
        this.verifyNotDisposed();
        StreamContainer streamContainer = new StreamContainer(stream);
        try {
            this.header.writeHeader(streamContainer);
            if (this.getPalette() != null) {
                GifHelper.savePalette(streamContainer, this.getPalette());
            }
            Iterator<IGifBlock> iterator = this.blocks.iterator();
            try {
                while (iterator.hasNext()) {
                    IGifBlock block = iterator.next();
                    // Blocks write to the stream held by the container, after the header and
                    // palette written through the container itself.
                    block.save(streamContainer.getStream());
                }
            }
            finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable)iterator).dispose();
                }
            }
            if (this.hasTrailer) {
                // GIF trailer byte (0x3B)
                streamContainer.writeByte((byte) 59);
            }
            // Truncates the stream at the current position, so bytes left from longer earlier
            // content do not follow the new data.
            streamContainer.setLength(streamContainer.getPosition());
        }
        finally {
            if (streamContainer != null) {
                streamContainer.dispose();
            }
        }
    }

    /**
     * Writes go only to the active frame; other frames are unchanged.
     */
    protected void savePixelsInternal(Rectangle rectangle, int[] pixels) {
        if (this.activeFrame == null) {
            throw new GifImageException("Cannot save pixels as no active GIF frame exists. Select an active frame first.");
        }
        this.activeFrame.saveArgb32Pixels(rectangle.Clone(), pixels);
    }

    protected void onPaletteChanging(IColorPalette oldPalette, IColorPalette newPalette) {
        // A null palette is allowed and removes the global table; any other palette must have 2,
        // 4, 8, 16, 32, 64, 128 or 256 entries. The check runs before the base call, so a rejected
        // palette is never applied.
        if (newPalette != null && newPalette.getEntriesCount() != 2 && newPalette.getEntriesCount() != 4 && newPalette.getEntriesCount() != 8 && newPalette.getEntriesCount() != 16 && newPalette.getEntriesCount() != 32 && newPalette.getEntriesCount() != 64 && newPalette.getEntriesCount() != 128 && newPalette.getEntriesCount() != 256) {
            throw new GifImageException("The color palette cannot be changed as palette specified should contain entries count equal to power of 2. Minimal palette size is 2, maximal is 256.");
        }
        super.onPaletteChanging(oldPalette, newPalette);
    }

    protected void onPaletteChanged(IColorPalette oldPalette, IColorPalette newPalette) {
        // Keeps the header's global table flag and size in step with the palette, so saveData
        // writes a table that matches the header.
        this.header.setPalette(newPalette != null);
        if (newPalette != null) {
            this.header.setPaletteSize(newPalette.getEntriesCount());
        }
        super.onPaletteChanged(oldPalette, newPalette);
    }

    /**
     * Disposes every block that is IDisposable, then empties the list and clears the active frame
     * before the base class releases its own resources.
     */
    protected void releaseManagedResources() {
        Iterator<IGifBlock> iterator = this.blocks.iterator();
        try {
            while (iterator.hasNext()) {
                IGifBlock block = iterator.next();
                IDisposable disposable = Operators.as(block, IDisposable.class);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
        }
        finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        this.blocks.clear();
        this.activeFrame = null;
        super.releaseManagedResources();
    }

    // Maps each pixel to its nearest entry in the old palette and returns the color at that index in the new palette.
    private int[] saveColorsFromOldPalette(IColorPalette oldPalette, IColorPalette newPalette, int[] oldColors) {
        // The nearest old-palette index of each pixel is stored as a byte and read back unsigned,
        // which covers up to 256 entries. Callers build the new palette from the old entries, so
        // every index is also valid in the new palette.
        byte[] entries = new byte[oldColors.length];
        int[] newPixels = new int[oldColors.length];
        int colorIndex = -1;
        RgbEntriesPaletteHash oldPaletteHash = new RgbEntriesPaletteHash(oldPalette);
        for (int color : oldColors) {
            ++colorIndex;
            // Looks up the nearest old-palette entry for the pixel's colour, so pixels whose
            // colours are not exact palette entries still map to one entry.
            byte entry = Operators.castToByte(oldPaletteHash.getNearestColorIndex(color), 9);
            entries[colorIndex] = entry;
        }
        for (int i = 0; i < oldColors.length; i++) {
            // Same position in the new palette. Example: a pixel nearest old entry 3 takes the
            // corrected colour now stored at entry 3.
            newPixels[i] = newPalette.getArgb32Entries()[Operators.castToInt32(entries[i], 6)];
        }
        return newPixels;
    }

    /**
     * Pixel loader installed by both constructors. It keeps the image, not a frame, so each call
     * is served by whichever frame is active at that moment.
     */
    private static class GifImageActiveFrameLoader implements IRasterImageArgb32PixelLoader
    {
        private final GifImage image;

        public GifImageActiveFrameLoader(GifImage image) {
            this.image = image;
        }

        public boolean isRawDataAvailable() {
            return image.activeFrame.isRawDataAvailable();
        }

        @Override
        public RawDataSettings getRawDataSettings() {
            return image.activeFrame.getRawDataSettings();
        }

        /**
         * Throws GifImageException when no frame is active; otherwise the request goes to the
         * active frame unchanged.
         */
        public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
            if (image.activeFrame == null) {
                throw new GifImageException("Cannot load pixels as no active GIF frame exists. Select an active frame first.");
            }
            image.activeFrame.loadPartialArgb32Pixels(rectangle.Clone(), partialLoader);
        }

        public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
          image.activeFrame.loadRawData(rectangle.Clone(), rawDataSettings, rawDataLoader);
        }
    }

    /**
     * Returns the live header object, not a copy; changing it alters getWidth, getHeight and what
     * saveData writes.
     */
    public GifHeader getHeader() {
        return this.header;
    }
}
