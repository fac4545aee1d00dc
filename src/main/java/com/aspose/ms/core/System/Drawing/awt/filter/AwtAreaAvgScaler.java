package com.aspose.ms.core.System.Drawing.awt.filter;

import com.aspose.ms.core.System.Drawing.awt.AwtUtils;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferInt;
import java.util.ArrayList;
import java.util.List;

/**
 * This class can be used for downscale input image with antialiasing on edges.
 */

public class AwtAreaAvgScaler {

	/**
	 * Performs image downscaling from src to dest with area average approach
	 */
	public void scale(BufferedImage srcImg, BufferedImage dstImg) {
		// The scaler is chosen from the source image type; the destination buffer is always
		// treated as 4-byte ABGR.
		AbstractImageScaler scaler = createScaler(srcImg, dstImg);
		scaler.scale();
	}

	private AbstractImageScaler createScaler(BufferedImage srcImg, BufferedImage dstImg) {
		switch (srcImg.getType()) {
			case BufferedImage.TYPE_INT_ARGB:
				return new ImageScalerIntArgb(srcImg, dstImg);
			case BufferedImage.TYPE_4BYTE_ABGR:
				return new ImageScaler4ByteAbgr(srcImg, dstImg);
			case BufferedImage.TYPE_INT_RGB:
				return new ImageScalerIntRgb(srcImg, dstImg);
			case BufferedImage.TYPE_3BYTE_BGR:
				return new ImageScaler3ByteBgr(srcImg, dstImg);
			default:
				return new ImageScalerGeneral(srcImg, dstImg);
		}
	}

	// Integer data read for this image type will be very fast, as DataBufferInt is the native data-type for this image type.
	private static class ImageScalerIntArgb extends AbstractImageScaler {

		private final int[] srcArgbPixels;

		protected ImageScalerIntArgb(BufferedImage srcImg, BufferedImage dstImg) {
			super(srcImg, dstImg);
			// Integer data read for TYPE_INT_ARGB will be very fast,
			// as DataBufferInt is the native data-type for this image type.
			DataBufferInt dbi = (DataBufferInt) srcImg.getRaster().getDataBuffer();
			srcArgbPixels = dbi.getData();
		}

		protected void onMoveToNewRow(int srcY) {
		}

		protected void doGetPixel(int srcX, int srcY, float[] resArgb) {
			int rgb = srcArgbPixels[srcY * srcWidth + srcX];
			resArgb[0] = (rgb >> 24) & 0xFF; // A
			resArgb[1] = (rgb >> 16) & 0xFF; // R
			resArgb[2] = (rgb >> 8) & 0xFF;  // G
			resArgb[3] = rgb & 0xFF;         // B
		}
	}

	private static class ImageScaler4ByteAbgr extends AbstractImageScaler {

		private final byte[] srcAbgrPixels;

		ImageScaler4ByteAbgr(BufferedImage srcImg, BufferedImage dstImg) {
			super(srcImg, dstImg);
			DataBufferByte dbb = (DataBufferByte) srcImg.getRaster().getDataBuffer();
			srcAbgrPixels = dbb.getData();
		}

		protected void onMoveToNewRow(int srcY) {
		}

		protected void doGetPixel(int srcX, int srcY, float[] resArgb) {
			int idx = 4 * (srcY * srcWidth + srcX);
			resArgb[0] = srcAbgrPixels[idx] & 0xFF;           // A
			resArgb[1] = srcAbgrPixels[idx + 3] & 0xFF; // R
			resArgb[2] = srcAbgrPixels[idx + 2] & 0xFF; // G
			resArgb[3] = srcAbgrPixels[idx + 1] & 0xFF; // B
		}
	}

	private static class ImageScalerIntRgb extends AbstractImageScaler {

		private final int[] srcRgbPixels;

		protected ImageScalerIntRgb(BufferedImage srcImg, BufferedImage dstImg) {
			super(srcImg, dstImg);
			DataBufferInt dbi = (DataBufferInt) srcImg.getRaster().getDataBuffer();
			srcRgbPixels = dbi.getData();
		}

		protected void onMoveToNewRow(int srcY) {
		}

		protected void doGetPixel(int srcX, int srcY, float[] resArgb) {
			int rgb = srcRgbPixels[srcY * srcWidth + srcX];
			resArgb[0] = 255;                // A
			resArgb[1] = (rgb >> 16) & 0xFF; // R
			resArgb[2] = (rgb >> 8) & 0xFF;  // G
			resArgb[3] = rgb & 0xFF;         // B
		}
	}

	private static class ImageScaler3ByteBgr extends AbstractImageScaler {

		private final byte[] srcBgrPixels;

