package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.filters;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.msMath;

/// <summary>
/// Implement un-pack filter. Support 16 bit wide data.
/// </summary>
public class UnpackPngFilter
{
	/** Length of byte for single row with apply filters. */
	private int lineWidth = 0;
	/** What is advance step. */
	private int sampleStep = 0;

	/**
	 * Initializes a new instance of the {@link UnpackPngFilter} class.
	 *
	 * @param lineWidth      Width of unpacked line.
	 * @param sampleBytes    One sample bytes count.
	 * @param channelsCount  Count of channels.
	 */
	public UnpackPngFilter(int lineWidth, int sampleBytes, int channelsCount)
	{
		// For sample sizes of 8 or more the step is sampleBytes/8 bytes per channel; anything
		// smaller is treated as one byte. For example, 16-bit RGB gives 2*3 = 6 bytes between a
		// byte and its left neighbour.
		this.sampleStep = (sampleBytes >= 8 ? sampleBytes >> 3 : 1) * channelsCount;
		// each row carries a leading filter type byte
		this.lineWidth = lineWidth + 1;
		return;
	}

	/// <summary>
	/// Calculates filter (convert to real bytes).
	/// </summary>
	/// <param name="data">Packed data.</param>
	/// <returns>Unpacked array of bytes.</returns>
	public byte[] process(byte[] data)
	{
		MemoryStream retStream = new MemoryStream();
		// Trailing bytes that do not fill a whole row are dropped by the integer division.
		int height = data.length / this.lineWidth;
		for (int i = 0; i < height; i++)
		{
			// The filter type byte is read as signed, so a value of 128 or more is negative,
			// misses every case and throws.
			byte filtertype = data[this.lineWidth * i];
			if (((filtertype)& 0xFF) != 0)
			{
				// The filters decode in place and read the row above after it has itself been
				// decoded, so rows must be processed top to bottom.
				switch(filtertype)
				{
					case 1:
						sub(data, i, this.lineWidth);
						break;

					case 2:
						up(data, i, this.lineWidth);
						break;

					case 3:
						avg(data, i, this.lineWidth);
						break;

					case 4:
						paeth(data, i, this.lineWidth);
						break;

					default:
						throw new ArgumentException();
					}

				}

			// Only the row payload is written; the leading filter type byte is skipped.
			retStream.write(data, i * this.lineWidth + 1, this.lineWidth - 1);

			}

		return retStream.toArray();

		}

	/**
	 * Avg method
	 * x - target image pixel
	 * a - left pixel
	 * b - upper pixel
	 *  cb
	 * aX.
	 *
	 * @param data    Packed PNG data.
	 * @param row     Row number.
	 * @param rowLen  Length of line.
	 */
	private void avg(byte[] data, int row, int rowLen)
	{
		byte a, b;
		if (row == 0)
		{
			// On the first row there is no row above, so the prediction is the left neighbour
			// halved. The first sampleStep bytes have no left neighbour and keep their value.
			for (int i = 1 + this.sampleStep; i < rowLen; i++)
			{
				a = data[(row * rowLen) + i - this.sampleStep];
				// The sum is cast back to byte, so it wraps modulo 256; for example, 200 + 100
				// stores 44.
				data[(row * rowLen) + i] = (byte)(((data[(row * rowLen) + i])& 0xFF) + msMath.floor(((a)& 0xFF) / 2.0));
			}

			return;
        }

        // The first pixel of the row has no left neighbour, so only half of the byte above is
        // added. The bound i < rowLen guards rows narrower than one pixel.
        for (int i = 1; i <= this.sampleStep && i < rowLen; i++)
        {
            data[(row * rowLen) + i] = (byte)(((data[(row * rowLen) + i])& 0xFF) + msMath.floor(((data[((row - 1) * rowLen) + i])& 0xFF) / 2.0));
		}

		for (int i = 1 + this.sampleStep; i < rowLen; i++)
		{
			a = data[(row * rowLen) + i - this.sampleStep];
			b = data[((row - 1) * rowLen) + i];
			// The average uses the full integer sum before halving, so it cannot overflow; for
			// example, (255 + 255) / 2 = 255.
			data[(row * rowLen) + i] = (byte)(((data[(row * rowLen) + i])& 0xFF) + msMath.floor((((a)& 0xFF) + ((b)& 0xFF)) / 2.0));
			}

		}

	/// <summary>
	/// Paeth method.
	/// </summary>
	/// <param name="data">Packed PNG data.</param>
	/// <param name="row">Row number.</param>
	/// <param name="rowLen">Length of line.</param>
	private void paeth(byte[] data, int row, int rowLen)
	{
		byte a, b, c;
		if (row == 0)
		{
			// This adds paeth(0,0,0) = 0 to data[0], the filter byte of row 0, so the stored bytes
			// are left unchanged.
			data[0] = (byte)(((data[0])& 0xFF) + ((PaethHelper.paeth((byte)0, (byte)0, (byte)0))& 0xFF));
			for (int i = 1 + this.sampleStep; i < rowLen; i++)
			{
				a = data[(row * rowLen) + i - this.sampleStep];
				data[(row * rowLen) + i] = (byte)(((data[(row * rowLen) + i])& 0xFF) + ((PaethHelper.paeth(a, (byte)0, (byte)0))& 0xFF));
			}

			return;
        }

        // With a and c both zero the predictor always picks the byte above, unless that byte is 0.
        for (int i = 1; i <= this.sampleStep && i < rowLen; i++)
        {
            data[(row * rowLen) + i] = (byte)(((data[(row * rowLen) + i])& 0xFF) + ((PaethHelper.paeth((byte)0, data[((row - 1) * rowLen) + i], (byte)0))& 0xFF));
        }

		// Here a is the left byte, b the byte above and c the byte above-left, each one sampleStep
		// apart. All three must already be decoded, which the left-to-right order ensures.
		for (int i = 1 + this.sampleStep; i < rowLen; i++)
		{
			a = data[(row * rowLen) + i - this.sampleStep];
			b = data[((row - 1) * rowLen) + i];
			c = data[((row - 1) * rowLen) + i - this.sampleStep];
			data[(row * rowLen) + i] = (byte)(((data[(row * rowLen) + i])& 0xFF) + ((PaethHelper.paeth(a, b, c))& 0xFF));
			}

		}

	/// <summary>
	/// Sub method.
	/// </summary>
	/// <param name="data">Packed PNG data.</param>
	/// <param name="row">Row number.</param>
	/// <param name="rowLen">Length of line.</param>
	private void sub(byte[] data, int row, int rowLen)
	{
		byte a;
		// The first sampleStep bytes of the row have no left neighbour, so they are left as they
		// are.
		for (int i = 1 + this.sampleStep; i < rowLen; i++)
		{
			a = data[(row * rowLen) + i - this.sampleStep];
			data[(row * rowLen) + i] = (byte)(((data[(row * rowLen) + i])& 0xFF) + ((a)& 0xFF));
			}

		}

	 /**
 	 * Up method.
     *
     * @param data    Packed PNG data.
     * @param row     Row number.
     * @param rowLen  Length of line.
     */
    private void up(byte[] data, int row, int rowLen)
    {
        // On the first row the byte above counts as zero, so the row is already decoded.
        if (row == 0)
		{
			return;
		}

		byte b;
		for (int i = 1; i < rowLen; i++)
		{
			b = data[((row - 1) * rowLen) + i];
			data[(row * rowLen) + i] = (byte)(((data[(row * rowLen) + i])& 0xFF) + ((b)& 0xFF));
			}

		}
	}
