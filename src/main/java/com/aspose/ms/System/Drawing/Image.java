package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.Drawing.Imaging.ColorPalette;
import com.aspose.ms.System.Drawing.Imaging.Encoder;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameter;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Imaging.EncoderValue;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.PixelFormat;
import com.aspose.ms.System.Drawing.Imaging.PlainImage;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.imaging.codec.ImageCodec;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * 
 * Represents a bitmap, vector image, or animated GIF file.
 */
public abstract class Image implements com.aspose.ms.System.IDisposable, com.aspose.ms.System.ICloneable
{
	/**
	 * Holds every frame. Size, format, resolution and pixel data are always read from the current
	 * one.
	 */
	private final com.aspose.ms.System.Drawing.Imaging.PlainImageCollection _nativeObject =
		new com.aspose.ms.System.Drawing.Imaging.PlainImageCollection();

	/**
	 * Only ever ORed into; no code here clears bits.
	 */
	protected int _flags;

	protected boolean isMultiframe;

	/**
	 * These three fields are set together only by a multiframe save, and saveAdd uses them until a
	 * Flush.
	 */
	private com.aspose.ms.imaging.codec.ImageCodec imageCodec;
	private javax.imageio.stream.ImageOutputStream awtOutputStream;
	private com.aspose.ms.System.IO.Stream msOutputStream;
	private com.aspose.ms.System.IO.Stream ownedOutputStream;


	@com.aspose.ms.System.FlagsAttribute
	public static final class ImageFlags extends com.aspose.ms.System.Enum
	{
		public static final int ImageFlagsNone = 0;
		public static final int ImageFlagsScalable = 1;
		public static final int ImageFlagsHasAlpha = 2;
		public static final int ImageFlagsHasTranslucent = 4;
		public static final int ImageFlagsPartiallyScalable = 8;
		public static final int ImageFlagsColorSpaceRGB = 16;
		public static final int ImageFlagsColorSpaceCMYK = 32;
		public static final int ImageFlagsColorSpaceGRAY = 64;
		public static final int ImageFlagsColorSpaceYCBCR = 128;
		public static final int ImageFlagsColorSpaceYCCK = 256;
		public static final int ImageFlagsHasRealDPI = 4096;
		public static final int ImageFlagsHasRealPixelSize = 8192;
		public static final int ImageFlagsReadOnly = 65536;
		public static final int ImageFlagsCaching = 131072;
		public static final int ImageFlagsUndocumented = 262144;
		static
		{
			com.aspose.ms.System.Enum.register(new FlaggedEnum(ImageFlags.class, Integer.class)
			{
				{
					addConstant("ImageFlagsNone", 0L);
					addConstant("ImageFlagsScalable", 1L);
					addConstant("ImageFlagsHasAlpha", 2L);
					addConstant("ImageFlagsHasTranslucent", 4L);
					addConstant("ImageFlagsPartiallyScalable", 8L);
					addConstant("ImageFlagsColorSpaceRGB", 16L);
					addConstant("ImageFlagsColorSpaceCMYK", 32L);
					addConstant("ImageFlagsColorSpaceGRAY", 64L);
					addConstant("ImageFlagsColorSpaceYCBCR", 128L);
					addConstant("ImageFlagsColorSpaceYCCK", 256L);
					addConstant("ImageFlagsHasRealDPI", 4096L);
					addConstant("ImageFlagsHasRealPixelSize", 8192L);
					addConstant("ImageFlagsReadOnly", 65536L);
					addConstant("ImageFlagsCaching", 131072L);
				}
			});
		}

	}

	@Override
	public void dispose()
	{
		// Only the frame collection is cleared. dispose(boolean) and disposeResources are not
		// called from here.
		this._nativeObject.clear();
	}

	/**
	 * 
	 * Releases resources used by this {@link Image} ; the base implementation does nothing.
	 */
	protected void disposeResources()
	{
	}

	/**
	 * 
	 * Releases the unmanaged resources used by the {@link Image}  object and optionally
	 * releases the managed resources. The base implementation does nothing.
	 * 
	 * @param disposing true to release both managed and unmanaged resources; false
	 *            to release only unmanaged resources.
	 */
	protected void dispose(boolean disposing)
	{
	}

	/**
	 * 
	 * Called from constructors in derived classes to initialize the class.
	 */
	protected Image()
	{
	}

	protected Image(java.awt.Image nativeObject)
	{
		this(nativeObject, com.aspose.ms.System.Drawing.Imaging.ImageFormat.getMemoryBmp());
	}

	protected Image(java.awt.Image nativeObject, com.aspose.ms.System.Drawing.Imaging.ImageFormat format)
	{
		// Resolution is read from the AWT properties "dpiX" and "dpiY". The image starts as a
		// single Page frame.
		PlainImage pi = new PlainImage(nativeObject, null, format,
				getResolution(nativeObject, "dpiX"), getResolution(nativeObject, "dpiY"),
				FrameDimension.getPage());
		initialize(pi, false);
	}

	private float getResolution(java.awt.Image nativeObject, String name)
	{
		Object dpi = nativeObject.getProperty(name, null);

		// Only a Float property is accepted. Any other type, or a missing property, falls back to
		// the screen resolution.
		if (dpi != null && !java.awt.Image.UndefinedProperty.equals(dpi) && dpi instanceof Float)
		{
			return (Float)dpi;
		}

		return GraphicsUtils.getDefaultScreenResolution();
	}

	protected void initialize(com.aspose.ms.System.Drawing.Imaging.PlainImage pi, boolean addToCollection)
	{
		// Passing false replaces every existing frame with pi. Passing true appends pi as another
		// frame.
		if (!addToCollection)
		{
			getNativeObject().clear();
		}

		getNativeObject().add(pi);
	}

	/**
	 * 
	 * The collection of native class of the JDK.
	 */
	public com.aspose.ms.System.Drawing.Imaging.PlainImageCollection getNativeObject()
	{
		return _nativeObject;
	}

	/**
	 * 
	 * The source PlainImage.
	 */
	public com.aspose.ms.System.Drawing.Imaging.PlainImage getCurrentImage()
	{
		return getNativeObject().getCurrentImage();
	}

	/**
	 * 
	 * Creates an {@link Image}  from the specified file.
	 * @param filename A string that contains the name of the file from which to create the
	 * {@link Image} .
	 * @return The {@link Image}  this method creates.
	 */
	public static com.aspose.ms.System.Drawing.Image fromFile(String filename)
	{
		return fromFile(filename, false);
	}

	/**
	 * 
	 * Creates an {@link Image}  from the specified file using embedded color
	 * management information in that file.
	 * @param filename A string that contains the name of the file from which to create the
	 * {@link Image} .
	 * @param useIcm Use icm
	 * @return The {@link Image}  this method creates.
	 */
	public static com.aspose.ms.System.Drawing.Image fromFile(String filename, boolean useIcm)
	{
		if (filename == null)
			throw new com.aspose.ms.System.ArgumentNullException();
		if (filename.length() == 0)
			throw new com.aspose.ms.System.ArgumentException();
		// The existence check comes first because isMetafile answers false, not an error, for a
		// missing file.
		if (!com.aspose.ms.System.IO.File.exists(filename))
			throw new com.aspose.ms.System.IO.FileNotFoundException(filename);

		if (isMetafile(filename))
		{
			return new com.aspose.ms.System.Drawing.Imaging.Metafile(filename);
		}
		else
		{
			return new com.aspose.ms.System.Drawing.Bitmap(filename, useIcm);
		}
	}

