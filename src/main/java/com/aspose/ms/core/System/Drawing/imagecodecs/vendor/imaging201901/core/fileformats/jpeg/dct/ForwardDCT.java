/*
 * Applies the forward 8×8 discrete cosine transform and quantization to each block of a JPEG
 * minimum coded unit, writing the quantized coefficients back into the caller's arrays. initialize
 * must run first. It reads the frame's components from the encoder state and builds one divisor
 * row per quantization table number. It also copies a quantization table into a slot for each of a
 * component's H×V blocks, in component order. forwardDct then level-shifts each block, transforms
 * it with the integer fdct, and divides each coefficient by the divisor chosen through that
 * block's slot, rounding to nearest.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.dct;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.TypeInitializerFactory;

/**
 * Performs 2D forward Dct
 */
public class ForwardDCT {
    //fix bit length of working variables for integer mode
    private final static int SlowIntegerConstBits = 13;
    /**
     * 13-bit fixed-point constants, each being its real number times 8192 rounded; 0.298631336 ×
     * 8192 ≈ 2446.4 gives 2446.
     */
    private final static int SlowIntegerFix0298631336 = 2446; //fix(0.298631336f);
    private final static int SlowIntegerFix0390180644 = 3196; //fix(0.390180644f);
    private final static int SlowIntegerFix0541196100 = 4433; //fix(0.541196100f);
    private final static int SlowIntegerFix0765366865 = 6270; //fix(0.765366865f);
    private final static int SlowIntegerFix0899976223 = 7373;// fix(0.899976223f);
    private final static int SlowIntegerFix1175875602 = 9633; //fix(1.175875602f);
    private final static int SlowIntegerFix1501321110 = 12299; // fix(1.501321110f);
    private final static int SlowIntegerFix1847759065 = 15137; // fix(1.847759065f);
    private final static int SlowIntegerFix1961570560 = 16069; // fix(1.961570560f);
    private final static int SlowIntegerFix2053119869 = 16819;// fix(2.053119869f);
    private final static int SlowIntegerFix2562915447 = 20995; // fix(2.562915447f);
    private final static int SlowIntegerFix3072711026 = 25172; // fix(3.072711026f);
    /**
     * Row-pass results are kept 2 bits (×4) larger to carry extra precision into the column pass.
     */
    private final static int SlowIntegerPass1Bits = 2;
    /**
     * Column-pass shift for outputs 0 and 4, which removes only the 2 pass-one bits.
     */
    private final static int NValue1 = 3 - 1;
    private final static int NvalueDescale1 = 2;
    private final static int NValue2 = 12 - 1;
    private final static int NvalueDescale2 = 1024;
    /**
     * 15 is 13 constant bits plus 2 pass-one bits, the shift for column-pass outputs that went
     * through a multiplication.
     */
    private final static int NValue3 = 16 - 1;
    private final static int NValueDescale3 = 16384;
    /**
     * Offsets of rows 2 to 7 in a row-major 8×8 block, used to step down a column.
     */
    private final static int BlockSize2 = 16;
    private final static int BlockSize3 = 24;
    private final static int BlockSize4 = 32;
    private final static int BlockSize5 = 40;
    private final static int BlockSize6 = 48;
    private final static int BlockSize7 = 56;
    private final JpegEncoderState encoderState;
    /**
     * One 64-entry divisor row per quantization table number, indexed by that number, so only
     * numbers 0 to 3 fit; a row stays null until a component using that table is initialized.
     */
    private final int[][] mDivisors = new int[4][];
    // elements are pre-created by the registered type factory
    private final QTable[] qTables = (QTable[]) Array.unboxing(Array.createInstance(Operators.typeOf(QTable.class), 10));
    private boolean isInitialized;

    static {
        // Without this factory, the array would hold no QTable objects for CloneTo in initialize
        // to copy into.
        Operators.registerTypeFactory(QTable.class, new TypeInitializerFactory<QTable>() {
            @Override
            public QTable createInstance() {
                return new QTable();
            }
        });
    }

	/**
	Initializes a new instance
    @param state JPEG encoder's state
    */
    public ForwardDCT(JpegEncoderState state) {
        // Construction builds no tables; initialize must run before forwardDct, whose divisor
        // lookups need the rows that initialize creates.
        this.isInitialized = false;
        this.encoderState = state;
    }

