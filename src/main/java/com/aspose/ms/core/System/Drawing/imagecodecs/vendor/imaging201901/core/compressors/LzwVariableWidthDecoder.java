/*
 * Decodes variable-width LZW codes, read one at a time from the subclass's decode(), into
 * caller-supplied byte buffers across repeated calls. The first call must read a clear code, which
 * allocates the string table, or an end-of-information code; later calls continue with the
 * following codes. Each table entry stores only its last byte, its length minus one, its first
 * byte and a backward offset to its prefix entry, so decodeValues rebuilds a string by walking
 * that chain from its end. When a string does not fit in the buffer, decodeValues records the
 * unwritten tail, and fillLeftValues writes it at the start of the next call.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.lang.TypeInitializerFactory;

abstract class LzwVariableWidthDecoder extends LzwVariableWidthCompressor {
    static {
        // Registers a factory that creates blank TableValue instances with the Operators runtime
        // helper.
        com.aspose.ms.lang.Operators.registerTypeFactory(TableValue.class, new TypeInitializerFactory<TableValue>() {
            @Override
            public TableValue createInstance() {
                return new TableValue();
            }
        });
    }

    /**
     * Indexed by code minus indexShift; allocated once with 4096 - indexShift entries, the most
     * that 12-bit codes allow.
     */
    private TableValue[] stringTable;
    private int tableValuesCount;

    private boolean isFirstPass = true;
    private int oldCodeShift;
    /**
     * Previous code, or -1 right after a clear code: a literal byte is kept as itself and a table
     * entry as oldCodeShift plus its index, so values at or above oldCodeShift (equal to the clear
     * code) mean table entries.
     */
    private int oldCodeIndex;

    /**
     * Count of trailing symbols of the string at leftIndex that did not fit in the last buffer.
     */
    private int leftValuesCount;
    private int leftIndex;

    protected LzwVariableWidthDecoder(int tableBitsSize, int encoderType) {
        super(tableBitsSize, encoderType);
    }

    public void startDecoding() {

    }

    /**
     * Fills decodedValues from index 0 with up to maxValues bytes and returns the count written in
     * Value, or Success false with a message on a bad code; it stops early at end-of-information.
     * The first call only handles the opening code before entering the loop.
     */
    public final ValueResult decode(byte[] decodedValues, int maxValues) {
        String error = null;
        int decodedValuesIndex = 0;
        boolean success = true;

        if (isFirstPass) {
            ValueResult lzwResult = decode().Clone();
            if (!lzwResult.Success) {
                success = false;
                error = lzwResult.ErrorMessage;
            } else {
                int value = lzwResult.Value;
                // The table is allocated here, so stringTable stays null until a clear code opens
                // the stream.
                if (value == getClearCode()) {
                    reinitializeTable();

                    stringTable = getTableValueArray(4096 - getIndexShift());
                    tableValuesCount = 0;
                    oldCodeIndex = -1;
                    oldCodeShift = 1 << getTableSize();
                }
                else if (value == getEoiCode()) {
                    // Zeroing maxValues skips the loop below, so an empty stream returns 0 bytes.
                    maxValues = 0;
                }
                else {
                    success = false;
                    error = "Failed to decode. The first compression code should be <CC>. Table is not ready.";
                }
            }

            isFirstPass = false;
        } else 
        {
            {
                int[] referenceToDecodedValuesIndex = {decodedValuesIndex};
                // Pending symbols go first; if they exceed maxValues they fill the whole buffer
                // and the loop below does not run.
                fillLeftValues(decodedValues, referenceToDecodedValuesIndex, maxValues);
                decodedValuesIndex = referenceToDecodedValuesIndex[0];
            }
        }

        if (success) {
            while (decodedValuesIndex < maxValues) {
                // Once the table holds as many entries as the current width allows, the next code
                // is read one bit wider.
                if (tableValuesCount >= getMaxValues())
                    resizeTable();

                ValueResult lzwResult = decode().Clone();
                if (!lzwResult.Success) {
                    success = false;
                    error = lzwResult.ErrorMessage;
                    break;
                }

                int value = lzwResult.Value;

                // After a clear code no entry is added for the next code, because oldCodeIndex is
                // -1; table slots are overwritten from index 0.
                if (value == getClearCode()) {
                    reinitializeTable();
                    oldCodeIndex = -1;
                    tableValuesCount = 0;
                }
                else if (value == getEoiCode()) {
                    break;
                }
                else if (stringTable == null) {
                    success = false;
                    error = "Failed to decode. The first compression code should be <CC>. Table is not ready.";
                    break;
                }
                else if (value < getClearCode()) //  value is simply index
                {
                    // A literal writes one byte and adds the entry previous string plus this byte.
                    byte b = (byte)value;
                    decodedValues[decodedValuesIndex++] = b;

                    {
                        int[] referenceToThisTableValuesCount = {tableValuesCount};
                        addTableValue(b, stringTable, referenceToThisTableValuesCount, oldCodeIndex, oldCodeShift);
                        tableValuesCount = referenceToThisTableValuesCount[0];
                    }

                    oldCodeIndex = value;
                }
                else {
                    int index = value - getIndexShift();
                    // Known entry: its string is written, and the new entry is previous string
                    // plus that string's first byte.
                    if (index < tableValuesCount) {
                        {
                            int[] referenceToDecodedValuesIndex = {decodedValuesIndex};
                            byte firstSymbol = decodeValues(index, decodedValues, referenceToDecodedValuesIndex, maxValues);
                            decodedValuesIndex = referenceToDecodedValuesIndex[0];
                            {
                                int[] referenceToThisTableValuesCount = {tableValuesCount};
                                addTableValue(firstSymbol, stringTable, referenceToThisTableValuesCount, oldCodeIndex, oldCodeShift);
                                tableValuesCount = referenceToThisTableValuesCount[0];
                            }
                        }
                    }
                    else {
                        // Code at or past the count: the entry being defined is previous string
                        // plus the previous string's first byte, so it is added first and then
                        // decoded like any other; index keeps the count from before adding.
                        index = tableValuesCount;

                        if (oldCodeIndex >= oldCodeShift) {
                            TableValue tableValue = stringTable[oldCodeIndex - oldCodeShift].Clone();
                            {
                                int[] referenceToThisTableValuesCount = {tableValuesCount};
                                addTableValue(tableValue.FirstValue, stringTable, referenceToThisTableValuesCount, oldCodeIndex, oldCodeShift);
                                tableValuesCount = referenceToThisTableValuesCount[0];
                            }
                        }
                        else if (oldCodeIndex >= 0) {
                            {
                                int[] referenceToThisTableValuesCount = {tableValuesCount};
                                // The previous code was a literal, so its first byte is the
                                // literal itself.
                                addTableValue((byte)oldCodeIndex, stringTable, referenceToThisTableValuesCount, oldCodeIndex, oldCodeShift);
                                tableValuesCount = referenceToThisTableValuesCount[0];
                            }
                        }
                        else {
                            // With no previous code since the clear, there is nothing to build the
                            // entry from.
                            success = false;
                            error = "The first compressed code is incorrect. String table is not created yet.";
                            break;
                        }

                        {
                            int[] referenceToDecodedValuesIndex = {decodedValuesIndex};
                            decodeValues(tableValuesCount - 1, decodedValues, referenceToDecodedValuesIndex, maxValues);
                            decodedValuesIndex = referenceToDecodedValuesIndex[0];
                        }
                    }

                    // Stores the code just handled in offset form for the next entry.
                    oldCodeIndex = oldCodeShift + index;
                }
            }
        }

        ValueResult result = new ValueResult();
        result.Success = success;
        result.Value = decodedValuesIndex;
        result.ErrorMessage = error;

        return result;
    }

    private static TableValue[] getTableValueArray(int length) {
        TableValue[] result = new TableValue[length];
        for (int i = 0; i < length; i++)
            result[i] = new TableValue();

        return result;
    }

    protected abstract ValueResult decode();

    /**
     * Appends previous string plus newValue at the current count and increments it; does nothing
     * when the table is full or oldCodeIndex is -1. A table prefix gets PreviousShift = count -
     * prefixIndex, so stepping back lands on the prefix. A literal prefix has no entry of its own,
     * so PreviousShift = count + literal + 1 lands below 0 and FirstValue carries the literal;
     * with count 5 and literal 65, the shift is 71 and 5 - 71 = -66.
     */
    private static void addTableValue(byte newValue, TableValue[] stringTable, int[] tableValuesCount, int oldCodeIndex, int oldCodeShift) {
        if (tableValuesCount[0] < stringTable.length) {
            if (oldCodeIndex >= oldCodeShift) {
                int index = oldCodeIndex - oldCodeShift;
                TableValue oldTableValue = stringTable[index].Clone();

                TableValue tableValue = new TableValue();
                tableValue.Value = newValue;
                tableValue.MoreSymbolsCount = oldTableValue.MoreSymbolsCount + 1;
                tableValue.PreviousShift = tableValuesCount[0] - index;
                tableValue.FirstValue = oldTableValue.FirstValue;

                tableValue.CloneTo(stringTable[tableValuesCount[0]++]);
            }
            else if (oldCodeIndex >= 0) {
                TableValue tableValue = new TableValue();
                tableValue.Value = newValue;
                tableValue.PreviousShift = tableValuesCount[0] + oldCodeIndex + 1;
                tableValue.MoreSymbolsCount = 1;
                tableValue.FirstValue = (byte)oldCodeIndex;

                tableValue.CloneTo(stringTable[tableValuesCount[0]++]);
            }
        }
    }

    /**
     * Writes the pending tail of the entry at leftIndex at the start of decodedValues and sets
     * decodeIndex to the number written. If more are pending than maxValues, the first loop steps
     * back past the extra last symbols and keeps their count for the next call. The tail never
     * includes the string's first byte, because decodeValues always writes that one inside the
     * buffer, so FirstValue is not needed here.
     */
    private void fillLeftValues(byte[] decodedValues, int[] decodeIndex, int maxValues) {
        if (leftValuesCount > 0) {
            TableValue[] stringTable = this.stringTable;
            TableValue tableValue = stringTable[leftIndex].Clone();

            int leftCount = 0;
            int testIndex = leftIndex;
            while (leftValuesCount > maxValues) {
                --leftValuesCount;
                testIndex -= tableValue.PreviousShift;
                ++leftCount;

                if (testIndex < 0) {
                    break;
                }

                stringTable[testIndex].CloneTo(tableValue);
            }

            // Writes from the last slot down to index 0, following the prefix offsets.
            decodeIndex[0] = leftValuesCount - 1;

            while (decodeIndex[0] >= 0) {
                decodedValues[decodeIndex[0]--] = tableValue.Value;
                testIndex -= tableValue.PreviousShift;

                if (testIndex < 0) {
                    break;
                }

                stringTable[testIndex].CloneTo(tableValue);
            }

            decodeIndex[0] = leftValuesCount;
            leftValuesCount = leftCount;
        }
    }

    /**
     * Writes entry valueIndex's string from decodeIndex and returns its first byte, filling from
     * the end backward: the last byte at start + MoreSymbolsCount, then each prefix entry's Value,
     * then FirstValue at start. Example: start 0, maxValues 2 and a 3-byte string; the last byte
     * does not fit, so leftValuesCount is 1 and leftIndex is saved, the walk steps back one entry,
     * bytes 1 and 0 are written, and decodeIndex advances by 2.
     */
    private byte decodeValues(int valueIndex, byte[] decodedValues, int[] decodeIndex, int maxValues) {
        TableValue tableValue = stringTable[valueIndex].Clone();

        int nextDecodedValueIndex = decodeIndex[0] + tableValue.MoreSymbolsCount;
        int successfullyDecodedValuesCount = tableValue.MoreSymbolsCount + 1; // + suffix symbol

        if (nextDecodedValueIndex >= maxValues) {
            leftValuesCount = nextDecodedValueIndex - maxValues + 1;
            successfullyDecodedValuesCount -= leftValuesCount;
            leftIndex = valueIndex;

            // Steps back one entry for each symbol that lies past the buffer end, without writing
            // it.
            while (nextDecodedValueIndex >= maxValues) {
                --nextDecodedValueIndex;

                valueIndex -= tableValue.PreviousShift;
                if (valueIndex < 0) {
                    break;
                }

                stringTable[valueIndex].CloneTo(tableValue);
            }
        }
        else {
            leftValuesCount = 0;
            decodedValues[nextDecodedValueIndex--] = tableValue.Value;
            valueIndex -= tableValue.PreviousShift;
        }

        while (valueIndex >= 0) {
            stringTable[valueIndex].CloneTo(tableValue);
            decodedValues[nextDecodedValueIndex--] = tableValue.Value;
            valueIndex -= tableValue.PreviousShift;
        }

        // The first byte comes from FirstValue because each chain ends at a literal that has no
        // entry of its own.
        decodedValues[decodeIndex[0]] = tableValue.FirstValue;
        decodeIndex[0] += successfullyDecodedValuesCount;

        return tableValue.FirstValue;
    }
}
