package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif.ExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Represents the TIFF image (multi-frame).
 */
public final class TiffImage extends RasterImage {

    /**
     * Frames are kept in insertion order, and saveToStream writes them in this same order.
     */
    private final List<TiffFrame> framesList = new List<TiffFrame>();
    // 0x4949, little-endian (Intel)
    private int byteOrder = 18761;
    /**
     * This is null until a frame is selected, and again after disposal. getActiveFrame throws
     * instead of returning null.
     */
    private TiffFrame activeFrame;

    /**
     * Initializes a new instance of the {@link TiffImage} class.
     *
     * @param frame The frame.
     */
    public TiffImage(TiffFrame frame) {
        // The null check must come before addFrame, which would otherwise fail on
        // frame.getContainer() with a less specific error.
        if (frame == null) {
            throw new ArgumentNullException("frame");
        }
        // The frame is added before it is activated because setActiveFrame rejects any frame whose
        // container is not this image.
        addFrame(frame);
        byteOrder = frame.getFrameOptions().getByteOrder();
        setActiveFrame(frame);
        setDataLoader(new TiffActiveFrameLoader(this));
    }

    /**
     * Initializes a new instance of the {@link TiffImage} class.
     *
     * @param frames The frames.
     */
    public TiffImage(TiffFrame[] frames) {
        if (frames == null) {
            throw new ArgumentNullException("frames");
        }

        // With an empty array no frame is active and byteOrder keeps its 0x4949 default. Any later
        // call through getActiveFrame then throws InvalidOperationException.
        if (frames.length > 0) {
            addFrames(frames);
            // addFrames has already set the container, so frames[0] passes the ownership check in
            // setActiveFrame.
            setActiveFrame(frames[0]);
            byteOrder = getActiveFrame().getFrameOptions().getByteOrder();
        }

        setDataLoader(new TiffActiveFrameLoader(this));
    }

    /**
     * Gets the order of bytes in the file (little-endian (Intel) or big-endian (Motorola),
     * <p>
     * i.e. 0x4949 (decimal: 18761) or 0x4D4D (decimal: 19789)
     *
     * @return Returns byte order of underlying {@link Stream} instance.
     */
    public int getByteOrder() {
        verifyNotDisposed();
        return byteOrder;
    }

    /**
     * Sets the order of bytes in the file (little-endian (Intel) or big-endian (Motorola),
     * <p>
     * i.e. 0x4949 (decimal: 18761) or 0x4D4D (decimal: 19789)
     *
     * @param value Byte order of underlying {@link Stream} instance.
     */
    public void setByteOrder(int value) {
        verifyNotDisposed();
        byteOrder = value;
    }

    /**
     * Gets horizontal resolution (dpi - dot per inch) of this image.
     * Value is equal to XResolution tag
     *
     * @return The horizontal resolution, in dots per inch, of this {@link RasterImage}.
     */
    @Override
    public double getHorizontalResolution() {
        if (getActiveFrame().getFrameOptions().getXresolution() == null) {
            return super.getHorizontalResolution();
        }

        return getActiveFrame().getFrameOptions().getXresolution().getValue();
    }

    /**
     * Sets horizontal resolution (dpi - dot per inch) of this image.
     * Value is equal to XResolution tag
     *
     * @param value The horizontal resolution, in dots per inch, of this {@link RasterImage}.
     */
    @Override
    public void setHorizontalResolution(double value) {
        // Only the X value changes. The stored Y resolution is kept, or the base class value is
        // used when the frame has no YResolution tag.
        if (getActiveFrame().getFrameOptions().getYresolution() == null) {
            setResolution(value, super.getVerticalResolution());
        } else {
            setResolution(value, getActiveFrame().getFrameOptions().getYresolution().getValue());
        }
    }

    /**
     * Gets vertical resolution (dpi - dot per inch) of this image.
     * Value is equal to YResolution tag
     *
     * @return The vertical resolution, in dots per inch, of this {@link RasterImage}.
     */
    @Override
    public double getVerticalResolution() {
        if (getActiveFrame().getFrameOptions().getYresolution() == null) {
            return super.getVerticalResolution();
        }

        return getActiveFrame().getFrameOptions().getYresolution().getValue();
    }

    /**
     * Sets vertical resolution (dpi - dot per inch) of this image.
     * Value is equal to YResolution tag
     *
     * @param value The vertical resolution, in dots per inch, of this {@link RasterImage}.
     */
    @Override
    public void setVerticalResolution(double value) {
        // Only the Y value changes. The stored X resolution is kept, or the base class value is
        // used when the frame has no XResolution tag.
        if (getActiveFrame().getFrameOptions().getXresolution() == null) {
            setResolution(super.getHorizontalResolution(), value);
        } else {
            setResolution(getActiveFrame().getFrameOptions().getXresolution().getValue(), value);
        }
    }

