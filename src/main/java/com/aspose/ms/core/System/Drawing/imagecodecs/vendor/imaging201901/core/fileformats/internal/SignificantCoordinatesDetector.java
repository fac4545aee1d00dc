package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.internal;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.PartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;

/**
 * Combines a top-left and a bottom-right detector over the same image and fill color, so one pass
 * pair yields the bounding box of pixels that differ from the insignificant color.
 */
public class SignificantCoordinatesDetector extends SignificantCoordinatesDetectorBase
	{
		private final BottomRightSignificantCoordinatesDetector bottomRightSignificantCoordinatesDetector;
		private final TopLeftSignificantCoordinatesDetector topLeftSignificantCoordinatesDetector;

		/** 
		 Initializes a new instance of the {@link SignificantCoordinatesDetector} class. 
		 
		 @param imageToProcess Image to process.
		 @param insignificantColor Color to exclude during processing.
		*/
		SignificantCoordinatesDetector(RasterImage imageToProcess, int insignificantColor)
		{
			super(imageToProcess, insignificantColor);
			this.bottomRightSignificantCoordinatesDetector = new BottomRightSignificantCoordinatesDetector(imageToProcess, insignificantColor);
			this.topLeftSignificantCoordinatesDetector = new TopLeftSignificantCoordinatesDetector(imageToProcess, insignificantColor);
		}

		/** 
		 Gets the flag that significant pixels were found.
		*/
		@Override
		boolean getFoundSignificantPixels()
		{
			// A top-left hit is enough; the bottom-right search is skipped only when that hit is
			// already the bottom-right corner of the area.
			return this.topLeftSignificantCoordinatesDetector.getFoundSignificantPixels();
		}

		/** 
		 Gets the top coordinate of the significant coordinates pixels.
		*/
		final int getTopCoordinate()
		{
			return this.topLeftSignificantCoordinatesDetector.getTopCoordinate();
		}

		/** 
		 Gets the left coordinate of the significant coordinates pixels.
		*/
		final int getLeftCoordinate()
		{
			return this.topLeftSignificantCoordinatesDetector.getLeftCoordinate();
		}

		/** 
		 Gets the bottom coordinate of the significant coordinates pixels.
		*/
		final int getBottomCoordinate()
		{
			return this.bottomRightSignificantCoordinatesDetector.getFoundSignificantPixels() ? this.bottomRightSignificantCoordinatesDetector.getBottomCoordinate() : this.getTopCoordinate();
		}

		/** 
		 Gets the right coordinate of the significant coordinates pixels.
		*/
		final int getRightCoordinate()
		{
			return this.bottomRightSignificantCoordinatesDetector.getFoundSignificantPixels() ? this.bottomRightSignificantCoordinatesDetector.getRightCoordinate() : this.getLeftCoordinate();
		}

		/** 
		 Calculate data for the rectangle which represents a part of image or whole image. 
		 
		 @param areaToProcess The image rectangle part which must be processed.
		*/
		@Override
		public void process(Rectangle areaToProcess)
		{
			// Find top-left point
			PartialProcessor.process(areaToProcess.Clone(), this.topLeftSignificantCoordinatesDetector);
			// With no significant pixel from the top-left scan the whole area is fill color, so
			// the bottom-right scan is skipped as it could find nothing.
			if (this.topLeftSignificantCoordinatesDetector.getFoundSignificantPixels())
			{
				// If TopLeftSignificantPoint is not the most bottom-right point of image
				if (this.getTopCoordinate() < areaToProcess.getY() + areaToProcess.getHeight() - 1 || this.getLeftCoordinate() < areaToProcess.getX() + areaToProcess.getWidth() - 1)
				{
					// Find right-bottom point
					PartialProcessor.process(areaToProcess.Clone(), this.bottomRightSignificantCoordinatesDetector);
				}
			}
		}

		/** 
		 Resets current data results.
		*/
		@Override
		void resetResult()
		{
			// Both detectors keep their results across process calls, so both must be reset before
			// a new image or area is scanned.
			this.topLeftSignificantCoordinatesDetector.resetResult();
			this.bottomRightSignificantCoordinatesDetector.resetResult();
		}
	}
