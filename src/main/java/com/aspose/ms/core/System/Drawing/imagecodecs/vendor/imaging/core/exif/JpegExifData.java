package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exif;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.TiffTagsSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.filemanagement.TiffStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffRationalType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.aspose.ms.lang.Operators;

/**
    Provides access to the image tags loaded from EXIF container.

*/
public final class JpegExifData extends ExifData
{
	/** <p>The max size of the APP1 segment should be 64k, including application segment header.</p> */
	public static final int MAX_EXIF_SEGMENT_SIZE = 0x10000 - 8;

	/**
	    Image thumbnail.

	*/
	private RasterImage thumbnail;

	/**
	    Initializes a new instance of the {@link JpegExifData} class.


	    See also {@link TiffDataType}
	*/
	public JpegExifData()
	{
	}

	/** Initializes a new instance of the {@link JpegExifData} class.
	 
	 @param exifdata  The tag.


	 See also {@link TiffDataType} 
	*/
	public JpegExifData(final TiffDataType[] exifdata)
	{
		super(exifdata);
	}

	/**
	 Initializes a new instance of the {@link JpegExifData} class.
	 

	 @param commonTags  The base tags.
	 @param exifTags  The EXIF tags.
	 @param gpsTags  The GPS tags.


	See also {@link TiffDataType}
	*/
	public JpegExifData(final TiffDataType[] commonTags, final TiffDataType[] exifTags, final TiffDataType[] gpsTags)
	{
		super(commonTags, exifTags, gpsTags);
	}


	/**
	    Gets or sets the name of the person who created the image.

	 @return System.String
	*/
	public String getArtist()
	{
		return super.getTiffStringValue(315);
	}
	
	public void setArtist(final String value)
	{
		// The trailing -1 is passed unchanged to every tag setter in this class.
		super.setTiffStringValue(315, value, -1);
	}

	/**
	 Gets or sets the number of bits per component.
	 

	 @return An array containing the number of bits for each color component of the image.
	*/
	public int[] getBitsPerSample()
	{
		return super.getTiffShortArray(258);
	}
	
	public void setBitsPerSample(final int[] value)
	{
		super.setTiffShortArray(258, value, -1);
	}
	
	/**
	 Gets or sets the image compression scheme.
	 

	 @return The image compression scheme.
	*/
	public int getCompression()
	{
		// Returns 0 when tag 259 is absent.
		return super.getTiffShortValue(259, 0);
	}
	
	public void setCompression(final int value)
	{
		super.setTiffShortValue(259, value, -1);
	}

	/**
	    Gets or sets the copyright information.

	@return System.String
	*/
	public String getCopyright()
	{
		return super.getTiffStringValue(33432);
	}
	
	public void setCopyright(final String value)
	{
		super.setTiffStringValue(33432, value, -1);
	}
	
	/**
	 Gets or sets the date and time value of the {@link RasterImage} object.
	 

	 @return A {@link String} value containing the date and time.
	*/
	public String getDateTime()
	{
		return super.getTiffStringValue(306);
	}
	
	public void setDateTime(final String value)
	{
		super.setTiffStringValue(306, value, -1);
	}
	
	/**
	 Gets or sets the title of the image.
	 

	 @return A {@link String} value containing the title of the image.
	*/
	public String getImageDescription()
	{
		return super.getTiffStringValue(270);
	}
	
	public void setImageDescription(final String value)
	{
		super.setTiffStringValue(270, value, -1);
	}
	
	/**
	 Gets or sets the image height.
	 

	 @return The image height.
	*/
	public long getImageLength()
	{
		// Stored as either a SHORT or a LONG tag, so the value is returned as a long.
		return super.getShortOrLong(257);
	}
	
	public void setImageLength(final long value)
	{
		super.setShortOrLong(257, value, -1);
	}
	
	/** The number of columns of image data.


	@return System.Int64
	*/
	public long getImageWidth()
	{
		return super.getShortOrLong(256);
	}
	
	public void setImageWidth(final long value)
	{
		super.setShortOrLong(256, value, -1);
	}
	
	/**
	    Gets or sets the manufacturer of the {@link RasterImage} object's source.

	@return System.String
	*/
	public String getMake()
	{
		return super.getTiffStringValue(271);
	}
	
