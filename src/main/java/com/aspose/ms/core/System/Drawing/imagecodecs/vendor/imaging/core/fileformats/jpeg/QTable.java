package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegOrder;

public class QTable {
    // <summary>
    // Table content
    // </summary>
    public int[] Table = new int[JpegConstants.BlockSize2];

    // <summary>
    // Upper 4 bits - Pq - Quantization table element precision
    // Lower 4 bits - Tq - Quantization table destination identifier
    // </summary>
    public byte Qi;

    // <summary>
    // Gets the precision of the quantization table.
    // </summary>
    public byte getPrecision() {
        return (byte) ((this.Qi & 0xFF) >> 4);
    }

    // <summary>
    // Sets the precision of the quantization table.
    // </summary>
    public void setPrecision(byte value) {
        this.Qi = (byte) ((Qi & 0x0F) | ((value & 0xFF) << 4));
    }

    // <summary>
    // Gets the table destination.
    // </summary>
    public byte getTableDestination() {
        return (byte) ((Qi & 0xFF) & 0x0F);
    }

    // <summary>
    // Sets the table destination.
    // </summary>
    public void setTableDestination(byte value) {
        Qi = (byte) ((Qi & 0xFF & 0xF0) | (value & 0xFF));
    }

    public static QTable prepareQuantizationTable(byte qs,
                                                  byte[] qBytes,
                                                  int quality,
                                                  boolean baseline) {
        // We truncate the changing of scale factor to baseline if it exceeds this line and baseline is supported
        int constBaselineCondition = 255;
        QTable ret = new QTable();
        ret.setTableDestination(qs);
        ret.setPrecision((byte) 0); // JPEG baseline uses only 8 bit quant tables
        for (int i = 0; i < JpegConstants.BlockSize2; i++) {
            int temp = (((qBytes[i] & 0xFF) * quality) + 50) / 100;
            if (temp <= 0) {
                temp = 1;
            }

            // Limit the values to the valid range
            if (temp > 32767) {
                temp = 32767;
            }

            if (baseline && (temp >= constBaselineCondition)) {
                temp = constBaselineCondition;
            }
            ret.Table[i] = temp & 0xFFFF;
        }

        return ret;
    }

    // <summary>
    // Reads a single DQT marker content.
    // </summary>
    // <param name="stream">The stream.</param>
    // <returns>Quantization tables with their content.</returns>
    public static QTable[] read(JpegRawDataReader stream) {
        List<QTable> result = new List<QTable>();
        int length = 0;
        {
            int[] lengthBox = new int[]
            {
                    length
            };
            stream.getTwoBytes(lengthBox);
            length = lengthBox[0];
        }
        for (int ptr = 2; ptr < length; ) {
            QTable table = new QTable();
            int data = 0;
            {
                int[] dataBox = new int[]
                {
                        data
                };
                stream.getByte(dataBox);
                data = dataBox[0];
            }
            table.Qi = (byte) data;
            ptr++;
            for (int i = 0; i < JpegConstants.BlockSize2; i++) {
                int t = 0;
                if ((table.getPrecision() & 0xFF) == 0) {
                    int[] tBox = new int[]
                    {
                            t
                    };
                    stream.getByte(tBox);
                    t = tBox[0];
                    ptr++;
                }
                else {
                    int[] tBox = new int[]
                    {
                            t
                    };
                    stream.getTwoBytes(tBox);
                    t = tBox[0];
                    ptr += 2;
                }
                // Quantization table is in zigzag order, reorder it into natural order
                table.Table[JpegOrder.NaturalOrder[i]] = t & 0xFFFF;
            }

            result.addItem(table);
        }
        return result.toArray(new QTable[0]);
    }

    // <summary>
    // Writes defined quantization tables to output stream.
    // </summary>
    // <param name="stream">
    // The stream.
    // </param>
    static void write(JpegStream stream, QTable[] tables) {
        // Write marker prefix
        stream.writeByte((byte) 0xFF);

        // Write DQT marker id
        stream.writeByte((byte) 0xDB);
        int len = 2;
        for (QTable table : tables) {
            len += 65 + (JpegConstants.BlockSize2 * (table.getPrecision() & 0xFF));
            len &= 0xFFFF;
        }

        // Write DQT marker length
        stream.writeShort(len);
        for (QTable table : tables) {
            stream.writeByte(table.Qi);
            for (int j = 0; j < JpegConstants.BlockSize2; j++) {
                if ((table.getPrecision() & 0xFF) == 0) {
                    stream.writeByte((byte) (table.Table[JpegOrder.NaturalOrder[j]] & 0xFF));
                } else {
                    stream.writeShort(table.Table[JpegOrder.NaturalOrder[j]]);
                }
            }
        }
    }
}
