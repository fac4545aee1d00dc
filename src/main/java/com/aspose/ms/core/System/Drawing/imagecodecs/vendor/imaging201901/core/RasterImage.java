package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.GC;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileInfo;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.OverflowException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.GdiHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IIndexedColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialPixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPixelsSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpHeaderPi;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpMeta;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpTrailerPi;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpbaseschema.XmpBasicKeywords;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpbaseschema.XmpBasicPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.MsRasterImageDataLoaderContainer;
import com.aspose.ms.lang.Operators;

import java.awt.image.BufferedImage;

/** 
 
 Defines pixel-based image. This class is base for all raster images.
 
*/
public abstract class RasterImage extends Image implements IRasterImageArgb32PixelLoader, IPixelsSaver
{
	protected XmpPacketWrapper xmpData;

	/** 
	 Define the XMP data settings. Set Boolean flag to update the XMP data upon saving.
	*/
	private boolean updateXmpData = false;

	public boolean getUpdateXmpData()
	{
		return updateXmpData;
	}
	public void setUpdateXmpData(boolean value)
	{
		updateXmpData = value;
	}

	/** 
	 Gets the XMP data. Not implemented.
	*/
	public XmpPacketWrapper getXmpData()
	{
		throw new NotImplementedException();
	}
	public void setXmpData(XmpPacketWrapper value)
	{
		throw new NotImplementedException();
	}

	/** 
	 Gets a value indicating whether Alpha-components are premultiplied in the retrieved pixel colors.
	 The default value is false meaning that Alpha-components are not premultiplied 
	 in the retrieved pixel colors.
	*/
	private boolean premultiplyComponents = false;

	public boolean getPremultiplyComponents()
	{
		return premultiplyComponents;
	}
	public void setPremultiplyComponents(boolean value)
	{
		premultiplyComponents = value;
	}

	private boolean useRawData = true;

	/** 
	 Gets a value indicating whether source's raw data may be used instead of taking them directly
	 from image. The default value is true.
	*/
	public boolean getUseRawData()
	{
		return useRawData;
	}
	public void setUseRawData(boolean value)
	{
		useRawData = value;
	}

	private RasterImagePixelSaveFactory saveFactory;

	private InternalRasterImageLoaderContainer dataLoader;

	private IIndexedColorConverter rawIndexedColorConverter;

	/** 
	 Gets or sets custom raw indexed color converter for image.
	 The property is passed to the raw data settings.
	*/
	public final IIndexedColorConverter getRawIndexedColorConverter()
	{
		return rawIndexedColorConverter;
	}
	public final void setRawIndexedColorConverter(IIndexedColorConverter value)
	{
		rawIndexedColorConverter = value;
	}

	private IColorConverter rawCustomColorConverter;

	/** 
	 Gets or sets custom raw color converter for image.
	 The property is passed to the raw data settings.
	*/
	public final IColorConverter getRawCustomColorConverter()
	{
		return rawCustomColorConverter;
	}
	public final void setRawCustomColorConverter(IColorConverter value)
	{
		rawCustomColorConverter = value;
	}

	private int rawFallbackIndex;

	/** 
	 Gets or sets the fallback index for raw color conversion if converter is absent or cannot convert i.e. has no ability to convert for a particular color.
	 See <see cref="Aspose.Imaging.RasterImages.RawDataSettings"><c>RawDataSettings.FallbackIndex</c></see>.
	*/
	public final int getRawFallbackIndex()
	{
		return rawFallbackIndex;
	}
	public final void setRawFallbackIndex(int value)
	{
		rawFallbackIndex = value;
	}
	
	/**
	 * Initializes a new instance of the RasterImage class.
	*/
	protected RasterImage()
	{
		initialize();
	}

