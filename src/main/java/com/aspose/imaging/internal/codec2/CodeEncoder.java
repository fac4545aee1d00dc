package com.aspose.imaging.internal.codec2;

import java.util.HashMap;
import java.util.Map;

import com.aspose.ms.System.ArgumentNullException;

/**
 * The LZW string table of an encoder: {@link #encode} turns bytes into codes and hands each code
 * to {@link #writeBits} at the current code width ({@link #getCodeSize}). The stream starts with
 * the clear code; the width grows when the entries of the current width are used up (the limit
 * can be trimmed through {@link #adjustLength}, for the "early change" of TIFF), and when the
 * table reaches 4096 minus abandonCode entries the clear code is written and the table starts
 * over. {@link #writeCode} writes the last pending code; subclasses then end the stream.
 */
public abstract class CodeEncoder extends LzwCodec {
    private static final int TABLE_SIZE = 1 << MAX_BITS;

    private final ByteWriter writer;
    private final int abandonCode;
    private final Map<Integer, Integer> table = new HashMap<Integer, Integer>();
    private int nextCode;
    private int prefix = -1;
    private boolean started;

    protected CodeEncoder(ByteWriter writer, int codeSize, int abandonCode) {
        super(codeSize, codeSize + 1);
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        this.writer = writer;
        this.abandonCode = abandonCode;
        this.nextCode = getFirstFreeCode();
        updateCodeLimit();
    }

    public ByteWriter getWriter() {
        return writer;
    }

    /** The width of the codes written now. */
    @Override
    public int getCodeSize() {
        return getNextCodeSize();
    }

    /** Encodes count bytes of data, from offset on. */
    public void encode(byte[] data, int offset, int count) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        start();
        int valueMask = (1 << super.getCodeSize()) - 1;
        for (int i = offset; i < offset + count; i++) {
            int value = data[i] & valueMask;
            if (prefix < 0) {
                prefix = value;
                continue;
            }
            Integer code = table.get((prefix << 8) | value);
            if (code != null) {
                prefix = code;
                continue;
            }
            writeBits(prefix);
            if (nextCode < TABLE_SIZE - abandonCode) {
                table.put((prefix << 8) | value, nextCode++);
                if (nextCode - getFirstFreeCode() > getCodeLimit() && getNextCodeSize() < MAX_BITS) {
                    increaseCodeSize();
                }
            }
            if (nextCode >= TABLE_SIZE - abandonCode) {
                writeBits(getClearCode());
                clearTable();
            }
            prefix = value;
        }
    }

    /**
     * Writes the code still pending. The code argument is for the subclasses, which write it
     * after the end of the stream.
     */
    public void writeCode(int code) {
        start();
        if (prefix >= 0) {
            writeBits(prefix);
            prefix = -1;
        }
    }

    /** Writes one code at the current width. */
    protected abstract void writeBits(int bitCode);

    /** Called when the code width changes, so subclasses follow it. */
    protected void reset() {
    }

    /** Trims the number of entries of a code width. */
    protected int adjustLength(int value) {
        return value;
    }

    @Override
    protected int applyCodeLimit(final int limit) {
        return adjustLength(limit);
    }

    @Override
    protected void onCodeSizeChanged() {
        reset();
    }

    private void start() {
        if (!started) {
            started = true;
            writeBits(getClearCode());
        }
    }

    private void clearTable() {
        table.clear();
        nextCode = getFirstFreeCode();
        resetCodeSize();
    }
}