	/**
	 * 
	 * Creates an {@link Image}  from the specified data stream.
	 * 
	 * @param stream
	 * The data stream used to load the image.
	 * @return
	 * The new {@link Image}  this method creates.
	 */
	public static com.aspose.ms.System.Drawing.Image fromStream(com.aspose.ms.System.IO.Stream stream)
	{
		return fromStream(stream, false);
	}

	/**
	 * 
	 * Creates an {@link Image}  from the specified data stream, optionally
	 * making use of embedded color management information in that data stream.
	 * 
	 * @param stream
	 * The data stream used to load the image.
	 * @param useIcm
	 * The image will make use of the embedded color management information in the
	 * data stream if set to true.
	 * @return
	 * The new {@link Image}  this method creates.
	 */
	public static com.aspose.ms.System.Drawing.Image fromStream(com.aspose.ms.System.IO.Stream stream,
			boolean useIcm)
	{
		return fromStream(stream, useIcm, true);
	}

	public static com.aspose.ms.System.Drawing.Image fromStream(com.aspose.ms.System.IO.Stream stream,
			boolean useIcm, boolean validateImageData)
	{
		if (JavaImageHelper.checkMetafile(stream))
		{
			return new com.aspose.ms.System.Drawing.Imaging.Metafile(stream);
		}
		else
		{
			return new com.aspose.ms.System.Drawing.Bitmap(stream, useIcm);
		}
	}

	private static boolean isMetafile(String fileName)
	{
		FileStream fs = null;
		try
		{
			fs = new FileStream(fileName, 3, 1);
			// The stream is closed in finally whether the sniff succeeds or throws.
			return JavaImageHelper.checkMetafile(fs);
		}
		catch (com.aspose.ms.System.IO.FileNotFoundException e)
		{
			return false;
		}
		finally
		{
			if (fs != null)
			{
				fs.close();
			}
		}
	}

	/**
	 * 
	 * Creates an exact copy of this {@link Image} .
	 * 
	 * @return The {@link Image}  this method creates, cast as an object.
	 */
	@Override
	public abstract Object deepClone();

	/**
	 * 
	 * <p>The method returns pixel number by pixelformat code.</p>
	 */
	public static int getPixelFormatSize(int pixfmt)
	{
		// Bits 8 to 15 of the code hold the bits per pixel. A code whose second byte is 0x18
		// yields 24, and a code with that byte zero yields 0.
		return ((pixfmt & 0xff00) > 0 ? (pixfmt >> 8) & 0xff : 0);
	}

	/**
	 * 
	 * <p>The method returns true if pixel format is indexed.</p>
	 */
	public static boolean isIndexedPixelFormat(int pixfmt)
	{
		// The remaining tests read single property bits above the size byte, so they do not depend
		// on it.
		return (pixfmt & 0x10000) != 0;
	}

	/**
	 * 
	 * <p>The method returns true if pixel format includes alpha channel.</p>
	 */
	public static boolean isAlphaPixelFormat(int pixfmt)
	{
		return (pixfmt & 0x40000) != 0;
	}

	/**
	 * 
	 * <p>The method returns true if pixel format includes premultiplied alpha channel.</p>
	 */
	public static boolean isPAlphaPixelFormat(int pixfmt)
	{
		return (pixfmt & 0x80000) != 0;
	}

	/**
	 * 
	 * <p>The method returns true if pixel format is cannonical.</p>
	 */
	public static boolean isCanonicalPixelFormat(int pixfmt)
	{
		return (pixfmt & 0x200000) != 0;
	}

	/**
	 * 
	 * <p>The method returns true if pixel format is extended.</p>
	 */
	public static boolean isExtendedPixelFormat(int pixfmt)
	{
		return (pixfmt & 0x100000) != 0;
	}

	/**
	 * 
	 * Gets the bounding rectangle of this {@link Image}  object.
	 */
	public com.aspose.ms.System.Drawing.RectangleF getBounds(com.aspose.ms.lang.Ref<Integer> pageUnit)
	{
		// The unit is always Pixel and the origin is always (0, 0).
		pageUnit.value = com.aspose.ms.System.Drawing.GraphicsUnit.Pixel;
		return new com.aspose.ms.System.Drawing.RectangleF(0, 0, getWidth(), getHeight());
	}

	/**
	 * 
	 * Gets the bounding rectangle of this {@link Image}  object.
	 */
	public com.aspose.ms.System.Drawing.RectangleF getBounds(int[] pageUnit)
	{
		pageUnit[0] = com.aspose.ms.System.Drawing.GraphicsUnit.Pixel;
		return new com.aspose.ms.System.Drawing.RectangleF(0, 0, getWidth(), getHeight());
	}

	/**
	 * 
	 * Gets an array of {@link EncoderParameters}  that contains the parameters
	 * supported by the specified image encoder.
	 */
	public com.aspose.ms.System.Drawing.Imaging.EncoderParameters getEncoderParameterList(
			com.aspose.ms.System.Guid encoder)
	{
		throw new com.aspose.ms.System.NotImplementedException();
	}

	/**
	 * 
	 * Gets the number of frames of the specified dimension.
	 * @param dimension The identifier of the dimension of the frame. Use the
	 * {@link #getFrameDimensionsList()}  method to retrieve the list of identifiers of the frame
	 * dimensions contained in this {@link Image} .
	 * @return The number of frames present for the specified dimension.
	 */
	public int getFrameCount(com.aspose.ms.System.Drawing.Imaging.FrameDimension dimension)
	{
		validateFrameDimension(dimension);
		// All frames live in one collection, so the count is the same for every accepted
		// dimension.
		return getNativeObject().getCount();
	}

	/**
	 * 
	 * Returns the specified property item from the image.
	 * @param propid The ID of the property.
	 * @return Returns a property of this image.
	 */
	public com.aspose.ms.System.Drawing.Imaging.PropertyItem getPropertyItem(int propid)
	{
		for (com.aspose.ms.System.Drawing.Imaging.PropertyItem item : getCurrentImage().getPropertyItems())
		{
			if (item.getId() == propid)
			{
				return item;
			}
		}
		throw new com.aspose.ms.System.ArgumentException("Property cannot be found.");
	}

	/**
	 * 
	 * Removes the specified property item from this image.
	 * @param propid
	 */
	public void removePropertyItem(int propid)
	{
		final java.util.List<com.aspose.ms.System.Drawing.Imaging.PropertyItem> items =
			new java.util.ArrayList<com.aspose.ms.System.Drawing.Imaging.PropertyItem>(
				java.util.Arrays.asList(getCurrentImage().getPropertyItems()));
		if (!items.removeIf(item -> item.getId() == propid))
		{
			throw new com.aspose.ms.System.ArgumentException("Property cannot be found.");
		}
		getCurrentImage().setPropertyItems(items.toArray(new com.aspose.ms.System.Drawing.Imaging.PropertyItem[0]));
	}

