/*
 * Holds one JPEG quantization table. Qi packs the precision into its high nibble and the
 * destination slot into its low nibble, and Table holds the 64 coefficients. read parses a whole
 * DQT segment into tables, and write emits a DQT marker, its length and the tables. Both map
 * stream position i to Table index JpegOrder.getNaturalOrder()[i], so a read followed by a write
 * keeps the same byte order. prepareQuantizationTable builds a table by scaling a 64-byte base by
 * a quality percentage.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;
import com.aspose.ms.lang.Struct;

/**
 Quantization tables. Required for the construction decoding.
*/
public class QTable extends Struct<QTable> {
    public byte Qi;
    public int[] Table;
    
    // 0 - 8-bit precision, 1 - 16-bit precision
    public final byte getPrecision()
    {
        // Precision is the high nibble of Qi, so Qi 0x13 gives 1 (16-bit entries).
        return (byte) ((Qi & 0xFF) >> 4);
    }
    public final void setPrecision(byte value)
    {
        // Keeps the destination nibble and replaces only the high nibble.
        Qi = (byte)(Qi & 0x0F | ((int)value & 0xFF) << 4);
    }
    
    // Таблица назначения выходных данных. 0-3, может иметь только значения 0-3.
    public final byte getTableDestination()
    {
        // Destination is the low nibble, so Qi 0x13 gives 3.
        return (byte) (Qi & 0xFF & 0xF);
    }
    public final void setTableDestination(byte value)
    {
        // Keeps the precision nibble and ORs the new destination into the low bits.
        Qi = (byte) (Qi & 0xFF & 0xF0 | value & 0xFF);
    }
    
    public static QTable prepareQuantizationTable(byte qs, byte[] qBytes, int quality,
            boolean baseline) {
        QTable ret = new QTable();
        ret.setTableDestination(qs);
        ret.setPrecision((byte) 0);

        int[] table = new int[64];
        for (int i = 0; i < 64; i++) {
            // Scales each base entry by quality percent with rounding, so base 16 at quality 50
            // gives (800 + 50) / 100 = 8.
            int temp = (((qBytes[i] & 0xFF) * quality) + 50) / 100;
            // Entries that round to zero become 1, so the table never holds a zero.
            if (temp <= 0) {
                temp = 1;
            }
            // Baseline tables are capped at 255 to fit 8-bit entries, and other tables are capped
            // at 65535. Precision is still set to 0 above either way.
            if (baseline) {
                if (temp > 0xFF) {
                    temp = 0xFF;
                }
            } else {
                if (temp > 0xFFFF) {
                    temp = 0xFFFF;
                }
            }

            table[i] = temp & 0xFFFF;
        }

        ret.Table = table;

        return ret;
    }
    
    // Read DQT segment
    public static QTable[] read(JpegRawDataReader stream)
    {
        List<QTable> result = new List<QTable>();

        //get segment length
        int length = 0;
        { int[] lengthRef = {length}; stream.getTwoBytes(lengthRef); length = lengthRef[0]; };

        // Starts at 2 because the segment length counts its own two bytes. Each 8-bit table adds
        // 65 bytes and each 16-bit table adds 129, so length 132 holds two 8-bit tables (2 + 65 +
        // 65).
        int ptr = 2;
        // as number of table in segment is not defined, 
        // we should read all of it
        while (ptr < length)
        {
            QTable qTable = new QTable();

            // Precision and destination
            int data = 0;
            { int[] dataRef = {data}; stream.getByte(dataRef); data = dataRef[0]; };
            qTable.Qi = (byte)data;
            ptr++;
            int[] table = new int[64];

            if ((qTable.getPrecision() & 0xFF) == 0)
            {
                // is used 8 bit
                for (int i = 0; i < 64; i++)
                {
                    int t = 0;
                    { int[] tRef = {t}; stream.getByte(tRef); t = tRef[0]; };
                    ptr++;
                    table[JpegOrder.getNaturalOrder()[i]] = t & 0xFFFF;
                }
            }
            else
            {
                for (int i = 0; i < 64; i++)
                {
                    int t = 0;
                    { int[] tRef = {t}; stream.getTwoBytes(tRef); t = tRef[0]; };
                    ptr += 2;
                    table[JpegOrder.getNaturalOrder()[i]] = t & 0xFFFF;
                }
            }

            qTable.Table = table;
            // Clone copies Qi and the reference to the same Table array, not its contents.
            result.addItem(qTable.Clone());
        }
        return result.toArray(new QTable[0]);
    }
    
    public static void write(JpegStream stream, QTable[] tables)
    {
        stream.writeByte((byte)0xFF);
        stream.writeByte((byte)0xDB);

        int len = 2;

        /* Calculate length of all tables */
        for (QTable table : tables)
        {
            // Adds 65 bytes for an 8-bit table and 129 for a 16-bit one on top of the 2 length
            // bytes, so two 8-bit tables give 132.
            len = (65 + 64 * (table.getPrecision() & 0xFF) + ((int)len & 0xFFFF)) & 0xFFFF;
        }

        /* Write length */
        stream.writeShort(len);
        /* Write tables */
        for (QTable qTable : tables)
        {
            /* Write precision and destination */
            stream.writeByte(qTable.Qi);
            int[] table = qTable.Table;

            /* Write table */
            if ((qTable.getPrecision() & 0xFF) == 0)
            {
                /* Save data */
                for (int i = 0; i < 64; i++)
                {
                    // Only the low byte of each entry is written for 8-bit tables.
                    stream.writeByte((byte)table[JpegOrder.getNaturalOrder()[i]]);
                }
            }
            else
            {
                /* Set data */
                for (int i = 0; i < 64; i++)
                {
                    // writeShort emits each 16-bit entry high byte first.
                    stream.writeShort(table[JpegOrder.getNaturalOrder()[i]]);
                }
            }
        }
    }
    
    @Override
    public void CloneTo(QTable that) {
        // The copy shares the Table array, so editing one table's entries changes the other's.
        that = that == null ? new QTable() : that;
        that.Qi = Qi;
        that.Table = Table;
    }

    @Override
    public QTable Clone() {
        QTable struct = new QTable();
        CloneTo(struct);
        return struct;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    /**
     * Value equality compares Qi and the Table field through ObjectExtensions.equals.
     */
    private boolean EqualsByValue(QTable that) {
        return that.Qi == Qi
                && ObjectExtensions.equals(that.Table, Table);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectExtensions.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectExtensions.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof QTable)) {
            return false;
        }

        return EqualsByValue((QTable) obj);
    }

    /**
     * Delegates to the instance equals, so a null obj1 throws NullPointerException.
     */
    public static boolean equals(QTable obj1, QTable obj2) {
        return obj1.equals(obj2);
    }
}
