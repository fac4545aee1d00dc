/*
 * Gives a raster image a writable in-memory pixel cache and builds its edits on it: caching,
 * resize, crop, dither, right-angle rotate/flip and free-angle rotation. Each edit reads the
 * current pixels through the image's data loader, builds a new CacheImage holding the result, and
 * swaps it in with replaceDataReader, which reports the new size and fires the onCached hook. A
 * rotation is done in two passes: a PartialRotater receives the source pixels area by area and
 * writes them into a full-size destination buffer, then PartialRotateSaver copies that buffer into
 * the new cache. Two static settings, the rotate test mode and the per-area allocation limit, are
 * shared by all instances and steer the buffer choice and a size check.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.dithering.DitheringBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.internal.CacheImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IResizeController;
import com.aspose.ms.lang.Operators;

/**
 * Implements RasterImage based on cached data loader
 */
public abstract class RasterCachedImage extends RasterImage {

    /**
     * Integer codes that choose which destination buffer PartialRotater tries to allocate; the
     * codes are plain ints, not a Java enum.
     */
    public static final class RotateTestMode extends com.aspose.ms.System.Enum {
        private RotateTestMode() {
        }

        /**
         * Regular rotate mode. Fastest available rotate mode is always tried first
         */
        public static final int RegularMode = 0;

        /**
         * Will try to store data into byte[] array
         */
        public static final int ByteArrayMode = 1;

        /**
         * Will try to store data into streams
         */
        public static final int StreamMode = 2;