	/**
	 * 
	 * Rotates, flips, or rotates and flips the image
	 */
	public void rotateFlip(int rotateFlipType)
	{
		// The transform is applied to the raw raster of the current frame only, so non-raster
		// images such as metafiles are refused before any case is chosen.
		if (!(getCurrentImage().getNativeImage() instanceof java.awt.image.BufferedImage))
		{
			throw new com.aspose.ms.System.NotImplementedException("Only raster formats are supported");
		}
		java.awt.geom.AffineTransform tx;

		switch (rotateFlipType)
		{
			case RotateFlipType.RotateNoneFlipNone:
				// Returns before the filter runs, so the native image object stays the same
				// instance.
				return;
			case RotateFlipType.Rotate90FlipNone:
				tx = java.awt.geom.AffineTransform.getRotateInstance(java.lang.Math.PI / 2);
				// translate is concatenated after the rotation, so it acts on the point first: (x,
				// y) becomes (h - y, x). The result is a width-by-height swap that lands in the
				// positive quadrant.
				tx.translate(0, -getHeight());
				break;
			case RotateFlipType.Rotate180FlipNone:
				tx = java.awt.geom.AffineTransform.getScaleInstance(-1, -1);
				// Points map as (x, y) to (w - x, h - y). With w = 100 and h = 50, pixel (10, 5)
				// lands at (90, 45).
				tx.translate(-getWidth(), -getHeight());
				break;
			case RotateFlipType.Rotate270FlipNone:
				tx = java.awt.geom.AffineTransform.getRotateInstance(-java.lang.Math.PI / 2);
				// Points map as (x, y) to (y, w - x), which keeps every coordinate non-negative.
				tx.translate(-getWidth(), 0);
				break;
			case RotateFlipType.RotateNoneFlipX:
				tx = java.awt.geom.AffineTransform.getScaleInstance(-1, 1);
				tx.translate(-getWidth(), 0);
				break;
			case RotateFlipType.Rotate90FlipX:
				tx = java.awt.geom.AffineTransform.getRotateInstance(java.lang.Math.PI / 2);
				// Flipping y before the quarter turn maps (x, y) to (y, x), a pure transpose. That
				// is why this case needs no translation.
				tx.scale(1, -1);
				break;
			case RotateFlipType.Rotate180FlipX:
				tx = java.awt.geom.AffineTransform.getScaleInstance(1, -1);
				tx.translate(0, -getHeight());
				break;
			case RotateFlipType.Rotate270FlipX:
				tx = java.awt.geom.AffineTransform.getRotateInstance(java.lang.Math.PI / 2);
				tx.scale(-1, 1);
				// The three steps compose to (x, y) to (h - y, w - x), which keeps the result in
				// the positive quadrant.
				tx.translate(-getWidth(), -getHeight());
				break;
			default:
				throw new com.aspose.ms.System.ArgumentException();
		}

		final com.aspose.ms.core.System.Drawing.awt.filter.AsposeAffineTransformOp op =
			new com.aspose.ms.core.System.Drawing.awt.filter.AsposeAffineTransformOp(tx,
					java.awt.image.AffineTransformOp.TYPE_BILINEAR);

		// filter with a null destination builds a new image. Only the current frame is replaced;
		// other frames in the collection keep their orientation.
		getCurrentImage().setNativeImage(
			op.filter((java.awt.image.BufferedImage)getCurrentImage().getNativeImage(), null));
	}

	protected abstract void internalSave(javax.imageio.stream.ImageOutputStream awtOutputStream,
			com.aspose.ms.System.IO.Stream msOutputStream,
			com.aspose.ms.imaging.codec.ImageCodec imageCodec,
			com.aspose.ms.System.Drawing.Imaging.EncoderParameters encoderParams);

	/**
	 * 
	 * Saves the {@link Image}  to the specified stream in the specified format.
	 * @param stream The {@link Stream}  where the {@link Image}  will be saved.
	 * @param encoder The {@link ImageCodecInfo}  of the image.
	 * @param encoderParams An {@link EncoderParameters}  that specifies parameters used by the
	 * image encoder.
	 */
	public void save(com.aspose.ms.System.IO.Stream stream,
			com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo encoder,
			com.aspose.ms.System.Drawing.Imaging.EncoderParameters encoderParams)
	{
		if (encoder == null)
		{
			throw new com.aspose.ms.System.ArgumentNullException("encoder", "Value cannot be null.");
		}

		// The MultiFrame save flag decides the rest of this call. When it is set, the codec and
		// both streams are kept open for later saveAdd calls instead of being released.
		isMultiframe = hasMultiframeFlag(encoderParams);
		final com.aspose.ms.imaging.codec.ImageCodec ic =
			com.aspose.ms.imaging.codec.ImageCodec.createWriter(encoder.getClsid().Clone());
		ic.setMultiframe(isMultiframe);

		try
		{
			final javax.imageio.stream.MemoryCacheImageOutputStream awtMemoryOutputStream =
				new javax.imageio.stream.MemoryCacheImageOutputStream(stream.toOutputStream());

			internalSave(awtMemoryOutputStream, stream, ic, encoderParams);

			awtMemoryOutputStream.flush();
			stream.flush();

			// Kept only in the multiframe case. saveAdd relies on these three fields together and
			// refuses to run unless isMultiframe was set by this method.
			if (isMultiframe)
			{
				this.awtOutputStream = awtMemoryOutputStream;
				this.msOutputStream = stream;
				this.imageCodec = ic;
			}
		}
		catch (java.io.IOException ex)
		{
			throw new com.aspose.ms.System.IO.IOException(ex.getMessage(), ex);
		}
		finally
		{
			// On the multiframe path the codec stays alive until saveAdd receives the Flush save
			// flag.
			if (!isMultiframe || this.imageCodec != ic)
			{
				// the codec is kept only while further frames may be added
				ic.dispose();
			}
		}
	}

	/**
	 * 
	 * Saves this Image to the specified file in the specified format with the specified
	 * encoder parameters.
	 * @param filename
	 * @param encoder
	 * @param encoderParams
	 */
	public void save(String filename, com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo encoder,
			com.aspose.ms.System.Drawing.Imaging.EncoderParameters encoderParams)
	{
		Stream outputStream = new FileStream(filename, 2);
		boolean saved = false;
		try
		{
			save(outputStream, encoder, encoderParams);
			saved = true;
		}
		finally
		{
			// For a multiframe save the file stays open so that saveAdd can append frames to it.
			if (!saved || !isMultiframe)
			{
				outputStream.close();
			}
			else
			{
				ownedOutputStream = outputStream;
			}
		}
	}

	/**
	 * 
	 * Saves this Image with the specified filename.
	 * @param filename A string containing the name of the file to which to save the
	 * {@link Image} .
	 */
	public void save(String filename)
	{
		save(filename, getRawFormat());
	}

