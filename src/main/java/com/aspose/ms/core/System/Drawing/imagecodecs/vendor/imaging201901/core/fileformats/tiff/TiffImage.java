package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif.ExifData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;

/**
 * Tiff image
 */
public final class TiffImage extends RasterImage {
	/**
	 * Frames are kept in the order they are written; saveToStream walks this list front to back
	 * and marks only the last one as final.
	 */
	private final List<TiffFrame> framesList = new List<TiffFrame>();
	// 0x4949 ("II"), little-endian byte order
	private int byteOrder = 18761;
	/**
	 * Always null or a frame whose container is this image; getActiveFrame throws while it is
	 * null, so an image built from an empty array has no usable frame.
	 */
	private TiffFrame activeFrame;

	/**
	 * Initializes a new instance of the {@link TiffImage} class.
	 * 
	 * @param frame The image frame to add.
	 */
	public TiffImage(TiffFrame frame) {
		if (frame == null)
			throw new ArgumentNullException("frame");

		addFrame(frame);
		// The first frame's byte order replaces the little-endian default, so saving keeps the
		// order the frame was built with.
		byteOrder = frame.getFrameOptions().getByteOrder();
		setActiveFrame(frame);
		// The loader reads activeFrame at call time, so switching the active frame changes which
		// pixels are loaded without replacing the loader.
		this.setDataLoader_Rename_Namesake(new TiffActiveFrameLoader(this));
	}

	/**
	 * Initializes a new instance of the {@link TiffImage}
	 * class with all frames defined by frames parameter.
	 * 
	 * @param frames The image frames array to initialize.
	 */
	public TiffImage(TiffFrame[] frames) {
		if (frames == null)
			throw new ArgumentNullException("frames");

		// An empty array is accepted; the image then has no active frame and the byte order stays
		// little-endian until a frame is set.
		if (frames.length > 0) {
			addFrames(frames);
			setActiveFrame(frames[0]);
			this.byteOrder = getActiveFrame().getFrameOptions().getByteOrder();
		}

		this.setDataLoader_Rename_Namesake(new TiffActiveFrameLoader(this));
	}

	/**
	 * Gets a value indicating whether the active frame has an alpha channel.
	 * 
	 * @return If alpha channel is available - {@code true}.
	 */
	public boolean hasAlpha() {
		return getActiveFrame().hasAlpha();
	}

	/**
	 * Gets a value indicating whether it has transparent color in active frame.
	 * 
	 * @return {@code true} if there is transparent color in active frame, {@code false} in other case
	 */
	public boolean hasTransparentColor() {
		return getActiveFrame().hasTransparentColor();
	}

	public void setTransparentColor(boolean value) {
	}

	/**
	 * Gets the file format.
	 * 
	 * @return The type of the file format of the current image.
	 */
	public long getFileFormat() {
		return 32L;
	}

	/**
	 * Gets a value indicating whether premultiplied channels are used in the image
	 * data.
	 * 
	 * @return {@code true} if the premultiplied channels are used in image data.
	 */
	public boolean getPremultiplyComponents() {
		return getActiveFrame().getFrameOptions().getPremultiplyComponents();
	}

	/**
	 * Sets a value indicating whether premultiplied channels should be used in the
	 * image data.
	 * 
	 * @param value {@code true} if premultiplied channels should be used in the
	 *              image data.
	 */
	public void setPremultiplyComponents(boolean value) {
		getActiveFrame().getFrameOptions().setPremultiplyComponents(value);
		// The frame's loader caches its options, so it must be refreshed after the premultiply
		// flag changes or loads keep the old setting.
		getActiveFrame().updateLoaderOptions();
	}

	/**
	 * Gets byte order (Little-endian or Big-endian).
	 *
	 * @return The byte order the {@code TiffImage} class operates with.
	 */
	public final int getByteOrder() {
		verifyNotDisposed();
		return byteOrder;
	}

