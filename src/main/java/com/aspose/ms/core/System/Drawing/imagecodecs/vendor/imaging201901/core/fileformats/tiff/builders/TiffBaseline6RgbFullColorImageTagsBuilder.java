package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.FindFilter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LinqWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 Represents TIFF baseline 6 compliant RGB Full Color image tags builder.
 <table class="table">
 <thead>
 <tr>
 <th>Tag Id</th>
 <th>Tag Name</th>
 </tr>
 </thead>
 <tbody>
 <tr>
 <td>0x0100</td>
 <td>ImageWidth</td>
 </tr>
 <tr>
 <td>0x0101</td>
 <td>ImageLength</td>
 </tr>
 <tr>
 <td>0x0102</td>
 <td>BitsPerSample</td>
 </tr>
 <tr>
 <td>0x0103</td>
 <td>Compression</td>
 </tr>
 <tr>
 <td>0x0106</td>
 <td>PhotometricInterpretation</td>
 </tr>
 <tr>
 <td>0x0111</td>
 <td>StripOffsets</td>
 </tr>
 <tr>
 <td>0x0112</td>
 <td>Orientation</td>
 </tr>
 <tr>
 <td>0x0115</td>
 <td>SamplesPerPixel</td>
 </tr>
 <tr>
 <td>0x0116</td>
 <td>RowsPerStrip</td>
 </tr>
 <tr>
 <td>0x0117</td>
 <td>StripByteCounts</td>
 </tr>
 <tr>
 <td>0x011a</td>
 <td>XResolution</td>
 </tr>
 <tr>
 <td>0x011b</td>
 <td>YResolution</td>
 </tr>
 <tr>
 <td>0x0128</td>
 <td>ResolutionUnit</td>
 </tr>
 </tbody>
 </table>
 */
public class TiffBaseline6RgbFullColorImageTagsBuilder extends TiffBaseline6GrayscaleImageTagsBuilder {
	/**
	 * One 8-bit entry per channel, for red, green and blue, used when the caller's options have no
	 * BitsPerSample tag.
	 */
	private static int[] DefaultBitsPerSample = new int[] {8, 8, 8};
	
	/**
	 Initializes a new instance of the {@link TiffBaseline6RgbFullColorImageTagsBuilder} class.
	
	 @param imageToLoadPixelsFrom The image to load source pixels from. 
	 @param options The TIFF options. 
	 @param destImageBounds Image bounds that will be used for image tags
	                           construction purpose. 
	 */
	public TiffBaseline6RgbFullColorImageTagsBuilder(RasterImage imageToLoadPixelsFrom, TiffOptions options, Rectangle destImageBounds) {
		super(imageToLoadPixelsFrom, options, destImageBounds.Clone());
		// Built tags are taken from these internal options. The caller's options are only read
		// here, for tag presence and values.
		setInternalOptions(new TiffOptions(14));
	}
	
	@Override
	public void buildBitsPerSampleTag() {
		// BitsPerSample comes from the caller's options if present, else the three-by-8 default;
		// the tag added is the one the internal options produce for that value.
		TiffOptions imageOptions = getOptions();
		TiffOptions tiffOptions = prepareBitsPerSample(imageOptions);
		TiffDataType[] tags = tiffOptions.getTags();
		TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
			@Override
			public boolean invoke(TiffDataType t) {
				return t.getTagId() == 0x0102;
			}
		});
		// Relies on setBitsPerSample having put tag 0x0102 into the internal options; the first
		// match is the one appended.
		getPreparedTags().addItem(matchedTags[0]);
	}
	
	@Override
	public void buildPhotometricTag() {
		TiffOptions imageOptions = getOptions();
		// This stays the value unless the caller's options carry tag 0x0106, in which case their
		// value is copied over.
		int photometric = 2; //baseline tiff RGB tag by default
		if (imageOptions.isTagPresent(0x0106))
		{
			photometric = imageOptions.getPhotometric();
		}
		
		TiffOptions tiffOptions = getInternalOptions();
		tiffOptions.setPhotometric(photometric);
		
		TiffDataType[] tags = tiffOptions.getTags();
		TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
			@Override
			public boolean invoke(TiffDataType t) {
				return t.getTagId() == 0x0106;
			}
		});
		
		// Relies on setPhotometric having placed tag 0x0106 in the internal options.
		getPreparedTags().addItem(matchedTags[0]);
	}
	
	@Override
	public void buildSamplesPerPixelTag() {
		TiffOptions imageOptions = getOptions();
		// SamplesPerPixel is never set directly. Bits per sample is set first, then tag 0x0115 is
		// read back from the internal options, so both tags come from the same bits-per-sample
		// value.
		TiffOptions tiffOptions = prepareBitsPerSample(imageOptions);
		TiffDataType[] tags = tiffOptions.getTags();
		TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, Array.toGenericList(tags), new FindFilter<TiffDataType>() {
			@Override
			public boolean invoke(TiffDataType t) {
				return t.getTagId() == 0x0115;
			}
		});
		getPreparedTags().addItem(matchedTags[0]);
	}
	
	/**
	 Prepares the bits per sample slot.
	
	 @param imageOptions The Tiff image options.
	 @return TiffOptions The internal options with the bits per sample set.
	 */
	private TiffOptions prepareBitsPerSample(TiffOptions imageOptions) {
		// Either the default or the caller's array is handed to the internal options as is.
		int[] bitsPerSample = DefaultBitsPerSample;
		if (imageOptions.isTagPresent(0x0102))
		{
			bitsPerSample = imageOptions.getBitsPerSample();
		}
		TiffOptions tiffOptions = getInternalOptions();
		tiffOptions.setBitsPerSample(bitsPerSample);
		return tiffOptions;
	}
}
