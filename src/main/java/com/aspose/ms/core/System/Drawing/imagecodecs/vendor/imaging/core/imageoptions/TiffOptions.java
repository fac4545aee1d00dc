package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ImageOptionsBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ResolutionSetting;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.Group3Options;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffAlphaStorage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffFillOrders;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffNewSubFileTypes;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffOrientations;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPhotometrics;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPlanarConfigs;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPredictor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffResolutionUnits;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffThresholds;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.ITiffTagCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffAsciiCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffByteCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffLongCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffRationalCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.instancefactory.creators.TiffShortCreator;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffASCIIType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffByteType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffRationalType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUnknownType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IColorPalette;
import com.aspose.ms.lang.Operators;

/** 
 This class provides tiff options for image creation.
 
*/
public class TiffOptions extends ImageOptionsBase
{
	/** 
	 The tags keyed by tag id.
	 
	*/
	private final Dictionary<Integer, TiffDataType> propertiesToTagsHash = new Dictionary<Integer, TiffDataType>();
	/** 
	 The tags.
	 
	*/
	private final List<TiffDataType> tags = new List<TiffDataType>();
	/** 
	 TIFF byte order.
	 
	*/
	private int tiffByteOrder = 0x4949;
	/** 
	 The use compact palette
	 
	*/
	private boolean useCompactPalette;

	/** 
	 Initializes a new instance of the TiffOptions class.
	 
	 @param expectedFormat The default options format.
	 @param byteOrder TIFF byte order.
	*/
	public TiffOptions(int expectedFormat, int byteOrder)
	{
		// Photometric 0 is set first so formats that do not override it still define a photometric
		// value.
		this.setPhotometric(0);
		switch (expectedFormat)
		{
			case 1:
				this.setCompression(5);
				break;
			case 2:
				// Rgb lzw tiff format
				this.setCompression(5);
				this.setPhotometric(2);
				this.setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 3:
				// Rgb-alpha lzw tiff format
				this.setCompression(5);
				this.setPhotometric(2);
				this.setBitsPerSample(new int[]{8, 8, 8, 8});
				this.setAlphaStorage(2);
				break;
			case 4:
				this.setCompression(3);
				break;
			case 5:
				this.setCompression(4);
				break;
			case 6:
				this.setCompression(8);
				break;
			case 7:
				// Rgb deflate tiff format
				this.setCompression(8);
				this.setPhotometric(2);
				this.setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 8:
				this.setCompression(2);
				break;
			case 9:
				// Rgb jpeg tiff format
				this.setCompression(7);
				this.setPhotometric(2);
				this.setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 10:
				// YCbCr jpeg tiff format
				this.setCompression(7);
				this.setPhotometric(6);
				this.setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 12:
				// Rgb uncompressed tiff format
				this.setPhotometric(2);
				this.setBitsPerSample(new int[]{8, 8, 8});
				break;
			case 13:
				// Rgb-alpha uncompressed tiff format
				this.setPhotometric(2);
				this.setBitsPerSample(new int[]{8, 8, 8, 8});
				this.setAlphaStorage(2);
				break;
		}

		// The byte order is set after the tags; it is a plain field and not stored as a tag.
		tiffByteOrder = byteOrder;
	}

	/** 
	 Initializes a new instance of the TiffOptions class.
	 
	 @param expectedFormat The default options format.
	*/
	public TiffOptions(int expectedFormat)
	{
		this(expectedFormat, 0x4949);
	}

	/** 
	 Initializes a new instance of the TiffOptions class using an existing instance. All existing tags
	 will be cloned and copied into the new object.
	 
	 @param options The options to copy the tags from.
	*/
	public TiffOptions(TiffOptions options)
	{
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}