	/**
	 * Sets the byte order the {@code TiffImage} class should operate with.
	 *
	 * @param value The byte order.
	 */
	public final void setByteOrder(int value) {
		verifyNotDisposed();

		byteOrder = value;
		this.setImageChanged(true);
	}

	/**
	 * Gets the horizontal resolution, in dots per inch, of the current image.
	 * 
	 * @return The horizontal resolution, in dots per inch, of the current image.
	 */
	public double getHorizontalResolution() {
		if (getActiveFrame().getFrameOptions().getXresolution() == null)
			return super.getHorizontalResolution();

		return getActiveFrame().getFrameOptions().getXresolution().getValue();
	}

	/**
	 * Sets the horizontal resolution, in dots per inch, of the current image.
	 * 
	 * @param value The horizontal resolution, in dots per inch, of the current
	 *              image.
	 */
	public void setHorizontalResolution(double value) {
		// Only the horizontal value changes; the vertical one is taken from the frame, or from the
		// base image when the frame has none.
		if (getActiveFrame().getFrameOptions().getYresolution() == null)
			setResolution(value, super.getVerticalResolution());
		else
			setResolution(value, getActiveFrame().getFrameOptions().getYresolution().getValue());

		this.setImageChanged(true);
	}

	/**
	 * Gets the vertical resolution, in dots per inch, of the current image.
	 * 
	 * @return The vertical resolution, in dots per inch, of the current image.
	 */
	public double getVerticalResolution() {
		if (getActiveFrame().getFrameOptions().getYresolution() == null)
			return super.getVerticalResolution();

		return getActiveFrame().getFrameOptions().getYresolution().getValue();
	}

	/**
	 * Sets the vertical resolution, in dots per inch, of the current image.
	 * 
	 * @param value The vertical resolution, in dots per inch, of the current image.
	 */
	public void setVerticalResolution(double value) {
		// Only the vertical value changes; the horizontal one is taken from the frame, or from the
		// base image when the frame has none.
		if (getActiveFrame().getFrameOptions().getXresolution() == null)
			setResolution(super.getHorizontalResolution(), value);
		else
			setResolution(getActiveFrame().getFrameOptions().getXresolution().getValue(), value);

		this.setImageChanged(true);
	}

	/**
	 * Gets a value indicating all the background color of active frame for the
	 * image.
	 * 
	 * @return The background color.
	 */
	public Color getBackgroundColor() {
		return getActiveFrame().getBackgroundColor();
	}

	/**
	 * Sets a value indicating all the background color of active frame for the
	 * image.
	 * 
	 * @param value The background color.
	 */
	public void setBackgroundColor(Color value) {
		getActiveFrame().setBackgroundColor(value.Clone());
	}

	/**
	 * Gets the number of bits per pixel of active frame.
	 * 
	 * @return The number of bits per pixel of the {@code TiffImage}.
	 */
	public int getBitsPerPixel() {
		verifyNotDisposed();
		return getActiveFrame().getBitsPerPixel();
	}

	/**
	 * Gets the active Tiff image frame.
	 * 
	 * @return The active Tiff frame.
	 */
	public final TiffFrame getActiveFrame() {
		verifyNotDisposed();
		if (activeFrame == null) {
			throw new TiffImageException("There is no active frame selected.");
		}

		return activeFrame;
	}

	/**
	 * Sets active Tiff image frame.
	 * 
	 * @param value Tiff image frame to set as active.
	 */
	public final void setActiveFrame(TiffFrame value) {
		verifyNotDisposed();
		// Null is allowed and clears the selection; any other frame must already be attached to
		// this image through addFrame, addFrames, insertFrame or replaceFrame.
		if (value != null && value.getContainer() != this) {
			throw new TiffImageException("The active frame cannot be set as it belongs to another image.");
		}

		activeFrame = value;
	}

