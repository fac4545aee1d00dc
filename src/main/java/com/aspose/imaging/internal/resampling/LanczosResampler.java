package com.aspose.imaging.internal.resampling;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialPixelLoader;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.msMath;
import com.aspose.imaging.PixelBlockAllocator;
import com.aspose.imaging.PixelBlock;

// Lanczos resampling in two dimensions
class LanczosResampler extends ResamplerBase
{
	/**
	 * Source image dimensions. process compares incoming rectangles against these to detect a
	 * whole-image call.
	 */
	private final int width;
	private final int height;
	private final double[][] kernel;
	private KernelSampler rowSampler;

	public LanczosResampler(int w, int h, int destWidth, int destHeight,
		IPartialPixelLoader rectangleLoader)
	{
		super(w, h, destWidth, destHeight, rectangleLoader);

		this.width = w;
		this.height = h;
		// The 7x7 weight table is built once per instance from the base class step sizes and
		// shared by every sampler created here.
		this.kernel = buildKernel(getKernelStepX(), getKernelStepY());
	}

	@Override
	public void process(Rectangle rect, Color[] pixelBuffer, Point intTopLeft, Point intBottomRight)
	{
		// try one-shot source processing
		if (rect.getWidth() == this.width && rect.getHeight() == this.height && rect.getLeft() == 0
			& rect.getTop() == 0)
		{
			// The rectangle covers the entire source, so pixelBuffer already holds every row. Each
			// row is sampled directly, without the rolling row buffer.
			BufferedKernelSampler singleProcessor = new BufferedKernelSampler(width, height, kernel);
			singleProcessor.setPixels(pixelBuffer);
			for (int y = 0; y < rect.getHeight(); y++)
			{
				processRow(singleProcessor, y);
			}

			return;
		}

		if (this.rowSampler == null)
		{
			// One buffered row per kernel tap (2 * kernelRadius + 1 = 7), and one more for each row of
			// a tile past its first: the tiles left of the right edge bring their rows in before the
			// last kernelRadius rows of the band above are done. Rows of the source width.
			int bufferSize = (2 * kernelRadius + rect.getHeight()) * this.width;
			this.rowSampler = new BufferedKernelSampler(width, height, kernel);

			boolean _useLUT = true;
			try
			{
				// If the buffered sampler cannot get its memory, the fallback sampler is used with
				// the same size. Its own allocate call is not guarded.
				this.rowSampler.allocate(bufferSize);
			}
			catch (OutOfMemoryException | OutOfMemoryError ex)
			{
				// fall back to the other sampler below
				_useLUT = false;
			}

			if (!_useLUT)
			{
				this.rowSampler = new FallbackKernelSampler(width, height, kernel);
				this.rowSampler.allocate(bufferSize);
			}
		}

		for (int y = 0; y < rect.getHeight(); y++)
		{
			this.rowSampler.addRow(pixelBuffer, y * rect.getWidth(), rect.getWidth(), rect.getLeft(),
				rect.getTop() + y);

			// process rows once the right edge of the image has been supplied
			if ((rect.getRight() % this.width) == 0)
			{
				// on the last image row, flush all remaining rows
				if (rect.getBottom() == height && y == rect.getHeight() - 1)
				{
					// Output lags input by kernelRadius rows, so the kernel has rows below. On the
					// last row the lag is drained. For example, with height 10 and a last y of 9,
					// rows 6 through 9 are emitted.
					for (int i = 0; i <= kernelRadius; i++)
					{
						processRow(this.rowSampler, rect.getTop() + y + i - kernelRadius);
					}
				}
				else
				{
					// Emits the row kernelRadius above the newest one. This is negative for the
					// first three rows, and processRow skips those.
					processRow(this.rowSampler, rect.getTop() + y - kernelRadius);
				}
			}
		}
	}

	@Override
	protected void disposeResources()
	{
		if (this.rowSampler != null)
		{
			this.rowSampler.dispose();
		}
		super.disposeResources();
	}

	/**
	 * The radius fixes the kernel at 7x7 and the row buffer at 6 rows more than a tile's. Changing
	 * it changes both.
	 */
	private static final int kernelRadius = 3;

