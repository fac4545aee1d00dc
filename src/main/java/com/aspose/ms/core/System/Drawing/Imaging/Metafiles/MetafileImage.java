package com.aspose.ms.core.System.Drawing.Imaging.Metafiles;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.MetafilesRenderingHintKey;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.MetafilesBoundsEvaluator;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmbeddedBitmap;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.MetafileComment;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextOutOperation;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container.MetafileRecordsRenderIterator;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
*
*	Base class of all metafile images - loaded or synthesized.
*/
public abstract class MetafileImage implements Cloneable
{
	public static RenderingHints.Key KEY_METAFILES_COMPOSE_WITH_DISCRETE_ALPHA =
		new MetafilesRenderingHintKey(3, "");

	protected RenderingHints m_defaultRenderingHints = null;


	//frame as float {x=left, y=top, width, height}
	protected Rectangle2D.Float m_frame;

	protected TextOutOperation[] m_textOutOps = null;

	protected int m_minimumPixelCount;
	protected int m_maximumPixelCount;

	protected Color m_bgColor;

	protected EmbeddedBitmap[] m_embeddedBitmaps = null; 

	/**
	 * Default pixel format used when the background is opaque. createScaledImage picks its own
	 * format per call and does not read this field.
	 */
	protected int pixelFormat = (int)139273L;

/**
*	Initializes the allowed pixel count range with its default limits.
*/
	protected MetafileImage()
	{
		m_minimumPixelCount = 0;
		// Default pixel-count range is 0 to 10,000,000. The setters keep minimum <= maximum.
		m_maximumPixelCount = 10000000;
	}

/**
*	Reads a metafile image from the specified file.
*
*	fileName - Path and name of the file to read
*	return MetafileImage - file image with an original way
*/
	public static MetafileImage loadMetafile(String fileName) throws MetafilesException, FileNotFoundException
	{
		// The stream is closed here even when loadMetafile(InputStream) throws. The format readers
		// are constructed inside that call, before the close.
		FileInputStream fs = null;
		try 
		{
			fs = new FileInputStream(fileName);
			return loadMetafile(fs);
		}
		finally
		{
			if (fs != null)
			{
				try { fs.close(); } catch(IOException e) {};
			}
		}
	}

/**
*	Reads a metafile image from the specified file.
*
*	file - File to read
*	return MetafileImage - file image with original way
*/
	public static MetafileImage loadMetafile(File file) throws MetafilesException, FileNotFoundException
	{
		FileInputStream fs = null;
		try 
		{
			fs = new FileInputStream(file);
			return loadMetafile(fs);
		}
		finally
		{
			if (fs != null)
			{
				try { fs.close(); } catch(IOException e) {};
			}
		}
	}

/**
*	Reads a metafile image from the specified input.
*
*	stream - The stream to read
*   return MetafileImage - stream with an original look
*/
	public static MetafileImage loadMetafile(InputStream stream) throws MetafilesException
	{
		// Reserves room past the 64-byte probe so mark/reset keeps the whole probe replayable; the
		// chosen reader then starts again from byte 0.
		stream = new BufferedInputStream(stream, bufsize + 4/*magic*/);
		// The mark limit is the probe size; reading more than bufsize bytes before reset would
		// invalidate the mark.
		stream.mark(bufsize);

		byte[] buffer = new byte[bufsize];
		try
		{
			// A stream shorter than 64 bytes leaves the rest of the buffer zero, so the signature
			// checks below simply fail and the stream falls through to "Unknown format."
			readBuffer(stream, buffer);
			stream.reset();
		}
		catch (Exception e)
		{
			throw new MetafilesException("Internal error.", e);
		}

		// EMF detection: the first DWORD must be 1 and the DWORD at byte offset 40 must equal
		// 0x464D4520, both read little-endian.
		if (LittleEndian.getDWORD(buffer, 0) == 1 && LittleEndian.getDWORD(buffer, 40) == 0x464D4520)
		{
			try
			{
				return new EmfMetafileImage(stream);
			}
			catch(Exception e)
			{
				throw new MetafilesException("Error reading EMF metafile.", e);
			}
		}
		
		// WMF detection accepts a first WORD from 1 to 8, or 0xCDD7. The WORD is signed, so values
		// of 0x8000 and above are negative and fail the range test.
		short firstWord = LittleEndian.getWORD(buffer, 0);
		if (firstWord > 0 && firstWord <= 8 || firstWord == (short)0xCDD7)
		{
			try
			{
				return new WmfMetafileImage(stream);
			}
			catch(Exception e)
			{
				throw new MetafilesException("Error reading WMF metafile.", e);
			}
		}

		throw new MetafilesException("Unknown format.");
	}

