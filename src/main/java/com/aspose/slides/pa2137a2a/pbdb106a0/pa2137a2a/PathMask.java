package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.RectangleF;

/**
 * A one-bit-per-pixel mask rendered from a path, together with its bounds.
 * A pixel is set if any byte of the rendered RGBA pixel is non-zero.
 */
class PathMask
{
	/**
	 * Size limit for the mask: the RGBA render buffer may take at most 32 times this value in bytes.
	 */
	private static int MAX_SIZE = 262144;

	/**
	 * Bounds parameters of the whole PathMask.
	 */
	private final ay bounds;

	/**
	 * Bit mask data, one bit per pixel; may be null.
	 */
	private byte[] data;

	/**
	 * Creates a new PathMask with the given bounds and no mask data.
	 */
	public PathMask(ay bounds)
	{
		this.bounds = bounds;
		this.data = null;
	}


	/**
	 * Creates a new PathMask with the given bounds and mask data.
	 */
	public PathMask(int x, int y, int width, int height, byte[] data)
	{
		// The int bounds are stored in the same form the bounds-only constructor takes, then the
		// data is attached; data may be null.
		this(new ay(new RectangleF(x, y, width, height)));
		setData(data);
	}

	/**
	 * Returns the X-location of this PathMask.
	 */
	public int getX()
	{
		// Math.round rounds halves towards positive infinity, so 2.5 gives 3 and -2.5 gives -2.
		return (int)Math.round(bounds.getBounds().getX());
	}

	/**
	 * Returns the Y-location of this PathMask.
	 */
	public int getY()
	{
		return (int)Math.round(bounds.getBounds().getY());
	}

	/**
	 * Returns the width of this PathMask.
	 */
	public int getWidth()
	{
		return (int)Math.round(bounds.getBounds().getWidth());
	}

	/**
	 * Returns the height of this PathMask.
	 */
	public int getHeight()
	{
		return (int)Math.round(bounds.getBounds().getHeight());
	}

	/**
	 * Returns the bit mask.
	 */
	public byte[] getData()
	{
		return data;
	}

	/**
	 * Sets the bit mask data.
	 * @param data - new bit mask data
	 */
	public void setData(byte[] data)
	{
		this.data = data;
	}