	private static double[][] buildKernel(double xStepSize, double yStepSize)
	{
		double result = 0;

		// Indexed as [x][y], not [y][x].
		double[][] kernel = new double[2 * kernelRadius + 1][2 * kernelRadius + 1];

		for (int yw = -kernelRadius; yw <= kernelRadius; yw++)
		{
			// Lanczos weight with a = 3: a*sin(pi*y)*sin(pi*y/a)/(pi^2*y^2). The limit at y = 0 is
			// 1.
			double y = (double)yw * yStepSize;
			double yFactor;
			if (y == 0)
				yFactor = 1;
			else
				yFactor = (double)kernelRadius * msMath.sin(Math.PI * y)
					* msMath.sin(Math.PI * y / (double)kernelRadius) / (Math.PI * Math.PI * y * y);

			// check for limit
			if (Double.isNaN(yFactor))
			{
				yFactor = 1;
			}

			for (int xw = -kernelRadius; xw <= kernelRadius; xw++)
			{
				// Calculate scale.
				double x = (double)xw * xStepSize;
				double xFactor;
				if (x == 0)
					xFactor = 1;
				else
					xFactor = (double)kernelRadius * msMath.sin(Math.PI * x)
						* msMath.sin(Math.PI * x / (double)kernelRadius) / (Math.PI * Math.PI * x * x);

				// check for limit
				if (Double.isNaN(xFactor))
				{
					xFactor = 1;
				}

				// The centre tap is forced to exactly 1.
				if (x != 0 || y != 0)
				{
					result = xFactor * yFactor;
				}
				else
				{
					result = 1;
				}

				kernel[xw + kernelRadius][yw + kernelRadius] = result;
			}
		}
		return kernel;
	}

	private void processRow(KernelSampler processor, int y)
	{
		// Negative rows come from the kernelRadius lag in process.
		if (y < 0)
		{
			return;
		}

		// Maps one source row to its destination span. When downscaling, this may be empty and
		// nothing is written.
		Rectangle rect = toDestination(new Rectangle(0, y, width, 1)).Clone();

		if (rect.getWidth() <= 0 || rect.getHeight() <= 0)
		{
			return;
		}

		// top left corner of target rectangle
		int x0 = rect.getLeft();
		int y0 = rect.getTop();

		// allocate pixel buffer
		PixelBlock validBlock = PixelBlockAllocator.allocate(rect.Clone());

		int stride = validBlock.getBounds().getWidth();
		int tileSize = 0;

		int totalSize = rect.getWidth() * rect.getHeight();

		int tileWidth = validBlock.getBounds().getWidth();
		int tileHeight = validBlock.getBounds().getHeight();

		int left = 0;
		int top = 0;

		double scaleX = getScaleX();
		double scaleY = getScaleY();

		IPartialPixelLoader loader = getLoader();

		while (tileSize < totalSize)
		{
			// fix if outside block
			if (x0 + left + tileWidth > rect.getRight())
			{
				tileWidth -= ((x0 + left + tileWidth) - rect.getRight());
			}

			if (y0 + top + tileHeight > rect.getBottom())
			{
				tileHeight -= ((y0 + top + tileHeight) - rect.getBottom());
			}

			// set pixel colors in buffer, one block at time
			for (int i = 0; i < tileHeight; i++)
			{
				for (int j = 0; j < tileWidth; j++)
				{
					// Samples at the source position under the destination pixel centre. For
					// example, with scaleX 2 and a destination column of 3, the result is (int)(2
					// * 3.5) = 7.
					Color newColor = processor
						.sample((int)(scaleX * (j + x0 + left + 0.5)),
							(int)(scaleY * (i + y0 + top + 0.5)));

					int index = j + (i * stride);
					validBlock.getPixels()[index] = newColor;
				}
			}

			// update sections
			Rectangle currentRectangle = new Rectangle(x0 + left, y0 + top, tileWidth, tileHeight);

			loader.process(currentRectangle.Clone(), validBlock.getPixels(), currentRectangle.getLocation()
				.Clone(), new Point(currentRectangle.getRight(), currentRectangle.getBottom()));

			tileSize += tileWidth * tileHeight;

			// Taller tiles advance by rows. Single-row tiles step along x and wrap to the next
			// row, with the width reset.
			if (tileHeight > 1)
			{
				top += tileHeight;
			}
			else
			{
				left += tileWidth;
				if (left >= rect.getWidth())
				{
					left = 0;
					top += 1;
					tileWidth = validBlock.getBounds().getWidth();
				}
			}
		}
	}
}
