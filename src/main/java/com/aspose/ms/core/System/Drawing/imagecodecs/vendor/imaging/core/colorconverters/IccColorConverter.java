/*
 * Converts pixels between color spaces through an ICC color management module set up with a source
 * profile and then a destination profile; either one is replaced by a default CMYK or RGB profile
 * when it is rejected as invalid. convert scales each byte channel to 0..1, hands the pixel to the
 * module and scales the result back to bytes. apply adds a dictionary keyed by IccConvertItem that
 * reuses results for source pixels seen before.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.colorconverters;

import com.aspose.ms.System.BitConverter;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.IccProfileHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.CachedIccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;

public class IccColorConverter extends ColorConverter {
  protected IccCmm converter;
  /**
   * Holds destination values per distinct source pixel; keys compare by the exact bit pattern of
   * each channel value.
   */
  private Dictionary<IccConvertItem, double[]> cachedConvertedItems = new Dictionary<IccConvertItem, double[]>();

  public IccColorConverter(int width, int height, int lineSize, PixelDataFormat sourceFormat, Rectangle desiredRectangle, PixelDataFormat destinationFormat, int destinationLineSize, StreamContainer sourceIcc, StreamContainer destinationIcc) {
    super(width, height, lineSize, sourceFormat, desiredRectangle.Clone(), destinationFormat, destinationLineSize);
    converter = new CachedIccCmm();
    try {
      converter.addXform(sourceIcc.getStream());
    } catch (IccInvalidProfileException e1) {
      converter.addXform(IccProfileHelper.getDefaultCmykProfile().getStream());
    }

    try {
      converter.addXform(destinationIcc.getStream());
    } catch (IccInvalidProfileException e2) {
      converter.addXform(IccProfileHelper.getDefaultRGBProfile().getStream());
    }
  }

  @SuppressWarnings("ConstantConditions")
  protected void convert(byte[] data, int offset, int bitStart, int samplesCount, int linesCount, byte[] outputData, int outputOffset, int destinationBytesPerLine) {
    int scCount = SourceFormat.getChannelsCount();
    int dcCount = DestinationFormat.getChannelsCount();
    for (int j = 0; j < linesCount; j++) {
      int sourceOffset = offset + LineSize * j;
      int destOffset = j * destinationBytesPerLine + outputOffset;
      // Both buffers serve every sample of the line; srcPix is fully refilled for each sample
      // before the module is called.
      double[] srcPix = new double[scCount];
      double[] destPix = new double[dcCount];
      int byteIndex = sourceOffset;
      for (int i = 0; i < samplesCount; i++) {
        for (int k = 0; k < scCount; k++) {
          // Channels are read as consecutive bytes and scaled to 0..1, so byte 255 gives 1.0 and
          // byte 51 gives 0.2.
          srcPix[k] = (double)(data[byteIndex++] & 0xFF) / 255;
        }

        converter.apply(srcPix, destPix);
        for (int k = 0; k < dcCount; k++) {
          // The cast truncates, so a result of 0.5 gives 127, since 127.5 is cut down.
          outputData[destOffset++] = (byte)(destPix[k] * 255);
        }
      }
    }
  }

  /**
   * On a cache hit the stored values are copied into dstPixel; on a miss the module converts the
   * pixel and the result, passed through ArrayHelper.copyDouble, is stored under the new key.
   */
  private void apply(double[] srcPixel, double[] dstPixel) {
    IccConvertItem convertItem = new IccConvertItem(srcPixel);
    double[] cachedPixels = null;
    // tryGetValue reports the found value through this one-element array, which acts as an out
    // parameter.
    double[][] cachedPixelsRef = { cachedPixels };
    final boolean found = cachedConvertedItems.tryGetValue(convertItem, cachedPixelsRef);
    cachedPixels = cachedPixelsRef[0];
    if (found) {
      System.arraycopy(cachedPixels, 0, dstPixel, 0, cachedPixels.length);
    } else {
      converter.apply(srcPixel, dstPixel);
      cachedConvertedItems.set_Item(convertItem, ArrayHelper.copyDouble(dstPixel));
    }
  }

  /**
   * Dictionary key for one source pixel's channel values; equals and hashCode both work on each
   * value's 64-bit pattern, so they stay consistent with each other.
   */
  static class IccConvertItem {
    private double[] srcPixels;

    public IccConvertItem(double[] srcPixels) {
      this.srcPixels = ArrayHelper.copyDouble(srcPixels);
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if ((obj == null) || (ObjectExtensions.getType(this) != ObjectExtensions.getType(obj))) {
        return false;
      } else {
        IccConvertItem that = (IccConvertItem)obj;
        return equalsArr(srcPixels, that.srcPixels);
      }
    }

    @Override
    public int hashCode() {
      return hashCode(srcPixels);
    }

    public static int hashCode(double[] array) {
      if (array == null) {
        return 0;
      }

      int hashCode = 1;
      for (int ind = 0; ind < array.length; ind++) {
        double element = array[ind];
        final long v = BitConverter.doubleToInt64Bits(element);
        // Each element folds its upper and lower 32 bits together and is mixed in with the
        // multiplier 31, so swapping two channels changes the hash.
        hashCode = (31 * hashCode) + ((int)(v ^ (v >> 32)));
      }
      return hashCode;
    }

    public static boolean equalsArr(double[] array1, double[] array2) {
      if (array1 == array2) {
        return true;
      }

      if ((array1 == null) || (array2 == null) || (array1.length != array2.length)) {
        return false;
      }

      for (int i = 0; i < array1.length; i++) {
        // Comparing bit patterns rather than using == keeps equals in line with hashCode.
        if (BitConverter.doubleToInt64Bits(array1[i]) != BitConverter.doubleToInt64Bits(array2[i])) {
          return false;
        }
      }

      return true;
    }
  }
}
