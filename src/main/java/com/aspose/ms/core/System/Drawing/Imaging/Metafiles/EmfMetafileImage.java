package com.aspose.ms.core.System.Drawing.Imaging.Metafiles;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.GraphicObjectConverter;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.EmfRecorderGraphics2D;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.MetafilesBoundsEvaluator;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.BitmapData;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.EmbeddedBitmap;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.MetafileComment;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.OffsetImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextOutOperation;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.EmfReader;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfAlphaBlendRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfBitBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfMaskBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfPlgBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfSetDIBitsToDeviceRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfStretchBltRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.bitmap.EmfStretchDIBitsRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.comment.EmfGDICommentRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.control.EmfEOFRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.control.EmfHeaderRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfCreateBitmapBrushBaseRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.objectcreation.EmfExtCreatePenRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetMapModeRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetViewportExtExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.state.EmfSetViewportOrgExRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.MetafilePlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container.EmfRecordsContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container.EmfRecordsRenderIterator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.container.MetafileRecordsRenderIterator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusHeader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderContext;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class EmfMetafileImage extends MetafileImage
{
	private EmfRecordsContainer recordsContainer;
	private EmfPlayer recordPlayer;
	private EmfRecordsRenderIterator recordsRenderIterator;

	private EmfMetafileImage()
	{
	}
	
	/**
	 * Creates EMF metafile from an input stream containing metafile record shipped with EMF metafile header.
	 * @param stream Stream to read metafile from; null is not allowed.
	 * @throws MetafilesException 
	 */
	public EmfMetafileImage(InputStream stream) throws MetafilesException
	{
		this();
		read(stream);
	}
	/**
	 * Creates EMF metafile from a file containing metafile record shipped with EMF metafile header.
	 * @param fileName Path of file to read metafile from; null is not allowed.
	 * @throws FileNotFoundException 
	 * @throws MetafilesException 
	 */
	public EmfMetafileImage(String fileName) throws MetafilesException, FileNotFoundException
	{
		this();
		FileInputStream fs = new FileInputStream(fileName);
		try
		{
			read(fs);
		}
		finally
		{
			try
			{
				fs.close();
			}
			catch (IOException e)
			{
				// ignore
			}
		}
	}
	/**
	 * Creates EMF metafile from an array of metafile records.
	 * @param records Array of EMF metafile records to create metafile from; null is not allowed.
	 */
	public EmfMetafileImage(EmfRecord[] records)
	{
		// This path builds a metafile from records already in memory. The header is taken from the
		// container, and the header's bounds are recomputed by playing the records into a bounds
		// evaluator instead of trusting the stored value.
		recordsContainer = new EmfRecordsContainer(records);
		double dpmmX = getHeader().deviceSize.getWidth() / getHeader().deviceSizeMM.getWidth();
		double dpmmY = getHeader().deviceSize.getHeight() / getHeader().deviceSizeMM.getHeight();
		m_frame = new Rectangle2D.Float(
		        (float)(getHeader().frame.getX() / 100.0 * dpmmX), (float)(getHeader().frame.getY() / 100.0 * dpmmY),
		        (float)(getHeader().frame.getWidth() / 100.0 * dpmmX), (float)(getHeader().frame.getHeight() / 100.0 * dpmmY));
		MetafilesBoundsEvaluator mbe = new MetafilesBoundsEvaluator();
		try
		{
			// A playback failure is swallowed here, so the bounds collected before the failure are
			// still used.
			playMetafile(Graphics.__create_metafile_bounds_evaluator(mbe));
		}
		catch (MetafilesException e)
		{}
		Rectangle2D bounds = mbe.getBounds();
		// If nothing was drawn, the bounds collapse to an empty rectangle at the frame origin.
		if (bounds == null)
			bounds = new Rectangle2D.Float(getHeader().frame.x, getHeader().frame.y, 0, 0);
		// Floor of the left and top edges and ceil of the right and bottom edges give the smallest
		// integer rectangle that covers the fractional bounds. For example, x from 1.2 to 5.1
		// becomes 1 to 6.
		int left = (int)Math.floor(bounds.getX());
		int top = (int)Math.floor(bounds.getY());
		int right = (int)Math.ceil(bounds.getX() + bounds.getWidth());
		int bottom = (int)Math.ceil(bounds.getY() + bounds.getHeight());
		getHeader().bounds = new Rectangle(left, top, right - left, bottom - top);
	}
	private void read(InputStream stream) throws MetafilesException
	{
		EmfReader emf = new EmfReader();
		emf.open(stream);
		EmfHeaderRecord header;
		try
		{
			header = (EmfHeaderRecord)(emf.readNextRecord());
			// The header's declared file size caps how large any record may claim to be. A header
			// with no usable size falls back to a fixed cap, so a corrupt length cannot cause a
			// huge allocation.
			if (header.fileSize > 0)
				emf.setRecordSizeLimit(header.fileSize);
			else
				emf.setRecordSizeLimit(16777216);
		}
		catch (Exception ex)
		{
			// Any failure while reading or casting the first record, including a first record that
			// is not a header, ends up as this single error.
			throw new MetafilesException("EMF header not found.");
		}
		recordsContainer = new EmfRecordsContainer(header);
		EmfRecord rec;
		// Records are collected up to and including the EOF record, or until the reader returns
		// null. Anything after EOF is not read.
		do
		{
			rec = emf.readNextRecord();
			if (rec == null)
				break;
			recordsContainer.addRecord(rec);
		}
		while (!(rec instanceof EmfEOFRecord));
		// postInit runs once, after the container holds every record.
		recordsContainer.postInit();

		double dpmmX = header.deviceSize.getWidth() / header.deviceSizeMM.getWidth();
		double dpmmY = header.deviceSize.getHeight() / header.deviceSizeMM.getHeight();
		// The frame is stored in hundredths of a millimetre. Dividing by 100 gives millimetres,
		// and multiplying by pixels per millimetre gives pixels. With a 1280 px by 333 mm device,
		// dpmm is about 3.844, so a frame width of 10000 gives 100 mm, about 384.4 px. Abs, plus
		// 0.5, then ceil rounds that up to 385, so a reversed frame still has a positive size.
		m_frame = new Rectangle2D.Float(
				(float)(header.frame.getX() / 100.0 * dpmmX), (float)(header.frame.getY() / 100.0 * dpmmY),
				(float)Math.ceil(Math.abs(header.frame.getWidth()) / 100.0 * dpmmX + 0.5), 
				(float)Math.ceil(Math.abs(header.frame.getHeight()) / 100.0 * dpmmY + 0.5));		
	}
	/**
	 * Metafile header.
	 * @return Header information of EMF metafile.
	 */
	public EmfHeaderRecord getHeader()
	{
		return recordsContainer.getHeader();
	}
	/**
	 * EMF Metafile version. Note: EMF metafiles have versions expressed in different format compared to WMF.
	 * For metafiles with an EMF+ header the value is built from the EMF+ header version as
	 * <code>(MetafileSignature &lt;&lt; 12) + GraphicsVersion</code>; otherwise the EMF header version is returned.
	 */
	public int getVersion()
	{
		// Only the first GDI comment record is examined. If it is EMF+ and its first EMF+ record
		// is the EMF+ header, the version comes from there; in every other case the EMF header
		// version is used.
		for (IMetafileRecord irec : recordsContainer.getRecords())
		{
			if (!(irec instanceof EmfGDICommentRecord))
				continue;
			EmfGDICommentRecord emfPlusComment = (EmfGDICommentRecord)irec;
			if (!emfPlusComment.isEmfPlus() || emfPlusComment.getEmfPlusRecords() == null || emfPlusComment.getEmfPlusRecords().isEmpty())
				break;
			EmfPlusRecord emfPlusRec = emfPlusComment.getEmfPlusRecords().get(0);
			if (emfPlusRec instanceof EmfPlusHeader)
			{
				EmfPlusHeader emfPlusHeader = (EmfPlusHeader)emfPlusRec;
				int mfSignature = emfPlusHeader.getVersion().getMetafileSignature();
				int gVersion = emfPlusHeader.getVersion().getGraphicsVersion();
				// The signature takes the bits above the low 12, and the graphics version fills
				// the low 12 bits.
				return (mfSignature << 12) + gVersion;
			}
			break;
		}
		return getHeader().version;
	}
	/**
	 * Logical device Dpi (Resolution) by X axis from the EMF+ header.
	 * @return float . device DPI; horizontal resolution in case there is no EMF+ header
	 */
	public float getEmfPlusLogicalDpiX()
	{
		EmfPlusHeader emfPlusHeader = this.recordsContainer.getEmfPlusHeader();
		if (emfPlusHeader != null)
			return emfPlusHeader.getLogicalDpiX();
		return getHorizontalResolution();
	}

	/**
	 * Logical device Dpi (Resolution) by Y axis from the EMF+ header.
	 * @return float . device DPI; vertical resolution in case there is no EMF+ header
	 */
	public float getEmfPlusLogicalDpiY()
	{
		EmfPlusHeader emfPlusHeader = this.recordsContainer.getEmfPlusHeader();
		if (emfPlusHeader != null)
			return emfPlusHeader.getLogicalDpiY();
		return getVerticalResolution();
	}
	/**
	 * WMF or not
	 * @return true - WMF metafile; false otherwise
	 */
	@Override
	public boolean isWmf()
	{
		return false;
	}
	/**
	 * Returns Metafile's type
	 * @return int
	 */
	@Override
	public int getMetafileType()
	{
		EmfPlusHeader emfPlusHeader = this.recordsContainer.getEmfPlusHeader();
		if (emfPlusHeader != null)
			return emfPlusHeader.getDualMode() ? 5 : 4;
		else 
			return 3;
	}
	/**
	 * Gets Horizontal resolution in Dpi. See EMF/WMF specification's section 2.1.1 "Logical Coordinates" for details.
	 * @return float . Horizontal resolution in pixels per inch.
	 */
	@Override
	public float getHorizontalResolution()
	{
		// Pixels per millimetre times 25.4 gives pixels per inch. A 1280 px by 333 mm device gives
		// about 97.6 dpi.
		return (float)(getHeader().deviceSize.getWidth() / getHeader().deviceSizeMM.getWidth() * 25.4f);
	}
	/**
	 * Gets Vertical resolution in Dpi. See EMF/WMF specification's section 2.1.1 "Logical Coordinates" for details.
	 * @return float . Vertical resolution in pixels per inch.
	 */
	@Override
	public float getVerticalResolution()
	{
		return (float)(getHeader().deviceSize.getHeight() / getHeader().deviceSizeMM.getHeight() * 25.4f);
	}
	/**
	 * Gets Bounds of the metafile image in coordinate space that is used in metafile records. See EMF/WMF specification's section 2.1.1 "Logical Coordinates" for details.
	 * @return Bounds of the metafile image in metafile coordinate space.
	 */
	@Override
	public com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle getBounds()
	{
		return new com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle(getHeader().bounds.x, getHeader().bounds.y, getHeader().bounds.width, getHeader().bounds.height);
	}
	
	/**
	 * The frame size is used as the image size. This scale maps the header frame, converted to
	 * pixels, onto getWidth() by getHeight(). The scale is applied only for plain EMF, or when
	 * both resolutions fall below the system DPI; otherwise the identity is returned.
	 */
	private AffineTransform buildFrameAdjustTransform()
	{
		// We use frame dimentions as image size.
		// Set appropriate transform to draw fittings inside image bounds.
		int type = getMetafileType(); 
		boolean doAdjustment = type == 3 
			|| getVerticalResolution() < GraphicsUtils.getSystemDpiY() && getHorizontalResolution() < GraphicsUtils.getSystemDpiX() ;
		if (doAdjustment)
		{
			EmfHeaderRecord header = getHeader();
			double dpmmX = header.deviceSize.getWidth() / header.deviceSizeMM.getWidth();
			double dpmmY = header.deviceSize.getHeight() / header.deviceSizeMM.getHeight();

			float headerFrameWidth = (float)(header.frame.getWidth() / 100.0 * dpmmX);
			float headerFrameHeight = (float)(header.frame.getHeight() / 100.0 * dpmmY);		
			float scaleX = getWidth() / headerFrameWidth;
			float scaleY = getHeight() / headerFrameHeight;
			return AffineTransform.getScaleInstance(scaleX, scaleY);
		}
		return new AffineTransform();
	}
	
	/**
	 * A caller's transform is changed in place, because the frame adjustment is pre-concatenated
	 * onto it, so the frame adjustment is applied after the caller's transform.
	 */
	private EmfPlayer createPlayer(Graphics target, AffineTransform transform)
	{
		AffineTransform frameToBoundsAdjustTransform = buildFrameAdjustTransform();
		if (transform == null)
			transform = frameToBoundsAdjustTransform;
		else
			transform.preConcatenate(frameToBoundsAdjustTransform);
		return new EmfPlayer(target, Matrix.fromJava(transform));
	}
	
	/**
	 * beforePlayRecord, playRecord and afterPlayRecord share the player and iterator fields. They
	 * must be called in that order, and afterPlayRecord clears both fields, so playRecord cannot
	 * be used after it.
	 */
	@Override
	public Iterator<IMetafileRecord> beforePlayRecord(Graphics target)
    {
		recordPlayer = createPlayer(target, null);
		this.recordsRenderIterator =  (EmfRecordsRenderIterator)this.recordsContainer.getRenderIterator();
		return this.recordsRenderIterator;
    }

	@Override
	public void afterPlayRecord(Graphics target)
    {
		this.recordPlayer.restoreGraphicsState();	
		this.recordPlayer = null;
		this.recordsRenderIterator = null;
    }

	@Override
	public void playRecord(int recordType, IMetafileRecord record, Graphics target)
    {
		renderRecord(record, recordPlayer, this.recordsRenderIterator, 0);
    }

	/**
	 * Plays metafile to a <see cref="Graphics"/> object without extra transform.
	 * @param target <see cref="Graphics"/> object to draw on.
	 * @throws MetafilesException 
	 */
	@Override
	public void playMetafile(Graphics target) throws MetafilesException
	{
		playMetafile(target, null);
	}
    
    /**
     * Plays metafile to a <see cref="Graphics"/> object.
     * Allows to specify transform matrix to be applied. 
     * @param target <see cref="Graphics"/> object to draw on.
     * @param trans Transform Matrix to be applied; null value corresponds to identity matrix.
     * @throws MetafilesException 
     */
    @Override
    public void playMetafile(Graphics target, AffineTransform trans) throws MetafilesException
    {
    	MetafilePlayer player = new EmfPlayer(target, Matrix.fromJava(trans));
        MetafileRecordsRenderIterator recordsRenderIterator = this.recordsContainer.getRenderIterator();
        
        int i = 0;
		try
		{
			while (recordsRenderIterator.hasNext())
            {
                IMetafileRecord record = recordsRenderIterator.next();
                renderRecord(record, player, recordsRenderIterator, i);
                i++;
            }
            
        }
        catch (MetafilesException exp)
        {
            throw new MetafilesException("Error playing metafile", new MetafilesException("Error rendering record number " + i, exp));
        }
        finally
        {
        	player.restoreGraphicsState();
        }
        
        // Text output operations are copied only after a successful playback, because a failure
        // rethrows before this point.
        if (player.m_textOutOps != null)
		{
			int size = player.m_textOutOps.size();
			m_textOutOps = new TextOutOperation[size];
			for (int j = 0; j < size; j++)
				m_textOutOps[j] = player.m_textOutOps.get(j);
		}
    }

	@Override
	public Iterator<IMetafileRecord> getRecordsRenderIterator()
	{
		return recordsContainer.getRenderIterator();
	}

	@Override
	public void appendRecord(IMetafileRecord record)
	{
		// Adding records to an EMF image is not supported.
		throw new NotImplementedException();
	}
    
	/**
	 * Saves EMF metafile to a stream.
	 * @param stream Stream to save EMF metafile to; null is not allowed.
	 * @throws IOException 
	 */
	public void write(OutputStream stream) throws IOException
	{
		writeEmfToStream(stream);
	}
	/**
	 * Saves EMF metafile to a stream.
	 * @param stream Stream to save EMF metafile to; null is not allowed.
	 * @throws IOException 
	 */
	public void write(Stream stream) throws IOException
	{
		writeEmfToStream(stream.toOutputStream());
	}
	/**
	 * Saves EMF metafile to a file.
	 * @param file File to save metafile to; null is not allowed.
	 * @throws IOException 
	 */
	public void write(File file) throws IOException
	{
		FileOutputStream fs = null;
		try
		{
			fs = new FileOutputStream(file);
			writeEmfToStream(fs);			
		}
		finally
		{
			if (fs != null)
				fs.close();
		}
	}
	/**
	 * Saves EMF metafile to a file.
	 * @param filePath Name of the file to save metafile to; null is not allowed.
	 * @throws IOException 
	 */
	public void write(String filePath) throws IOException
	{
		FileOutputStream fs = null;
		try
		{
			fs = new FileOutputStream(filePath);
			writeEmfToStream(fs);			
		}
		finally
		{
			if (fs != null)
				fs.close();
		}
	}
	
	/**
	 * The first pass over the records fixes the header's fileSize and recordsCount before anything
	 * is written, because the header record is itself one of the records and goes out first. Each
	 * record is padded to a 32-bit boundary, and that aligned size is both the size stored in the
	 * record and the number of bytes written.
	 */
	protected void writeEmfToStream(OutputStream stream) throws IOException
	{
		//compute the required buffer size for a single record
    	int maxSize = 0;
    	int fullSize = 0;
    	int recordsCount = 0;
    	for (IMetafileRecord record : recordsContainer.getRecords())
    	{
    		int size = record.getSize(); 
    		size = LittleEndian.align32(size);
    		if (size > maxSize)
    			maxSize = size;
    		fullSize += size;
    		recordsCount++;
    	}
    	
    	// This changes the header in place, so fileSize and recordsCount keep the values of the
    	// last write.
    	recordsContainer.getHeader().fileSize = fullSize;
    	recordsContainer.getHeader().recordsCount = recordsCount;
    	
		// The buffer holds the largest aligned record plus four spare bytes, so the padding fill
		// can run past the unaligned size of any record.
		byte[] buffer = new byte[maxSize + 4];
		for (IMetafileRecord record : recordsContainer.getRecords())
		{
			int size = record.getSize(); 
			int alignedSize = LittleEndian.align32(size);
			LittleEndian.putDWORD(buffer, 0, record.getId());
			LittleEndian.putDWORD(buffer, 4, alignedSize);
			// The zero fill clears up to four bytes from the unpadded end, so the padding of an
			// aligned record never carries bytes left in the shared buffer by an earlier, longer
			// record.
			if (size < alignedSize)
				Arrays.fill(buffer, size, size + 4, (byte)0);
			int finalOffset = record.write(buffer, 8);
			// getSize() counts the whole record, including the 8-byte id and size fields written
			// above, so write() starting at offset 8 must end exactly at size; any mismatch would
			// corrupt every later record offset in the stream.
			if (finalOffset != size)
			{
				throw new AssertionError("Internal error: EMF record size does not match actual number of bytes written.");
			}
			stream.write(buffer, 0, alignedSize);
		}
	}
    
	/**
	 * The output image covers the frame after the render context's transform is applied. A
	 * translate by minus the bounds origin moves that area to the bitmap's top-left, and
	 * OffsetImage reports the original origin.
	 */
	public RenderedImage createRendering(RenderContext rc)
    {
		AffineTransform transform = rc.getTransform();
		Shape aoi = null;

		Rectangle bounds;
		if (transform == null)
		{
			if (aoi != null)
			{
				bounds = aoi.getBounds();
			}
			else
			{
				// With no transform, the frame's integer bounds set the image size and origin.
				bounds = this.m_frame.getBounds();
			}
		}
		else
		{
			if (aoi == null)
				aoi = this.m_frame;
			bounds = transform.createTransformedShape(aoi).getBounds();
		}
		

		com.aspose.ms.System.Drawing.Bitmap msImage = new com.aspose.ms.System.Drawing.Bitmap(bounds.width, bounds.height, 
						2498570);
		com.aspose.ms.System.Drawing.Graphics msGraphics = com.aspose.ms.System.Drawing.Graphics.fromImage(msImage);		
		Graphics2D graphics =  msGraphics.getNativeObject();
		
		// Default hints go in first, so hints from the render context override them for the same
		// key.
		RenderingHints rh = new RenderingHints(new HashMap());
		if (m_defaultRenderingHints != null)
		{
			rh.add(m_defaultRenderingHints);
		}
		RenderingHints renderingHints = rc.getRenderingHints();
		if (renderingHints != null)
		{
			rh.add(renderingHints);
		}
		graphics.addRenderingHints(rh);

		RenderedImage result = new OffsetImage(msImage.getNativeObject_Bitmap_New(), bounds.x, bounds.y, renderingHints);
		
		try
		{
			if (transform == null)
			{
				transform = AffineTransform.getTranslateInstance(-bounds.x, -bounds.y);
			}
			else
			{
				// Pre-concatenating applies the translation after the context transform, shifting
				// the result into bitmap space.
				transform.preConcatenate(AffineTransform.getTranslateInstance(-bounds.x, -bounds.y));
			}
			Color bgColor = this.m_bgColor;
			// The background is painted only for a color with non-zero alpha.
			if (bgColor != null && bgColor.getAlpha() > 0)
			{
				graphics.setPaint(bgColor);
				graphics.fill(this.m_frame);
			}
	
			playMetafile(msGraphics, transform);
			return result;
		}
		catch (MetafilesException exp)
		{
			// A playback failure gives null instead of a partly drawn image.
			return null;
		}
		finally
		{
			graphics.dispose();
		}
   }
	
	/**
	 * Wraps a <c>BufferedImage</c> with EMF metafile object for the following write in format of EMF metafile
	 * @param image BufferedImage that must be wrapped
	 * @return metafile object that wraps buffered image written in other formats such as other image types or vector graphics.
	 * @throws MetafilesException 
	 */
	public static EmfMetafileImage wrap(BufferedImage image) throws MetafilesException
	{
		int[] compression = new int[1];
		BitmapData bmpData = new BitmapData(image, false, compression);
		Rectangle imageRect =  new Rectangle(image.getMinX(), image.getMinY(), image.getWidth(), image.getHeight());
		// Images with an alpha channel take the blending record; all others take the stretch
		// record.
		return wrapImageWithEmf(bmpData, imageRect, imageRect, 
				bmpData.getImage().getColorModel().hasAlpha() ? 114 : 81);
	}
	
	/**
	 * Wraps encoded image data with EMF metafile object for the following write in format of EMF metafile
	 * @param imageData Encoded image data that must be wrapped
	 * @return metafile object that wraps the image.
	 * @throws MetafilesException 
	 */
	public static EmfMetafileImage wrap(byte[] imageData) throws MetafilesException
    {
		int[] compression = new int[1];
		BitmapData bmpData = new BitmapData(imageData, compression);
		Rectangle imageRect =  new Rectangle(bmpData.getImage().getMinX(), bmpData.getImage().getMinY(), bmpData.getImage().getWidth(), bmpData.getImage().getHeight());
		return wrapImageWithEmf(bmpData, imageRect, imageRect, 
				bmpData.getImage().getColorModel().hasAlpha() ? 114 : 81);
    }
	
	/**
	 * The result is assembled from the template's records. The records before the first GDI
	 * comment come first, then a map mode record and one bitmap record, then the template records
	 * after that comment, with any viewport origin set to 0,0 and any viewport extent set to the
	 * bitmap size.
	 * Building the final image from this array recomputes the header bounds.
	 */
	private static EmfMetafileImage wrapImageWithEmf(BitmapData bitmapData, Rectangle srcRect, Rectangle dstRect, int emfRecordId)
    {
		try
		{
			EmfMetafileImage result = new EmfMetafileImage(new ByteArrayInputStream(getMetafileTemplate()));
			ArrayList<IMetafileRecord> records = new ArrayList<IMetafileRecord>();
	        int index = 0;
	        
	        EmfHeaderRecord header = result.getHeader();
	        // A fixed reference device sets the pixel to frame-unit ratio. At about 3.844 px/mm, a
	        // 200 px wide image gives a frame width of round(200 * 100 / 3.844) = 5203, which
	        // converts back to about 200 px.
	        header.deviceSize  = new Dimension(1280, 1024);
	        header.deviceSizeMM = new Dimension(333, 266);

	        double dpmmX = header.deviceSize.getWidth() / header.deviceSizeMM.getWidth();
			double dpmmY = header.deviceSize.getHeight() / header.deviceSizeMM.getHeight();
	        header.frame = new Rectangle(0, 0, 	        
	        		(int)Math.round(bitmapData.getImage().getWidth() * 100 / dpmmX),
	        		(int)Math.round(bitmapData.getImage().getHeight() * 100 / dpmmY)); 
	                        
    		result.m_frame = new Rectangle2D.Float(
    		        (float)(header.frame.getX() / 100.0 * dpmmX), (float)(header.frame.getY() / 100.0 * dpmmY),
    		        (float)(header.frame.getWidth() / 100.0 * dpmmX), (float)(header.frame.getHeight() / 100.0 * dpmmY));

	        	
	        for (IMetafileRecord record : result.recordsContainer.getRecords())
	        {
	        	if (record instanceof EmfGDICommentRecord)
	        		break;
	            records.add(record);
	            index++;
	        }

	        index++;

	        // Add map mode record.
	        records.add(new EmfSetMapModeRecord());

	        //Add bitmap record
	        switch (emfRecordId)
	        {
	                // Using EmfStretchDIBitsRecord because of its ability to stretch image (if needed) and flip image vertically

	           case 81:
	                EmfStretchDIBitsRecord strDibBitsRec = new EmfStretchDIBitsRecord(bitmapData, srcRect, dstRect);
	                records.add(strDibBitsRec);
	                break;
            case 114:
	                // Using EmfAlphaBlendRecord because of its ability draw transparency
	            EmfAlphaBlendRecord abRec = new EmfAlphaBlendRecord(bitmapData, srcRect, dstRect, (byte)0xFF);
	                records.add(abRec);
	                break;
	        default:
	            throw new AssertionError("com.aspose.metafiles internal error."); // Unreached
	        }

	        // Synchronize viewport origin and extents with bitmap sizes.
	        for (; index < result.recordsContainer.getRecords().size(); index++)
	        {
	            IMetafileRecord record = result.recordsContainer.getRecordByInd(index);
	            if (record instanceof EmfSetViewportOrgExRecord)
	                ((EmfSetViewportOrgExRecord) record).setOrg(new Point(0, 0));
	            else if (record instanceof EmfSetViewportExtExRecord)
	                ((EmfSetViewportExtExRecord) record).setSize(new Dimension(bitmapData.getImage().getWidth(), bitmapData.getImage().getHeight()));
	            records.add(record);
	        }
	        
	        result = new EmfMetafileImage(records.toArray(new EmfRecord[records.size()]));
	        return result;
			}
			catch (MetafilesException ex)
			{
				// Parsing the bundled template is expected to succeed, so a failure here is
				// treated as an internal error rather than a checked exception.
				throw	new AssertionError("Error reading template EMF"); // Shouldn't happen
		}

	}  
	
	/**
	 * Creates <see cref="EmfRecorderGraphics2D"/> object for metafile recording.
	 * @param frame Size of rectangular portion of a metafile surface to draw on, in EMF cordinate system. 
	 * @param deviceSize Size of reference device, in pixels.
	 * @param dpiX Horizontal device resolution in dots per inch.
	 * @param dpiY veritcal device resolution in dots per inch.
	 * @return Created recorder.
	 */
	public static EmfRecorderGraphics2D createEmfRecorderGraphics(Rectangle frame, Dimension deviceSize, float dpiX, float dpiY)
	{
		return createEmfRecorderGraphics(frame, deviceSize, dpiX, dpiY, null);
	}
	/**
	 * Creates <see cref="EmfRecorderGraphics2D"/> object for metafile recording.
	 * @param frame Size of rectangular portion of a metafile surface to draw on, in EMF cordinate system. 
	 * @param deviceSize Size of reference device, in pixels.
	 * @param dpiX Horizontal device resolution in dots per inch.
	 * @param dpiY veritcal device resolution in dots per inch.
	 * @param converter The GraphicObjectConverter used to represent graphic objects supplied through the java Graphics2D interface.
	 * @return Created recorder.
	 */
	public static EmfRecorderGraphics2D createEmfRecorderGraphics(Rectangle frame, Dimension deviceSize, float dpiX, float dpiY, GraphicObjectConverter converter)
	{
		// Zero or negative DPI would make the coefficients below infinite or negative.
		if (dpiX <= 0 || dpiY <= 0) throw new IllegalArgumentException("Both dpiX and dpiY must be greater than 0");
		// 2540 hundredths of a millimetre make an inch, so this turns pixels into frame units. At
		// 96 dpi the coefficient is about 26.46, and a 96 px frame width becomes 2540.
		float xCoef = 2540f / dpiX;
		float yCoef = 2540f / dpiY;
		return new EmfRecorderGraphics2D(new Rectangle(Math.round(frame.x * xCoef), Math.round(frame.y * yCoef), Math.round(frame.width * xCoef), Math.round(frame.height * yCoef)),
						deviceSize,
						new Dimension((int)Math.round(deviceSize.width / dpiX * 25.4), (int)Math.round(deviceSize.height / dpiY * 25.4)),
						converter);
	}

	@Override
	public MetafileComment[] getComments()
	{
		ArrayList<MetafileComment> array = new ArrayList<MetafileComment>();
		int i = 0;
		for (IMetafileRecord record : recordsContainer.getRecords())
		{
			if (record instanceof EmfGDICommentRecord)
				array.add(new MetafileComment((EmfGDICommentRecord)record));
		}
		MetafileComment[] result = new MetafileComment[array.size()];
		array.toArray(result);
		return result;
	}

	/**
	 * Bitmaps are gathered in record order from every record type that carries image data,
	 * including brush and pen patterns.
	 */
	@Override
	protected void createEmbeddedBitmapsArray()
	{
		ArrayList images = new ArrayList<>();
		for (IMetafileRecord record : recordsContainer.getRecords())
		{
			if (record instanceof EmfStretchBltRecord)
				addBitmapData(images, ((EmfStretchBltRecord)record).getImage());
			else if (record instanceof EmfStretchDIBitsRecord)
				addBitmapData(images, ((EmfStretchDIBitsRecord)record).getImage());
			else if (record  instanceof EmfCreateBitmapBrushBaseRecord)
				addBitmapData(images, ((EmfCreateBitmapBrushBaseRecord)record).getBitmapData());
			else if (record instanceof EmfBitBltRecord)
				addBitmapData(images, ((EmfBitBltRecord)record).getImage());
			else if (record instanceof EmfExtCreatePenRecord)
				addBitmapData(images, ((EmfExtCreatePenRecord)record).getPattern());
			else if (record instanceof EmfMaskBltRecord)
				addBitmapData(images, ((EmfMaskBltRecord)record).getImage());
			else if (record instanceof EmfPlgBltRecord)
				addBitmapData(images, ((EmfPlgBltRecord)record).getImage());
			else if (record instanceof EmfSetDIBitsToDeviceRecord)
				addBitmapData(images, ((EmfSetDIBitsToDeviceRecord)record).getImage());
			else if (record instanceof EmfAlphaBlendRecord)
				addBitmapData(images, ((EmfAlphaBlendRecord)record).getImage());
		}

		m_embeddedBitmaps = new EmbeddedBitmap[images.size()];
		images.toArray(m_embeddedBitmaps);
	}

	private static byte[] s_emfTemplateData = null;
	/**
	 * The template bytes are read once and cached for all later calls. If the read fails, the
	 * cache stays null and the next call tries again.
	 */
	private static byte[] getMetafileTemplate()
    {
        if (s_emfTemplateData == null)
        {
			try
			{
				InputStream resourceStream =
					EmfMetafileImage.class.getResourceAsStream("com/aspose/imaging/internal/template.emf");
				try
				{
					ByteArrayOutputStream memStream = new ByteArrayOutputStream();				
					byte[] buffer = new byte[4096];
					int read;
					// The loop copies in 4 KB chunks until the stream reports end of data.
					while ((read = resourceStream.read(buffer, 0, buffer.length)) >= 0)
						memStream.write(buffer, 0, read);
					s_emfTemplateData = memStream.toByteArray();
				}
				finally
				{
					resourceStream.close();
				}
			}
			catch (IOException e)
			{
				// ignore
			}
        }
        return s_emfTemplateData;
    }

}