	/**
	 * Initializes a new instance of the RasterImage class with specified image colorPalette.
	*/
	protected RasterImage(IColorPalette colorPalette)
	{
		super (colorPalette);
		initialize();
	}
	/**
	 * Gets the source image raw data settings. Returns <see cref="Aspose.Imaging.RasterImages.RawDataSettings"><c>RawDataSettings</c></see> class instance.
	*/
	public final RawDataSettings getRawDataSettings()
	{
		// The converters and the fallback index are copied onto the settings from the loader each
		// time this is called, so later changes to these properties show up on the next call.
		RawDataSettings settings = getDataLoader().getRawDataSettings();
		settings.setIndexedColorConverter(getRawIndexedColorConverter());
		settings.setFallbackIndex(getRawFallbackIndex());
		settings.setCustomColorConverter(getRawCustomColorConverter());
		return settings;
	}
	/**
	 * Gets the source image data format.
	*/
	public PixelDataFormat getRawDataFormat()
	{
		// The default raw format is 1 bpp indexed; subclasses override it for their own format.
		return PixelDataFormat.getRgbIndexed1Bpp();
	}

	/**
	 * Gets size of line to which image data is aligned.
	*/
	public int getRawLineSize()
	{
		// A line size of 0 means this base class reports no alignment.
		return 0;
	}

	/**
	 * Returns Boolean value indicating whether raw data is available from the data loader.
	*/
	public final boolean isRawDataAvailable()
	{
		verifyNotDisposed();
		return getDataLoader().isRawDataAvailable();
	}

	/**
	 * Gets or sets the horizontal resolution of an image.
	 * 
	*/
	public double getHorizontalResolution()
	{
		return 96;
	}
	public void setHorizontalResolution(double value)
	{
	}
	/**
	 * Gets or sets the vertical resolution of an image.
	*/
	public double getVerticalResolution()
	{
		return 96;
	}
	public void setVerticalResolution(double value)
	{
	}
	/**
	 * Gets a value indicating whether this image has a transparent color.
	*/
	public boolean hasTransparentColor()
	{
		return false;
	}
	public void setTransparentColor(boolean value)
	{
	}
	/**
	 * Gets a value indicating whether this image has an alpha channel.
	*/
	public boolean hasAlpha()
	{
		return false;
	}

	/**
	 * Gets the color that is transparent in this image.
	*/
	public Color getTransparentColor()
	{
		return Color.Empty;
	}
	public void setTransparentColor(Color value)
	{
	}

	/**
	 * Gets or sets the image data source loader.
	*/
	protected final IRasterImageArgb32PixelLoader getDataLoader_Rename_Namesake()
	{
		return getDataLoader().getSourceLoader();
	}
	protected final void setDataLoader_Rename_Namesake(IRasterImageArgb32PixelLoader value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		setDataLoader(value);
	}

	/**
	 * Gets or sets format-specific image palette.
	*/
	public IColorPalette getFormatSpecificPalette()
	{
		// Returns the palette or null, the same as getPalette.
		if (getPalette() != null)
		{
			return getPalette();
		}
		return null;
	}
	public boolean setFormatSpecificPalette(IColorPalette newPalette)
	{
		// The new palette is applied only if the image already has a palette; the return value
		// tells whether it was applied.
		boolean hasPalette = getPalette() != null;
		if (hasPalette)
		{
			setPalette(newPalette);
		}
		return hasPalette;
	}

	/**
	 * Gets the data loader. If no loader is set, an empty loader is created,
	 * so the method never returns a null-value.
	*/
	public InternalRasterImageLoader getDataLoader()
	{
		// Lazily installs an empty loader, so callers never get null from this method; that loader
		// serves default pixels and raw data filled from the palette or Color.Empty.
		if (dataLoader.getLoader() == null)
		{
			setDataLoader(new RasterImageEmptyLoader(this));
		}
		return dataLoader.getLoader();
	}