	/** Same as {@link #save(com.aspose.ms.System.IO.Stream, com.aspose.ms.System.Drawing.Imaging.ImageFormat)}, under the name the slides' RTF picture code calls. */
	public void saveTo(com.aspose.ms.System.IO.Stream stream,
			com.aspose.ms.System.Drawing.Imaging.ImageFormat format)
	{
		save(stream, format);
	}

	public void save(com.aspose.ms.System.IO.Stream stream,
			com.aspose.ms.System.Drawing.Imaging.ImageFormat format)
	{
		// Saving to a caller's stream uses strict codec matching. Saving to a file by format does
		// not.
		saveToStream(stream, format, true);
	}

	private void saveToStream(com.aspose.ms.System.IO.Stream stream,
			com.aspose.ms.System.Drawing.Imaging.ImageFormat format)
	{
		saveToStream(stream, format, false);
	}

	private void saveToStream(com.aspose.ms.System.IO.Stream stream,
			com.aspose.ms.System.Drawing.Imaging.ImageFormat format, boolean strictCodecSearch)
	{
		// Asking for Icon output when the image is not already an icon writes PNG instead.
		if (!(getRawFormat().getGuid().equals(
				com.aspose.ms.System.Drawing.Imaging.ImageFormat.getIcon().getGuid()) == true)
				&&
				(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getIcon().getGuid().equals(
						format.getGuid()) == true))
		{
			format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getPng();
		}

		ImageCodecInfo encoder = ImageCodec.findEncoder(
			ImageCodec.imageFormatToClsid(format).Clone());

		// With strict search, the encoder found for the format must carry exactly that format's
		// clsid, or the save is refused. A null encoder passes this check and is rejected by save
		// instead.
		if (strictCodecSearch && encoder != null &&
			!encoder.getClsid().equals(
				com.aspose.ms.imaging.codec.ImageCodec.imageFormatToClsid(
					format).Clone()))
		{
			throw new com.aspose.ms.System.ArgumentNullException("codec not found (" +
				format.getGuid().toString() + ") codec=" + encoder.getCodecName() + ":" +
				encoder.getFormatID());
		}

		// Null encoder parameters never carry the MultiFrame flag, so this path always does a
		// single-frame save.
		save(stream, encoder, null);
	}

	public void setResolution(float xDpi, float yDpi)
	{
		// The explicit NaN checks are needed because NaN <= 0 is false and would otherwise pass.
		if (xDpi <= (float)0.0 || yDpi <= (float)0.0 || java.lang.Float.valueOf(xDpi).isNaN() ||
			java.lang.Float.valueOf(yDpi).isNaN())
		{
			throw new com.aspose.ms.System.ArgumentException("Parameter is not valid");
		}

		getCurrentImage().setHorizontalResolution(xDpi);
		getCurrentImage().setVerticalResolution(yDpi);
		// Marks the DPI as real. getImageFlags never clears this bit.
		_flags |= ImageFlags.ImageFlagsHasRealDPI;
	}

	public void save(java.lang.String filename, com.aspose.ms.System.Drawing.Imaging.ImageFormat format)
	{
		Stream outputStream = null;
		try
		{
			outputStream = new FileStream(filename, 2);
			saveToStream(outputStream, format);
		}
		finally
		{
			if (outputStream != null)
			{
				outputStream.close();
			}
		}
	}

	/**
	 * 
	 * Adds a frame to the file or stream specified in a previous call to the
	 * {@link #save(Stream,ImageCodecInfo,EncoderParameters)}
	 *  method. Use the
	 * {@link #save(Stream,ImageCodecInfo,EncoderParameters)}
	 *  method to save the
	 * first frame to a file or stream.
	 * @param encoderParams An {@link EncoderParameters}  that specifies parameters used by the
	 * image encoder.
	 */
	public void saveAdd(com.aspose.ms.System.Drawing.Imaging.EncoderParameters encoderParams)
	{
		if (encoderParams == null)
			throw new com.aspose.ms.System.ArgumentException("Parameter is not valid.", "encoderParams");

		if (isMultiframe)
		{
			boolean hasFlushFlag = hasFlushFlag(encoderParams);

			try
			{
				// Flush ends the sequence instead of writing a frame. Any frame parameters in the
				// same set are not written.
				if (hasFlushFlag)
				{
					imageCodec.endWriteToSequence();
				}
				else
				{
					// The required frame dimension depends on the codec format: Page for TIFF,
					// Time for GIF and Resolution for Icon. Every other format rejects the call.
					if (hasValidFrameDimensionFlag(imageCodec, encoderParams))
					{
						final com.aspose.ms.System.Drawing.Imaging.PlainImage currentImage =
							getCurrentImage();
						setPlainImageProperties(encoderParams, currentImage);
						imageCodec.writeToSequence(currentImage);
					}
					else
					{
						throw new com.aspose.ms.System.ArgumentException("Parameter is not valid.",
							"encoderParams");
					}
				}
			}
			finally
			{
				// Runs even if endWriteToSequence throws, so the codec is released and the stored
				// streams are dropped either way. IO errors while flushing or closing are
				// reported after the streams are released.
				if (hasFlushFlag)
				{
					imageCodec.setMultiframe(false);
					isMultiframe = false;
					imageCodec.dispose();
					imageCodec = null;

					if (awtOutputStream != null)
					{
						com.aspose.ms.System.IO.IOException flushError = null;
						try
						{
							awtOutputStream.flush();
							awtOutputStream.close();
							awtOutputStream = null;
						}
						catch (java.io.IOException ex)
						{
							flushError = new com.aspose.ms.System.IO.IOException(ex.getMessage(), ex);
						}

						final com.aspose.ms.System.IO.Stream stream = msOutputStream;
						try
						{
							stream.flush();
							msOutputStream = null;
						}
						catch (com.aspose.ms.System.IO.IOException ex)
						{
							if (flushError == null)
							{
								flushError = ex;
							}
						}
						finally
						{
							if (stream == ownedOutputStream)
							{
								ownedOutputStream = null;
								stream.close();
							}
						}

						if (flushError != null)
						{
							throw flushError;
						}
					}
				}
			}
		}
		else
		{
			throw new com.aspose.ms.System.InvalidOperationException(
				"Save method should be called before");
		}
	}

	/**
	 * 
	 * Adds a frame to the file or stream specified in a previous call to the
	 * {@link #save(Stream,ImageCodecInfo,EncoderParameters)}
	 *  method. Use the
	 * {@link #save(Stream,ImageCodecInfo,EncoderParameters)}
	 *  method to save the
	 * first frame to a file or stream.
	 * @param image The {@link Image}  to add to the file or stream.
	 * @param encoderParams An {@link EncoderParameters}  that specifies parameters used by the
	 * image encoder.
	 */
	public void saveAdd(com.aspose.ms.System.Drawing.Image image,
			com.aspose.ms.System.Drawing.Imaging.EncoderParameters encoderParams)
	{
		if (image == null)
			throw new com.aspose.ms.System.ArgumentNullException("image");

		if (encoderParams == null)
			throw new com.aspose.ms.System.ArgumentException("Parameter is not valid.", "encoderParams");

		if (isMultiframe)
		{
			if (hasValidFrameDimensionFlag(imageCodec, encoderParams))
			{
				final com.aspose.ms.System.Drawing.Imaging.PlainImageCollection nativeObject =
					image.getNativeObject();

				// An image with no frames is skipped silently rather than rejected.
				if (nativeObject != null && nativeObject.getCount() > 0)
				{
					final com.aspose.ms.System.Drawing.Imaging.PlainImage pi =
						nativeObject.getCurrentImage();
					image.setPlainImageProperties(encoderParams, pi);
					imageCodec.writeToSequence(pi);
				}
			}
			else
			{
				throw new com.aspose.ms.System.ArgumentException("Parameter is not valid.",
					"encoderParams");
			}
		}
		else
		{
			throw new com.aspose.ms.System.InvalidOperationException(
				"Save method should be called before");
		}
	}