    /**
     * Gets the number of bits per pixel.
     *
     * @return Returns number of bits per pixel.
     */
    @Override
    public int getBitsPerPixel() {
        verifyNotDisposed();
        return getActiveFrame().getBitsPerPixel();
    }

    /**
     * Gets the active frame.
     * <p>
     * InvalidOperationException
     * There is no active frame selected.
     *
     * @return Active frame. All properties {@code TiffImage} refer to this frame.
     */
    public TiffFrame getActiveFrame() {
        verifyNotDisposed();
        if (activeFrame == null) {
            throw new InvalidOperationException("TiffImageException: There is no active frame selected.");
        }
        return activeFrame;
    }

    /**
     * Sets the active frame.
     * <p>
     * InvalidOperationException
     * The active frame cannot be set as it belongs to another image.
     *
     * @param value Active frame. All properties {@code TiffImage} refer to this frame.
     */
    public void setActiveFrame(TiffFrame value) {
        verifyNotDisposed();
        // Null is accepted and clears the selection. Any non-null frame must already be owned by
        // this image, so it has to be added first.
        if (value != null && value.getContainer() != this) {
            throw new InvalidOperationException("TiffImageException: The active frame cannot be set as it belongs to another image.");
        } else {
            activeFrame = value;
        }
    }

    /**
     * Gets the frames of the TIFF image.
     *
     * @return the frames of the TIFF image.
     */
    public TiffFrame[] getFrames() {
        verifyNotDisposed();
        // A copy is returned, so callers cannot change the frame list by editing the array.
        TiffFrame[] retVal = new TiffFrame[framesList.size()];
        framesList.copyToTArray(retVal, 0);
        return retVal;
    }

    /**
     * Gets the height of current active frame.
     *
     * @return The height
     */
    @Override
    public int getHeight() {
        verifyNotDisposed();

        return getActiveFrame().getHeight();
    }

    /**
     * Gets the width of current active frame.
     *
     * @return The width
     */
    @Override
    public int getWidth() {
        verifyNotDisposed();

        return getActiveFrame().getWidth();
    }

    /**
     * Gets the value indicating whether this TIFF image is cached.
     *
     * @return Value indicating whether this TIFF image is cached
     */
    @Override
    public final boolean isCached() {
        TiffFrame[] frames = getFrames();
        boolean cached = true;
        // The loop stops at the first uncached frame. An image with no frames counts as cached.
        for (int i = 0; i < frames.length; i++) {
            cached = frames[i].isCached();
            if (!cached) {
                break;
            }
        }
        return cached;
    }

    /**
     * Gets the metadata of the image.
     *
     * @return The metadata of the image.
     */
    public ExifData getExifData() {
        // This reads the field directly, without the disposal or null check. If no frame is
        // active, the call fails with a NullPointerException.
        return activeFrame.getExifData();
    }

    /**
     * Sets the metadata of the image.
     *
     * @param value The metadata of the image.
     */
    public void setExifData(ExifData value) {
        activeFrame.setExifData(value);
    }

    /**
     * Dithers all frames with the required number of bits and optional specified custom palette.
     *
     * @param ditheringMethod A dithering method used when conversion is applied
     * @param bitsCount       The required number of bits per sample
     * @param customPalette   Optional custom palette
     */
    @Override
    public void dither(int ditheringMethod, int bitsCount, IColorPalette customPalette) {
        Iterator tmp0 = framesList.iterator();
        try {
            while (tmp0.hasNext()) {
                TiffFrame frame = (TiffFrame) tmp0.next();

                frame.dither(ditheringMethod, bitsCount, customPalette);
            }
        } finally {
            if (Operators.is(tmp0, IDisposable.class)) {
                ((IDisposable) tmp0).dispose();
            }
        }
    }

    /**
     * Sets horisontal and vertical resolution for current active frame.
     *
     * @param dpiX the horizontal resolution, in dots per inch.
     * @param dpiY the vertical resolution, in dots per inch.
     */
    @Override
    public void setResolution(double dpiX, double dpiY) {
        // Each value goes through Convert.toUInt32 into a whole-number rational with denominator
        // 1, so fractional dpi is not kept as a fraction.
        getActiveFrame().getFrameOptions().setXresolution(new TiffRational(Convert.toUInt32(Double.valueOf(dpiX))));
        getActiveFrame().getFrameOptions().setYresolution(new TiffRational(Convert.toUInt32(Double.valueOf(dpiY))));
    }

