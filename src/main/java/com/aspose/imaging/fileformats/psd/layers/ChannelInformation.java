/*
 * Holds one PSD layer channel's ID, compression method and data bytes, and writes them in two
 * separate calls. writeHeader emits the ID and the channel's total length. saveChannelData emits
 * the compression code followed by the data, which is what that length counts.
 */
package com.aspose.imaging.fileformats.psd.layers;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.System.Array;

public  class ChannelInformation 
{
    private short compressionMethod;

    public short getCompressionMethod()
    {
        return compressionMethod;
    }

	public void setCompressionMethod(short value)
    {
        compressionMethod = value;
    }

    private short channelID;

     public short getChannelID()
    {
        return channelID;
    }

	public void setChannelID(short value)
    {
        channelID = value;
    }

    public int getLength()
    {
        // Two bytes for the compression method plus the data bytes; e.g. 100 data bytes gives 102,
        // and null data gives 2.
        int _length = 2;
        if (getData() != null)
        {
            _length += Array.wrap(getData()).getLength();
        }

        return _length;
    }

    private byte[] data;

    byte[] getData() { return data; }

    public void setData(byte[] value) {
        this.data = value;
    }


    void writeHeader(StreamContainer container) {
        // The ID is written as a short and the length as an int, both converted by
        // ByteOrderConverter.
        container.write(ByteOrderConverter.shortToBytes(getChannelID()));
        container.write(ByteOrderConverter.intToBytes((getLength())));
    }

    public void saveChannelData(StreamContainer container) {
        container.write(ByteOrderConverter.shortToBytes(compressionMethod));
        container.write(getData());
    }
}
