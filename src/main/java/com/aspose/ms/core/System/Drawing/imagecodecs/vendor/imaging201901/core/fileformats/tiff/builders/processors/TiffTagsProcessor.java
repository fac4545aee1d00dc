package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.processors;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.TiffImageTagsBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies.ITiffProcessingTagsIdListStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.builders.strategies.TiffBasicProcessingTagsIdListStrategy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 Tiff tags processor.
*/
public class TiffTagsProcessor {
    private TiffImageTagsBuilder builder;
    private ITiffProcessingTagsIdListStrategy processingTagsIdListStrategy;
    /**
     * This initializer is always overwritten, because every constructor ends in the three-argument
     * one, which assigns it.
     */
    private boolean skipExistingTags = true;

    /**
     Initializes a new instance of the {@link TiffTagsProcessor} class.
     
     @param builder The builder.
    */
    public TiffTagsProcessor(TiffImageTagsBuilder builder)
    {
        // By default, tags the caller already set in the options are left alone and not rebuilt.
        this(builder, true);
    }

    /**
     Initializes a new instance of the {@link TiffTagsProcessor} class.
     
     @param builder The builder.
     @param skipExistingTags if set to <c>true</c> [skip existing tags].
    */
    public TiffTagsProcessor(TiffImageTagsBuilder builder, boolean skipExistingTags)
    {
        // The null strategy is replaced with the basic list by the full constructor.
        this(builder, null, skipExistingTags);
    }

    /**
     Initializes a new instance of the {@link TiffTagsProcessor} class.
     
     @param builder The builder.
     @param processingTagsIdListStrategy The processing tags identifier list strategy.
     @param skipExistingTags if set to <c>true</c> [skip existing tags].
    */
    public TiffTagsProcessor(TiffImageTagsBuilder builder,
                      ITiffProcessingTagsIdListStrategy processingTagsIdListStrategy, boolean skipExistingTags)
    {
        // Only the builder is mandatory, since every tag id handled in process calls into it.
        if (builder == null) {
            throw new ArgumentNullException("builder");
        }

        this.skipExistingTags = skipExistingTags;
        this.builder = builder;
        // The fallback means process never has to null-check the strategy. A processor built
        // without one behaves as if the basic list was chosen.
        this.processingTagsIdListStrategy = processingTagsIdListStrategy != null ?
            processingTagsIdListStrategy : (ITiffProcessingTagsIdListStrategy) new TiffBasicProcessingTagsIdListStrategy();
    }