	/**
	 * Gets the TIFF frames of the image.
	 * 
	 * @return A copy of the image's frames.
	 */
	public final TiffFrame[] getFrames() {
		verifyNotDisposed();
		// Callers get a copy, so changing the returned array does not add or remove frames.
		TiffFrame[] retVal = new TiffFrame[framesList.size()];
		framesList.copyToTArray(retVal, 0);
		return retVal;
	}

	/**
	 * Gets the height of active frame's image, in pixels.
	 * 
	 * @return The height of the current image active frame, in pixels.
	 */
	public int getHeight() {
		verifyNotDisposed();
		return getActiveFrame().getHeight();
	}

	/**
	 * Gets the width of active frame's image, in pixels.
	 * 
	 * @return The width of the current image active frame's image, in pixels.
	 */
	public int getWidth() {
		verifyNotDisposed();
		return getActiveFrame().getWidth();
	}

	/**
	 * Gets a value indicating whether current TIFF image is cached fully.
	 * 
	 * @return {@code true} if the current TIFF image is cached fully, {@code false}
	 *         in other case.
	 */
	public final boolean isCached() {
		TiffFrame[] frames = getFrames();
		boolean cached = true;
		// Stops at the first uncached frame; with no frames the result is true.
		for (int i = 0; i < frames.length; i++) {
			cached = frames[i].isCached();
			if (!cached) {
				break;
			}
		}
		return cached;
	}

	/**
	 * Gets the Exif data.
	 * 
	 * @return The Exif data.
	 */
	public final ExifData getExifData() {
		// Uses the field directly without the dispose or null check, so a missing active frame
		// ends in a NullPointerException instead of a TiffImageException.
		return activeFrame.getExifData();
	}

	/**
	 * Sets the Exif data.
	 * 
	 * @param value The Exif data.
	 */
	public final void setExifData(ExifData value) {
		activeFrame.setExifData(value);
	}

	/**
	 * Gets the XMP data.
	 * 
	 * @return The XMP data.
	 */
	public XmpPacketWrapper getXmpData() {
		return activeFrame.getXmpData();
	}

	/**
	 * Sets the XMP data.
	 * 
	 * @param value The XMP data.
	 */
	public void setXmpData(XmpPacketWrapper value) {
		activeFrame.setXmpData(value);
	}

	public boolean hasImageChanged() {
		// Any changed frame marks the whole image changed, even when the image-level flag is
		// false.
		int framesCount = getFrames().length;

		for (int i = 0; i < framesCount; i++) {
			if (getFrames()[i].hasImageChanged()) {
				return true;
			}
		}

		return super.hasImageChanged();
	}

	/**
	 * Set both horizontal and vertical resolution, in dots per inch, of the current
	 * image.
	 * 
	 * @param dpiX Horizontal resolution in DPI
	 * @param dpiY Vertical resolution in DPI
	 */
	public void setResolution(double dpiX, double dpiY) {
		// Each value is converted to a whole unsigned number with denominator 1, so the fraction
		// is lost: 72.6 dpi is stored through Convert.toUInt32 and 72.6 cannot be kept exactly.
		getActiveFrame().getFrameOptions().setXresolution(new TiffRational(Convert.toUInt32(Double.valueOf(dpiX))));
		getActiveFrame().getFrameOptions().setYresolution(new TiffRational(Convert.toUInt32(Double.valueOf(dpiY))));
	}

	/**
	 * Caching data for all frames in TiffImage
	 */
	public final void cacheData() {
		// Caching runs under the exclusive operation lock and releases it in finally, so a failing
		// frame does not leave the lock held.
		synchronized (SyncExclusiveOperation) {
			try {
				waitSyncOperation();
				TiffFrame[] frames = getFrames();
				for (int i = 0; i < frames.length; i++) {
					frames[i].cacheData();
				}

			} finally {
				releaseSyncOperation();
			}
		}
	}

