package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.FindFilter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LinqWrapper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RasterImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.TiffDataType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 Represents base tiff image tags builder.
 */
public class TiffImageTagsBuilder
{
	/**
	 The destination image bounds.
	 */
	private Rectangle destImageBounds = new Rectangle();
	
	/**
	 * Held only to be returned and to supply fallback bounds; the builder does not read pixels
	 * itself.
	 */
	private RasterImage imageToLoadPixelsFrom;
	
	private TiffOptions options;
	
	/**
	 * Build methods in subclasses append to this list. Its order is the order of those calls, and
	 * getCombinedPreparedTags keeps that order.
	 */
	private List<TiffDataType> preparedTags;
	
	/**
	 Initializes a new instance of the {@link TiffImageTagsBuilder} class.
	
	 @param imageToLoadPixelsFrom The image to load source pixels from.
	 @param options The TIFF options.
	 @param destImageBounds Image bounds that will be used for image tags
	                           construction purpose.
	 @exception ArgumentNullException Either the imageToLoadPixelsFrom argument
	                                  or the options argument was
	                                  <c>null</c>.
	 */
	protected TiffImageTagsBuilder(RasterImage imageToLoadPixelsFrom, TiffOptions options, Rectangle destImageBounds)
	{
		// Both checks run before any field is set, so a failed construction leaves nothing
		// half-initialised.
		if (imageToLoadPixelsFrom == null)
		{
			throw new ArgumentNullException("imageToLoadPixelsFrom");
		}
		if (options == null)
		{
			throw new ArgumentNullException("options");
		}
		
		this.imageToLoadPixelsFrom = imageToLoadPixelsFrom;
		this.options = options;
		// Copies into the builder's own rectangle, so later changes to the caller's rectangle do
		// not reach this builder.
		destImageBounds.CloneTo(this.destImageBounds);
		this.preparedTags = new List<TiffDataType>();
		
		// An empty rectangle means no bounds were given; the whole source image bounds are used
		// instead.
		if (this.destImageBounds.isEmpty())
		{
			this.imageToLoadPixelsFrom.getBounds().CloneTo(this.destImageBounds);
		}
	}
	
	/**
	 Gets source image.
	
	 @return {@link RasterImage} - The image to load source pixels from.
	 */
	public final RasterImage getSourceImage() {
		return this.imageToLoadPixelsFrom;
	}
	
	/**
	 Gets options.
	
	 @return {@link TiffOptions} - The TIFF options.
	 */
	public final TiffOptions getOptions() {
		return this.options;
	}
	
	/**
	 Gets destination image bounds.
	
	 @return {@link Rectangle} - The destination image bounds.
	 */
	public final Rectangle getDestinationImageBounds() {
		return this.destImageBounds;
	}
	
	/**
	 * Returns the live list; adding to it is how subclasses record built tags.
	 */
	public List<TiffDataType> getPreparedTags() {
		return preparedTags;
	}
	
	/**
	 * Null is refused so that the build methods and getCombinedPreparedTags can always append to
	 * and iterate the list.
	 */
	public void setPreparedTags(List<TiffDataType> value) {
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		
		this.preparedTags = value;
	}
	
	/**
	 Gets combined prepared tags.
	
	 @param replaceOriginalTag If set to <c>true</c> it replaces original tags present in options with prepared one.
	 @return The ready to save tags.
	 */
	public List<TiffDataType> getCombinedPreparedTags(boolean replaceOriginalTag) {
		// A new list is returned on each call; neither the options nor the prepared list is
		// changed.
		List<TiffDataType> combinedTags = new List<TiffDataType>();
		final TiffDataType[] optionsTags = this.options.getTags();
		
		// Option tags win. All of them go first in options order, then each prepared tag whose id
		// the options do not hold. Example: options {0x0100, 0x0106}, prepared {0x0106, 0x0102}
		// gives 0x0100, 0x0106 from options, then 0x0102.
		if (!replaceOriginalTag)
		{
			for (TiffDataType tag : optionsTags)
			{
				combinedTags.addItem(tag);
			}
			
			{
				TiffDataType tag;
				Iterator<TiffDataType> tag_iterator = this.preparedTags.iterator();
				try
				{
					while (tag_iterator.hasNext())
					{
						tag = tag_iterator.next();
						// Duplicates inside the prepared list are not removed; two prepared tags
						// with the same absent id both get added.
						if (!this.options.isTagPresent(tag.getTagId()))
						{
							combinedTags.addItem(tag);
						}
					}
				}
				finally
				{
					// Disposes the iterator if it is disposable, whether or not the loop throws.
					if (Operators.is(tag_iterator, IDisposable.class))
					{
						((IDisposable)tag_iterator).dispose();
					}
				}
			}
		}
		else
		{
			{
				// Prepared tags win. All of them go first in build order, then each option tag no
				// prepared tag replaces. The same example gives 0x0106, 0x0102 from prepared, then
				// 0x0100 from options.
				TiffDataType tag;
				Iterator<TiffDataType> tag_iterator = this.preparedTags.iterator();
				try
				{
					while (tag_iterator.hasNext())
					{
						tag = tag_iterator.next();
						combinedTags.addItem(tag);
					}
				}
				finally
				{
					if (Operators.is(tag_iterator, IDisposable.class))
					{
						((IDisposable)tag_iterator).dispose();
					}
				}
			}
			
			for (TiffDataType tag : optionsTags)
			{
				// One-element array so the filter below can capture the current id.
				final int[] tagId =new int[] { tag.getTagId() } ;
				TiffDataType[] matchedTags = LinqWrapper.where(TiffDataType.class, this.preparedTags, new FindFilter<TiffDataType>() {
					@Override
					public boolean invoke(TiffDataType t) {
						return t.getTagId() == tagId[0];
					}
				});
				// An option tag is kept only when no prepared tag shares its id.
				if (matchedTags == null || matchedTags.length == 0)
				{
					combinedTags.addItem(tag);
				}
			}
		}
		
		return combinedTags;
	}
	