	/**
	 * A simple method for packing a RGBA bitmap to 1 bit per pixel. A source pixel is considered set if at least one of its bytes is non-zero.
	 * Within each group of eight pixels the first pixel ends up in the lowest bit.
	 *
	 * @param source source data in RGBA-format - 4 bytes per pixel
	 * @param width the width of source region
	 * @param height the height of source region
	 * @param target receives the packed bits
	 */
	static void packBits(byte[] source, int width, int height, byte[] target)
	{
		// b collects the bits of the current group of eight pixels and bitCount counts them. The
		// count carries across rows. target must hold width * height / 8 bytes, and pixels left
		// over after the last full group are never written.
		int bitCount = 0;
		int b = 0;
		int targetIndex = 0;
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < width; x++)
			{
				byte r = source[(y * width + x) * 4 + 0];
				byte g = source[(y * width + x) * 4 + 1];
				byte B = source[(y * width + x) * 4 + 2];
				byte A = source[(y * width + x) * 4 + 3];

				// Any non-zero channel sets the bit, so a pixel with alpha 0 but colour bytes set
				// still counts as set.
				byte opacity = (byte)(r | g | B | A);
				if (opacity != 0)
					b = b | 0x80;

				// Each new bit enters at 0x80 and every later pixel shifts it right once, so after
				// eight pixels the first one is in bit 0. For example, pixels 1,0,0,0,0,0,0,1 give
				// 0x81.
				if (++bitCount == 8)
				{
					target[targetIndex++] = (byte)b;
					bitCount = 0;
					b = 0;
				}
				else
				{
					b = b >> 1;
				}
			}
		}
	}

	/**
	 * Aligns the mask horizontally to whole bytes: x is moved back to a multiple of 8 and the width is
	 * enlarged accordingly, then the width is rounded up to a multiple of 8.
	 *
	 * @param x the x value of the upper left mask point
	 * @param width the width of the mask
	 */
	private static void alignBounds(com.aspose.slides.pa2137a2a.p6a2feef8.e<Integer> x, com.aspose.slides.pa2137a2a.p6a2feef8.e<Integer> width)
	{
		// move the start back to a byte boundary -> increase width
		int dx = x.do__2 & 7;
		// x & 7 is x modulo 8 even for negative x, so x always moves down. 13 becomes 8 and -3
		// becomes -8, and in both cases the width grows by 5. Results are written back through the
		// do__2 fields of the arguments.
		if (dx > 0)
		{
			x.do__2 = Integer.valueOf((x.do__2) - dx);
			width.do__2 = Integer.valueOf((width.do__2) + dx);
		}

		// make the width a multiple of 8
		dx = width.do__2 & 7;
		// Example: x 13, width 10 becomes x 8, width 15, then width 16, so pixels 8 to 23 still
		// cover the original 13 to 22.
		if (dx > 0)
			width.do__2 = Integer.valueOf((width.do__2) + (8 - dx));
	}

	static private PathMask createEmpty(int xpos, int ypos, int width, int height)
	{
		// Aligns again, so already aligned input comes out unchanged.
		com.aspose.slides.pa2137a2a.p6a2feef8.e locx = new com.aspose.slides.pa2137a2a.p6a2feef8.e<>(Integer.valueOf(xpos));
		com.aspose.slides.pa2137a2a.p6a2feef8.e width2 = new com.aspose.slides.pa2137a2a.p6a2feef8.e<>(Integer.valueOf(width));
		alignBounds(locx, width2);
		xpos = (Integer)locx.do__2;
		width = (Integer)width2.do__2;
		// The width is a multiple of 8 here, so the shift loses nothing: width 16, height 3 gives
		// 6 bytes, one bit per pixel.
		byte[] data = new byte[(width * height) >> 3];
		return new PathMask(xpos, ypos, width, height, data);
	}

	/**
	 * Renders the given path into a mask.
	 *
	 * @return a suitable PathMask, or null if the bounds can't be computed or the mask would be too large
	 */
	static PathMask fromPath(com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.pf4dd765c.b path)
	{
		Rectangle bounds = new Rectangle();

		int numPoints = path.try_();

		// An empty path yields a zero-sized mask with null data rather than null.
		if (numPoints == 0)
		{
			// empty path
			return new PathMask(new ay(new RectangleF(0.0F, 0.0F, 0.0F, 0.0F)));
		}

		// if__3 fills bounds through the wrapper, and its values are used below only when it
		// returns true.
		if (!path.if__3(new com.aspose.slides.pa2137a2a.p6a2feef8.e<>(bounds), null, null))
		{
			// the bounds could not be computed
			return null;
		}

		// align the horizontal bounds to whole bytes
		com.aspose.slides.pa2137a2a.p6a2feef8.e xpos = new com.aspose.slides.pa2137a2a.p6a2feef8.e<>(Integer.valueOf(bounds.goto_()));
		com.aspose.slides.pa2137a2a.p6a2feef8.e width = new com.aspose.slides.pa2137a2a.p6a2feef8.e<>(Integer.valueOf(bounds.else_()));

		alignBounds(xpos, width);

		// The aligned values are written back so that the render offset, the render size and the
		// mask bit layout all use the byte-aligned origin and width.
		bounds.for__4((Integer) xpos.do__2);
		bounds.if__6((Integer) width.do__2);

		// This check runs after alignment. A zero width or height gives a mask that keeps its
		// bounds but has null data.
		if (bounds.else_() == 0 || bounds.for__3() == 0)
		{
			// empty area: no mask data is generated, only the bounds are kept
			return new PathMask(bounds.goto_(), bounds.long_(), bounds.else_(), bounds.for__3(), null);
		}

		// The limit is 32 * 262144 = 8388608 bytes, for example 1024 x 2048 pixels at 4 bytes
		// each. Products below 1 are rejected as well.
		if (bounds.else_() * 4 * bounds.for__3() < 1 || bounds.else_() * 4 * bounds.for__3() > 32 * MAX_SIZE)
		{
			// the RGBA render buffer would be empty or too large
			com.aspose.slides.pa2137a2a.pbdb106a0.pf4dd765c.a_2.for__2("Path conversion requested " + (bounds.else_() * 4 * bounds.for__3()) + " bytes (" + bounds.else_() + " x " + bounds.for__3() + "). Maximum size is " + (32 * MAX_SIZE) + " bytes.");
			return null;
		}

		com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x path2d = new com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.pf4dd765c.x();
		int secondState = 0; // will be used for handling bezier curves
		// collects the three points of a bezier segment across loop iterations
		av[] points = new av[3];

		// Every point is shifted by the aligned origin, so the path is drawn in mask coordinates
		// starting at 0,0.
		for (int i = 0; i < numPoints; i++)
		{
			av source = new av(path.if__2()[i * 2], path.if__2()[i * 2 + 1]);
			byte flag = path.do__2()[i];

			// Only the low three bits select the point type, and 0x80 is handled separately below.
			// Types other than 0, 1 and 3 add no segment.
			switch (flag & 0x07)
			{
				case 0x00: // figure start point
					path2d.if__2().if__5(source.if__4() - bounds.goto_(), source.for_() - bounds.long_());
					break;
				case 0x01: // line point
					path2d.if__2().do__15(source.if__4() - bounds.goto_(), source.for_() - bounds.long_());
					break;
				case 0x03: // bezier point
					// Bezier points arrive one per iteration and are buffered until three have
					// been seen.
					if (secondState < 3)
					{
						points[secondState] = source;
						secondState++;
					}
					// The third point emits one cubic segment and resets the counter. One or two
					// trailing bezier points without a third are never drawn.
					if (secondState == 3)
					{
						path2d.if__2().do__13(points[0].if__4() - bounds.goto_(), points[0].for_() - bounds.long_(),
								points[1].if__4() - bounds.goto_(), points[1].for_() - bounds.long_(),
								points[2].if__4() - bounds.goto_(), points[2].for_() - bounds.long_());
						secondState = 0;
					}

					break;
				default:
					break;
			}

			// The figure is closed after this point's own segment has been added.
			if ((flag & 0x80) != 0)
			{
				// close the current figure
				path2d.if__2().case_();
			}
		}

		// render the path in white and pack the rendered pixels into the mask
		Bitmap image2 = new Bitmap(bounds.else_(), bounds.for__3(), 2498570);
		// The path is set as the clip and filled with all four channels at 255, so every covered
		// pixel has non-zero bytes for packBits.
		y graphics = y.do__4(image2);
		graphics.int__2().clip(path2d);
		graphics.do__72(new ap(h.do__6(255, 255, 255, 255)), path2d);
		Rectangle area = new Rectangle(0, 0, image2.float_(), image2.else_());
		// The bounds are already aligned, so createEmpty keeps them and only allocates width *
		// height / 8 bytes for packBits to fill.
		PathMask maskData = createEmpty(bounds.goto_(), bounds.long_(), bounds.else_(), bounds.for__3());
		byte[] rgb = image2.lockBits(area, com.aspose.ms.System.Drawing.Imaging.ImageLockMode.ReadOnly, com.aspose.ms.System.Drawing.Imaging.PixelFormat.Format32bppArgb).try_().void_();

		// packBits reads 4 bytes per pixel from rgb, for width x height pixels in row order.
		packBits(rgb, bounds.else_(), bounds.for__3(), maskData.getData());

		return maskData;
	}

	static private boolean isValidPath(com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.pf4dd765c.b path)
	{
		Rectangle pathBounds = Rectangle.do__2.this_();
		byte[] byteData = null;
		// Uses the unaligned path bounds, with the same zero-size and 8388608-byte limits as
		// fromPath.
		if (path.try_() == 0 || !path.if__3(new com.aspose.slides.pa2137a2a.p6a2feef8.e<>(pathBounds), null, null))
			return false;

		// Once the limits pass, a buffer of that size is actually allocated, which can throw
		// OutOfMemoryError instead of returning false.
		if (pathBounds.else_() == 0 || pathBounds.for__3() == 0)
			return false;
		else if (pathBounds.else_() * 4 * pathBounds.for__3() < 1 || pathBounds.else_() * 4 * pathBounds.for__3() > 32 * MAX_SIZE)
			return false;
		else
		{
			// check that the render buffer can be allocated
			byteData = new byte[pathBounds.else_() * 4 * pathBounds.for__3()];
			if (byteData.length == 0)
				return false;
		}
		return true;
	}

	static ay getBounds(PathMask mask)
	{
		// Returns the held bounds object itself.
		return mask.bounds;
	}

	static boolean isValid(com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.pf4dd765c.b path)
	{
		return isValidPath(path);
	}
}
