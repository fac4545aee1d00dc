package com.aspose.ms.core.System.Drawing.lockbits.v2;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

/**
 * Base class for locks that write each color component as a 16 bit value.
 */
public abstract class BaseLock2BytePerColorComponent extends AbstractMultiByteLock {
  protected BaseLock2BytePerColorComponent(Bitmap srcBitmap, LockParams lockParams) {
    super(srcBitmap, lockParams);
  }

  /**
   * Converts an 8 bit color component to a 16 bit one, low byte first.
   */
  protected byte[] to64Bytes(byte b) {
    byte[] result = new byte[2];
    int val = JavaImageHelper.as64BitColorComponent(b);

    if (val > 0xFF) {
      result[0] = (byte)(val & 0xFF);
      result[1] = (byte)((val >> 8) & 0xFF);
    } else {
      result[0] = (byte)(val & 0xFF);
      result[1] = 0;
    }

    return result;
  }

  @Override
  protected int rgbToPixel(int rgb) {
    // Colors are passed on as ARGB, with no packing into a narrower format.
    return rgb;
  }
}