		ImageScaler3ByteBgr(BufferedImage srcImg, BufferedImage dstImg) {
			super(srcImg, dstImg);
			DataBufferByte dbb = (DataBufferByte) srcImg.getRaster().getDataBuffer();
			srcBgrPixels = dbb.getData();
		}

		protected void onMoveToNewRow(int srcY) {
		}

		protected void doGetPixel(int srcX, int srcY, float[] resArgb) {
			int idx = 3 * (srcY * srcWidth + srcX);
			resArgb[0] = 255;                           // A
			resArgb[1] = srcBgrPixels[idx + 2] & 0xFF;  // R
			resArgb[2] = srcBgrPixels[idx + 1] & 0xFF;  // G
			resArgb[3] = srcBgrPixels[idx] & 0xFF;      // B
		}
	}

	// Fallback for any other image type: pixel colors are read row by row
	// without direct access to the underlying data buffer.
	private static class ImageScalerGeneral extends AbstractImageScaler {

		private int[] srcRowColors;

		public ImageScalerGeneral(BufferedImage srcImg, BufferedImage dstImg) {
			super(srcImg, dstImg);
		}

		@Override
		protected void onMoveToNewRow(int srcY) {
			srcRowColors = AwtUtils.getColorsForRow(srcImg, srcY, srcRowColors);
		}

		@Override
		protected void doGetPixel(int srcX, int srcY, float[] resArgb) {
			int rgb = srcRowColors[srcX];
			resArgb[0] = srcImgHasAlpha ? ((rgb >> 24) & 0xFF) : 255; // A
			resArgb[1] = (rgb >> 16) & 0xFF;                          // R
			resArgb[2] = (rgb >> 8) & 0xFF;                           // G
			resArgb[3] = rgb & 0xFF;                                  // B
		}
	}


	private abstract static class AbstractImageScaler {

		protected final boolean srcImgHasAlpha;
		protected final BufferedImage srcImg;
		private final BufferedImage dstImg;
		protected final int srcWidth;
		private final int srcHeight;
		private final int dstWidth;
		private final int dstHeight;
		List<Integer> vertDifArr;
		List<Integer> srcYArr;
		List<Integer> dstYArr;
		List<Integer> horizDifArr;
		List<Integer> srcXArr;
		List<Integer> dstXArr;

		protected AbstractImageScaler(BufferedImage srcImg, BufferedImage dstImg) {
			this.srcImgHasAlpha = srcImg.getColorModel().hasAlpha();
			this.srcImg = srcImg;
			this.dstImg = dstImg;
			srcWidth = srcImg.getWidth();
			srcHeight = srcImg.getHeight();
			dstWidth = dstImg.getWidth();
			dstHeight = dstImg.getHeight();
			initY();
			initX();
		}

		protected abstract void onMoveToNewRow(int srcY);
		protected abstract void doGetPixel(int srcX, int srcY, float[] resArgb);

		/**
		 * Color is premultiplied by alpha so transparent pixels add little color to the average;
		 * opaque pixels are returned unchanged.
		 */
		protected final void getPixel(int srcX, int srcY, float[] resArgb) {
			doGetPixel(srcX, srcY, resArgb);
			if (srcImgHasAlpha) {
				if (resArgb[0] == 0xFF) return; //nothing to compensate
				float ascale = resArgb[0] / 255f;
				resArgb[1] = resArgb[1] * ascale;
				resArgb[2] = resArgb[2] * ascale;
				resArgb[3] = resArgb[3] * ascale;
			}
		}