	public DateTime getModifyDate(boolean useDefault)
	{
		// The file date is kept as a string in the "G" format and parsed back with DateTime.parse,
		// so both steps must stay compatible.
		String lastModifyDate = StringExtensions.Empty;
		String dateFormat = "G";
		boolean isSucceeded = false;

		try
		{

			//trying to get modify date directly from file
			try
			{

				String imagePath = getSourceImagePath();

				// Only an existing, non-empty source path is read; other errors reading the file
				// are logged and ignored so XMP can be tried next.
				if (! StringExtensions.isNullOrEmpty(imagePath) && File.exists(imagePath))
				{
					FileInfo fileInfo = new FileInfo(imagePath);
					fileInfo.refresh();
					lastModifyDate = fileInfo.getLastWriteTime().toString(dateFormat);
					isSucceeded = true;
				}
			}
			catch (RuntimeException ex)
			{
			Debug.writeLine(StringExtensions.concat(new String[]{"Exception on RasterImage.GetModifyDate: ", ex.toString()}));
			}

			//if datatime value should be taken from xmp info or we did not obtain the data directly from a file, trying to obtain it from XMP
			if (useDefault && isSucceeded)
			{
				return DateTime.parse(lastModifyDate);
			}

			// getXmpData here throws NotImplementedException, which the outer catch turns into
			// FrameworkException, so the file-date fallback below is not reached through this
			// path.
			XmpPacketWrapper sourceXmpData = getXmpData();
			if (sourceXmpData != null)
			{
				for (XmpPackage xmpPackage : sourceXmpData.getPackages())
				{
					XmpBasicPackage basicPackage = Operators.as(xmpPackage, XmpBasicPackage.class);
					if (basicPackage != null && basicPackage.containsKey(XmpBasicKeywords.ModifyDate))
					{
						try
						{
							// The ModifyDate entry may hold a DateTime or a string; a
							// ClassCastException triggers the string parse instead.
							return Operators.unboxing(basicPackage.get_Item(XmpBasicKeywords.ModifyDate), DateTime.class).Clone();
						}
						catch(ClassCastException e)
						{
							String strModifyDate = (String) basicPackage.get_Item(XmpBasicKeywords.ModifyDate);
							return DateTime.parse(strModifyDate);
						}
					}
				}
			}
		}
		catch (RuntimeException ex)
		{
			// Any runtime failure, including a failure parsing the date, is wrapped in one
			// FrameworkException with the inner exception attached.
			throw new FrameworkException("Couldn't get the last modified date for the image", ex);
		}

		if (! StringExtensions.isNullOrEmpty(lastModifyDate))
		{
			return DateTime.parse(lastModifyDate);
		}
		// Thrown when neither the file nor XMP supplied a date.
		throw new FrameworkException("Couldn't get the last modified date for the image");
	}

	/** 
	 Loads the part of default pixels using partial pixel loader.
	 This method is used internally. 
	 @param rectangle  Part of specified rectangle that should be loaded.
	 @param partialPixelLoader  Loader that is used to return pixels.
	*/
	public final void getDefaultPixels(Rectangle rectangle, IPartialArgb32PixelLoader partialPixelLoader)
	{
		PartialDefaultPixelLoader loader = new PartialDefaultPixelLoader(this, partialPixelLoader);
		PartialProcessor.process(rectangle.Clone(), loader);
	}

	/** 
	 Loads the part of default raw data using partial raw data loader.
	 This method is used internally.
	 @param rectangle Desired rectangle that should be loaded.
	 @param partialRawDataLoader Loader that is used to return pixels.
	 @param rawDataSettings Raw data settings.
	*/
	public final void getDefaultRawData(Rectangle rectangle, IPartialRawDataLoader partialRawDataLoader, RawDataSettings rawDataSettings)
	{
		PartialDefaultRawDataLoader loader = new PartialDefaultRawDataLoader(this, partialRawDataLoader, rawDataSettings);
		PartialProcessor.process(rectangle.Clone(), loader);
	}

	/**
	 * Loads the default pixels.
	 * Only for internal use. Returns empty image pixels.
	*/
	public final int[] getDefaultArgb32Pixels(Rectangle rectangle)
	{
		// Fill colour is palette entry 0 when a palette exists, otherwise the ARGB value of
		// Color.Empty.
		int defaultColor = Color.Empty.toArgb();

		if (getPalette() != null)
		{
			defaultColor = getPalette().getArgb32Color(0);
		}

		int[] pixels;
				
		try
		{
			// The product is computed in long before the cast, so a huge width times height does
			// not overflow as int multiplication first; an OverflowException is mapped to
			// OutOfMemoryException.
			long len = (long)rectangle.getWidth() * rectangle.getHeight();
			if (len > Integer.MAX_VALUE)
			{
				throw new OverflowException();
			}
			pixels = new int[(int)len];

			for(int i = 0; i < pixels.length; i++)
				pixels[i] = defaultColor;
		}
		catch(OverflowException e)
		{
			throw new OutOfMemoryException();
		}

		return pixels;
	}