	/**
	 * Fills the whole array if the stream has that many bytes, and returns the count actually
	 * read.
	 */
	private static int readBuffer(InputStream stream, byte[] data) throws IOException
	{
		return readBuffer(stream, data, 0, data.length);
	}

	/**
	 * Loops because a single read may return fewer bytes than asked. End of stream (-1) is treated
	 * as 0, which ends the loop, so a short stream returns a count below length instead of
	 * throwing.
	 */
	private static int readBuffer(InputStream stream, byte[] data, int offset, int length) throws IOException
	{
		int read = 0;
		int lastRead = 1;
		while(length > 0 && lastRead > 0)
		{
			lastRead = stream.read(data, offset, length);
			if (lastRead < 0) 
			{
				lastRead = 0;
			}
			read += lastRead;
			offset += lastRead;
			length -= lastRead;
		}
		return read;
	}
	/**
	*	File format is WMF?
	*
	*   return Boolean value which is logical TRUE if the image is WMF.
	*/
	public abstract boolean isWmf();

	/**
	*	Ordinal number of the metafile format.
	*
	*   return int - ordinal number of the metafile format
	*/
	public abstract int getMetafileType();

	/**
	*	Horizontal logical size or resolution
	*
	*   return logical size or resolution
	*/
	public abstract float getHorizontalResolution();

	/**
	*	Vertical logical size or resolution
	*
	*   return logical size or resolution
	*/
	public abstract float getVerticalResolution();

	/**
	*	Gets the minimal X coordinate of the metafile frame or bounding box - depending on the metafile format.
	*
	*   return minimal X coordinate of the metafile frame or bounding box
	*/
	public float getMinX()
	{
		return m_frame.x;
	}

	/**
	*	Gets the minimal Y coordinate of the metafile frame or bounding box - depending on the metafile format.
	*
	*   return minimal Y coordinate of the metafile frame or bounding box
	*/
	public float getMinY()
	{
		return m_frame.y;
	}

	/**
	*	Gets the width of the metafile frame or bounding box - depending on the metafile format.
	*
	*   return integer value which is the metafile width
	*/
	public int getWidth()
	{
		return (int)m_frame.width;
	}

	/**
	*	Gets the height of the metafile frame or bounding box - depending on the metafile format.
	*
	*   return integer value which is the metafile height
	*/
	public int getHeight()
	{
		return (int)m_frame.height;
	}

	/**
	*	Rectangular boundary of the metafile on the device having the same resolution as the metafile was created for.
	*
	*   return Rectangle - rectangular boundary of metafile
	*/
	public abstract Rectangle getBounds();

	/**
	*	Render rectagle of the metafile.
	*
	*	return render rectangle of metafile
	*/
	public Rectangle2D.Float getRenderRect()
	{
		return m_frame;
	}


	/**
	*	Called before player dispatches the new record for rendering/evaluation.
	*
	*	graphics - DrawingGraphics
	*	return Returns records render iterator.
	*/
	public abstract Iterator<IMetafileRecord> beforePlayRecord(Graphics graphics);

	/**
	*	Called after each record rendered.
	*
	*	graphics - DrawingGraphics
	*/
	public abstract void afterPlayRecord(Graphics graphics);

	/**
	*	records play
	*
	*	ind - int
	*	record - IMetafileRecord
	*	graphics - DrawingGraphics
	*/
	public abstract void playRecord(int ind, IMetafileRecord record, Graphics graphics);

	/**
	*	Renders all records of the metafile on the specified graphics.
	*
	*	graphics - DrawingGraphics instance to render to
	*/
	public abstract void playMetafile(Graphics graphics) throws MetafilesException;

