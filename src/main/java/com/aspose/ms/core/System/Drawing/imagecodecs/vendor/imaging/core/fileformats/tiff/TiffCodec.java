package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.extensions.TiffUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.IChannelExtractor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.IRawDataToColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.CachedIccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;

import java.awt.Color;

public abstract class TiffCodec
{

	public static abstract class Converter implements IRawDataToColorConverter
	{
		/**
		 Image width in pixels
		 */
		private final int width;

		/**
		 Image height in pixels
		 */
		private final int height;

		/**
		 How much overflow bits do we have, i.e. what number is added to BitsPerLine to have modulo of 8
		 */
		private final long overflowBits;

		/**
		 The number of bits in a single line, padded to a whole byte
		 */
		private final long bitsPerLine;

		/**
		 The number of bits in pixel
		 */
		private final int bitsCount;

		private byte[] incompleteData;

		private int incompleteEndOffset;

		private int incompleteOffset;

		private int incompleteBitStart;

		private long incompleteBitsLeft;

		private int skipBytesCount;

		/**
		 The bit position of the next pixel that lies inside the desired area
		 */
		private long desiredBit;

		/**
		 The desired area to read
		 */
		private Rectangle fullDesiredArea = new Rectangle();

		/**
		 The number of processed bytes
		 */
		private int processedBytes;

		/**
		 Identifies the current read bit, i.e. the position to which we will start reading next time
		 */
		private long currentBit;

		/**
		 Initializes a new instance of the {@link TiffCodec.Converter} class.

		 @param bitsCount
		 Number of bits in pixel
		 @param width
		 Image width in pixels
		 @param height
		 Image height in pixels
		 @param fullDesiredArea
		 The desired area to read
		 */
		protected Converter(int bitsCount, int width, int height, Rectangle fullDesiredArea)
		{
			this.width = width;
			this.height = height;
			// Padding bits that end each row so the next row starts on a byte boundary. For
			// example, width 5 at 3 bits per pixel gives 15 bits, so 1 padding bit; when the row
			// is already byte aligned the outer % 8 turns 8 into 0.
			this.overflowBits = (8 - (this.width * bitsCount % 8)) % 8;
			// Row length rounded up to whole bytes and kept in bits. For example, width 5 at 3
			// bits per pixel gives 15 bits, rounded up to 16.
			this.bitsPerLine = ((this.width * bitsCount) + 7) / 8 * 8;
			this.bitsCount = bitsCount;
			fullDesiredArea.CloneTo(this.fullDesiredArea);
			// Whole rows above the desired area are skipped by byte count before any pixel is
			// decoded. For example, top 2 with 16 bits per line skips 4 bytes.
			this.skipBytesCount = (int) (this.fullDesiredArea.getTop() * this.bitsPerLine / 8);
		}

		/**
		 The current location
		 */
		public Point getCurrentLocation()
		{
			// Row and column come from the bit cursor, which counts row padding, so x can only be
			// read correctly within a padded row of bitsPerLine bits.
			int y = (int) (currentBit / bitsPerLine);
			int x = (int) ((currentBit % bitsPerLine) / bitsCount);
			return new Point(x, y);
		}

		/**
		 The number of processed bytes
		 */
		public int getProcessedBytes()
		{
			return this.processedBytes;
		}

		protected int getBitsCount()
		{
			return this.bitsCount;
		}

		/**
		 Identifies whether there exist some data from previous iteration
		 */
		public boolean hasIncompleteData()
		{
			return incompleteData != null;
		}
		/**
		 Fills the pixels from the data kept over from the previous convert call,
		 if that data holds enough bits for at least one pixel.
		 */
		public void fillLeftValues(int[] colors, int[] colorsOffset)
		{
			// Only data kept over from the previous call is handled here. It must be drained
			// before the next convert call, or convert throws.
			if (incompleteData != null)
			{
				// ok
				if (this.incompleteBitsLeft >= this.bitsCount)
				{
					this.convertColors(colors, colorsOffset, incompleteData, incompleteOffset,
							incompleteEndOffset);
				}
			}
		}

		/**
		 Sets the initial x/y position in the image that is defined in current parameters.
		 This position is setting exactly, i.e. it expects the X and Y be actual
		 that is convinient for tiled images.
		 */
		public void setInitialXYPositionExact(int x, int y)
		{
			// set the current bit to be reading.
			this.currentBit = (long) y * this.bitsPerLine + (long) x * bitsCount;
			// The caller positions the cursor itself, as it does for tiles, so no leading rows are
			// skipped.
			this.skipBytesCount = 0;
		}

		/**
		 Sets the current position to the start of the given row and computes how many bytes
		 have to be skipped until the top of the desired area is reached.
		 */
		public void setInitialRowIndex(int rowIndex)
		{
			// set the current bit to be reading.
			this.currentBit = (long) rowIndex * this.bitsPerLine;
			// The byte count is (top - rowIndex) rows. It is zero or negative when the row is
			// already at or below the top, and then the skip branch in convert does not run.
			this.skipBytesCount = (int) (((long) fullDesiredArea.getTop() - rowIndex) * this.bitsPerLine / 8);
		}

		/**
		 Converts the specified data. This method can produce pulls of output. This output is passed to the colors array
		 and offsets in this array, which is specified in the colorsOffset.

		 @param data
		 The incoming data.
		 @param endOffset
		 The end offset in the data.
		 @param colors
		 The output array where the resulting colors go.
		 @param colorsOffset
		 The working output offset. Should contain an index from which the data will be written.
		 This value increases when the is a need to add some output.
		 */
		public void convert(byte[] data, int endOffset, int[] colors, int[] colorsOffset)
		{
			if (colors == null)
			{
				throw new ArgumentNullException("colors");
			}

			// The output buffer must have room for at least one more pixel.
			if (colors.length - colorsOffset[0] <= 0)
			{
				throw new ArgumentOutOfRangeException("colors",
						"Cannot fill colors. Check the incoming array.");
			}

			if (endOffset < 0)
			{
				throw new ArgumentOutOfRangeException("endOffset", "Expected positive integer.");
			}

			// process the data
			int shift = 0;

			// first we have to skip some bytes if needed.
			if (this.skipBytesCount > 0)
			{
				int count = msMath.min(endOffset, this.skipBytesCount);
				shift += count;
				this.currentBit += count * 8; // adjust the current bit
				this.skipBytesCount -= count;
			}
			else
			{
				// the previous by is stored, process it first.
				if (this.incompleteData != null)
				{
					// ok
					if (this.incompleteBitsLeft >= this.bitsCount)
					{
						throw new InvalidOperationException(
								"The method Convert was called incorrectly." + " Method FillLeftValues should be called first"
										+ " as there is some data pending to fill.");
					}

					// identify the number of bits required
					long requiredBytes = (this.bitsCount - this.incompleteBitsLeft + 7) / 8;
					// The new chunk may be shorter than required. Then the bytes are only appended
					// and completion waits for the next call.
					long count = msMath.min(endOffset - shift, requiredBytes);
					long fullCount = this.incompleteEndOffset + count;
					byte[] completeData = new byte[(int) fullCount];

					// copy the data
					int i;
					for (i = 0; i < this.incompleteEndOffset; i++)
					{
						completeData[i] = this.incompleteData[i];
					}

					// The needed bytes are taken from the new chunk and shift is moved past them,
					// so convertColors below starts after them.
					for (; i < fullCount; i++)
					{
						completeData[i] = data[shift++];
						this.incompleteEndOffset++;
					}

					this.incompleteData = completeData;
					this.incompleteBitsLeft += count * 8; // adjust the left bits

					// all the required bytes have been completed. we have to read it now.
					if (count == requiredBytes)
					{
						int y = (int) (currentBit / bitsPerLine);
						int x = (int) ((currentBit % bitsPerLine) / bitsCount);
						int pixelsCount = (int) (this.incompleteBitsLeft / this.bitsCount);
						if (this.fullDesiredArea.isEmpty())
						{
							// The pixel count is clamped so decoding never runs past the row end
							// or past the right edge of the area.
							pixelsCount = msMath.min(width - x, pixelsCount);
						}
						else
						{
							pixelsCount = msMath.min(fullDesiredArea.getRight() - x, pixelsCount);
						}

						// A pixel that starts a row resets the per-row predictor state before it
						// is decoded.
						if (x == 0)
						{
							this.onLineStarted();
						}

						// first we have to skip lef rectangles if it is required
						if (x < this.fullDesiredArea.getLeft())
						{
							int skipPixelsCount =
									msMath.min(this.fullDesiredArea.getLeft() - x, pixelsCount);
							this.skipPixels(completeData, this.incompleteOffset, this.incompleteBitStart,
									skipPixelsCount);
							this.currentBit += skipPixelsCount * this.bitsCount;
						}
						else
						{
							pixelsCount = msMath.min(pixelsCount, colors.length - colorsOffset[0]);
							this.fillPixels(colors, colorsOffset, completeData, this.incompleteOffset,
									this.incompleteBitStart, pixelsCount);
							x += pixelsCount;

							// new line
							if (x == this.width)
							{
								y++;
								this.currentBit = (long) y * this.bitsPerLine;
							}
							else
							{
								this.currentBit += pixelsCount * this.bitsCount;
							}
						}

						// When the pixel ended part way into a byte, that byte also holds
						// following pixels. Stepping shift back one makes convertColors read it
						// again, with the bit start taken from currentBit.
						if (this.currentBit % 8 > 0)
						{
							shift--;
						}

						// The pending state is cleared only once it has been decoded completely.
						this.incompleteData = null;
						this.incompleteOffset = 0;
						this.incompleteEndOffset = 0;
						this.incompleteBitStart = 0;
						this.incompleteBitsLeft = 0;
					}
				}
			}

			// Data is decoded only when bytes remain after skipping or after the merge.
			if (shift < endOffset)
			{
				// if it is all dealed with, lets process the data
				this.convertColors(colors, colorsOffset, data, shift, endOffset);
			}

			// The whole chunk is counted as processed even when part of it was skipped or kept for
			// later.
			this.processedBytes += endOffset;
		}

		/**
		 Raises the line started event. Fires when the new line in a bitmap is started
		 (when x = 0, y = y + 1)
		 */
		protected void onLineStarted()
		{
		}

		/**
		 Skips the pixels written in specified array from given offset and with given bit start
		 */
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
		}