	/**
	 * Adds the frame to Tiff image container.
	 * 
	 * @param frame The TiffFrame to add in TiffImage.
	 */
	public final void addFrame(TiffFrame frame) {
		verifyNotDisposed();
		// A frame with no container is adopted; a frame owned by another image is rejected so one
		// frame is never saved or disposed by two images.
		if (frame.getContainer() != null && frame.getContainer() != this) {
			throw new TiffImageException("Frame belongs to other image");
		}

		frame.setContainer(this);
		framesList.addItem(frame);
	}

	/**
	 * Add an array of frames to container
	 * 
	 * @param frames The frames to add in TiffImage.
	 */
	public final void addFrames(TiffFrame[] frames) {
		verifyNotDisposed();
		if (frames == null) {
			throw new TiffImageException("Frames parameter is null");
		}

		// Every frame is checked before any is attached, so a bad entry leaves the image and all
		// frames unchanged.
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] == null) {
				throw new TiffImageException("Frame is null or not TiffFrame type");
			}

			if (frames[i].getContainer() != this && frames[i].getContainer() != null) {
				throw new TiffImageException("Frame belongs to other image");
			}
		}
		for (TiffFrame tiffFrame : frames) {
			tiffFrame.setContainer(this);
		}

		framesList.addRange(Array.toGenericList(frames));
	}

	/**
	 * Inserts the frame located at defined index.
	 * 
	 * @param index         The index.
	 * @param frameToInsert The frame to insert.
	 */
	public final void insertFrame(int index, TiffFrame frameToInsert) {
		verifyNotDisposed();
		if (frameToInsert == null) {
			throw new TiffImageException("Frame Is NULL");
		}

		if (frameToInsert.getContainer() != this && frameToInsert.getContainer() != null) {
			throw new TiffImageException("Frame belongs to other image");
		}

		// Only indexes of existing frames are accepted, so this cannot append at the end; use
		// addFrame for that.
		if (framesList.size() <= index || index < 0) {
			throw new TiffImageException("Invalid index or Frame is null");
		}

		framesList.insertItem(index, frameToInsert);
		frameToInsert.setContainer(this);
	}

	/**
	 * Replaces the frame located at defined index with replacing frame.
	 * 
	 * @param index          Index of frame to replace .
	 * @param frameToReplace The frame to replace.
	 * @return The frame located in frameslist container at defined index.
	 */
	public final TiffFrame replaceFrame(int index, TiffFrame frameToReplace) {
		verifyNotDisposed();
		if (frameToReplace == null) {
			throw new TiffImageException("Frame Is NULL");
		}

		if (frameToReplace.getContainer() != this && frameToReplace.getContainer() != null) {
			throw new TiffImageException("Frame belongs to other image");
		}

		if (framesList.size() <= index || index < 0) {
			throw new TiffImageException("Invalid index");
		}

		// The new frame is attached before the old one is removed, so the list never holds a frame
		// whose container is not this image.
		frameToReplace.setContainer(this);
		TiffFrame frameToRemove = framesList.get_Item(index);

		framesList.removeAt(index);
		framesList.insertItem(index, frameToReplace);
		// If the replaced frame was active, the first frame becomes active; at index 0 that is the
		// new frame.
		if (getActiveFrame() == frameToRemove) {
			setActiveFrame(framesList.get_Item(0));
		}

		// Detaching the removed frame lets the caller add it to another image.
		frameToRemove.setContainer(null);

		return frameToRemove;
	}

	/**
	 * Removes the frame at index.
	 * 
	 * @param index Index of frame in container.
	 * @return Instance of TiffFrame removed from container.
	 */
	public final TiffFrame removeFrame(int index) {
		verifyNotDisposed();
		if (index < 0 || index >= framesList.size()) {
			throw new TiffImageException("Invalid index");
		}

		TiffFrame frame = framesList.get_Item(index);
		// The active frame cannot be removed; set a different active frame first.
		if (getActiveFrame() == frame) {
			throw new TiffImageException("Unable to remove current frame");
		}

		// The image must keep at least one frame.
		if (framesList.size() <= 1) {
			throw new TiffImageException("Unable to remove last frame");
		}

		framesList.removeAt(index);
		frame.setContainer(null);
		return frame;
	}

	public final void removeFrame(TiffFrame frame) {
		verifyNotDisposed();
		if (frame == null)
			throw new ArgumentNullException("frame");

		if (frame.getContainer() != this)
			throw new ArgumentOutOfRangeException("frame", "The frame does not belong to the current TIFF image.");

		if (getActiveFrame() == frame) {
			throw new TiffImageException("Unable to remove current frame");
		}

		if (framesList.size() > 1) {
			framesList.removeItem(frame);
			frame.setContainer(null);
		} else {
			throw new TiffImageException("Unable to remove last frame");
		}
	}

	/**
	 * Saves the image data.
	 * 
	 * @param stream The stream.
	 */
	protected void saveData(Stream stream) {
		verifyNotDisposed();
		updateMetadata();

		// The container is disposed after writing, whether or not the save succeeds.
		StreamContainer streamContainer = new StreamContainer(stream);
		try {
			TiffStreamWriter tiffStreamWriter = TiffStreamFactory.getTiffWriter(streamContainer, byteOrder);
			saveToStream(tiffStreamWriter);
		} finally {
			if (streamContainer != null) {
				((IDisposable) streamContainer).dispose();
			}
		}
	}

	protected void releaseManagedResources() {
		verifyNotDisposed();
		// Frames are disposed before the list is cleared; the active frame is then reset so later
		// access reports no frame.
		for (TiffFrame tiffFrame : framesList) {
			tiffFrame.dispose();
		}

		framesList.clear();
		activeFrame = null;
		super.releaseManagedResources();
	}

	protected void savePixels(Rectangle rectangle, int[] pixels) {
		verifyNotDisposed();
		getActiveFrame().saveArgb32Pixels(rectangle.Clone(), pixels);
	}

	private void saveToStream(TiffStreamWriter tiffStream) {
		verifyNotDisposed();
		// The header is written from offset 0, so output always starts at the beginning of the
		// stream.
		tiffStream.setPosition(0);
		TiffTagsSaver.writeTiffHeader(tiffStream);

		for (int index = 0; index < framesList.size(); index++) {
			final TiffFrame tiffFrame = framesList.get_Item(index);
			// The last-frame flag tells the frame it closes the chain; for 3 frames it is true
			// only for index 2.
			TiffFrame.save(tiffFrame, tiffStream, (index == framesList.size() - 1), tiffFrame.getFrameOptions(),
					tiffFrame.getExifData(), tiffFrame.getXmpData(), tiffFrame.getBounds().Clone());
		}
	}

	/**
	 * Loads pixels from whatever frame is active on the image at the moment of the call.
	 */
	private static class TiffActiveFrameLoader implements IRasterImageArgb32PixelLoader {
		private final TiffImage tiffImage;

		public TiffActiveFrameLoader(TiffImage tiffImage) {
			this.tiffImage = tiffImage;
		}

		public final boolean isRawDataAvailable() {
			return tiffImage.activeFrame.isRawDataAvailable();
		}

		public final RawDataSettings getRawDataSettings() {
			return tiffImage.activeFrame.getRawDataSettings();
		}

		public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialLoader) {
			tiffImage.verifyNotDisposed();
			tiffImage.getActiveFrame().loadPartialArgb32Pixels(rectangle.Clone(), partialLoader);
		}

		public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings,
				IPartialRawDataLoader rawDataLoader) {
			tiffImage.verifyNotDisposed();
			tiffImage.activeFrame.loadRawData(rectangle.Clone(), rawDataSettings, rawDataLoader);
		}
	}
}