	public void setMake(final String value)
	{
		super.setTiffStringValue(271, value, -1);
	}
	
	/**
	    Gets or sets the name of the model of the {@link RasterImage} object's source.

	@return System.String
	*/
	public String getModel()
	{
		return super.getTiffStringValue(272);
	}
	
	public void setModel(final String value)
	{
		super.setTiffStringValue(272, value, -1);
	}
	
	/**
	    Gets or sets the image orientation.

	@return The value indicats rotation.
	*/
	public int getOrientation()
	{
		// The stored short, or 1 when absent, is narrowed by Operators.castToInt32 with type code
		// 8. The same pattern is used for 296 (default 2) and 531 (default 1).
		return Operators.castToInt32(super.getTiffShortValue(274, 1), 8);
	}
	
	public void setOrientation(final int value)
	{
		super.setTiffShortValue(274, value, -1);
	}
	
	/**
	    Gets or sets the image photometric interpretation.

	@return The image photometric interpretation.
	*/
	public int getPhotometricInterpretation()
	{
		return super.getTiffShortValue(262, 0);
	}
	
	public void setPhotometricInterpretation(final int value)
	{
		super.setTiffShortValue(262, value, -1);
	}
	
	/** If the data is in separated in different planes 


	@return System.UInt16
	*/
	public int getPlanarConfiguration()
	{
		return super.getTiffShortValue(284, 0);
	}
	
	public void setPlanarConfiguration(final int value)
	{
		super.setTiffShortValue(284, value, -1);
	}
	
	/**
	    Gets or sets the values of the chromaticity of the primary colors.

	@return {@link TiffRational} array
	*/
	public TiffRational[] getPrimaryChromaticities()
	{
		return super.getTiffRationalArray(319);
	}
	
	public void setPrimaryChromaticities(final TiffRational[] value)
	{
		super.setTiffRationalArray(319, value, -1);
	}

	/**
	    Gets or sets the pair of headroom and footroom image data values (codes)
	    for each pixel component.

	@return {@link TiffRational} array
	*/
	public TiffRational[] getReferenceBlackWhite()
	{
		return super.getTiffRationalArray(532);
	}
	
	public void setReferenceBlackWhite(final TiffRational[] value)
	{
		super.setTiffRationalArray(532, value, -1);
	}
	
	/** Units of the x and y resolution Tag (296 =(2-inches,3cm)


	@return System.UInt16
	*/
	public int getResolutionUnit()
	{
		return Operators.castToInt32(super.getTiffShortValue(296, 2), 8);
	}
	
	public void setResolutionUnit(final int value)
	{
		super.setTiffShortValue(296, value, -1);
	}

	/**
	 Gets or sets the number of color components per pixel.
	 

	 @return The number of color components per pixel.
	*/
	public int getSamplesPerPixel()
	{
		return super.getTiffShortValue(277, 0);
	}
	
	public void setSamplesPerPixel(final int value)
	{
		super.setTiffShortValue(277, value, -1);
	}
	
	/**
	    Gets or sets the name of the software that created or edited the image.

	@return System.String
	*/
	public String getSoftware()
	{
		return super.getTiffStringValue(305);
	}
	
	public void setSoftware(final String value)
	{
		super.setTiffStringValue(305, value, -1);
	}
	
	/**
	    Gets or sets the image thumbnail.

	@return {@link RasterImage}
	*/
	public RasterImage getThumbnail()
	{
		return this.thumbnail;
	}
	
	public void setThumbnail(final RasterImage value)
	{
		// This field is not a tag; it is used only when serializing, where a non-null value adds a
		// second IFD holding the thumbnail.
		this.thumbnail = value;
	}
	
	/**
	 Gets or sets the transfer function.
	 

	 @return An array containing the transfer function values.
	*/
	public int[] getTransferFunction()
	{
		return super.getTiffShortArray(301);
	}
	
	public void setTransferFunction(final int[] value)
	{
		super.setTiffShortArray(301, value, -1);
	}

	/**
	    Gets or sets the horizontal resolution, in pixels per unit,
	    of the image.

	@return {@link TiffRational}
	*/
	public TiffRational getXResolution()
	{
		return super.getTiffRationalValue(282);
	}
	
	public void setXResolution(final TiffRational value)
	{
		super.setTiffRational(282, value, -1);
	}
	
