package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IJpegImageContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.imageformats.TiffImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IChannelExtractor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.IRawDataToColorConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.lang.Operators;

public abstract class TiffCodec implements IJpegImageContainer {
	private static class ChannelExtractorPredictor extends ChannelExtractor {
		private final byte[] predictedValues;

		public ChannelExtractorPredictor(final int[] channelBits, final double[] channelConversionFunction) {
			super(channelBits, channelConversionFunction);
			// One predicted value per channel, indexed by channel ID.
			this.predictedValues = new byte[channelBits.length];
		}

		@Override
		public void clear() {
			// Predictor state must be zeroed at the start of each row or block, otherwise the
			// first pixel would be offset by the last value of the previous run.
			for (int i = 0; i < this.predictedValues.length; i++) {
				this.predictedValues[i] = 0;
			}

			super.clear();
		}

		@Override
		protected int getPredictorValue(final int channelID) {
			// Stored as a signed byte; masking with 0xFF returns the previous channel value in the
			// range 0..255 for predictor arithmetic.
			return (int) this.predictedValues[channelID] & 0xFF;
		}

		@Override
		protected void setPredictorValue(final int channelID, final byte value) {
			this.predictedValues[channelID] = value;
		}

		@Override
		public void skipBytes(final byte[] data, int offset, final int startingBit, final int fullPixelsCount) {
			final int[] referenceToOffset = new int[]{
				offset
			};
			// A null color target makes the extractor run only for its side effect: it still walks
			// the bits and updates the predictor state, so skipped pixels keep later predicted
			// values correct.
			extractChannels(null, data, referenceToOffset, startingBit, fullPixelsCount);
			// This writes back only to the local parameter, so the caller's offset is not advanced
			// by this method.
			offset = referenceToOffset[0];
		}
	}

	/**
	 * Fast path for 8-bit R, G, B samples: packs each pixel as opaque 0xAARRGGBB without going
	 * through a channel extractor.
	 */
	private static class RgbConverter3Fast extends Converter {
		private final int fixedBytesShift;

		public RgbConverter3Fast(final int bitsPerPixel, final int width, final int height, final Rectangle fullDesiredArea) {
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			// Bytes per pixel, which may exceed 3 when extra samples follow RGB; those trailing
			// bytes are stepped over. Example: 32 bits per pixel gives a stride of 4.
			this.fixedBytesShift = bitsPerPixel / 8;
		}

