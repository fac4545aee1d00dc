/*
 * Keeps a byte buffer filled from constructor input and a second stream that grows with each
 * checkDigest call, along with two counters and two CipherEngine references. flushBits and the
 * helper used by readFields compare buffer bytes against the values of the engine stored by
 * attachState, so attachState must run before either of them meets a non-empty buffer.
 */
package com.aspose.slides;

class StreamDecoderState {
    
    /**
     * counter and secondByte are seeded from the first two bytes only when flag and encycoded
     * differ; otherwise they keep 0 and -1. The engine passed in may be reset to state 0 before it
     * is stored as owner.
     */
    StreamDecoderState(CipherEngine owner, byte[] content, boolean encycoded, boolean flag) {
        if (flag != encycoded) {      
                            counter = content[0];
                            secondByte = content[1];
        }
        
        buffer.write(content, 0, com.aspose.slides.chars.console.ArrayHelper.wrap(content).getLength());
        if (loadBits(content)) {
            extraCount = 10;
        }
        if (!owner.isReady()) {
            owner.setState(0);
        }
        
        this.owner = owner;
    }


    boolean loadBits(byte[] content) {

        // keeps only the high bit of each byte and sets bit 1
        workBytes = new byte[com.aspose.slides.chars.console.ArrayHelper.wrap(content).getLength()];
        for (int i = 0; i < com.aspose.slides.chars.console.ArrayHelper.wrap(content).getLength(); ++i) {
            workBytes[i] = (byte)((int)(content[i] & 0xFF) & 0x80);
            workBytes[i] |= 2;
        }

        if ((workBytes[0] & 0xFF & 8) == 8) {
            return true;
        }

        return false;
    }

    /**
     * Each call appends the encoded string to resultBuffer, which nothing here clears, and returns
     * true only while the running total stays under 16 bytes, so two 10-byte strings give true and
     * then false.
     */
    boolean checkDigest(byte[] md5hash, String encStr) {
        byte[] bb = com.aspose.ms.System.Text.Encoding.getDefault().getBytes(encStr);
        resultBuffer.write(bb, 0, com.aspose.slides.chars.console.ArrayHelper.wrap(bb).getLength());
        advance();        
        if (resultBuffer.getLength() < 0x10) {            
            return true;
        } else {
            return false;
        }
    }

    CipherEngine attachState(int[] content, CipherEngine engine) {
        this.altState = engine;
        return owner;
    }

    void flushBits(boolean content) {
        if (content) {
            counter = 0;
        }

        if (buffer.getLength() <= 0) {
            return;
        }

        // Only the last length/2 + 1 bytes are checked: a 5-byte buffer visits indices 4, 3 and 2.
        int bytesCount = (int)buffer.getLength() / 2 + 1;
        byte[] bytes = buffer.toArray();
        if (DecoderStatus.getDefaultLevel() == 0xFF) {
            DecoderStatus.setDefaultLevel(0x80);
        }

        // walks the buffer backwards, comparing against the attached state
        int idx = com.aspose.slides.chars.console.ArrayHelper.wrap(bytes).getLength() - 1;
        for(int i = 0; i < bytesCount; ++i) {

            if ((int)(bytes[idx] & 0xFF) == 0xFF) {     
                ++extraCount;
            }
            if (bytes[idx] != (byte)altState.getValues()[idx]) {
                DecoderStatus.setCounter(0x80);
            }

            --idx;
        }
    }

    void readFields(String content, boolean flag) {
        StreamDecoderHelper helper = new StreamDecoderHelper(this);
        int[] bits = helper.sumLongs(5, 5);
        if (com.aspose.slides.chars.console.ArrayHelper.wrap(bits).getLength() >= 10) {
            // The helper fills slot 9 only when the buffer has at least 18 bytes; for 10 to 17
            // bytes slot 9 stays 0, and shorter buffers leave secondByte unchanged.
            secondByte = (byte)bits[9];
        }
    }

    private void advance() {
        // Starting from 0, extraCount goes to 5 and then 10 and stays there, while a start of 3
        // gives 8, 13, 18 and so on. counter is a byte, so it wraps from -128 to 127.
        if (extraCount != 10) {
            extraCount += 5;
        }

        --counter;
    }
    
    com.aspose.ms.System.IO.MemoryStream getBuffer() {
        return buffer;
    }

    byte getCounter() {
        return counter;
    }
    byte getSecondByte() {
        return secondByte;
    }

    com.aspose.ms.System.IO.MemoryStream getWorkBytes() {
        return resultBuffer;
    }

    CipherEngine getOwner() {
        return owner;
    }

    CipherEngine getAltState() {
        return altState;
    }

    
    
    
    
    private com.aspose.ms.System.IO.MemoryStream buffer = new com.aspose.ms.System.IO.MemoryStream();
    private byte counter = 0;
    private byte secondByte = -1;
    private byte[] workBytes;
    private int extraCount = 0;
    private com.aspose.ms.System.IO.MemoryStream resultBuffer = new com.aspose.ms.System.IO.MemoryStream();
    private CipherEngine owner;
    private CipherEngine altState;
    
}