    /// <summary>
    /// Processes the specified original image options.
    /// </summary>
    /// <param name="imageOptions">The original image options.</param>
    public final void process(TiffOptions imageOptions)
    {
        // This is checked before the id list is fetched, so a null argument never starts iteration
        // or touches the builder.
        if (imageOptions == null) {
            throw new ArgumentNullException("imageOptions");
        }

        // Tags are built in the order this list gives, and the builder sees calls in that order.
        // If an id appears twice, its build method runs twice.
        IGenericList<Integer> tagsToProcess = processingTagsIdListStrategy.getProcessingTagsIdList();
        Iterator iterator = tagsToProcess.iterator();
        try {
            while (iterator.hasNext()) {
                // The list holds boxed ids, so each element is unboxed to an int before the
                // presence check and the switch.
                int tagToProcess = Operators.unboxing(iterator.next(), int.class);
                // With skipping on, an id already present in the options counts as user-supplied
                // and is not built. With it off, the builder is asked to build every listed tag,
                // including those already set.
                if (skipExistingTags && imageOptions.isTagPresent(tagToProcess)) {
                    continue;
                }

                // Case labels are the numeric TIFF tag ids, for example 256 ImageWidth, 257
                // ImageLength, 259 Compression, 262 Photometric. An id with no case, such as 516
                // or anything the strategy adds later, is silently ignored. To support a new tag,
                // the strategy list and this switch must both change.
                switch (tagToProcess) {
                    case 254:
                        builder.buildSubFileTypeTag();
                        break;
                    case 255:
                        builder.buildOSubFileTypeTag();
                        break;
                    case 256:
                        builder.buildImageWidthTag();
                        break;
                    case 257:
                        builder.buildImageLengthTag();
                        break;
                    case 258:
                        builder.buildBitsPerSampleTag();
                        break;
                    case 259:
                        builder.buildCompressionTag();
                        break;
                    case 262:
                        builder.buildPhotometricTag();
                        break;
                    case 263:
                        builder.buildThresholdingTag();
                        break;
                    case 264:
                        builder.buildCellWidthTag();
                        break;
                    case 265:
                        builder.buildCellLengthTag();
                        break;
                    case 266:
                        builder.buildFillOrderTag();
                        break;
                    case 269:
                        builder.buildDocumentNameTag();
                        break;
                    case 270:
                        builder.buildImageDescriptionTag();
                        break;
                    case 271:
                        builder.buildMakeTag();
                        break;
                    case 272:
                        builder.buildModelTag();
                        break;
                    case 273:
                        builder.buildStripOffsetsTag();
                        break;
                    case 274:
                        builder.buildOrientationTag();
                        break;
                    case 277:
                        builder.buildSamplesPerPixelTag();
                        break;
                    case 278:
                        builder.buildRowsPerStripTag();
                        break;
                    case 279:
                        builder.buildStripByteCountsTag();
                        break;
                    case 280:
                        builder.buildMinSampleValueTag();
                        break;
                    case 281:
                        builder.buildMaxSampleValueTag();
                        break;
                    case 282:
                        builder.buildXResolutionTag();
                        break;
                    case 283:
                        builder.buildYResolutionTag();
                        break;
                    case 284:
                        builder.buildPlanarConfigTag();
                        break;
                    case 285:
                        builder.buildPageNameTag();
                        break;
                    case 286:
                        builder.buildXPositionTag();
                        break;
                    case 287:
                        builder.buildYPositionTag();
                        break;
                    case 288:
                        builder.buildFreeOffsetsTag();
                        break;
                    case 289:
                        builder.buildFreeByteCountsTag();
                        break;
                    case 290:
                        builder.buildGrayResponseUnitTag();
                        break;
                    case 291:
                        builder.buildGrayResponseCurveTag();
                        break;
                    case 292:
                        builder.buildT4OptionsTag();
                        break;
                    case 293:
                        builder.buildT6OptionsTag();
                        break;
                    case 296:
                        builder.buildResolutionUnitTag();
                        break;
                    case 297:
                        builder.buildPageNumberTag();
                        break;
                    case 300:
                        builder.buildColorResponseUnitTag();
                        break;
                    case 301:
                        builder.buildTransferFunctionTag();
                        break;
                    case 305:
                        builder.buildSoftwareTag();
                        break;
                    case 306:
                        builder.buildDateTimeTag();
                        break;
                    case 315:
                        builder.buildArtistTag();
                        break;
                    case 316:
                        builder.buildHostComputerTag();
                        break;
                    case 317:
                        builder.buildPredictorTag();
                        break;
                    case 318:
                        builder.buildWhitePointTag();
                        break;
                    case 319:
                        builder.buildPrimaryChromaticitiesTag();
                        break;
                    case 320:
                        builder.buildColorMapTag();
                        break;
                    case 321:
                        builder.buildHalftoneHintsTag();
                        break;
                    case 322:
                        builder.buildTileWidthTag();
                        break;
                    case 323:
                        builder.buildTileLengthTag();
                        break;
                    case 324:
                        builder.buildTileOffsetsTag();
                        break;
                    case 325:
                        builder.buildTileByteCountsTag();
                        break;
                    case 326:
                        builder.buildBadFaxLinesTag();
                        break;
                    case 327:
                        builder.buildCleanFaxDataTag();
                        break;
                    case 328:
                        builder.buildConsecutiveBadFaxLinesTag();
                        break;
                    case 330:
                        builder.buildSubIfdTag();
                        break;
                    case 332:
                        builder.buildInkSetTag();
                        break;
                    case 333:
                        builder.buildInkNamesTag();
                        break;
                    case 334:
                        builder.buildNumberOfInksTag();
                        break;
                    case 336:
                        builder.buildDotRangeTag();
                        break;
                    case 337:
                        builder.buildTargetPrinterTag();
                        break;
                    case 338:
                        builder.buildExtraSamplesTag();
                        break;
                    case 339:
                        builder.buildSampleFormatTag();
                        break;
                    case 340:
                        builder.buildSMinSampleValueTag();
                        break;
                    case 341:
                        builder.buildSMaxSampleValueTag();
                        break;
                    case 342:
                        builder.buildTransferRangeTag();
                        break;
                    case 343:
                        builder.buildClipPathTag();
                        break;
                    case 344:
                        builder.buildXClipPathUnitsTag();
                        break;
                    case 345:
                        builder.buildYClipPathUnitsTag();
                        break;
                    case 346:
                        builder.buildIndexedTag();
                        break;
                    case 347:
                        builder.buildJpegTablesTag();
                        break;
                    case 351:
                        builder.buildOpiProxyTag();
                        break;

                    // 512 to 521 are the JPEG-related tags. There is no case for 516, so that id
                    // is dropped if listed.
                    case 512:
                        builder.buildJpegProcTag();
                        break;
                    case 513:
                        builder.buildJpegInterchangeFormatTag();
                        break;
                    case 514:
                        builder.buildJpegInterchangeFormatLengthTag();
                        break;
                    case 515:
                        builder.buildJpegRestartIntervalTag();
                        break;
                    case 517:
                        builder.buildJpegLosslessPredictorsTag();
                        break;
                    case 518:
                        builder.buildJpegPointTransformTag();
                        break;
                    case 519:
                        builder.buildJpegQTablesTag();
                        break;
                    case 520:
                        builder.buildJpegDcTablesTag();
                        break;
                    case 521:
                        builder.buildJpegAcTablesTag();
                        break;

                    // 529 to 532 cover YCbCr and reference black/white. 700 is the XMP packet tag.
                    case 529:
                        builder.buildYCbCrCoefficientsTag();
                        break;
                    case 530:
                        builder.buildYCbCrSubSamplingTag();
                        break;
                    case 531:
                        builder.buildYCbCrPositioningTag();
                        break;
                    case 532:
                        builder.buildReferenceBlackWhiteTag();
                        break;
                    case 700:
                        builder.buildXmlPacketTag();
                        break;

                    case 32781:
                        builder.buildOpiImageIdTag();
                        break;
                    case 32953:
                        builder.buildRefPtsTag();
                        break;
                    case 33432:
                        builder.buildCopyrightTag();
                        break;
                    case 34665:
                        builder.buildExifIfdPointerTag();
                        break;
                    case 34675:
                        builder.buildIccProfileTag();
                        break;
                }
            }
        } finally {
            // the list's iterator may need to release resources
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