	/**
	*	Renders all records of the metafile on the specified graphics.
	*
	*	graphics - DrawingGraphics instance to render to
	*	transform - source-to-destination optional transformation to apply to graphics
	*/
	public abstract void playMetafile(Graphics graphics, AffineTransform transform) throws MetafilesException;


	/**
	*	Returns records render iterator.
	*
	*	return records render iterator.
	*/
	public abstract Iterator<IMetafileRecord> getRecordsRenderIterator();


	/**
	 *	Appends a record to the metafile records list. Can be called from the <see cref="Play"/> or <see cref="PlayRecord"/> implementation in order to alter metafile rendered/evaluated data.
	 *
	 *	@param  record  record to append to the metafile records list.
	 */
	public abstract void appendRecord(IMetafileRecord record);

	/**
	 * A MetafilesException from a record aborts the whole play: graphics state is restored and the
	 * exception is rethrown wrapped with the record id. Any other exception goes to the iterator,
	 * which decides whether to continue.
	 */
	protected void renderRecord(IMetafileRecord record, MetafilePlayer recordPlayer, MetafileRecordsRenderIterator renderIterator, int ind) {
		try {
			record.render(recordPlayer, this, ind);
		} catch(MetafilesException me) {
			// TODO: Is it necessary to clear it?
			recordPlayer.restoreGraphicsState();
			throw new InvalidOperationException("Error playing metafile", 
					new MetafilesException("Error rendering record number " + record.getId(), me));
		} catch(Exception e) {
			renderIterator.onRecordRenderFailed(e);
		}
	}

	/**
	*	Returns a rendered <see cref="T:System.Drawing.Image"/> of the metafile with default rendering options.
	*
	*	return an <see cref="T:System.Drawing.Image"/> of the metafile.
	*/
	public RenderedImage createDefaultRendering()
	{
		Rectangle2D.Float renderRect = getRenderRect();
		
		// Source rectangle uses the integer-truncated width and height, while the destination uses
		// the float frame size. A frame 100.6 wide therefore maps 100 source units onto 100.6, a
		// slight stretch.
		RectangleF srcRectInPixels = new RectangleF(getMinX(), getMinY(), getWidth(), getHeight());

		PointF[] destPoints = 
		{
			new PointF(0, 0),
			new PointF((float) renderRect.getWidth(), 0),
			new PointF(0, (float)renderRect.getHeight())
		};

		Matrix transform = new Matrix(srcRectInPixels, destPoints);
		
		// Output size is the frame size rounded: 100.6 x 50.4 gives a 101 x 50 image.
		return createScaledImage(Math.round(renderRect.width), Math.round(renderRect.height), null, transform.getNativeObject());
	}

	/**
	*	Creates the scaled image.
	*
	*	w - The w.
	*	h - The h.
	*	hints - The hints.
	*	transform - The transform.
	*/
	private RenderedImage createScaledImage(int w, int h, RenderingHints hints, AffineTransform transform)
	{
		// Default hints are added first and per-call hints second, so per-call values override
		// defaults on equal keys.
		RenderingHints rh = new RenderingHints(new HashMap());

		if (m_defaultRenderingHints != null)
		{
			rh.add(m_defaultRenderingHints);
		}
		if (hints != null)
		{
			rh.add(hints);
		}

		Color bgColor = m_bgColor;
		// Transparency is needed when there is no background or it is translucent. Only a fully
		// opaque color (alpha 255) selects the non-alpha format.
		boolean useAlpha = (bgColor == null || bgColor.getAlpha() < 255);
		int pixelFormat = useAlpha ? (int)2498570L : (int)139273L;
		Bitmap msImage = new Bitmap(w, h, pixelFormat);

		int metafileType = getMetafileType();
		// Metafile types 4 and 5 are handled as EMF here, and the cast assumes any image reporting
		// them is an EmfMetafileImage.
		if (metafileType == 4 || metafileType == 5)
		{
			EmfMetafileImage emf = (EmfMetafileImage)this;
			msImage.setResolution(emf.getEmfPlusLogicalDpiX(), emf.getEmfPlusLogicalDpiY());
		}
		
		// The native image is fetched before drawing. The image returned at the end is built from
		// this one's raster, so it carries the pixels drawn through msGraphics.
		BufferedImage image = msImage.getNativeObject_Bitmap_New();
		Graphics msGraphics = Graphics.fromImage(msImage);

		Graphics2D graphics = msGraphics.getNativeObject();

		graphics.addRenderingHints(rh);
		// These two hints are set after the user hints, so they override any interpolation or
		// text-antialias value passed in.
		graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT);

