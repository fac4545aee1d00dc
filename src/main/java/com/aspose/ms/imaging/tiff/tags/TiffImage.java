/*
 * Represents a multi-page TIFF image as an ordered list of TiffFrame objects, along with a byte
 * order and a selected active frame. Width, height and pixel reads or writes are all taken from
 * the active frame, so one must be set first. save writes the 8-byte header, then each frame's IFD
 * in list order through TiffFrame.writeFrame, and only the final frame ends the IFD chain.
 * Disposing the image disposes every frame.
 */
package com.aspose.ms.imaging.tiff.tags;

import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.FrameList;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.imaging.core.ImageBase;
import com.aspose.ms.imaging.core.ImageObject;
import com.aspose.ms.imaging.core.PatternSource;
import com.aspose.ms.imaging.core.PixelOutput;
import com.aspose.ms.imaging.tiff.tags.io.TiffStreamWriter;

import java.awt.Color;

/** 
 This class is a representation of Tagged Image File Format image
 
*/
public class TiffImage extends ImageBase
{
	private final FrameList<TiffFrame> frames = new FrameList<TiffFrame>();
	// 0x4949 ("II", little-endian)
	private int byteOrder = 18761;
	private TiffFrame activeFrame;

	public final int getByteOrder() { checkDisposed(); return byteOrder; }

	private TiffFrame getActiveFrame()
	{ checkDisposed();
		if (activeFrame == null) throw new IllegalStateException("There is no active frame selected.");
		return activeFrame;
	}

	public final void setActiveFrame(TiffFrame value)
	{
		checkDisposed();
		// Passing null clears the selection. A frame that has not been added yet has no owning
		// image, so it is rejected as well.
		if (value != null && value.image != this)
			throw new IllegalStateException(
				"The active frame cannot be set as it belongs to another image.");
		activeFrame = value;
	}

	public final TiffFrame[] getFrames()
	{
		checkDisposed();
		TiffFrame[] arr = new TiffFrame[frames.size()];
		frames.copyTo(arr, 0);
		return arr;
	}

	@Override
	public final int getHeight()
	{
		checkDisposed();
		return getActiveFrame().getHeight();
	}
	@Override
	public final int getWidth()
	{
		checkDisposed();
		return getActiveFrame().getWidth();
	}

	@Override
	public final boolean isValid()
	{
		boolean result =true;
		TiffFrame[] frames = getFrames();
		// The loop stops at the first invalid frame, and an image with no frames counts as valid.
		for (int i=0; i<frames.length && (result=frames[i].isValid());i++);
		return result;
	}

	@Override
	public final void flush()
	{
		for (TiffFrame frame : getFrames())
			frame.flush();
	}

	public final void addFrames(TiffFrame[] frames)
	{
		checkDisposed();
		if (frames == null) throw new ArgumentNullException("Frames parameter is null");
		// Every element is checked before any is added, so a bad element leaves the list
		// unchanged. A frame already owned by this image passes the check and is added again.
		for (int i = 0; i < frames.length; i++)
		{
			if (frames[i] == null) throw new ArgumentNullException("Frame is null or not TiffFrame type");
			if (frames[i].image != this && frames[i].image != null)
				throw new IllegalStateException("Frame belongs to other image");
		}

		for (ImageObject frame :frames)
		{ frame.image = this; this.frames.add((TiffFrame)frame); }
	}

	@Override
	protected final void save(Stream stream)
	{
		checkDisposed();
		TiffStreamWriter writer = HtmlWeb.openWriter(stream, byteOrder);
		final TiffImage self = this;
		self.checkDisposed();
		// The header holds the byte order mark, the magic number 42, and an offset of 8 for the
		// first IFD, which is just past the header.
		writer.getStream().seek(0L, 0);
		writer.writeShort((short)self.byteOrder);
		writer.writeShort((short)42);
		writer.writeOffset(8);

		for (int i = 0; i < self.frames.size(); i++)
		{
			TiffFrame frame = self.frames.get(i);
			// Only the final frame is told it is last, so its next-IFD offset is 0.
			boolean last = i == self.frames.size() - 1;

			final TiffFrame self1 = frame;


			TiffTagSet tagSet = frame.getOptions();


			TiffFrame frame1 = frame;

			TiffFrame.writeFrame(self1, writer, last, tagSet, frame1.metadata);
		}
	}

	@Override
	protected final void releaseManaged()
	{
		// Once the frames are disposed and the list is cleared, activeFrame is dropped, so
		// getActiveFrame would throw.
		checkDisposed();
		for (TiffFrame frame : frames)
			frame.dispose();
		frames.clear();
		activeFrame = null;
		super.releaseManaged();
	}

	@Override
	protected final void writeFrame(PixelOutput output, PatternSource source)
	{
		checkDisposed();
		// Frame-level pixel output is delegated to the active frame, which throws if none is
		// selected.
		getActiveFrame().writeTo(output.getStream(), source);
	}

	@Override
	protected final void writePixels(PixelOutput output, Color[] colors)
	{
		checkDisposed();
		getActiveFrame().writeTo(output.getStream(), colors);
	}
}
