package com.aspose.ms.core.System.Drawing.filter;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.lang.Operators;

/** 
 The Blur Class uses a gaussian methodology to apply both
 horizontal and vertical blurring filters. Both filters
 can be applied in the same operation.The radius of the pixels used to
 generate the blur can be set to increase the area of effect.*/
public class SharedGaussianBlur
{
	/**
	 * Sum of all kernel weights. Each weighted channel sum is divided by it, so it must be rebuilt
	 * whenever the radius changes.
	 */
	private int total;
	/**
	 * Lookup table indexed by kernel position and channel value 0..255. It holds weight × value,
	 * so the passes add instead of multiply.
	 */
	private int[][] modify;
	private float areaRadius;
	/**
	 * One of the FilterType constants. It is read on each filter call, so changing it needs no
	 * recalculation.
	 */
	private int filterType;
	/**
	 * Kernel weights, length 2 × radius + 1. Position k and its mirror hold (k + 1)², so radius 2
	 * gives {1, 4, 9, 4, 1}.
	 */
	private int[] valueSet;

	/** 
	 Specifies which direction of the blur will
	 occur if applied as a second simultaneous
	 operation to the same Image.
	*/ 
	public final static class FilterType extends com.aspose.ms.System.Enum
	{
		/** 
		 Blurring occurs in both horizontal and vertical directions.
		*/ 
		public static final int Both = 0;

		/** 
		 Blurring occurs in only a horizontal direction.
		*/ 
		public static final int HorizontalOnly = 1;

		/** 
		 Blurring occurs in only a vertical direction.
		*/ 
		public static final int VerticalOnly = 2;


		static
		{
			// Registers the constant names with their values so the shared Enum helpers can map
			// between them.
			com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(FilterType.class, Integer.class)
			{
				{
					addConstant("Both", 0L);
					addConstant("HorizontalOnly", 1L);
					addConstant("VerticalOnly", 2L);
				}
			});
		}