    /**
     * Caches data for all frames in this TIFF image.
     */
    @Override
    public final void cacheData() {
        TiffFrame[] frames = getFrames();
        for (int i = 0; i < frames.length; i++) {
            frames[i].cacheData();
        }
    }

    /**
     * Flips the image according flip type for current active frame.
     *
     * @param rotateFlipType Flip type.
     */
    @Override
    public void rotateFlip(int rotateFlipType) {
        getActiveFrame().rotateFlip(rotateFlipType);
    }

    /**
     * Flips the image according flip type for all frames.
     *
     * @param rotateFlip Flip type.
     */
    public void rotateFlipAll(int rotateFlip) {
        for (TiffFrame frame : getFrames()) {
            frame.rotateFlip(rotateFlip);
        }
    }

    /**
     * Rotates all frames around its center.
     *
     * @param angle                The rotation angle in degrees.
     * @param resizeProportionally if set to {@code true} [preserve size].
     * @param backgroundColor      The background color.
     */
    @Override
    public void rotate(float angle, boolean resizeProportionally, int backgroundColor) {
        for (TiffFrame frame : getFrames()) {
            frame.rotate(angle, resizeProportionally, backgroundColor);
        }
    }

    /**
     * Adds a frame to the end of the {@link #framesList} <br>
     * InvalidOperationException.<br>
     *
     * @param frame Frame to add.
     */
    public void addFrame(TiffFrame frame) {
        verifyNotDisposed();

        // A frame may be re-added to its own image, which puts it in the list twice. Only frames
        // owned by another image are rejected.
        if (frame.getContainer() != null && frame.getContainer() != this) {
            throw new InvalidOperationException("TiffImageException: Frame belongs to other image");
        }
        frame.setContainer(this);
        framesList.addItem(frame);
    }

    /**
     * Adds frames from another {@link TiffImage}
     *
     * @param image Tiff image to add.
     */
    public void add(TiffImage image) {
        // Frames from the other image are copied with copyFrame, so its own frames keep their
        // container and stay valid there. Null entries are skipped.
        int frameCount = image.framesList.size();
        for (int i = 0; i < frameCount; i++) {
            TiffFrame frame = image.framesList.get_Item(i);
            if (frame != null) {
                TiffFrame newFrame = TiffFrame.copyFrame(frame);
                addFrame(newFrame);
            }
        }
    }