	private boolean hasMultiframeFlag(final EncoderParameters encoderParams)
	{
		return hasSaveFlag(encoderParams, EncoderValue.MultiFrame);
	}

	private boolean hasValidFrameDimensionFlag(
			final com.aspose.ms.imaging.codec.ImageCodec imageCodec,
			final com.aspose.ms.System.Drawing.Imaging.EncoderParameters encoderParams)
	{
		if (imageCodec.getImageFormat().equals(ImageFormat.getTiff()))
		{
			return hasFrameDimensionPageFlag(encoderParams);
		}
		else if (imageCodec.getImageFormat().equals(ImageFormat.getGif()))
		{
			return hasFrameDimensionTimeFlag(encoderParams);
		}
		else if (imageCodec.getImageFormat().equals(ImageFormat.getIcon()))
		{
			return hasFrameDimensionResolutionFlag(encoderParams);
		}
		return false;
	}

	private boolean hasFlushFlag(final EncoderParameters encoderParams)
	{
		return hasSaveFlag(encoderParams, EncoderValue.Flush);
	}

	private boolean hasFrameDimensionPageFlag(final EncoderParameters encoderParams)
	{
		return hasSaveFlag(encoderParams, EncoderValue.FrameDimensionPage);
	}

	private boolean hasFrameDimensionTimeFlag(final EncoderParameters encoderParams)
	{
		return hasSaveFlag(encoderParams, EncoderValue.FrameDimensionTime);
	}

	private boolean hasFrameDimensionResolutionFlag(final EncoderParameters encoderParams)
	{
		return hasSaveFlag(encoderParams, EncoderValue.FrameDimensionResolution);
	}

	private boolean hasSaveFlag(final EncoderParameters encoderParams,
			final int lookedSaveFlag)
	{
		// A null parameter set or a null array means "not present". A null element inside the
		// array throws. Any matching entry is enough, so duplicates do no harm.
		boolean hasLookedFlag = false;
		if (encoderParams != null && encoderParams.getParam() != null)
		{
			final EncoderParameter[] params = encoderParams.getParam();
			for (final EncoderParameter param : params)
			{
				if (param == null)
					throw new com.aspose.ms.System.ArgumentNullException("param can't be null");

				if (param.getEncoder().equals(Encoder.SaveFlag) &&
					param.intValue() == lookedSaveFlag)
				{
					hasLookedFlag = true;
				}
			}
		}
		return hasLookedFlag;
	}

	protected void setPlainImageProperties(
			final com.aspose.ms.System.Drawing.Imaging.EncoderParameters encoderParams,
			final com.aspose.ms.System.Drawing.Imaging.PlainImage plainImage)
	{
		// Pixel format and resolution come from this image, which owns plainImage: saveAdd calls
		// this on the image whose frame it adds.
		final int pixelFormat = getPixelFormat();
		plainImage.setProperty("pixelFormat", pixelFormat);
		plainImage.setProperty("bitspPixel", getPixelFormatSize(pixelFormat));
		plainImage.setProperty("dpiX", getHorizontalResolution());
		plainImage.setProperty("dpiY", getVerticalResolution());

		if (encoderParams != null)
		{
			final EncoderParameter[] encoderParameters = encoderParams.getParam();
			// Each entry becomes a four-item array: encoder guid, int value, value type and number
			// of values.
			final Object[] encoderParamsObj = new Object[encoderParameters.length];

			int i = 0;
			for (final EncoderParameter param : encoderParameters)
			{
				final Object encoderParamObj[] = {
					param.getEncoder().getGuid(),
					param.intValue(),
					param.getType(),
					param.getNumberOfValues()
				};
				encoderParamsObj[i++] = encoderParamObj;
			}
			plainImage.setProperty("encoderParameters", encoderParamsObj);
		}
	}


	/**
	 * 
	 * Selects the frame specified by the dimension and index.
	 * @param dimension An {@link FrameDimension}  object that specifies the identifier of
	 * the dimension of the frame. Use the {@link #getFrameDimensionsList()}  method to retrieve
	 * the list of identifiers of the frame dimensions contained in this {@link Image} .
	 * @param frameIndex An zero-based integer that specifies the index of the active frame.
	 * @return Always 0.
	 */
	public int selectActiveFrame(final FrameDimension dimension, int frameIndex)
	{
		validateFrameDimension(dimension);
		// Valid indexes run from 0 to count - 1. Anything else throws the same error as a bad
		// dimension.
		if (frameIndex < 0 || frameIndex >= getNativeObject().getCount())
			throw new com.aspose.ms.System.Runtime.InteropServices.ExternalException(
				"A generic error occurred in GDI+.");

		getNativeObject().setCurrentImageIndex(frameIndex);

		// Returns 0 on every successful call.
		return 0;
	}

	/**
	 * 
	 * Stores a property item (piece of metadata) in this image.
	 * @param propitem
	 */
	public void setPropertyItem(com.aspose.ms.System.Drawing.Imaging.PropertyItem propitem)
	{
		// An item with the same id is replaced, any other is added.
		final java.util.List<com.aspose.ms.System.Drawing.Imaging.PropertyItem> items =
			new java.util.ArrayList<com.aspose.ms.System.Drawing.Imaging.PropertyItem>(
				java.util.Arrays.asList(getCurrentImage().getPropertyItems()));
		items.removeIf(item -> item.getId() == propitem.getId());
		items.add(propitem);
		getCurrentImage().setPropertyItems(items.toArray(new com.aspose.ms.System.Drawing.Imaging.PropertyItem[0]));
	}

	/**
	 * 
	 * Gets attribute flags for the pixel data of this {@link Image} .
	 */
	public int getFlags()
	{
		// Metafiles always report the same fixed value, whatever their content.
		if (getRawFormat().isBitmapType())
		{
			/** bitmap type - use representation of image flags */
			return getImageFlags();
		}
		else if (getRawFormat().isMetafileType())
		{
			/** metafile type - use representation of metafile flags */
			return 327683;
		}
		else
		{
			/** other types */
			throw new java.lang.IllegalStateException("unknown type of image");
		}
	}

	private int processColorSpaceUnsupported(java.awt.image.ColorModel cm)
	{
		// A 24-bit RGB color model on a JPEG is reported as YCbCr, so such images get the YCbCr
		// flag, not RGB.
		if (getRawFormat().equals(
				com.aspose.ms.System.Drawing.Imaging.ImageFormat.getJpeg()) == true &&
				cm.getColorSpace().getType() == java.awt.color.ColorSpace.TYPE_RGB &&
				cm.getPixelSize() == 24)
		{
			return java.awt.color.ColorSpace.TYPE_YCbCr;
		}
		return cm.getColorSpace().getType();
	}