	/**
	Gets Initialized property value

	@return whether the quantization tables are initialized
	*/
    public final boolean getInitialized() {
        return this.isInitialized;
    }

	/**
	Sets Initialized property value

	@param value whether the quantization tables are initialized
	*/
    public final void setInitialized(boolean value) {
        this.isInitialized = value;
    }

    /**
     * Walks the components in order. For each, it clones its quantization table, builds the
     * divisor row for that table number if none exists, and copies the clone into H×V consecutive
     * slots. A 2×1 component followed by two 1×1 components fills slots 0 to 3. A divisor row that
     * already exists is kept on later calls, even if the table has since changed.
     */
    public final void initialize() {
        //generate quant tables for each decoded frame
        int blkn = 0;
        for (int ci = 0; ci < this.encoderState.getJpegFrame().getComponentInfos().length; ci++) {
            JpegComponentInfo component = this.encoderState.getJpegFrame().getComponentInfos()[ci];
            byte qtblno = component.getQuantizationDestinationSelector();
            QTable qtbl = this.encoderState.getQuantTables().get_Item(qtblno).Clone();

            if (this.mDivisors[qtblno & 0xff] == null) {
                this.mDivisors[qtblno & 0xff] = new int[64];
                for (int i = 0; i < 64; i++)
                    this.mDivisors[qtblno & 0xff][i] = ((qtbl.Table[i] & 0xffff) << 3);
            }
            for (int i = 0; i < (component.getH() & 0xff); i++)
                for (int j = 0; j < (component.getV() & 0xff); j++) {
                    qtbl.CloneTo(this.qTables[blkn]);
                    blkn++;
                }
        }

        this.setInitialized(true);
    }

    /**
     * Performs dct. Result is stored in original mcu chunk.
     * @param mcu Mcu blocks. Should have same length as number of decoded blocks in a mcu
     */
    public final short[][] forwardDct(short mcu[][]) {
        //this is concatenated mcu
        //different blocks have different qTables

        byte bitsPerChannel = (byte)8;
        // Without options, 8 bits per sample is assumed.
        if (this.encoderState.getJpegOptions() != null) {
            bitsPerChannel = this.encoderState.getJpegOptions().getBitsPerChannel();
        }
        int[][] mDivisors = this.mDivisors;
        for (int blkn = 0; blkn < mcu.length; blkn++) {
            short block[] = mcu[blkn];
            // A new working buffer for each block leaves the caller's samples untouched until the
            // quantized values overwrite them.
            int[] dataBuf = new int[64];

            // Level shift centres in-range samples on zero: 8-bit samples lose 128 and 12-bit
            // samples lose 2048, so 200 becomes 72. Any other depth throws NotSupportedException.
            if ((bitsPerChannel & 0xff) == 8)
                for (int j = 0; j < 64; j++)
                    dataBuf[j] = (byte)((block[j]) - 128);
            else if ((bitsPerChannel & 0xff) == 12)
                for (int j = 0; j < 64; j++)
                    dataBuf[j] = (short)((block[j]) - 2048);
            else
                throw new NotSupportedException("Jpeg DCT supports only 8 or 12-bit per sample.");

            // The block's slot decides which divisor row quantizes it, so blocks must arrive in
            // the order initialize filled the slots.
            byte tableDestination = this.qTables[blkn].getTableDestination();

            dataBuf = fdct(dataBuf);
            // Divides the magnitude with half the divisor added, then restores the sign, so
            // rounding is to nearest and symmetric about zero. With divisor 128, 640 becomes (640
            // + 64) / 128 = 5, and -50 becomes 0 because 50 + 64 = 114 is below 128.
            for (int i = 0; i < 64; i++) {
                final int qval = mDivisors[tableDestination & 0xff][i];
                int temp = dataBuf[i];
                if (temp < 0) {
                    temp = -temp;
                    temp += qval >> 1;
                    if (temp >= qval)
                        temp /= qval;
                    else
                        temp = 0;
                    temp = -temp;
                } else {
                    temp += qval >> 1;
                    if (temp >= qval)
                        temp /= qval;
                    else
                        temp = 0;
                }

                // Quantized coefficients overwrite the samples in place; the returned array is the
                // same mcu that was passed in.
                block[i] = (short)temp;
            }
        }
        return mcu;
    }