		// Byte order is not copied; the copy keeps the default 0x4949.
		if (options.tags != null)
		{
			addClonedTags(options.tags.toArray(new TiffDataType[0]));
		}
	}

	/** 
	 Initializes a new instance of the TiffOptions class.
	 
	 @param tags The tags.
	*/
	public TiffOptions(TiffDataType[] tags)
	{
		if (tags == null)
		{
			throw new ArgumentNullException("tags");
		}

		addClonedTags(tags);
	}

	/** 
	 Gets a value indicating whether the tiff options are valid.
	 
	*/
	public boolean isValid()
	{
		return validate(true);
	}

	/** 
	 Gets or sets the name of the person who created the image.
	 * 
	 *   The Tiff tag is printable 7 bit ASCII code.
	 
	*/
	public String getArtist()
	{
		return getAsciiValue(315);
	}

	public void setArtist(String value)
	{
		setAsciiValue(315, value);
	}

	/** 
	 Determines whether the tag is present.
	 @param tag The tag.
	 @return <c>true</c> if the tag is present; otherwise, <c>false</c>.
	*/
	public boolean isTagPresent(int tag)
	{
		return propertiesToTagsHash.containsKey(tag);
	}

	/** 
	 Gets or sets the TIFF byte order.
	 
	 The header is used to determine the byte order of the data within the rest of the file. some APIs calls the header an "Endian Indicator".
	 * 
	 *   Its value can be one of the following: TiffByteOrder.LittleEndian (0x4949) or TiffByteOrder.BigEndian
	 (0x4D4D)
	 
	*/
	public int getByteOrder()
	{
		return tiffByteOrder;
	}

	public void setByteOrder(int value)
	{
		tiffByteOrder = value;
	}

	/** 
	 Gets or sets number of bits per component.
	 * 
	 *   Each component of a pixel will be represented with the specified bits per sample, in the specified order.
	 For example, SamplesPerPixel may be 3 for an RGB image with bitsPerSampleArray = new int[] {8, 8, 8}.
	 * 
	 *    For RGB images, when the value of SamplesPerPixel is larger than the number of elements in BitsPerSample array,
	 the extra sample channels are taken as 8 bit per channel. 
	 
	*/
	public int[] getBitsPerSample()
	{
		int[] bitsPerSample = getShortValues(258);
		if (bitsPerSample == null)
		{
			// With no BitsPerSample tag the result defaults to a single 1-bit sample.
			bitsPerSample = new int[]{1};
		}
		else if (bitsPerSample.length < (getSamplesPerPixel() & 0xffff) && getPhotometric() == 2)
		{
			int channelsCount = getSamplesPerPixel() & 0xffff;
			int[] newBitsPerSample = new int[channelsCount];
			System.arraycopy(bitsPerSample, 0, newBitsPerSample, 0, bitsPerSample.length);

			// Every channel beyond the copied entries is set to 8 bits; for example
			// SamplesPerPixel 4 and bits {8,8,8} gives {8,8,8,8}.
			for (int i = bitsPerSample.length; i < channelsCount; i++)
			{
				newBitsPerSample[i] = 8;
			}

			bitsPerSample = newBitsPerSample;
		}

		return bitsPerSample;
	}

	public void setBitsPerSample(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		// An empty array is rejected because SamplesPerPixel would become 0.
		if (value.length == 0)
		{
			throw new ArgumentOutOfRangeException("value", "At least single array value must be specified.");
		}

		setShortValues(258, value);
		// SamplesPerPixel always follows the BitsPerSample array length; it has no public setter,
		// so this is the only way to change it.
		setSingleShortValue(277, null, value.length & 0xffff);
	}

	/** 
	 Gets or sets the compression algorithm.
	 
	*/
	public int getCompression()
	{
		return getSingleShortValue(259, 1) & 0xffff;
	}

	public void setCompression(int value)
	{
		setSingleShortValue(259, Operators.typeOf(TiffCompressions.class), value);
	}

	/** 
	 Gets or sets copyright notice.
	 
	*/
	public String getCopyright()
	{
		return getAsciiValue(33432);
	}

	public void setCopyright(String value)
	{
		setAsciiValue(33432, value);
	}

	/** 
	 Gets or sets the color map of palette image.
	 
	*/
	public int[] getColorMap()
	{
		return getShortValues(320);
	}

	public void setColorMap(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		// Setting the color map requires exactly one sample per pixel.
		if ((getSamplesPerPixel() & 0xffff) != 1)
		{
			throw new InvalidOperationException("TiffImageException: The color map may be defined for samples per pixel equal to 1 only.");
		}

		int bits = getBitsPerPixel();
		if (bits == 0)
		{
			throw new InvalidOperationException("TiffImageException: The bits per sample are not defined.");
		}

		// The map holds three planes of 2^bits entries; for example 8 bits gives 3 * 256 = 768
		// values.
		int count = (int)(3.0 * msMath.pow(2.0, bits));
		if (value.length != count)
		{
			throw new ArgumentOutOfRangeException("value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
		}

		setShortValues(320, value);
	}

	/** 
	 Gets or sets the color palette.
	 
	*/
	@Override
	public IColorPalette getPalette()
	{
		return getCorrectedColorPalette();
	}

	@Override
	public void setPalette(IColorPalette value)
	{
		// A null or empty palette removes the color map tag instead of writing an empty map.
		if (value != null && value.getEntriesCount() != 0)
		{
			int[] colors = value.getArgb32Entries();
			int count = value.getEntriesCount();
			int bits = getBitsPerPixel();
			if (bits == 0)
			{
				throw new InvalidOperationException("TiffImageException: The bits per sample are not defined. Please specify the BitsPerSample first.");
			}

			// One entry per palette index; for example 4 bits gives 16 indices and a 48-value
			// color map.
			int totalChannelCount = (int)msMath.pow(2, bits);
			int[] rawColors = new int[3 * totalChannelCount];
			// Extra palette entries beyond 2^bits are dropped, and missing ones stay 0 (black).
			count = msMath.min(count, totalChannelCount);
			for (int i = 0; i < count; i++)
			{
				int color = colors[i];
				// Each ARGB color is split into red, green and blue stored in three consecutive
				// planes of the map, so the alpha byte is lost.
				int r = ((byte)(color >> 16) & 0xff);
				int g = ((byte)(color >> 8) & 0xff);
				int b = ((byte)(color) & 0xff);
				rawColors[i] = (byte)r & 0xff;
				rawColors[i + totalChannelCount] = (byte)g & 0xff;
				rawColors[i + totalChannelCount * 2] = (byte)b & 0xff;
			}

			setColorMap(rawColors);
			// The compact flag is only recorded after the color map was accepted, because
			// setColorMap can throw first.
			useCompactPalette = value.isCompactPalette();
		}
		else
		{
			removeTag(320);
		}

	}

	/** 
	 Gets or sets the date and time of image creation.
	 
	*/
	public String getDateTime()
	{
		return getAsciiValue(306);
	}

	public void setDateTime(String value)
	{
		setAsciiValue(306, value);
	}

	/** 
	 Gets or sets the name of the document from which the image was scanned.
	 
	*/
	public String getDocumentName()
	{
		return getAsciiValue(269);
	}

	public void setDocumentName(String value)
	{
		setAsciiValue(269, value);
	}

	/** 
	 Gets or sets the alpha storage.
	 
	*/
	public int getAlphaStorage()
	{
		return getSingleShortValue(338, 0) & 0xffff;
	}

	public void setAlphaStorage(int value)
	{
		setSingleShortValue(338, Operators.typeOf(TiffAlphaStorage.class), value);
	}

	/** 
	 Gets or sets the logical order of bits within a byte.
	 
	*/
	public int getFillOrder()
	{
		return getSingleShortValue(266, 1) & 0xffff;
	}

	public void setFillOrder(int value)
	{
		setSingleShortValue(266, Operators.typeOf(TiffFillOrders.class), value);
	}

	/** 
	 Gets or sets halftoning hints.
	 
	*/
	public int[] getHalfToneHints()
	{
		return getShortValues(321);
	}

	public void setHalfToneHints(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 2)
		{
			throw new ArgumentOutOfRangeException("value", "Halftone hints array length must be equal to 2.");
		}

		setShortValues(321, value);
	}

	/** 
	 Gets or sets description of image.
	 
	*/
	public String getImageDescription()
	{
		return getAsciiValue(270);
	}

	public void setImageDescription(String value)
	{
		setAsciiValue(270, value);
	}

	/** 
	 Gets or sets the names of the inks.
	 
	*/
	public String getInkNames()
	{
		return getAsciiValue(333);
	}

	public void setInkNames(String value)
	{
		setAsciiValue(333, value);
	}

	/** 
	 Gets the scanner manufacturer.
	 
	*/
	public String getScannerManufacturer()
	{
		return getAsciiValue(271);
	}

	public void setScannerManufacturer(String value)
	{
		setAsciiValue(271, value);
	}

	/** 
	 Gets or sets the maximum sample values.
	 
	*/
	public int[] getMaxSampleValue()
	{
		int[] values = getShortValues(281);
		if (values == null)
		{
			int[] samples = getBitsPerSample();
			values = new int[samples.length];
			for (int i = 0; i < samples.length; i++)
			{
				// The default maximum is 2^bits - 1 per sample; for example 8 bits gives 255 and
				// 16 bits gives 65535.
				int maxValue = Operators.castToUInt16(Operators.castToInt32(msMath.pow(2, Operators.castToDouble(samples[i], 8)), 14) - 1, 9);
				values[i] = maxValue;
			}
		}

		return values;
	}

	public void setMaxSampleValue(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != Operators.castToUInt16(getSamplesPerPixel(), 8))
		{
			throw new ArgumentOutOfRangeException("value", "The array length must correspond to the samples per pixel count.");
		}

		setShortValues(281, value);
	}

	/** 
	 Gets or sets the minimum sample value.
	 
	*/
	public int[] getMinSampleValue()
	{
		int[] values = getShortValues(280);
		if (values == null)
		{
			// With no tag the default minimum is zero for every sample.
			values = new int[getSamplesPerPixel()];
		}

		return values;
	}

	public void setMinSampleValue(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != Operators.castToUInt16(getSamplesPerPixel(), 8))
		{
			throw new ArgumentOutOfRangeException("value", "The array length must correspond to the samples per pixel count.");
		}

		setShortValues(280, value);
	}

	/** 
	 Gets the scanner model.
	 
	*/
	public String getScannerModel()
	{
		return getAsciiValue(272);
	}

	public void setScannerModel(String value)
	{
		setAsciiValue(272, value);
	}

	/** 
	 Gets or sets the image orientation.
	 
	*/
	public int getOrientation()
	{
		return Operators.castToUInt16(getSingleShortValue(274, 1), 8);
	}

	public void setOrientation(int value)
	{
		setSingleShortValue(274, Operators.typeOf(TiffOrientations.class), value);
	}

	/** 
	 Gets or sets the page or document name.
	 
	*/
	public String getPageName()
	{
		return getAsciiValue(285);
	}

	public void setPageName(String value)
	{
		setAsciiValue(285, value);
	}

	/** 
	 Gets the page number values.
	 
	*/
	public int[] getPageNumber()
	{
		return getShortValues(297);
	}

	public void setPageNumber(int[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 2)
		{
			throw new ArgumentOutOfRangeException("value", "Expected 2 values in the array: PageNumber[0] is the page number and PageNumber[1] is the total number of pages in the document.");
		}

		setShortValues(297, value);
	}

	/** 
	 Gets or sets the color space.
	 
	*/
	public int getPhotometric()
	{
		return getSingleShortValue(262, 0);
	}

	public void setPhotometric(int value)
	{
		setSingleShortValue(262, Operators.typeOf(TiffPhotometrics.class), value);
	}

	/** 
	 Gets or sets a value indicating how the component values of each pixel are stored.
	 
	*/
	public int getPlanarConfiguration()
	{
		return Operators.castToUInt16(getSingleShortValue(284, 1), 8);
	}

	public void setPlanarConfiguration(int value)
	{
		setSingleShortValue(284, Operators.typeOf(TiffPlanarConfigs.class), value);
	}

	/** 
	 Gets or sets the unit of measurement for horizontal or vertical resolutions.
	 
	*/
	public int getResolutionUnit()
	{
		return Operators.castToUInt16(getSingleShortValue(296, 2), 8);
	}

	public void setResolutionUnit(int value)
	{
		setSingleShortValue(296, Operators.typeOf(TiffResolutionUnits.class), value);
	}

	/** 
	 Gets a value indicating how many rows are stored
	 in each strip.
	 
	*/
	public long getRowsPerStrip()
	{
		// With no RowsPerStrip tag the default is 0xFFFFFFFF, the largest unsigned 32-bit value.
		return convertSingleIntegerValue(278, 0xffffffffL);
	}

	public void setRowsPerStrip(long value)
	{
		setShortIntegerOrByteArray(278, new long[] { value }, false);
	}

	/** 
	 Gets or sets the SampleFormat tag specifies how to interpret each data sample in a pixel.
	 
	*/
	public int[] getSampleFormat()
	{
		int[] values = getShortValues(339);
		int[] returnValues;
		if (values == null)
		{
			// With no tag every sample format defaults to 1, one entry per sample.
			returnValues = new int[getSamplesPerPixel()];
			for (int i = 0; i < returnValues.length; i++)
			{
				returnValues[i] = 1;
			}
		}
		else
		{
			returnValues = new int[values.length];
			for (int i = 0; i < values.length; i++)
			{
				returnValues[i] = Operators.castToInt32(values[i], 8);
			}
		}

		return returnValues;
	}

	public void setSampleFormat(int[] value)
	{
		validateArrayLength(Array.boxing(value), Operators.castToInt32(getSamplesPerPixel(), 8), "samples per pixel.");
		int[] values = new int[value.length];
		for (int i = 0; i < value.length; i++)
		{
			values[i] = value[i];
		}

		setShortValues(339, values);
	}

	/** 
	 Gets the amount of samples per pixel.
	 
	*/
	public int getSamplesPerPixel()
	{
		return getSingleShortValue(277, 1);
	}

	/** 
	 Gets or sets the maximum sample values within each component of image.
	 
	*/
	public long[] getSmaxSampleValue()
	{
		return getIntegerArrayOrDefault(341, 0xffffffffL, Operators.castToInt32(getSamplesPerPixel(), 8));
	}

	public void setSmaxSampleValue(long[] value)
	{
		validateArrayLength(Array.boxing(value), Operators.castToInt32(getSamplesPerPixel(), 8), "samples per pixel.");
		setShortIntegerOrByteArray(341, value, true);
	}

	/** 
	 Gets a value specifying the minimum sample values within each component of image.
	 
	*/
	public long[] getSminSampleValue()
	{
		return getIntegerArrayOrDefault(340, 0L, Operators.castToInt32(getSamplesPerPixel(), 8));
	}

	public void setSminSampleValue(long[] value)
	{
		validateArrayLength(Array.boxing(value), Operators.castToInt32(getSamplesPerPixel(), 8), "samples per pixel.");
		setShortIntegerOrByteArray(340, value, true);
	}

	/** 
	 Gets the name and release of the software used to create the image.
	 
	*/
	public String getSoftwareType()
	{
		return getAsciiValue(305);
	}

	public void setSoftwareType(String value)
	{
		setAsciiValue(305, value);
	}

	/** 
	 Gets a value indicating how many bytes are in each
	 strip of the image.
	 
	*/
	public long[] getStripByteCounts()
	{
		return getIntegerArray(279);
	}

	public void setStripByteCounts(long[] value)
	{
		setShortIntegerOrByteArray(279, value, false);
	}

	/** 
	 Gets a value specifying the offset of each strip.
	 
	*/
	public long[] getStripOffsets()
	{
		return getIntegerArray(273);
	}

	public void setStripOffsets(long[] value)
	{
		setShortIntegerOrByteArray(273, value, false);
	}

	/** 
	 Gets the kind of data in the subfile.
	 
	*/
	public long getSubFileType()
	{
		return Operators.castToUInt32(getSingleIntegerValue(254, 0L), 10);
	}

	public void setSubFileType(long value)
	{
		setSingleIntegerValue(254, Operators.typeOf(TiffNewSubFileTypes.class), value);
	}

	/** 
	 Gets the name of the target printer.
	 
	*/
	public String getTargetPrinter()
	{
		return getAsciiValue(337);
	}

	public void setTargetPrinter(String value)
	{
		setAsciiValue(337, value);
	}

	/** 
	 Gets or sets the thresholding method.
	 
	*/
	public int getThreshholding()
	{
		return Operators.castToUInt16(getSingleShortValue(263, 1), 8);
	}

	public void setThreshholding(int value)
	{
		setSingleShortValue(263, Operators.typeOf(TiffThresholds.class), value);
	}

	/** 
	 Gets the total pages count for the new tiff document
	 
	*/
	public int getTotalPages()
	{
		int totalPages = 0;
		TiffShortType shortType = com.aspose.ms.lang.Operators.as(getTagByType(297), TiffShortType.class);
		if (shortType != null && shortType.getValues() != null && shortType.getValues().length > 1)
		{
			// The second PageNumber value is the total page count; fewer than two values gives 0.
			totalPages = shortType.getValues()[1];
		}

		return totalPages;
	}

	/** 
	 Gets or sets X position in ResolutionUnit of the left-hand
	 side of the image, relative to the left-hand side of the page.
	 
	*/
	public TiffRational getXposition()
	{
		return getSingleRationalValue(286);
	}

	public void setXposition(TiffRational value)
	{
		setSingleRationalValue(286, null, value);
	}

	/** 
	 Gets or sets the resolution settings
	 
	*/
	@Override
	public ResolutionSetting getResolutionSettings()
	{
		return super.getResolutionSettings();
	}

	@Override
	public void setResolutionSettings(ResolutionSetting value)
	{
		super.setResolutionSettings(value);
		if (value != null)
		{
			// Resolutions are stored as whole numbers over a denominator of 1, so any fraction is
			// lost by the unsigned cast.
			setXresolution(new TiffRational(Operators.castToUInt32(value.getHorizontalResolution(), 14), 1));
			setYresolution(new TiffRational(Operators.castToUInt32(value.getVerticalResolution(), 14), 1));
		}
		else
		{
			// A null setting writes null rationals rather than removing the resolution tags.
			setXresolution(null);
			setYresolution(null);
		}

	}

	/** 
	 Gets or sets TiffRational value, specifying the number of pixels per ResolutionUnit
	 in the image width (x) direction.
	 
	*/
	public TiffRational getXresolution()
	{
		return getSingleRationalValue(282);
	}

	public void setXresolution(TiffRational value)
	{
		setSingleRationalValue(282, null, value);
	}

	/** 
	 Gets or sets the Y position in ResolutionUnit of the top of the
	 image, relative to the top of the page.
	 
	*/
	public TiffRational getYposition()
	{
		return getSingleRationalValue(287);
	}

	public void setYposition(TiffRational value)
	{
		setSingleRationalValue(287, null, value);
	}

	/** 
	 Gets or sets TiffRational value, specifying the number of pixels per ResolutionUnit
	 in the image height (Y) direction.
	 
	*/
	public TiffRational getYresolution()
	{
		return getSingleRationalValue(283);
	}

	public void setYresolution(TiffRational value)
	{
		setSingleRationalValue(283, null, value);
	}

	/** 
	 Gets or sets T4-encoding options.
	 
	*/
	public long getFaxT4Options()
	{
		return Operators.castToUInt32(getSingleIntegerValue(292, 0L), 10);
	}

	public void setFaxT4Options(long value)
	{
		setSingleIntegerValue(292, Operators.typeOf(Group3Options.class), value);
	}

	/** 
	  Gets the mathematical operator that is applied to the image data 
	 before an encoding scheme is applied.
	 
	*/
	public int getPredictor()
	{
		return Operators.castToUInt16(getSingleShortValue(317, 1), 8);
	}

	public void setPredictor(int value)
	{
		setSingleShortValue(317, Operators.typeOf(TiffPredictor.class), value);
	}

	/** 
	 Gets or sets image length in pixels.
	 
	*/
	public long getImageLength()
	{
		return convertSingleIntegerValue(257, 0L);
	}

	public void setImageLength(long value)
	{
		setShortIntegerOrByteArray(257, new long[] { value }, false);
	}

	/** 
	 Gets or sets image width in pixels.
	 
	*/
	public long getImageWidth()
	{
		return convertSingleIntegerValue(256, 0L);
	}

	public void setImageWidth(long value)
	{
		setShortIntegerOrByteArray(256, new long[] { value }, false);
	}

	/** 
	 Gets the integrated color profile.
	 
	*/
	public byte[] getIccProfile()
	{
		TiffDataType type = getTagByType(34675);
		// Only an undefined-type tag is returned as a profile; a tag of another type gives null.
		if (type != null && type instanceof TiffUndefinedType)
		{
			TiffUndefinedType undefinedType = (TiffUndefinedType)type;
			return undefinedType.getData();
		}

		return null;
	}

	/** 
	 Gets array of TiffDataType instances included into these options.
	 
	*/
	public TiffDataType[] getTags()
	{
		return tags.toArray(new TiffDataType[0]);
	}

	public void setTags(TiffDataType[] value)
	{
		// The current tags are cleared before adding, so a null array leaves the options empty.
		tags.clear();
		propertiesToTagsHash.clear();
		if (value != null)
		{
			for (int i = 0; i < value.length; i++)
			{
				addTag(value[i]);
			}
		}

	}

	/** 
	 Gets count of valid TIFF tags included into these options.
	 
	*/
	public int getValidTagCount()
	{
		return getValidTagsCount(tags.toArray(new TiffDataType[0]));
	}

	/** 
	 Gets the bits per pixel.
	 
	 @return The amount of bits per pixel.
	*/
	public int getBitsPerPixel()
	{
		int[] bits = getBitsPerSample();
		int count = 0;
		if (bits != null)
		{
			for (int i = 0; i < bits.length; i++)
			{
				count += Operators.castToInt32(bits[i], 8);
			}
		}

		return count;
	}

	/** 
	 Removes the tag.
	 
	 @param tag The tag type.
	 @return True if tag has been successfully removed; otherwise false.
	*/
	public boolean removeTag(int tag)
	{
		boolean isRemoved = false;
		if (propertiesToTagsHash.containsKey(tag))
		{
			// The object to remove from the list is taken from the dictionary, so the list entry
			// is matched by that object, not by tag id.
			TiffDataType dataType = propertiesToTagsHash.get_Item(tag);
			propertiesToTagsHash.removeItemByKey(tag);
			tags.removeItem(dataType);
			isRemoved = true;
		}

		return isRemoved;
	}

	/** 
	 Checks if the current options are valid.
	 
	 @exception TiffImageException Exception raised when options are not valid.
	*/
	public void validate()
	{
		validate(false);
	}

	/** 
	 Adds a tags.
	 
	 @param tagsToAdd The tags to add.
	*/
	public void addTags(TiffDataType[] tagsToAdd)
	{
		if (tagsToAdd == null)
		{
			throw new ArgumentNullException("tagsToAdd");
		}

		for (int i = 0; i < tagsToAdd.length; i++)
		{
			addTag(tagsToAdd[i]);
		}
	}

	/** 
	 Adds the tag.
	 
	 @param tagToAdd The tag to add.
	*/
	public void addTag(TiffDataType tagToAdd)
	{
		if (tagToAdd == null)
		{
			throw new ArgumentNullException("tagToAdd");
		}

		// A new tag id is appended to the ordered list; for an existing id holding a different
		// object the earlier object is removed from the list and the new one appended.
		if (!propertiesToTagsHash.containsKey(tagToAdd.getTagId()))
		{
			tags.addItem(tagToAdd);
		}
		else if (propertiesToTagsHash.get_Item(tagToAdd.getTagId()) != tagToAdd)
		{
			tags.removeItem(propertiesToTagsHash.get_Item(tagToAdd.getTagId()));
			tags.addItem(tagToAdd);
		}

		// The dictionary always holds the latest object for the id, and every getter reads from
		// it, so the last added tag wins.
		propertiesToTagsHash.set_Item(tagToAdd.getTagId(), tagToAdd);
	}

	/** 
	 Gets the tag by its id.
	 
	 @param tagKey The tag key.
	 @return Instance of TiffDataType if tag was found; otherwise null.
	*/
	public TiffDataType getTagByType(int tagKey)
	{
		TiffDataType resVal = null;
		if (propertiesToTagsHash.containsKey(tagKey))
		{
			resVal = propertiesToTagsHash.get_Item(tagKey);
		}

		return resVal;
	}

	/** 
	 Gets count of valid TIFF tags.
	 
	 @param tags The tags.
	 @return Valid TIFF tag count.
	*/
	public static int getValidTagsCount(TiffDataType[] tags)
	{
		int count = 0;
		if (tags != null)
		{
			for (TiffDataType dataType : tags)
			{
				// Null entries, unknown-type tags and tags reporting themselves invalid are not
				// counted.
				if (dataType != null && !com.aspose.ms.lang.Operators.is(dataType, TiffUnknownType.class) && dataType.isValid())
				{
					count++;
				}
			}
		}

		return count;
	}

	private IColorPalette getCorrectedColorPalette()
	{
		IColorPalette palette = null;
		int[] values = getColorMap();
		if (values != null)
		{
			int[] correctedValues;
			boolean requiresShift = false;
			for (int i = 0; i < values.length; i++)
			{
				// If any value exceeds 255 the map is taken as 16-bit and every entry is reduced
				// to its high byte; for example 0xFF00 becomes 0xFF.
				if (Operators.castToUInt16(values[i], 8) > 255)
				{
					requiresShift = true;
					break;
				}
			}

			if (requiresShift)
			{
				int[] newColorMapData = new int[values.length];
				for (int i = 0; i < newColorMapData.length; i++)
				{
					newColorMapData[i] = Operators.castToUInt16(Operators.castToUInt16(values[i], 8) >> 8 & 0xff, 9);
				}

				correctedValues = newColorMapData;
			}
			else
			{
				correctedValues = values;
			}

			// Entries are read as three equal planes; a map shorter than 3 values yields a null
			// palette.
			int paletteCount = correctedValues.length / 3;
			if (paletteCount > 0)
			{
				int[] colorMapColors = new int[paletteCount];
				for (int i = 0; i < colorMapColors.length; i++)
				{
					colorMapColors[i] = ColorHelper.toArgb(correctedValues[i], correctedValues[i + paletteCount], correctedValues[i + paletteCount * 2]);
				}

				palette = new ColorPalette(colorMapColors, useCompactPalette);
			}

			return palette;
		}

		return palette;
	}

	private void validateArrayLength(Array array, int desiredLength, String desiredLengthParam)
	{
		if (array == null)
		{
			throw new ArgumentNullException("array");
		}

		if (array.getLength() != desiredLength)
		{
			throw new ArgumentOutOfRangeException("array", StringExtensions.concat(new String[]{"The array length is not valid. Expected length equal to ", desiredLengthParam}));
		}
	}

	private long[] getIntegerArray(int tiffTag)
	{
		long[] result = null;
		TiffDataType dataType = getTagByType(tiffTag);
		if (dataType != null)
		{
			// A tag whose value is not an array yields null, the same as a missing tag.
			if (com.aspose.ms.lang.Operators.is(dataType.getValue(), Array.class))
			{
				Array arr = com.aspose.ms.lang.Operators.as(dataType.getValue(), Array.class);
				result = new long[arr.getLength()];
				for (int i = 0; i < arr.getLength(); i++)
				{
					result[i] = Convert.toUInt32(arr.getValue(i));
				}
			}
		}

		return result;
	}

	private long[] getIntegerArrayOrDefault(int tiffTag, long defaultValue, int defaultArrayLength)
	{
		long[] result = getIntegerArray(tiffTag);
		if (result == null)
		{
			result = new long[defaultArrayLength];
			for (int i = 0; i < result.length; i++)
			{
				result[i] = defaultValue;
			}
		}

		return result;
	}

	private void setShortIntegerOrByteArray(int tiffTag, long[] values, boolean isByteArrayAllowed)
	{
		long maxValue = 0;
		// Values are compared as unsigned 32-bit numbers, so a negative long is treated by its low
		// 32 bits, and the largest value decides the storage type.
		for (int i = 0; i < values.length; i++)
		{
			if (Operators.castToUInt32(values[i], 10) > Operators.castToUInt32(maxValue, 10))
			{
				maxValue = values[i];
			}
		}

		// Pick the smallest tag type (byte, short, long) that holds the largest value
		if (isByteArrayAllowed && Operators.castToUInt32(maxValue, 10) <= 255)
		{
			byte[] result = new byte[values.length];
			for (int i = 0; i < values.length; i++)
			{
				result[i] = Operators.castToByte(values[i], 10);
			}

			TiffDataType tag = getTagByType(tiffTag);
			// An existing tag of another storage type is removed first so that the id switches to
			// the new type instead of keeping the old values.
			if (tag != null && tag.getTagType() != 1)
			{
				removeTag(tiffTag);
			}

			setByteValues(tiffTag, result);
		}
		else if (Operators.castToUInt32(maxValue, 10) <= Operators.castToUInt16(65535, 8))
		{
			int[] result = new int[values.length];
			for (int i = 0; i < values.length; i++)
			{
				result[i] = Operators.castToUInt16(values[i], 10);
			}

			TiffDataType tag = getTagByType(tiffTag);
			if (tag != null && tag.getTagType() != 3)
			{
				removeTag(tiffTag);
			}

			setShortValues(tiffTag, result);
		}
		else
		{
			TiffDataType tag = getTagByType(tiffTag);
			if (tag != null && tag.getTagType() != 4)
			{
				removeTag(tiffTag);
			}

			// Longs are stored unchanged because the largest value already needs 32 bits.
			setIntegerValues(tiffTag, values);
		}
	}

	private void addClonedTags(TiffDataType[] tagsToAdd)
	{
		for (TiffDataType tag : tagsToAdd)
		{
			// Tags are deep cloned so the new options never share tag objects with the source.
			addTag(tag.deepClone());
		}
	}

	private void setByteValues(int tag, byte[] value)
	{
		TiffByteType tiffByteType = (TiffByteType)createNewOrGetExisting(tag, new TiffByteCreator());
		tiffByteType.setValues(value);
		addTag(tiffByteType);
	}

	private void setShortValues(int tag, int[] value)
	{
		TiffShortType tiffShortType = (TiffShortType)createNewOrGetExisting(tag, new TiffShortCreator());
		tiffShortType.setValues(value);
		addTag(tiffShortType);
	}

	private void setIntegerValues(int tag, long[] value)
	{
		TiffLongType tiffLongType = (TiffLongType)createNewOrGetExisting(tag, new TiffLongCreator());
		tiffLongType.setValues(value);
		addTag(tiffLongType);
	}

	private void setRationalValues(int tag, TiffRational[] value)
	{
		TiffRationalType type = (TiffRationalType)createNewOrGetExisting(tag, new TiffRationalCreator());
		type.setValues(value);
		addTag(type);
	}

	private void setSingleShortValue(int tag, Type enumType, int value)
	{
		// Values are checked against the enum only when a type is passed; tags set with null
		// accept any value.
		if (enumType != null && !com.aspose.ms.System.Enum.isDefined(enumType, Operators.boxing(value)))
		{
			throw new ArgumentOutOfRangeException("value", "The value is not defined.");
		}

		setShortValues(tag, new int[]{value});
	}

	private void setSingleIntegerValue(int tag, Type enumType, long value)
	{
		if (enumType != null && !com.aspose.ms.System.Enum.isDefined(enumType, Operators.boxing(value)))
		{
			throw new ArgumentOutOfRangeException("value", "The value is not defined.");
		}

		setIntegerValues(tag, new long[]{value});
	}

	private void setSingleRationalValue(int tag, Type enumType, TiffRational value)
	{
		if (enumType != null && !com.aspose.ms.System.Enum.isDefined(enumType, value))
		{
			throw new ArgumentOutOfRangeException("value", "The value is not defined.");
		}

		setRationalValues(tag, new TiffRational[]{value});
	}

	private int[] getShortValues(int tag)
	{
		int[] result = null;
		TiffShortType type = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffShortType.class);
		if (type != null)
		{
			result = type.getValues();
		}

		return result;
	}

	private int getSingleShortValue(int tag, int defaultValue)
	{
		int result = defaultValue;
		TiffShortType type = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffShortType.class);
		if (type != null && type.getValues() != null && type.getValues().length > 0)
		{
			result = type.getValues()[0];
		}

		return result;
	}

	private long getSingleIntegerValue(int tag, long defaultValue)
	{
		long result = defaultValue;
		TiffLongType type = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffLongType.class);
		if (type != null && type.getValues() != null && type.getValues().length > 0)
		{
			result = type.getValues()[0];
		}

		return result;
	}

	private long convertSingleIntegerValue(int tag, long defaultValue)
	{
		long result = defaultValue;
		TiffDataType type = getTagByType(tag);
		// The value is read from whichever storage type holds the tag (byte, short or long) and
		// converted to unsigned 32-bit.
		if (type != null && type.getValue() != null && com.aspose.ms.lang.Operators.is(type.getValue(), Array.class) && com.aspose.ms.lang.Operators.as(type.getValue(), Array.class).getLength() > 0)
		{
			result = Convert.toUInt32(com.aspose.ms.lang.Operators.as(type.getValue(), Array.class).getValue(0));
		}

		return result;
	}

	private void setAsciiValue(int tag, String value)
	{
		TiffASCIIType asciiType = (TiffASCIIType)createNewOrGetExisting(tag, new TiffAsciiCreator());
		asciiType.setText(value);
		addTag(asciiType);
	}

	private TiffRational getSingleRationalValue(int tag)
	{
		TiffRational value = null;
		TiffRationalType type = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffRationalType.class);
		if (type != null && type.getValues() != null && type.getValues().length > 0)
		{
			value = type.getValues()[0];
		}

		return value;
	}

	private String getAsciiValue(int tag)
	{
		String text = null;
		TiffASCIIType asciiType = com.aspose.ms.lang.Operators.as(getTagByType(tag), TiffASCIIType.class);
		if (asciiType != null)
		{
			text = asciiType.getText();
		}

		return text;
	}

	private TiffDataType createNewOrGetExisting(int tagKey, ITiffTagCreator tagCreator)
	{
		// A fresh instance is created on every call, even when an existing tag is returned,
		// because its tag type is the reference for the comparison below.
		TiffDataType newInstance = tagCreator.createInstance(tagKey);
		TiffDataType resVal = null;
		if (propertiesToTagsHash.containsKey(tagKey))
		{
			resVal = propertiesToTagsHash.get_Item(tagKey);
			// A tag with the same id but a different storage type is dropped rather than reused,
			// so the caller always receives an instance of the type its creator produces and the
			// cast in the caller cannot fail.
			if (resVal.getTagType() != newInstance.getTagType())
			{
				removeTag(tagKey);
				resVal = null;
			}

		}

		if (resVal == null)
		{
			resVal = newInstance;
		}

		return resVal;
	}

	/**
	 * With suppressExceptions true the first failed rule returns false; otherwise it throws
	 * TiffImageException.
	 */
	private boolean validate(boolean suppressExceptions)
	{
		boolean valid = true;
		int[] bits = this.getBitsPerSample();
		int photometric = this.getPhotometric();
		switch (photometric)
		{
			case 0:
			case 1:
				// Photometric 0 and 1 need exactly one sample.
				if (bits.length != 1)
				{
					if (suppressExceptions)
					{
						valid = false;
						break;
					}

					throw new TiffImageException("The MinIsWhite or MinIsBlack photometric for tiff images require samples per pixels to be equal 1. TiffOptionsError.PhotometricSppMismatch");
				}

				break;
			case 2:
				if (bits.length < 3)
				{
					if (suppressExceptions)
					{
						valid = false;
						break;
					}

					throw new TiffImageException("The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images. TiffOptionsError.PhotometricSppMismatch");
				}

				break;
			case 3:
				if (bits.length != 1)
				{
					if (suppressExceptions)
					{
						valid = false;
						break;
					}

					throw new TiffImageException("The palette tiff images require samples per pixels to be equal 1.TiffOptionsError.PhotometricSppMismatch");
				}

				int[] colorMap = this.getColorMap();
				if (colorMap == null)
				{
					if (suppressExceptions)
					{
						valid = false;
						break;
					}

					throw new TiffImageException("The palette tiff images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap. TiffOptionsError.NoColorMap");
				}

				// The palette length must be 3 * 2^bits; for example 8 bits requires 768 values.
				int count = Operators.castToInt32(3 * msMath.pow(2.0, Operators.castToDouble(bits[0], 8)), 14);
				if (colorMap.length != count)
				{
					if (suppressExceptions)
					{
						valid = false;
						break;
					}

					throw new TiffImageException("The palette tiff images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample). TiffOptionsError.ColorMapLengthInvalid");
				}

				break;
			case 6:
				// YCbCr needs exactly three samples and compression 6 or 7.
				if (bits.length != 3)
				{
					if (suppressExceptions)
					{
						valid = false;
						break;
					}

					throw new TiffImageException("The samples per pixel are invalid. Samples per pixels should be at least 3 for YCbCr images. TiffOptionsError.PhotometricSppMismatch");
				}

				if (this.getCompression() != 7 && this.getCompression() != 6)
				{
					if (suppressExceptions)
					{
						valid = false;
						break;
					}

					throw new TiffImageException(StringExtensions.concat(new String[]{"For  photometric ", com.aspose.ms.System.Enum.getName(TiffPhotometrics.class, photometric), " compression must be Jpeg only. TiffOptionsError.PhotometricCompressionMismatch"}));
				}

				break;
			default:
				if (suppressExceptions)
				{
					valid = false;
					break;
				}

				throw new TiffImageException(StringExtensions.format("The Photometric={0} format is not supported at the moment.", new Object[]{com.aspose.ms.System.Enum.getName(TiffPhotometrics.class, photometric)}));
		}

		// Compression is checked only if the photometric rules passed.
		if (valid)
		{
			int compression = this.getCompression();
			switch (compression)
			{
				case 2:
				case 3:
				case 4:
				case 32771:
					// Compressions 2, 3, 4 and 32771 need one 1-bit sample with photometric 0 or
					// 1.
					if (bits.length != 1)
					{
						if (suppressExceptions)
						{
							valid = false;
							break;
						}

						throw new TiffImageException(StringExtensions.concat(new String[]{"For compression ", com.aspose.ms.System.Enum.getName(TiffCompressions.class, compression), " expected 1 sample per pixel. TiffOptionsError.CompressionSppMismatch"}));
					}

					if (photometric != 1 && photometric != 0)
					{
						if (suppressExceptions)
						{
							valid = false;
							break;
						}

						throw new TiffImageException(StringExtensions.concat(new String[]{"For compression ", com.aspose.ms.System.Enum.getName(TiffCompressions.class, compression), " the photometric should be MinIsWhite or MinIsBlack only. TiffOptionsError.PhotometricCompressionMismatch"}));
					}

					if (Operators.castToUInt16(bits[0], 8) != 1)
					{
						if (suppressExceptions)
						{
							valid = false;
							break;
						}

						throw new TiffImageException(StringExtensions.concat(new String[]{"For compression ", com.aspose.ms.System.Enum.getName(TiffCompressions.class, compression), " expected 1 bit per sample. TiffOptionsError.CompressionSppMismatch"}));
					}

					break;
				// These compressions have no extra rules here.
				case 1:
				case 5:
				case 8:
				case 32773:
				case 32946:
					break;
				case 7:
					// Compression 7 allows only photometric 1, 2 or 6.
					if (photometric != 1 && photometric != 2 && photometric != 6)
					{
						if (suppressExceptions)
						{
							valid = false;
							break;
						}

						throw new TiffImageException(StringExtensions.concat(new String[]{"For compression ", com.aspose.ms.System.Enum.getName(TiffCompressions.class, compression), " the photometric should be MinIsBlack or RGB or YCbCr only. TiffOptionsError.PhotometricCompressionMismatch"}));
					}

					break;
				default:
					if (suppressExceptions)
					{
						valid = false;
						break;
					}

					throw new TiffImageException(StringExtensions.format("The compression {0} is not supported at the moment.", new Object[]{Operators.boxing(compression)}));
			}
		}

		return valid;
	}
}