	/**
	 * Flags are ORed into _flags and never cleared, so bits from earlier calls or earlier frames
	 * stay set.
	 */
	private int getImageFlags()
	{
		java.awt.image.ColorModel colorModel =
			((java.awt.image.BufferedImage)getCurrentImage().getNativeImage()).getColorModel();

		int t = processColorSpaceUnsupported(colorModel);

		if (t == java.awt.color.ColorSpace.TYPE_RGB)
		{
			_flags |= ImageFlags.ImageFlagsColorSpaceRGB;
		}
		else if (t == java.awt.color.ColorSpace.TYPE_CMYK)
		{
			_flags |= ImageFlags.ImageFlagsColorSpaceCMYK;
		}
		else if (t == java.awt.color.ColorSpace.TYPE_GRAY)
		{
			_flags |= ImageFlags.ImageFlagsColorSpaceGRAY;
		}
		else if (t == java.awt.color.ColorSpace.TYPE_YCbCr)
		{
			_flags |= ImageFlags.ImageFlagsColorSpaceYCBCR;
		}

		if (colorModel.hasAlpha())
		{
			_flags |= ImageFlags.ImageFlagsHasAlpha;
		}

		/** this is a real resolution */
		if (getRawFormat().equals(ImageFormat.getBmp()) == false &&
			(getCurrentImage().getHorizontalResolution() > 0.0f ||
			getCurrentImage().getVerticalResolution() > 0.0f))
		{
			_flags |= ImageFlags.ImageFlagsHasRealDPI;
		}

		if (getRawFormat().equals(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getJpeg()))
		{
			_flags |= com.aspose.ms.System.Drawing.Image.ImageFlags.ImageFlagsPartiallyScalable;
		}
		return _flags;
	}

	/**
	 * 
	 * Gets an array of {@link Guid}  objects that represent dimensions of
	 * frames within this {@link Image} .
	 */
	public com.aspose.ms.System.Guid[] getFrameDimensionsList()
	{
		// Only the current frame's dimension is listed, never more than one.
		return new com.aspose.ms.System.Guid[]{getCurrentImage().getDimension().getGuid()};
	}

	/**
	 * 
	 * Gets the height, in pixels, of this {@link Image} .
	 */
	public int getHeight()
	{
		return getCurrentImage().getNativeImage().getHeight(null);
	}

	/**
	 * 
	 * Gets the horizontal resolution, in pixels-per-inch, of this {@link Image} .
	 */
	public float getHorizontalResolution()
	{
		// Values of 1 or less count as unset. Both 0 and 1 return the default screen resolution.
		if (getCurrentImage().getHorizontalResolution() <= 1f)
		{
			return GraphicsUtils.getDefaultScreenResolution();
		}
		return getCurrentImage().getHorizontalResolution();
	}

	/**
	 * 
	 * Gets the color palette used for the {@link Image} .
	 * @return The {@link ColorPalette}  that represents the color table for the {@link Image} .
	 */
	public com.aspose.ms.System.Drawing.Imaging.ColorPalette getPalette()
	{
		if (!(getCurrentImage().getNativeImage() instanceof java.awt.image.BufferedImage))
		{
			throw new com.aspose.ms.System.NotImplementedException("Only raster formats are supported");
		}
		java.awt.image.ColorModel colorModel =
			((java.awt.image.BufferedImage)getCurrentImage().getNativeImage()).getColorModel();

		if (colorModel instanceof java.awt.image.IndexColorModel)
		{
			return getPalette((java.awt.image.IndexColorModel)colorModel);
		}
		else if (getPixelFormat() == PixelFormat.Format8bppIndexed)
		{
			// gray images without an index color model are reported as 8bpp indexed
			return com.aspose.ms.System.Drawing.Imaging.ColorPalette.createGgreyscalePalette(256);
		}

		return com.aspose.ms.System.Drawing.Imaging.ColorPalette.createEmptyPalette();
	}

	private com.aspose.ms.System.Drawing.Imaging.ColorPalette getPalette(
			java.awt.image.IndexColorModel colorModel)
	{
		final int pixfmt = getPixelFormat();

		// A 1bpp PNG palette is always reported with no flags.
		if (pixfmt == PixelFormat.Format1bppIndexed &&
			ImageFormat.getPng().equals(getCurrentImage().getImageFormat()))
		{
			return ColorPalette.createPalette(0,
				getColorsOfIndexColorModel(colorModel));
		}

		// palette flags: 1 - has alpha, 2 - grayscale, 4 - halftone
		return ColorPalette.createPalette(
			(colorModel.hasAlpha() && PixelFormat.containsFormat(pixfmt,
				PixelFormat.Alpha)
				? 1 : 0)
				| (pixfmt == PixelFormat.Format1bppIndexed ?
					2 :
					0) |
					(pixfmt != PixelFormat.Format1bppIndexed &&
					pixfmt != PixelFormat.Format4bppIndexed ? 4 :
						0),
				getColorsOfIndexColorModel(colorModel));
	}

	private com.aspose.ms.System.Drawing.Color[] getColorsOfIndexColorModel(
			java.awt.image.IndexColorModel colorModel)
	{
		com.aspose.ms.System.Drawing.Color[] colors =
			(com.aspose.ms.System.Drawing.Color[])(Object[])com.aspose.ms.System.Array.unboxing(
				com.aspose.ms.System.Array.createInstance(
					com.aspose.ms.lang.Operators.typeOf(com.aspose.ms.System.Drawing.Color.class),
					colorModel.getMapSize()));
		for (int i = 0; i < colors.length; i++)
		{
			colors[i] = Color.fromArgb(colorModel.getRGB(i));
		}
		return colors;
	}

	/**
	 * 
	 * Sets the color palette used for the {@link Image} .
	 * @param value The {@link ColorPalette}  that represents the color table for the {@link Image} .
	 */
	public void setPalette(com.aspose.ms.System.Drawing.Imaging.ColorPalette value)
	{
		if (!(getCurrentImage().getNativeImage() instanceof java.awt.image.BufferedImage))
		{
			throw new com.aspose.ms.System.NotImplementedException("Only raster formats are supported");
		}

		java.awt.image.BufferedImage currImg =
			(java.awt.image.BufferedImage)getCurrentImage().getNativeImage();
		java.awt.image.ColorModel currentColorModel = currImg.getColorModel();

		// Images without an index color model are left unchanged, with no error.
		if (currentColorModel instanceof java.awt.image.IndexColorModel)
		{
			setPalette(value, currImg, (java.awt.image.IndexColorModel)currentColorModel);
		}
	}