	/**
	 * Loads the default raw data.
	 * Only for internal use. Returns empty image data.
	*/
	public final byte[] getDefaultRawData(Rectangle rectangle, RawDataSettings rawDataSettings)
	{
		if (rawDataSettings == null)
		{
			throw new ArgumentNullException("rawDataSettings");
		}

		int left = rectangle.getLeft();
		int right = rectangle.getRight();
		long rowSize;
		// A full-width row uses the stride from the settings, which may include padding; a partial
		// row covers only the bytes that hold the pixels in the rectangle.
		if (left == 0 && right == getWidth())
		{
			rowSize = rawDataSettings.getLineSize();
		}
		else
		{
			int bits = rawDataSettings.getPixelDataFormat().getBitsPerPixel();
			// The left edge is rounded down to a whole byte and the right edge rounded up, so
			// partly covered bytes are included. With 1 bpp, left 3 and right 10 gives bytes 0 to
			// 2, so 2 minus 0 is 2 bytes per row.
			int leftByte = (bits * left) / 8;
			int rightByte = ((bits * right) + 7) / 8;
			rowSize = rightByte - leftByte;
		}
				
		long height = rectangle.getHeight();
		// Computed in long so rowSize times height does not wrap before the cast to int below.
		long total = rowSize * height;

		try
		{
			if (total > Integer.MAX_VALUE)
			{
				throw new OverflowException();
			}
			return new byte[(int)total];
		}
		catch(OverflowException e)
		{
			throw new OutOfMemoryException();
		}
	}

	/**
	 * Gets pixel alpha-red-green-blue (ARGB) color at specified x/y position.
	*/
	public final int getArgb32Pixel(int x, int y)
	{
		verifyNotDisposed();
		Rectangle rectangle = new Rectangle(x, y, 1, 1);
		StandardLoadPixelsPartialProcessor processor = new StandardLoadPixelsPartialProcessor(rectangle.Clone());
		loadPixelsFinal(rectangle.Clone(), processor);

		// An empty or null result is reported as the evaluation-mode error rather than returning a
		// default colour.
		if ((processor.getPixels() == null) || (processor.getPixels().length == 0))
		{
			throw new FrameworkException("Cannot get pixel in evaluation mode. Please set license first.");
		}

		return processor.getPixels()[0];
	}

	/**
	 * Gets pixel <see cref="Aspose.Imaging.Color"><c>Color</c></see> at specified position.
	*/
	public final Color getPixel(int x, int y)
	{
		return Color.fromArgb(getArgb32Pixel(x, y));
	}

	/**
	 * Sets pixel alpha-red-green-blue (ARGB) color at specified x/y position.
	*/
	public final void setArgb32Pixel(int x, int y, int argb32Color)
	{
		savePixelsFinal(new Rectangle(x, y, 1, 1), new int[]{argb32Color});
	}

	/**
	 * Sets pixel <see cref="Aspose.Imaging.Color"><c>Color</c></see> at specified position.
	*/
	public final void setPixel(int x, int y, Color color)
	{
		savePixelsFinal(new Rectangle(x, y, 1, 1), new int[]{color.toArgb()});
	}

	/**
	 * Reads a row of pixels.
	*/
	public final Color[] readScanLine(int scanLineIndex)
	{
		int[] pixels = readArgb32ScanLine(scanLineIndex);
		return Argb32Helper.convert(pixels);
	}

	/**
	 * Reads a row of pixels.
	*/
	public final int[] readArgb32ScanLine(int scanLineIndex)
	{
		verifyNotDisposed();
		Rectangle rectangle = new Rectangle(0, scanLineIndex, getWidth(), 1);
		StandardLoadPixelsPartialProcessor processor = new StandardLoadPixelsPartialProcessor(rectangle.Clone());
		loadPixelsFinal(rectangle.Clone(), processor);
		return processor.getPixels();
	}

	/**
	 * Writes row of pixels.
	*/
	public final void writeScanLine(int scanLineIndex, Color[] pixels)
	{
		int[] argb32Pixels = Argb32Helper.convert(pixels);
		writeArgb32ScanLine(scanLineIndex, argb32Pixels);
	}

