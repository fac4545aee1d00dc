package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;

/**
 * Finds the smallest global row and column holding a significant pixel. Results accumulate over
 * partial process calls, and -1 means nothing found.
 */
public class TopLeftSignificantCoordinatesDetector extends SignificantCoordinatesDetectorBase
	{
		/** 
		 Top global coordinate of left-top point of the rectangle.
		*/
		private int topCoordinate = -1;
		/** 
		 Left global coordinate of left-top point of the rectangle.
		*/
		private int leftCoordinate = -1;

		/** 
		 Initializes a new instance of the {@link TopLeftSignificantCoordinatesDetector} class. 
		 
		 @param imageToProcess Image to process.
		 @param insignificantColor Color to exclude during processing.
		*/
		TopLeftSignificantCoordinatesDetector(RasterImage imageToProcess, int insignificantColor)
		{
			super(imageToProcess, insignificantColor);
		}

		/** 
		 Gets the flag that significant pixels were found.
		*/
		@Override
		boolean getFoundSignificantPixels()
		{
			return this.topCoordinate != -1 && this.leftCoordinate != -1;
		}

		/** 
		 Gets the top coordinate of the significant coordinates pixels.
		*/
		final int getTopCoordinate()
		{
			return this.topCoordinate;
		}

		/** 
		 Gets the left coordinate of the significant coordinates pixels.
		*/
		final int getLeftCoordinate()
		{
			return this.leftCoordinate;
		}

		/** 
		 Calculate data for the rectangle which represents a part of image or whole image. 
		 
		 @param areaToProcess The image rectangle part which must be processed.
		*/
		@Override
		public void process(Rectangle areaToProcess)
		{
			// If the top-left corner of the areaToProcess follows to right-bottom point we could skip current part.
			if (this.getFoundSignificantPixels())
			{
				// Parts lying wholly below and to the right of the current corner cannot improve
				// either coordinate, so their pixels are not loaded.
				if (areaToProcess.getX() >= this.leftCoordinate && areaToProcess.getY() >= this.topCoordinate)
				{
					return;
				}
			}
			// Load pixels
			int[] pixels = this.Image.loadArgb32Pixels(areaToProcess.Clone());
			int currentWidth = areaToProcess.getWidth();
			int currentHeight = areaToProcess.getHeight();

			// Try to find first significant pixel from top-left parts to right-bottom
			int localTopCoordiante = -1;
			int localLeftCoordinate = -1;
			int x = 0;
			int y;
			// Check that no "most top-left" significant pixel was found
			if (!this.getFoundSignificantPixels() || areaToProcess.getY() < this.topCoordinate)
			{
				// Rows at or below the known top row cannot give a smaller top, so the row scan is
				// cut to end at that row.
				if (this.getFoundSignificantPixels() && areaToProcess.getBottom() > this.topCoordinate)
				{
					// subtrack rows which identified during first run
					currentHeight -= areaToProcess.getBottom() - this.topCoordinate;
				}
				// Run through lines
				for (y = 0; y < currentHeight; y++)
				{
					// Run through columns
					for (x = 0; x < currentWidth; x++)
					{
						// Pixel is significant when it doesn't contain "insignificant" pixel
						if (pixels[x + y * currentWidth] != this.FillColor)
						{
							localTopCoordiante = y;
							localLeftCoordinate = x;
							break;
						}
					}
					if (localTopCoordiante != -1 || localLeftCoordinate != -1)
					{
						break;
					}
				}
			}

			// Rows not covered by the row scan may still hold a pixel left of the known global left.
			if (localLeftCoordinate == -1 && this.getFoundSignificantPixels() && areaToProcess.getX() < this.leftCoordinate)
			{
				int columnsToCheck = Math.min(currentWidth, this.leftCoordinate - areaToProcess.getX());
				currentHeight = areaToProcess.getHeight();
				for (x = 0; x < columnsToCheck && localLeftCoordinate == -1; x++)
				{
					for (y = 0; y < currentHeight; y++)
					{
						if (pixels[x + y * currentWidth] != this.FillColor)
						{
							localTopCoordiante = y;
							localLeftCoordinate = x;
							break;
						}
					}
				}
			}

			// A pass that ends with both values at -1 (no hit, or the row scan skipped) reaches
			// this branch, while a pair where exactly one is set goes to the exception.
			if ((localLeftCoordinate != -1 && localTopCoordiante != -1) || (localTopCoordiante == localLeftCoordinate))
			{
				// Try to find most left significant pixel
				currentHeight = areaToProcess.getHeight();
				if (localLeftCoordinate != -1)
				{
					// Only columns to the left of the first hit can hold a pixel further left, and
					// only in rows from the hit row downward.
					if (localTopCoordiante < currentHeight - 1)
					{
						// Check that pixels in the rectangle are more left global coordinate
						if (!this.getFoundSignificantPixels() || areaToProcess.getX() < this.leftCoordinate)
						{
							// Check columns from partial begining to determine if there are significant pixels exist.
							int newTempLeftCoordinate = localLeftCoordinate + areaToProcess.getX();
							// The column scan is capped at the known global left, so a pixel at or
							// right of it is not searched again.
							if (this.getFoundSignificantPixels() && newTempLeftCoordinate > this.leftCoordinate)
							{
								localLeftCoordinate -= newTempLeftCoordinate - this.leftCoordinate;
							}
							boolean shouldBreak = false;
							// Run through columns
							for (x = 0; x < localLeftCoordinate; x++)
							{
								// Run through rows
								for (y = localTopCoordiante; y < currentHeight; y++)
								{
									// Pixel is significant when it doesn't contain "insignificant" pixel
									int pixel = pixels[x + y * currentWidth];
									if (pixel != this.FillColor)
									{
										localLeftCoordinate = x;
										shouldBreak = true;
										break;
									}

								}
								if (shouldBreak)
								{
									break;
								}
							}
						}
					}
				}
				//Store identified coordinates if they aren't negative.
				if (localLeftCoordinate < 0 || localTopCoordiante < 0)
				{
					// A part with no significant pixel leaves the stored coordinates unchanged.
					return;
				}
				// Convert to global coordinates
				int newTopCoordinate = localTopCoordiante + areaToProcess.getY();
				// There are no values stored and not correspond previous value.
				if (this.topCoordinate == -1 || this.topCoordinate > newTopCoordinate)
				{
					this.topCoordinate = newTopCoordinate;
				}
				int newLeftCoordinate = localLeftCoordinate + areaToProcess.getX();
				if (this.leftCoordinate == -1 || this.leftCoordinate > newLeftCoordinate)
				{
					this.leftCoordinate = newLeftCoordinate;
				}
			}
			else
			{
				throw new com.aspose.ms.System.ArithmeticException("Result is not valid, algorithm must be corrected");
			}
		}

		/** 
		 Resets current data results.
		*/
		@Override
		void resetResult()
		{
			// Both must go back to -1, since getFoundSignificantPixels and the skip tests depend
			// on that sentinel.
			this.topCoordinate = -1;
			this.leftCoordinate = -1;
		}
	}
