/*
 * Loads a metafile from a stream or file into its headers and a list of records, works out logical
 * and device resolution and the bounds, and plays the records onto a Graphics2D. Playback scales
 * by deviceDpi / logicalDpi so logical units map to device pixels, and uses a fresh RenderState
 * whose window and viewport equal bounds2. Records are played either all at once through playback
 * and its callers, or one by one: render sets up shared state, drawRecord plays each record into
 * it, and renderScaled finishes it and restores the transform.
 */
package com.aspose.imaging.internal.metafile2;

import com.aspose.imaging.internal.arrays.RenderException;
import com.aspose.imaging.internal.arrays.TypeMismatchException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderContext;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public final class MetafileImage3 extends MetafileImage2 {

	/**
	 * Shared only by render, drawRecord and renderScaled; it stays null until render runs, so
	 * drawRecord needs render first.
	 */
	private RenderState renderState;
	private AffineTransform savedTransform;
	MetafileRecord2[] records = null;
	WmfHeader header = null;
	WmfPlaceableHeader placeableHeader = null;
	MetafileExtHeader extHeader = null;
	/**
	 * Frame bounds in logical units; the bounds field holds the same rectangle converted to device
	 * pixels.
	 */
	Rectangle bounds2;
	/**
	 * Filled lazily by collectBounds from a bounds-collecting playback, then reused.
	 */
	Rectangle cachedBounds = null;
	float logicalDpi;
	float deviceDpi;
	Dimension screenSize;

	private MetafileImage3() {
	}

	@Override
	public boolean hasFrames() {
		return true;
	}

	public boolean ensureParsed() {
		return placeableHeader != null;
	}

	public MetafileImage3(InputStream image) throws MetafileException {
		this();
		readStream(image);
	}

	/**
	 * The stream is closed in finally even when reading fails; an IOException from close is
	 * ignored.
	 */
	public MetafileImage3(String filename) throws MetafileException, FileNotFoundException {
		this();
		FileInputStream in = new FileInputStream(filename);
		try {
			readStream(in);
		} finally {
			try {
				in.close();
			} catch (IOException ex) {
			}
		}
	}

	private void readStream(InputStream image) throws MetafileException {
		MetafileReader reader = new MetafileReader();
		reader.read(image);
		header = reader.header;
		placeableHeader = reader.placeableHeader;
		extHeader = reader.extHeader;

		MetafileRecord2 record = null;
		Dimension screenSize;
		// Without a display the toolkit throws HeadlessException, so 96 DPI and a 1024x768 screen
		// are assumed.
		try {
			deviceDpi = Toolkit.getDefaultToolkit().getScreenResolution();
			screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		} catch (HeadlessException ex) {
			deviceDpi = 96.0F;
			screenSize = new Dimension(1024, 768);
		}
		logicalDpi = deviceDpi;
		// A placeable header gives both bounds and units per inch; otherwise the extension
		// header's map mode picks the units per inch and its extents, made positive, give the
		// size.
		if (placeableHeader != null) {
			bounds2 = placeableHeader.bounds;
			logicalDpi = placeableHeader.unitsPerInch;
		} else if (extHeader != null) {
			// logical units per inch for the map mode
			switch (extHeader.mapMode) {
			// For example, map mode 2 gives 254 logical units per inch, so 254 units span one inch
			// of device pixels.
			case 2:
				logicalDpi = 254;
				break;
			case 3:
			case 7:
			case 8:
				logicalDpi = 2540;
				break;
			case 4:
				logicalDpi = 100;
				break;
			case 5:
				logicalDpi = 1000;
				break;
			case 6:
				logicalDpi = 1440;
				break;
			default:
				logicalDpi = deviceDpi;
				break;
			}
			bounds2 = new Rectangle(0, 0, Math.abs(extHeader.extentX), Math.abs(extHeader.extentY));
		}
		ArrayList<MetafileRecord2> recordList = new ArrayList<MetafileRecord2>();
		do {
			record = reader.nextRecord();
			if (record != null) {
				recordList.add(record);
			}
		}
		while (record != null);
		records = new MetafileRecord2[recordList.size()];
		recordList.toArray(records);
		// With neither header, bounds2 is still null and logicalDpi still equals deviceDpi. A
		// screen-sized window is set so the collecting playback has one, and the conversion below
		// then leaves the collected values unchanged.
		if (bounds2 == null) {
			bounds2 = new Rectangle(screenSize.width, screenSize.height);
			Rectangle b2 = collectBounds();
			bounds = new Rectangle2D.Float(b2.x, b2.y, b2.width, b2.height);
			bounds2 = new Rectangle(Math.round(bounds.x / deviceDpi * logicalDpi),
					Math.round(bounds.y / deviceDpi * logicalDpi),
					Math.round(bounds.width / deviceDpi * logicalDpi),
					Math.round(bounds.height / deviceDpi * logicalDpi));
		} else {
			// Converts logical units to pixels: a width of 1440 at 1440 units per inch and 96 DPI
			// becomes 96.
			bounds = new Rectangle2D.Float(bounds2.x / logicalDpi * deviceDpi,
					bounds2.y / logicalDpi * deviceDpi,
					bounds2.width / logicalDpi * deviceDpi,
					bounds2.height / logicalDpi * deviceDpi);
		}
	}

	@Override
	public int getFrameCount() {
		if (records == null) {
			return 0;
		}
		return records.length;
	}

	@Override
	public MetafileEntry getFrame(int index) {
		// With no records the frame count is 0, so every index from 0 up throws.
		if (index >= getFrameCount()) {
			throw new TypeMismatchException("index out of range");
		}
		return records[index];
	}

	@Override
	public float getDpiX() {
		return getLogicalDpi();
	}

	@Override
	public float getDpiY() {
		return getLogicalDpi();
	}

	@Override
	public float getWidth() {
		return (float) bounds2.getWidth();
	}

	@Override
	public float getHeight() {
		return (float) bounds2.getHeight();
	}

	@Override
	public float getMinX() {
		return (float) bounds2.getMinX();
	}

	@Override
	public float getMinY() {
		return (float) bounds2.getMinY();
	}

	/**
	 * Returns null instead of throwing when the collecting playback fails; the result is a copy
	 * the caller may change.
	 */
	@Override
	public Rectangle getBounds2() {
		try {
			return collectBounds();
		} catch (MetafileException ex) {
			return null;
		}
	}

	/**
	 * Rounds the collector's bounds by adding 0.5 and truncating, so 10.6 becomes 11 and 10.4
	 * becomes 10; each call returns a clone of the cache.
	 */
	private Rectangle collectBounds() throws MetafileException {
		if (cachedBounds == null) {
			BoundsCollector bc = new BoundsCollector();
			playback(bc);
			Rectangle2D bounds = bc.getCollectedBounds();
			cachedBounds = new Rectangle(
					(int) (bounds.getX() + 0.5),
					(int) (bounds.getY() + 0.5),
					(int) (bounds.getWidth() + 0.5),
					(int) (bounds.getHeight() + 0.5));
		}
		return (Rectangle) cachedBounds.clone();
	}

	public Rectangle getFrameBounds() {
		return bounds2 == null ? null : (Rectangle) bounds2.clone();
	}

	public float getDeviceDpi() {
		return deviceDpi;
	}

	public float getLogicalDpi() {
		return logicalDpi;
	}

	/**
	 * Starts record-by-record playback. The device/logical scale is prepended to the target's
	 * transform, which is saved for renderScaled, and renderState is built the same way
	 * renderRecords builds its local state.
	 */
	@Override
	public void render(Graphics2D target) {
		savedTransform = target.getTransform();
		// With 96 DPI and 1440 logical units per inch the scale is 96 / 1440, about 0.067.
		AffineTransform tx2 = AffineTransform.getScaleInstance(deviceDpi / logicalDpi, deviceDpi / logicalDpi);
		if (savedTransform != null) {
			tx2.preConcatenate(savedTransform);
		}
		target.setTransform(tx2);
		renderState = new RenderState(target);
		renderState.dc.mapMode = 8;
		renderState.dc.window = (Rectangle) bounds2.clone();
		renderState.dc.viewport = (Rectangle) renderState.dc.window.clone();
		renderState.objects.ensureCapacity(header.objectCount);
		renderState.enabled = true;
		renderState.deviceSize = new Dimension(1024, 768);
		// For example, 1024 pixels at 96 logical units per inch gives 1024 / 96 * 25.4, about
		// 270.9, which rounds to 271 mm.
		renderState.deviceSizeMm = new Dimension(
				(int) (renderState.deviceSize.width / logicalDpi * 25.4 + 0.5),
				(int) (renderState.deviceSize.height / logicalDpi * 25.4 + 0.5));
		renderState.scale = logicalDpi / deviceDpi;
	}

	/**
	 * Ends record-by-record playback by finishing the shared state and putting back the transform
	 * saved by render.
	 */
	@Override
	public void renderScaled(Graphics2D target) {
		renderState.finish();
		if (savedTransform != null) {
			target.setTransform(savedTransform);
		}
	}

	/**
	 * Plays one record against renderState, with index used only in the error message; on failure
	 * the state is finished before a RenderException wraps the cause.
	 */
	@Override
	public void drawRecord(int index, MetafileEntry record, Graphics2D target) {
		MetafileRecord2 record2 = (MetafileRecord2) record;

		try {
			record2.play(renderState, this, 0);
		} catch (MetafileException ex) {
			renderState.finish();
			throw new RenderException("Error playing metafile", new MetafileException(
					"Error rendering record type " + index, ex));
		}
	}

	@Override
	public void playback(Graphics2D target) throws MetafileException {
		AffineTransform savedTransform = target.getTransform();
		AffineTransform tx2 = AffineTransform.getScaleInstance(deviceDpi / logicalDpi, deviceDpi / logicalDpi);
		if (savedTransform != null) {
			tx2.preConcatenate(savedTransform);
		}
		target.setTransform(tx2);
		renderRecords(target);
		target.setTransform(savedTransform);
	}

	/**
	 * Plays all records in order against a fresh state and finishes the state on success and
	 * before rethrowing. Failures are wrapped twice, with the inner exception naming the record
	 * number.
	 */
	private void renderRecords(Graphics2D target) throws MetafileException {
		int i = 0;
		RenderState state = new RenderState(target);
		// set anisotropic mode and initial window
		state.dc.mapMode = 8;
		state.dc.window = (Rectangle) bounds2.clone();
		state.dc.viewport = (Rectangle) state.dc.window.clone();
		// allocate space for GDI-objects
		state.objects.ensureCapacity(header.objectCount);
		state.enabled = true;
		// device size in pixels and millimeters
		state.deviceSize = new Dimension(1024, 768);
		state.deviceSizeMm = new Dimension(
				(int) (state.deviceSize.width / logicalDpi * 25.4 + 0.5),
				(int) (state.deviceSize.height / logicalDpi * 25.4 + 0.5));
		state.scale = logicalDpi / deviceDpi;
		for (i = 0; i < records.length; ++i) {
			try {
				records[i].play(state, this, i);
			} catch (MetafileException ex) {
				state.finish();
				throw new MetafileException(
						"Error playing metafile",
						new MetafileException(
								"Error rendering record number " + i,
								ex));
			}
		}
		state.finish();
	}

	/**
	 * The transforms combine as the caller's transform, then xform, then the DPI scale added by
	 * playback, so the scale is applied to coordinates first.
	 */
	@Override
	public void renderTransformed(Graphics2D target, AffineTransform xform) throws MetafileException {
		if (xform == null) {
			playback(target);
		} else {
			AffineTransform savedTransform = target.getTransform();
			AffineTransform tx2 = savedTransform == null ?
					new AffineTransform()
					: (AffineTransform) savedTransform.clone();
			tx2.concatenate(xform);
			target.setTransform(tx2);
			playback(target);
			target.setTransform(savedTransform);
		}
	}

	@Override
	public RenderedImage createRendering(RenderContext context) {
		// Draws into a new ARGB image sized to the bounds after the context transform, shifted so
		// the top-left of those bounds lands at pixel 0,0; bounds starting at x -5 are translated
		// by +5.
		AffineTransform transformation = context.getTransform();
		Shape aoi = null;

		// Determine bounds of transformed image
		Rectangle renderBounds;
		if (transformation == null) {
			if (aoi != null) {
				renderBounds = aoi.getBounds();
			} else {
				renderBounds = bounds.getBounds();
			}
		} else {
			if (aoi == null) {
				aoi = bounds;
			}
			renderBounds = transformation.createTransformedShape(aoi).getBounds();
		}
		BufferedImage image = new BufferedImage(renderBounds.width, renderBounds.height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = image.createGraphics();
		// The instance's hints go in first, so the context's hints replace them for any shared
		// key.
		RenderingHints hints = new RenderingHints(new HashMap());
		if (renderingHints != null) {
			hints.add(renderingHints);
		}
		RenderingHints rh = context.getRenderingHints();
		if (rh != null) {
			hints.add(rh);
		}
		g2d.addRenderingHints(hints);

		RenderedMetafile rm = new RenderedMetafile(image, -renderBounds.x, -renderBounds.y, rh);
		try {
			if (transformation == null) {
				transformation = AffineTransform.getTranslateInstance(-renderBounds.x, -renderBounds.y);
			} else {
				transformation.preConcatenate(AffineTransform.getTranslateInstance(-renderBounds.x, -renderBounds.y));
			}
			Color bkColor = background;
			// A background with any alpha is painted first so the records draw over it.
			if (bkColor != null && bkColor.getAlpha() > 0) {
				g2d.setPaint(bkColor);
				g2d.fill(bounds);
			}
			renderTransformed(g2d, transformation);
		} catch (MetafileException e) {
			return null;
		}
		return rm;
	}

	/**
	 * Collects the indexes of marker records whose type is 15, in record order.
	 */
	@Override
	public MetafileImageRef[] getImageRefs() {
		ArrayList<MetafileImageRef> refsList = new ArrayList<MetafileImageRef>();
		for (int i = 0; i < records.length; ++i) {
			if (records[i] instanceof MarkerRecord) {
				MarkerRecord marker = (MarkerRecord) records[i];
				if (marker.type == 15) {
					refsList.add(new MetafileImageRef(this, i));
				}
			}
		}

		MetafileImageRef[] refs = new MetafileImageRef[refsList.size()];
		refsList.toArray(refs);
		return refs;
	}

	public WmfHeader getHeader() {
		return header;
	}

	/**
	 * Gathers the imageData of each shape-drawing record kind tested below, in record order; other
	 * record kinds add nothing.
	 */
	@Override
	void fillImageData() {
		ArrayList<ClipShape> imageDataList = new ArrayList<ClipShape>();
		for (int i = 0; i < records.length; ++i) {
			if (records[i] instanceof PolyPolygonRecord2) {
				PolyPolygonRecord2 record = (PolyPolygonRecord2) records[i];
				addImageData(imageDataList, record.imageData);
			} else if (records[i] instanceof PolylineRecord) {
				PolylineRecord record = (PolylineRecord) records[i];
				addImageData(imageDataList, record.imageData);
			} else if (records[i] instanceof PolygonRecord) {
				PolygonRecord record = (PolygonRecord) records[i];
				addImageData(imageDataList, record.imageData);
			} else if (records[i] instanceof PieRecord) {
				PieRecord record = (PieRecord) records[i];
				addImageData(imageDataList, record.imageData);
			} else if (records[i] instanceof DrawTextRecord) {
				DrawTextRecord record = (DrawTextRecord) records[i];
				addImageData(imageDataList, record.imageData);
			} else if (records[i] instanceof PolyBezierRecord) {
				PolyBezierRecord record = (PolyBezierRecord) records[i];
				addImageData(imageDataList, record.imageData);
			}else if (records[i] instanceof PolyPolylineRecord) {
				PolyPolylineRecord record = (PolyPolylineRecord) records[i];
				addImageData(imageDataList, record.imageData);
			}
		}

		imageData = new ClipShape[imageDataList.size()];
		imageDataList.toArray(imageData);
	}
}
