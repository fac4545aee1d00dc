/*
 * Serves as the shared base for raster images: every pixel or raw-data read is routed through the
 * loader held in dataLoader, which starts as an empty loader that produces palette-entry-0 colours
 * or zero-filled byte buffers. Read methods clip the requested rectangle to the image with
 * getFitRectangle and hand it to PartialProcessor.process, which drives an IPartialProcessor
 * callback that in turn feeds pixel blocks to an IPartialArgb32PixelLoader consumer.
 * StandardLoadPixelsPartialProcessor gathers those blocks into one row-major array when a caller
 * wants the whole rectangle at once. Writes go to the abstract savePixelsInternal. Disposal
 * disposes the loader and clears the field, so the public entry points call verifyNotDisposed
 * first.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IIndexedColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialPixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.lang.Operators;

public abstract class RasterImage extends Image implements IRasterImageArgb32PixelLoader {

	/**
	 * Starts as an empty loader bound to this image, so reads work before a real loader is set;
	 * setDataLoader replaces it and releaseManagedResources disposes and clears it.
	 */
	private IRasterImageArgb32PixelLoader dataLoader = new RasterImage.RasterImageEmptyLoader(this);
	/**
	 * These three raw* values are only stored here and copied into every settings object that
	 * getRawDataSettings returns.
	 */
	private IIndexedColorConverter rawIndexedColorConverter;
	private IColorConverter rawCustomColorConverter;
	private int rawFallbackIndex;

	protected RasterImage() {
	}

	protected RasterImage(IColorPalette colorPalette) {
		super(colorPalette);
	}

	public IIndexedColorConverter getRawIndexedColorConverter() {
		return this.rawIndexedColorConverter;
	}

	public void setRawIndexedColorConverter(IIndexedColorConverter value) {
		this.rawIndexedColorConverter = value;
	}

	public IColorConverter getRawCustomColorConverter() {
		return this.rawCustomColorConverter;
	}

	public void setRawCustomColorConverter(IColorConverter value) {
		this.rawCustomColorConverter = value;
	}

	public int getRawFallbackIndex() {
		return this.rawFallbackIndex;
	}

	public void setRawFallbackIndex(int value) {
		this.rawFallbackIndex = value;
	}

	@Override
	public RawDataSettings getRawDataSettings() {
		// Takes the loader's settings (for the empty loader: Rgb32Bpp with a line size of width *
		// 4), then overwrites the converters and fallback index, so those three values always come
		// from the image, never from the loader.
		final RawDataSettings settings = this.dataLoader.getRawDataSettings();
		settings.setIndexedColorConverter(this.rawIndexedColorConverter);
		settings.setFallbackIndex(this.rawFallbackIndex);
		settings.setCustomColorConverter(this.rawCustomColorConverter);
		return settings;
	}

	public PixelDataFormat getRawDataFormat() {
		return PixelDataFormat.getRgbIndexed1Bpp();
	}

	public int getRawLineSize() {
		return 0;
	}

	@Override
	public boolean isRawDataAvailable() {
		verifyNotDisposed();
		return this.dataLoader.isRawDataAvailable();
	}

	public double getHorizontalResolution() {
		return 96.0;
	}

	public void setHorizontalResolution(double value) {
	}

	public double getVerticalResolution() {
		return 96.0;
	}

	public void setVerticalResolution(double value) {
	}

	public boolean hasTransparentColor() {
		return false;
	}

	public void setTransparentColor(boolean value) {
	}

	public int getTransparentColor() {
		return 0;
	}

	public void setTransparentColor(int value) {
	}

	public IRasterImageArgb32PixelLoader getDataLoader() {
		return this.dataLoader;
	}

	/**
	 * Null is rejected. Passing the current instance again does nothing, so a loader still in use
	 * is not disposed; a different loader causes the old one to be disposed first when it
	 * implements IDisposable.
	 */
	public void setDataLoader(IRasterImageArgb32PixelLoader value) {
		if (value == null) {
			throw new ArgumentNullException("value");
		}

		if (value != this.dataLoader) {
			final IDisposable disposable = Operators.as(this.dataLoader, IDisposable.class);
			if (disposable != null) {
				disposable.dispose();
			}

			this.dataLoader = value;
		}
	}

	public void dither(int ditheringMethod, int bitsCount) {
		dither(ditheringMethod, bitsCount, null);
	}

	public abstract void dither(int ditheringMethod, int bitsCount, IColorPalette palette);

	/**
	 * Wraps the consumer in PartialDefaultPixelLoader, so every area that PartialProcessor hands
	 * over is filled with the default colour and passed on.
	 */
	public void getDefaultPixels(Rectangle rectangle, IPartialArgb32PixelLoader partialPixelLoader) {
		final PartialDefaultPixelLoader loader = new PartialDefaultPixelLoader(this, partialPixelLoader);
		PartialProcessor.process(rectangle.Clone(), loader);
	}

	public void getDefaultRawData(Rectangle rectangle, IPartialRawDataLoader partialRawDataLoader, RawDataSettings rawDataSettings) {
		final PartialDefaultRawDataLoader loader = new PartialDefaultRawDataLoader(this, partialRawDataLoader, rawDataSettings);
		PartialProcessor.process(rectangle.Clone(), loader);
	}

	public int[] getDefaultArgb32Pixels(Rectangle rectangle) {
		// The default colour is palette entry 0 when a palette exists; otherwise it is 0, which is
		// fully transparent black in ARGB.
		int defaultColor = 0;
		if (getPalette() != null) {
			defaultColor = getPalette().getArgb32Color(0);
		}

		final int[] pixels;
		try {
			// The product is taken in long so it cannot wrap: 50000 x 50000 gives 2,500,000,000,
			// which is above Integer.MAX_VALUE and is reported as OutOfMemoryException instead of
			// becoming a negative array size.
			long len = (long) rectangle.getWidth() * rectangle.getHeight();
			if (len > Integer.MAX_VALUE) {
				throw new OverflowException();
			}
			pixels = new int[(int) len];
		} catch (OverflowException e) {
			throw new OutOfMemoryException();
		}

		// Every entry gets the default colour; a zero width or height gives an empty array.
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = defaultColor;
		}

		return pixels;
	}

	/**
	 * Returns a zero-filled buffer sized for the rectangle in the pixel format of the given
	 * settings.
	 */
	public byte[] getDefaultRawData(Rectangle rectangle, RawDataSettings rawDataSettings) {
		if (rawDataSettings == null) {
			throw new ArgumentNullException("rawDataSettings");
		}

		final int left = rectangle.getLeft();
		final int right = rectangle.getRight();

		long rowSize;

		// Full-width rows use the settings' line size, which may include padding; narrower rows
		// take only the bytes their pixels touch. For example, at 4 bpp with left 3 and right 10:
		// leftByte = 12/8 = 1, rightByte = (40+7)/8 = 5, so rowSize is 4.
		if (left == 0 && right == getWidth()) {
			rowSize = rawDataSettings.getLineSize();
		} else {
			final int bits = rawDataSettings.getPixelDataFormat().getBitsPerPixel();
			final int leftByte = (bits * left) / 8;
			final int rightByte = ((bits * right) + 7) / 8;

			rowSize = (long) (rightByte - leftByte);
		}

		long height = (long) rectangle.getHeight();
		// Row size times height is kept in long, and a total above Integer.MAX_VALUE is reported
		// as OutOfMemoryException.
		long total = rowSize * height;
		try {
			if (total > Integer.MAX_VALUE) {
				throw new OverflowException();
			}
			return new byte[(int) total];
		} catch (OverflowException e) {
			throw new OutOfMemoryException();
		}
	}

	public int getArgb32Pixel(int x, int y) {
		verifyNotDisposed();

		// Reads a 1x1 rectangle through the normal load path and collects the result in a
		// StandardLoadPixelsPartialProcessor.
		final Rectangle rectangle = new Rectangle(x, y, 1, 1);
		final RasterImage.StandardLoadPixelsPartialProcessor processor = new RasterImage.StandardLoadPixelsPartialProcessor(rectangle.Clone());
		loadPixelsWithInternalCall(rectangle.Clone(), true, processor);
		// When the processor received no pixels for the 1x1 area, its array is null or empty and a
		// FrameworkException is raised instead of an index error.
		if (processor.getPixels() == null || processor.getPixels().length == 0) {
			throw new FrameworkException("Cannot get pixel in evaluation mode. Please set license first.");
		}
		return processor.getPixels()[0];
	}

	public int getPixel(int x, int y) {
		return getArgb32Pixel(x, y);
	}

	public void setArgb32Pixel(int x, int y, int argb32Color) {
		verifyNotDisposed();
		savePixelsWithInternalCall(new Rectangle(x, y, 1, 1), new int[]{argb32Color}, true);
	}

	public void setPixel(int x, int y, int color) {
		setArgb32Pixel(x, y, color);
	}

	public int[] readScanLine(int scanLineIndex) {
		verifyNotDisposed();

		// Reads the full-width row; the result is null when no block overlapping the row reached
		// the processor.
		final Rectangle rectangle = new Rectangle(0, scanLineIndex, getWidth(), 1);
		final RasterImage.StandardLoadPixelsPartialProcessor processor = new RasterImage.StandardLoadPixelsPartialProcessor(rectangle.Clone());
		loadPixelsWithInternalCall(rectangle.Clone(), true, processor);
		return processor.getPixels();
	}

	public void writeScanLine(int scanLineIndex, int[] pixels) {
		verifyNotDisposed();
		// The row is passed to savePixelsInternal unchecked, so pixels should hold getWidth()
		// values.
		savePixelsWithInternalCall(new Rectangle(0, scanLineIndex, getWidth(), 1), pixels, true);
	}

	@Override
	public void loadPartialArgb32Pixels(Rectangle desiredRectangle, IPartialArgb32PixelLoader pixelLoader) {
		verifyNotDisposed();
		loadPixelsWithInternalCall(desiredRectangle.Clone(), true, pixelLoader);
	}

	public void loadPartialPixels(Rectangle desiredRectangle, IPartialPixelLoader pixelLoader) {
		verifyNotDisposed();
		// Wraps the IPartialPixelLoader so it can take the ARGB load path unchanged.
		loadPixelsWithInternalCall(desiredRectangle.Clone(), true, new RasterImage.PartialLoaderWrapper(pixelLoader));
	}

	public int[] loadArgb32Pixels(Rectangle rectangle) {
		verifyNotDisposed();
		// Collects every delivered block into one array covering the rectangle, in row-major
		// order.
		final RasterImage.StandardLoadPixelsPartialProcessor processor = new RasterImage.StandardLoadPixelsPartialProcessor(rectangle.Clone());
		loadPixelsWithInternalCall(rectangle.Clone(), true, processor);
		return processor.getPixels();
	}

	public int[] loadPixels(Rectangle rectangle) {
		return loadArgb32Pixels(rectangle.Clone());
	}

	public CMYKColor[] loadCMYKPixels(Rectangle rectangle) {
		verifyNotDisposed();
		final RasterImage.StandardLoadPixelsPartialProcessor processor = new RasterImage.StandardLoadPixelsPartialProcessor(rectangle.Clone());
		loadPixelsWithInternalCall(rectangle.Clone(), true, processor);
		// A null pixel array gives a null result; otherwise the pixels are converted by
		// CMYKHelper.
		final int[] pixels = processor.getPixels();
		CMYKColor[] returnPixels = null;
		if (pixels != null) {
			returnPixels = CMYKHelper.toCMYK(pixels);
		}
		return returnPixels;
	}

	@Override
	public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
		verifyNotDisposed();
		// The result reaches rawDataLoader through callbacks; nothing is returned to the caller.
		loadRawDataWithInternalCall(rectangle.Clone(), true, rawDataSettings, rawDataLoader);
	}

	public void saveRawData(byte[] data, int dataOffset, Rectangle rectangle, RawDataSettings rawDataSettings) {
		throw new NotImplementedException();
	}

	public void saveArgb32Pixels(Rectangle rectangle, int[] pixels) {
		verifyNotDisposed();
		savePixelsWithInternalCall(rectangle.Clone(), pixels, true);
	}

	public void savePixels(Rectangle rectangle, int[] pixels) {
		saveArgb32Pixels(rectangle.Clone(), pixels);
	}

	public void saveCMYKPixels(Rectangle rectangle, CMYKColor[] pixels) {
		saveArgb32Pixels(rectangle.Clone(), CMYKHelper.toArgb32(pixels));
	}

	public void setResolution(double dpiX, double dpiY) {
	}

	@Override
	public void setPalette(IColorPalette palette, boolean updateColors) {
		if (updateColors) {
			/* 'updateColors' == true - convert ARGB 32bits color to indexed format using a palette */
			Rectangle imgRect = getBounds().Clone();
			int[] tmpPixels = loadArgb32Pixels(imgRect.Clone());
			setPalette(palette);
			saveArgb32Pixels(imgRect.Clone(), tmpPixels);
		} else {
			/* 'updateColors' == false - just set new palette */
			setPalette(palette);
		}
	}

	@Override
	public void resize(int newWidth, int newHeight, int resizeType) {
		throw new NotImplementedException();
	}

	public void crop(Rectangle rectangle) {
		throw new NotImplementedException();
	}

	public void binarizeFixed(byte threshold) {
		throw new NotImplementedException();
	}

	public void binarizeOtsu() {
		throw new NotImplementedException();
	}

	public void grayscale() {
		throw new NotImplementedException();
	}

	public void adjustBrightness(int brightness) {
		throw new NotImplementedException();
	}

	public void adjustContrast(float contrast) {
		throw new NotImplementedException();
	}

	public void adjustGamma(float gammaRed, float gammaGreen, float gammaBlue) {
		throw new NotImplementedException();
	}

	public void adjustGamma(float gamma) {
		throw new NotImplementedException();
	}

	public void crop(int leftShift, int rightShift, int topShift, int bottomShift) {
		// Turns edge shifts into a rectangle. For example, width 100 with leftShift 10 and
		// rightShift 5 gives x 10 and width 85; the same holds vertically.
		crop(new Rectangle(leftShift, topShift, getWidth() - leftShift - rightShift, getHeight() - topShift - bottomShift));
	}

	public void rotate(float angle, boolean resizeProportionally, int backgroundColor) {
		throw new NotImplementedException();
	}

	public void rotate(float angle) {
		// Uses proportional resizing and background colour 0.
		rotate(angle, true, 0);
	}


	/**
	 * Each area from PartialProcessor becomes a loadPartialArgb32Pixels call on the current
	 * dataLoader, which delivers blocks to pixelLoader.
	 */
	protected void loadPixelsInternal(Rectangle rectangle, IPartialArgb32PixelLoader pixelLoader) {
		final RasterImage.PartialPixelLoader partialLoader = new RasterImage.PartialPixelLoader(this.dataLoader, pixelLoader);
		PartialProcessor.process(rectangle.Clone(), partialLoader);
	}

	protected abstract void savePixelsInternal(Rectangle rectangle, int[] pixels);

	@Override
	protected void releaseManagedResources() {
		final IDisposable disposable = Operators.as(this.dataLoader, IDisposable.class);
		if (disposable != null) {
			disposable.dispose();
		}

		this.dataLoader = null;
		super.releaseManagedResources();
	}


	/**
	 * Requires start to equal the rectangle location and end to equal its right-bottom corner, and
	 * pixels to hold at least width * height values; a 3x2 block needs 6.
	 */
	private static void validate(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
		if (pixels == null) {
			throw new ArgumentNullException("pixels");
		}

		if (Point.op_Inequality(start, pixelsRectangle.getLocation())) {
			throw new ArgumentOutOfRangeException("start", "Start point should correspond to rectangle location. Other values currently not supported.");
		}

		if (Point.op_Inequality(end, new Point(pixelsRectangle.getRight(), pixelsRectangle.getBottom()))) {
			throw new ArgumentOutOfRangeException("end", "End point should correspond to rectangle right bottom point. Other values currently not supported.");
		}

		final int size = pixelsRectangle.getWidth() * pixelsRectangle.getHeight();
		if (pixels.length < size) {
			throw new ArgumentOutOfRangeException("pixels", StringExtensions.concat(new String[]{"The pixels array cannot have less values than specified rectangle. Expected at least ", Int32Extensions.toString(size), " integer values."}));
		}
	}

	private static void validate(Rectangle rectangle, byte[] data, Point start, Point end, RawDataSettings rawDataSettings) {
		if (data == null) {
			throw new ArgumentNullException("data");
		}

		if (rawDataSettings == null) {
			throw new ArgumentNullException("rawDataSettings");
		}

		if (Point.op_Inequality(start, rectangle.getLocation())) {
			throw new ArgumentOutOfRangeException("start", "Start point should correspond to rectangle location. Other values currently not supported.");
		}

		if (Point.op_Inequality(end, new Point(rectangle.getRight(), rectangle.getBottom()))) {
			throw new ArgumentOutOfRangeException("end", "End point should correspond to rectangle right bottom point. Other values currently not supported.");
		}

		// minSize is the span of bytes one row touches. For example, at 1 bpp with left 3 and
		// right 12: lb = 3/8 = 0, rb = (12-1)/8 = 1, so minSize is 2.
		final int lb = (rectangle.getLeft() * rawDataSettings.getPixelDataFormat().getBitsPerPixel()) / 8;
		final int rb = ((rectangle.getRight() * rawDataSettings.getPixelDataFormat().getBitsPerPixel()) - 1) / 8;
		final int minSize = rb - lb + 1;
		if (rawDataSettings.getLineSize() < minSize) {
			throw new ArgumentOutOfRangeException("rawDataSettings", StringExtensions.concat(new String[]{"The line size for raw data settings is incorrect. Expected ", Int32Extensions.toString(minSize), " bytes at least."}));
		}

		// Data must hold lineSize * height bytes, except that a single-row rectangle needs only
		// minSize, because no padding follows its last row.
		int size = rawDataSettings.getLineSize() * rectangle.getHeight();
		if (rectangle.getHeight() == 1) {
			size = minSize;
		}
		if (data.length < size) {
			throw new ArgumentOutOfRangeException("data", StringExtensions.concat(new String[]{"The raw data array cannot have less values than specified rectangle. Expected at least ", Int32Extensions.toString(size), " raw data values."}));
		}
	}


	private int[] loadPixelsWithInternalCall(Rectangle rectangle, boolean isInternalCall, IPartialArgb32PixelLoader pixelLoader) {
		verifyNotDisposed();
		// Clips the rectangle to the image and writes the result back into the same rectangle with
		// CloneTo, so loading uses the clipped area.
		getFitRectangle(rectangle.Clone()).CloneTo(rectangle);
		final int[] pixels = new int[1];
		return loadValidPixels(rectangle.Clone(), pixels, isInternalCall, pixelLoader);
	}

	private void savePixelsWithInternalCall(Rectangle rectangle, int[] pixels, boolean isInternalCall) {
		verifyNotDisposed();
		// Saving only happens when isInternalCall is true; every caller shown here passes true.
		if (isInternalCall) {
			savePixelsInternal(rectangle.Clone(), pixels);
		}
	}

	private int[] loadValidPixels(Rectangle rectangle, int[] pixels, boolean isInternalCall, IPartialArgb32PixelLoader pixelLoader) {
		int[] colors = null;
		loadPixelsInternal(rectangle.Clone(), pixelLoader);
		return colors;
	}

	private byte[] loadRawDataWithInternalCall(Rectangle rectangle, boolean isInternalCall, RawDataSettings rawDataSettings, IPartialRawDataLoader pixelLoader) {
		verifyNotDisposed();
		// Clips to the image the same way as the pixel path, then loading goes through
		// dataLoader.loadRawData, which delivers the data through callbacks.
		getFitRectangle(rectangle.Clone()).CloneTo(rectangle);
		byte[] buffer = new byte[4];
		byte[] pixels = new byte[8];
		loadValidRawData(rectangle.Clone(), buffer, isInternalCall, rawDataSettings, pixelLoader);
		pixels = buffer;
		return pixels;
	}

	private byte[] loadValidRawData(Rectangle rectangle, byte[] pixels, boolean isInternalCall, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
		byte[] colors = null;
		// Delegates directly to the current loader, which for the empty loader produces
		// zero-filled buffers through getDefaultRawData.
		this.dataLoader.loadRawData(rectangle.Clone(), rawDataSettings, rawDataLoader);
		return colors;
	}


	/**
	 * Adapts the image's loader to IPartialProcessor: each area is forwarded to
	 * loadPartialArgb32Pixels along with the same consumer.
	 */
	private static class PartialPixelLoader implements IPartialProcessor {

		private final IRasterImageArgb32PixelLoader pixelLoader;
		private final IPartialArgb32PixelLoader pixelProcessor;

		public PartialPixelLoader(IRasterImageArgb32PixelLoader pixelLoader, IPartialArgb32PixelLoader pixelProcessor) {
			this.pixelLoader = pixelLoader;
			this.pixelProcessor = pixelProcessor;
		}

		@Override
		public void process(Rectangle areaToProcess) {
			this.pixelLoader.loadPartialArgb32Pixels(areaToProcess.Clone(), this.pixelProcessor);
		}
	}

	/**
	 * Stands in for a real loader: it reports raw data as available, describes the data as
	 * Rgb32Bpp with width * 4 bytes per line (width 10 gives 40), and answers every load with the
	 * image's default pixels or default raw data.
	 */
	private static class RasterImageEmptyLoader implements IRasterImageArgb32PixelLoader {

		private final RasterImage rasterImage;

		public RasterImageEmptyLoader(RasterImage image) {
			this.rasterImage = image;
		}

		@Override
		public boolean isRawDataAvailable() {
			return true;
		}

		@Override
		public RawDataSettings getRawDataSettings() {
			final RawDataSettings rawDataSettings = new RawDataSettings();
			rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgb32Bpp());
			rawDataSettings.setLineSize(this.rasterImage.getWidth() * 4);
			return rawDataSettings;
		}

		@Override
		public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
			this.rasterImage.getDefaultPixels(rectangle.Clone(), partialLoader);
		}

		@Override
		public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
			this.rasterImage.getDefaultRawData(rectangle.Clone(), rawDataLoader, rawDataSettings);
		}
	}

	/**
	 * For each area it builds a default-colour array and passes it on with start at the area
	 * location and end at its right-bottom corner, which is exactly what validate requires.
	 */
	private static class PartialDefaultPixelLoader implements IPartialProcessor {

		private final IPartialArgb32PixelLoader partialPixelLoader;
		private final RasterImage image;

		public PartialDefaultPixelLoader(RasterImage image, IPartialArgb32PixelLoader partialPixelLoader) {
			this.image = image;
			this.partialPixelLoader = partialPixelLoader;
		}

		@Override
		public void process(Rectangle areaToProcess) {
			final int[] pixels = this.image.getDefaultArgb32Pixels(areaToProcess.Clone());
			this.partialPixelLoader.process(areaToProcess.Clone(), pixels, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
		}
	}

	/**
	 * The raw-data counterpart of PartialDefaultPixelLoader: each area gets a zero-filled buffer
	 * from getDefaultRawData, sized by the stored settings.
	 */
	private static class PartialDefaultRawDataLoader implements IPartialProcessor {

		private final IPartialRawDataLoader partialRawDataLoader;
		private final RasterImage image;
		private final RawDataSettings rawDataSettings;

		public PartialDefaultRawDataLoader(RasterImage image, IPartialRawDataLoader partialRawDataLoader, RawDataSettings rawDataSettings) {
			this.image = image;
			this.partialRawDataLoader = partialRawDataLoader;
			this.rawDataSettings = rawDataSettings;
		}

		@Override
		public void process(Rectangle areaToProcess) {
			final byte[] pixels = this.image.getDefaultRawData(areaToProcess.Clone(), this.rawDataSettings);
			this.partialRawDataLoader.process(areaToProcess.Clone(), pixels, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
		}
	}

	/**
	 * Checks each block with validate before forwarding it, so the inner consumer never sees a
	 * short array or mismatched corners.
	 */
	private static class ValidPixelsLoader implements IPartialArgb32PixelLoader {

		private final IPartialArgb32PixelLoader loader;
		private final RasterImage rasterImage;

		public ValidPixelsLoader(RasterImage rasterImage, IPartialArgb32PixelLoader loader) {
			this.loader = loader;
			this.rasterImage = rasterImage;
		}

		@Override
		public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
			RasterImage.validate(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
			this.loader.process(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
		}
	}

	/**
	 * Holds the requested area and assembles the overlapping parts of incoming blocks into
	 * outputPixels, which stays null until a block overlaps the area.
	 */
	private static class StandardLoadPixelsPartialProcessor implements IPartialArgb32PixelLoader {

		private int[] outputPixels;
		private Rectangle area = new Rectangle();

		public StandardLoadPixelsPartialProcessor(Rectangle desiredArea) {
			desiredArea.CloneTo(this.area);
		}

		public int[] getPixels() {
			return this.outputPixels;
		}

		@Override
		public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
			// A block that covers exactly the requested area is kept as-is, without copying.
			if (pixelsRectangle.equals(Operators.boxing(this.area))) {
				this.outputPixels = pixels;
			} else {
				final Rectangle commonRect = Rectangle.intersect(this.area.Clone(), pixelsRectangle.Clone()).Clone();
				if (commonRect.getWidth() > 0 && commonRect.getHeight() > 0) {
					// Allocated on the first block that overlaps the area; an array that is too
					// large, or a failed allocation, becomes a FrameworkException that points to
					// partial loading.
					if (this.outputPixels == null) {
						try {
							long len = (long) this.area.getWidth() * this.area.getHeight();
							if (len > Integer.MAX_VALUE) {
								throw new OverflowException();
							}
							this.outputPixels = new int[(int) len];
						} catch (OutOfMemoryError e) {
							throw new FrameworkException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
						} catch (OverflowException e) {
							throw new FrameworkException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
						}
					}

					// Same columns means rows are contiguous in both arrays, so one copy is
					// enough. For example, with area top 10 and width 5, a block at top 8 gives
					// index -10, so sourceIndex becomes 10 and two block rows above the area are
					// skipped.
					if (pixelsRectangle.getLeft() == this.area.getLeft() && pixelsRectangle.getRight() == this.area.getRight()) {
						int sourceIndex = 0;
						int index = (pixelsRectangle.getTop() - this.area.getTop()) * this.area.getWidth();
						if (index < 0) {
							sourceIndex = index * -1;
							index = 0;
						}

						System.arraycopy(pixels, sourceIndex, this.outputPixels, index, commonRect.getWidth() * commonRect.getHeight());
					} else {
						// Otherwise it copies row by row. For example, with area (5,5,4,4) and
						// block (3,6,10,2): lineShift is 1 and shift is -2, so sourceShift becomes
						// 2 and shift 0; the overlap is 4x2, and the first row copies from source
						// index 2 to output index 4.
						int sourceShift = 0;
						int lineShift = pixelsRectangle.getTop() - this.area.getTop();

						if (lineShift < 0) {
							sourceShift = (this.area.getTop() - pixelsRectangle.getTop()) * pixelsRectangle.getWidth();
							lineShift = 0;
						}

						int shift = pixelsRectangle.getLeft() - this.area.getLeft();
						if (shift < 0) {
							sourceShift += shift * -1;
							shift = 0;
						}

						for (int i = 0; i < commonRect.getHeight(); i++) {
							int sourceIndex = sourceShift + i * pixelsRectangle.getWidth();
							int index = lineShift++ * this.area.getWidth() + shift;
							System.arraycopy(pixels, sourceIndex, outputPixels, index, commonRect.getWidth());
						}
					}
				}
			}
		}
	}

	/**
	 * Checks each raw block against the stored settings with the raw-data validate before
	 * forwarding it to the wrapped loader.
	 */
	private static class ValidRawDataLoader implements IPartialRawDataLoader {

		private final IPartialRawDataLoader loader;
		private final RasterImage rasterImage;
		private final RawDataSettings rawDataSettings;

		public ValidRawDataLoader(RasterImage rasterImage, RawDataSettings rawDataSettings, IPartialRawDataLoader loader) {
			this.loader = loader;
			this.rasterImage = rasterImage;
			this.rawDataSettings = rawDataSettings;
		}

		@Override
		public void process(Rectangle rectangle, byte[] data, Point start, Point end) {
			RasterImage.validate(rectangle.Clone(), data, start.Clone(), end.Clone(), this.rawDataSettings);
			this.loader.process(rectangle.Clone(), data, start.Clone(), end.Clone());
		}

		@Override
		public void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions) {
			throw new NotImplementedException();
		}
	}

	/**
	 * Forwards ARGB blocks unchanged to an IPartialPixelLoader, whose process takes the same
	 * arguments.
	 */
	private static class PartialLoaderWrapper implements IPartialArgb32PixelLoader {

		private final IPartialPixelLoader partialPixelLoader;

		public PartialLoaderWrapper(IPartialPixelLoader partialPixelLoader) {
			this.partialPixelLoader = partialPixelLoader;
		}

		@Override
		public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end) {
			partialPixelLoader.process(pixelsRectangle.Clone(), pixels, start.Clone(), end.Clone());
		}
	}

}