	/**
	 * Writes row of pixels.
	*/
	public final void writeArgb32ScanLine(int scanLineIndex, int[] argb32Pixels)
	{
		verifyNotDisposed();
		savePixelsFinal(new Rectangle(0, scanLineIndex, getWidth(), 1), argb32Pixels);
	}
	
	/**
	 * Loads partial pixels using IPartialArgb32PixelLoader from image.
	*/
	public final void loadPartialArgb32Pixels(Rectangle desiredRectangle, IPartialArgb32PixelLoader pixelLoader)
	{
		verifyNotDisposed();
		// The premultiplying wrapper is added only when PremultiplyComponents is set; otherwise
		// the caller's loader gets pixels as the data loader returns them.
		IPartialArgb32PixelLoader premultiplyProcessor = getPremultiplyComponents() ? new PremultiplicationComponentsProcessor(pixelLoader) : pixelLoader;
		loadPixelsFinal(desiredRectangle.Clone(), premultiplyProcessor);
	}

	/**
	 * Loads partial pixels using IPartialPixelLoader from image.
	*/
	public final void loadPartialPixels(Rectangle desiredRectangle, IPartialPixelLoader pixelLoader)
	{
		verifyNotDisposed();
		IPartialArgb32PixelLoader processor = new PartialLoaderWrapper(pixelLoader);
		IPartialArgb32PixelLoader premultiplyProcessor = getPremultiplyComponents() ? new PremultiplicationComponentsProcessor(processor) : processor;
		loadPixelsFinal(desiredRectangle.Clone(), premultiplyProcessor);
	}

	/**
	 * Loads range of pixels of image. This method returns 32 bit alpha-red-green-blue
	 * (ARGB) color array of pixels.
	*/
	public final int[] loadArgb32Pixels(Rectangle rectangle)
	{
		verifyNotDisposed();
		StandardLoadPixelsPartialProcessor processor = new StandardLoadPixelsPartialProcessor(rectangle.Clone());
		IPartialArgb32PixelLoader premultiplyProcessor = getPremultiplyComponents() ? new PremultiplicationComponentsProcessor(processor) : processor;
		loadPixelsFinal(rectangle.Clone(), premultiplyProcessor);
		// Pixels are read from the inner processor, not the premultiply wrapper, because that is
		// where they are collected.
		return processor.getPixels();
	}

	/**
	 * Loads range of pixels of image. This method returns 64 bit alpha-red-green-blue
	 * (ARGB) color array of pixels.
	*/
	public final long[] loadArgb64Pixels(Rectangle rectangle)
	{
		verifyNotDisposed();
		StandardLoadPixelsPartialProcessor64 processor = new StandardLoadPixelsPartialProcessor64(rectangle.Clone());
		loadPixelsFinal(rectangle.Clone(), processor);
		return processor.getPixels64();
	}

	/**
	 * Loads pixels to array of <see cref="Aspose.Imaging.Color"><c>Color</c></see> structures.
	*/
	public final Color[] loadPixels(Rectangle rectangle)
	{
		return Argb32Helper.convert(loadArgb32Pixels(rectangle.Clone()));
	}

	/**
	 * Loads pixels to array of CMYK color structures.
	*/
	@Deprecated
	public final CmykColor[] loadCmykPixels(Rectangle rectangle)
	{
		verifyNotDisposed();
		StandardLoadPixelsPartialProcessor processor = new StandardLoadPixelsPartialProcessor(rectangle.Clone());
		IPartialArgb32PixelLoader premultiplyProcessor = getPremultiplyComponents() ? new PremultiplicationComponentsProcessor(processor) : processor;
		loadPixelsFinal(rectangle.Clone(), premultiplyProcessor);
		int[] pixels = processor.getPixels();
		CmykColor[] returnPixels = null;
		if (pixels != null)
		{
			returnPixels = CmykColor.toCmyk(pixels);
		}
		return returnPixels;
	}