    /**
     * Does dct
     */
    private static int[] fdct(int[] data) {
        // Separable integer 8×8 forward DCT done in place on a row-major 64-entry array: pass one
        // handles rows, pass two handles columns. A block whose every value is v ends with 64v at
        // index 0 and zeros elsewhere, eight times the true DC of 8v.
        int tmp0, tmp1, tmp2, tmp3, tmp4, tmp5, tmp6, tmp7;
        int tmp10, tmp11, tmp12, tmp13;
        int z1, z2, z3, z4, z5;

        int dataIndex = 0; //offset

        for (int ctr = 8 - 1; ctr >= 0; ctr--) {
            // Butterfly stage: the sums feed the even outputs (0, 2, 4, 6) and the differences
            // feed the odd ones (1, 3, 5, 7).
            tmp0 = data[dataIndex + 0] + data[dataIndex + 7];
            tmp7 = data[dataIndex + 0] - data[dataIndex + 7];
            tmp1 = data[dataIndex + 1] + data[dataIndex + 6];
            tmp6 = data[dataIndex + 1] - data[dataIndex + 6];
            tmp2 = data[dataIndex + 2] + data[dataIndex + 5];
            tmp5 = data[dataIndex + 2] - data[dataIndex + 5];
            tmp3 = data[dataIndex + 3] + data[dataIndex + 4];
            tmp4 = data[dataIndex + 3] - data[dataIndex + 4];

            tmp10 = tmp0 + tmp3;
            tmp13 = tmp0 - tmp3;
            tmp11 = tmp1 + tmp2;
            tmp12 = tmp1 - tmp2;

            // Outputs 0 and 4 need no multiplication and are only shifted up by the pass-one bits;
            // for a constant row of v, output 0 is 8v × 4 = 32v.
            data[dataIndex + 0] = (tmp10 + tmp11) << SlowIntegerPass1Bits;
            data[dataIndex + 4] = (tmp10 - tmp11) << SlowIntegerPass1Bits;

            z1 = (tmp12 + tmp13) * (SlowIntegerFix0541196100);
            // The products carry 13 fraction bits; adding half of 2^11 and then shifting by 11
            // rounds to nearest and keeps the 2 pass-one bits.
            data[dataIndex + 2] = (z1 + (tmp13 * (SlowIntegerFix0765366865)) + (1 << (SlowIntegerConstBits - SlowIntegerPass1Bits - 1))) >> (SlowIntegerConstBits - SlowIntegerPass1Bits);
            data[dataIndex + 6] = (z1 + (tmp12 * (-SlowIntegerFix1847759065)) + (1 << (SlowIntegerConstBits - SlowIntegerPass1Bits - 1))) >> (SlowIntegerConstBits - SlowIntegerPass1Bits);

            // Odd part: the rotation products are built from the shared sums z1 to z5, so fewer
            // multiplications are needed.
            z1 = tmp4 + tmp7;
            z2 = tmp5 + tmp6;
            z3 = tmp4 + tmp6;
            z4 = tmp5 + tmp7;
            z5 = (z3 + z4) * (SlowIntegerFix1175875602);

            tmp4 = tmp4 * (SlowIntegerFix0298631336);
            tmp5 = tmp5 * (SlowIntegerFix2053119869);
            tmp6 = tmp6 * (SlowIntegerFix3072711026);
            tmp7 = tmp7 * (SlowIntegerFix1501321110);
            z1 = z1 * (-SlowIntegerFix0899976223);
            z2 = z2 * (-SlowIntegerFix2562915447);
            z3 = z3 * (-SlowIntegerFix1961570560);
            z4 = z4 * (-SlowIntegerFix0390180644);

            z3 += z5;
            z4 += z5;

            data[dataIndex + 7] = (tmp4 + z1 + z3 + (1 << (SlowIntegerConstBits - SlowIntegerPass1Bits - 1))) >> (SlowIntegerConstBits - SlowIntegerPass1Bits);
            data[dataIndex + 5] = (tmp5 + z2 + z4 + (1 << (SlowIntegerConstBits - SlowIntegerPass1Bits - 1))) >> (SlowIntegerConstBits - SlowIntegerPass1Bits);
            data[dataIndex + 3] = (tmp6 + z2 + z3 + (1 << (SlowIntegerConstBits - SlowIntegerPass1Bits - 1))) >> (SlowIntegerConstBits - SlowIntegerPass1Bits);
            data[dataIndex + 1] = (tmp7 + z1 + z4 + (1 << (SlowIntegerConstBits - SlowIntegerPass1Bits - 1))) >> (SlowIntegerConstBits - SlowIntegerPass1Bits);
            dataIndex += 8; //advance pointer to next row
        }

        //  Pass 2: process columns.
        //  Note that we must descale the results by a factor of 8 == 2**3,
        //  and also undo the PASS1_BITS scaling.

        dataIndex = 0;
        // Works column by column: dataIndex steps by 1, and the BlockSize offsets reach the other
        // rows.
        for (int ctr = 8 - 1; ctr >= 0; ctr--) {
            tmp0 = data[dataIndex] + data[dataIndex + BlockSize7];
            tmp7 = data[dataIndex] - data[dataIndex + BlockSize7];
            tmp1 = data[dataIndex + 8] + data[dataIndex + BlockSize6];
            tmp6 = data[dataIndex + 8] - data[dataIndex + BlockSize6];
            tmp2 = data[dataIndex + BlockSize2] + data[dataIndex + BlockSize5];
            tmp5 = data[dataIndex + BlockSize2] - data[dataIndex + BlockSize5];
            tmp3 = data[dataIndex + BlockSize3] + data[dataIndex + BlockSize4];
            tmp4 = data[dataIndex + BlockSize3] - data[dataIndex + BlockSize4];

            tmp10 = tmp0 + tmp3;
            tmp13 = tmp0 - tmp3;
            tmp11 = tmp1 + tmp2;
            tmp12 = tmp1 - tmp2;

            // Shifting by 2 with rounding removes only the pass-one scaling and leaves the factor
            // of 8 that the divisors absorb; a column of 32v gives (256v + 2) >> 2 = 64v.
            data[dataIndex] = (tmp10 + tmp11 + (1 << (NValue1 - 1))) >> NValue1;
            data[dataIndex + BlockSize4] = (tmp10 - tmp11 + (1 << (NValue1 - 1))) >> NValue1;

            z1 = (tmp12 + tmp13) * (SlowIntegerFix0541196100);
            // Shifting by 15 removes both the 13 constant bits and the 2 pass-one bits, rounding
            // to nearest.
            data[dataIndex + BlockSize2] = (z1 + (tmp13 * (SlowIntegerFix0765366865)) + (1 << (NValue3 - 1))) >> NValue3;
            data[dataIndex + BlockSize6] = (z1 + (tmp12 * (-SlowIntegerFix1847759065)) + (1 << (NValue3 - 1))) >> NValue3;

            z1 = tmp4 + tmp7;
            z2 = tmp5 + tmp6;
            z3 = tmp4 + tmp6;
            z4 = tmp5 + tmp7;
            z5 = (z3 + z4) * (SlowIntegerFix1175875602);

            tmp4 = tmp4 * (SlowIntegerFix0298631336);
            tmp5 = tmp5 * (SlowIntegerFix2053119869);
            tmp6 = tmp6 * (SlowIntegerFix3072711026);
            tmp7 = tmp7 * (SlowIntegerFix1501321110);
            z1 = z1 * (-SlowIntegerFix0899976223);
            z2 = z2 * (-SlowIntegerFix2562915447);
            z3 = z3 * (-SlowIntegerFix1961570560);
            z4 = z4 * (-SlowIntegerFix0390180644);

            z3 += z5;
            z4 += z5;

            data[dataIndex + BlockSize7] = (tmp4 + z1 + z3 + (1 << (NValue3 - 1))) >> NValue3;
            data[dataIndex + BlockSize5] = (tmp5 + z2 + z4 + (1 << (NValue3 - 1))) >> NValue3;
            data[dataIndex + BlockSize3] = (tmp6 + z2 + z3 + (1 << (NValue3 - 1))) >> NValue3;
            data[dataIndex + 8] = (tmp7 + z1 + z4 + (1 << (NValue3 - 1))) >> NValue3;
            dataIndex++; //advance pointer to next column
        }
        return data;
    }
}
