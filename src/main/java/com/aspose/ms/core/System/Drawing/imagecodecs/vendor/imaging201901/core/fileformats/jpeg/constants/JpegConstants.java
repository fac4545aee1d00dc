package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants;

/// <summary>
/// Custom JPEG constants.
/// </summary>
public class JpegConstants {
	/// <summary>
	/// Default max input image memory allocation limit in bytes for decoding a JPEG image.
	/// </summary>
	public static final int DefaultMemoryAllocationLimit = 100 * 1024 * 1024;

	/// <summary>
	/// Center value used for filling in padding blocks
	/// </summary>
	public static final int CenterSample = (255 + 1) / 2;

	/**
	 * Midpoint of the 12-bit sample range, (4095 + 1) / 2 = 2048.
	 */
	public static final int CenterSample12Bit = (4095 + 1) / 2;

	/// <summary>
	/// Max blocks per MCU (Minimum Coded Unit)
	/// </summary>
	public static final int MaxBlocksMCU = 10;

	/// <summary>
	/// Maximum allowed number of entropy tables:
	/// </summary>
	public static final int MaxEntropyTables = 4;

	/// <summary>
	/// Maximum allowed number of quantization tables:
	/// </summary>
	public static final int MaxQuantTables = 4;

	/// <summary>
	/// Maximum allowed sample value:
	/// </summary>
	public static final int MaxSample = 255;

	/**
	 * Upper bound for 12-bit samples, 2^12 - 1.
	 */
	public static final int MaxSample12bit = 4095;

	/// <summary>
	/// Maximum allowed sampling factor:
	/// </summary>
	public static final int MaxSamplingFactor = 4;

	/// <summary>
	/// DCT block size
	/// </summary>
	public static final int BlockSize = 8;

	/// <summary>
	/// Number of coefficients in a DCT block
	/// </summary>
	public static final int BlockSize2 = (BlockSize * BlockSize);

	// Implementation limits.

	/// <summary>
	/// maximum number of components (color channels) in image:
	/// </summary>
	public static final int MaxComponents = 10;

	/// <summary>
	/// Maximum components in single scan:
	/// </summary>
	public static final int MaxComponentsInScan = 4;

	/// <summary>
	/// Maximum allowed Huffman table indexes
	/// </summary>
	public static final int MaxHuffTbls = 4;

	/// <summary>
	/// Number of bits of lookahead
	/// </summary>
	public static final int HuffLookahead = 8;

	/**
	 * Low HuffLookahead bits set: (1 << 8) - 1 = 0xFF.
	 */
	public static final int HuffLookaheadMask = ((1 << HuffLookahead) - 1);
}
