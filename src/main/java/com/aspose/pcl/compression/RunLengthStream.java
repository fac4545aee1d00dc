package com.aspose.pcl.compression;

/**
 * A PCL raster row compressed with the run-length method (mode 1), as CommonUtils.decodeRunLength
 * fills it: the size of the decoded row (the buffer length before decoding, the decoded byte count
 * after), the decoded bytes, and the decoded rows kept as chunks.
 */
public class RunLengthStream
{
    private int size;
    private byte[] data;
    private final java.util.List<Chunk> chunks = new java.util.ArrayList<Chunk>();

    /** One decoded row. */
    public class Chunk
    {
        private final byte[] bytes;

        public Chunk(byte[] bytes)
        {
            this.bytes = bytes;
        }

        public byte[] getBytes()
        {
            return bytes;
        }
    }

    public RunLengthStream(int size)
    {
        this.size = size;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void addChunk(Chunk chunk)
    {
        chunks.add(chunk);
    }

    public java.util.List<Chunk> getChunks()
    {
        return chunks;
    }

    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }
}
