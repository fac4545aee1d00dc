package com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0;

import com.aspose.ms.System.IO.Stream;

/**
 * A stream that runs its data through a transform, under the name 002's callers use: in read mode
 * (0) it reads from the underlying stream and transforms, in write mode (1) it transforms and
 * writes to the underlying stream.
 */
public class k {
    private final Stream stream;
    private final ap transform;
    private final int mode;
    private final java.io.ByteArrayOutputStream pending = new java.io.ByteArrayOutputStream();
    private boolean closed;

    public k(Stream stream, ap transform, int mode) {
        this.stream = stream;
        this.transform = transform;
        this.mode = mode;
    }

    /** Writes count bytes of buffer through the transform. */
    public void write(byte[] buffer, int offset, int count) {
        if (mode != 1) {
            throw new com.aspose.ms.System.NotSupportedException("Stream does not support writing.");
        }
        byte[] output = transform.transformBlock(buffer, offset, count);
        stream.write(output, 0, output.length);
    }

    /** Reads up to count transformed bytes into buffer; returns how many were read. */
    public int read(byte[] buffer, int offset, int count) {
        if (mode != 0) {
            throw new com.aspose.ms.System.NotSupportedException("Stream does not support reading.");
        }
        byte[] chunk = new byte[4096];
        while (pending.size() < count) {
            int n = stream.read(chunk, 0, chunk.length);
            if (n <= 0) {
                byte[] last = transform.transformFinalBlock(chunk, 0, 0);
                pending.write(last, 0, last.length);
                break;
            }
            byte[] output = transform.transformBlock(chunk, 0, n);
            pending.write(output, 0, output.length);
        }
        byte[] all = pending.toByteArray();
        int done = Math.min(count, all.length);
        System.arraycopy(all, 0, buffer, offset, done);
        pending.reset();
        pending.write(all, done, all.length - done);
        return done;
    }

    /** Closes the stream, writing the last transformed bytes in write mode. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        if (mode == 1) {
            byte[] last = transform.transformFinalBlock(new byte[0], 0, 0);
            stream.write(last, 0, last.length);
        }
        stream.close();
    }
}