	private void setPalette(final ColorPalette newPalette,
			final java.awt.image.BufferedImage currImg,
			final java.awt.image.IndexColorModel currColorModel)
	{
		final boolean newPaletteHasAlpha = hasPaletteAlpha(newPalette);
		// An IndexColorModel is built from 3 bytes per entry, or 4 when alpha is added. A fourth
		// byte is added only when the new palette has a fully transparent entry.
		int components = currColorModel.getNumComponents();

		if (components < 4 && newPaletteHasAlpha)
		{
			components += 1;
		}

		final int currPaletteSize = java.lang.Math.max(currColorModel.getMapSize(),
			newPalette.getEntries().length);
		// The byte map holds one entry for every entry of the current map or the new palette,
		// whichever is larger.
		final byte[] colorMap = new byte[currPaletteSize * components];
		Color paletteColor;
		for (int i = 0; i < currPaletteSize; i++)
		{
			// The modulo repeats a short palette across the map. Two new entries over a four-entry
			// map give 0, 1, 0, 1. An empty palette makes the modulo throw ArithmeticException.
			paletteColor = newPalette.getEntries()[i % newPalette.getEntries().length];
			colorMap[i * components] = (byte) paletteColor.getR();
			colorMap[i * components + 1] = (byte) paletteColor.getG();
			colorMap[i * components + 2] = (byte) paletteColor.getB();

			if (components > 3)
			{
				colorMap[i * components + 3] = (byte) paletteColor.getA();
			}
		}

		// A palette longer than the pixel size can index (256 entries on a 1-bit image) keeps only
		// the entries the pixels can reach.
		final java.awt.image.IndexColorModel newColorModel = new java.awt.image.IndexColorModel(
			currColorModel.getPixelSize(), java.lang.Math.min(newPalette.getEntries().length,
			1 << currColorModel.getPixelSize()), colorMap, 0,
			newPaletteHasAlpha || currColorModel.hasAlpha());

		setNewColorModel(currImg, newColorModel);
	}

	private void setNewColorModel(final java.awt.image.BufferedImage currImg,
			final java.awt.image.IndexColorModel newColorModel)
	{
		// This BufferedImage constructor accepts only TYPE_BYTE_BINARY or TYPE_BYTE_INDEXED
		// together with an IndexColorModel, and throws IllegalArgumentException for any other
		// type.
		final java.awt.image.BufferedImage newImg = new java.awt.image.BufferedImage(
			currImg.getWidth(null), currImg.getHeight(null),
				toBufferedImageFormat(getPixelFormat()), newColorModel);

		// Pixels are moved by copying raster data, so every pixel keeps its palette index.
		newImg.setData(currImg.getRaster());

		getCurrentImage().setNativeImage(newImg);
	}

