/*
 * Holds a JPEG's EXIF metadata as groups of TIFF-style tags inherited from ExifData, plus an
 * optional thumbnail image. Typed getters and setters read and write single tags by numeric ID,
 * some of them supplying a default when the tag is absent. serializeExifData builds a
 * TIFF-structured byte array: it copies the common and EXIF tags, adds defaults for required tags
 * that are missing, writes a header and the main tag directory, and, when a thumbnail is set,
 * appends a second directory followed by the thumbnail's encoded bytes. The thumbnail field links
 * setThumbnail, which disposes a replaced image, with serialization, which picks its layout by
 * whether that field is null.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.exif;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffRational;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffTagsSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffLongType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffRationalType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffShortType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.tifftagtypes.TiffUndefinedType;
import com.aspose.ms.lang.Operators;

public final class JpegExifData extends ExifData
{
	public static final int MaxExifSegmentSize = 65528;

	/**
	 * Null means serialization writes only the main directory and no thumbnail block. setThumbnail
	 * disposes a replaced value.
	 */
	private RasterImage thumbnail;

	public JpegExifData()
	{
	}

	public JpegExifData(TiffDataType[] exifdata)
	{
		super(exifdata);
	}

	/**
	 * The common, EXIF and GPS groups given here are the three groups that serializeExifData hands
	 * to the tag saver.
	 */
	public JpegExifData(TiffDataType[] commonTags, TiffDataType[] exifTags, TiffDataType[] gpsTags)
	{
		super(commonTags, exifTags, gpsTags);
	}


	public final String getArtist()
	{
		return getTiffStringValue(315);
	}

	public final void setArtist(String value)
	{
		setTiffStringValue(315, value, -1);
	}

	public final int[] getBitsPerSample()
	{
		return getTiffShortArray(258);
	}

	public final void setBitsPerSample(int[] value)
	{
		setTiffShortArray(258, value, -1);
	}

	public final int getCompression()
	{
		// Returns 0 when the tag is absent; unlike the orientation getter, the result is not
		// masked to 16 bits.
		return getTiffShortValue(259, 0);
	}

	public final void setCompression(int value)
	{
		setTiffShortValue(259, value, -1);
	}

	public final String getCopyright()
	{
		return getTiffStringValue(33432);
	}

	public final void setCopyright(String value)
	{
		setTiffStringValue(33432, value, -1);
	}

	public final String getDateTime()
	{
		return getTiffStringValue(306);
	}

	public final void setDateTime(String value)
	{
		setTiffStringValue(306, value, -1);
	}

	public final String getImageDescription()
	{
		return getTiffStringValue(270);
	}

	public final void setImageDescription(String value)
	{
		setTiffStringValue(270, value, -1);
	}

	public final long getImageLength()
	{
		return getShortOrLong(257);
	}

	public final void setImageLength(long value)
	{
		setShortOrLong(257, value, -1);
	}

	public final long getImageWidth()
	{
		return getShortOrLong(256);
	}

	public final void setImageWidth(long value)
	{
		setShortOrLong(256, value, -1);
	}

	public final String getMake()
	{
		return getTiffStringValue(271);
	}

	public final void setMake(String value)
	{
		setTiffStringValue(271, value, -1);
	}

	public final String getModel()
	{
		return getTiffStringValue(272);
	}

	public final void setModel(String value)
	{
		setTiffStringValue(272, value, -1);
	}

	public final int getOrientation()
	{
		// Defaults to 1 when absent; the 0xFFFF mask keeps the result in 0..65535, so a stored
		// value read back as -1 is returned as 65535.
		return getTiffShortValue(274, 1) & 0xFFFF;
	}

	public final void setOrientation(int value)
	{
		// The value is masked before storing, so 65537 is stored as 1.
		setTiffShortValue(274, value & 0xFFFF, -1);
	}

	public final int getPhotometricInterpretation()
	{
		return getTiffShortValue(262, 0);
	}

	public final void setPhotometricInterpretation(int value)
	{
		setTiffShortValue(262, value, -1);
	}

	public final int getPlanarConfiguration()
	{
		return getTiffShortValue(284, 0);
	}

	public final void setPlanarConfiguration(int value)
	{
		setTiffShortValue(284, value, -1);
	}

	public final TiffRational[] getPrimaryChromaticities()
	{
		return getTiffRationalArray(319);
	}

	public final void setPrimaryChromaticities(TiffRational[] value)
	{
		setTiffRationalArray(319, value, -1);
	}

	public final TiffRational[] getReferenceBlackWhite()
	{
		return getTiffRationalArray(532);
	}

	public final void setReferenceBlackWhite(TiffRational[] value)
	{
		setTiffRationalArray(532, value, -1);
	}

	public final int getResolutionUnit()
	{
		// Defaults to 2 when absent, the same value prepareMandatoryTags writes when serializing
		// without this tag.
		return getTiffShortValue(296, 2) & 0xFFFF;
	}

	public final void setResolutionUnit(int value)
	{
		setTiffShortValue(296, value & 0xFFFF, -1);
	}

	public final int getSamplesPerPixel()
	{
		return getTiffShortValue(277, 0);
	}

	public final void setSamplesPerPixel(int value)
	{
		setTiffShortValue(277, value, -1);
	}

	public final String getSoftware()
	{
		return getTiffStringValue(305);
	}

	public final void setSoftware(String value)
	{
		setTiffStringValue(305, value, -1);
	}

	public final RasterImage getThumbnail()
	{
		return this.thumbnail;
	}

	public final void setThumbnail(RasterImage value)
	{
		// The previous thumbnail is disposed before being replaced. Callers must not keep using
		// the old image after setting a new one. Setting the same instance again keeps it
		// undisposed.
		IDisposable disposable = Operators.as(this.thumbnail, IDisposable.class);
		if (disposable != null && this.thumbnail != value)
		{
			disposable.dispose();
		}

		this.thumbnail = value;
	}

	public final int[] getTransferFunction()
	{
		return getTiffShortArray(301);
	}

	public final void setTransferFunction(int[] value)
	{
		setTiffShortArray(301, value, -1);
	}

	public final TiffRational getXResolution()
	{
		return getTiffRationalValue(282);
	}

	public final void setXResolution(TiffRational value)
	{
		setTiffRational(282, value, -1);
	}

	public final TiffRational[] getYCbCrCoefficients()
	{
		return getTiffRationalArray(529);
	}

	public final void setYCbCrCoefficients(TiffRational[] value)
	{
		setTiffRationalArray(529, value, -1);
	}

	public final int getYCbCrPositioning()
	{
		// Defaults to 1 when absent, the same value that serialization fills in for a missing tag.
		return getTiffShortValue(531, 1) & 0xFFFF;
	}

	public final void setYCbCrPositioning(int value)
	{
		setTiffShortValue(531, value & 0xFFFF, -1);
	}

	public final int[] getYCbCrSubSampling()
	{
		return getTiffShortArray(530);
	}

	public final void setYCbCrSubSampling(int[] value)
	{
		setTiffShortArray(530, value, -1);
	}

	public final TiffRational getYResolution()
	{
		return getTiffRationalValue(283);
	}

	public final void setYResolution(TiffRational value)
	{
		setTiffRational(283, value, -1);
	}

	public final byte[] serializeExifData()
	{
		// The container is disposed in the finally block, so the bytes must be copied out with
		// toBytes before the method returns.
		StreamContainer streamContainer = new StreamContainer(new MemoryStream(), true);
		try
		{
			TiffStreamWriter resultStream = new TiffStreamWriter(streamContainer);
			// These lists are working copies, so the defaults that prepareMandatoryTags appends go
			// into them and not into this object's stored tags.
			List<TiffDataType> baseTagsList = new List<TiffDataType>(Array.toGenericList(getCommonTags()));
			List<TiffDataType> exifTagsList = new List<TiffDataType>(Array.toGenericList(getExifTags()));
			// GPS tags go to the saver unchanged, and no defaults are added for them.
			TiffDataType[] gpsTags = this.getGPSTags();

			// This must run before the saver is built, because the saver receives arrays taken
			// from the lists at construction.
			this.prepareMandatoryTags(baseTagsList, exifTagsList);
			TiffTagsSaver tagSaver = new TiffTagsSaver(baseTagsList.toArray(new TiffDataType[0]), exifTagsList.toArray(new TiffDataType[0]), gpsTags, null);
			TiffTagsSaver.writeTiffHeader(resultStream);
			long tagsSize = tagSaver.estimateTagsInfoSize();
			// Extra data is placed right after the estimated tag area, so this layout relies on
			// estimateTagsInfoSize matching what writeTags writes.
			long additionalDataOffset = resultStream.getPosition() + tagsSize;
			// The last argument is true only when no thumbnail follows; the thumbnail directory
			// below is written with true.
			tagSaver.writeTags(resultStream, additionalDataOffset, this.thumbnail == null);

			if (this.thumbnail != null) // we have a thumbnail to serialize
			{
				// The thumbnail directory uses fixed values: compression 6, a resolution of 72/1
				// on both axes, and resolution unit 2.
				TiffShortType compressionTag = new TiffShortType(259);
				compressionTag.setValues(new int[] { 6 });
				TiffRationalType xResolution = new TiffRationalType(282);
				xResolution.setValues(new TiffRational[] { new TiffRational(72, 1) });
				TiffRationalType yResolution = new TiffRationalType(283);
				yResolution.setValues(new TiffRational[] { new TiffRational(72, 1) });
				TiffShortType resolutionUnit = new TiffShortType(296);
				resolutionUnit.setValues(new int[] { 2 });
				// The offset and length start at 0 so the saver can size the directory now. They
				// are filled in after the image is written and its extent is known.
				TiffLongType jpegInterchangeFormat = new TiffLongType(513);
				jpegInterchangeFormat.setValues(new long[] { 0 });
				TiffLongType jpegInterchangeFormatLength = new TiffLongType(514);
				jpegInterchangeFormatLength.setValues(new long[] { 0 });

				TiffDataType[] tags = new TiffDataType[]
				{
					compressionTag,
					xResolution,
					yResolution,
					resolutionUnit,
					jpegInterchangeFormat,
					jpegInterchangeFormatLength
				};
				TiffTagsSaver thumbnailSaver = new TiffTagsSaver(tags, null, null, null);
				long thumbnailInfoSize = thumbnailSaver.estimateTagsInfoSize();
				// Space for the thumbnail directory is reserved here and the directory is written
				// last, because its offset and length values depend on the image that comes after
				// it.
				long thumbailTagsPos = resultStream.getPosition();
				additionalDataOffset = thumbailTagsPos + thumbnailInfoSize;
				// do alignment to 4 bytes
				long padding = 4 - (additionalDataOffset % 4);
				if (padding != 4)
				{
					additionalDataOffset += padding;
				}

				// Seeks past the reserved directory area; that area is filled by the writeTags
				// call at the end of this block.
				streamContainer.setPosition(additionalDataOffset);
				this.thumbnail.save(streamContainer.getStream());

				// The size is the distance the stream position moved during save, so save must
				// leave the position at the end of the bytes it wrote.
				long dataSize = streamContainer.getPosition() - additionalDataOffset;
				// Both values are masked to the low 32 bits before being stored in the long tags.
				jpegInterchangeFormat.setValues(new long[] { (additionalDataOffset & 0xFFFFFFFFL) });
				jpegInterchangeFormatLength.setValues(new long[] { (dataSize & 0xFFFFFFFFL) });
				additionalDataOffset += dataSize;
				// Rewinds to the reserved slot. additionalDataOffset now points past the image
				// bytes, so any extra data for this directory goes after the thumbnail.
				resultStream.setPosition(thumbailTagsPos);
				thumbnailSaver.writeTags(resultStream, additionalDataOffset, true);
			}

			// Returns the whole contents of the stream: the header, both directories, the padding
			// and the image bytes.
			return streamContainer.toBytes();
		}
		finally
		{
			if (streamContainer != null)
			{
				((IDisposable) streamContainer).dispose();
			}
		}
	}

	/**
	 * Presence is checked on this object, not on the lists, and defaults are added only to the
	 * lists: up to four into the common list and up to three into the EXIF list. Tags that are
	 * already set are never overridden.
	 */
	private void prepareMandatoryTags(List<TiffDataType> commonTags, List<TiffDataType> exifTags)
	{
		// XResolution
		if (!this.exists(282))
		{
			TiffRationalType xResolution = new TiffRationalType(282);
			// 96 is used when no value is set; YResolution below uses the same default.
			xResolution.setValues(new TiffRational[] { new TiffRational(96) });
			commonTags.addItem(xResolution);
		}

		// YResolution
		if (!this.exists(283))
		{
			TiffRationalType yResolution = new TiffRationalType(283);
			yResolution.setValues(new TiffRational[] { new TiffRational(96) });
			commonTags.addItem(yResolution);
		}

		// ResolutionUnit
		if (!this.exists(296))
		{
			TiffShortType resolutionType = new TiffShortType(296);
			// 2 matches the default that getResolutionUnit returns when this tag is absent.
			resolutionType.setValues(new int[] { 2 });
			commonTags.addItem(resolutionType);
		}

		// YCbCrPositioning
		if (!this.exists(531))
		{
			TiffShortType ycbcrPositioning = new TiffShortType(531);
			// 1 matches the default that getYCbCrPositioning returns when this tag is absent.
			ycbcrPositioning.setValues(new int[] { 1 });
			commonTags.addItem(ycbcrPositioning);
		}

		// fill exif tags
		// ExifVersion
		if (!this.exists(36864))
		{
			TiffUndefinedType exifVersionType = new TiffUndefinedType(36864);
			// The version is stored as four ASCII digits, exactly as written.
			exifVersionType.setData(new byte[] { '0', '2', '3', '0' });
			exifTags.addItem(exifVersionType);
		}

		// ComponentsConfiguration
		if (!this.exists(37121))
		{
			TiffUndefinedType componentsConfig = new TiffUndefinedType(37121);
			componentsConfig.setData(new byte[] { 1, 2, 3, 0 });
			exifTags.addItem(componentsConfig);
		}

		// ColorSpace
		if (!this.exists(40961))
		{
			TiffShortType colorSpace = new TiffShortType(40961);
			// Added only when absent, like the other defaults; an existing value is written
			// unchanged.
			colorSpace.setValues(new int[] { 1 });
			exifTags.addItem(colorSpace);
		}
	}
}