	/**
	 Builds sub file type tag.
	 */
	public void buildSubFileTypeTag() {
	}
	
	/**
	 Builds o sub file type tag.
	 */
	public void buildOSubFileTypeTag() {
	}
	
	/**
	 Builds image width tag.
	 */
	public void buildImageWidthTag() {
	}
	
	/**
	 Builds image length tag.
	 */
	public void buildImageLengthTag() {
	}
	
	/**
	 Builds bits per sample tag.
	 */
	public void buildBitsPerSampleTag() {
	}
	
	/**
	 Builds compression tag.
	 */
	public void buildCompressionTag() {
	}
	
	/**
	 Builds photometric tag.
	 */
	public void buildPhotometricTag() {
	}
	
	/**
	 Builds thresholding tag.
	 */
	public void buildThresholdingTag() {
	}
	
	/**
	 Builds cell width tag.
	 */
	public void buildCellWidthTag() {
	}
	
	/**
	 Builds cell length tag.
	 */
	public void buildCellLengthTag() {
	}
	
	/**
	 Builds fill order tag.
	 */
	public void buildFillOrderTag() {
	}
	
	/**
	 Builds document name tag.
	 */
	public void buildDocumentNameTag() {
	}
	
	/**
	 Builds image description tag.
	 */
	public void buildImageDescriptionTag() {
	}
	
	/**
	 Builds make tag.
	 */
	public void buildMakeTag() {
	}
	
	/**
	 Builds model tag.
	 */
	public void buildModelTag() {
	}
	
	/**
	 Builds strip offsets tag.
	 */
	public void buildStripOffsetsTag() {
	}
	
	/**
	 Builds orientation tag.
	 */
	public void buildOrientationTag() {
	}
	
	/**
	 Builds samples per pixel tag.
	 */
	public void buildSamplesPerPixelTag() {
	}
	
	/**
	 Builds rows per strip tag.
	 */
	public void buildRowsPerStripTag() {
	}
	
	/**
	 Builds strip byte counts tag.
	 */
	public void buildStripByteCountsTag() {
	}
	
	/**
	 Builds min sample value tag.
	 */
	public void buildMinSampleValueTag() {
	}
	
	/**
	 Builds max sample value tag.
	 */
	public void buildMaxSampleValueTag() {
	}
	
	/**
	 Builds x resolution tag.
	 */
	public void buildXResolutionTag() {
	}
	
	/**
	 Builds y resolution tag.
	 */
	public void buildYResolutionTag() {
	}
	
	/**
	 Builds planar configuration tag.
	 */
	public void buildPlanarConfigTag() {
	}
	
	/**
	 Builds page name tag.
	 */
	public void buildPageNameTag() {
	}
	
	/**
	 Builds x position tag.
	 */
	public void buildXPositionTag() {
	}
	
	/**
	 Builds y position tag.
	 */
	public void buildYPositionTag() {
	}
	
	/**
	 Builds free offsets tag.
	 */
	public void buildFreeOffsetsTag() {
	}
	
	/**
	 Builds free byte counts tag.
	 */
	public void buildFreeByteCountsTag() {
	}
	
	/**
	 Builds gray response unit tag.
	 */
	public void buildGrayResponseUnitTag() {
	}
	
