/*
 * Chooses the pixel encoder for a TIFF image from its bits per sample, predictor and photometric
 * interpretation, and throws TiffImageException when no combination fits. The number of samples
 * picks the branch: one sample goes through palette setup and then a per-depth encoder, three
 * 8-bit samples use an RGB encoder, and four or more 8-bit samples use a multi-sample one. In each
 * branch, predictor 2, which is TIFF horizontal differencing, selects the delta variant.
 */
package com.aspose.imaging.internal.tiffpixels;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.imaging.ColorPalette;
import com.aspose.imaging.GrayscalePalettes;
import com.aspose.imaging.IColorPalette;
import com.aspose.imaging.exceptions.imageformats.TiffImageException;
import com.aspose.imaging.fileformats.tiff.TiffColorProcessor;
import com.aspose.imaging.imageoptions.TiffOptions;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.StringExtensions;

abstract class TiffDecoderBase extends TiffColorProcessor {
    protected TiffDecoderBase(final TiffOptions tiffOptions, final int first, final int second) {
        super(tiffOptions, first, second);
    }

    protected static PixelEncoder createDecoder(final TiffOptions tiffOptions, final int width, final int height, final int rowSize) {
        final int predictor = tiffOptions.getPredictor();
        PixelEncoder encoder = null;
        final short[] bitsPerSample = tiffOptions.getBitsPerSample();
        if (bitsPerSample == null) {
            throw new TiffImageException("The bits per sample are not specified");
        }
        final int photometric = tiffOptions.getPhotometric();
        if (Array.wrap(bitsPerSample).getLength() == 1) {
            IColorPalette palette = tiffOptions.getPalette();
            // Photometric 3 is TIFF palette color, which needs the palette from the options,
            // because no default palette is built for it.
            if (photometric == 3 && palette == null) {
                throw new TiffImageException("The palette is not defined for palettized tiff image.");
            }
            // For any other interpretation, a grayscale palette replaces the options palette at
            // depths 1, 4, 8 and 16; other depths keep the options palette, even when it is null.
            if (photometric != 3) {
                switch (bitsPerSample[0]) {
                    case 1: {
                        // Photometric 1 (BlackIsZero) puts black at index 0; any other value,
                        // including 0 (WhiteIsZero), puts white first.
                        if (photometric != 1) {
                            palette = new ColorPalette(new Color[] { Color.getWhite(), Color.getBlack() });
                            break;
                        }
                        palette = new ColorPalette(new Color[] { Color.getBlack(), Color.getWhite() });
                        break;
                    }
                    case 4: {
                        palette = GrayscalePalettes.create4Bit(photometric == 0);
                        break;
                    }
                    case 8:
                    case 16: {
                        palette = GrayscalePalettes.create8Bit(photometric == 0);
                        break;
                    }
                }
            }
            // Breaking out of this labeled block leaves encoder null, which ends in the
            // unsupported-depth exception below; with predictor 2, only 8-bit samples get an
            // encoder.
            chooseEncoder: {
                if (predictor == 2) {
                    // Masking with 0xFFFF reads the short as unsigned, so a value of 32768 or more
                    // compares as itself rather than as a negative number.
                    if ((bitsPerSample[0] & 0xFFFF) != 0x8) {
                        break chooseEncoder;
                    }
                    encoder = new EightBitDeltaEncoder(width, height, palette);
                }
                else {
                    switch (bitsPerSample[0]) {
                        case 1: {
                            encoder = new OneBitEncoder(width, height, rowSize, palette);
                            break chooseEncoder;
                        }
                        case 4: {
                            encoder = new FourBitEncoder(width, height, rowSize, palette);
                            break chooseEncoder;
                        }
                        case 8: {
                            encoder = new EightBitEncoder(width, height, rowSize, palette);
                            break chooseEncoder;
                        }
                        case 16: {
                            // At 16 bits a palette image gets its own encoder, while grayscale
                            // 16-bit uses the plain one.
                            if (photometric == 3) {
                                encoder = new SixteenBitPaletteEncoder(width, height, rowSize, palette);
                                break chooseEncoder;
                            }
                            encoder = new SixteenBitEncoder(width, height, rowSize, palette);
                            break chooseEncoder;
                        }
                        default: {
                            encoder = null;
                            break;
                        }
                    }
                }
            }
        }
        else if (bitsPerSample.length == 3) {
            if ((bitsPerSample[0] & 0xFFFF) == 0x8 && (bitsPerSample[1] & 0xFFFF) == 0x8 && (bitsPerSample[2] & 0xFFFF) == 0x8) {
                if (predictor == 2) {
                    encoder = new RgbDeltaEncoder(width, height);
                }
                else {
                    encoder = new RgbEncoder(width, height, rowSize);
                }
            }
        }
        else if (Array.wrap(bitsPerSample).getLength() >= 4) {
            boolean allEightBit = true;
            for (final int sample : bitsPerSample) {
                if ((sample & 0xFFFF) != 0x8) {
                    allEightBit = false;
                    break;
                }
            }
            if (allEightBit) {
                if (predictor == 2) {
                    // The sample count becomes the per-pixel byte step in the delta encoder.
                    encoder = new DeltaEncoder(width, height, tiffOptions.getBitsPerPixel(), Array.wrap(bitsPerSample).getLength());
                }
                else {
                    encoder = new MultiSampleEncoder(width, height, rowSize, Array.wrap(bitsPerSample).getLength(), tiffOptions.getBitsPerPixel());
                }
            }
        }
        if (encoder == null) {
            // Lists every depth, separated by commas: {8, 8, 16} gives "Unsupported bits per
            // sample 8, 8, 16 count."
            String message = "Unsupported bits per sample ";
            for (int i = 0; i < Array.wrap(bitsPerSample).getLength(); ++i) {
                message = StringExtensions.concat(message, bitsPerSample[i]);
                if (i < Array.wrap(bitsPerSample).getLength() - 1) {
                    message = StringExtensions.concat(message, ", ");
                }
            }
            throw new TiffImageException(StringExtensions.concat(message, " count."));
        }
        return encoder;
    }
}