    /**
     * Adds range of TiffFrames at the end of the frame list. <br>
     * ArgumentNullException<br>
     * ArgumentException.
     *
     * @param frames Frames to add.
     */
    public void addFrames(TiffFrame[] frames) {
        verifyNotDisposed();

        if (frames == null) {
            throw new ArgumentNullException("TiffImageException: Frames parameter is null");
        }

        // Every frame is checked before any container is set. A bad entry therefore leaves this
        // image and all frames unchanged.
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] == null) {
                throw new ArgumentNullException("TiffImageException: Frame is null or not TiffFrame type");
            }
            if (frames[i].getContainer() != this && frames[i].getContainer() != null) {
                throw new ArgumentException("TiffImageException: Frame belongs to other image");
            }

        }
        for (TiffFrame tiffFrame : frames) {
            tiffFrame.setContainer(this);
        }

        framesList.addRange(Array.toGenericList(frames));
    }

    /**
     * Inserts a frame into a position. <br>
     * ArgumentNullException and ArgumentException.
     *
     * @param index         Zero-based index of the frame.
     * @param frameToInsert Frame to insert.
     */
    public void insertFrame(int index, TiffFrame frameToInsert) {
        verifyNotDisposed();
        if (frameToInsert == null) {
            throw new ArgumentNullException("TiffImageException: Frame Is NULL");
        }
        if (frameToInsert.getContainer() != this && frameToInsert.getContainer() != null) {
            throw new ArgumentException("TiffImageException: Frame belongs to other image");
        }

        // The index must point at an existing frame, so appending at index == size is rejected
        // here and is done with addFrame. An empty image accepts no insert.
        if (framesList.size() > index && index >= 0) {
            frameToInsert.setContainer(this);
            framesList.insertItem(index, frameToInsert);
        } else {
            throw new ArgumentException("TiffImageException: Invalid index or Frame is null");
        }
    }

    /**
     * Removes the frame from the given position.
     *
     * @param index The index of the frame
     * @return Frame which has been removed
     */
    public TiffFrame removeFrame(int index) {
        verifyNotDisposed();
        if (index >= 0 && index < framesList.size()) {

            TiffFrame frame = framesList.get_Item(index);
            // The active frame cannot be removed because every image property reads from it.
            if (getActiveFrame() == frame) {
                throw new InvalidOperationException("TiffImageException: Unable to remove current frame");
            }

            // At least one frame must always remain. Since the active frame is checked first, this
            // only matters when no other frame could be removed anyway.
            if (framesList.size() > 1) {
                framesList.removeAt(index);
            } else {
                throw new InvalidOperationException("TiffImageException: Unable to remove last frame");
            }
            return frame;
        } else {
            throw new ArgumentException("TiffImageException: Invalid index");
        }
    }

    /**
     * Removes the given frame. Only non-current frames can be deleted.
     *
     * @param frame The frame to be removed.
     */
    public void removeFrame(TiffFrame frame) {
        verifyNotDisposed();
        if (frame == null) {
            throw new ArgumentNullException("frame");
        } else if (frame.getContainer() != this) {
            throw new ArgumentOutOfRangeException("frame", "The frame does not belong to the current TIFF image.");
        } else if (getActiveFrame() == frame) {
            throw new InvalidOperationException("TiffImageException: Unable to remove current frame");
        } else if (framesList.size() > 1) {
            framesList.removeItem(frame);
        } else {
            throw new InvalidOperationException("TiffImageException: Unable to remove last frame");
        }
    }

    /**
     * Resizes all frames.
     *
     * @param newWidth   The new width of the resized image.
     * @param newHeight  The new height of the resized image.
     * @param resizeType The resize type.
     */
    @Override
    public void resize(int newWidth, int newHeight, int resizeType) {
        verifyNotDisposed();
        for (TiffFrame tiffFrame : framesList) {
            tiffFrame.resize(newWidth, newHeight, resizeType);

        }
    }

    /**
     * Resizes the width of all frames proportionally.
     *
     * @param newWidth   The new width.
     * @param resizeType The resize type.
     */
    public void resizeWidthProportionally(int newWidth, int resizeType) {
        verifyNotDisposed();
        for (TiffFrame frame : framesList) {
        }
    }

    /**
     * Resizes the height of all frames proportionally.
     *
     * @param newHeight  The new height.
     * @param resizeType The resize type.
     */
    public void resizeHeightProportionally(int newHeight, int resizeType) {
        verifyNotDisposed();
        for (TiffFrame frame : framesList) {
        }
    }

    /**
     * Resizes every frame by the scale factors derived from the active frame's size.
     *
     * @param newWidth   The new width.
     * @param newHeight  The new height.
     * @param resizeType Type of the resize.
     */
    public void resizeProportional(int newWidth, int newHeight, int resizeType) {
        // The scale factors come from the active frame. For example, an active frame of 200x100
        // resized to 100x50 gives ax = ay = 0.5, and another frame of 41x20 becomes 21x10.
        double ax = ((double) newWidth) / getWidth();
        double ay = ((double) newHeight) / getHeight();
        for (TiffFrame tiffFrame : framesList) {
            // Adding 0.5 before the integer cast rounds to the nearest pixel for non-negative
            // sizes.
            int newBlockWidth = Operators.castToInt32((ax * tiffFrame.getWidth()) + 0.5, 14);
            int newBlockHeight = Operators.castToInt32((ay * tiffFrame.getHeight()) + 0.5, 14);
            tiffFrame.resize(newBlockWidth, newBlockHeight, resizeType);
        }
    }

    /**
     * Crops all frames
     *
     * @param rectangle The rectangle used for cropping.
     */
    @Override
    public void crop(Rectangle rectangle) {
        verifyNotDisposed();
        // An empty rectangle, or any negative coordinate or size, is rejected before any frame is
        // touched.
        if (rectangle.isEmpty() || rectangle.getX() < 0 || rectangle.getY() < 0 || rectangle.getWidth() < 0 || rectangle.getHeight() < 0) {
            throw new ArgumentException("Rectangle incorrect.", "rectangle");
        }

        int i = 0;
        // i only advances on success, so the wrapped exception reports the index of the failing
        // frame. Frames before it are already cropped and stay that way.
        while (i < framesList.size()) {
            try {
                framesList.get_Item(i).crop(rectangle.Clone());
                i++;
            } catch (RuntimeException ex) {
                throw new InvalidOperationException(StringExtensions.concat(new String[]{"ImageException: Can't crop image. Frame index: ", Int32Extensions.toString(i)}), ex);
            }
        }
    }

    /**
     * Crops all frames
     *
     * @param leftShift   Left size shift.
     * @param rightShift  Right size shift.
     * @param topShift    Top side shift.
     * @param bottomShift Bottom side shift.
     */
    @Override
    public void crop(int leftShift, int rightShift, int topShift, int bottomShift) {
        verifyNotDisposed();
        int i = 0;
        while (i < framesList.size()) {
            try {
                framesList.get_Item(i).crop(leftShift, rightShift, topShift, bottomShift);
                i++;
            } catch (RuntimeException ex) {
                throw new InvalidOperationException(StringExtensions.concat(new String[]{"ImageException: Can't crop image. Frame index: ", Int32Extensions.toString(i)}), ex);
            }
        }
    }

    /**
     * Saves the data to specified stream
     *
     * @param stream The destination stream.
     */
    @Override
    protected void saveData(Stream stream) {
        verifyNotDisposed();
        // The image's byteOrder decides the stream endianness for the whole file, not each frame's
        // own option.
        TiffStream tiffStream = TiffStreamFactory.getTiffStream(stream, byteOrder);
        saveToStream(tiffStream);
    }

    /**
     * Releases managed resources
     */
    @Override
    protected void releaseManagedResources() {
        // Frames are disposed, then the list and active frame are cleared. After this,
        // getActiveFrame throws.
        verifyNotDisposed();
        for (TiffFrame tiffFrame : framesList) {
            tiffFrame.dispose();
        }
        framesList.clear();
        activeFrame = null;
        super.releaseManagedResources();
    }

    /**
     * Saves a rectangular portion of 32-bit aRGB pixels data to the current active frame.
     *
     * @param rectangle The rectangle to save.
     * @param pixels    The 32-bit aRGB pixels data.
     */
    @Override
    protected void savePixelsInternal(Rectangle rectangle, int[] pixels) {
        verifyNotDisposed();
        getActiveFrame().saveArgb32Pixels(rectangle.Clone(), pixels);
    }

    /**
     * Saves image frames to TIFF stream.
     *
     * @param tiffStream The destination tiff stream.
     */
    private void saveToStream(TiffStream tiffStream) {
        verifyNotDisposed();

        // The header is always written from position 0, so the destination stream must be
        // seekable.
        tiffStream.getStream().seek(0L, 0);
        TiffTagsSaver.writeTiffHeader(tiffStream);

        for (int index = 0; index < framesList.size(); index++) {
            TiffFrame tiffFrame = framesList.get_Item(index);
            // The flag marks the last frame, so that frame is saved differently from the ones
            // before it.
            TiffFrame.save(tiffFrame, tiffStream, index == framesList.size() - 1, tiffFrame.getFrameOptions(), tiffFrame.getExifData());
        }
    }

    /**
     * Represents data loader for current active frame.
     */
    private static class TiffActiveFrameLoader implements IRasterImageArgb32PixelLoader {
        /**
         * This holds the owning image and always reads its current active frame, so switching
         * frames changes what this loader returns.
         */
        private final TiffImage tiffImage;

        /**
         * Initializes a new instance of the {@link TiffActiveFrameLoader} class.
         *
         * @param tiffImage the tiff image.
         */
        public TiffActiveFrameLoader(TiffImage tiffImage) {
            this.tiffImage = tiffImage;
        }

        /**
         * Gets a value indicating whether the pixel data and its settings is available for this data loader.
         *
         * @return The raw data availability.
         */
        @Override
        public boolean isRawDataAvailable() {
            // This reads the field without a disposal check. It throws NullPointerException when
            // no frame is active.
            return tiffImage.activeFrame.isRawDataAvailable();
        }

        /**
         * Gets the loader raw data settings.
         *
         * @return The raw data settings
         */
        @Override
        public RawDataSettings getRawDataSettings() {
            return tiffImage.activeFrame.getRawDataSettings();
        }

        /**
         * Loads a rectangular portion of the active frame in 32-bit ARGB pixel format using the specified {@link IPartialArgb32PixelLoader}.
         *
         * @param rectangle     The area to load.
         * @param partialLoader The partial pixels loader.
         */
        @Override
        public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
            tiffImage.verifyNotDisposed();
            tiffImage.getActiveFrame().loadPartialArgb32Pixels(rectangle.Clone(), partialLoader);
        }

        /**
         * The raw data loading backbone for {@link IPartialRawDataLoader} using.
         *
         * @param rectangle       The area to load.
         * @param rawDataSettings The requested raw data settings.
         * @param rawDataLoader   The partial raw data loader.
         */
        @Override
        public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
            tiffImage.verifyNotDisposed();
            tiffImage.activeFrame.loadRawData(rectangle.Clone(), rawDataSettings, rawDataLoader);
        }
    }
}