	/**
	    Gets or sets the transformation between primaries and luminance components
	    info.

	@return {@link TiffRational} array
	*/
	public TiffRational[] getYCbCrCoefficients()
	{
		return super.getTiffRationalArray(529);
	}
	
	public void setYCbCrCoefficients(final TiffRational[] value)
	{
		super.setTiffRationalArray(529, value, -1);
	}
	
	/**
	    Gets or sets the position of chrominance components in relation
	    to the luminance component.

	@return The value indicates the positioning of YCbCr mode.
	*/
	public int getYCbCrPositioning()
	{
		return Operators.castToInt32(super.getTiffShortValue(531, 1), 8);
	}
	
	public void setYCbCrPositioning(final int value)
	{
		super.setTiffShortValue(531, value, -1);
	}
	
	/**
	    Gets or sets the sampling ratio of chrominance components

	@return System.UInt16[]
	*/
	public int[] getYCbCrSubSampling()
	{
		return super.getTiffShortArray(530);
	}
	
	public void setYCbCrSubSampling(final int[] value)
	{
		super.setTiffShortArray(530, value, -1);
	}
	
	/**
	    Gets or sets the vertical resolution of the image.

	@return {@link TiffRational}
	*/
	public TiffRational getYResolution()
	{
		return super.getTiffRationalValue(283);
	}
	
	public void setYResolution(final TiffRational value)
	{
		super.setTiffRational(283, value, -1);
	}

    /**
     * Serializes the EXIF data.
     *
     * @return The serialized data as a byte array.
     */
	public byte[] serializeExifData()
	{
		TiffStream resultStream = new TiffStream(new MemoryStream());
		List<TiffDataType> baseTagsList = new List<TiffDataType>(Array.toGenericList(this.getCommonTags()));
		List<TiffDataType> exifTagsList = new List<TiffDataType>(Array.toGenericList(this.getExifTags()));
		TiffDataType[] gpsTags = this.getGPSTags();
		
		// Missing defaults are added only to the copied lists, so serializing never changes the
		// tags stored in this object.
		this.prepareMandatoryTags(baseTagsList, exifTagsList);

		TiffTagsSaver tagSaver = new TiffTagsSaver(
			baseTagsList.toArray(new TiffDataType[0]), exifTagsList.toArray(new TiffDataType[0]), gpsTags);

		// write TIFF identifier
		TiffTagsSaver.writeTiffHeader(resultStream);

		// write tags
		long tagsSize = tagSaver.estimateTagsInfoSize();
		// Out-of-line tag values are placed right after the IFD entries whose size was just
		// estimated. The header must already be written so that getPosition() counts it.
		long additionalDataOffset = 
			resultStream.getPosition() + tagsSize;
		// The last argument is true only when there is no thumbnail. It then tells the saver that
		// this IFD is the final one, and when a thumbnail follows its IFD is written after this
		// one.
		tagSaver.writeTags(resultStream, additionalDataOffset, this.thumbnail == null);

		// writing the thumbnail if it is presented
		if (this.thumbnail != null)
		{
			// The thumbnail IFD always has these six entries in this order: compression 6,
			// resolution 72/1 on both axes, unit 2, then the data offset and length.
			TiffDataType[]tags = new TiffDataType[6];
			TiffShortType compressionTag =
				new TiffShortType(259);
			compressionTag.setValues(
				new int[] { 6 });
			TiffRationalType xResolution =
				new TiffRationalType(282);
			xResolution.setValues(new TiffRational[] { new TiffRational(72L, 1L) });
			TiffRationalType yResolution =
				new TiffRationalType(283);
			yResolution.setValues(new TiffRational[] { new TiffRational(72L, 1L) });
			TiffShortType resolutionUnit =
				new TiffShortType(296);
			resolutionUnit.setValues(
				new int[] { 2 });
			TiffLongType jpegInterchangeFormat =
				new TiffLongType(513);
			// 513 and 514 hold 0 for now because the JPEG offset and length are only known after
			// the thumbnail has been saved. They are set further down, before the second write.
			jpegInterchangeFormat.setValues(new long[] { 0 });
			TiffLongType jpegInterchangeFormatLength =
				new TiffLongType(514);
			jpegInterchangeFormatLength.setValues(new long[] { 0 });
			tags[0] = compressionTag;
			tags[1] = xResolution;
			tags[2] = yResolution;
			tags[3] = resolutionUnit;
			tags[4] = jpegInterchangeFormat;
			tags[5] = jpegInterchangeFormatLength;

			// The thumbnail IFD carries only common tags, with no EXIF or GPS sub-directories.
			TiffTagsSaver thumbnailSaver = new TiffTagsSaver(tags, null, null);
			long thumbnailInfoSize = thumbnailSaver.estimateTagsInfoSize();
			long thumbailTagsPos = resultStream.getPosition();

			// it is necessary to align the thumbnail on the 4 bytes boundary
			// and it is available just after the tags data
			additionalDataOffset =
				thumbailTagsPos + thumbnailInfoSize;
			// Worked example: tags end at offset 130, 130 % 4 = 2, padding = 2, data starts at
			// 132. When the offset is already aligned the result is 4, which the check below turns
			// into no padding.
			long padding = 4 - (additionalDataOffset % 4);
			if (padding != 4)
			{
				additionalDataOffset += padding;
			}

			// Seeking past the end leaves a gap of 0 to 3 bytes between the thumbnail IFD and the
			// JPEG data, so the thumbnail starts on a 4-byte boundary as the comment above
			// requires.
			resultStream.seek(additionalDataOffset, 0);
			this.thumbnail.save(StreamContainer.to_Stream(resultStream));

			// The thumbnail's byte length is whatever save() wrote, measured from the aligned
			// start to the stream position after writing.
			long dataSize = resultStream.getPosition() - additionalDataOffset;
			jpegInterchangeFormat.setValues(
				new long[] { additionalDataOffset });
			jpegInterchangeFormatLength.setValues(new long[] { dataSize });

			// rewriting to the tags' data
			additionalDataOffset += dataSize;
			resultStream.seek(thumbailTagsPos, 0);
			// Second pass over the thumbnail IFD: the stream rewinds to where the IFD began and
			// writes it again, now holding the real offset and length of the JPEG data. Both
			// passes write the same six tags, so the IFD size does not change between them.
			thumbnailSaver.writeTags(resultStream, additionalDataOffset, true);
		}

		return resultStream.toBytes();
	}

