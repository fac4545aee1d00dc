/*
 * Describes one image codec: its class and format Guids, names, file extension, MIME type, flags,
 * signature bytes and version. The two static methods turn the decoder and encoder maps held by
 * ImageCodec into arrays of copies, so callers may edit the returned entries without changing the
 * registered ones, apart from the shared signature arrays. Guid setters copy the argument into the
 * stored Guid, while Guid getters hand out the stored instance.
 */
package com.aspose.ms.System.Drawing.Imaging;

import com.aspose.ms.System.Guid;
import com.aspose.ms.imaging.codec.ImageCodec;

import java.util.Collection;
import java.util.HashMap;

public final class ImageCodecInfo implements Cloneable
{
    private Guid clsid = new Guid();
    private String codecName;
    private String dllName;
    private String filenameExtension;
    private int flags;
    private String formatDescription;
    private Guid formatID = new Guid();
    private String mimeType;

    /**
     * These arrays are stored, returned and copied by reference throughout this class, so every
     * holder of an entry sees edits to their bytes.
     */
    private byte[][] signatureMasks;
    private byte[][] signaturePatterns;
    private int version;

    public static ImageCodecInfo[] getImageDecoders()
    {
        // The array is sized from the map before iterating, and entries appear in the map's
        // iteration order, which HashMap does not define; each value is cast to ImageCodecInfo,
        // and a value of any other type throws ClassCastException.
        HashMap oldInfo = ImageCodec.getDecoders();
        ImageCodecInfo[] newInfo = new ImageCodecInfo[oldInfo.size()];
        int i = 0;

        for (ImageCodecInfo codec : (Collection<ImageCodecInfo>) oldInfo.values())
        {
            try
            {
                // Object.clone makes a shallow copy: the signature arrays stay shared with the
                // registered codec, while the Guids are copied into new objects. The class
                // implements Cloneable, so the checked exception is only wrapped.
                ImageCodecInfo copy = (ImageCodecInfo) codec.clone();
                copy.clsid = codec.clsid.Clone();
                copy.formatID = codec.formatID.Clone();
                newInfo[i++] = copy;
            }
            catch (CloneNotSupportedException e)
            {
                throw new RuntimeException(e);
            }
        }

        return newInfo;
    }

    public static ImageCodecInfo[] getImageEncoders()
    {
        // Sizing and ordering work as in getImageDecoders; an empty map gives an empty array.
        HashMap oldInfo = ImageCodec.getEncoders();
        ImageCodecInfo[] newInfo = new ImageCodecInfo[oldInfo.size()];
        int i = 0;

        for (ImageCodecInfo codec : (Collection<ImageCodecInfo>) oldInfo.values())
        {
            // Encoders are copied field by field. Signature arrays are assigned by reference and
            // so are shared, as in the decoder copy; Guids are copied into the new object's own.
            newInfo[i] = new ImageCodecInfo();
            codec.clsid.CloneTo(newInfo[i].clsid);
            codec.formatID.CloneTo(newInfo[i].formatID);
            newInfo[i].codecName = codec.codecName;
            newInfo[i].dllName = codec.dllName;
            newInfo[i].flags = codec.flags;
            newInfo[i].filenameExtension = codec.filenameExtension;
            newInfo[i].formatDescription = codec.formatDescription;
            newInfo[i].mimeType = codec.mimeType;
            newInfo[i].signatureMasks = codec.signatureMasks;
            newInfo[i].signaturePatterns = codec.signaturePatterns;
            newInfo[i++].version = codec.version;
        }

        return newInfo;
    }

    public Guid getClsid()
    {
        return this.clsid;
    }

    public void setClsid(Guid value)
    {
        // The value is copied into the existing Guid rather than stored, so this object does not
        // share the caller's instance; a null value throws NullPointerException.
        value.CloneTo(this.clsid);
    }

    public String getCodecName()
    {
        return this.codecName;
    }

    public void setCodecName(String value)
    {
        this.codecName = value;
    }

    public String getFilenameExtension()
    {
        return this.filenameExtension;
    }

    public void setFilenameExtension(String value)
    {
        this.filenameExtension = value;
    }

    public int getFlags()
    {
        return this.flags;
    }

    public void setFlags(int value)
    {
        this.flags = value;
    }

    public String getFormatDescription()
    {
        return this.formatDescription;
    }

    public void setFormatDescription(String value)
    {
        this.formatDescription = value;
    }

    public Guid getFormatID()
    {
        return this.formatID;
    }

    public void setFormatID(Guid value)
    {
        value.CloneTo(this.formatID);
    }

    public String getMimeType()
    {
        return this.mimeType;
    }

    public void setMimeType(String value)
    {
        this.mimeType = value;
    }

    public byte[][] getSignatureMasks()
    {
        return this.signatureMasks;
    }

    public void setSignatureMasks(byte[][] value)
    {
        this.signatureMasks = value;
    }

    public byte[][] getSignaturePatterns()
    {
        return this.signaturePatterns;
    }

    public void setSignaturePatterns(byte[][] value)
    {
        this.signaturePatterns = value;
    }

    public int getVersion()
    {
        return this.version;
    }

    public void setVersion(int value)
    {
        this.version = value;
    }

    public String getDllName()
    {
        return this.dllName;
    }

    public void setDllName(String dllName)
    {
        this.dllName = dllName;
    }
}