		public void scale() {
			// Each source pixel is weighted by horizDif * vertDif, and those weights for one
			// destination pixel add up to srcWidth * srcHeight.
			final int avgFactor = srcWidth * srcHeight;
			float[] sumR = new float[dstWidth];
			float[] sumG = new float[dstWidth];
			float[] sumB = new float[dstWidth];
			float[] sumA = new float[dstWidth];

			// The destination must be backed by a DataBufferByte laid out as A, B, G, R per pixel,
			// or this cast fails.
			DataBufferByte dbb = (DataBufferByte) dstImg.getRaster().getDataBuffer();
			byte[] dstAbgr = dbb.getData();

			int h = srcYArr.size();
			int w = srcXArr.size();
			float[] currArgb = new float[4];
			for (int y = 0; y < h; y++) {
				int vertDif = vertDifArr.get(y);
				int srcY = srcYArr.get(y);
				int dstY = dstYArr.get(y);
				// On the last step nextDstY is -1, which differs from every dstY, so the final row
				// gets flushed.
				int nextDstY = y < (h - 1) ? dstYArr.get(y + 1) : -1;
				// onMoveToNewRow runs once per source row, the first time that row is seen.
				if (y < 1 || srcY != srcYArr.get(y - 1)) {
					// Reinitialize fast access to the current scan (by row).
					// This condition is true each time all pixels of currently
					// processed source row have been averaged and
					// "to average" are columns of the next source row.
					onMoveToNewRow(srcY);
				}

				for (int x = 0; x < w; x++) {
					int horizDif = horizDifArr.get(x);
					int srcX = srcXArr.get(x);
					int dstX = dstXArr.get(x);
					int avg = horizDif * vertDif;
					getPixel(srcX, srcY, currArgb);
					sumA[dstX] += currArgb[0] * avg;
					sumR[dstX] += currArgb[1] * avg;
					sumG[dstX] += currArgb[2] * avg;
					sumB[dstX] += currArgb[3] * avg;
				}

				// A destination row is written only once its whole vertical weight has been
				// summed.
				if (dstY != nextDstY) {
					// The current row of averaging is done, fast access by row no longer needed,
					// it is time to store the calculated color components into the destination image
					// and reset for the calculations of the next destination row.
					int outInd = dstY * dstWidth * 4;
					for (int i = 0; i < dstWidth; i++) {
						float mult = avgFactor;

						int a = Math.round(sumA[i] / mult);

						if (srcImgHasAlpha) {
							if (a <= 0) {
								a = 0;
							} else if (a >= 255) {
								a = 255;
							} else {
								// For partly transparent pixels colors are divided by the summed
								// alpha over 255, which undoes the premultiply from getPixel.
								mult = sumA[i] / 255;
							}
						}

						int r = Math.round(sumR[i] / mult);
						int g = Math.round(sumG[i] / mult);
						int b = Math.round(sumB[i] / mult);

						if (r < 0) r = 0;
						else if (r > 255) r = 255;

						if (g < 0) g = 0;
						else if (g > 255) g = 255;

						if (b < 0) b = 0;
						else if (b > 255) b = 255;

						dstAbgr[outInd++] = (byte) a;
						dstAbgr[outInd++] = (byte) b;
						dstAbgr[outInd++] = (byte) g;
						dstAbgr[outInd++] = (byte) r;
					}

					//clear old data for acc
					for (int i = 0; i < dstWidth; i++) {
						sumB[i] = 0;
						sumG[i] = 0;
						sumR[i] = 0;
						sumA[i] = 0;
					}
				}
			}
		}

		/**
		 * Divides a common axis of srcHeight * dstHeight units: each source row covers dstHeight
		 * units and each destination row covers srcHeight units. Each entry is one overlap piece
		 * of length vertDif. Example: for src 3 and dst 2, vertDif is 2,1,1,2, srcY is 0,1,1,2 and
		 * dstY is 0,0,1,1.
		 */
		private void initY() {
			vertDifArr = new ArrayList<>();
			srcYArr = new ArrayList<>();
			dstYArr = new ArrayList<>();
			int vertDif;
			int dstVertRest = srcHeight;
			int srcVertRest = dstHeight;
			int srcY = 0;
			int dstY = 0;
			while (srcY < srcHeight) {
				if (srcVertRest < dstVertRest) {
					vertDif = srcVertRest;
				} else {
					vertDif = dstVertRest;
				}

				vertDifArr.add(vertDif);
				srcYArr.add(srcY);
				dstYArr.add(dstY);
				srcVertRest -= vertDif;
				dstVertRest -= vertDif;
				if (srcVertRest == 0) {
					srcVertRest = dstHeight;
					srcY++;
				}

				if (dstVertRest == 0) {
					dstY++;
					dstVertRest = srcHeight;
				}
			}
		}

		/**
		 * Same splitting as initY along the width; each entry gives the weight horizDif that
		 * source column srcX adds to destination column dstX.
		 */
		private void initX() {
			horizDifArr = new ArrayList<>();
			srcXArr = new ArrayList<>();
			dstXArr = new ArrayList<>();

			int horizDif;
			int srcHorizRest = dstWidth;
			int dstHorizRest = srcWidth;
			int srcX = 0;
			int dstX = 0;
			while (srcX < srcWidth) {
				if (srcHorizRest < dstHorizRest) {
					horizDif = srcHorizRest;
				} else {
					horizDif = dstHorizRest;
				}

				horizDifArr.add(horizDif);
				srcXArr.add(srcX);
				dstXArr.add(dstX);
				srcHorizRest -= horizDif;
				dstHorizRest -= horizDif;

				if (srcHorizRest == 0) {
					srcX++;
					srcHorizRest = dstWidth;
				}

				if (dstHorizRest == 0) {
					dstX++;
					dstHorizRest = srcWidth;
				}
			}
		}
	}
}
