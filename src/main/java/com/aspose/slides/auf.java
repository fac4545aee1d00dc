/*
 * Wraps a record of type 1036 whose payload is exactly one Escher DgContainer. do__3 parses that
 * container from a byte window, do__4 writes it back into a buffer, and the accessors hand out the
 * parsed container.
 */
package com.aspose.slides;

class auf extends ll
{
    static final int RECORD_TYPE = 1036;
    
    private xh dgContainer;
    
    auf()
    {
        type = RECORD_TYPE;
    }
    
    auf(Object workbook, int type, int version, int instance, byte[] data)
    {
        super(workbook, type, version, instance, data);
    }
    
    protected void do__3(byte[] buf, int offset, int numByte)
    {
        com.aspose.ms.System.IO.MemoryStream msIn = new com.aspose.ms.System.IO.MemoryStream(buf, offset, numByte, false);
        com.aspose.ms.System.IO.BinaryReader escherReader = new com.aspose.ms.System.IO.BinaryReader(msIn);
        escherReader.getBaseStream().seek(0, 1);
        // Seeking zero from the current position leaves the reader at the window's start, so
        // endByte is numByte past it, which is the end of the payload.
        int endByte = com.aspose.ms.System.Convert.toInt32(Long.valueOf(escherReader.getBaseStream().getPosition() + numByte));
        
        Object record = RecordFactory.do__2(owner, escherReader);
        dgContainer = (xh)((record instanceof xh) ? record : null);
        if (dgContainer == null)
        {
            throw new com.aspose.ms.System.Exception("First Escher record is not DgContainer.");
        }
        
        // Should have only one record
        if (escherReader.getBaseStream().getPosition() < endByte)
        {
            throw new com.aspose.ms.System.Exception("Probably PPDrawing contains more DgContainer records.");
        }
    }
    
    /**
     * Writes the container into buf starting at pos, then returns f_().
     */
    int do__4(int pos, byte[] buf)
    {
        com.aspose.ms.System.IO.MemoryStream msIn = new com.aspose.ms.System.IO.MemoryStream(buf);
        com.aspose.ms.System.IO.BinaryWriter escherWriter = new com.aspose.ms.System.IO.BinaryWriter(msIn);
        // Seek origin 1 counts from the current position, which is 0 on a fresh stream, so writing
        // starts at pos.
        escherWriter.getBaseStream().seek(pos, 1);
        dgContainer.for__3(escherWriter);
        return f_();
    }
    
    int f_()
    {
        return dgContainer.do__5();
    }
    
    int do__5()
    {
        return RECORD_TYPE;
    }
    
    // The name MasterSlideEx calls try_ by.
    xh for__3()
    {
        return try_();
    }

    // The name Notes calls try_ by.
    xh getDataContainer()
    {
        return try_();
    }

    xh try_()
    {
        return dgContainer;
    }
    
    void do__6(ajp stream)
    {
        // The container is handled before the base record, and is skipped when nothing was parsed.
        if (dgContainer != null)
            dgContainer.do__8(stream);
        super.do__6(stream);
    }
}