        static {
            // Registers the name/value pairs with the shared Enum helper so the codes can be
            // looked up by name; these values must stay equal to the int constants above.
            com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(RotateTestMode.class, Integer.class) {
                {
                    addConstant("RegularMode", 0L);
                    addConstant("ByteArrayMode", 1L);
                    addConstant("StreamMode", 2L);
                }
            });
        }
    }

    /**
     * Static, so one setting is shared by every image; PartialRotater reads it in its constructor,
     * so a change only affects rotations started afterwards. RegularMode tries an int array and
     * then a stream, ByteArrayMode tries a byte array and then a stream, and StreamMode goes
     * straight to a stream.
     */
    private static int rotateTestMode = RotateTestMode.RegularMode;

    /**
     * Gets rotate mode
     *
     * @return Returns Rotate Mode
     */
    public static int getRotateMode() {
        return rotateTestMode;
    }

    /**
     * Set rotate mode
     *
     * @param value Rotate Mode object
     */
    public static void setRotateMode(int value) {
        // Stores any int without checking; a value matching no constant behaves like StreamMode,
        // because both array attempts in PartialRotater are skipped.
        rotateTestMode = value;
    }

    /**
     * Protected constructor. Initializes empty data.
     */
    protected RasterCachedImage() {
    }

    /**
     * Protected constructor. Initializes empty data.
     *
     * @param colorPalette Color palette
     */
    protected RasterCachedImage(IColorPalette colorPalette) {
        // The palette is given to RasterImage; savePixelsInternal and replaceCachedImage later
        // copy the current palette onto each new cache.
        super(colorPalette);
    }

    /**
     * Maximum number of pixels in a single area when a rotated image is saved part by part; a larger area
     * throws an {@link OutOfMemoryException}. Zero or less disables the check.
     */
    private static int maxAllowedAllocationForPartialRotateSave = 0;

    public static int getMaxAllowedAllocationForPartialRotateSave() {
        return maxAllowedAllocationForPartialRotateSave;
    }

    /**
     * PartialRotateSaver reads this static on every area, so a new limit also applies to a
     * rotation already in progress.
     */
    public static void setMaxAllowedAllocationForPartialRotateSave(int value) {
        maxAllowedAllocationForPartialRotateSave = value;
    }

    /**
     * Gets a value indicating whether image data is cached (and therefore can be modified).
     *
     * @return Returns True if image data is cached.
     */
    @Override
    public final boolean isCached() {
        // Cached means the loader is a CacheImage; any other loader type gives false.
        // savePixelsInternal and onPaletteChanged use the same test.
        return Operators.is(getDataLoader(), CacheImage.class);
    }

    /**
     * Caches the data to allow modifications.
     */
    @Override
    public final void cacheData() {
        // An empty rectangle with null colors always takes the copy path of savePixelsInternal: if
        // the image is not yet cached, every pixel is copied into a new CacheImage and nothing is
        // overwritten; if it is already cached, the call does nothing.
        savePixelsInternal(Rectangle.getEmpty().Clone(), null);
    }

    /**
     * Resizes the image to new dimensions (blocking).
     *
     * @param width  New image width.
     * @param height New image height.
     * @param mode   Resize mode.
     */
    @Override
    public final void resize(int width, int height, int mode) {
        // All of the resampling is done by ResampleHelper, with this image passed in.
        ResampleHelper.resample(this, width, height, mode);
    }

    /**
     * Rotate and/or flips image.
     *
     * @param rotateFlipType Rotate/Flip operation
     */
    @Override
    public final void rotateFlip(int rotateFlipType) {
        // 14 and 0 leave the image unchanged
        if (rotateFlipType == 14 || rotateFlipType == 0) {
            return;
        }

        // Declared outside the try so the finally can dispose it even when loading or saving
        // fails; its destination buffer may be a large array or a cache stream.
        PartialRotater rotater = null;
        try {
            // Codes come in pairs that map to the same rotater. Quarter-turn rotaters receive the
            // height as the new width and the width as the new height, because their output is
            // transposed; the mirror-only rotaters keep the original size. An unlisted code throws
            // before any pixel is read.
            switch (rotateFlipType) {
                case 1:
                case 15:
                    rotater = new PartialRotate90FlipNone(getHeight(), getWidth());
                    break;
                case 2:
                case 12:
                    rotater = new PartialRotateNoneFlipXY(getWidth(), getHeight());
                    break;
                case 3:
                case 13:
                    rotater = new PartialRotate90FlipXY(getHeight(), getWidth());
                    break;
                case 4:
                case 10:
                    rotater = new PartialRotateNoneFlipX(getWidth(), getHeight());
                    break;
                case 5:
                case 11:
                    rotater = new PartialRotate90FlipX(getHeight(), getWidth());
                    break;
                case 6:
                case 8:
                    rotater = new PartialRotateNoneFlipY(getWidth(), getHeight());
                    break;
                case 7:
                case 9:
                    rotater = new PartialRotate90FlipY(getHeight(), getWidth());
                    break;
                default:
                    throw new ImageException("Unsupported rotate flip operation.");
            }

            // First pass: the loader feeds the whole image to the rotater, which scatters each
            // area it receives into its full-size destination buffer.
            loadPartialArgb32Pixels(getBounds().Clone(), rotater);
            // Second pass: the filled buffer is copied into a new CacheImage of the rotated size,
            // which is then swapped in. It has to come after the first pass, because the saver
            // reads the buffer as complete.
            replaceCachedImage(rotater.getNewWidth(), rotater.getNewHeight(), rotater);
        }
        finally {
            if (rotater != null) {
                rotater.dispose();
            }
        }
    }

    /**
     * Rotate image to given angle.
     *
     * @param angle                Rotate angle.
     * @param resizeProportionally Resize image proportionally after rotation.
     * @param backgroundColor      Background color.
     */
    @Override
    public void rotate(float angle, boolean resizeProportionally, int backgroundColor) {
        // Throws on a disposed image before the angle is examined.
        verifyNotDisposed();
        PartialRotater rotater = null;
        try {
            // Normalises the angle into the range [0, 360); for example -30 becomes 330 and 725
            // becomes 5.
            angle = PartialCustomRotater.modAngle(angle);
            // Float.MIN_VALUE is the smallest positive float, so after normalisation this returns
            // early for a zero angle, including whole multiples of 360, and leaves the image
            // untouched.
            if (angle < Float.MIN_VALUE) {
                return;
            }

            // With resizeProportionally the destination grows to the rotated bounding box;
            // otherwise it keeps the old size, and source parts that rotate outside it are lost.
            rotater = PartialCustomRotater.create(getWidth(), getHeight(), angle, resizeProportionally, backgroundColor);
            loadPartialArgb32Pixels(getBounds().Clone(), rotater);
            replaceCachedImage(rotater.getNewWidth(), rotater.getNewHeight(), rotater);
        }
        finally {
            if (rotater != null) {
                rotater.dispose();
            }
        }
    }

    /**
     * Crop image to given rectangle.
     *
     * @param rectangle Crop rectangle.
     */
    @Override
    public void crop(Rectangle rectangle) {
        verifyNotDisposed();
        // Rejects an empty rectangle and any negative coordinate or size up front; the containment
        // test below then ensures the right and bottom edges also fit.
        if (rectangle.isEmpty() || rectangle.getX() < 0 || rectangle.getY() < 0 || rectangle.getWidth() < 0 || rectangle.getHeight() < 0) {
            throw new ArgumentException("Rectangle incorrect.", "rectangle");
        }

        if (!getBounds().contains(rectangle.Clone())) {
            throw new ArgumentException("Rectangle must be contained in the image bounds.", "rectangle");
        }

        CacheImage newCacheImage = null;
        try {
            // The new cache has only the crop size. Pixels are loaded at their image coordinates
            // and saved at the origin, so cropping (10, 20, 30, 40) yields a 30x40 image whose
            // first pixel was at (10, 20).
            newCacheImage = new CacheImage(rectangle.getWidth(), rectangle.getHeight());
            int[] areaColors = loadArgb32Pixels(rectangle.Clone());
            newCacheImage.saveArgb32Pixels(new Rectangle(Point.getEmpty().Clone(), rectangle.getSize().Clone()),
                    areaColors);
        } catch (RuntimeException ex) {
            if (newCacheImage != null) {
                newCacheImage.dispose();
            }
            throw new ImageException("Can't clone cache image.", ex);
        }

        // Swapping the loader also reports the crop size to the subclass through updateDimensions.
        replaceDataReader(newCacheImage);
    }

    /**
     * Dithers image by given method, bits per pixel and color palette.
     *
     * @param ditheringMethod Dithering method.
     * @param bitsPerPixel    Bits per pixel.
     * @param palette         Color palette.
     */
    @Override
    public void dither(int ditheringMethod, int bitsPerPixel, IColorPalette palette) {
        verifyNotDisposed();
        CacheImage newCacheImage = null;
        try {
            // Same size as the image, because dithering changes colours and not geometry.
            newCacheImage = new CacheImage(getWidth(), getHeight());
            // The saver writes each dithered area straight into the new cache, so the current
            // loader is only read during the pass.
            PartialPixelSaver partialSaver = new PartialPixelSaver(newCacheImage);
            // The dithering object is given the image size, the bounds and the saver, and is then
            // used as the pixel loader for the whole image.
            DitheringBase ditheringBase = DitheringBase.getDithering(ditheringMethod, bitsPerPixel, palette,
                    getWidth(), getHeight(), getBounds().Clone(), partialSaver);

            loadPartialArgb32Pixels(getBounds().Clone(), ditheringBase);
        } catch (RuntimeException ex) {
            if (newCacheImage != null) {
                newCacheImage.dispose();
            }
            // The half-built cache is freed and the original loader is kept, as in crop.
            throw new ImageException("Can't perform dithering.", ex);
        }

        replaceDataReader(newCacheImage);
    }

    /**
     * Package-private entry for chunked resizing. The caller writes resized parts through the
     * returned controller and must call finishResize for the result to replace this image's data;
     * disposing the controller before that frees the partial result instead.
     */
    IResizeController beginResize(int newWidth, int newHeight) {
        ResizeController resizeController = new ResizeController(this, newWidth, newHeight);
        return resizeController;
    }

    /**
     * Subclasses receive the new cache size here after each swap in replaceDataReader that has a
     * non-null loader.
     */
    protected abstract void updateDimensions(int width, int height);

    /**
     * Hook run at the end of every replaceDataReader call, including one that sets a null loader;
     * it does nothing by default.
     */
    protected void onCached() {
    }

    @Override
    protected final void savePixelsInternal(Rectangle rectangle, int[] colors) {
        // check if pixels are not cached
        if (!Operators.is(getDataLoader(), CacheImage.class)) {
            CacheImage newCacheImage = null;
            try {
                newCacheImage = new CacheImage(getWidth(), getHeight());
                // The new cache takes the current palette, as replaceCachedImage also does.
                newCacheImage.setPalette(getPalette());
                // if save area equals image bounds
                // then just save data and derefer old loader
                if (Rectangle.op_Equality(rectangle, getBounds()) && colors != null) {
                    newCacheImage.saveArgb32Pixels(rectangle.Clone(), colors);
                } else {
                    // otherwise copy data from current loader to cache
                    PartialPixelSaver pixelSaver = new PartialPixelSaver(newCacheImage);
                    // Copies every existing pixel before the overlay, so pixels outside rectangle
                    // keep their values.
                    loadPixelsInternal(getBounds().Clone(), pixelSaver);
                    if (colors != null) {
                        newCacheImage.saveArgb32Pixels(rectangle.Clone(), colors);
                    }
                }
            } catch (RuntimeException tException) {
                if (newCacheImage != null) {
                    newCacheImage.dispose();
                }
                throw tException;
            }

            replaceDataReader(newCacheImage);
        } else {
            if (colors != null) {
                // Already cached: colors are written in place, with no new allocation and no
                // onCached call.
                Operators.as(getDataLoader(), CacheImage.class).saveArgb32Pixels(rectangle.Clone(), colors);
            }
        }
    }

    @Override
    protected void onPaletteChanged(IColorPalette oldPalette, IColorPalette newPalette) {
        // Keeps the cache's palette in step before the base class handles the change.
        if (Operators.is(getDataLoader(), CacheImage.class)) {
            Operators.as(getDataLoader(), CacheImage.class).setPalette(newPalette);
        }

        super.onPaletteChanged(oldPalette, newPalette);
    }

    /**
     * Common swap point for caching, crop, dither, rotation and resize: it sets the loader, then
     * reports the new size, then runs onCached. A null loader is stored, but the dimensions are
     * left as they were.
     */
    protected void replaceDataReader(CacheImage newDataLoader) {
        setDataLoader(newDataLoader);
        if (newDataLoader != null) {
            updateDimensions(newDataLoader.getWidth(), newDataLoader.getHeight());
        }

        onCached();
    }

    /**
     * Builds the rotated cache from a rotater whose buffer is already full. The cache is created
     * before the try, so a failure in its constructor propagates directly, while later failures
     * dispose it and rethrow.
     */
    private void replaceCachedImage(int newWidth, int newHeight, PartialRotater resizer) {
        CacheImage newCacheImage = new CacheImage(newWidth, newHeight);
        try {
            newCacheImage.setPalette(getPalette());
            PartialRotateSaver saver = new PartialRotateSaver(resizer, newCacheImage);
            // The processor drives saver over the whole new-image rectangle; each area it passes
            // is checked against maxAllowedAllocationForPartialRotateSave and copied out of the
            // rotater's buffer.
            PartialProcessor.process(new Rectangle(0, 0, newWidth, newHeight), saver);
        } catch (RuntimeException exTemp) {
            newCacheImage.dispose();
            throw exTemp;
        }

        // Reached only after every area has been saved without error.
        replaceDataReader(newCacheImage);
    }

    /**
     * Collects resized parts in its own CacheImage and hands that cache to the image in
     * finishResize; it owns the cache until then.
     */
    private static class ResizeController extends DisposableObject implements IResizeController {
        private final RasterCachedImage rasterCachedImage;
        private CacheImage resizedImage;

        public ResizeController(RasterCachedImage rasterCachedImage, int newWidth, int newHeight) {
            this.resizedImage = new CacheImage(newWidth, newHeight);
            this.rasterCachedImage = rasterCachedImage;
        }

        @Override
        public void resizePartialPixels(int[] pixels, Rectangle partRect, Point partSize, Point imageSize) {
            // partRect is in new-image coordinates, and pixels must hold its width times its
            // height in values; partSize and imageSize are not used.
            this.resizedImage.saveArgb32Pixels(partRect.Clone(), pixels);
        }

        @Override
        public void finishResize() {
            // Passes ownership to the image; clearing the field stops releaseManagedResources from
            // disposing the cache the image now uses.
            this.rasterCachedImage.replaceDataReader(this.resizedImage);
            this.resizedImage = null;
        }

        @Override
        protected void releaseManagedResources() {
            // Non-null only if finishResize never ran, in which case the unused result is freed.
            if (this.resizedImage != null) {
                this.resizedImage.dispose();
            }
            super.releaseManagedResources();
        }
    }

    /**
     * Second pass of a rotation: copies areas of the rotater's finished buffer into the new
     * CacheImage. fullWidth, the new image width, is also the row length of the buffer, because
     * both were created with the same size.
     */
    private static class PartialRotateSaver implements IPartialProcessor {
        private final PartialRotater resizer;
        private final CacheImage cacheImage;
        public PartialRotateSaver(PartialRotater resizer, CacheImage cacheImage) {
            this.resizer = resizer;
            this.cacheImage = cacheImage;
        }

        @Override
        public void process(Rectangle areaToProcess) {
            // Checked before any area buffer is allocated, with the product computed in int. With
            // a limit of 1,000,000, a 2000x600 area (1,200,000 pixels) throws.
            if ((maxAllowedAllocationForPartialRotateSave > 0) && (areaToProcess.getWidth() * areaToProcess.getHeight() > maxAllowedAllocationForPartialRotateSave)) {
                throw new OutOfMemoryException();
            }

            int width = areaToProcess.getWidth();
            int height = areaToProcess.getHeight();
            int left = areaToProcess.getLeft();
            int top = areaToProcess.getTop();
            int fullWidth = cacheImage.getWidth();
            int fullHeight = cacheImage.getHeight();

            if (resizer.getColors() != null) {
                // Only an area covering the whole image can pass the rotater's array on as it is,
                // with no copy.
                if ((left == 0) && (top == 0) && (width == fullWidth) && (height == fullHeight)) {
                    this.cacheImage.saveArgb32Pixels(areaToProcess.Clone(), resizer.getColors());
                } else {
                    // Copies the sub-rectangle row by row: row j of the area starts at (top + j) *
                    // fullWidth + left in the buffer. With fullWidth 100 and an area at (10, 5),
                    // the area's first pixel is source index 510.
                    final int[] colors = new int[width * height];
                    final int[] sourceColors = resizer.getColors();
                    for (int j = 0; j < height; j++) {
                        int destYIndex = (j * width);
                        int sourceYIndex = ((j + top) * fullWidth);
                        for (int i = 0; i < width; i++) {
                            int sourceIndex = i + left + sourceYIndex;
                            int destIndex = i + destYIndex;
                            colors[destIndex] = sourceColors[sourceIndex];
                        }
                    }

                    this.cacheImage.saveArgb32Pixels(areaToProcess.Clone(), colors);
                }
            } else if (resizer.getBytes() != null) {
                // The byte buffer holds four bytes per pixel in big-endian order, as written by
                // ByteConverter.writeBigEndianBytesInt32 in the rotaters, so the source offset is
                // the pixel index times four.
                final int[] colors = new int[width * height];
                final byte[] bytes = resizer.getBytes();
                for (int j = 0; j < height; j++) {
                    int destYIndex = (j * width);
                    int sourceYIndex = ((j + top) * fullWidth);
                    for (int i = 0; i < width; i++) {
                        int sourceIndex = (i + left + sourceYIndex) * 4;
                        int destIndex = i + destYIndex;

                        colors[destIndex] = ByteConverter.fromBigEndianToInt32(bytes, sourceIndex);
                    }
                }

                this.cacheImage.saveArgb32Pixels(areaToProcess.Clone(), colors);
            } else {
                final byte[] bytes = new byte[4];
                final int[] colors = new int[width * height];
                // The cache stream is copied into a MemoryStream for each area, and each pixel is
                // then fetched with a seek and a 4-byte read. The byte order matches
                // BitConverter.getBytesInt32, which the rotaters use to write the stream.
                final StreamContainer inputStream = new StreamContainer(new MemoryStream(resizer.getStreamContainer()
                        .toBytes()));
                try {
                    for (int j = 0; j < height; j++) {
                        int destYIndex = (j * width);
                        int sourceYIndex = ((j + top) * fullWidth);
                        for (int i = 0; i < width; i++) {
                            int sourceIndex = (i + left + sourceYIndex) * 4;
                            int destIndex = i + destYIndex;

                            inputStream.seek(sourceIndex, 0);
                            // A short read means the stream holds fewer bytes than the rotated
                            // image needs; the area is abandoned with an ImageException.
                            if (inputStream.read(bytes) != bytes.length) {
                                throw new ImageException("Cannot read color data. Unable to continue execution.");
                            }

                            colors[destIndex] = BitConverter.toInt32(bytes, 0);
                        }
                    }
                } finally {
                    // Disposes only this per-area wrapper; the rotater's own stream is released
                    // when the rotater is disposed.
                    if (inputStream != null) {
                        inputStream.dispose();
                    }
                }

                this.cacheImage.saveArgb32Pixels(areaToProcess.Clone(), colors);
            }
        }
    }

    /**
     * Base of all rotaters: allocates one destination buffer of newWidth * newHeight pixels when
     * constructed, fills it through process, and exposes it to PartialRotateSaver. One of colors,
     * bytes and streamContainer is set, and the saver and the subclasses check them in that order.
     */
    private static abstract class PartialRotater extends DisposableObject implements IPartialArgb32PixelLoader {
        private final int newWidth;
        private final int newHeight;
        private StreamContainer streamContainer = null;
        private int[] colors = null;
        private byte[] bytes = null;


        protected PartialRotater(int newWidth, int newHeight) {
            this.newWidth = newWidth;
            this.newHeight = newHeight;
            int colorsCount = newWidth * newHeight;
            // An OutOfMemoryError here is caught in createColorsArray and leaves colors null, so
            // construction falls through to the next kind of buffer.
            if (rotateTestMode == RotateTestMode.RegularMode) {
                colors = createColorsArray(colorsCount);
            }
            if (colors == null) {
                int bytesCount = colorsCount * 4;
                if (rotateTestMode == RotateTestMode.ByteArrayMode) {
                    bytes = createByteArray(bytesCount);
                }
                if (bytes == null) {
                    // The size is computed in long, so the stream request is not limited to int
                    // range; it is rewound so that writes are measured from offset zero.
                    streamContainer = Cache.allocate((long) colorsCount * 4);
                    streamContainer.seekBegin();
                }
            }
        }

        public int[] getColors() {
            return colors;
        }

        public byte[] getBytes() {
            return bytes;
        }

        public StreamContainer getStreamContainer() {
            return streamContainer;
        }

        public int getNewWidth() {
            return newWidth;
        }

        public int getNewHeight() {
            return newHeight;
        }

        /**
         * pixelsRectangle gives the area's position in the source image and colors its row-major
         * pixels; the quarter-turn and mirror rotaters use only these two arguments.
         */
        @Override
        public abstract void process(Rectangle pixelsRectangle, int[] colors, Point scanLinesRange,
                                     Point newLineOffset);

        @Override
        protected void releaseManagedResources() {
            // Only the stream needs explicit release; the arrays are left to the garbage
            // collector.
            if (streamContainer != null) {
                streamContainer.dispose();
            }
            super.releaseManagedResources();
        }

        /**
         * Returns null instead of failing when the heap cannot hold the array.
         */
        private static int[] createColorsArray(int colorsCount) {
            int[] colors = null;
            try {
                colors = new int[colorsCount];
            } catch (OutOfMemoryError errorTemp) {
            }

            return colors;
        }

        private static byte[] createByteArray(int bytesCount) {
            byte[] bytes = null;
            try {
                bytes = new byte[bytesCount];
            } catch (OutOfMemoryError errorTemp) {
            }
            return bytes;
        }
    }

    /**
     * Transposes: source (x, y) goes to column y, row x of a buffer whose width is the source
     * height. For a 3x2 source, pixel (2, 1) lands at index 2 * 2 + 1 = 5.
     */
    private static class PartialRotate90FlipX extends PartialRotater {
        public PartialRotate90FlipX(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle pixelsRectangle, int[] colors, Point scanLinesRange, Point newLineOffset) {
            final int newWidth = getNewWidth();
            final int oldWidth = pixelsRectangle.getWidth();
            final int oldHeight = pixelsRectangle.getHeight();

            int index = 0;

            int top = pixelsRectangle.getTop();
            int left = pixelsRectangle.getLeft();

            final int[] newPixels = getColors();
            final byte[] bytes = getBytes();

            if (newPixels != null) {
                for (int y = 0; y < oldHeight; y++) {
                    // Source row y becomes destination column y, and each source column becomes a
                    // destination row, hence the multiplication by newWidth.
                    int newX = y + top;
                    for (int x = 0; x < oldWidth; x++) {
                        int newY = (x + left) * newWidth;
                        newPixels[newX + newY] = colors[index++];
                    }
                }
            } else if (bytes != null) {
                for (int y = 0; y < oldHeight; y++) {
                    int newX = y + top;
                    for (int x = 0; x < oldWidth; x++) {
                        int newY = (x + left) * newWidth;
                        // Same pixel index, times four bytes, written big-endian.
                        ByteConverter.writeBigEndianBytesInt32(colors[index++], bytes, (newX + newY) * 4);
                    }
                }
            } else {
                for (int y = 0; y < oldHeight; y++) {
                    int newX = y + top;
                    for (int x = 0; x < oldWidth; x++) {
                        int newY = (x + left) * newWidth;
                        final int pos = (newX + newY) * 4;
                        // The stream path writes each pixel with a seek and a 4-byte write at the
                        // same byte offset.
                        this.getStreamContainer().seek(pos, 0);
                        this.getStreamContainer().write(BitConverter.getBytesInt32(colors[index++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Quarter turn clockwise: source (x, y) goes to column newWidth - 1 - y, row x. For a 3x2
     * source, newWidth is 2, so pixel (0, 0) lands at index 1 and pixel (2, 1) at column 0, row 2,
     * index 4.
     */
    private static class PartialRotate90FlipNone extends PartialRotater {
        public PartialRotate90FlipNone(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle pixelsRectangle, int[] colors, Point scanLinesRange, Point newLineOffset) {
            final int newWidth = this.getNewWidth();
            final int oldWidth = pixelsRectangle.getWidth();
            final int oldHeight = pixelsRectangle.getHeight();

            int index = 0;

            int top = pixelsRectangle.getTop();
            int left = pixelsRectangle.getLeft();

            final int[] newPixels = this.getColors();
            final byte[] bytes = this.getBytes();

            if (newPixels != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        // Both indexes are recomputed for every pixel because the column depends
                        // on the row and the row on the column.
                        int newX = newWidth - (y + top) - 1;
                        int newY = (x + left) * newWidth;
                        newPixels[newX + newY] = colors[index++];
                    }
                }
            } else if (bytes != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (y + top) - 1;
                        int newY = (x + left) * newWidth;
                        ByteConverter.writeBigEndianBytesInt32(colors[index++], bytes, (newX + newY) * 4);
                    }
                }
            } else {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (y + top) - 1;
                        int newY = (x + left) * newWidth;
                        final int pos = (newX + newY) * 4;
                        this.getStreamContainer().seek(pos, 0);
                        this.getStreamContainer().write(BitConverter.getBytesInt32(colors[index++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Source (x, y) goes to column newWidth - 1 - y, row newHeight - 1 - x. For a 3x2 source (new
     * size 2x3), pixel (0, 0) lands at index 5 and pixel (2, 1) at index 0.
     */
    private static class PartialRotate90FlipY extends PartialRotater {
        public PartialRotate90FlipY(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle pixelsRectangle, int[] colors, Point scanLinesRange, Point newLineOffset) {
            // The new height is needed here because destination rows are counted up from the
            // bottom.
            final int newHeight = this.getNewHeight();
            final int newWidth = this.getNewWidth();
            final int oldWidth = pixelsRectangle.getWidth();
            final int oldHeight = pixelsRectangle.getHeight();

            int index = 0;

            int top = pixelsRectangle.getTop();
            int left = pixelsRectangle.getLeft();

            final int[] newPixels = this.getColors();
            final byte[] bytes = this.getBytes();

            if (newPixels != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (y + top) - 1;
                        int newY = (newHeight - (x + left) - 1) * newWidth;
                        newPixels[newX + newY] = colors[index++];
                    }
                }
            } else if (bytes != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (y + top) - 1;
                        int newY = (newHeight - (x + left) - 1) * newWidth;
                        ByteConverter.writeBigEndianBytesInt32(colors[index++], bytes, (newX + newY) * 4);
                    }
                }
            } else {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (y + top) - 1;
                        int newY = (newHeight - (x + left) - 1) * newWidth;
                        final int pos = (newX + newY) * 4;
                        this.getStreamContainer().seek(pos, 0);
                        this.getStreamContainer().write(BitConverter.getBytesInt32(colors[index++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Quarter turn counter-clockwise: source (x, y) goes to column y, row newHeight - 1 - x. For a
     * 3x2 source, pixel (0, 0) lands at column 0, row 2, index 4.
     */
    private static class PartialRotate90FlipXY extends PartialRotater {
        public PartialRotate90FlipXY(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle pixelsRectangle, int[] colors, Point scanLinesRange, Point newLineOffset) {
            final int newHeight = this.getNewHeight();
            final int newWidth = this.getNewWidth();
            final int oldWidth = pixelsRectangle.getWidth();
            final int oldHeight = pixelsRectangle.getHeight();

            int index = 0;

            int top = pixelsRectangle.getTop();
            int left = pixelsRectangle.getLeft();

            final int[] newPixels = this.getColors();
            final byte[] bytes = this.getBytes();

            if (newPixels != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = y + top;
                        int newY = (newHeight - (x + left) - 1) * newWidth;
                        newPixels[newX + newY] = colors[index++];
                    }
                }
            } else if (bytes != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = y + top;
                        int newY = (newHeight - (x + left) - 1) * newWidth;
                        ByteConverter.writeBigEndianBytesInt32(colors[index++], bytes, (newX + newY) * 4);
                    }
                }
            } else {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = y + top;
                        int newY = (newHeight - (x + left) - 1) * newWidth;
                        final int pos = (newX + newY) * 4;
                        this.getStreamContainer().seek(pos, 0);
                        this.getStreamContainer().write(BitConverter.getBytesInt32(colors[index++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Mirrors left to right at the same size: (x, y) goes to column newWidth - 1 - x, row y. With
     * width 4, column 0 maps to column 3 and column 1 to column 2.
     */
    private static class PartialRotateNoneFlipX extends PartialRotater {
        public PartialRotateNoneFlipX(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle pixelsRectangle, int[] colors, Point scanLinesRange, Point newLineOffset) {
            final int newHeight = this.getNewHeight();
            final int newWidth = this.getNewWidth();
            final int oldWidth = pixelsRectangle.getWidth();
            final int oldHeight = pixelsRectangle.getHeight();

            int index = 0;

            int top = pixelsRectangle.getTop();
            int left = pixelsRectangle.getLeft();

            final int[] newPixels = this.getColors();
            final byte[] bytes = this.getBytes();

            if (newPixels != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (x + left) - 1;
                        int newY = (y + top) * newWidth;
                        newPixels[newX + newY] = colors[index++];
                    }
                }
            } else if (bytes != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (x + left) - 1;
                        int newY = (y + top) * newWidth;
                        ByteConverter.writeBigEndianBytesInt32(colors[index++], bytes, (newX + newY) * 4);
                    }
                }
            } else {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (x + left) - 1;
                        int newY = (y + top) * newWidth;
                        final int pos = (newX + newY) * 4;
                        this.getStreamContainer().seek(pos, 0);
                        this.getStreamContainer().write(BitConverter.getBytesInt32(colors[index++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Mirrors top to bottom at the same size: (x, y) goes to column x, row newHeight - 1 - y. With
     * height 5, row 1 maps to row 3 and row 2 stays in place.
     */
    private static class PartialRotateNoneFlipY extends PartialRotater {
        public PartialRotateNoneFlipY(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle pixelsRectangle, int[] colors, Point scanLinesRange, Point newLineOffset) {
            final int newHeight = this.getNewHeight();
            final int newWidth = this.getNewWidth();
            final int oldWidth = pixelsRectangle.getWidth();
            final int oldHeight = pixelsRectangle.getHeight();

            int index = 0;

            int top = pixelsRectangle.getTop();
            int left = pixelsRectangle.getLeft();

            final int[] newPixels = this.getColors();
            final byte[] bytes = this.getBytes();

            if (newPixels != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = x + left;
                        int newY = (newHeight - (y + top) - 1) * newWidth;
                        newPixels[newX + newY] = colors[index++];
                    }
                }
            } else if (bytes != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = x + left;
                        int newY = (newHeight - (y + top) - 1) * newWidth;
                        ByteConverter.writeBigEndianBytesInt32(colors[index++], bytes, (newX + newY) * 4);
                    }
                }
            } else {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = x + left;
                        int newY = (newHeight - (y + top) - 1) * newWidth;
                        final int pos = (newX + newY) * 4;
                        this.getStreamContainer().seek(pos, 0);
                        this.getStreamContainer().write(BitConverter.getBytesInt32(colors[index++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Both mirrors together, which is a half turn: (x, y) goes to (newWidth - 1 - x, newHeight - 1
     * - y). In a 4x3 image, pixel (0, 0) lands at index 2 * 4 + 3 = 11, the last one.
     */
    private static class PartialRotateNoneFlipXY extends PartialRotater {
        public PartialRotateNoneFlipXY(int newWidth, int newHeight) {
            super(newWidth, newHeight);
        }

        @Override
        public void process(Rectangle pixelsRectangle, int[] colors, Point scanLinesRange, Point newLineOffset) {
            final int newHeight = this.getNewHeight();
            final int newWidth = this.getNewWidth();
            final int oldWidth = pixelsRectangle.getWidth();
            final int oldHeight = pixelsRectangle.getHeight();

            int index = 0;

            int top = pixelsRectangle.getTop();
            int left = pixelsRectangle.getLeft();

            final int[] newPixels = this.getColors();
            final byte[] bytes = this.getBytes();

            if (newPixels != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (x + left) - 1;
                        int newY = (newHeight - (y + top) - 1) * newWidth;
                        newPixels[newX + newY] = colors[index++];
                    }
                }
            } else if (bytes != null) {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (x + left) - 1;
                        int newY = (newHeight - (y + top) - 1) * newWidth;
                        ByteConverter.writeBigEndianBytesInt32(colors[index++], bytes, (newX + newY) * 4);
                    }
                }
            } else {
                for (int y = 0; y < oldHeight; y++) {
                    for (int x = 0; x < oldWidth; x++) {
                        int newX = newWidth - (x + left) - 1;
                        int newY = (newHeight - (y + top) - 1) * newWidth;
                        final int pos = (newX + newY) * 4;
                        this.getStreamContainer().seek(pos, 0);
                        this.getStreamContainer().write(BitConverter.getBytesInt32(colors[index++]), 0, 4);
                    }
                }
            }
        }
    }

    /**
     * Free-angle rotation by nearest-neighbour inverse mapping: each destination pixel is traced
     * back into the source around the two centres, and positions outside the source take
     * backgroundColor.
     */
    private static class PartialCustomRotater extends PartialRotater {
        private final float angle;
        private final int backgroundColor;

        private PartialCustomRotater(int newWidth, int newHeight, double angle, int backgroundColor) {
            super(newWidth, newHeight);
            // Stored in radians as a float; the degree value is used only for sizing in create.
            this.angle = Operators.castToFloat((angle * Math.PI / 180.0), 14);
            this.backgroundColor = backgroundColor;
        }

        public static PartialCustomRotater create(int width, int height, float angle, boolean resizeProportionally, int backgroundColor) {
            // Proportional mode sizes the destination to the rotated bounding box from getNewSize;
            // otherwise the source size is kept.
            if (resizeProportionally) {
                final Size newSize = getNewSize(width, height, angle).Clone();
                return new PartialCustomRotater(newSize.getWidth(), newSize.getHeight(), angle, backgroundColor);
            }

            return new PartialCustomRotater(width, height, angle, backgroundColor);
        }

        @Override
        public void process(Rectangle pixelsRectangle, int[] colors, Point scanLinesRange, Point newLineOffset) {
            int newWidth = this.getNewWidth();
            int newHeight = this.getNewHeight();
            int oldWidth = pixelsRectangle.getWidth();
            int oldHeight = pixelsRectangle.getHeight();

            final int[] newPixels = this.getColors();
            final byte[] bytes = this.getBytes();
            // Start offset of each source row: row ys begins at oldLineOffsets[ys]. For width 4
            // and height 3, they are 0, 4 and 8.
            final int[] oldLineOffsets = getLineOffsets(pixelsRectangle.getWidth(), pixelsRectangle.getHeight());

            // Integer halves mark the centres and round down for odd sizes; for example 5 / 2 = 2.
            int newHWidth = newWidth / 2;
            int newHHeight = newHeight / 2;
            int oldHWidth = oldWidth / 2;
            int oldHHeight = oldHeight / 2;
            // The angle is negated because the mapping runs from the destination back to the
            // source.
            double sinma = msMath.sin(-this.angle);
            double cosma = msMath.cos(-this.angle);

            if (newPixels != null) {
                int newIndex = 0;
                // Walks every destination pixel in row order, so newIndex equals y * newWidth + x.
                // Each call writes the whole buffer, reading colors as the pixels of
                // pixelsRectangle.
                for (int y = 0; y < newHeight; y++) {
                    final int yt = y - newHHeight;
                    for (int x = 0; x < newWidth; x++) {
                        final int xt = x - newHWidth;
                        // Worked example at 90 degrees: sinma is -1 and cosma about 0, so xs is
                        // about yt + oldHWidth and ys about oldHHeight - xt. A destination pixel
                        // one step right of centre (xt = 1, yt = 0) reads the source pixel one row
                        // above the centre.
                        final int xs = Operators.castToInt32(msMath.round(cosma * xt - sinma * yt + oldHWidth), 14);
                        final int ys = Operators.castToInt32(msMath.round(sinma * xt + cosma * yt + oldHHeight), 14);
                        // Rounded coordinates outside the source get the background colour;
                        // corners opened up by the turn are filled this way.
                        if (xs < 0 || xs >= oldWidth || ys < 0 || ys >= oldHeight) {
                            newPixels[newIndex++] = this.backgroundColor;
                        } else {
                            newPixels[newIndex++] = colors[oldLineOffsets[ys] + xs];
                        }
                    }
                }
            } else if (bytes != null) {
                int newIndex = 0;
                // The background is converted once to its four big-endian bytes and block-copied,
                // matching how PartialRotateSaver reads this buffer; newIndex << 2 is the byte
                // offset.
                final byte[] backgroundBytes = ByteConverter.getBigEndianBytesInt32(this.backgroundColor);

                for (int y = 0; y < newHeight; y++) {
                    final int yt = y - newHHeight;
                    for (int x = 0; x < newWidth; x++) {
                        final int xt = x - newHWidth;

                        final int xs = Operators.castToInt32(msMath.round(cosma * xt - sinma * yt + oldHWidth), 14);
                        final int ys = Operators.castToInt32(msMath.round(sinma * xt + cosma * yt + oldHHeight), 14);
                        if (xs < 0 || xs >= oldWidth || ys < 0 || ys >= oldHeight) {
                            Buffer.blockCopy(backgroundBytes, 0, bytes, newIndex << 2, 4);
                        } else {
                            final int colorArgb = colors[oldLineOffsets[ys] + xs];
                            ByteConverter.writeBigEndianBytesInt32(colorArgb, bytes, newIndex << 2);
                        }
                        newIndex++;
                    }
                }
            } else {
                int newIndex = 0;
                // The stream path uses BitConverter byte order for both the background and the
                // pixels, matching the stream reader in PartialRotateSaver.
                final byte[] backgroundBytes = BitConverter.getBytesInt32(this.backgroundColor);

                for (int y = 0; y < newHeight; y++) {
                    final int yt = y - newHHeight;
                    for (int x = 0; x < newWidth; x++) {
                        final int xt = x - newHWidth;

                        final int xs = Operators.castToInt32(msMath.round(cosma * xt - sinma * yt + oldHWidth), 14);
                        final int ys = Operators.castToInt32(msMath.round(sinma * xt + cosma * yt + oldHHeight), 14);

                        byte[] colorBytes;
                        if (xs < 0 || xs >= oldWidth || ys < 0 || ys >= oldHeight) {
                            colorBytes = backgroundBytes;
                        } else {
                            colorBytes = BitConverter.getBytesInt32(colors[oldLineOffsets[ys] + xs]);
                        }
                        // Seeks to the pixel's byte offset before each 4-byte write, since the
                        // stream position is not relied on.
                        getStreamContainer().seek(newIndex << 2, 0);
                        getStreamContainer().write(colorBytes, 0, 4);
                        newIndex++;
                    }
                }
            }
        }

        /**
         * Brings the angle into [0, 360) by stepping 360 degrees at a time; for example -30 gives
         * 330 and 725 gives 5.
         */
        public static float modAngle(float angle) {
            if ((double) angle < 0.0) {
                do {
                    angle += 360f;
                }
                while ((double) angle < 0.0);
            } else {
                while ((double) angle >= 360.0) {
                    angle -= 360f;
                }
            }

            return angle;
        }

        /**
         * Folds an angle in [0, 360) to its equivalent in [0, 90] for sizing: 200 gives 160 and
         * then 20, 100 gives 80, and 300 gives 60.
         */
        private static float to1Quarter(float angle) {
            float f;
            if ((double) angle <= 180.0) {
                f = angle;
            } else {
                f = (float)(360.0 - (double) angle);
            }

            if ((double) f > 90) {
                f = 180f - f;
            }

            return f;
        }

        /**
         * Bounding box of the rotated rectangle: width is w·cos + h·sin and height is w·sin +
         * h·cos of the folded angle. Folding keeps both terms non-negative, so the sums are the
         * true extent. For 100x50 at 30 degrees, that is 111.6 by 93.3 before conversion to int.
         */
        private static Size getNewSize(int width, int height, float angle) {
            angle = Operators.castToFloat((to1Quarter(angle) * Math.PI / 180.0), 14);

            int newHeight = Operators.castToInt32(msMath.abs(width * msMath.sin(angle) + height * msMath.cos(angle)), 14);
            int newWidth = Operators.castToInt32(msMath.abs(width * msMath.cos(angle) + height * msMath.sin(angle)), 14);
            return new Size(newWidth, newHeight);
        }

        /**
         * Running offsets, one for each source row, advancing by width each time; a height of 0
         * gives an empty array.
         */
        private static int[] getLineOffsets(int width, int height) {
            final int[] res = new int[height];
            int offset = 0;
            for (int i = 0; i < res.length; i++) {
                res[i] = offset;
                offset += width;
            }

            return res;
        }
    }
}
