/*
 * Base for lockers whose target format uses two bytes per colour component. to64Bytes widens one
 * 8-bit component through JavaImageHelper and returns it as two bytes, low byte first. The high
 * byte is 0 when the widened value fits in 8 bits.
 */
package com.aspose.ms.core.System.Drawing.lockbits.lock;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.core.System.Drawing.Imaging.JavaImageHelper;
import com.aspose.ms.core.System.Drawing.lockbits.LockParams;

public abstract class BaseLock2BytePerColorComponent extends BitsLocker
{
    protected BaseLock2BytePerColorComponent(Bitmap bitmap, LockParams lockParams)
    {
        super(bitmap, lockParams);
    }

    protected byte[] to64Bytes(byte b)
    {
        byte[] result = new byte[2];

        int val = JavaImageHelper.as64BitColorComponent(b);

        if (val > 0xFF)
        {
            result[0] = (byte) (val & 0xFF);
            result[1] = (byte) (val >> 8 & 0xFF);
        }
        else
        {
            result[0] = (byte) (val & 0xFF);
            result[1] = (byte) (0x00);
        }

        return result;
    }
}
