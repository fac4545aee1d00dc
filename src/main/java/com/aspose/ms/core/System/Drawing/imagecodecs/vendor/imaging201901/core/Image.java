package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.AsyncCallback;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.IAsyncResult;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.MulticastDelegate;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageCreateException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IImageLoaderDescriptor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IObjectWithBounds;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.MsImageLoader;
import com.aspose.ms.core.System.Remoting.DelegateHelper;
import com.aspose.ms.core.System.Remoting.DelegatingProxy;
import com.aspose.ms.lang.Event;
import com.aspose.ms.lang.Operators;

/** 
 Base class for images.
*/
public abstract class Image extends com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DataStreamSupporter 
	implements IObjectWithBounds {
	
	private Image container;
	private IColorPalette palette;
	private Object mVentureLicense;

	protected Image() {
	}

	protected Image(IColorPalette colorPalette) {
		this.palette = colorPalette;
	}

	/** 
	 Gets the size of the image.
	 The size of the image.
	*/
	@Override
	public final com.aspose.ms.System.Drawing.Size getSize() {
		// Disposal is checked before reading width and height, so a released image fails here
		// rather than returning stale dimensions.
		verifyNotDisposed();
		return new com.aspose.ms.System.Drawing.Size(this.getWidth(), this.getHeight());
	}

	/** 
	 Gets the image bounds, starting at the origin with the image size.
	*/
	@Override
	public final Rectangle getBounds() {
		verifyNotDisposed();
		// The bounds always start at the origin, so a rectangle fitted against them never has a
		// negative offset.
		return new Rectangle(Point.Empty.Clone(), getSize().Clone());
	}

	private boolean auto_AutoAdjustPalette;
	/** 
	 Returns or sets a value indicating whether to adjust image palette
	 automatically.
	*/
	public final boolean getAutoAdjustPalette() {
		return this.auto_AutoAdjustPalette;
	}
	public final void setAutoAdjustPalette(boolean value) {
		this.auto_AutoAdjustPalette = value;
	}

	/** 
	 Returns a value indicating whether image has a certain background color
	 defined that can be used while padding image, processing, etc.
	*/
	public boolean hasBackgroundColor() {
		return false;
	}

	public void setBackgroundColor(boolean value) {
	}

	/** 
	 Returns file format of the image. The base implementation returns 0,
	 meaning no original format info is defined.
	*/
	public long getFileFormat() {
		return 0;
	}

	/** 
	 Gets a background color for case when some transparent regions
	 are exposed and background color should be treated.
	 The background color for case when some transparent regions
	 are exposed and background color should be treated.
	*/
	public Color getBackgroundColor() {
		return Color.getWhite();
	}

	/** 
	 Sets a background color for case when some transparent regions
	 are exposed and background color should be treated.
	 The background color for case when some transparent regions
	 are exposed and background color should be treated.
	*/
	public void setBackgroundColor(Color value) {
	}

	/** 
	 Gets a value indicating whether image has been changed since loading from file.
	*/
	public boolean hasImageChanged() {
		return hasImageChanged;
	}
	private boolean hasImageChanged = false;

	/** 
	 Sets a value indicating whether image has been changed since loading from file.
	*/
	protected void setImageChanged(boolean value) {
		hasImageChanged = value;
	}

	/** 
	 Detects whether specified image file can be loaded.
	 The path to file
	 True if file can be loaded otherwise false
	*/
	public static boolean canLoad(String filePath) {
		return canLoad(filePath, null);
	}

	/** 
	 Detects whether specified image file can be loaded.
	 The path to file
	 Describes if file can be loaded from it certain content type.
	 Defaults to null.
	 True if file can be loaded otherwise false
	*/
	public static boolean canLoad(String filePath, LoadOptions loadOptions) {
		// The file is opened and probed under the shared SyncOperation lock, so only one
		// path-based probe runs at a time.
		synchronized(SyncOperation) {
			// The stream is disposed in the finally block even when probing throws, so a failed
			// probe does not hold the file open.
			FileStream fileStream = File.open(filePath, 3, 1, 3);
			try {
				return canLoad(fileStream, loadOptions);
			}
			finally {
				if (fileStream != null) {
					fileStream.dispose();
				}
			}

		}

	}

	/** 
	 Detects whether specified image file can be loaded.
	 The stream containing the image to load.
	 True if file can be loaded otherwise false
	*/
	public static boolean canLoad(Stream stream) {
		return canLoad(stream, null);
	}

	/** 
	 Detects whether specified image file can be loaded.
	 The stream containing the image to load.
	 Describes if file can be loaded from it certain content type.
	 Defaults to null.
	 True if file can be loaded otherwise false
	*/
	public static boolean canLoad(Stream stream, LoadOptions loadOptions) {
		SyncStream syncStream = null;
		try {
			// The sync stream is released in the finally block even if getting it failed, in which
			// case a null is passed to releaseSyncStream.
			syncStream = SyncStreamProvider.getInstance().getSyncStream(stream);
			// The result is true only when some registered loader descriptor accepts the stream
			// with these options.
			return ImageLoadersRegistry.getFirstSupportedDescriptor(syncStream, loadOptions) != null;
		}
		finally {
			SyncStreamProvider.getInstance().releaseSyncStream(syncStream);
		}

	}

	/** 
	 Creates the new image to work with.
	 The options.
	 The width of the new image.
	 The height of the new image.
	 The new image with the specified options, width and height.
	 is thrown when option is not specified.
	 is thrown when width or height is not positive value.
	*/
	public static Image create(ImageOptionsBase imageOptions, int width, int height) {
		if (imageOptions == null) {
			throw new ArgumentNullException("imageOptions");
		}

		// A missing source is rejected before the size checks, so the creator always has a stream
		// container to write into.
		if (imageOptions.getSource() == null) {
			throw new ArgumentNullException("imageOptions", "Please specify source for the image creation.");
		}

		// Zero is rejected as well as negative values, so a 0 by N image can never be created.
		if (width <= 0) {
			throw new ArgumentOutOfRangeException("width", "Expected positive width value.");
		}

		if (height <= 0) {
			throw new ArgumentOutOfRangeException("height", "Expected positive height value.");
		}

		return createImage(imageOptions, width, height);
	}

	/** 
	 Gets image or vector format.
	 The file path.
	 The file format or 0 if unknown.
	*/
	public static long getFileFormat(String filePath) {
		FileStream fileStream = File.open(filePath, 3, 1, 1);
		final SyncStream syncStream = SyncStreamProvider.getInstance().getSyncStream(fileStream);
		// The read is serialized on the stream's sync root, and the stream is disposed only when
		// no other holder still references it.
		synchronized (syncStream.getSyncRoot()) {
			try {
				return getFileFormat(syncStream);
			}
			finally {
				SyncStreamProvider.getInstance().releaseSyncStream(syncStream);
				if (syncStream.getReferenceCount() <= 0) {
					syncStream.dispose();
				}
			}
		}
	}

	/** 
	 Gets image or vector format.
	 The image stream.
	 The file format or 0 if unknown.
	*/
	public static long getFileFormat(Stream stream) {
		long fileFormat = 0;
		// Detection passes no load options, and the result is 0 when no registered loader
		// recognises the stream.
		IImageLoaderDescriptor openerDescriptor = ImageLoadersRegistry.getFirstSupportedDescriptor(stream, null);
		if (openerDescriptor != null) {
			fileFormat = openerDescriptor.getSupportedFormat();
		}

		return fileFormat;
	}

	/** 
	 Gets fit rectangle within specified area from the original rectangle.
	 The rectangle.
	 The width of the area to fit rectangle.
	 The height of the area to fit rectangle.
	 Rectangle of the fit part.
	*/
	public static Rectangle getFittingRectangle(Rectangle rectangle, int width, int height) {
		// Negative area sizes are taken as their absolute values. For example, a rectangle at
		// (5,5) of size 10x10 inside a -8 by 8 area becomes (5,5) of size 3x3.
		Rectangle rect = Rectangle.intersect(rectangle.Clone(), new Rectangle(new Point(), new Size(msMath.abs(width), msMath.abs(height)))).Clone();
		// An empty intersection throws here instead of returning a zero-sized rectangle.
		if (rect.getWidth() <= 0 || rect.getHeight() <= 0) {
			throw new ArgumentException("The rectangle has no common processing area. Cannot proceed.");
		}
		else {
			return rect;
		}

	}

	/** 
	 Gets fit rectangle within specified area from the original rectangle.
	 The rectangle.
	 The pixels array.
	 The width of the area to fit rectangle.
	 The height of the area to fit rectangle.
	 Rectangle of the fit part.
	 is thrown when pixels array is null.
	 is thrown when passed rectangle does not correspond to pixels array.
	*/
	public static Rectangle getFittingRectangle(Rectangle rectangle, int[] pixels, int width, int height) {
		if (pixels == null) {
			throw new ArgumentNullException("pixels");
		}

		Rectangle fitRectangle = getFittingRectangle(rectangle.Clone(), width, height).Clone();
		// The array may be longer than the fitted area but never shorter. A 3x3 fit needs at least
		// 9 pixels.
		if (pixels.length < fitRectangle.getWidth() * fitRectangle.getHeight()) {
			throw new ImageException(StringExtensions.format("The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.", new Object[] {Integer.valueOf(fitRectangle.getWidth() * fitRectangle.getHeight()), Integer.valueOf(pixels.length)}));
		}

		return fitRectangle;
	}

	/** 
	 Loads an image from the file.
	 The file path with the image to load.
	 The options for loading image such as language or multipage.
	 The loaded image, the type of actual image cast by caller is important.
	*/
	public static Image load(String filePath, LoadOptions loadOptions) {
		// The file stream container is passed to loadImage, which disposes it if loading fails.
		return loadImage(FileStreamContainer.openFileStream(filePath, true), loadOptions);
	}

	/** 
	 Loads an image from the file.
	 
	 The file path with the image to load.
	 The loaded image, the type of actual image cast by caller is important.
	 
	*/
	public static Image load(String filePath) {
		return loadImage(FileStreamContainer.openFileStream(filePath, true), null);
	}

	/** 
	 Loads an image from the specified stream.
	 
	 The stream to load image from.
	 The options for loading image such as language or multipage.
	 The loaded image, the type of actual image cast by caller is important.
	*/
	public static Image load(Stream stream, LoadOptions loadOptions) {
		return MsImageLoader.load(stream, loadOptions);
	}

	/** 
	 Loads an image from the specified stream.
	 
	 The stream to load image from.
	 The loaded image, the type of actual image cast by caller is important.
	 
	*/
	public static Image load(Stream stream) {
		return load(stream, null);
	}

	/** 
	 Loads an image from the specified stream.
	 
	 The stream to load image from.
	 Start position of a valid image object in the seekable stream.
	 The options for loading image such as language or multipage.
	 The loaded image, the type of actual image cast by caller is important.
	 
	*/
	static Image load(Stream stream, long startPosition, LoadOptions loadOptions) {
		return MsImageLoader.load(stream, startPosition, loadOptions);
	}

	/** 
	 Loads an image from the specified stream.
	 
	 The stream to load image from.
	 Start position of a valid image object in the seekable stream.
	 The loaded image, the type of actual image cast by caller is important.
	 
	*/
	static Image load(Stream stream, long startPosition) {
		return load(stream, startPosition, null);
	}

	/** 
	 Gets a container for this instance.
	 The container image. May be null.
	*/
	public final Image getContainer() {
		return container;
	}

	protected boolean doUseRecursion(int operation) {
		return false;
	}

	/** 
	 Gets the height of the image, in pixels.
	 The height of the image, in pixels.
	*/
	@Override
	public abstract int getHeight();
	/** 
	 Gets the width of the image, in pixels.
	 The width of the image, in pixels.
	*/
	@Override
	public abstract int getWidth();
	/** 
	 Gets the bits per pixel of the image.
	 The bits per pixel of the image.
	*/
	public abstract int getBitsPerPixel();
	/** 
	 Gets or sets the color palette.
	*/
	public final IColorPalette getPalette() {
		return this.palette;
	}
	public final void setPalette(IColorPalette value) {
		// The change hooks fire only when a different palette reference is set; setting the same
		// instance again is a no-op.
		if (this.palette != value) {
			IColorPalette oldPalette = this.palette;
			// The palette is replaced between the two hooks, so onPaletteChanging still sees the
			// old value in the field.
			onPaletteChanging(oldPalette, value);
			this.palette = value;
			onPaletteChanged(oldPalette, value);
		}

	}

	/** 
	 Gets message to send to caller  in case if this type of image can not be saved
	 in the specified format.
	 Image options.
	 Description of the issue occurred during saving
	*/
	protected String getCanNotSaveMessage(ImageOptionsBase optionsBase) {
		return "Cannot save to the specified format as it is not supported at the moment";
	}

	/** 
	 Sets the palette, optionally adjusting it.
	
	 A value indicating whether to adjust the palette or not.
	*/
	public abstract void setPalette(IColorPalette colorPalette, boolean adjustPalette);

	/** 
	 Gets a value indicating whether to adjust palette to underlying images.
	
	 Returns true if either flag is set on this image instance or either
	 flag is set on image that is container (one level up) for this image.
	*/
	final boolean getDeeplyAdjustPalette() {
		// Containers are searched recursively up the chain, so a flag set on any ancestor turns
		// adjustment on.
		return getAutoAdjustPalette() || (container != null && container.getDeeplyAdjustPalette());
	}

	/** 
	 Gets a default options used by Save method.
	 The base implementation returns null.
	*/
	public ImageOptionsBase getDefaultOptions(Object[] args) {
		return null;
	}

	/** 
	 Gets original image loading and caching options that were used to load
	 this image from stream initially.
	 The base implementation returns null.
	*/
	public ImageOptionsBase getOriginalOptions() {
		return null;
	}

	/** 
	 Gets static image to export to file in certain file format.
	 The required image options.
	 Not-null instance of static image; the base implementation returns this image.
	*/
	protected Image getImage2Export(ImageOptionsBase optionsBase) {
		return this;
	}

	/** 
	 Gets fit rectangle within the image from the original rectangle.
	 The rectangle.
	 Rectangle of the fit part.
	*/
	protected final Rectangle getFitRectangle(Rectangle rectangle) {
		return Image.getFittingRectangle(rectangle.Clone(), this.getWidth(), this.getHeight());
	}

	/** 
	 Gets fit rectangle within the image from the original rectangle and a given array of pixels.
	 The rectangle.
	 The pixels array.
	 Rectangle of the fit part.
	*/
	protected final Rectangle getFitRectangle(Rectangle rectangle, int[] pixels) {
		return Image.getFittingRectangle(rectangle.Clone(), pixels, this.getWidth(), this.getHeight());
	}

	/** 
	 Gets proportional image width depending on its height.
	 Image width.
	 Image height.
	 Target height to proportionally scale image.
	 Scaled width;
	*/
	public static int getProportionalWidth(int width, int height, int newHeight) {
		// A zero height gives an infinite or NaN ratio, which is then passed to castToInt32.
		double ratio = (double)(newHeight) / height;
		// Adding 0.5 rounds non-negative results to the nearest integer. For example, 100x50
		// scaled to height 33 gives 0.66 * 100 + 0.5 = 66.5, which becomes 66.
		return Operators.castToInt32(ratio * width + 0.5d, 14);
	}

	/** 
	 Gets proportional image height depending on its width.
	 Image width.
	 Image height.
	 Target width to proportionally scale image.
	 Scaled height;
	*/
	public static int getProportionalHeight(int width, int height, int newWidth) {
		// A zero width gives an infinite or NaN ratio, which is then passed to castToInt32.
		double ratio = (double)(newWidth) / width;
		return Operators.castToInt32(ratio * height + 0.5d, 14);
	}

	abstract static class AfterLoad extends MulticastDelegate 
	{
		public abstract void invoke(long[] maximum, Stream stream);
		public final IAsyncResult beginInvoke(final long[] maximum, final Stream stream, AsyncCallback callback, Object state) 
		{
			// The maximum array is the out parameter. It is pushed after invoke so that endInvoke
			// can copy the updated value back into the caller's array.
			return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state) 
			{
				public void beginInvoke() {
					AfterLoad.this.invoke(maximum, stream);
					AfterLoad.this.pushOutRefParams(new Object[] {maximum});
				}
			});
		}
		public final void endInvoke(long[] maximum, IAsyncResult result) {
			DelegateHelper.endInvoke(this, result);
			// The caller's array is overwritten with the value produced by the asynchronous
			// invocation.
			maximum[0] = ((long[])peekOutRefParam(0))[0];
		}
	}

	public void setVentureLicense(Object ventureLicense)
	{
		mVentureLicense = ventureLicense;
	}

	final Object getVentureLicense()
	{
		return mVentureLicense;
	}

	/** 
	 Sets the container image in the inheritance hierarchy.
	
	 The container image.
	*/
	public final void setContainer(Image container) {
		this.container = container;
	}

	protected void onPaletteChanged(IColorPalette oldPalette, IColorPalette newPalette) {
	}

	protected void onPaletteChanging(IColorPalette oldPalette, IColorPalette newPalette) {
	}

	@Override
	protected void releaseManagedResources() {
		// The container and palette references are cleared before the base class releases its own
		// resources.
		this.container = null;
		this.palette = null;
		super.releaseManagedResources();
	}

	/** 
	 An event that fires when an image is loaded from stream.
	*/
	static final Event<AfterLoad> OnLoad = new Event<AfterLoad>() {
		{
			// The instance initializer assigns the static OnLoadDelegate, so it stays null until
			// the OnLoad field has been initialized.
			Image.OnLoadDelegate = new AfterLoad() {
				@Override
				public void invoke(long[] maximum, Stream stream) {
					// Every subscriber receives the same maximum array, so each one sees the value
					// left by the subscribers before it.
					for (AfterLoad delegate : invocationList) {
						delegate.invoke(maximum, stream);
					}
				}
			};
		}
	};
	private static AfterLoad OnLoadDelegate;

	protected static void doAfterLoad(long[] maximum, Stream stream) {
		if (OnLoadDelegate != null) {
			OnLoadDelegate.invoke(maximum, stream);
		}
	}

	/** 
	 Constants are used to describe what type of operation is invoked by library.
	*/
	protected static final class ImageOperation extends com.aspose.ms.System.Enum 
	{
		static
		{
			com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ImageOperation.class, Integer.class)
			{
				{
					addConstant("Resize", 0L);
					addConstant("ResizeWidthProportionally", 1L);
					addConstant("ResizeHeightProportionally", 2L);
					addConstant("Filter", 3L);
					addConstant("LoadPixels", 4L);
					addConstant("SavePixels", 5L);
					addConstant("Crop", 6L);
					addConstant("BinarizeFixed", 7L);
					addConstant("BinarizeOtsu", 8L);
					addConstant("BinarizeBradley", 9L);
					addConstant("Grayscale", 10L);
					addConstant("AdjustBrightness", 11L);
					addConstant("AdjustContrast", 12L);
					addConstant("AdjustGamma", 13L);
					addConstant("Rotate", 14L);
					addConstant("RotateFlip", 15L);
				}
			});
		}

		private ImageOperation()
		{
		}

		public static final int Resize = 0;
		public static final int ResizeWidthProportionally = 1;
		public static final int ResizeHeightProportionally = 2;
		public static final int Filter = 3;
		public static final int LoadPixels = 4;
		public static final int SavePixels = 5;
		public static final int Crop = 6;
		public static final int BinarizeFixed = 7;
		public static final int BinarizeOtsu = 8;
		public static final int BinarizeBradley = 9;
		public static final int Grayscale = 10;
		public static final int AdjustBrightness = 11;
		public static final int AdjustContrast = 12;
		public static final int AdjustGamma = 13;
		public static final int Rotate = 14;
		public static final int RotateFlip = 15;
	}
	private static Image createImage(ImageOptionsBase imageOptions, int width, int height) {
		StreamSource streamSource = Operators.as(imageOptions.getSource(), StreamSource.class);
		Stream containerStream = streamSource != null ? streamSource.getStream() : null;
		// When the source is not a stream source, a fresh object is used as the lock, so no other
		// caller shares it.
		Object syncStreamRoot = SyncStream.getSyncRoot(containerStream, new Object());
		Image image;
		synchronized (syncStreamRoot) {
			StreamContainer streamContainer = imageOptions.getSource().getStreamContainer();
			try {
				IImageCreator imageCreator = ImageCreatorsRegistry.createFirstSupportedCreator(imageOptions);
				if (imageCreator == null) {
					throw new ImageLoadException("Cannot create a new image. The image file format may be not supported at the moment.");
				}

				image = imageCreator.create(streamContainer, imageOptions, width, height);
				// The container is attached to the image only after creation succeeds. On any
				// runtime failure the container is disposed and the error is wrapped.
				image.setDataStreamContainer(streamContainer);
			}
			catch (RuntimeException exc) {
				// The stream container is disposed here, so callers must not reuse the source's
				// container after a failed create.
				streamContainer.dispose();
				throw new ImageCreateException("Image creation failed.", exc);
			}

		}

		return image;
	}

	/** 
	 Loads the image by the container with stream.
	 
	 The container with the data stream.
	 Image options to use while loading an image. 
	 Can be null.
	 The loaded image ready to use, the type of actual image cast by caller is important.
	 Thrown if an error occurs during loading image.
	 
	*/
	public static Image loadImage(StreamContainer streamContainer, LoadOptions loadOptions) {
		try {
			Image image = null;
			IImageLoader imageOpener = null;
			// synchronize on the stream while starting
			synchronized (streamContainer.getSyncRoot()) {
				// find image opener
				imageOpener = ImageLoadersRegistry.createFirstSupportedLoader(streamContainer.getStream(), loadOptions, false);
				if (imageOpener == null) {
					throw new ImageLoadException("Cannot open an image. The image file format may be not supported at the moment.");
				}

				// try to load the image
				image = imageOpener.load(streamContainer, loadOptions);
				image.setDataStreamContainer(streamContainer);
				// Load handlers run unless the options explicitly ask to skip them. Null options
				// always run them.
				if (loadOptions == null || !loadOptions.getIgnoreAfterLoad()) {
					// The Maximum value is copied into a one-element array so that handlers can
					// change it, and the result is written back.
					long[] referenceToImageMaximum = new long[] {image.Maximum};
					doAfterLoad(referenceToImageMaximum, streamContainer.getStream());
					image.Maximum = referenceToImageMaximum[0];
				}

				// The changed flag is cleared last, so edits made during loading or by load
				// handlers do not mark the image as changed.
				image.setImageChanged(false);
				return image;
			}

		}
		catch (RuntimeException exc) {
			((SyncStreamProvider)SyncStreamProvider.getInstance()).disposeStreamContainer(streamContainer);
			throw new ImageLoadException("Image loading failed.", exc);
		}

	}
}