		/**
		 * Holds constants only and is never instantiated.
		 */
		private FilterType()
		{
		}
	}


	/** 
	 Create a new instance of this class using the 
	 specified blur radius.
	 @see SharedGaussianBlur.FilterType
	 @param radius radius of the blurring effect.
	 @param type specifies the direction of blurring.
	*/
	public SharedGaussianBlur(float radius, int type)
	{
		this.areaRadius = radius;
		this.filterType = type;
		// Every table depends on the radius, so they are built before any filter call.
		calculate();
	}

	/** 
	 Create a new instance of this class using the 
	 specified blur radius.
	 @param areaRadius radius of the blurring effect.
	*/
	public SharedGaussianBlur(int areaRadius)
	{
		this(areaRadius, 0);
	}

	/** 
	 Create a new instance of this class using the 
	 default blur radius.
	*/
	public SharedGaussianBlur()
	{
		// The default radius 1 gives the kernel {1, 4, 1} with total 6.
		this((float)1.0, 0);
	}

	/**
	 * Rebuilds valueSet, modify and total from areaRadius. Radius 0 yields a single weight of 1,
	 * so filtering copies the channels. A radius of -1 or less makes the array length negative and
	 * throws.
	 */
	private void calculate()
	{
		// Reset so that repeated calls through setRadius do not accumulate.
		total = 0;

		int length = Operators.castToInt32(2 * areaRadius + 1, 13);

		valueSet = new int[length];

		modify = new int[length][256];
		// Fills each mirrored pair outward from the center. The center weight is set after the
		// loop.
		for (int index = 1; index <= areaRadius; index++)
		{
			int sizeInner = Operators.castToInt32(areaRadius - index, 13);
			int sizeOuter = Operators.castToInt32(areaRadius + index, 13);

			int tmp0 = (sizeInner + 1) * (sizeInner + 1);
			valueSet[sizeInner] = (tmp0);
			valueSet[sizeOuter] = (tmp0);

			// total = r(r + 1)(2r + 1) / 3 + (r + 1)². Radius 2 gives 10 + 9 = 19.
			total += valueSet[sizeOuter] + valueSet[sizeInner];

			for (int indexSize = 0; indexSize < 256; indexSize++)
			{
				int tmp1 = valueSet[sizeOuter] * indexSize;
				this.modify[sizeInner][indexSize] = (tmp1);
				this.modify[sizeOuter][indexSize] = (tmp1);
			}
		}

		// The center weight is the largest, (r + 1)².
		valueSet[Operators.castToInt32(areaRadius, 13)] = Operators.castToInt32((areaRadius + 1) * (areaRadius + 1), 13);
		total += valueSet[Operators.castToInt32(areaRadius, 13)];

		for (int sizeNumber = 0; sizeNumber < 256; sizeNumber++)
		{
			this.modify[Operators.castToInt32(areaRadius, 13)][sizeNumber] = valueSet[Operators.castToInt32(areaRadius, 13)] * sizeNumber;
		}
	}

	/** 
	 The FilterType Get() or Set() a value specifying the
	 direction of blurring.
	 @see SharedGaussianBlur.FilterType
	*/
	public final int getBlurType()
	{
		return filterType;
	}
	public final void setBlurType(int value)
	{
		filterType = value;
	}

	/** 
	 The Radius Get() or Set() the radius of influence for the blur.
	*/
	public final int getRadius()
	{
		return Operators.castToInt32(areaRadius, 13);
	}
	public final void setRadius(int value)
	{
		areaRadius = value;
		// Recomputed because every table is sized and weighted by the radius.
		calculate();
	}

	/** 
	 Apply the blur effect to the referenced image
	 @param image parent image containing the 
	 picture to be altered.
	 @see Image
	 @return A new blurred Bitmap.
	*/
	public final Bitmap filter(Image image)
	{
		// Works on a copy, so the passed image is left unchanged.
		ImageRaw rawData = new ImageRaw(new Bitmap(image));
		try
		{
			ImageRaw resultData = new ImageRaw(new Bitmap(image.getWidth(), image.getHeight()));
			try
			{
				// Per-channel pixel arrays.
				int pointNumber = (rawData.getImageWidth() * rawData.getImageHeight());

				int[] blue = new int[pointNumber];
				int[] blueNext = new int[pointNumber];

				int[] green = new int[pointNumber];
				int[] greenNext = new int[pointNumber];

				int[] red = new int[pointNumber];
				int[] redNext = new int[pointNumber];

				int[] alpha = new int[pointNumber];
				int[] alphaNext = new int[pointNumber];

				// Channel bytes are read four per pixel in B, G, R, A order, with no row padding.
				int rgbPointer = 0;
				// Separate out each RGBA pixel.
				for (int pointIndex = 0; pointIndex < pointNumber; pointIndex++)
				{
					// Masks the signed byte to 0..255 so it can index modify.
					blue[pointIndex] = rawData.getArgbValues()[rgbPointer] & 0xFF;
					green[pointIndex] = rawData.getArgbValues()[++rgbPointer] & 0xFF;
					red[pointIndex] = rawData.getArgbValues()[++rgbPointer] & 0xFF;
					alpha[pointIndex] = rawData.getArgbValues()[++rgbPointer] & 0xFF;

					rgbPointer++;
				}

				// first is the flat index of the current row's first pixel, and next is the byte
				// cursor into the output.
				int first = 0;
				int next = 0;

				// Horizontal pass, unless only a vertical filter is wanted.
				if (this.filterType != FilterType.VerticalOnly)
				{
					for (int index = 0; index < pointNumber; index++)
					{
						int alphaTotal = 0;
						int redTotal = 0;
						int greenTotal = 0;
						int blueTotal = 0;
						// The window starts radius pixels to the left. Positions outside the row
						// are clamped to its first or last pixel, which repeats the edge.
						int readNumber = index - Operators.castToInt32(areaRadius, 13);

						for (int readIndex = 0; readIndex < this.valueSet.length; readIndex++)
						{
							if (readNumber < first)
							{
								rgbPointer = first;
							}
							else
							{
								if (readNumber > first + rawData.getImageWidth() - 1)
								{
									rgbPointer = first + rawData.getImageWidth() - 1;
								}
								else
								{
									rgbPointer = readNumber;
								}
							}

							blueTotal += this.modify[readIndex][blue[rgbPointer]];
							greenTotal += this.modify[readIndex][green[rgbPointer]];
							redTotal += this.modify[readIndex][red[rgbPointer]];
							alphaTotal += this.modify[readIndex][alpha[rgbPointer]];

							readNumber++;
						}

						// Each sum is at most 255 × total, so the quotient stays in 0..255. With a
						// channel at 255 the sum fits an int only up to radius 231, where total is
						// 8,324,856.
						blueNext[index] = (blueTotal / total);
						greenNext[index] = (greenTotal / total);
						redNext[index] = (redTotal / total);
						alphaNext[index] = (alphaTotal / total);

						// Final Points for output image.
						if (this.filterType == FilterType.HorizontalOnly)
						{
							// Written here only in HorizontalOnly mode, where this pass is the
							// result. Other modes keep the intermediate values in the *Next
							// arrays.
							resultData.getArgbValues()[next] = (byte)(blueTotal / total); 
							resultData.getArgbValues()[++next] = (byte)(greenTotal / total); 
							resultData.getArgbValues()[++next] = (byte)(redTotal / total); 
							resultData.getArgbValues()[++next] = (byte)(alphaTotal / total);
							next++;
						}

						// Moves first forward after the last pixel of each row, so the clamp stays
						// inside the current row.
						if ((index + 1) % rawData.getImageWidth() == 0)
						{
							first += rawData.getImageWidth();
						}
					}
				}

				// If you only want to do a horizontal
				// filter, then you can end your routine here.
				if (this.filterType == FilterType.HorizontalOnly)
				{
					// Create a Bitmap and return a reference.
					return resultData.getBitmap();
				}

				next = 0;

				for (int nextIndex = 0; nextIndex < rawData.getImageHeight(); nextIndex++)
				{
					int heightIndex = nextIndex - Operators.castToInt32(areaRadius, 13);
					// Negative for the first radius rows. Such reads are clamped before they index
					// the arrays.
					first = heightIndex * rawData.getImageWidth();

					for (int widthIndex = 0; widthIndex < rawData.getImageWidth(); widthIndex++)
					{
						int alphaTotal = 0;
						int redTotal = 0;
						int greenTotal = 0;
						int blueTotal = 0;
						int readNumber = first + widthIndex;
						int tempPoint = heightIndex;

						for (int tempIndex = 0; tempIndex < this.valueSet.length; tempIndex++)
						{
							// VerticalOnly blurs the original channels, while Both blurs the
							// results of the horizontal pass.
							if (this.filterType == FilterType.VerticalOnly)
							{
								if (tempPoint < 0)
								{
									// Above the image, the pixel in the top row of this column is
									// reused.
									rgbPointer = widthIndex;
								}
								else
								{
									if (tempPoint > rawData.getImageHeight() - 1)
									{
										// Below the image, the same column in the bottom row is
										// used.
										rgbPointer = pointNumber - (rawData.getImageWidth() - widthIndex);
									}
									else
									{
										rgbPointer = readNumber;
									}
								}

								blueTotal += this.modify[tempIndex][blue[rgbPointer]];
								greenTotal += this.modify[tempIndex][green[rgbPointer]];
								redTotal += this.modify[tempIndex][red[rgbPointer]];
								alphaTotal += this.modify[tempIndex][alpha[rgbPointer]];
							}
							else
							{
								if (tempPoint < 0)
								{
									rgbPointer = widthIndex;
								}
								else
								{
									if (tempPoint > rawData.getImageHeight() - 1)
									{
										rgbPointer = pointNumber - (rawData.getImageWidth() - widthIndex);
									}
									else
									{
										rgbPointer = readNumber;
									}
								}

								blueTotal += this.modify[tempIndex][blueNext[rgbPointer]];
								greenTotal += this.modify[tempIndex][greenNext[rgbPointer]];
								redTotal += this.modify[tempIndex][redNext[rgbPointer]];
								alphaTotal += this.modify[tempIndex][alphaNext[rgbPointer]];
							}

							// Steps one row down in the flat array.
							readNumber += rawData.getImageWidth();
							tempPoint++;
						}

						// Final Points for output image.
						resultData.getArgbValues()[next] = (byte)(blueTotal / total);
						resultData.getArgbValues()[++next] = (byte)(greenTotal / total);
						resultData.getArgbValues()[++next] = (byte)(redTotal / total);
						// Alpha is written as 255 here, so Both and VerticalOnly results are fully
						// opaque, unlike HorizontalOnly.
						resultData.getArgbValues()[++next] = (byte)(255);
						++next;
					}
				}

				// Create a Bitmap and return a reference.
				return resultData.getBitmap();
			}
			finally
			{
				if (resultData != null)
				{
					((IDisposable)resultData).dispose();
				}
			}
		}
		finally
		{
			if (rawData != null)
			{
				((IDisposable)rawData).dispose();
			}
		}
	}
}