	/**
	 * Loads pixels to array of alpha-cyan-magenta-yellow-black (ACMYK) color structures.
	*/
	public final int[] loadCmyk32Pixels(Rectangle rectangle)
	{
		verifyNotDisposed();
		StandardLoadPixelsPartialProcessor processor = new StandardLoadPixelsPartialProcessor(rectangle.Clone());
		IPartialArgb32PixelLoader premultiplyProcessor = getPremultiplyComponents() ? new PremultiplicationComponentsProcessor(processor) : processor;
		loadPixelsFinal(rectangle.Clone(), premultiplyProcessor);
		int[] pixels = processor.getPixels();
		int[] returnPixels = null;
		if (pixels != null)
		{
			returnPixels = CmykColorHelper.toCmyk(pixels);
		}
		return returnPixels;
	}

	/**
	 * Loads raw data from image.
	*/
	public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
	{
		verifyNotDisposed();
		// Empty or negative-sized rectangles are rejected before the loader is called.
		if (rectangle.getWidth() > 0 && rectangle.getHeight() > 0)
		{
			getDataLoader().loadRawData(rectangle.Clone(), rawDataSettings, rawDataLoader);
		}
		else
		{
			throw new ArgumentException("The rectangle is empty or width and height is negative. Cannot proceed.");
		}
	}