		@Override
		protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset, final int bitStart, final int fullPixelsCount) {
			final int[] colors32 = (int[]) Operators.cast(colors, int[].class);
			for (int i = 0; i < fullPixelsCount; i++) {
				final int r = (data[offset] & 0xFF) << 16;
				final int g = (data[offset + 1] & 0xFF) << 8;
				final int b = data[offset + 2] & 0xFF;
				// Alpha is forced to 0xFF because this layout has no alpha sample to read.
				final int value = 0xFF000000 | r | g | b;
				colors32[colorsOffset[0]++] = value;
				offset += this.fixedBytesShift;
			}
		}
	}

	/**
	 * Fast path for 8-bit samples with a fourth sample taken as alpha, stored unmodified in the
	 * top byte.
	 */
	private static class RgbConverter4Fast extends Converter {
		protected final int fixedBytesShift;

		public RgbConverter4Fast(final int bitsPerPixel, final int width, final int height, final Rectangle fullDesiredArea) {
			super(bitsPerPixel, width, height, fullDesiredArea.Clone());
			this.fixedBytesShift = bitsPerPixel / 8;
		}

		@Override
		protected void fillPixels(final Object colors, final int[] colorsOffset, final byte[] data, int offset, final int bitStart, final int fullPixelsCount) {
			final int[] colors32 = (int[]) Operators.cast(colors, int[].class);
			for (int i = 0; i < fullPixelsCount; i++) {
				// The fourth byte of each pixel becomes alpha; samples after it are skipped by the
				// stride.
				final int a = (data[offset + 3] & 0xFF) << 24;
				final int r = (data[offset] & 0xFF) << 16;
				final int g = (data[offset + 1] & 0xFF) << 8;
				final int b = data[offset + 2] & 0xFF;
				final int value = a | r | g | b;
				colors32[colorsOffset[0]++] = value;
				offset += this.fixedBytesShift;
			}
		}
	}

	private TiffOptions options;
	
	/**
	 * Width of the image.
	 */
	private int width;
	
	/**
	 * Height of the image.
	 */
	private int height;
	
	protected boolean IsTiled;
	
	protected int TileWidth;
	
	protected int TileHeight;

	/**
	 * Creates RGB converter or returns null.
	 * 
	 * @param options
	 *            Options.
	 * @param fullDesiredArea
	 *            Full desired area.
	 * @return RGB converter or null if converter could not be created.
	 */
	private IRawDataToColorConverter createRgbConverter(final TiffOptions options,
			final Rectangle fullDesiredArea) {
		// Stays null when no branch matches, for example fewer than three samples or an alpha
		// storage value other than 0, 1 or 2; callers must handle null.
		IRawDataToColorConverter converter = null;
		final int[] bitsPerSample = options.getBitsPerSample();
		final int bitsPerPixel = options.getBitsPerPixel();
		// Tiled images decode one tile at a time, so converters are sized to the tile rather than
		// to the whole image.
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : getHeight();

		if (bitsPerSample.length >= 4) {
			// Alpha storage 1 selects the associated-alpha converters; 0 and 2 share the plain
			// RGBA converters below.
			if (options.getAlphaStorage() == 1) {
				// Samples are masked with 0xFFFF so they compare as unsigned 16-bit counts.
				if (bitsPerPixel >= 32 && bitsPerPixel % 8 == 0 && (bitsPerSample[0] & 0xFFFF) == 8
						&& (bitsPerSample[1] & 0xFFFF) == 8 && (bitsPerSample[2] & 0xFFFF) == 8
						&& (bitsPerSample[3] & 0xFFFF) == 8) {
					// Predictor 2 selects the predictor variants, which undo horizontal
					// differencing while converting.
					if (options.getPredictor() == 2) {
						converter = new RgbaAssociatedConverter4FastPredictor(
								bitsPerPixel, width, height, fullDesiredArea.Clone());
					} else {
						converter = new RgbaAssociatedConverter4Fast(bitsPerPixel,
								width, height, fullDesiredArea.Clone());
					}
				} else if (bitsPerPixel == 64 && (bitsPerSample[0] & 0xFFFF) == 16
						&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16
						&& (bitsPerSample[3] & 0xFFFF) == 16) {
					if (options.getPredictor() == 2) {
						converter = new RgbaAssociatedConverter4FastPredictor64To32Bpp(
								bitsPerPixel, width, height, fullDesiredArea.Clone(),
								this.options.getByteOrder());
					} else {
						converter = new RgbaAssociatedConverter4Fast64To32Bpp(bitsPerPixel,
								width, height, fullDesiredArea.Clone(),
								this.options.getByteOrder());
					}
				} else {
					// Any other sample layout goes through the generic per-channel extractor,
					// which is slower but handles arbitrary bit depths.
					converter = new RgbaAssociatedConverter4(bitsPerPixel, width, height,
							fullDesiredArea.Clone(), createChannelExtractor(options,
									bitsPerSample,
									createRgbChannelConversionFunction(bitsPerSample)));
				}
			} else if (options.getAlphaStorage() == 2
					|| options.getAlphaStorage() == 0) {
				if (bitsPerPixel >= 32 && bitsPerPixel % 8 == 0 && (bitsPerSample[0] & 0xFFFF) == 8
						&& (bitsPerSample[1] & 0xFFFF) == 8 && (bitsPerSample[2] & 0xFFFF) == 8
						&& (bitsPerSample[3] & 0xFFFF) == 8) {
					if (options.getPredictor() == 2) {
						converter = new RgbConverter4FastPredictor(bitsPerPixel, width, height,
								fullDesiredArea.Clone());
					} else {
						converter = new RgbConverter4Fast(bitsPerPixel, width, height,
								fullDesiredArea.Clone());
					}
				} else if (bitsPerPixel == 64 && (bitsPerSample[0] & 0xFFFF) == 16
						&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16
						&& (bitsPerSample[3] & 0xFFFF) == 16) {
					if (options.getPredictor() == 2) {
						converter = new RgbaConverter4FastPredictor64To32Bpp(bitsPerPixel,
								width, height, fullDesiredArea.Clone(),
								this.options.getByteOrder());
					} else {
						converter = new RgbaConverter4Fast64To32Bpp(bitsPerPixel, width,
								height, fullDesiredArea.Clone(), this.options.getByteOrder());
					}
				} else {
					converter = new RgbConverter4(bitsPerPixel, width, height,
							fullDesiredArea.Clone(), createChannelExtractor(options, bitsPerSample,
									createRgbChannelConversionFunction(bitsPerSample)));
				}
			}
		} else if (bitsPerSample.length >= 3) {
			// With exactly three samples only RGB is possible, so alpha storage is not consulted.
			if (bitsPerPixel >= 24 && bitsPerPixel % 8 == 0 && (bitsPerSample[0] & 0xFFFF) == 8
					&& (bitsPerSample[1] & 0xFFFF) == 8 && (bitsPerSample[2] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					converter = new RgbConverter3FastPredictor(bitsPerPixel, width, height,
							fullDesiredArea.Clone());
				} else {
					converter = new RgbConverter3Fast(bitsPerPixel, width, height,
							fullDesiredArea.Clone());
				}
			} else if (bitsPerPixel == 48 && (bitsPerSample[0] & 0xFFFF) == 16
					&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16) {
				if (options.getPredictor() == 2) {
					converter = new RgbConverter3FastPredictor48To24Bpp(bitsPerPixel, width,
							height, fullDesiredArea.Clone(), this.options.getByteOrder());
				} else {
					converter = new RgbConverter3Fast48To24Bpp(bitsPerPixel, width, height,
							fullDesiredArea.Clone(), this.options.getByteOrder());
				}
			} else {
				converter = new RgbConverter3(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), createChannelExtractor(options,
								bitsPerSample, createRgbChannelConversionFunction(bitsPerSample)));
			}
		}

		return converter;
	}

	/**
	 * Creates 16 bits per sample RGB converter.
	 * 
	 * @param options
	 *            Options.
	 * @param fullDesiredArea
	 *            Full desired area.
	 * @return RGB converter.
	 * @throws TiffImageException
	 *             if the bits per sample are not supported.
	 */
	private IRawDataToColorConverter createRgbConverter64(
			final TiffOptions options, final Rectangle fullDesiredArea) {
		// Unlike the other factories this one never returns null; it throws when the layout is not
		// 16 bits for three or four samples.
		IRawDataToColorConverter converter = null;
		final int[] bitsPerSample = options.getBitsPerSample();
		final int bitsPerPixel = options.getBitsPerPixel();
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : this.height;

		// Requires exactly three or four samples here, whereas the 8-bit factory accepts more.
		if (bitsPerSample.length == 4 && (bitsPerSample[0] & 0xFFFF) == 16
				&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16
				&& (bitsPerSample[3] & 0xFFFF) == 16) {
			if (options.getAlphaStorage() == 1) {
				if (options.getPredictor() == 2) {
					converter = new RgbaAssociatedConverter4FastPredictor64(bitsPerPixel,
							width, height, fullDesiredArea.Clone(), this.options.getByteOrder());
				} else {
					converter = new RgbaAssociatedConverter4Fast64(bitsPerPixel, width, height,
							fullDesiredArea.Clone(), this.options.getByteOrder());
				}
			} else if (options.getPredictor() == 2) {
				converter = new RgbConverter4FastPredictor64(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), this.options.getByteOrder());
			} else {
				converter = new RgbConverter4Fast64(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), this.options.getByteOrder());
			}
		} else if (bitsPerSample.length == 3 && (bitsPerSample[0] & 0xFFFF) == 16
				&& (bitsPerSample[1] & 0xFFFF) == 16 && (bitsPerSample[2] & 0xFFFF) == 16) {
			if (options.getPredictor() == 2) {
				converter = new RgbConverter3FastPredictor64(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), this.options.getByteOrder());
			} else {
				converter = new RgbConverter3Fast64(bitsPerPixel, width, height,
						fullDesiredArea.Clone(), this.options.getByteOrder());
			}
		}

		// Example message for samples 8, 8, 8: "Unsupported bits per sample (8, 8, 8)."
		if (converter == null) {
			String error = "Unsupported bits per sample (";
			for (int i = 0; i < bitsPerSample.length; i++) {
				error = StringExtensions.plusEqOperator(error, bitsPerSample[i]);
				if (i < bitsPerSample.length - 1) {
					error = StringExtensions.plusEqOperator(error, ", ");
				}
			}

			error = StringExtensions.plusEqOperator(error, ").");
			throw new TiffImageException(error);
		}

		return converter;
	}

	private IRawDataToColorConverter createCmykConverter(final TiffOptions options,
			final Rectangle fullDesiredArea) {
		// Returns null for unsupported layouts, including associated alpha that is not 8 bits per
		// sample.
		IRawDataToColorConverter converter = null;
		final int[] channelBits = options.getBitsPerSample();
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : getHeight();

		if (options.getAlphaStorage() == 1
				&& channelBits.length >= 4) {
			final int totalBits = options.getBitsPerPixel();
			if (totalBits >= 32 && totalBits % 8 == 0 && (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8
					&& (channelBits[3] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					converter = new CmykAssociatedConverter4FastPredictor(
							options.getIccProfileInternal(), options.getBitsPerPixel(),
							width, height, fullDesiredArea.Clone());
				} else {
					converter = new CmykAssociatedConverter4Fast(options.getIccProfileInternal(),
							options.getBitsPerPixel(), width, height, fullDesiredArea.Clone());
				}
			}
		} else if (options.getAlphaStorage() == 0
				&& channelBits.length >= 4) {
			final int totalBits = options.getBitsPerPixel();
			if (totalBits >= 32 && totalBits % 8 == 0 && (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8
					&& (channelBits[3] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					converter = new CmykConverter4FastPredictor(
							options.getIccProfileInternal(), options.getBitsPerPixel(),
							width, height, fullDesiredArea.Clone());
				} else {
					converter = new CmykConverter4Fast(options.getIccProfileInternal(),
							options.getBitsPerPixel(), width, height, fullDesiredArea.Clone());
				}
			} else {
				// The generic path is sized with the full image width and height even when the
				// image is tiled, unlike the fast paths.
				converter = new CmykConverter4(options.getIccProfileInternal(),
						options.getBitsPerPixel(), this.width, this.height,
						fullDesiredArea.Clone(), createChannelExtractor(options,
								channelBits, createRgbChannelConversionFunction(channelBits)));
			}
		} else if (options.getAlphaStorage() == 2
				&& channelBits.length > 4 && (channelBits[0] & 0xFFFF) == 8
				&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8
				&& (channelBits[3] & 0xFFFF) == 8 && (channelBits[4] & 0xFFFF) == 8) {
			if (options.getPredictor() == 2) {
				converter = new CmykaConverter5FastPredictor(
						options.getIccProfileInternal(), options.getBitsPerPixel(), width,
						height, fullDesiredArea.Clone());
			} else {
				converter = new CmykaConverter5Fast(options.getIccProfileInternal(),
						options.getBitsPerPixel(), width, height, fullDesiredArea.Clone());
			}
		}

		return converter;
	}

	private IRawDataToColorConverter createCielabConverter(final TiffOptions options,
			final Rectangle fullDesiredArea) {
		IRawDataToColorConverter converter = null;
		final int[] channelBits = options.getBitsPerSample();
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : getHeight();
		// Only layouts without alpha are handled; otherwise null is returned.
		if (channelBits.length >= 3
				&& options.getAlphaStorage() == 0) {
			final int totalBits = options.getBitsPerPixel();
			if (totalBits >= 24 && totalBits % 8 == 0 && (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					converter = new CielabConverter3FastPredictor(options.getBitsPerPixel(),
							width, height, fullDesiredArea.Clone());
				} else {
					converter = new CielabConverter3Fast(options.getBitsPerPixel(), width,
							height, fullDesiredArea.Clone());
				}
			} else {
				// Like the CMYK generic path, this uses the full image size rather than the tile
				// size.
				converter = new CielabConverter3(options.getBitsPerPixel(), this.width,
						this.height, fullDesiredArea.Clone(),
						createChannelExtractor(options, channelBits,
								createRgbChannelConversionFunction(channelBits)));
			}
		}

		return converter;
	}

	private IRawDataToColorConverter createYCbCrConverter(final TiffOptions options,
			final Rectangle fullDesiredArea) {
		IRawDataToColorConverter converter = null;
		final int[] channelBits = options.getBitsPerSample();
		final int width = this.IsTiled ? this.TileWidth : this.width;
		final int height = this.IsTiled ? this.TileHeight : getHeight();
		if (channelBits.length >= 3
				&& options.getAlphaStorage() == 0) {
			final int totalBits = options.getBitsPerPixel();
			if (totalBits >= 24 && totalBits % 8 == 0 && (channelBits[0] & 0xFFFF) == 8
					&& (channelBits[1] & 0xFFFF) == 8 && (channelBits[2] & 0xFFFF) == 8) {
				if (options.getPredictor() == 2) {
					// The options are passed on so the converter can read its YCbCr settings.
					converter = new YCbCrConverter3FastPredictor(options.getBitsPerPixel(),
							width, height, fullDesiredArea.Clone(), options);
				} else {
					converter = new YCbCrConverter3Fast(options.getBitsPerPixel(), width,
							height, fullDesiredArea.Clone(), options);
				}
			} else {
				converter = new YCbCrConverter3(options.getBitsPerPixel(), this.width,
						this.height, fullDesiredArea.Clone(), options,
						createChannelExtractor(options, channelBits,
								createRgbChannelConversionFunction(channelBits)));
			}
		}

		return converter;
	}

	/**
	 * Creates RGB channel conversion function.
	 * 
	 * @param channelBits
	 *            Channel bits.
	 * @return RGB channel conversion function.
	 */
	private double[] createRgbChannelConversionFunction(final int[] channelBits) {
		// Each entry scales one channel's maximum raw value to 255. Example: 4 bits gives 255 / 15
		// = 17, and 16 bits gives 255 / 65535.
		final double[] channelConversionFunction = new double[channelBits.length];
		final double maxByte = 255.0;
		for (int i = 0; i < channelConversionFunction.length; i++) {
			channelConversionFunction[i] = maxByte
					/ (msMath.pow(2.0, (channelBits[i] & 0xFFFF)) - 1.0);
		}

		return channelConversionFunction;
	}

	/**
	 * Creates channel extractor.
	 * 
	 * @param options
	 *            Options.
	 * @param channelBits
	 *            Channel bits.
	 * @param channelConversionFunction
	 *            Channel conversion function.
	 * @return Channel extractor.
	 */
	private IChannelExtractor createChannelExtractor(final TiffOptions options,
			final int[] channelBits, final double[] channelConversionFunction) {
		IChannelExtractor extractor;
		// The predictor extractor keeps per-channel previous values so differenced data is rebuilt
		// during extraction.
		if (options.getPredictor() == 2) {
			extractor = new ChannelExtractorPredictor(channelBits,
					channelConversionFunction);
		} else {
			extractor = new ChannelExtractor(channelBits, channelConversionFunction);
		}

		return extractor;
	}
}