    /**
     * Prepares mandatory tags for serialization.
     *
     * @param commonTags The list of common tags.
     * @param exifTags   The list of EXIF tags.
     */
	private void prepareMandatoryTags(
		List<TiffDataType> commonTags, List<TiffDataType> exifTags)
	{
		if (!this.exists(282))
		{
			TiffRationalType xResolution =
				new TiffRationalType(282);
			// If X resolution is missing it defaults to 96, while 282 in the thumbnail IFD above
			// uses 72/1.
			xResolution.setValues(new TiffRational[] { new TiffRational(96L) });
			commonTags.addItem(xResolution);
		}

		if (!this.exists(283))
		{
			TiffRationalType yResolution =
				new TiffRationalType(283);
			yResolution.setValues(new TiffRational[] { new TiffRational(96L) });
			commonTags.addItem(yResolution);
		}

		if (!this.exists(296))
		{
			TiffShortType resolutionType =
				new TiffShortType(296);
			resolutionType.setValues(
				new int[] { 2 });
			commonTags.addItem(resolutionType);
		}

		if (!this.exists(531))
		{
			TiffShortType ycbcrPositioning =
				new TiffShortType(531);
			ycbcrPositioning.setValues(new int[] { 1 });
			commonTags.addItem(ycbcrPositioning);
		}

		if (!this.exists(36864))
		{
			TiffUndefinedType exifVersionType =
				new TiffUndefinedType(36864);
			// These four bytes are written verbatim as the undefined-type value of 36864.
			exifVersionType.setData(
				new byte[] { '0', '2', '3', '0' });
			exifTags.addItem(exifVersionType);
		}

		if (!this.exists(37121))
		{
			TiffUndefinedType componentsConfig =
				new TiffUndefinedType(
					37121);
			componentsConfig.setData(new byte[] { 1, 2, 3, 0 });
			exifTags.addItem(componentsConfig);
		}

		if (!this.exists(40961))
		{
			TiffShortType colorSpace =
				new TiffShortType(40961);
			colorSpace.setValues(
				new int[] { 1 });
			exifTags.addItem(colorSpace);
		}
	}
}