		/**
		 Writes pixels values to the given output array. The actual values will depend on bits per pixel specified.
		 */
		protected abstract void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data,
										   int offset, int bitStart, int fullPixelsCount);

		/**
		 * This is the main decode loop. It decodes whole pixels while both input bits and output
		 * room remain, then keeps whatever is left over for the next call.
		 */
		private void convertColors(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								   int endOffset)
		{
			int y = (int) (currentBit / bitsPerLine);
			int x = (int) ((currentBit % bitsPerLine) / bitsCount);

			// do nothing
			// previous iteration has completed all what we need
			if (y >= this.height || x >= this.width)
			{
				return;
			}

			int bitStart = (int) (currentBit % 8); // get the bit from byte
			long bitsLeft = ((long) endOffset - offset) * 8 - bitStart;

			// while there are still bits (not bytes) to process
			while (bitsLeft >= bitsCount && (workingOutputOffset[0] < outputRows.length))
			{
				// number of pixels to process
				int fullPixelsCount = 0;

				// what to do with that, if we have empty area?
				if (this.fullDesiredArea.isEmpty())
				{
					fullPixelsCount = msMath.min(width - x, (int) (bitsLeft / bitsCount));
				}
				else
				{
					// we have some desired area, let's skip some bytes!
					// we don't need it, just adjust the x and y in image.
					int[] referenceToOffset = { offset };
					int[] referenceToX = { x };
					int[] referenceToY = { y };
					// Moves offset, x, y and currentBit forward to the next desired pixel, or as
					// far as this chunk allows.
					skipBytes(data, referenceToOffset, bitsLeft, referenceToX, referenceToY);
					offset = referenceToOffset[0];
					x = referenceToX[0];
					y = referenceToY[0];

					// Pixels are decoded only when the cursor has reached the desired bit.
					// Otherwise this chunk ran out before the target.
					if (currentBit == desiredBit)
					{
						// we have got some data.
						bitStart = (int) (currentBit % 8);

						// get the number of full pixels
						// it cannot be higher than the number of bits divided by number of bits in single pixel
						fullPixelsCount = this.getRowPixelsCount(offset, endOffset, bitStart, x);
					}
				}

				// we can eventually find some data to process
				fullPixelsCount = msMath.min(fullPixelsCount, outputRows.length - workingOutputOffset[0]);

				if (fullPixelsCount > 0)
				{
					if (x == 0)
					{
						// call the line started
						this.onLineStarted();
					}

					// write the pixel in the stream
					this.fillPixels(outputRows, workingOutputOffset, data, offset, bitStart, fullPixelsCount);
					// Whole bytes used by the pixels, counting the starting bit offset. For
					// example, 3 pixels at 4 bits with bitStart 4 gives (12+4)/8 = 2.
					int count = (fullPixelsCount * bitsCount + bitStart) / 8;
					offset += count;

					// adjust the x and new line
					x += fullPixelsCount;

					this.currentBit += fullPixelsCount * bitsCount; // increase position of current

					if (x == this.width)
					{
						x = 0;
						y++;

						// shift to the next byte if required - all the other information is held.
						if (overflowBits > 0)
						{
							offset++;
							this.currentBit += overflowBits;
						}
					}
				}

				// bitStart and bitsLeft are worked out again from the cursor, because the skip or
				// fill steps may have moved it.
				bitStart = (int) (currentBit % 8);
				bitsLeft = ((long) endOffset - offset) * 8 - bitStart;
			}

			// we have remaining left values not written to the image
			this.storeBytes(data, offset, endOffset, bitStart, bitsLeft, x, y);
		}

		/**
		 * Moves the cursor toward desiredBit, the next bit inside the area. offset, x and y are
		 * in/out values passed in one-element arrays. The move is limited by the bits in this
		 * chunk.
		 */
		private void skipBytes(byte[] data, int[] offset, long bitsLeft, int[] x, int[] y)
		{
			if (this.fullDesiredArea.contains(x[0], y[0]))
			{
				// adjust the desired bit that is the same as a current one
				this.desiredBit = this.currentBit;
			}
			else
			{
				// A new target is computed only once the old one has been reached, so a target
				// that lies in a later chunk is kept across calls.
				if (this.currentBit >= this.desiredBit)
				{
					// identify desired bit
					if (y[0] < this.fullDesiredArea.getTop())
					{
						// skip first left y bits and x bits
						this.desiredBit = this.fullDesiredArea.getTop() * this.bitsPerLine
								+ this.fullDesiredArea.getLeft() * this.bitsCount;
					}
					else if (y[0] >= this.fullDesiredArea.getBottom())
					{
						// skip to the very last line
						this.desiredBit = this.height * this.bitsPerLine;
					}
					else if (x[0] < this.fullDesiredArea.getLeft())
					{
						// skip x bits - current y must be between top and bottom
						this.desiredBit =
								(long) y[0] * this.bitsPerLine + this.fullDesiredArea.getLeft() * this.bitsCount;
					}
					else if (y[0] + 1 == this.fullDesiredArea.getBottom())
					{
						// skip to the very last line
						this.desiredBit = this.height * this.bitsPerLine;
					}
					else
					{
						// we are in desired area, lets skip bits left.
						this.desiredBit = (y[0] + 1) * this.bitsPerLine + this.fullDesiredArea.getLeft() * this.bitsCount;
					}
				}

				// The move happens in three steps: whole rows first, then the rest of the current
				// row, then whole pixels. Each step is capped at desiredBit.
				long newCurrentBit = msMath.min(currentBit + bitsLeft / bitsPerLine * bitsPerLine, desiredBit);
				bitsLeft -= newCurrentBit - currentBit;

				// This runs only when the remaining bits reach past the end of the current row.
				if (newCurrentBit % bitsPerLine + bitsLeft >= bitsPerLine)
				{
					long lineShift = bitsPerLine - newCurrentBit % bitsPerLine;
					long newCurrentBit2 = msMath.min(newCurrentBit + lineShift, desiredBit);
					bitsLeft -= newCurrentBit2 - newCurrentBit;
					newCurrentBit = newCurrentBit2;
				}

				newCurrentBit = msMath.min(newCurrentBit + bitsLeft / bitsCount * bitsCount, desiredBit);
				int newY = (int) (newCurrentBit / bitsPerLine);
				int newX = (int) ((newCurrentBit % bitsPerLine) / bitsCount);

				// Byte distance between the old and new cursor, used to move the data offset
				// forward.
				int fullBytesSkipCount = (int) (newCurrentBit / 8 - currentBit / 8);
				offset[0] += fullBytesSkipCount;

				// the skipped pixels of the current row still have to pass through skipPixels (predictor state)
				if (newY >= this.fullDesiredArea.getTop()
						&& newY < this.fullDesiredArea.getBottom()
						&& newX < this.fullDesiredArea.getRight()
						&& newX > 0)
				{
					if (y[0] < newY)
					{
						// Bytes from the start of the new row to the cursor, so the replay starts
						// at the first byte of that row.
						int count = (int) ((newCurrentBit - (long) newY * this.bitsPerLine) / 8);
						// skip all pixels
						// start dealing with new line.
						this.onLineStarted();
						this.skipPixels(data, offset[0] - count, 0, newX);
					}
					else
					{
						if (x[0] == 0) // start new line
						{
							this.onLineStarted();
						}

						// On the same row, replay starts from the old position and its bit offset.
						this.skipPixels(data, offset[0] - fullBytesSkipCount, (int) (currentBit % 8), newX - x[0]);
					}
				}

				x[0] = newX;
				y[0] = newY;

				currentBit = newCurrentBit;
			}
		}

		private int getRowPixelsCount(long offset, long endOffset, long bitStart, int x)
		{
			// Pixels are limited both by the bits left in the chunk and by the right edge of the
			// area.
			int leftPixels = (int) (((endOffset - offset) * 8 - bitStart) / bitsCount);
			int leftRowCount = this.fullDesiredArea.getRight() - x;
			return msMath.min(leftPixels, leftRowCount);
		}

		private void storeBytes(byte[] data, int offset, int endOffset, int bitStart, long bitsLeft, int x,
								int y)
		{
			// we have read all bytes
			if (endOffset == offset)
			{
				this.incompleteData = null;
				this.incompleteEndOffset = 0;
				this.incompleteOffset = 0;
				this.incompleteBitStart = 0;
				this.incompleteBitsLeft = 0;
			}
			else if (bitsLeft < bitsCount)
			{
				// the number of bits left isn't enough for current pixel - complete only if
				// not in the desired area.
				if (!fullDesiredArea.isEmpty()
						&& !fullDesiredArea.contains(x, y)
						&& (y < fullDesiredArea.getTop() || y >= fullDesiredArea.getBottom() || x >= fullDesiredArea
						.getRight()))
				{
					this.currentBit += bitsLeft; // shift the current bit accordingly
					this.skipBytesCount = (int) ((bitsPerLine - currentBit % bitsPerLine) / 8);
					// and remove incomplete data
					this.incompleteData = null;
					this.incompleteEndOffset = 0;
					this.incompleteOffset = 0;
					this.incompleteBitStart = 0;
					this.incompleteBitsLeft = 0;
				}
				else
				{
					// copy the bytes left
					this.incompleteEndOffset = (int) ((long) endOffset - offset);
					this.incompleteData = new byte[this.incompleteEndOffset];
					for (int i = 0; i < this.incompleteEndOffset; i++)
					{
						this.incompleteData[i] = data[offset++];
					}

					this.incompleteOffset = 0;
					this.incompleteBitStart = bitStart;
					this.incompleteBitsLeft = bitsLeft;
				}
			}
			else if (bitsLeft >= bitsCount)
			{
				// just store everything in existing array.
				this.incompleteEndOffset = endOffset;
				this.incompleteData = data;
				this.incompleteOffset = offset;
				this.incompleteBitStart = bitStart;
				this.incompleteBitsLeft = bitsLeft;
			}
		}
	}

	/**
	 * Reads channels packed MSB first at any bit width and scales each to 0-255. The bit cursor
	 * and partial value persist across pixels within a row.
	 */
	private static class ChannelExtractor implements IChannelExtractor
    {
	    private final int[] channelBits;

	    private final double[] convertValues;

	    private int bits;

	    private int currentBitsCount;

	    private int value;

	    private int bitStart;

	    /**
			 * Initializes a new instance of the {@link ChannelExtractor} class.
			 *
			 * @param channelBits
			 *            The channel bits.
			 * @param channelConversionFunction
			 *            The channel reverse function that converts the RGB values from the channel value.
			 */
		    public ChannelExtractor(int[] channelBits, double[] channelConversionFunction)
		    {
				// Each channel needs its own scale factor.
				if (channelBits.length != channelConversionFunction.length)
				{
					throw new ArgumentException(
							"The channelBits and channelConversionFunction lengths are different.");
				}

				this.channelBits = channelBits;
				this.convertValues = channelConversionFunction;

				for (int i = 0; i < channelBits.length; i++)
				{
					// The & 0xFFFF reads each entry as an unsigned 16-bit value. bits is the total
					// bits per pixel.
					this.bits += channelBits[i] & 0xFFFF;
				}
		    }

		    /**
			 * Clears this instance so it can be used again.
			 */
			@Override
		    public void clear()
		    {
				this.currentBitsCount = 0;
				this.value = 0;
				this.bitStart = 0;
		    }

		    /**
			 * Extracts the channels from the raw data.
			 *
			 * @param data
			 *            The RAW data.
			 * @param offset
			 *            The offset in RAW data.
			 * @return
			 * The extrated channels.
			 */
			@Override
		    public byte[] extractChannels(byte[] data, int[] offset)
		    {
				byte[] channels = new byte[this.channelBits.length];
				// One pixel is read, starting at the bit position left by the previous read.
				extractChannels(channels, data, offset, this.bitStart, 1);
				return channels;
		    }

		    /**
			 * Gets the channel bits.
			 *
			 * @return
			 * The bits of each channel in the form of array.
			 */
			@Override
		    public int[] getChannelBits()
		    {
				return this.channelBits;
		    }

		    /**
			 * Skips the bytes.
			 *
			 * @param data
			 *            The RAW data.
			 * @param offset
			 *            The offset.
			 * @param startingBit
			 *            The starting bit.
			 * @param fullPixelsCount
			 *            The full pixels count.
			 */
			@Override
		    public void skipBytes(byte[] data, int offset, int startingBit, int fullPixelsCount)
		    {
				// Skipping only moves the bit phase. Without a predictor there is no state to
				// update.
				this.bitStart = (fullPixelsCount * bits + startingBit) % 8;
		    }

		    protected int getPredictorValue(int channelID)
		    {
				return 0;
		    }

		    protected void setPredictorValue(int channelID, byte value)
		    {
		    }

		    protected void extractChannels(byte[] channelsData, byte[] data, int[] offset, int startingBit, int fullPixelsCount)
		    {
				// The mask keeps only the bits of the current byte that have not been read yet.
				int mask = (1 << (8 - startingBit)) - 1;
				int bitsLeft = fullPixelsCount * this.bits;

				while (bitsLeft > 0)
				{
					int channelId = 0;
					while (channelId < channelBits.length)
					{
						int singleChannelBitsCount = channelBits[channelId] & 0xFFFF;

						// Bits are added to value until the current channel is complete. Spare
						// bits stay in value for the next channel.
						while (this.currentBitsCount < singleChannelBitsCount)
						{
							this.value <<= (8 - startingBit);
							this.value |= ((data[offset[0]] & 0xFF) & mask);

							// Only as many bits as the pixel still needs are used from this byte,
							// so the next pixel's bits are not taken.
							int count = msMath.min(8 - startingBit, bitsLeft);

							if (startingBit + count < 8)
							{
								// Right shift drops the bits of this byte that belong to later
								// samples.
								this.value >>= (8 - startingBit - count);
							}

							this.currentBitsCount += count;
							bitsLeft -= count;
							startingBit += count;

							if (startingBit == 8)
							{
								startingBit = 0;
								mask = 0xFF;
								offset[0]++;
							}
							else
							{
								mask = (1 << (8 - startingBit)) - 1;
							}
						}

						while (this.currentBitsCount >= singleChannelBitsCount)
						{
							// Takes the top singleChannelBitsCount bits of those gathered. For
							// example, a 4-bit channel value of 15 with factor 17 gives 255.
							int channelValue = this.value >> (this.currentBitsCount - singleChannelBitsCount) & ((1 << singleChannelBitsCount) - 1);
							channelValue = (int) (convertValues[channelId] * channelValue + 0.5);
							// The predictor adds the previous value, mod 256. The base class adds
							// 0.
							byte estimatedValue = (byte) (channelValue + this.getPredictorValue(channelId));
							this.setPredictorValue(channelId, estimatedValue);

							if (channelsData != null)
							{
								channelsData[channelId] = estimatedValue;
							}

							channelId++;
							this.currentBitsCount -= singleChannelBitsCount;

							// The pixel ends after its last channel, even if value still holds
							// extra bits.
							if (channelId == this.channelBits.length)
							{
								break;
							}

							singleChannelBitsCount = channelBits[channelId] & 0xFFFF;
						}
					}
				}

				this.bitStart = startingBit;
		    }
	}

	/**
	 * Extractor variant that adds the previous pixel's value to each channel, per row.
	 */
	private static class ChannelExtractorPredictor extends ChannelExtractor
	{
		private final byte[] predictedValues;

		public ChannelExtractorPredictor(int[] channelBits, double[] channelConversionFunction)
		{
			super(channelBits, channelConversionFunction);
			this.predictedValues = new byte[channelBits.length];
		}

		public void clear()
		{
			for (int i = 0; i < this.predictedValues.length; i++)
			{
				this.predictedValues[i] = 0;
			}

			super.clear();
		}

		protected int getPredictorValue(int channelID)
		{
			return this.predictedValues[channelID] & 0xFF;
		}

		protected void setPredictorValue(int channelID, byte value)
		{
			this.predictedValues[channelID] = value;
		}

		public void skipBytes(byte[] data, int offset, int startingBit, int fullPixelsCount)
		{
			int[] referenceToOffset = { offset };
			// Skipped pixels are fully decoded but not stored, so the running sums stay correct.
			extractChannels(null, data, referenceToOffset, startingBit, fullPixelsCount);
			offset = referenceToOffset[0];
		}
	}

	/**
	 * Associated alpha at 8 bits per sample. Color values are divided by alpha back to straight
	 * color.
	 */
	private static class RgbaAssociatedConverter4Fast extends Converter
	{
		protected final int fixedBytesShift;

		public RgbaAssociatedConverter4Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());

			this.fixedBytesShift = bitsPerPixel / 8;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// fill the number of pixels in current color
			for (int i = 0; i < fullPixelsCount; i++)
			{
				// Alpha is the fourth byte. A zero alpha gives a fully transparent black pixel and
				// avoids dividing by zero.
				byte alpha = data[(offset + 3)];

				if (alpha == 0)
				{
					outputRows[workingOutputOffset[0]++] = 0;
				}
				else
				{
					// For example, alpha 128 and red 64 give 64*255/128 = 127.5, which rounds to
					// 128.
					double factor = 255.0 / (alpha & 0xFF);
					int red = (int) (((data[offset] & 0xFF) * factor) + 0.5);
					int green = (int) (((data[offset + 1] & 0xFF) * factor) + 0.5);
					int blue = (int) (((data[offset + 2] & 0xFF) * factor) + 0.5);

					if (red > 255)
					{
						red = 255;
					}

					if (green > 255)
					{
						green = 255;
					}

					if (blue > 255)
					{
						blue = 255;
					}

					outputRows[workingOutputOffset[0]++] =
							((alpha & 0xFF) << 24) | (red << 16) | (green << 8) | blue;
				}

				offset += this.fixedBytesShift;
			}
		}
	}

	/**
	 * The same as the fast associated converter, but every byte is a difference from the previous
	 * pixel in the row.
	 */
	private static class RgbaAssociatedConverter4FastPredictor extends RgbaAssociatedConverter4Fast
	{
		private byte predictedRed;

		private byte predictedGreen;

		private byte predictedBlue;

		private byte predictedAlpha;

		public RgbaAssociatedConverter4FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// fill the number of pixels in current color
			for (int i = 0; i < fullPixelsCount; i++)
			{
				// The sums wrap mod 256, as each is stored back into a byte.
				this.predictedAlpha = (byte) ((data[offset + 3] & 0xFF) + (this.predictedAlpha & 0xFF));
				this.predictedRed = (byte) ((data[offset] & 0xFF) + (this.predictedRed & 0xFF));
				this.predictedGreen = (byte) ((data[offset + 1] & 0xFF) + (this.predictedGreen & 0xFF));
				this.predictedBlue = (byte) ((data[offset + 2] & 0xFF) + (this.predictedBlue & 0xFF));

				double factor = 0;

				// With zero alpha the factor stays 0, so the color is black, but alpha is still
				// written.
				if (predictedAlpha != 0)
				{
					factor = 255.0 / (predictedAlpha & 0xFF);
				}

				int red = (int) (((predictedRed & 0xFF) * factor) + 0.5);
				int green = (int) (((predictedGreen & 0xFF) * factor) + 0.5);
				int blue = (int) (((predictedBlue & 0xFF) * factor) + 0.5);

				if (red > 255)
				{
					red = 255;
				}

				if (green > 255)
				{
					green = 255;
				}

				if (blue > 255)
				{
					blue = 255;
				}

				outputRows[workingOutputOffset[0]++] =
						((predictedAlpha & 0xFF) << 24) | (red << 16) | (green << 8) | blue;

				offset += this.fixedBytesShift;
			}
		}

		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedAlpha = (byte) ((data[offset + 3] & 0xFF) + (this.predictedAlpha & 0xFF));
				this.predictedRed = (byte) ((data[offset] & 0xFF) + (this.predictedRed & 0xFF));
				this.predictedGreen = (byte) ((data[offset + 1] & 0xFF) + (this.predictedGreen & 0xFF));
				this.predictedBlue = (byte) ((data[offset + 2] & 0xFF) + (this.predictedBlue & 0xFF));
				offset += this.fixedBytesShift;
			}
		}

		/**
		 * Predictor sums start again from zero at each row.
		 */
		protected void onLineStarted()
		{
			this.predictedAlpha = 0;
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	private static class RgbaAssociatedConverter4 extends Converter
	{
		private final IChannelExtractor extractor;

		public RgbaAssociatedConverter4(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea,
										IChannelExtractor extractor)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.extractor = extractor;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// fill the number of pixels in current color
			for (int i = 0; i < fullPixelsCount; i++)
			{
				int[] referenceToOffset = new int[] { offset };
				byte[] channels = this.extractor.extractChannels(data, referenceToOffset);
				offset = referenceToOffset[0];

				byte alpha = channels[3];

				if (alpha == 0)
				{
					outputRows[workingOutputOffset[0]++] = 0;
				}
				else
				{
					// channels are already scaled to 0-255 by the extractor, so this uses the
					// 0-255 ratio.
					double factor = 255.0 / (alpha & 0xFF);

					int red = (int) (((channels[0] & 0xFF) * factor) + 0.5);
					int green = (int) (((channels[1] & 0xFF) * factor) + 0.5);
					int blue = (int) (((channels[2] & 0xFF) * factor) + 0.5);

					if (red > 255)
					{
						red = 255;
					}

					if (green > 255)
					{
						green = 255;
					}

					if (blue > 255)
					{
						blue = 255;
					}

					if ((alpha & 0xFF) > 255)
					{
						alpha = (byte) 0xFF;
					}

					outputRows[workingOutputOffset[0]++] =
							((alpha & 0xFF) << 24) | (red << 16) | (green << 8) | blue;
				}
			}
		}

		protected void onLineStarted()
		{
			this.extractor.clear();
		}

		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
		}
	}

	private static class RgbConverter3Fast extends Converter
	{
		protected final int fixedBytesShift;

		public RgbConverter3Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());

			this.fixedBytesShift = bitsPerPixel / 8;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// fill the number of pixels in current color
			for (int i = 0; i < fullPixelsCount; i++)
			{
				// Alpha is forced to opaque. The bytes are read in order as R, G, B.
				outputRows[workingOutputOffset[0]++] =
						0xff000000 | ((data[offset] & 0xFF) << 16) | ((data[offset + 1] & 0xFF) << 8) | (data[offset + 2] & 0xFF);
				offset += this.fixedBytesShift;
			}
		}
	}

	private static class RgbConverter3FastPredictor extends RgbConverter3Fast
	{
		private byte predictedRed;

		private byte predictedGreen;

		private byte predictedBlue;

		public RgbConverter3FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// fill the number of pixels in current color
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedRed = (byte) ((data[offset] & 0xFF) + (this.predictedRed & 0xFF));
				this.predictedGreen = (byte) ((data[offset + 1] & 0xFF) + (this.predictedGreen & 0xFF));
				this.predictedBlue = (byte) ((data[offset + 2] & 0xFF) + (this.predictedBlue & 0xFF));

				outputRows[workingOutputOffset[0]++] =
						0xff000000 | ((predictedRed & 0xFF) << 16) | ((predictedGreen & 0xFF) << 8) | (predictedBlue & 0xFF);
				offset += this.fixedBytesShift;
			}
		}

		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedRed = (byte) ((data[offset] & 0xFF) + (this.predictedRed & 0xFF));
				this.predictedGreen = (byte) ((data[offset + 1] & 0xFF) + (this.predictedGreen & 0xFF));
				this.predictedBlue = (byte) ((data[offset + 2] & 0xFF) + (this.predictedBlue & 0xFF));
				offset += this.fixedBytesShift;
			}
		}

		protected void onLineStarted()
		{
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
		}
	}

	private static class RgbConverter3 extends Converter
	{
		private final IChannelExtractor extractor;

		public RgbConverter3(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea,
							 IChannelExtractor extractor)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.extractor = extractor;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				int[] referenceToOffset = new int[] { offset };
				byte[] channels = this.extractor.extractChannels(data, referenceToOffset);
				offset = referenceToOffset[0];

				outputRows[workingOutputOffset[0]++] = 0xff000000 | ((channels[0] & 0xFF) << 16)
						| ((channels[1] & 0xFF) << 8) | (channels[2] & 0xFF);
			}
		}

		protected void onLineStarted()
		{
			this.extractor.clear();
		}

		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
		}
	}

	private static class RgbConverter4Fast extends Converter
	{
		protected final int fixedBytesShift;

		public RgbConverter4Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());

			this.fixedBytesShift = bitsPerPixel / 8;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// fill the number of pixels in current color
			for (int i = 0; i < fullPixelsCount; i++)
			{
				outputRows[workingOutputOffset[0]++] =
						((data[offset + 3] & 0xFF) << 24) | ((data[offset] & 0xFF) << 16) | ((data[offset
								+ 1] & 0xFF) << 8) | (data[offset + 2] & 0xFF);
				offset += this.fixedBytesShift;
			}
		}
	}

	private static class RgbConverter4FastPredictor extends RgbConverter4Fast
	{
		private byte predictedRed;

		private byte predictedGreen;

		private byte predictedBlue;

		private byte predictedAlpha;

		public RgbConverter4FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// fill the number of pixels in current color
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedRed = (byte) ((data[offset] & 0xFF) + (this.predictedRed & 0xFF));
				this.predictedGreen = (byte) ((data[offset + 1] & 0xFF) + (this.predictedGreen & 0xFF));
				this.predictedBlue = (byte) ((data[offset + 2] & 0xFF) + (this.predictedBlue & 0xFF));
				this.predictedAlpha = (byte) ((data[offset + 3] & 0xFF) + (this.predictedAlpha & 0xFF));

				outputRows[workingOutputOffset[0]++] =
						((predictedAlpha & 0xFF) << 24) | ((predictedRed & 0xFF) << 16)
								| ((predictedGreen & 0xFF) << 8) | (predictedBlue & 0xFF);
				offset += this.fixedBytesShift;
			}
		}

		protected void onLineStarted()
		{
			this.predictedRed = 0;
			this.predictedGreen = 0;
			this.predictedBlue = 0;
			this.predictedAlpha = 0;
		}

		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedRed = (byte) ((data[offset] & 0xFF) + (this.predictedRed & 0xFF));
				this.predictedGreen = (byte) ((data[offset + 1] & 0xFF) + (this.predictedGreen & 0xFF));
				this.predictedBlue = (byte) ((data[offset + 2] & 0xFF) + (this.predictedBlue & 0xFF));
				this.predictedAlpha = (byte) ((data[offset + 3] & 0xFF) + (this.predictedAlpha & 0xFF));
				offset += this.fixedBytesShift;
			}
		}
	}

	private static class RgbConverter4 extends Converter
	{
		private final IChannelExtractor extractor;

		public RgbConverter4(int samplesPerPixel, int width, int height, Rectangle fullDesiredArea,
							 IChannelExtractor extractor)
		{
			super(samplesPerPixel, width, height, fullDesiredArea.Clone());
			this.extractor = extractor;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				int[] referenceToOffset = new int[] { offset };
				byte[] channels = this.extractor.extractChannels(data, referenceToOffset);
				offset = referenceToOffset[0];

				int alpha = channels[3] & 0xFF;
				int red = channels[0] & 0xFF;
				int green = channels[1] & 0xFF;
				int blue = channels[2] & 0xFF;
				outputRows[workingOutputOffset[0]++] = (alpha << 24) | (red << 16) | (green << 8) | blue;
			}
		}

		protected void onLineStarted()
		{
			this.extractor.clear();
		}

		/**
		 Skips the pixels written in specified array from given offset and with given bit start
		 */
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
		}
	}

	private static class CmykConverter4 extends Converter
	{
		private final IChannelExtractor extractor;

		public CmykConverter4(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea,
							  IChannelExtractor extractor)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.extractor = extractor;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				int[] referenceToOffset = new int[] { offset };
				byte[] channels = this.extractor.extractChannels(data, referenceToOffset);
				offset = referenceToOffset[0];

				byte c = channels[0];
				byte m = channels[1];
				byte y = channels[2];
				byte k = channels[3];

				// Plain CMYK to RGB formula with no color profile. For example, C=0 and K=128 give
				// about 127.
				byte r = (byte) (255 * (1.0 - (c & 0xFF) / 255.0) * (1.0 - (k & 0xFF) / 255.0));
				byte g = (byte) (255 * (1.0 - (m & 0xFF) / 255.0) * (1.0 - (k & 0xFF) / 255.0));
				byte b = (byte) (255 * (1.0 - (y & 0xFF) / 255.0) * (1.0 - (k & 0xFF) / 255.0));
				outputRows[workingOutputOffset[0]++] = 0xff000000 | ((r & 0xFF) << 16)
						| ((g & 0xFF) << 8) | (b & 0xFF);
			}
		}

		protected void onLineStarted()
		{
			this.extractor.clear();
		}

		/**
		 Skips the pixels written in specified array from given offset and with given bit start
		 */
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
		}
	}

	private static class CmykConverter4Fast extends Converter
	{
		protected final int fixedBytesShift;

		public CmykConverter4Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());

			this.fixedBytesShift = bitsPerPixel / 8;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				byte r = (byte) (255 * (1.0 - (data[offset] & 0xFF) / 255.0) * (1.0 - (data[offset
						+ 3] & 0xFF) / 255.0));
				byte g = (byte) (255 * (1.0 - (data[offset + 1] & 0xFF) / 255.0) * (1.0 - (data[offset
						+ 3] & 0xFF) / 255.0));
				byte b = (byte) (255 * (1.0 - (data[offset + 2] & 0xFF) / 255.0) * (1.0 - (data[offset
						+ 3] & 0xFF) / 255.0));
				outputRows[workingOutputOffset[0]++] = 0xff000000 | ((r & 0xFF) << 16)
						| ((g & 0xFF) << 8) | (b & 0xFF);
				offset += this.fixedBytesShift;
			}
		}
	}

	/**
	 Converts CMYK to RGB using IccCmm instance.
	 */
	private static class CmykIccConverter extends Converter
    {
	    protected IccCmm converter;

		/**
			 * Initializes the instance of the {@link CmykIccConverter}.
			 *
			 * @param bitsCount
			 *            The number of bits in a single pixel.
			 * @param width
			 *            Image width in pixels.
			 * @param height
			 *            Image height in pixels.
			 */
		    protected CmykIccConverter(int bitsCount, int width, int height, Rectangle fullDesiredArea, byte[] iccProfile)
		    {
				super(bitsCount, width, height, fullDesiredArea);
				this.converter = new CachedIccCmm();

				// the embedded CMYK profile as the source, else the default one
				this.converter.addXform(iccProfile != null ? new MemoryStream(iccProfile) : IccProfileHelper.getDefaultCmykProfile().getStream());

				// the default RGB profile as the destination
				this.converter.addXform(IccProfileHelper.getDefaultRGBProfile().getStream());
		    }

			protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
									  int bitStart, int fullPixelsCount)
			{
				for (int i = 0; i < fullPixelsCount; i++)
				{
					// Four bytes per pixel are read in order, so this assumes 8 bits per channel.
					double c = (data[offset] & 0xFF) / 255.0;
					double m = (data[offset + 1] & 0xFF) / 255.0;
					double y = (data[offset + 2] & 0xFF) / 255.0;
					double k = (data[offset + 3] & 0xFF) / 255.0;
					offset += this.getBitsCount() / 8;
					double[] srcPix = new double[] { c, m, y, k };
					double[] destPix = new double[3];
					this.converter.apply(srcPix, destPix);
					// Cast truncates rather than rounds.
					byte r = (byte) (destPix[0] * 255);
					byte g = (byte) (destPix[1] * 255);
					byte b = (byte) (destPix[2] * 255);
					outputRows[workingOutputOffset[0]++] = 0xff000000 | ((r & 0xFF) << 16)
							| ((g & 0xFF) << 8) | (b & 0xFF);
				}
			}
	}

	private static class CmykConverter4FastPredictor extends CmykConverter4Fast
	{
		private byte predictedCyan;

		private byte predictedMagenta;

		private byte predictedYellow;

		private byte predictedBlack;

		public CmykConverter4FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedCyan = (byte) ((data[offset] & 0xFF) + (this.predictedCyan & 0xFF));
				this.predictedMagenta = (byte) ((data[offset + 1] & 0xFF) + (this.predictedMagenta & 0xFF));
				this.predictedYellow = (byte) ((data[offset + 2] & 0xFF) + (this.predictedYellow & 0xFF));
				this.predictedBlack = (byte) ((data[offset + 3] & 0xFF) + (this.predictedBlack & 0xFF));

				byte r =
						(byte) (255 * (1.0 - (this.predictedCyan & 0xFF) / 255.0) * (1.0 - (this.predictedBlack & 0xFF) / 255.0));
				byte g =
						(byte) (255 * (1.0 - (this.predictedMagenta & 0xFF) / 255.0) * (1.0 - (this.predictedBlack & 0xFF) / 255.0));
				byte b =
						(byte) (255 * (1.0 - (this.predictedYellow & 0xFF) / 255.0) * (1.0 - (this.predictedBlack & 0xFF) / 255.0));
				outputRows[workingOutputOffset[0]++] = 0xff000000 | ((r & 0xFF) << 16)
						| ((g & 0xFF) << 8) | (b & 0xFF);
				offset += this.fixedBytesShift;
			}
		}

		protected void onLineStarted()
		{
			this.predictedCyan = 0;
			this.predictedMagenta = 0;
			this.predictedYellow = 0;
			this.predictedBlack = 0;
		}

		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedCyan = (byte) ((data[offset] & 0xFF) + (this.predictedCyan & 0xFF));
				this.predictedMagenta = (byte) ((data[offset + 1] & 0xFF) + (this.predictedMagenta & 0xFF));
				this.predictedYellow = (byte) ((data[offset + 2] & 0xFF) + (this.predictedYellow & 0xFF));
				this.predictedBlack = (byte) ((data[offset + 3] & 0xFF) + (this.predictedBlack & 0xFF));
				offset += this.fixedBytesShift;
			}
		}
	}

	/**
	 * The same as the fast associated CMYK converter, with per-row differences for all five bytes,
	 * alpha included.
	 */
	private static class CmykAssociatedConverter4FastPredictor extends CmykAssociatedConverter4Fast
	{
		private byte predictedCyan;

		private byte predictedMagenta;

		private byte predictedYellow;

		private byte predictedBlack;

		private byte predictedAlpha;

		public CmykAssociatedConverter4FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedCyan = (byte) ((data[offset] & 0xFF) + (this.predictedCyan & 0xFF));
				this.predictedMagenta = (byte) ((data[offset + 1] & 0xFF) + (this.predictedMagenta & 0xFF));
				this.predictedYellow = (byte) ((data[offset + 2] & 0xFF) + (this.predictedYellow & 0xFF));
				this.predictedBlack = (byte) ((data[offset + 3] & 0xFF) + (this.predictedBlack & 0xFF));
				this.predictedAlpha = (byte) ((data[offset + 4] & 0xFF) + (this.predictedAlpha & 0xFF));

				double factor = 0;

				if (this.predictedAlpha != 0)
				{
					factor = 255.0 / (this.predictedAlpha & 0xFF);
				}

				int red =
						(int) (factor * (255 * (1.0 - (this.predictedCyan & 0xFF) / 255.0) * (1.0 - (this.predictedBlack & 0xFF)
								/ 255.0)));
				int green =
						(int) (factor * (255 * (1.0 - (this.predictedMagenta & 0xFF) / 255.0) * (1.0 - (this.predictedBlack & 0xFF)
								/ 255.0)));
				int blue =
						(int) (factor * (255 * (1.0 - (this.predictedYellow & 0xFF) / 255.0) * (1.0 - (this.predictedBlack & 0xFF)
								/ 255.0)));

				if (red > 255)
				{
					red = 255;
				}

				if (green > 255)
				{
					green = 255;
				}

				if (blue > 255)
				{
					blue = 255;
				}

				outputRows[workingOutputOffset[0]++] =
						((this.predictedAlpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
				offset += this.fixedBytesShift;
			}
		}

		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedCyan = (byte) ((data[offset] & 0xFF) + (this.predictedCyan & 0xFF));
				this.predictedMagenta = (byte) ((data[offset + 1] & 0xFF) + (this.predictedMagenta & 0xFF));
				this.predictedYellow = (byte) ((data[offset + 2] & 0xFF) + (this.predictedYellow & 0xFF));
				this.predictedBlack = (byte) ((data[offset + 3] & 0xFF) + (this.predictedBlack & 0xFF));
				this.predictedAlpha = (byte) ((data[offset + 4] & 0xFF) + (this.predictedAlpha & 0xFF));
				offset += this.fixedBytesShift;
			}
		}

		protected void onLineStarted()
		{
			this.predictedBlack = 0;
			this.predictedCyan = 0;
			this.predictedMagenta = 0;
			this.predictedYellow = 0;
			this.predictedAlpha = 0;
		}
	}

	private static class CmykAssociatedConverter4Fast extends Converter
	{
		protected final int fixedBytesShift;

		public CmykAssociatedConverter4Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());

			this.fixedBytesShift = bitsPerPixel / 8;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				byte alpha = data[offset + 4];

				if (alpha == 0)
				{
					outputRows[workingOutputOffset[0]++] = 0;
				}
				else
				{
					// The fifth byte is alpha. After division by alpha, values are capped at 255.
					double factor = 255.0 / (alpha & 0xFF);
					int cyan = data[offset] & 0xFF;
					int magenta = data[offset + 1] & 0xFF;
					int yellow = data[offset + 2] & 0xFF;
					int black = data[offset + 3] & 0xFF;

					int red = (int) (factor * 255 * (1 - cyan / 255.0) * (1 - black / 255.0));
					int green = (int) (factor * 255 * (1 - magenta / 255.0) * (1 - black / 255.0));
					int blue = (int) (factor * 255 * (1 - yellow / 255.0) * (1 - black / 255.0));

					if (red > 255)
					{
						red = 255;
					}

					if (green > 255)
					{
						green = 255;
					}

					if (blue > 255)
					{
						blue = 255;
					}

					outputRows[workingOutputOffset[0]++] =
							((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
				}

				offset += this.fixedBytesShift;
			}
		}
	}

	private static class CielabConverter3 extends Converter
	{
		private final IChannelExtractor extractor;

		private double[] XYZ;

		public CielabConverter3(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea,
								IChannelExtractor extractor)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.extractor = extractor;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				int[] referenceToOffset = new int[] { offset };
				byte[] channels = this.extractor.extractChannels(data, referenceToOffset);
				offset = referenceToOffset[0];

				// L
				channels[0] = (byte) (0.5 + 100.0 * (channels[0] & 0xFF) / 255);

				// The copy keeps the byte values. Passing them as signed bytes makes a and b
				// signed values from -128 to 127.
				byte[] signed = new byte[channels.length];
				Buffer.blockCopy(channels, 0, signed, 0, channels.length);

				Color color = cielab2RGB(signed[0], signed[1], signed[2]);
				outputRows[workingOutputOffset[0]++] = ColorHelper.toArgb(color);
			}
		}

		protected void onLineStarted()
		{
			this.extractor.clear();
		}

		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
		}

		/**
		 * Converts CIE LAB color to RGB.
		 *
		 * @param L
		 *            The L.
		 * @param A
		 *            The A.
		 * @param Br
		 *            The Br.
		 * @return Color.
		 */
		private Color cielab2RGB(double L, double A, double Br)
		{
			this.cielab2XYZ(L, A, Br);
			return XYZ2RGB(XYZ[0], XYZ[1], XYZ[2]);
		}

		/**
		 * Converts CIE LAB color to XYZ.
		 *
		 * @param L
		 *            The L.
		 * @param A
		 *            The A.
		 * @param Br
		 *            The Br.
		 */
		private void cielab2XYZ(double L, double A, double Br)
		{
			// Lab to XYZ with the usual cube-root inverse and a linear part for small values. The
			// white point is D65.
			double varY = (L + 16) / 116.0;
			double varX = A / 500.0 + varY;
			double varZ = varY - Br / 200.0;

			// Check limits
			if (msMath.pow(varY, 3.0) > 0.008856)
			{
				varY = msMath.pow(varY, 3.0);
			}
			else
			{
				varY = (varY - 16 / 116.0) / 7.787;
			}

			if (msMath.pow(varX, 3.0) > 0.008856)
			{
				varX = msMath.pow(varX, 3.0);
			}
			else
			{
				varX = (varX - 16 / 116.0) / 7.787;
			}

			if (msMath.pow(varZ, 3.0) > 0.008856)
			{
				varZ = msMath.pow(varZ, 3.0);
			}
			else
			{
				varZ = (varZ - 16 / 116.0) / 7.787;
			}

			double refX = 95.047;
			double refY = 100.000;
			double refZ = 108.883;

			double X = refX * varX;
			double Y = refY * varY;
			double Z = refZ * varZ;

			this.XYZ = new double[] { X, Y, Z };
		}

		/**
		 * Converts XYZ values to RGB.
		 *
		 * @param X
		 *            The X.
		 * @param Y
		 *            The Y.
		 * @param Z
		 *            The Z.
		 * @return Color.
		 */
		private Color XYZ2RGB(double X, double Y, double Z)
		{
			double varX = X / 100.0;
			double varY = Y / 100.0;
			double varZ = Z / 100.0;

			// XYZ to linear sRGB matrix, then sRGB gamma.
			double varR = 3.2406 * varX + -1.5372 * varY + -0.4986 * varZ;
			double varG = -0.9689 * varX + 1.8758 * varY + 0.0415 * varZ;
			double varB = 0.0557 * varX + -0.2040 * varY + 1.0570 * varZ;

			if (varR > 0.0031308)
			{
				varR = 1.055 * msMath.pow(varR, 1 / 2.4) - 0.055;
			}
			else
			{
				varR = 12.92 * varR;
			}

			if (varG > 0.0031308)
			{
				varG = 1.055 * msMath.pow(varG, 1 / 2.4) - 0.055;
			}
			else
			{
				varG = 12.92 * varG;
			}

			if (varB > 0.0031308)
			{
				varB = 1.055 * msMath.pow(varB, 1 / 2.4) - 0.055;
			}
			else
			{
				varB = 12.92 * varB;
			}

			double r = varR * 255;
			double g = varG * 255;
			double b = varB * 255;

			// Values are clamped to 0-255 before the cast.
			if (r >= 255)
			{
				r = 255;
			}

			if (g >= 255)
			{
				g = 255;
			}

			if (b >= 255)
			{
				b = 255;
			}

			if (r < 0)
			{
				r = 0;
			}

			if (g < 0)
			{
				g = 0;
			}

			if (b < 0)
			{
				b = 0;
			}

			return ColorHelper.fromArgb((byte) r & 0xFF, (byte) g & 0xFF, (byte) b & 0xFF);
		}
	}

	private static class CielabConverter3Fast extends Converter
	{
		protected final int fixedBytesShift;

		private double[] XYZ;

		public CielabConverter3Fast(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());

			this.fixedBytesShift = bitsPerPixel / 8;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				// L
				data[offset] = (byte) (0.5 + 100.0 * (data[offset] & 0xFF) / 255);

				byte[] signed = new byte[3];
				Buffer.blockCopy(new byte[] { data[offset], data[offset + 1], data[offset + 2] }, 0, signed, 0,
						signed.length);

				Color color = cielab2RGB(signed[0], signed[1], signed[2]);
				outputRows[workingOutputOffset[0]++] = ColorHelper.toArgb(color);
				offset += this.fixedBytesShift;
			}
		}

		/**
		 * Converts CIE LAB color to RGB.
		 *
		 * @param L
		 *            The L.
		 * @param A
		 *            The A.
		 * @param Br
		 *            The Br.
		 * @return Color.
		 */
		protected Color cielab2RGB(double L, double A, double Br)
		{
			this.cielab2XYZ(L, A, Br);
			return XYZ2RGB(XYZ[0], XYZ[1], XYZ[2]);
		}

		/**
		 * Converts CIE LAB color to XYZ.
		 *
		 * @param L
		 *            The L.
		 * @param A
		 *            The A.
		 * @param Br
		 *            The Br.
		 */
		private void cielab2XYZ(double L, double A, double Br)
		{
			double varY = (L + 16) / 116.0;
			double varX = A / 500.0 + varY;
			double varZ = varY - Br / 200.0;

			// Check limits
			if (msMath.pow(varY, 3.0) > 0.008856)
			{
				varY = msMath.pow(varY, 3.0);
			}
			else
			{
				varY = (varY - 16 / 116.0) / 7.787;
			}

			if (msMath.pow(varX, 3.0) > 0.008856)
			{
				varX = msMath.pow(varX, 3.0);
			}
			else
			{
				varX = (varX - 16 / 116.0) / 7.787;
			}

			if (msMath.pow(varZ, 3.0) > 0.008856)
			{
				varZ = msMath.pow(varZ, 3.0);
			}
			else
			{
				varZ = (varZ - 16 / 116.0) / 7.787;
			}

			double refX = 95.047;
			double refY = 100.000;
			double refZ = 108.883;

			double X = refX * varX;
			double Y = refY * varY;
			double Z = refZ * varZ;

			this.XYZ = new double[] { X, Y, Z };
		}

		/**
		 * Converts XYZ values to RGB.
		 *
		 * @param X
		 *            The X.
		 * @param Y
		 *            The Y.
		 * @param Z
		 *            The Z.
		 * @return Color.
		 */
		private Color XYZ2RGB(double X, double Y, double Z)
		{
			double varX = X / 100.0;
			double varY = Y / 100.0;
			double varZ = Z / 100.0;

			double varR = 3.2406 * varX + -1.5372 * varY + -0.4986 * varZ;
			double varG = -0.9689 * varX + 1.8758 * varY + 0.0415 * varZ;
			double varB = 0.0557 * varX + -0.2040 * varY + 1.0570 * varZ;

			if (varR > 0.0031308)
			{
				varR = 1.055 * msMath.pow(varR, 1 / 2.4) - 0.055;
			}
			else
			{
				varR = 12.92 * varR;
			}

			if (varG > 0.0031308)
			{
				varG = 1.055 * msMath.pow(varG, 1 / 2.4) - 0.055;
			}
			else
			{
				varG = 12.92 * varG;
			}

			if (varB > 0.0031308)
			{
				varB = 1.055 * msMath.pow(varB, 1 / 2.4) - 0.055;
			}
			else
			{
				varB = 12.92 * varB;
			}

			double r = varR * 255;
			double g = varG * 255;
			double b = varB * 255;

			if (r >= 255)
			{
				r = 255;
			}

			if (g >= 255)
			{
				g = 255;
			}

			if (b >= 255)
			{
				b = 255;
			}

			if (r < 0)
			{
				r = 0;
			}

			if (g < 0)
			{
				g = 0;
			}

			if (b < 0)
			{
				b = 0;
			}

			return ColorHelper.fromArgb((byte) r & 0xFF, (byte) g & 0xFF, (byte) b & 0xFF);
		}
	}

	private static class CielabConverter3FastPredictor extends CielabConverter3Fast
	{
		private byte predictedL;

		private byte predictedA;

		private byte predictedBr;

		public CielabConverter3FastPredictor(int bitsPerPixel, int width, int height, Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedL = (byte) ((data[offset] & 0xFF) + (this.predictedL & 0xFF));
				// L is scaled after the predictor sum. The a and b sums stay raw and signed.
				byte newL = (byte) (0.5 + 100.0 * (this.predictedL & 0xFF) / 255);
				this.predictedA = (byte) ((data[offset + 1] & 0xFF) + (this.predictedA & 0xFF));
				this.predictedBr = (byte) ((data[offset + 2] & 0xFF) + (this.predictedBr & 0xFF));

				byte[] signed = new byte[3];
				Buffer.blockCopy(new byte[] { newL, this.predictedA, this.predictedBr }, 0, signed, 0, 3);

				Color color = super.cielab2RGB(signed[0], signed[1], signed[2]);
				outputRows[workingOutputOffset[0]++] = ColorHelper.toArgb(color);
				offset += this.fixedBytesShift;
			}
		}

		protected void onLineStarted()
		{
			this.predictedL = 0;
			this.predictedA = 0;
			this.predictedBr = 0;
		}

		/**
		 * Skips the pixels written in specified array from given offset and with given bit start.
		 *
		 * @param data
		 *            The data.
		 * @param offset
		 *            The offset.
		 * @param bitStart
		 *            The bit start.
		 * @param fullPixelsCount
		 *            The full pixels count.
		 */
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				this.predictedL = (byte) ((data[offset] & 0xFF) + (this.predictedL & 0xFF));
				this.predictedA = (byte) ((data[offset + 1] & 0xFF) + (this.predictedA & 0xFF));
				this.predictedBr = (byte) ((data[offset + 2] & 0xFF) + (this.predictedBr & 0xFF));
				offset += this.fixedBytesShift;
			}
		}
	}

	/**
	 * Each LUT row is indexed by one data byte and holds the colors of all pixels packed in that
	 * byte, most significant first.
	 */
	private static class LutColorConverter extends Converter
	{
		/**
			 * Lookup table indexed by the raw byte value, then by the pixel position inside that byte.
			 */
		    private final int[][] lut;
		    
		    /**
			 * Initializes the instance of the {@link LutColorConverter}.
			 *
			 * @param bitsPerPixel
			 *            The bits per pixel parameter.
			 * @param width
			 *            The image width.
			 * @param height
			 *            The image height.
			 * @param lut
			 *            The color lookup table.
			 * @param fullDesiredArea
			 *            The desired area to read.
			 */
		    public LutColorConverter(int bitsPerPixel, int width, int height, int[][] lut, Rectangle fullDesiredArea)
		    {
				super(bitsPerPixel, width, height, fullDesiredArea.Clone());
				this.lut = lut;
		    }

			protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
									  int bitStart, int fullPixelsCount)
			{
				// fill the number of pixels in current color
				for (int i = 0; i < fullPixelsCount; )
				{
					// iterate the number of pixels in current offset.
					// we always start from the beginning of the array.
					int count = msMath.min(fullPixelsCount - i, ((8 - bitStart) / this.getBitsCount()));

					// get the array in Lut table found by index of a current byte
					int[] arr = lut[data[offset] & 0xFF];

					// get the index by dividing bits start from current data
					int index = bitStart / this.getBitsCount();

					for (int j = 0; j < count; j++)
					{
						// fill the array with colors
						outputRows[workingOutputOffset[0]++] = arr[index++];
					}

					i += count;

					// we have processed all pixels in current byte, increase the offset array
					bitStart = (bitStart + (count * this.getBitsCount()));

					// Once the byte is used up, reading moves to the next byte.
					if (bitStart == 8)
					{
						// reset last bit and shift to next byte
						bitStart = 0;
						offset++;
					}
				}
			}
	}

	private static class GrayscaleColorConverter extends Converter
	{
		private final int[] lut;

		private final IChannelExtractor extractor;

		public GrayscaleColorConverter(int bitsPerPixel, int width, int height, int[] lut,
									   Rectangle fullDesiredArea, IChannelExtractor extractor)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.lut = lut;
			this.extractor = extractor;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				int[] referenceToOffset = new int[] { offset };
				byte[] channels = this.extractor.extractChannels(data, referenceToOffset);
				offset = referenceToOffset[0];

				outputRows[workingOutputOffset[0]++] = this.lut[channels[0] & 0xFF];
			}
		}

		protected void onLineStarted()
		{
			this.extractor.clear();
		}

		/**
		 Skips the pixels written in specified array from given offset and with given bit start
		 */
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			this.extractor.skipBytes(data, offset, bitStart, fullPixelsCount);
		}
	}

	/**
	 * A palette or grayscale lookup with a horizontal predictor, where each sample adds to the
	 * previous one mod 2^bitsPerPixel.
	 */
	private static class LutColorConverterPredictor extends Converter
	{
		private byte predictedValue;

		private final int[] lut;

		private final byte mask;

		public LutColorConverterPredictor(int bitsPerPixel, int width, int height, int[] lut,
										  Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			// The mask keeps bitsPerPixel low bits. For example, 4 bits gives 0x0F.
			this.mask = (byte) ((1 << bitsPerPixel) - 1);
			this.lut = lut;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// fill the number of pixels in current color
			while (fullPixelsCount > 0)
			{
				// iterate the number of pixels in current offset.
				// we always start from the beginning of the array.
				int correctedCount =
						fullPixelsCount > ((8 - bitStart) / this.getBitsCount()) ? ((8 - bitStart) / this
								.getBitsCount()) : fullPixelsCount;

				byte value = data[offset];
				for (int j = 1; j <= correctedCount; j++)
				{
					// Sample j of the byte, counting from the most significant end. For example,
					// at 4 bits with bitStart 0, j=1 shifts right by 4.
					byte shiftedValue =
							(byte) ((value & 0xff) >> (8 - bitStart - (j * this.getBitsCount())) & (this
									.mask & 0xff));
					this.predictedValue =
							(byte) ((this.predictedValue & 0xFF) + (shiftedValue & 0xFF));

					this.predictedValue &= this.mask;
					outputRows[workingOutputOffset[0]++] = lut[this.predictedValue & 0xFF];
				}

				bitStart = (bitStart + (correctedCount * this.getBitsCount()));
				if (bitStart == 8)
				{
					// reset last bit and shift to next byte
					bitStart = 0;
					offset++;
				}

				fullPixelsCount -= correctedCount;
			}
		}

		protected void onLineStarted()
		{
			this.predictedValue = 0;
		}

		/**
		 Skips the pixels written in specified array from given offset and with given bit start
		 */
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			int bitsCount = this.getBitsCount();
			while (fullPixelsCount > 0)
			{
				int correctedCount =
						fullPixelsCount > ((8 - bitStart) / bitsCount) ? ((8 - bitStart) / bitsCount) : fullPixelsCount;

				// take the current value to know what value to position.
				byte value = data[offset];

				for (int j = 1; j <= correctedCount; j++)
				{
					byte shiftedValue =
							(byte) ((value & 0xff) >> (8 - bitStart - (j * bitsCount)) & (this.mask & 0xff));
					this.predictedValue =
							(byte) ((this.predictedValue & 0xFF) + (shiftedValue & 0xFF));
					this.predictedValue &= this.mask;
				}

				bitStart = bitStart + (correctedCount * bitsCount);
				if (bitStart == 8)
				{
					// reset last bit and shift to next byte
					bitStart = 0;
					offset++;
				}

				fullPixelsCount -= correctedCount;
			}
		}
	}


	private static class LutColorConverter16 extends Converter
	{
		/**
			 * Lookup table indexed by the 16-bit raw value; each entry holds a single color.
		 */
			private final int[][] lut;

			/**
			 * Initializes the instance of the {@link LutColorConverter16}.
			 * Specific class for 16bit per pixel images.
			 *
			 * @param bitsPerPixel
			 *            The bits per pixel for this image.
			 * @param width
			 *            The width of the image.
			 * @param height
			 *            The height of the image.
			 * @param lut
			 *            The color lookup table.
			 * @param fullDesiredArea
			 *            The desired area to read.
			 */
			public LutColorConverter16(int bitsPerPixel, int width, int height, int[][] lut, Rectangle fullDesiredArea)
			{
				super(bitsPerPixel, width, height, fullDesiredArea.Clone());
				this.lut = lut;
			}


			@Override
			protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset, int bitStart, int fullPixelsCount)
			{
				// note for 16bit, it has 16BPP, not 16 bits per sample.
				for (int i = 0; i < fullPixelsCount; i++)
				{
					// convert to int16
					int index = (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);

					// each 16-bit entry holds a single value
					int[] arr = lut[index & 0xFFFF];

					// fill the array with colors
					outputRows[workingOutputOffset[0]++] = arr[0];

					// move to the next 16-bit value
					offset += 2;
				}
			}
	}

	private static class LutColorConverter16Predictor extends Converter
	{
		private final int[] lut;

		private int predictedValue;

		public LutColorConverter16Predictor(int bitsPerPixel, int width, int height, int[] lut,
											Rectangle fullDesiredArea)
		{
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());

			this.lut = lut;
		}

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// note for 16bit, it has 16BPP, not 16 bits per sample.
			for (int i = 0; i < fullPixelsCount; i++)
			{
				// convert to int16
				this.predictedValue = ((predictedValue & 0xFFFF) + ((data[offset] & 0xFF) | ((data[offset
						+ 1] & 0xFF) << 8)));
				outputRows[workingOutputOffset[0]++] = lut[this.predictedValue & 0xFFFF];

				// move to the next 16-bit value
				offset += 2;
			}
		}

		protected void onLineStarted()
		{
			this.predictedValue = 0;
		}

		/**
		 Skips the pixels written in specified array from given offset and with given bit start
		 */
		protected void skipPixels(byte[] data, int offset, int bitStart, int fullPixelsCount)
		{
			for (int i = 0; i < fullPixelsCount; i++)
			{
				// convert to int16
				this.predictedValue = ((predictedValue & 0xFFFF) + ((data[offset] & 0xFF) | ((data[offset
						+ 1] & 0xFF) << 8)));
				offset += 2;
			}
		}
	}

	/**
	 Raw converter that is used when there is no clear indication on how to convert the array.
	 This class packs the raw bytes of each pixel into the output value.
	 */
	private static class RawConverter extends Converter
	{
		protected final int fixedBytesShift;

		/**
			 * Initializes a new instance of the {@link RawConverter} class.
			 *
			 * @param bitsCount
			 *            Number of bits in a single pixel.
			 * @param width
			 *            The width of the image.
			 * @param height
			 *            The height of the image.
			 */
		    protected RawConverter(int bitsCount, int width, int height, Rectangle fullDesiredArea)
		    {
				super(bitsCount, width, height, fullDesiredArea);
				// here is the fixed number of bytes per pixel or 0.
				this.fixedBytesShift = bitsCount / 8;
		    }

		protected void fillPixels(int[] outputRows, int[] workingOutputOffset, byte[] data, int offset,
								  int bitStart, int fullPixelsCount)
		{
			// pack the raw bytes into the output value, most significant byte first
			for (int i = 0; i < fullPixelsCount; i++)
			{
				for (int j = 0; j < this.fixedBytesShift; j++)
				{
					int shift = 24 - (j * 8);
					// This ORs into the existing output, so the output must already be zeroed.
					// More than 4 bytes would give a negative shift.
					outputRows[workingOutputOffset[0]] |= ((data[offset++] & 0xFF) << shift);
				}

				workingOutputOffset[0]++;
			}
		}
	}

	private final TiffOptions options;

	private final int compression;

	private final int width;

	private final int height;

	protected TiffCodec(TiffOptions options, int width, int height)
	{
		if (options == null)
		{
				throw new ArgumentNullException("options");
		}

		if (options.getBitsPerPixel() == 0)
		{
			throw new IllegalArgumentException("The bits per sample are not defined.");
		}

		// Only chunky (contiguous) sample layout is accepted.
		if (options.getPlanarConfiguration() != 1)
		{
			throw new IllegalArgumentException(
					"Only contiguous planar configuration is supported at the moment.");
		}

		this.compression = options.getCompression();
		this.options = options;
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return this.width;
	}

	public int getHeight()
	{
		return this.height;
	}

	/**
	 The options
	 */
	public TiffOptions getOptions()
	{
		return this.options;
	}

	/**
	 The compression of the decoder
	 */
	public int getCompression()
	{
		return this.compression;
	}

	/**
	 *
	 * @return
	 * The number of rows per strip.
	 */
	public int getRowsPerStrip()
	{
		return getRowsPerStrip(options);
	}

	/**
	 Gets the number of rows per strip.
	 If it is not defined then height is returned. If it is defined and is greater than the actual height,
	 height is returned.

	 @param tiffOptions
	 The current tiff options found in the file header.
	 @return The number of rows per strip.
	 */
	public static int getRowsPerStrip(TiffOptions tiffOptions)
	{
		// The TIFF value is unsigned. Values above the int range are capped.
		int height = (int) (tiffOptions.getImageLength() & 0xFFFFFFFFL);
		long optionsRows = tiffOptions.getRowsPerStrip();

		int rowsPerStrip;
		if ((optionsRows & 0xFFFFFFFFL) > Integer.MAX_VALUE)
		{
			rowsPerStrip = Integer.MAX_VALUE;
		}
		else
		{
			rowsPerStrip = (int) (optionsRows & 0xFFFFFFFFL);
		}

		// Zero or a value above the height means one strip holds the whole image.
		if (rowsPerStrip == 0 || rowsPerStrip > height)
		{
			rowsPerStrip = height;
		}

		return rowsPerStrip;
	}

	/**
	 * Builds the LUT table for the image. The information for the image should be provided in the options. Depending on
	 * the photometric of the image only some options may be relevant in the image.
	 * For example, for the palette color photometric, if options doesn't contain any palette then the exception is thrown.
	 * 
	 * @param options
	 * The TIFF options.
	 * @return
	 * The look up table LUT which is used to map the index to the color in the image. May be null for some
	 * photometrics.
	 * @throws InvalidOperationException
	 */
	public static int[][] buildLutTable(TiffOptions options)
	{
		int[][] lut = null;

		// Photometric 0 and 1 are grayscale and 3 is palette. The others return no LUT.
		switch (options.getPhotometric())
		{
			case 0:
			case 1:
				lut = buildBWMap(options);
				break;
			case 3:
				lut = buildPalete(options);
				break;
			default:
				// no color lut required as we can get the direct colors
				break;
		}

		return lut;
	}

	public IRawDataToColorConverter createConverter(TiffOptions options, int[][] lut, Rectangle fullDesiredArea)
	{
		IRawDataToColorConverter converter = null;

		switch (options.getPhotometric())
		{
			case 0:
			case 1:
			case 3:
			{
				converter = this.createLutConverter(options, lut, fullDesiredArea.Clone());
				break;
			}
			case 2:
			{
				converter = this.createRGBConverter(options, fullDesiredArea.Clone());
				break;
			}
			case 5:
			{
				// CMYK with ink names gets no converter here and falls back to RawConverter.
				if (options.getInkNames() == null)
				{
					converter = this.createCMYKConverter(options, fullDesiredArea.Clone());
				}

				break;
			}
			case 8:
			{
				converter = this.createCielabConverter(options, fullDesiredArea.Clone());
				break;
			}
			default:
			{
				break;
			}
		}

		// Any unsupported combination falls back to RawConverter.
		if (converter == null)
		{
			converter = new RawConverter(options.getBitsPerPixel(), this.width, this.height, fullDesiredArea.Clone());
		}

		return converter;
	}

	/**
	 * Reverses the bit order of each byte in the given buffer range.
	 *
	 * @param buffer
	 *            The buffer.
	 * @param offset
	 *            The offset.
	 * @param count
	 *            The count.
	 */
	public static void reverseBits(byte[] buffer, int offset, int count)
	{
		while (count-- > 0)
		{
			buffer[offset] = TiffUtils.ByteReversalLUT[buffer[offset] & 0xFF];
			offset += 1;
		}
	}

	public static int[][] buildPalete(TiffOptions options)
	{
		int bitsPerSample = options.getBitsPerPixel();
		checkLutBitsPerSample(bitsPerSample);
		// At 16 bits this integer division gives 0, which the special case below replaces.
		int valuesPerByte = 8 / bitsPerSample;
		int lutLength = 256;
		int sampleBits = 8;

		// Special case for 16bit.
		if (bitsPerSample == 16)
		{
			valuesPerByte = 1;

			// SPECIAL CASE: 2^16 = 65536 instead of 256
			lutLength = 65536;
			sampleBits = 16;
		}

		// after dividing
		int lutRange = (int) msMath.pow(2, bitsPerSample);
		IColorPalette palette = options.getPalette();

		// the color map must be defined
		if (palette == null)
		{
			throw new InvalidOperationException("" + "The color map is not defined in the palettized image.");
		}

		// The palette must have exactly 2^bitsPerSample entries.
		if (palette.getEntriesCount() != lutRange)
		{
			throw new InvalidOperationException(
					"" + "Color map entries must contain 2**(bits per sample) values.");
		}

		int[] colorMapData = palette.getArgb32Entries();

		// read the color map entries for each colortable bits per sample.
		boolean validBits = bitsPerSample == 1 || bitsPerSample == 2 || bitsPerSample == 4
				|| bitsPerSample == 8 || bitsPerSample == 16;
		int[][] lut;
		// With predictor 2 or an unusual bit depth, a flat table indexed by the sample value is
		// used instead.
		if ((options.getPredictor() != 2) && validBits)
		{
			// no predictor, BitsPerSample 1,2,4,8 or 16
			lut = new int[lutLength][];

			// shift the byte in a way so first pixel is a most significant bit.

			// mask of a bits per sample
			int mask = (1 << bitsPerSample) - 1;
			for (int i = 0; i < lutLength; i++)
			{
				lut[i] = new int[valuesPerByte];
				for (int j = 0; j < valuesPerByte; j++)
				{
					// Picks sample j of byte i, most significant first. For example, at 2 bits,
					// i=0b11100100 and j=1 gives 0b10.
					int index = (i >> (sampleBits - (j + 1) * bitsPerSample)) & mask;
					lut[i][j] = colorMapData[index];
				}
			}
		}
		else
		{
			// single table indexed by the sample value, used with the predictor or other bit depths
			lut = new int[1][];
			lut[0] = new int[lutRange];
			for (int i = 0; i < lutRange; i++)
			{
				lut[0][i] = colorMapData[i];
			}
		}

		return lut;
	}

	/**
	 * Builds a black and white color map.
	 *
	 * @param options
	 *            The options.
	 * @return
	 * The grayscale look up table.
	 */
	private static int[][] buildBWMap(TiffOptions options)
	{
		int bitsPerSample = options.getBitsPerPixel();
		checkLutBitsPerSample(bitsPerSample);
		int tableValues = (int) msMath.pow(2, bitsPerSample);
		int perByteValues = 8 / bitsPerSample;
		double valueDithering = 1.0;
		int lutLength = 256;

		int sampleBits = 8; // default bits we allocate

		// Photometric 0 maps 0 to white, so the ramp starts at the top and goes down.
		int minValue = 255;

		if (bitsPerSample == 16)
		{
			// At 16 bits the values are on a 0-65535 scale and divided by 257 to reach 0-255.
			valueDithering = 257.0;
			perByteValues = 1;
			lutLength = 65536;
			sampleBits = 16; // if we have 16bpp, store in 16 bits
			minValue = 65536;
		}

		int[] colorTable = new int[tableValues];

		// calculate the color table.
		double shift = -(255 * valueDithering) / (double) (tableValues - 1);

		if (options.getPhotometric() == 1)
		{
			minValue = 0;
			shift *= -1;
		}

		// build color table
		double value = minValue;

		for (int i = 0; i < tableValues; i++)
		{
			int colorValue = (int) ((value / valueDithering) + 0.5); // round

			// create ARGB32 packed: AAxxxxxx RRxxxxxx GGxxxxxx BBxxxxxx.
			// R G B - the same value, A is fully opaque
			int argb = colorValue << 8 | colorValue << 16 | colorValue | (0xFF << 24);
			colorTable[i] = argb;
			value += shift;
		}

		boolean validBits = bitsPerSample == 1 || bitsPerSample == 2 || bitsPerSample == 4
				|| bitsPerSample == 8 || bitsPerSample == 16;
		int[][] lut;
		if ((options.getPredictor() != 2) && validBits)
		{
			// no predictor, BitsPerSample 1,2,4,8 or 16
			lut = new int[lutLength][];

			int mask = (1 << bitsPerSample) - 1;
			for (int i = 0; i < lutLength; i++)
			{
				lut[i] = new int[perByteValues];
				for (int j = 0; j < perByteValues; j++)
				{
					int index = (i >> (sampleBits - (j + 1) * bitsPerSample)) & mask;
					lut[i][j] = colorTable[index];
				}
			}
		}
		else
		{
			// single table indexed by the sample value
			// used with the predictor or other bit depths
			lut = new int[1][];
			lut[0] = colorTable;
		}

		return lut;
	}

	private static void checkLutBitsPerSample(int bitsPerSample)
	{
		if (bitsPerSample < 1 || bitsPerSample > 16)
		{
			throw new InvalidOperationException(
					"The look up table supports from 1 to 16 bits per sample. Found " + bitsPerSample + ".");
		}
	}

	private IRawDataToColorConverter createLutConverter(TiffOptions options, int[][] lut, Rectangle fullDesiredArea)
	{
		if (lut == null)
		{
			throw new ArgumentNullException("lut");
		}

		IRawDataToColorConverter converter = null;

		// 16 bits here means 16 bits per pixel, which needs the 65536-entry table.
		if (options.getBitsPerPixel() == 16)
		{
			if (options.getPredictor() == 2)
			{
				// we have 16 bits per pixel, not per sample
				// take all possible combinations to enum the predicted values
				converter =
						new LutColorConverter16Predictor(options.getBitsPerPixel(), this.width, this.height,
								lut[0], fullDesiredArea.Clone());
			}
			else
			{
				converter =
						new LutColorConverter16(options.getBitsPerPixel(), this.width, this.height, lut,
								fullDesiredArea.Clone());
			}
		}
		else if (options.getBitsPerPixel() == 1 || options.getBitsPerPixel() == 2
				|| options.getBitsPerPixel() == 4 || options.getBitsPerPixel() == 8)
		{
			// we have Look Up Table.
			if (options.getPredictor() == 2)
			{
				converter =
						new LutColorConverterPredictor(options.getBitsPerPixel(), this.width, this.height, lut[0],
								fullDesiredArea.Clone());
			}
			else
			{
				converter =
						new LutColorConverter(options.getBitsPerPixel(), this.width, this.height, lut,
								fullDesiredArea.Clone());
			}
		}
		else
		{
			// other bit depths are read through the channel extractor
			int[] bitsPerSample = options.getBitsPerSample();

			// Other bit depths must have a single gray channel.
			if (bitsPerSample.length != 1)
			{
				throw new InvalidOperationException(StringExtensions.concat(new Object[] {
						"The grayscale color converter supports only single channel. Found ",
						Integer.valueOf(bitsPerSample.length), " channels instead." }));
			}

			converter =
					new GrayscaleColorConverter(options.getBitsPerPixel(), this.width, this.height, lut[0],
							fullDesiredArea.Clone(), createChannelExtractor(options, bitsPerSample, new double[] { 1.0 }));
		}

		return converter;
	}

	private IRawDataToColorConverter createRGBConverter(TiffOptions options, Rectangle fullDesiredArea)
	{
		IRawDataToColorConverter converter = null;

		// we have some colors held inside the RawData
		// combine the bytes separately according to bits per sample array
		int[] bitsPerSample = options.getBitsPerSample();
		int bitsPerPixel = options.getBitsPerPixel();

		// Alpha storage 1 is associated alpha and 2 is straight alpha. Both need at least four
		// samples.
		if (options.getAlphaStorage() == 1
				&& bitsPerSample.length >= 4)
		{
			int totalBits = bitsPerPixel;

			// the channels are divisible by 8, we can use the fast method
			if (totalBits >= 32 && (totalBits % 8) == 0
					&& (bitsPerSample[0] & 0xFFFF) == 8
					&& (bitsPerSample[1] & 0xFFFF) == 8
					&& (bitsPerSample[2] & 0xFFFF) == 8
					&& (bitsPerSample[3] & 0xFFFF) == 8)
			{
				if (options.getPredictor() == 2)
				{
					converter =
							new RgbaAssociatedConverter4FastPredictor(options.getBitsPerPixel(), this.width,
									this.height, fullDesiredArea.Clone());
				}
				else
				{
					converter =
							new RgbaAssociatedConverter4Fast(options.getBitsPerPixel(), this.width, this.height,
									fullDesiredArea.Clone());
				}
			}
			else
			{
				// use specific class that uses associated alpha channel
				converter =
						new RgbaAssociatedConverter4(bitsPerPixel, this.width, this.height, fullDesiredArea.Clone(),
								this.createChannelExtractor(options, bitsPerSample, this
										.createRGBChannelConversionFunction(bitsPerSample)));
			}
		}
		else if (bitsPerSample.length >= 4
				&& options.getAlphaStorage() == 2)
		{
			// PHOTOMETRIC = 2 (rgb)
			int totalBits = bitsPerPixel;

			if (totalBits >= 32 && (totalBits % 8) == 0
					&& (bitsPerSample[0] & 0xFFFF) == 8
					&& (bitsPerSample[1] & 0xFFFF) == 8
					&& (bitsPerSample[2] & 0xFFFF) == 8
					&& (bitsPerSample[3] & 0xFFFF) == 8)
			{
				if (options.getPredictor() == 2)
				{
					converter =
							new RgbConverter4FastPredictor(options.getBitsPerPixel(), this.width, this.height,
									fullDesiredArea.Clone());
				}
				else
				{
					converter =
							new RgbConverter4Fast(options.getBitsPerPixel(), this.width, this.height, fullDesiredArea.Clone());
				}
			}
			else
			{
				converter =
						new RgbConverter4(options.getBitsPerPixel(), this.width, this.height, fullDesiredArea.Clone(),
								this.createChannelExtractor(options, bitsPerSample, this
										.createRGBChannelConversionFunction(bitsPerSample)));
			}
		}
		else if (bitsPerSample.length >= 3)
		{
			// PHOTOMETRIC = 2 (rgb)
			int totalBits = bitsPerPixel;
			if (totalBits >= 24 && (totalBits % 8) == 0
					&& (bitsPerSample[0] & 0xFFFF) == 8
					&& (bitsPerSample[1] & 0xFFFF) == 8
					&& (bitsPerSample[2] & 0xFFFF) == 8)
			{
				if (options.getPredictor() == 2)
				{
					converter =
							new RgbConverter3FastPredictor(options.getBitsPerPixel(), this.width, this.height,
									fullDesiredArea.Clone());
				}
				else
				{
					converter =
							new RgbConverter3Fast(options.getBitsPerPixel(), this.width, this.height, fullDesiredArea.Clone());
				}
			}
			else
			{
				converter =
						new RgbConverter3(options.getBitsPerPixel(), this.width, this.height, fullDesiredArea.Clone(),
								this.createChannelExtractor(options, bitsPerSample, this
										.createRGBChannelConversionFunction(bitsPerSample)));
			}
		}

		return converter;
	}

	private IRawDataToColorConverter createCMYKConverter(TiffOptions options, Rectangle fullDesiredArea)
	{
		IRawDataToColorConverter converter = null;

		int[] channelBits = options.getBitsPerSample();

		// Associated CMYK with sizes other than 8 bits gets no converter and falls back to
		// RawConverter.
		if (options.getAlphaStorage() == 1
				&& channelBits.length >= 4)
		{
			int totalBits = options.getBitsPerPixel();

			// the channels are divisible by 8, we can use the fast method
			if (totalBits >= 32 && (totalBits % 8) == 0
					&& (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8
					&& (channelBits[2] & 0xFFFF) == 8
					&& (channelBits[3] & 0xFFFF) == 8)
			{
				if (options.getPredictor() == 2)
				{
					converter =
							new CmykAssociatedConverter4FastPredictor(options.getBitsPerPixel(), this.width,
									this.height, fullDesiredArea.Clone());
				}
				else
				{
					converter =
							new CmykAssociatedConverter4Fast(options.getBitsPerPixel(), this.width, this.height,
									fullDesiredArea.Clone());
				}
			}
		}
		else if (channelBits.length >= 4
				&& options.getAlphaStorage() == 0)
		{
			int totalBits = options.getBitsPerPixel();

			// the channels are divisible by 8, we can use the fast method
			if (totalBits >= 32 && (totalBits % 8) == 0
					&& (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8
					&& (channelBits[2] & 0xFFFF) == 8
					&& (channelBits[3] & 0xFFFF) == 8)
			{
				if (options.getPredictor() == 2)
				{
					converter =
							new CmykConverter4FastPredictor(options.getBitsPerPixel(), this.width, this.height,
									fullDesiredArea.Clone());
				}
				else
				{
					converter =
							new CmykIccConverter(options.getBitsPerPixel(), this.width, this.height,
									fullDesiredArea.Clone(), options.getIccProfile());
				}
			}
			else
			{
				// use specific class
				// CMYK:
				converter =
						new CmykConverter4(options.getBitsPerPixel(), this.width, this.height, fullDesiredArea.Clone(),
								this.createChannelExtractor(options, channelBits, this
										.createRGBChannelConversionFunction(channelBits)));
			}
		}

		return converter;
	}

	private IRawDataToColorConverter createCielabConverter(TiffOptions options, Rectangle fullDesiredArea)
	{
		IRawDataToColorConverter converter = null;
		int[] channelBits = options.getBitsPerSample();

		if (channelBits.length >= 3
				&& options.getAlphaStorage() == 0)
		{
			int totalBits = options.getBitsPerPixel();

			// the channels are divisible by 8, we can use the fast method
			if (totalBits >= 24 && (totalBits % 8) == 0
					&& (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8
					&& (channelBits[2] & 0xFFFF) == 8)
			{
				if (options.getPredictor() == 2)
				{
					converter =
							new CielabConverter3FastPredictor(options.getBitsPerPixel(), this.width, this.height,
									fullDesiredArea.Clone());
				}
				else
				{
					converter =
							new CielabConverter3Fast(options.getBitsPerPixel(), this.width, this.height,
									fullDesiredArea.Clone());
				}
			}
			else
			{
				// use specific class
				converter =
						new CielabConverter3(options.getBitsPerPixel(), this.width, this.height, fullDesiredArea.Clone(),
								this.createChannelExtractor(options, channelBits, this
										.createRGBChannelConversionFunction(channelBits)));
			}
		}

		return converter;
	}

	/**
	 Creates the RGB channel conversion function that scales the value of each channel to the appropriate
	 0-255 RGB value. For example, for a 4 bit channel the factor is 255 / (2^4 - 1) = 17.
	 The channelConversionFunction will be used when the channel is extracted.

	 @param channelBits
	 The bits per channel.
	 @return
	 The channel conversion function function.
	 */
	private double[] createRGBChannelConversionFunction(int[] channelBits)
	{
		double[] channelConversionFunction = new double[channelBits.length];
		double maxByte = 255;

		for (int i = 0; i < channelConversionFunction.length; i++)
		{
			// For example, a 5-bit channel gives 255/31, about 8.23.
			channelConversionFunction[i] = maxByte / (msMath.pow(2, channelBits[i]) - 1);
		}

		return channelConversionFunction;
	}

	/**
	 Creates an extractor.

	 @param options
	 The options.
	 @param channelBits
	 The number of bits in each channel.
	 @param channelConversionFunction
	 The channel conversion function.
	 @return
	 The appropriate {@link ChannelExtractor} instance.
	 */
	private IChannelExtractor createChannelExtractor(TiffOptions options, int[] channelBits,
													 double[] channelConversionFunction)
	{
		IChannelExtractor extractor;

		// Predictor 2 needs state kept across pixels within a row.
		if (options.getPredictor() == 2)
		{
			extractor =
					new ChannelExtractorPredictor(channelBits, channelConversionFunction);
		}
		else
		{
			extractor = new ChannelExtractor(channelBits, channelConversionFunction);
		}

		return extractor;
	}
}