	/**
	 * Loads raw data from image.
	*/
	public final void loadRawData(Rectangle rectangle, Rectangle destImageBounds, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
	{
		verifyNotDisposed();

		// The rectangle is clipped to destImageBounds in place, so the caller's rectangle is
		// changed as a side effect.
		Rectangle.intersect(rectangle.Clone(), destImageBounds.Clone()).CloneTo(rectangle);

		if (rectangle.getWidth() > 0 && rectangle.getHeight() > 0)
		{
			getDataLoader().loadRawData(rectangle.Clone(), rawDataSettings, rawDataLoader);
		}
		else
		{
			throw new ArgumentException("The rectangle has no common processing area. Cannot proceed.");
		}
	}

	/**
	 * Saves raw data to image. Not implemented.
	*/
	public final void saveRawData(byte[] data, int dataOffset, Rectangle rectangle, RawDataSettings rawDataSettings)
	{
		throw new NotImplementedException();
	}

	public final void saveArgb32Pixels(Rectangle rectangle, int[] pixels)
	{
		savePixelsFinal(rectangle.Clone(), pixels);
	}

	/**
	 * Converts this image to java.awt.image.BufferedImage
	*/
	public BufferedImage toBitmap()
	{
		return Bitmap.toJava(toBitmapInternal());
	}

	Bitmap toBitmapInternal()
	{
		Bitmap bitmap = new Bitmap(getWidth(), getHeight());
		int[] pixels = loadArgb32Pixels(getBounds().Clone());
		GdiHelper.fillBitmap(bitmap, pixels, getBounds().Clone(), getPalette());
		return bitmap;
	}

	/**
	 * Saves pixels to image data arrays.
	*/
	@Deprecated
	public final void saveCmykPixels(Rectangle rectangle, CmykColor[] pixels)
	{
		saveArgb32Pixels(rectangle.Clone(), CmykColor.toArgb32(pixels));
	}

	/**
	 * Saves pixels to image data arrays.In case of bit-depths less than 32 loses the intensity and converts colors to 32 bit.
	*/
	public final void saveCmyk32Pixels(Rectangle rectangle, int[] pixels)
	{
		saveArgb32Pixels(rectangle.Clone(), CmykColorHelper.toArgb32(pixels));
	}

	/**
	 * Sets image resolution.
	*/
	public void setResolution(double dpiX, double dpiY)
	{
	}

	/**
	 * Sets a palette for the image. If updateColors is set, the pixels are reloaded and saved again with the new palette.
	*/
	public void setPalette(IColorPalette palette, boolean updateColors)
	{
		if (updateColors)
		{
			synchronized (SyncExclusiveOperation)
			{
				try
				{
					// Waits recursively because the load and save below take the same exclusive
					// lock again on this thread.
					waitSyncOperation(true);

					Rectangle imgRect = getBounds().Clone();
					// Pixels are read under the old palette before it is replaced and written back
					// after, so indexed data is re-encoded against the new palette instead of
					// being reinterpreted.
					int[] tmpPixels = loadArgb32Pixels(imgRect.Clone());

					setPalette(palette);

					saveArgb32Pixels(imgRect.Clone(), tmpPixels);
				}
				finally
				{
					releaseSyncOperation(true);
				}
			}
		}
		else
		{
			setPalette(palette);
		}
	}
	
	/**
	 * Changes the underlying data loader directly.
	*/
	public final void setDataLoaderDirectly(IRasterImageArgb32PixelLoader loader)
	{
		setDataLoader(loader);
	}

	protected boolean doUseRecursion(int operation)
	{
		// Operation 3 always uses recursive waiting; all other operations follow the base class.
		if (operation == 3)
		{
			return true;
		}
		return super.doUseRecursion(operation);
	}

	/**
	 * Updates the XMP data packages. The new XMP packages are added or current rewritten if the UpdateXmpData property is set to True.
	*/
	protected void updateMetadata()
	{
		// Does nothing unless UpdateXmpData is set; any runtime failure is only logged, so saving
		// continues without updated metadata.
		if (getUpdateXmpData())
		{
			try
			{
				XmpPacketWrapper metadataToUpdate = getXmpData();
				// With no existing packet, a new one is built with a fresh GUID in the header.
				if (metadataToUpdate == null)
				{
					XmpHeaderPi xmpHeader = new XmpHeaderPi(Guid.newGuid().toString());
					XmpTrailerPi xmpTrailer = new XmpTrailerPi(true);
					XmpMeta xmpMeta = new XmpMeta();
					metadataToUpdate = new XmpPacketWrapper(xmpHeader, xmpTrailer, xmpMeta);
				}

				XmpBasicPackage basicPackage = null;
				// The first XmpBasicPackage found is used; one is added only when none exists.
				for (XmpPackage xmpPackage : metadataToUpdate.getPackages())
				{
					basicPackage = Operators.as(xmpPackage, XmpBasicPackage.class);
					if (basicPackage != null)
					{
						break;
					}
				}
				if (basicPackage == null)
				{
					basicPackage = new XmpBasicPackage();
					metadataToUpdate.addPackage(basicPackage);
				}

				basicPackage.setModifyDateInternal(DateTime.getUtcNow().Clone());
				// setXmpData throws NotImplementedException here, and the catch above only logs
				// it.
				setXmpData(metadataToUpdate);
			}
			catch (RuntimeException ex)
			{
				Debug.writeLine(StringExtensions.concat(new String[]{"Exception on RasterImage.UpdateMetadata: ", ex.toString()}));
			}

		}
	}

	/**
	 * Saves the pixels internally. Only for internal use.
	*/
	protected abstract void savePixels(Rectangle rectangle, int[] pixels);

	protected void releaseManagedResources()
	{
		releaseResources();
	}
	
	private void initialize()
	{
		dataLoader = new InternalRasterImageLoaderContainer(this);
		useRawData = true;
		saveFactory = new RasterImagePixelSaveLicensedFactory();
	}

	public void setDataLoader(IRasterImageArgb32PixelLoader loader)
	{
		MsRasterImageDataLoaderContainer.setDataLoader(dataLoader, loader);
	}

	private void releaseResources()
	{
		// The loader is detached only if one was set, and base resources are released afterwards
		// in either case.
		if (dataLoader.getLoader() != null)
		{
			releaseDataLoader();
		}
		super.releaseManagedResources();
	}

	private void releaseDataLoader()
	{
		MsRasterImageDataLoaderContainer.setDataLoader(dataLoader, null);
	}
	private void loadPixelsFinal(Rectangle rectangle, IPartialArgb32PixelLoader pixelLoader)
	{
		verifyNotDisposed();
		// Clips the requested rectangle to the image via getFitRectangle and writes the result
		// back into the caller's rectangle, so the data loader only ever sees an area inside the
		// image bounds.
		getFitRectangle(rectangle.Clone()).CloneTo(rectangle);
		getDataLoader().loadPartialArgb32Pixels(rectangle.Clone(), pixelLoader);
	}

	private void savePixelsFinal(Rectangle rectangle, int[] pixels)
	{
		// Pixel writes hold SyncExclusiveOperation and go through waitSyncOperation and
		// releaseSyncOperation in try/finally, so the sync state is released even when saving
		// throws.
		synchronized(SyncExclusiveOperation)
		{
			// Operation 5 is passed to doUseRecursion, and this class only answers true itself for
			// operation 3, so whether the wait below is recursive is left to the base class.
			boolean useRecursion = this.doUseRecursion(5);
			try
			{
				this.waitSyncOperation(useRecursion);
				verifyNotDisposed();
				// The image is flagged as changed before the save factory runs, so it stays
				// flagged even if savePixels throws partway through.
				setImageChanged(true);
				saveFactory.savePixels(this, rectangle.Clone(), pixels);
			}
			finally
			{
				this.releaseSyncOperation(useRecursion);
			}
		}
	}

	private static class PartialDefaultPixelLoader implements IPartialProcessor
	{
		private final RasterImage image;
		private final IPartialArgb32PixelLoader partialPixelLoader;

		public PartialDefaultPixelLoader(RasterImage image, IPartialArgb32PixelLoader partialPixelLoader)
		{
			this.image = image;
			this.partialPixelLoader = partialPixelLoader;
		}

		public final void process(Rectangle areaToProcess)
		{
			int[] pixels = image.getDefaultArgb32Pixels(areaToProcess.Clone());
			partialPixelLoader.process(areaToProcess.Clone(), pixels, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));

			// Optional forced collection after each part, to free large default pixel arrays.
			if (BufferHelper.getForceGarbageCollectionForBigArrays())
				GC.collect();
		}
	}

