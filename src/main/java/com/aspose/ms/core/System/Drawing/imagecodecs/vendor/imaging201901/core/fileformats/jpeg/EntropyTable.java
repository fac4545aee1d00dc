/*
 * Holds one JPEG Huffman table and derives from it the lookup arrays used to encode and decode
 * entropy-coded data. The raw form is the per-length code counts in bits[1..16] and the symbols in
 * huffVal. read parses tables from a DHT segment body, and write serializes tables back into one
 * segment. processTable expands the raw form into code sizes, codes, per-length decode bounds,
 * per-symbol encoder codes and an 8-bit lookahead table. The derived arrays stay null or stale
 * until processTable runs, so changing bits or huffVal through the setters needs another
 * processTable call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DeepCloner;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;

@SerializableAttribute
public class EntropyTable {
    /**
     * Packed table byte as read from and written to the segment: the high nibble is the table
     * class and the low nibble the destination. Example: 0x11 gives class 1, destination 1.
     */
    public byte Ti;

    /**
     * Seventeen entries let counts be indexed directly by code length 1..16; index 0 is never
     * read. huffCode, huffSize, maxCode, minCode and valPtr stay null until processTable.
     */
    public EntropyTable() {
        bits = new byte[17];
    }

    /**
     * Stores both arrays by reference, leaves Ti at zero and builds no derived tables;
     * processTable must run before the table is used or deepClone is called.
     */
    public EntropyTable(byte[] bits, byte[] values) {
        this.bits = bits;
        huffVal = values;
    }

    /**
     * Sets the destination before the class, then builds every derived table at once. values must
     * hold at least as many symbols as the counts in bits add up to.
     */
    public EntropyTable(byte tableClass, byte destination, byte[] bits, byte[] values) {
        setDestination(destination);
        setTableClass(tableClass);
        this.bits = bits;
        huffVal = values;
        processTable();
    }

    /**
     * Number of codes of each length, at index equal to the length (1..16), read as unsigned.
     */
    private byte[] bits;

    public final byte[] getBits() {
        return bits;
    }

    public final void setBits(byte[] value) {
        bits = value;
    }

    public final byte getDestination() {
        return (byte) (Ti & 0xFF & 0xf);
    }

    public final void setDestination(byte value) {
        // Clears the low nibble and ORs in value, e.g. Ti 0x1A with value 3 gives 0x13.
        Ti = (byte) ((Ti & 0xFF) & 0xf0 | (value & 0xFF));
    }

    /**
     * Encoder code per symbol value, filled by orderCodes, with the matching length in ehufsi;
     * symbols absent from the table keep code and length 0.
     */
    private int[] ehufco = new int[256];

    public final int[] getEhufco() {
        return ehufco;
    }

    public final void setEhufco(int[] value) {
        ehufco = value;
    }

    private int[] ehufsi = new int[256];

    public final int[] getEhufsi() {
        return ehufsi;
    }

    public final void setEhufsi(int[] value) {
        ehufsi = value;
    }

    /**
     * Codes in huffVal order as built by generateCodeTable; index k pairs with huffSize[k] and
     * huffVal[k].
     */
    private int[] huffCode;

    public final int[] getHuffCode() {
        return huffCode;
    }

    public final void setHuffCode(int[] value) {
        huffCode = value;
    }

    /**
     * Code length of each entry in huffVal order, followed by a 0 at index lastK.
     */
    private byte[] huffSize;

    public final byte[] getHuffSize() {
        return huffSize;
    }

    public final void setHuffSize(byte[] value) {
        huffSize = value;
    }

    /**
     * Symbols ordered by code length and then by code, as stored in the segment; the 256-entry
     * capacity bounds what read accepts.
     */
    private byte[] huffVal = new byte[256];

    public final byte[] getHuffVal() {
        return huffVal;
    }

    public final void setHuffVal(byte[] value) {
        huffVal = value;
    }

    /**
     * Total number of codes, the sum of bits[1..16], set by generateSizeTable.
     */
    private int lastK;

    public final int getLastK() {
        return lastK;
    }

    public final void setLastK(int value) {
        lastK = value;
    }

    /**
     * Indexed by the next 8 input bits: the length of the code that prefixes them, or 0 when that
     * code is longer than 8 bits; lookSym holds the symbol for the same index.
     */
    private int[] lookNbits = new int[256];

    public final int[] getLookNbits() {
        return lookNbits;
    }

    public final void setLookNbits(int[] value) {
        lookNbits = value;
    }

    private int[] lookSym = new int[256];

    public final int[] getLookSym() {
        return lookSym;
    }

    public final void setLookSym(int[] value) {
        lookSym = value;
    }

    /**
     * Largest code of each length, or -1 when no code has that length; index 17 holds a sentinel.
     */
    private int[] maxCode;

    public final int[] getMaxCode() {
        return maxCode;
    }

    public final void setMaxCode(int[] value) {
        maxCode = value;
    }

    private short[] minCode;

    public final short[] getMinCode() {
        return minCode;
    }

    public final void setMinCode(short[] value) {
        minCode = value;
    }

    /**
     * Set by write once the table has been emitted and copied by deepClone.
     */
    private boolean sent;

    public final boolean getSent() {
        return sent;
    }

    public final void setSent(boolean value) {
        sent = value;
    }

    public final byte getTableClass() {
        // Unsigned high nibble of Ti, e.g. Ti 0x10 gives class 1.
        return (byte) ((Ti & 0xFF) >> 4);
    }

    public final void setTableClass(byte value) {
        // Keeps the destination nibble and shifts value into the high nibble; the byte cast drops
        // anything beyond 8 bits.
        Ti = (byte) ((Ti & 0xFF) & 0xf | (value & 0xFF) << 4);
    }

    /**
     * Per length l, the offset added to a code of that length to get its index into huffVal.
     */
    private int[] valPtr;

    public final int[] getValPtr() {
        return valPtr;
    }

    public final void setValPtr(int[] value) {
        valPtr = value;
    }

    /**
     * Delegates to DeepCloner rather than the per-array copy in deepClone.
     */
    public final EntropyTable deepClone_Rename_Namesake() {
        return (EntropyTable) DeepCloner.deepClone(this);
    }

    /**
     * Copies every array into a new instance together with Ti, lastK and sent, so the clone shares
     * no array with this table. Each getter result is dereferenced, so all derived arrays must be
     * non-null, meaning processTable has run.
     */
    public final Object deepClone() {
        byte[] copyBits = new byte[getBits().length];
        System.arraycopy(getBits(), 0, copyBits, 0, copyBits.length);
        int[] copyEhufco = new int[getEhufco().length];
        System.arraycopy(getEhufco(), 0, copyEhufco, 0, copyEhufco.length);
        int[] copyEhufsi = new int[getEhufsi().length];
        System.arraycopy(getEhufsi(), 0, copyEhufsi, 0, copyEhufsi.length);
        int[] copyHuffCode = new int[getHuffCode().length];
        System.arraycopy(getHuffCode(), 0, copyHuffCode, 0, copyHuffCode.length);
        byte[] copyHuffSize = new byte[getHuffSize().length];
        System.arraycopy(getHuffSize(), 0, copyHuffSize, 0, copyHuffSize.length);
        byte[] copyHuffVal = new byte[getHuffVal().length];
        System.arraycopy(getHuffVal(), 0, copyHuffVal, 0, copyHuffVal.length);
        int[] copyLookNbits = new int[getLookNbits().length];
        System.arraycopy(getLookNbits(), 0, copyLookNbits, 0, copyLookNbits.length);
        int[] copyLookSym = new int[getLookSym().length];
        System.arraycopy(getLookSym(), 0, copyLookSym, 0, copyLookSym.length);
        int[] copyMaxCode = new int[getMaxCode().length];
        System.arraycopy(getMaxCode(), 0, copyMaxCode, 0, copyMaxCode.length);
        short[] copyMinCode = new short[getMinCode().length];
        System.arraycopy(getMinCode(), 0, copyMinCode, 0, copyMinCode.length);
        int[] copyValPtr = new int[getValPtr().length];
        System.arraycopy(getValPtr(), 0, copyValPtr, 0, copyValPtr.length);
        EntropyTable clonedTable = new EntropyTable();
        clonedTable.Ti = this.Ti;
        clonedTable.setLastK(getLastK());
        clonedTable.setSent(getSent());
        clonedTable.setBits(copyBits);
        clonedTable.setEhufco(copyEhufco);
        clonedTable.setEhufsi(copyEhufsi);
        clonedTable.setHuffCode(copyHuffCode);
        clonedTable.setHuffSize(copyHuffSize);
        clonedTable.setHuffVal(copyHuffVal);
        clonedTable.setLookNbits(copyLookNbits);
        clonedTable.setLookSym(copyLookSym);
        clonedTable.setMaxCode(copyMaxCode);
        clonedTable.setMinCode(copyMinCode);
        clonedTable.setValPtr(copyValPtr);
        return clonedTable;
    }

    

    /**
     * The order is fixed: sizes come from bits, codes from sizes, decode bounds and encoder tables
     * from codes, and the lookahead from codes plus bits. Running a later step first would read a
     * null or outdated huffSize or huffCode.
     */
    public final void processTable() {
        generateSizeTable();
        generateCodeTable();
        generateValsTable();
        orderCodes();
        generateLookTables();
    }

    /**
     * Parses a DHT segment body, starting at its 2-byte length, and returns the tables in stream
     * order.
     */
    public static EntropyTable[] read(JpegRawDataReader stream) {
        List<EntropyTable> result = new List<EntropyTable>();
        int len = 0;
        int marker = 0;
        byte Lh = 0;
        byte Th = 0;
        int val = 0;
        int l;
        int valLen;
        // The length counts its own two bytes, so marker starts at 2 and advances by 1 + 16 +
        // valLen per table until it reaches len.
        marker = 2;
        int[] reference_len = {len};
        stream.getTwoBytes(reference_len);
        len = reference_len[0];
        while (marker < len) {
            EntropyTable table = new EntropyTable();
            int[] reference_Lh = {Lh};
            stream.getByte(reference_Lh);
            Lh = (byte) reference_Lh[0];
            table.Ti = Lh;
            marker++;
            valLen = 0;
            for (l = 1; l <= 16; l++) {
                int[] reference_Th = {Th};
                stream.getByte(reference_Th);
                Th = (byte) reference_Th[0];
                table.bits[l] = Th;
                valLen += table.bits[l] & 0xFF;
            }
            marker += 16;
            // More than 256 symbols cannot fit huffVal, so the table is rejected before any symbol
            // is read.
            if (valLen > table.huffVal.length) {
                throw new FrameworkException("Cannot parse file.", new ImageLoadException("Bad Huffman table."));
            }
            for (int i = 0; i < valLen; i++) {
                int[] reference_val = {val};
                stream.getByte(reference_val);
                val = reference_val[0];
                table.huffVal[i] = (byte) val;
            }
            marker += valLen;
            table.processTable();
            result.addItem(table);
        }
        return result.toArray(new EntropyTable[0]);
    }

    /**
     * Emits all tables in a single DHT segment and marks each one as sent; an empty array yields a
     * segment of length 2.
     */
    public static void write(JpegStream stream, EntropyTable[] tables) {
        MemoryStream streamData = new MemoryStream();
        try {
            // DHT marker 0xFFC4
            stream.writeByte((byte) 0xFF);
            stream.writeByte((byte) 0xC4);
            int valLen;

            // Per table: the Ti byte, the 16 counts, then exactly as many symbols as the counts
            // add up to.
            for (EntropyTable table : tables) {
                streamData.writeByte(table.Ti);
                valLen = 0;
                for (int l = 1; l <= 16; l++) {
                    streamData.writeByte(table.bits[l]);
                    valLen += table.bits[l] & 0xFF;
                }
                for (int i = 0; i < valLen; i++) {
                    streamData.writeByte(table.huffVal[i]);
                }
                table.sent = true;
            }

            // The body is buffered because its length must be written first; the length includes
            // its own 2 bytes, so one table with 12 symbols gives 1 + 16 + 12 + 2 = 31.
            stream.writeShort((int) (streamData.getLength() + 2));
            stream.write(streamData.toArray());

        } finally {
            if (streamData != null) {
                ((IDisposable) streamData).dispose();
            }
        }
    }

    /**
     * Assigns canonical codes: codes of one length are consecutive, and each step to the next
     * length doubles the running code, so unused lengths are skipped by shifting alone. With
     * bits[2]=1 and bits[3]=2, huffSize is 2,3,3,0 and the codes come out 0 (00), 2 (010) and 3
     * (011). The outer loop stops at the 0 that ends huffSize.
     */
    private void generateCodeTable() {
        huffCode = new int[257];
        int code = 0;
        int si = huffSize[0] & 0xFF;
        int k = 0;
        byte[] huffSize = this.huffSize;

        int[] tHuffCode = getHuffCode();
        while ((huffSize[k] & 0xFF) != 0) {
            while ((huffSize[k] & 0xFF) == si) {
                tHuffCode[k++] = code;
                code++;
            }
            // More than 2^si codes up to length si means the counts overflow the code space, so
            // the table is rejected.
            if (code > (1 << si)) {
                throw new FrameworkException("Cannot parse file.", new ImageLoadException("Bad Huffman table."));
            }
            code = code << 1;
            si++;
        }
    }

    /**
     * Fills the 8-bit lookahead: each code of length l up to 8 fills all 2^(8-l) slots whose top l
     * bits equal it, so code 010 fills slots 64..95 with length 3 and its symbol. Slots left at 0
     * by the initial clear mark codes longer than 8 bits. p walks huffCode and huffVal together
     * because both are sorted by length.
     */
    private void generateLookTables() {
        Array.clear(getLookNbits(), 0, getLookNbits().length);
        int p = 0;
        int i;
        int k;
        int code;
        int[] tHuffCode = huffCode;

        int[] tlookNbits = lookNbits;
        int[] tlookSym = lookSym;
        byte[] thuffVal = huffVal;
        for (int l = 1; l <= 8; l++) {
            for (i = 1; i <= (bits[l] & 0xFF); i++, p++) {
                code = tHuffCode[p] << (8 - l);
                k = 1 << (8 - l);

                while (k > 0) {
                    tlookNbits[code] = (short) l;
                    tlookSym[code] = thuffVal[p] & 0xFF;
                    code++;
                    k--;
                }
            }
        }
    }

    /**
     * Lists the length of every code, repeating length l bits[l] times; bits[2]=1 and bits[3]=2
     * yield 2,3,3,0 with lastK 3.
     */
    private void generateSizeTable() {
        // 257 entries leave room for 256 sizes plus the terminating 0 that stops
        // generateCodeTable.
        byte[] huffSize = new byte[257];
        int p = 0;
        byte l = 1;
        int i;
        byte[] tbits = bits;

        while ((l & 0xFF) <= 16) {
            i = 1;
            while (i <= (tbits[l & 0xFF] & 0xFF)) {
                huffSize[p++] = l;
                i++;
            }
            l++;
        }

        huffSize[p] = 0;
        lastK = p;
        this.huffSize = huffSize;
    }

    /**
     * For each length with codes, stores valPtr so that code + valPtr[l] indexes huffVal, and
     * maxCode as its last code. With codes 00, 010, 011: valPtr[2]=0, maxCode[2]=0,
     * valPtr[3]=1-2=-1, maxCode[3]=3, so code 011 maps to huffVal[2].
     */
    private void generateValsTable() {
        minCode = new short[18];
        int[] maxCode = new int[18];
        int[] valPtr = new int[18];
        int[] tHuffCode = huffCode;
        byte[] tbits = bits;
        int j = 0;
        for (int l = 1; l <= 16; l++) {
            if ((tbits[l] & 0xFF) != 0) {
                valPtr[l] = j - tHuffCode[j];
                j = j + (tbits[l] & 0xFF);
                maxCode[l] = tHuffCode[(j - 1)];
            } else {
                maxCode[l] = -1;
            }
        }

        // Larger than any code, so no code compares greater than maxCode[17].
        maxCode[17] = Integer.MAX_VALUE;

        this.maxCode = maxCode;
        this.valPtr = valPtr;
    }

    /**
     * Inverts huffVal order into per-symbol encoder tables: ehufco[s] and ehufsi[s] are the code
     * and length of symbol s. If a symbol appears twice, its later entry wins.
     */
    private void orderCodes() {
        ehufco = new int[257];
        ehufsi = new int[257];
        for (int i = 0; i < lastK; i++) {
            int j = huffVal[i] & 0xFF;
            ehufco[j] = huffCode[i];
            ehufsi[j] = huffSize[i] & 0xFF;
        }
    }

}