		// clear the whole area, fill it with the background color if any, then play the metafile
		try
		{
			Composite cb = graphics.getComposite();
			graphics.setComposite(AlphaComposite.Clear);
			// Clears one pixel beyond each edge so no uncleared border survives rounding or
			// antialiasing at the image bounds.
			graphics.fillRect(-1, -1, w + 2, h + 2);
			
			// A background with alpha 0 is skipped, leaving the cleared transparent pixels.
			if (bgColor != null && bgColor.getAlpha() > 0)
			{
				graphics.setComposite(AlphaComposite.SrcOver);
				graphics.setPaint(bgColor);
				graphics.fillRect(-1, -1, w + 2, h + 2);
			}
			graphics.setComposite(cb);
			playMetafile(msGraphics, transform);
		}
		catch(MetafilesException exp)
		{
			// A MetafilesException during play yields null rather than a partial image. Callers
			// must handle null.
			return null;
		}
		finally
		{
			graphics.dispose();
		}
		
		return setImageProperties(image, pixelFormat);
	
	}
	
	private BufferedImage setImageProperties(BufferedImage img, int pixelFormat)
	{
		Hashtable props = new Hashtable();
		props.put("pixelFormat", pixelFormat);
		props.put("bitspPixel", img.getColorModel().getPixelSize());
		props.put("dpiX", getHorizontalResolution());
		props.put("dpiY", getVerticalResolution());
		// Wraps the same raster and color model in a new image so the properties table can be
		// attached; the pixels are shared, not copied.
		return new BufferedImage(img.getColorModel(), img.getRaster(), img.isAlphaPremultiplied(), props);
	}
	
	/**
	 * Returns -1 for images that lack the "pixelFormat" property, e.g. ones not produced by
	 * setImageProperties.
	 */
	public static int getPixelFormatProperty(BufferedImage img)
	{
		Object prop = img.getProperty("pixelFormat");
		if (prop != Image.UndefinedProperty)
		{
			return (Integer)prop;
		}
		return -1;
	}

	/**
	*	Returns a rendered <see cref="T:System.Drawing.Image"/> of the metafile with specified size.
	*
	*	w - Desired image width in pixels.
	*	h - Desired image height in pixels.
	*	hints - <see cref="T:System.Drawing.Drawing2D.Graphics"/> rendering hints to put to graphics device context. The hints can contain rendering quality <see cref="T:MS.Awt.RenderingHints"/> values as well as custom values supported by Metafiles and VectorRender libraries. See constant names of these classes to learn more about supported features.
	*	return an <see cref="T:System.Drawing.Image"/> of the metafile with specified size
	*/
	public RenderedImage createScaledRendering(int w, int h, RenderingHints hints)
	{
		// A zero dimension is derived from the other via the aspect ratio: w=0, h=200 on a 400 x
		// 100 metafile gives w=800.
		if (w == 0 && h == 0)
		{
			throw new IllegalArgumentException("width and height cannot be zero both");
		}
		if (w == 0)
		{
			w = Math.round(h * ((float) getWidth() / getHeight()));
		}
		if (h == 0)
		{
			h = Math.round(w * ((float) getHeight() / getWidth()));
		}
		
		// Scale maps the frame onto w x h; the translate is applied first to points, moving the
		// frame origin to (0,0).
		AffineTransform transform = AffineTransform.getScaleInstance((double) w / getWidth(), (double) h / getHeight());
		transform.translate(-getMinX(), -getMinY());

		return createScaledImage(w, h, hints, transform);
	}


	/**
	*	Specifies default rendering hints to be applied to render the image. The <see cref="T:MS.Awt.RenderingHints"/> passed as parameter to any CreateXXXX method has higher priority.
	*
	*	rh - New default rendering hint values.
	*/
	public void setDefaultRenderingHints(RenderingHints rh)
	{
		m_defaultRenderingHints = rh;
	}

	/**
	*	Gets parameters of default rendering operations applied to metafiles. The <see cref="T:MS.Awt.RenderingHints"/> passed as parameter to <see cref="M:Metafiles.MetafileImage.CreateScaledImage(System.Int32,System.Int32,MS.Awt.RenderingHints)"/> and <see cref="M:Metafiles.MetafileImage.CreateDefaultImage(MS.Awt.RenderingHints)"/> has higher priority.
	*/
	public RenderingHints getDefaultRenderingHints()
	{
		return m_defaultRenderingHints;
	}

	/**
	*	Collects all textouts metafile has by rendering it. Returns textout operations with values of Unicode codepoints (always converted from other encodings) and bounding rectangle of the text in pixel coordinates as rendered by <see cref="M:Metafiles.MetafileImage.Play(VectorRender.DrawingGraphics)"/> method.
	*	return an array of <see cref="T:Metafiles.TextOutOperation"/> objects.
	*/
	public TextOutOperation[] getTextOutOperations() throws MetafilesException
	{
		// The first call renders through a bounds evaluator, which is expected to fill
		// m_textOutOps; later calls reuse the cached array.
		CreateTextOutOperations();
		// returning defensive clone
		return m_textOutOps.clone();
	}

	/**
	*	Collects all strings metafile has by rendering it and returns textout operations with values of Unicode codepoints (always converted from other encodings).
	*	return an array of String objects.
	*/
	public String[] getTextStrings() throws MetafilesException
	{
		CreateTextOutOperations();

		String[] result = new String[m_textOutOps.length];
		for (int i = 0; i < m_textOutOps.length; i++)
		{
			result[i] = m_textOutOps[i].getText();
		}
		return result;
	}

	private void CreateTextOutOperations() throws MetafilesException
	{
		// Caches the result: once set, text operations are never recomputed, even if the image
		// changes.
		if (m_textOutOps != null) return;

		playMetafile(Graphics.__create_metafile_bounds_evaluator(new MetafilesBoundsEvaluator())); 
	}

	/**
	*	Utility. Gets all options which may affect area metafile covers.
	*	return integer value which is the minimum allowed size of an image to render metafile to, in pixels
	*/
	public int getMinPixelCount()
	{
		return m_minimumPixelCount;
	}
	
	public void setMinPixelCount(int value)
	{
		// Negative minimums clamp to 0; a minimum above the maximum raises the maximum to match.
		if (value < 0) value = 0;
		m_minimumPixelCount = value;
		if (value > m_maximumPixelCount) m_maximumPixelCount = value;
	}
		
	/**
	*	Utility. Gets all options which may affect area metafile covers.
	*	return integer value which is the maximum allowed size of an image to render metafile to, in pixels
	*/
	public int getMaxPixelCount()
	{
		return this.m_maximumPixelCount;
	}
	
	public void setMaxPixelCount(int value)
	{
		// Maximums clamp to at least 1; a maximum below the minimum lowers the minimum to match.
		if (value < 1) value = 1;
		m_maximumPixelCount = value;
		if (value < m_minimumPixelCount) m_minimumPixelCount = value;
	}

	/**
	*	Gets or sets the color of rendering background - filling the entire area of metafile with the specified color prior to rendering. Set this property to <b>null</b> to disable automatic filling the metafile area, and to handle ROPs manually (StretchDIBits etc.).
	*/
	public Color getRenderableBackgroundColor()
	{
		return this.m_bgColor;
	}

	public void setRenderableBackgroundColor(Color value)
	{
		this.m_bgColor = value;
	}
		
	public void setPixelFormat(int pixelFormat)
	{
		this.pixelFormat = pixelFormat;
	}

	public int getPixelFormat()
	{
		return pixelFormat;
	}

	/**
	*	Returns all records of the metafile having comments on them at the moment of rendering.
	*	return array of elements containing metafile comment records data
	*/
	public abstract MetafileComment[] getComments();

	/**
	*	Returns all embedded bitmap records of the metafile that have a renderable non-empty <see cref="T:System.Drawing.Image"/> attached to them at the moment of rendering.
	*	return an array of <see cref="T:Metafiles.EmbeddedBitmap"/> objects.
	*/
	public EmbeddedBitmap[] getEmbeddedBitmaps()
	{
		// Lazy creation is synchronized so concurrent callers build the array only once. The read
		// after the block sees it set by the same thread or by a prior holder of the lock.
		synchronized(this)
		{
			if (m_embeddedBitmaps == null) createEmbeddedBitmapsArray();
		}

		// returning defensive clone
		return m_embeddedBitmaps.clone();
	}

	protected abstract void createEmbeddedBitmapsArray();

	/**
	* Add bitmap data to array
	* 
	* @param arrayList - list with bitmap data
	* @param bmp - source bitmap data
	*/
	protected void addBitmapData(ArrayList arrayList, BitmapData bmp)
	{
		if (bmp != null && bmp.getBinaryData() != null)
		{
			arrayList.add(new EmbeddedBitmap(bmp.getBinaryData(), bmp.getImage()));
		}
	}

	@Override
	public Object clone()
	{
		MetafileImage result = null;
		try
		{
			// MetafileImage implements Cloneable, so super.clone() does not throw here and result
			// is non-null below.
			result = (MetafileImage)super.clone();
		}
		catch (CloneNotSupportedException e) {}
		
		// Only the rendering hints are copied deeply; the frame, arrays and background color stay
		// shared with the original.
		if (this.m_defaultRenderingHints != null)
		{
			result.m_defaultRenderingHints = (RenderingHints)result.m_defaultRenderingHints.clone();
		}
		return result;
	}

	private static byte[] readStream(InputStream stream) throws IOException
	{
		// Chunk size only affects performance; any value above 0 reads the whole stream.
		int bufSize = 8192; /* any value > 0 */
		ByteArrayOutputStream output = new ByteArrayOutputStream(bufSize);

		byte[] buffer = new byte[bufSize];

		int n;
		while (-1 != (n = stream.read(buffer)))
		{
			output.write(buffer, 0, n);
		}

		return output.toByteArray();
	}

	private static byte[] readFileStreamUsingMappedByteBuffer(FileInputStream f) throws IOException
	{
		int nGet;
		FileChannel ch = f.getChannel();
		// The cast to int limits these readers to files under 2 GB; larger sizes wrap.
		int SIZE = (int)ch.size();
		MappedByteBuffer mb = ch.map(FileChannel.MapMode.READ_ONLY, 0L, SIZE);

		byte[] barray = new byte[SIZE];

		while (mb.hasRemaining())
		{
			// Each get writes from index 0, which is correct here only because the whole file is
			// mapped as one buffer and read in a single pass.
			nGet = Math.min(mb.remaining(), SIZE);
			mb.get(barray, 0, nGet);
		}

		return barray;
	}

	private static byte[] readFileStreamUsingDirectByteBuffer(FileInputStream f) throws IOException
	{
		int nRead;
		int nGet;
		FileChannel ch = f.getChannel();
		int SIZE = (int)ch.size();
		ByteBuffer bb = ByteBuffer.allocateDirect(SIZE);

		byte[] barray = new byte[(int)ch.size()];
		while ((nRead = ch.read(bb)) != -1)
		{
			if (nRead == 0)
			{
				continue;
			}

			bb.position(0);
			bb.limit(nRead);

			while (bb.hasRemaining())
			{
				nGet = Math.min(bb.remaining(), SIZE);
				bb.get(barray, 0, nGet);
			}

			bb.clear();
		}

		return barray;
	}

	private static byte[] readFileStreamUsingWrapByteBuffer(FileInputStream f)
		throws IOException
	{
		int nRead;
		FileChannel ch = f.getChannel();
		int SIZE = (int)ch.size();
		byte[] barray = new byte[SIZE];

		ByteBuffer bb = ByteBuffer.wrap(barray);

		// The sum is computed but never returned or checked.
		long checkSum = 0L;
		while ((nRead = ch.read(bb)) != -1)
		{
			for (int i = 0; i < nRead; i++)
			{
				checkSum += barray[i];
			}
			bb.clear();
		}

		return barray;
	}

    /**
     * Probe length for format detection; it covers the EMF signature DWORD at offset 40.
     */
    private static final int bufsize = 64;
}//class MetafileImage