	private static class PartialDefaultRawDataLoader implements IPartialProcessor
	{
		private final RasterImage image;
		private final IPartialRawDataLoader partialRawDataLoader;
		private final RawDataSettings rawDataSettings;

		public PartialDefaultRawDataLoader(RasterImage image, IPartialRawDataLoader partialRawDataLoader, RawDataSettings rawDataSettings)
		{
			this.image = image;
			this.partialRawDataLoader = partialRawDataLoader;
			this.rawDataSettings = rawDataSettings;
		}

		public final void process(Rectangle areaToProcess)
		{
			byte[] pixels = image.getDefaultRawData(areaToProcess.Clone(), rawDataSettings);
			partialRawDataLoader.process(areaToProcess.Clone(), pixels, areaToProcess.getLocation().Clone(), new Point(areaToProcess.getRight(), areaToProcess.getBottom()));
		}
	}

	private static class PartialLoaderWrapper implements IPartialArgb32PixelLoader
	{
		private final IPartialPixelLoader partialPixelLoader;

		public PartialLoaderWrapper(IPartialPixelLoader partialPixelLoader)
		{
			this.partialPixelLoader = partialPixelLoader;
		}

		public final void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
		{
			partialPixelLoader.process(pixelsRectangle.Clone(), Argb32Helper.convert(pixels), start.Clone(), end.Clone());
		}
	}

	private static class RasterImageEmptyLoader implements IRasterImageArgb32PixelLoader
	{
		private final RasterImage rasterImage;

		public RasterImageEmptyLoader(RasterImage image)
		{
			rasterImage = image;
		}

		/**
		 * Returns true if raw data is available.
		*/
		public final boolean isRawDataAvailable()
		{
			// Always true, because default data can be produced for any rectangle.
			return true;
		}

		/**
		 * Returns raw data settings.
		*/
		public final RawDataSettings getRawDataSettings()
		{
			RawDataSettings rawDataSettings = new RawDataSettings();
			rawDataSettings.setPixelDataFormat(PixelDataFormat.getRgb32Bpp());
			// The line size assumes 4 bytes per pixel for 32 bpp with no padding, for example a
			// width of 100 gives 400 bytes.
			rawDataSettings.setLineSize(rasterImage.getWidth() * 4);
			return rawDataSettings;
		}

		/**
		 * Loads the partial argb32 pixels.
		*/
		public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader)
		{
			rasterImage.getDefaultPixels(rectangle.Clone(), partialLoader);
		}

		/**
		 * Loads the raw data in partial mode.
		*/
		public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader)
		{
			rasterImage.getDefaultRawData(rectangle.Clone(), rawDataLoader, rawDataSettings);
		}
	}

	private static class RasterImagePixelSaveLicensedFactory extends RasterImagePixelSaveFactory
	{
		/**
		 * Saving is passed straight to the image's own savePixels.
		 */
		public void savePixels(RasterImage rasterImage, Rectangle rectangle, int[] pixels)
		{
			rasterImage.savePixels(rectangle.Clone(), pixels);
		}
	}
}
