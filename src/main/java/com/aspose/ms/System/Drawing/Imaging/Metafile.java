/*
 * Presents a loaded or recorded metafile as an Image. Size, resolution and bounds come straight
 * from the held metafile, while anything needing pixels goes through getCurrentImage. That method
 * renders the default raster frame once and keeps it until appendRecord clears the rendered flag.
 * Playing is either whole, through playMetafile, or stepwise: beforePlayRecord, then stepping
 * through the records it returns, then afterPlayRecord on the same graphics. Saving always writes
 * the rendered raster frame, not the records.
 */
package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.Collections.IEnumerator;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.GraphicsUnit;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.IMetafileRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.imaging.codec.ImageCodec;

import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.FileNotFoundException;
import java.util.Iterator;

/**
 * A WMF, EMF or EMF+ picture. It plays its records on a Graphics; as a raster (for image
 * operations that need pixels) it uses its default rendering, made when first needed.
 */
public final class Metafile extends Image
{
	private final MetafileImage internalMetafile;
	/** True while the raster frame matches the records. */
	private boolean rendered;

	public Metafile(String filename)
	{
		this(load(filename));
	}

	public Metafile(Stream stream)
	{
		this(load(stream));
	}

	/** Wraps a loaded or recorded metafile, e.g. WmfMetafileImage.createNew(width, height). */
	public Metafile(MetafileImage metafile)
	{
		internalMetafile = metafile;
	}

	private static MetafileImage load(String filename)
	{
		try
		{
			return MetafileImage.loadMetafile(filename);
		}
		catch (FileNotFoundException e)
		{
			// The java.io exception is replaced with the library's own FileNotFoundException,
			// which carries the file name.
			throw new com.aspose.ms.System.IO.FileNotFoundException(filename);
		}
	}

	private static MetafileImage load(Stream stream)
	{
		// Checked before stream.toJava() so that a null stream reports the parameter name instead
		// of a NullPointerException.
		if (stream == null)
		{
			throw new com.aspose.ms.System.ArgumentNullException("stream");
		}
		return MetafileImage.loadMetafile(stream.toJava());
	}

	/** The loaded metafile. */
	public MetafileImage getInternalMetafile()
	{
		return internalMetafile;
	}

	public MetafileHeader getMetafileHeader()
	{
		return new MetafileHeader(internalMetafile);
	}

	@Override
	public int getWidth()
	{
		return internalMetafile.getWidth();
	}

	@Override
	public int getHeight()
	{
		return internalMetafile.getHeight();
	}

	@Override
	public float getHorizontalResolution()
	{
		return internalMetafile.getHorizontalResolution();
	}

	@Override
	public float getVerticalResolution()
	{
		return internalMetafile.getVerticalResolution();
	}

	/** The frame of the picture in pixels. */
	@Override
	public RectangleF getBounds(int[] pageUnit)
	{
		// The unit goes into element 0, so the array needs at least one element. The origin is the
		// metafile's minimum corner: for example, a min X of -10 and a width of 100 give a frame
		// running from -10 to 90.
		pageUnit[0] = GraphicsUnit.Pixel;
		return new RectangleF(internalMetafile.getMinX(), internalMetafile.getMinY(), getWidth(), getHeight());
	}

	@Override
	public RectangleF getBounds(com.aspose.ms.lang.Ref<Integer> pageUnit)
	{
		pageUnit.value = GraphicsUnit.Pixel;
		return new RectangleF(internalMetafile.getMinX(), internalMetafile.getMinY(), getWidth(), getHeight());
	}

	/** The default rendering as the raster frame; made again after records were appended. */
	@Override
	public PlainImage getCurrentImage()
	{
		if (!rendered)
		{
			rendered = true;
			RenderedImage image = internalMetafile.createDefaultRendering();
			BufferedImage raster;
			// A BufferedImage rendering is used as it is. Any other RenderedImage is copied into a
			// new BufferedImage, since copyData(null) returns a fresh raster holding the whole
			// image.
			if (image instanceof BufferedImage)
			{
				raster = (BufferedImage) image;
			}
			else
			{
				raster = new BufferedImage(image.getColorModel(), image.copyData(null),
						image.getColorModel().isAlphaPremultiplied(), null);
			}
			// Records the frame with Wmf as its format for WMF input and Emf otherwise, so EMF+
			// input reports Emf too.
			initialize(new PlainImage(raster, null,
					internalMetafile.isWmf() ? ImageFormat.getWmf() : ImageFormat.getEmf(),
					getHorizontalResolution(), getVerticalResolution(), FrameDimension.getPage()), false);
		}
		return super.getCurrentImage();
	}

