/*
 * Holds one named entry whose bytes come either from a by source or from a byte array, keeping a
 * CRC beside them.
 */
package com.aspose.slides;

class atm
{
    /**
     * The value stays Long.MIN_VALUE when the entry is built from a name alone. The masked
     * byte-array CRC lies between 0 and 4294967295, so it never equals this value.
     */
    private long crc = Long.MIN_VALUE;
    
    String name = null;
    
    com.aspose.slides.pbdb106a0.p8f1d4362.by source = null;
    
    byte[] data = null;
    
    String key = null;
    
    Object tag = null;
    
    atg info = null;
    
    public atm(com.aspose.slides.pbdb106a0.p8f1d4362.by by)
    {
        this.name = by.goto_();
        this.source = by;
        crc = by.while_();
    }
    
    public atm(String s)
    {
        name = s;
    }
    
    public atm(String s, byte[] bs)
    {
        name = s;
        data = bs;
        crc = com.aspose.slides.pbdb106a0.pf4dd765c.Crc32.compute(bs) & 0xFFFFFFFFL;
    }
    
    public long getCrc()
    {
        return crc;
    }
    
}
