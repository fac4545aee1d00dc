/*
 * Serves decompressed deflate data in pieces of the size the caller asks for. It copies from the
 * loader's output buffer and asks the loader for the next block whenever the current one is used
 * up. startDecode must run before read, because it creates that buffer. bufferIndex and bufferSize
 * mark the read position and the length of the current block, counted from the loader's start
 * index. decode instead inflates directly into a caller buffer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DisposableObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

class PartialDeflateDecoder extends DisposableObject {
    private static final int DefaultBufferSize = 8 * 1024 * 1024; // 8MB

    private final PartialDeflateLoader loader;
    private int bufferIndex;
    private StreamContainer streamContainer;

    public PartialDeflateDecoder(StreamContainer streamContainer) {
        this.streamContainer = streamContainer;
        loader = new PartialDeflateLoader(streamContainer);
    }

    final boolean getComplete() {
        return loader.getComplete();
    }

    @Override
    protected void releaseManagedResources() {
        if (streamContainer != null) {
            streamContainer.dispose();
            streamContainer = null;
        }

        super.releaseManagedResources();
    }

    final void startDecode(long maxDecodedLength) {
        // The working buffer is capped at 8 MB. For example, a 1000-byte limit gives a 1000-byte
        // buffer.
        long decodedBufferSize = maxDecodedLength < DefaultBufferSize ? maxDecodedLength : DefaultBufferSize;
        loader.startDecode(decodedBufferSize);
    }

    private int bufferSize;

    final void startDecode() {
        loader.startDecode(DefaultBufferSize);
    }

    final byte[] read(int count) {
        byte[] data = new byte[count];
        read(data, 0, count);

        return data;
    }

    final void read(byte[] buffer, int offset, int count) {
        if (count == 0) {
            return;
        }

        // The bytes left in the current block are bufferSize minus what has been read since
        // startIndex. Before the first block both are zero, so the first read always fetches a
        // block.
        if (this.bufferSize - (this.bufferIndex - loader.getStartIndex()) >= count) {
            // data already exists in buffer
            System.arraycopy(loader.getOutBuffer(), this.bufferIndex, buffer, offset, count);
            this.bufferIndex += count;
        } else {
            int len = this.bufferSize - (this.bufferIndex - loader.getStartIndex());
            // all remaining data from buffer
            System.arraycopy(loader.getOutBuffer(), this.bufferIndex, buffer, offset, len);
            this.bufferIndex = this.bufferSize;

            for (; len < count; len += this.bufferSize) {
                int endIndex = loader.getNextBlock();
                // At end of stream the method returns with the rest of the target unfilled, and
                // read(int) then leaves those bytes zero.
                if (endIndex == 0) {
                    // the end of stream reached
                    return;
                }

                this.bufferIndex = loader.getStartIndex();
                this.bufferSize = endIndex - loader.getStartIndex();

                // copy data from new block
                if (this.bufferSize + len >= count) {
                    System.arraycopy(loader
                            .getOutBuffer(), this.bufferIndex, buffer, (offset + len), count - len);
                    this.bufferIndex += count - len;
                    break;
                }

                System.arraycopy(loader.getOutBuffer(), this.bufferIndex, buffer, (offset + len), this.bufferSize);
                this.bufferIndex += this.bufferSize;
            }
        }
    }

    public final void decode(byte[] outputBuffer, int index, int size) {
        loader.decode(outputBuffer, index, size);
    }
}
