/*
 * Checks that a TIFF options object describes a consistent photometric setup before it is used.
 * The constructor copies bits per sample, photometric, alpha storage, compression, color map and
 * the extra-samples flag out of the options. It also keeps the options object for the YCbCr-only
 * values that validate reads later. validate works in two stages: first the photometric is checked
 * against the sample count and its own extra requirements, and only if that passes is the
 * compression checked against the photometric. Most failures either throw a TiffImageException or,
 * when exceptions are suppressed, make the result false.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.UInt16Extensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffPhotometrics;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

/**
 * Tiff photometric interpretation validator.
 */
public class PhotometricValidator implements IPhotometricValidator {

    /**
     * Snapshot of the options' bits per sample; its length is used as the samples-per-pixel count,
     * and element 0 is masked to 16 unsigned bits wherever it is read as a bit depth.
     */
    protected int[] BitsPerSample;
    /**
     * Photometric and Compression hold raw TIFF numeric codes that validate compares directly
     * against integer literals in its switch statements.
     */
    protected int Photometric;
    protected int AlphaStorage;
    protected int Compression;
    /**
     * When true together with AlphaStorage equal to zero, JPEG-compressed output is rejected in
     * the compression stage.
     */
    protected boolean IsExtraSamplesPresent;
    protected int[] ColorMap;
    /**
     * Kept for the values read only on the YCbCr path: subsampling, image width and length,
     * predictor, rows per strip, tiling and the tile size tags.
     */
    protected TiffOptions Options;

    /**
     * Initializes a new instance of the "Aspose.Imaging.FileFormats.Tiff.ImageOptions.Validators.Tiff.PhotometricValidator" class.
     *
     * @param options The Tiff image options.
     */
    public PhotometricValidator(TiffOptions options) {
        // The null check has to come first, because every field below is read through a getter on
        // options.
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        // The scalar values are captured here at construction, while values read through Options
        // inside validate are read at the moment validate runs.
        this.BitsPerSample = options.getBitsPerSample();
        this.Photometric = options.getPhotometric();
        this.AlphaStorage = options.getAlphaStorage();
        this.Compression = options.getCompression();
        this.ColorMap = options.getColorMap();
        this.IsExtraSamplesPresent = options.isExtraSamplesPresent();
        this.Options = options;
    }