	/**
	 Builds gray response curve tag.
	 */
	public void buildGrayResponseCurveTag() {
	}
	
	/**
	 Builds t 4 options tag.
	 */
	public void buildT4OptionsTag() {
	}
	
	/**
	 Builds t 6 options tag.
	 */
	public void buildT6OptionsTag() {
	}
	
	/**
	 Builds resolution unit tag.
	 */
	public void buildResolutionUnitTag() {
	}
	
	/**
	 Builds page number tag.
	 */
	public void buildPageNumberTag() {
	}
	
	/**
	 Builds color response unit tag.
	 */
	public void buildColorResponseUnitTag() {
	}
	
	/**
	 Builds transfer function tag.
	 */
	public void buildTransferFunctionTag() {
	}
	
	/**
	 Builds software tag.
	 */
	public void buildSoftwareTag() {
	}
	
	/**
	 Builds date time tag.
	 */
	public void buildDateTimeTag() {
	}
	
	/**
	 Builds artist tag.
	 */
	public void buildArtistTag() {
	}
	
	/**
	 Builds host computer tag.
	 */
	public void buildHostComputerTag() {
	}
	
	/**
	 Builds predictor tag.
	 */
	public void buildPredictorTag() {
	}
	
	/**
	 Builds white point tag.
	 */
	public void buildWhitePointTag() {
	}
	
	/**
	 Builds primary chromaticities tag.
	 */
	public void buildPrimaryChromaticitiesTag() {
	}
	
	/**
	 Builds color map tag.
	 */
	public void buildColorMapTag() {
	}
	
	/**
	 Builds halftone hints tag.
	 */
	public void buildHalftoneHintsTag() {
	}
	
	/**
	 Builds tile width tag.
	 */
	public void buildTileWidthTag() {
	}
	
	/**
	 Builds tile length tag.
	 */
	public void buildTileLengthTag() {
	}
	
	/**
	 Builds tile offsets tag.
	 */
	public void buildTileOffsetsTag() {
	}
	
	/**
	 Builds tile byte counts tag.
	 */
	public void buildTileByteCountsTag() {
	}
	
	/**
	 Builds bad fax lines tag.
	 */
	public void buildBadFaxLinesTag() {
	}
	
	/**
	 Builds clean fax data tag.
	 */
	public void buildCleanFaxDataTag() {
	}
	
	/**
	 Builds consecutive bad fax lines tag.
	 */
	public void buildConsecutiveBadFaxLinesTag() {
	}
	
	/**
	 * Like the documented build methods above, these are empty hooks. A subclass adds a tag by
	 * overriding one and appending to getPreparedTags, as the RGB builder does.
	 */
	public void buildSubIfdTag() {
	}
	
	public void buildInkSetTag() {
	}
	
	public void buildInkNamesTag() {
	}
	
	public void buildNumberOfInksTag() {
	}
	
	public void buildDotRangeTag() {
	}
	
	public void buildTargetPrinterTag() {
	}
	
	public void buildExtraSamplesTag() {
	}
	
	public void buildSampleFormatTag() {
	}
	
	public void buildSMinSampleValueTag() {
	}
	
	public void buildSMaxSampleValueTag() {
	}
	
	public void buildTransferRangeTag() {
	}
	
	public void buildClipPathTag() {
	}
	
	public void buildXClipPathUnitsTag() {
	}
	
	public void buildYClipPathUnitsTag() {
	}
	
	public void buildIndexedTag() {
	}
	
	public void buildJpegTablesTag() {
	}
	
	public void buildOpiProxyTag() {
	}
	
	public void buildJpegProcTag() {
	}
	
	public void buildJpegInterchangeFormatTag() {
	}
	
	public void buildJpegInterchangeFormatLengthTag() {
	}
	
	public void buildJpegRestartIntervalTag() {
	}
	
	public void buildJpegLosslessPredictorsTag() {
	}
	
	public void buildJpegPointTransformTag() {
	}
	
	public void buildJpegQTablesTag() {
	}
	
	public void buildJpegDcTablesTag() {
	}
	
	public void buildJpegAcTablesTag() {
	}
	
	public void buildYCbCrCoefficientsTag() {
	}
	
	public void buildYCbCrSubSamplingTag() {
	}
	
	public void buildYCbCrPositioningTag() {
	}
	
	public void buildReferenceBlackWhiteTag() {
	}
	
	public void buildXmlPacketTag() {
	}
	
	public void buildOpiImageIdTag() {
	}
	
	public void buildRefPtsTag() {
	}
	
	public void buildCopyrightTag() {
	}
	
	public void buildIccProfileTag() {
	}
	
	public void buildExifIfdPointerTag() {
	}
}