	private boolean hasPaletteAlpha(final ColorPalette palette)
	{
		// Only alpha exactly 0 counts. A half-transparent entry such as alpha 128 does not switch
		// on alpha.
		final Color[] newColors = palette.getEntries();
		for (final Color newColor : newColors)
		{
			if (newColor.getA() == 0)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * Gets the width and height, in pixels, of this {@link Image} .
	 */
	public com.aspose.ms.System.Drawing.SizeF getPhysicalDimension()
	{
		return new SizeF(getWidth(), getHeight());
	}

	/**
	 * 
	 * Clones native objects
	 */
	protected abstract java.awt.Image[] cloneNativeObjects(java.awt.Image[] images);

	/**
	 * 
	 * Internal use only. Gets the pixel format for the {@link Image} .
	 */
	protected abstract int getInternalPixelFormat();

	/**
	 * 
	 * Gets the pixel format for the {@link Image} .
	 */
	public int getPixelFormat()
	{
		return getInternalPixelFormat();
	}

	/**
	 * 
	 * Gets an array containing the property ID of each property item stored in
	 * this {@link Image} .
	 */
	public int[] getPropertyIdList()
	{
		final com.aspose.ms.System.Drawing.Imaging.PropertyItem[] items = getCurrentImage().getPropertyItems();
		final int[] ids = new int[items.length];
		for (int i = 0; i < items.length; i++)
		{
			ids[i] = items[i].getId();
		}
		return ids;
	}

	/**
	 * 
	 * Gets all the property items (pieces of metadata) stored in this {@link Image} .
	 * @return An array of {@link PropertyItem}  objects.
	 */
	public com.aspose.ms.System.Drawing.Imaging.PropertyItem[] getPropertyItems()
	{
		// The items of the current frame, as read by the codec (EXIF tags, XMP packet 0x02BC, ICC
		// profile 0x8773).
		return getCurrentImage().getPropertyItems().clone();
	}

	/**
	 * 
	 * Gets the format of the image
	 */
	public com.aspose.ms.System.Drawing.Imaging.ImageFormat getRawFormat()
	{
		return getCurrentImage().getImageFormat();
	}

	/**
	 * 
	 * Gets the width and height, in pixels, of this {@link Image} .
	 */
	public com.aspose.ms.System.Drawing.Size getSize()
	{
		return new Size(getWidth(), getHeight());
	}

	/**
	 * 
	 * Gets the vertical resolution, in pixels-per-inch, of this {@link Image} .
	 */
	public float getVerticalResolution()
	{
		if (getCurrentImage().getVerticalResolution() <= 1f)
		{
			return GraphicsUtils.getDefaultScreenResolution();
		}

		return getCurrentImage().getVerticalResolution();
	}

	/**
	 * 
	 * Gets the width, in pixels, of this {@link Image} .
	 */
	public int getWidth()
	{
		return getCurrentImage().getNativeImage().getWidth(null);
	}

	/**
	 * 
	 * Returns the thumbnail for this {@link Image} .
	 * @param thumbWidth The width, in pixels, of the requested thumbnail image.
	 * @param thumbHeight The height, in pixels, of the requested thumbnail image.
	 * @param callback Ignored, internal use only. Reserved.
	 * @param callbackData Ignored, internal use only. Reserved. 
	 * @return An {@link Image}  that represents a thumbnail of this image
	 */
	public com.aspose.ms.System.Drawing.Image getThumbnailImage(int thumbWidth, int thumbHeight,
			com.aspose.ms.System.Drawing.Image.GetThumbnailImageAbort callback,
			com.aspose.ms.System.IntPtr callbackData)
	{
		// Negative sizes are refused here, so getScaledInstance's keep-aspect handling of negative
		// values is never reached. Width 0 passes this check.
		if (thumbWidth < 0 || thumbHeight < 0 || (thumbWidth > 0 && thumbHeight == 0))
			throw new com.aspose.ms.System.OutOfMemoryException();

		final java.awt.Image img =
			getCurrentImage().getNativeImage().getScaledInstance(thumbWidth, thumbHeight,
				java.awt.Image.SCALE_DEFAULT);
		// The thumbnail keeps the source's raw format and pixel format code.
		return com.aspose.ms.core.System.Drawing.ImageUtils.imageFromNativeImage(img,
			getRawFormat(), getInternalPixelFormat());
	}

	private void validateFrameDimension(final FrameDimension dimension)
	{
		// Allowed dimensions: Page for TIFF and unknown formats, Time for GIF, and Page, Time or
		// Resolution for Icon. A null dimension fails on getGuid.
		final FrameDimension allowedFrameDimensions[] = getAllowedFrameDimension();

		for (final FrameDimension allowedFrameDimension : allowedFrameDimensions)
		{
			if (com.aspose.ms.System.Guid.op_Equality(dimension.getGuid(),
				allowedFrameDimension.getGuid()))
			{
				return;
			}
		}
		throw new com.aspose.ms.System.Runtime.InteropServices.ExternalException(
			"A generic error occurred in GDI+.");
	}

	private FrameDimension[] getAllowedFrameDimension()
	{
		final ImageFormat imageFormat = getRawFormat();

		if (imageFormat.equals(ImageFormat.getTiff()))
		{
			return new FrameDimension[]{FrameDimension.getPage()};
		}
		else if (imageFormat.equals(ImageFormat.getGif()))
		{
			return new FrameDimension[]{FrameDimension.getTime()};
		}
		else if (imageFormat.equals(ImageFormat.getIcon()))
		{
			return new FrameDimension[]{
				FrameDimension.getPage(),
				FrameDimension.getTime(),
				FrameDimension.getResolution()
			};
		}
		return new FrameDimension[]{FrameDimension.getPage()};
	}

	/**
	 * 
	 * Maps a {@link java.awt.image.BufferedImage}  type to a pixel format code.
	 */
	static protected int getInternalPixelFormat(final int type, final int curPixelSize)
	{
		// Gray byte images map to 8bpp indexed. getPalette then supplies a 256-entry grayscale
		// palette for them.
		switch (type)
		{
			case java.awt.image.BufferedImage.TYPE_INT_RGB:
				return PixelFormat.Format32bppRgb;

			case java.awt.image.BufferedImage.TYPE_INT_ARGB:
			case java.awt.image.BufferedImage.TYPE_4BYTE_ABGR:
				return PixelFormat.Format32bppArgb;

			case java.awt.image.BufferedImage.TYPE_INT_ARGB_PRE:
			case java.awt.image.BufferedImage.TYPE_4BYTE_ABGR_PRE:
				return PixelFormat.Format32bppPArgb;

			case java.awt.image.BufferedImage.TYPE_3BYTE_BGR:
				return PixelFormat.Format24bppRgb;

			case java.awt.image.BufferedImage.TYPE_USHORT_565_RGB:
				return PixelFormat.Format16bppRgb565;

			case java.awt.image.BufferedImage.TYPE_USHORT_555_RGB:
				return PixelFormat.Format16bppRgb555;

			case java.awt.image.BufferedImage.TYPE_BYTE_GRAY:
			case java.awt.image.BufferedImage.TYPE_BYTE_INDEXED:
				return PixelFormat.Format8bppIndexed;

			case java.awt.image.BufferedImage.TYPE_USHORT_GRAY:
				return PixelFormat.Format16bppGrayScale;

			// Packed binary rasters are told apart only by pixel size: 1 and 8 are matched
			// exactly, and every other size, 2 included, is reported as 4bpp.
			case java.awt.image.BufferedImage.TYPE_BYTE_BINARY:
				final int bpp = curPixelSize;
				if (bpp == 1)
				{
					return PixelFormat.Format1bppIndexed;
				}
				else if (bpp == 8)
				{
					return PixelFormat.Format8bppIndexed;
				}
				else
				{
					return PixelFormat.Format4bppIndexed;
				}

			default:
				return PixelFormat.Undefined;
		}
	}


	/**
	 * This is not an exact inverse of getInternalPixelFormat. Gray bytes come back as
	 * TYPE_BYTE_INDEXED, ARGB as TYPE_4BYTE_ABGR, and any unlisted code as TYPE_INT_ARGB.
	 */
	public static int toBufferedImageFormat(final int format)
	{
		switch (format)
		{
			case PixelFormat.Format16bppRgb555:
				return java.awt.image.BufferedImage.TYPE_USHORT_555_RGB;

			case PixelFormat.Format16bppRgb565:
				return java.awt.image.BufferedImage.TYPE_USHORT_565_RGB;

			case PixelFormat.Format24bppRgb:
				return java.awt.image.BufferedImage.TYPE_3BYTE_BGR;

			case PixelFormat.Format32bppRgb:
				return java.awt.image.BufferedImage.TYPE_INT_RGB;

			case PixelFormat.Format1bppIndexed:
			case PixelFormat.Format4bppIndexed:
				return java.awt.image.BufferedImage.TYPE_BYTE_BINARY;

			case PixelFormat.Format8bppIndexed:
				return java.awt.image.BufferedImage.TYPE_BYTE_INDEXED;

			case PixelFormat.Format32bppPArgb:
				return java.awt.image.BufferedImage.TYPE_4BYTE_ABGR_PRE;

			case PixelFormat.Format16bppGrayScale:
				return java.awt.image.BufferedImage.TYPE_USHORT_GRAY;

			case PixelFormat.Format32bppArgb:
				return java.awt.image.BufferedImage.TYPE_4BYTE_ABGR;

			default:
				return java.awt.image.BufferedImage.TYPE_INT_ARGB;
		}
	}

	/**
	 * 
	 * Class invariant. Necessary for proper conversion BufferedImage to Image and
	 * Image to BufferedImage.
	 */
	private static java.awt.image.BufferedImage toBufferedImage(final java.awt.Image image)
	{
		if (image == null)
		{
			return null;
		}

		// A BufferedImage is returned as the same object, not copied.
		if (image instanceof BufferedImage)
		{
			return (BufferedImage)image;
		}

		// Other images are drawn into an ARGB buffer. An image whose size is not yet known reports
		// -1, and the BufferedImage constructor then throws.
		final BufferedImage bufferedImage =
			new BufferedImage(image.getWidth(null), image.getHeight(null),
				BufferedImage.TYPE_INT_ARGB);

		final Graphics2D graphics = bufferedImage.createGraphics();
		try
		{
			graphics.drawImage(image, 0, 0, null);
		}
		finally
		{
			graphics.dispose();
		}

		return bufferedImage;
	}

	/**
	 * 
	 * Class invariant. Necessary for proper conversion
	 * {@link com.aspose.ms.System.Drawing.Image}  to native
	 * {@link java.awt.Image} .
	 */
	public static java.awt.Image toJava(final Image image)
	{
		if (image == null)
		{
			return null;
		}
		// Returns the current frame's native image itself, so changes to it affect this Image.
		return image.getCurrentImage().getNativeImage();
	}


	/**
	 * 
	 * Class invariant. Necessary for proper conversion
	 * {@link java.awt.Image}  to
	 * {@link com.aspose.ms.System.Drawing.Image} .
	 */
	public static Image fromJava(final java.awt.Image image)
	{
		return Bitmap.fromJava(toBufferedImage(image));
	}
	@SerializableAttribute
	public interface GetThumbnailImageAbort
	{
		boolean invoke();
	}


	// The size under the names 002's render tasks call.
	public int float_() { return getWidth(); }
	public int else_() { return getHeight(); }

	public void do__16(com.aspose.ms.System.IO.Stream stream, com.aspose.ms.System.Drawing.Imaging.ImageFormat format)
	{
		save(stream, format);
	}

	public com.aspose.ms.System.Drawing.Imaging.ImageFormat class_()
	{
		return getRawFormat();
	}
}