	/** Starts playing record by record on the graphics; afterPlayRecord must follow. */
	public IEnumerator<IMetafileRecord> beforePlayRecord(Graphics graphics)
	{
		final Iterator<IMetafileRecord> records = internalMetafile.beforePlayRecord(graphics);
		return new IEnumerator<IMetafileRecord>()
		{
			public boolean hasNext()
			{
				return records.hasNext();
			}

			public IMetafileRecord next()
			{
				return records.next();
			}

			public void reset()
			{
				// The wrapped iterator can only go forward, so one enumeration plays the records
				// once.
				throw new com.aspose.ms.System.NotSupportedException("The records can't be played again.");
			}
		};
	}

	public void afterPlayRecord(Graphics graphics)
	{
		internalMetafile.afterPlayRecord(graphics);
	}

	public void playRecord(int recordType, IMetafileRecord record, Graphics graphics)
	{
		internalMetafile.playRecord(recordType, record, graphics);
	}

	/** Plays all records on the graphics, the transform applied first. */
	public void playMetafile(Graphics graphics, AffineTransform transform)
	{
		try
		{
			internalMetafile.playMetafile(graphics, transform);
		}
		catch (MetafilesException e)
		{
			// Playback failures of the metafile library reach callers as
			// InvalidOperationException, with the caught exception as its cause.
			throw new InvalidOperationException("Error playing metafile", e);
		}
	}

	/** Appends a record (before the end-of-file record). */
	public void appendRecord(IMetafileRecord record)
	{
		internalMetafile.appendRecord(record);
		// Without this, the next getCurrentImage would return the frame rendered before the new
		// record was added.
		rendered = false;
	}

	@Override
	public Object deepClone()
	{
		// The copy starts unrendered and makes its own raster frame when first needed.
		return new Metafile((MetafileImage) internalMetafile.clone());
	}

	@Override
	protected void internalSave(javax.imageio.stream.ImageOutputStream awtOutputStream, Stream msOutputStream,
			ImageCodec imageCodec, EncoderParameters encoderParams)
	{
		PlainImage plainImage = getCurrentImage();
		setPlainImageProperties(encoderParams, plainImage);
		// GIF, TIFF, JPEG and PNG codecs write to the library Stream; every other codec gets the
		// ImageIO output stream.
		if (imageCodec.getImageFormat().equals(ImageFormat.getGif())
				|| imageCodec.getImageFormat().equals(ImageFormat.getTiff())
				|| imageCodec.getImageFormat().equals(ImageFormat.getJpeg())
				|| imageCodec.getImageFormat().equals(ImageFormat.getPng()))
		{
			imageCodec.setNativeStream(msOutputStream);
		}
		else
		{
			imageCodec.setNativeStream(awtOutputStream);
		}
		imageCodec.writePlainImage(plainImage);
	}

	@Override
	protected java.awt.Image[] cloneNativeObjects(java.awt.Image[] images)
	{
		java.awt.Image[] result = new java.awt.Image[images.length];
		for (int i = 0; i < images.length; i++)
		{
			// Each frame is cast to BufferedImage and copied into a new one with the same color
			// model and premultiplied flag, so the clones share no pixel data.
			BufferedImage src = (BufferedImage) images[i];
			BufferedImage copy = new BufferedImage(src.getColorModel(), src.copyData(null),
					src.isAlphaPremultiplied(), null);
			result[i] = copy;
		}
		return result;
	}

	@Override
	protected int getInternalPixelFormat()
	{
		// Always reports 32 bpp ARGB, whatever the metafile's content.
		return PixelFormat.Format32bppArgb;
	}
}