    /**
     * Validates the specified image options.
     *
     * @param suppressExceptions <c>true</c> to validate the TIFF options without throwing of the exception.
     * @return <c>true</c> if the Tiff options are valid; otherwise, <c>false</c>.
     */
    @Override
    public boolean validate(boolean suppressExceptions) {
        // Stays true unless a suppressed failure clears it; the compression stage below runs only
        // while it is still true.
        boolean isValid = true;

        // 1.  Check TIFF photometric correspondents bits per sample (samples per pixels)
        switch (this.Photometric) {
            case 0: // MinIsWhite
            case 1: // MinIsBlack
                // The number of samples is taken as the array length, so a grayscale image must
                // have exactly one entry.
                if (this.BitsPerSample.length != 1) {
                    if (suppressExceptions) {
                        isValid = false;
                    } else {
                        throw new TiffImageException("The MinIsWhite or MinIsBlack photometric for TIFF images require samples per pixels to be equal 1.", 5);
                    }
                }
                break;
            case 2: // RGB
                // Three or more samples pass, so RGB with additional channels beyond the three
                // colors is accepted by this check.
                if (this.BitsPerSample.length < 3) {
                    if (suppressExceptions) {
                        isValid = false;
                    } else {
                        throw new TiffImageException("The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images.", 5);
                    }
                }
                break;
            case 3: // Palette
                if (this.BitsPerSample.length != 1) {
                    if (suppressExceptions) {
                        isValid = false;
                        // Returns at once rather than breaking, because the color map checks below
                        // index BitsPerSample[0] and need a non-null map; the compression stage is
                        // skipped.
                        return isValid;
                    } else {
                        throw new TiffImageException("The palette TIFF images require samples per pixels to be equal 1.", 5);
                    }
                }
                // 2. Check ColorMap
                int[] colorMap = this.ColorMap;
                if (colorMap == null) {
                    if (suppressExceptions) {
                        isValid = false;
                        return isValid;
                    } else {
                        throw new TiffImageException("The palette TIFF images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap.", 1);
                    }
                }

                // The expected map length is three channels times 2 to the power of the bit depth,
                // with the bits masked to 16 unsigned bits; for 8 bits this is 3 * 256 = 768
                // entries, and for 4 bits it is 3 * 16 = 48.
                int count = Operators.castToInt32(3.0 * msMath.pow(2.0, this.BitsPerSample[0] & 0xffff), 14);
                if (colorMap.length != count) {
                    if (suppressExceptions) {
                        isValid = false;
                    } else {
                        throw new TiffImageException("The palette TIFF images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample).", 2);
                    }
                }

                break;
            case 5: // CMYK
                // CMYK only clears the result when exceptions are suppressed; otherwise it passes
                // on to the compression stage without any sample check.
                if (suppressExceptions) {
                    isValid = false;
                }
                break;
            case 6: // YCbCr
                // YCbCr needs exactly three samples; JPEG codes 6 and 7 then skip all the
                // subsampling checks in the next branch.
                if (this.BitsPerSample.length != 3) {
                    if (suppressExceptions) {
                        isValid = false;
                    } else {
                        throw new TiffImageException("The samples per pixel are invalid. Samples per pixels should be at least 3 for YCbCr images.", 5);
                    }
                } else if (this.Compression == 7 || this.Compression == 6) {
                    // ignore YCC validation for jpeg at the moment
                } else {

                    // 2. Check subsampling factors
                    int[] subsampling = this.Options.getYCbCrSubsampling();
                    // There must be exactly two factors, each must be 1, 2 or 4 as an unsigned
                    // 16-bit value, and the vertical factor may not exceed the horizontal one. For
                    // example, [2, 1] and [2, 2] pass, while [1, 2] fails because 2 > 1. Since
                    // zero is never accepted, the divisions below cannot divide by zero.
                    if (subsampling.length != 2 || (((subsampling[0] & 0xffff) != 1) && ((subsampling[0] & 0xffff) != 2) && ((subsampling[0] & 0xffff) != 4))
                            || (((subsampling[1] & 0xffff) != 1) && ((subsampling[1] & 0xffff) != 2) && ((subsampling[1] & 0xffff) != 4))
                            || ((subsampling[1] & 0xffff) > (subsampling[0] & 0xffff))) {
                        if (suppressExceptions) {
                            isValid = false;
                        } else {
                            throw new TiffImageException(StringExtensions.format("Invalid image subsampling factors for chrominance components. YCbCrSubsampleHoriz ={0}, YCbCrSubsampleVert={1}", new Object[]{Integer.valueOf(subsampling[0]), Integer.valueOf(subsampling[1])}));
                        }
                    } else {
                        int yCbCrSubsampleHoriz = subsampling[0];
                        int yCbCrSubsampleVert = subsampling[1];

                        // 3. ImageWidth should be an integer multiple of SubsampleHoriz
                        if (((this.Options.getImageWidth() & 0xffffffffL) % (yCbCrSubsampleHoriz & 0xffff) & 0xffffffffL) != 0) {
                            if (suppressExceptions) {
                                isValid = false;
                            } else {
                                throw new TiffImageException(StringExtensions.format("Invalid image width={0}. The image width must be integer multiples of YCbCrSubsampleHoriz={1}.", new Object[]{Long.valueOf(this.Options.getImageWidth()), Integer.valueOf(yCbCrSubsampleHoriz)}));
                            }
                        } else if (((this.Options.getImageLength() & 0xffffffffL) % (yCbCrSubsampleVert & 0xffff) & 0xffffffffL) != 0) {
                            // 4. ImageHeight should be an integer multiple of SubsampleVert
                            if (suppressExceptions) {
                                // The height check mirrors the width check but uses the vertical
                                // factor; a height of 30 with factor 4 leaves 2 and fails.
                                isValid = false;
                            } else {
                                throw new TiffImageException(StringExtensions.format("Invalid image height={0}. The image height must be integer multiples of YCbCrSubsampleVert={1}.", new Object[]{Long.valueOf(this.Options.getImageLength()), Integer.valueOf(yCbCrSubsampleVert)}));
                            }
                        } else {
                            // Horizontal differencing predictor is not supported for YCbCr
                            if (this.Options.getPredictor() == 2) {
                                if (suppressExceptions) {
                                    isValid = false;
                                } else {
                                    throw new TiffImageException("The horizontal differencing isn't supported for YCbCr images.");
                                }
                            } else {
                                // RowsPerStrip is compared as unsigned 32-bit; the all-ones value
                                // is exempt from the multiple check, while any other value, such
                                // as 15 rows with vertical factor 2, fails.
                                long rowsPerStrip = this.Options.getRowsPerStrip();
                                if (((rowsPerStrip & 0xffffffffL) != 4294967295L) && (((rowsPerStrip & 0xffffffffL) % (yCbCrSubsampleVert & 0xffff)) & 0xffffffffL) != 0) {
                                    // 5. If strips, rows per strip should be a multiple of YCbCrSubsampleVert
                                    if (suppressExceptions) {
                                        isValid = false;
                                    } else {
                                        throw new TiffImageException(StringExtensions.format("Invalid rows per strip value RowsPerStrip={0}. Rows per strip must be an integer multiple of YCbCrSubsampleVert = {1}", new Object[]{Long.valueOf(rowsPerStrip), Integer.valueOf(yCbCrSubsampleVert)}));
                                    }
                                } else {
                                    int compression = this.Compression;
                                    // Outside the JPEG codes handled earlier, only compression
                                    // codes 1, 5 and 32946 are accepted for YCbCr; the tile checks
                                    // run only after this passes.
                                    if (compression != 1 && compression != 5 && compression != 32946) {
                                        if (suppressExceptions) {
                                            isValid = false;
                                        } else {
                                            throw new TiffImageException(StringExtensions.format("The compression {0} is not supported fro YCbCr images.", new Object[]{EnumExtensions.toString(TiffCompressions.class, compression)}));
                                        }
                                    } else if (Options.isTiled()) {
                                        // 5. TileWidth should be multiple of YCbCrSubsampleHoriz
                                        int tileWidth = Operators.as(this.Options.getTagByType(322).getValue(), int[].class)[0];
                                        if ((tileWidth & 0xffff) % (yCbCrSubsampleHoriz & 0xffff) != 0) {
                                            if (suppressExceptions) {
                                                isValid = false;
                                            } else {
                                                throw new TiffImageException(StringExtensions.format("Invalid image tile width={0}. The image tile width must be integer multiples of YCbCrSubsampleHoriz={1}.", new Object[]{Integer.valueOf(tileWidth), Integer.valueOf(yCbCrSubsampleHoriz)}));
                                            }
                                        } else {
                                            // 6. TileHeight should be multiple of YCbCrSubsampleVert
                                            int tileHeight = Operators.as(this.Options.getTagByType(323).getValue(), int[].class)[0];
                                            // Tag 323 supplies the tile height in the same way,
                                            // and it is checked against the vertical factor.
                                            if ((tileHeight & 0xffff) % (yCbCrSubsampleVert & 0xffff) != 0) {
                                                if (suppressExceptions) {
                                                    isValid = false;
                                                } else {
                                                    throw new TiffImageException(StringExtensions.format("Invalid image tile height={0}. The image tile height must be integer multiples of YCbCrSubsampleVert={1}.", new Object[]{Integer.valueOf(tileHeight), Integer.valueOf(yCbCrSubsampleVert)}));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:

                // Photometric codes not listed above, such as 4 or anything above 6, are treated
                // as unsupported.
                if (suppressExceptions) {
                    isValid = false;
                } else {

                    throw new TiffImageException(StringExtensions.format("The Photometric={0} format is not supported at the moment.", new Object[]{EnumExtensions.toString(TiffPhotometrics.class, this.Photometric)}));
                }
                break;
        }

        // A suppressed photometric failure skips this stage, so only the first failure decides the
        // result.
        if (isValid) {

            // 2. Check Photometrics corresponds with compression
            switch (this.Compression) {
                case 7:
                case 6:
                    // JPEG compressions
                    if ((this.Photometric == 1) || (this.Photometric == 2)
                            || (this.Photometric == 6)) {
                        // Extra samples with AlphaStorage zero throw here whether or not
                        // exceptions are suppressed, unlike the other checks.
                        if (this.IsExtraSamplesPresent && (this.AlphaStorage == 0)) {
                            // 1. Unspecified alpha channel is not supported
                            throw new TiffImageException(StringExtensions.format("The unspecified data is not supported by {0} compression", new Object[]{EnumExtensions.toString(TiffCompressions.class, this.Compression)}), 6);
                        }
                    } else {
                        if (suppressExceptions) {
                            isValid = false;
                        } else {
                            throw new TiffImageException(StringExtensions.format("For compression {0} the photometric should be MinIsBlack, RGB or YCbCr only.", new Object[]{EnumExtensions.toString(TiffCompressions.class, this.Compression)}), 4);
                        }
                    }
                    break;
                // These compression codes place no further restriction on the photometric or the
                // sample layout.
                case 1:
                case 5:
                case 8:
                case 32773:
                case 32946:
                    break;
                case 2:
                case 3:
                case 4:
                case 32771:
                    // CCITT compressions
                    if (this.BitsPerSample.length != 1) {
                        if (suppressExceptions) {
                            isValid = false;
                        } else {
                            throw new TiffImageException(StringExtensions.format("For compression {0} expected 1 sample per pixel.", new Object[]{EnumExtensions.toString(TiffCompressions.class, this.Compression)}), 3);
                        }
                    } else if ((this.Photometric == 0) || (this.Photometric == 1)) {
                        if ((this.BitsPerSample[0] & 0xffff) != 1) {
                            if (suppressExceptions) {
                                isValid = false;
                            } else {
                                throw new TiffImageException(StringExtensions.format("For compression {0} expected 1 bit per sample.", new Object[]{EnumExtensions.toString(TiffCompressions.class, this.Compression)}), 3);
                            }
                        }
                    } else {
                        if (suppressExceptions) {
                            isValid = false;
                        } else {
                            throw new TiffImageException(StringExtensions.format("For compression {0} the photometric should be MinIsWhite or MinIsBlack only.", new Object[]{EnumExtensions.toString(TiffCompressions.class, this.Compression)}), 4);
                        }
                    }
                    break;
                // Any compression code not listed in the cases above is reported as unsupported.
                default:
                    if (suppressExceptions) {
                        isValid = false;
                    } else {
                        throw new TiffImageException(StringExtensions.format("The compression {0} is not supported at the moment.", new Object[]{EnumExtensions.toString(TiffCompressions.class, this.Compression)}));
                    }
                    break;
            }
        }

        return isValid;
    }


    /**
     * Builds a bracketed, comma-separated list such as [8,8,8] by appending each value with a
     * trailing comma and then overwriting the final comma with the closing bracket.
     */
    public static String getBitsPerSampleRepresentation(int[] bitsPerSample) {
        msStringBuilder sb = new msStringBuilder("[");
        for (int sampleValue : bitsPerSample) {
            // Each element is formatted as an unsigned 16-bit value using the general format
            // specifier.
            sb.append(UInt16Extensions.toString(sampleValue, "G"));
            sb.append(',');
        }

        // replace last comma with closing brace symbol
        sb.setChar(sb.getLength() - 1, ']');

        return sb.toString();
    }
}
