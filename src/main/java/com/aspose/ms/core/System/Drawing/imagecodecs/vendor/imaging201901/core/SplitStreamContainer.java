/*
 * Presents several stream windows as one continuous stream whose content can be spliced without
 * copying. An ordered list of StreamRange entries maps contiguous logical intervals onto
 * StreamInfo windows of underlying StreamContainer objects. insert splits the range that holds a
 * position, puts the new stream between the two halves and shifts the later ranges. While only one
 * range exists, every operation delegates to the base StreamContainer. Once there are more, the
 * position is kept in a local field, and read, write, setLength and save walk the ranges in order.
 * Containers registered for disposal are disposed together when this container is released.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;

public class SplitStreamContainer extends StreamContainer {

    /**
     * Returns the lock object of the underlying stream whose range holds the current position.
     * Throws FrameworkException when the position lies outside every range.
     */
    @Override
    public final Object getSyncRoot() {
        verifyNotDisposed();
        StreamRange[] foundRange = new StreamRange[1];
        int index = findRange((int) getPosition(), foundRange);
        StreamRange range = foundRange[0];
        if ((index == -1) || (range == null)) {
            throw new FrameworkException(
                    StringExtensions.format("Failed to get range for specified position={0}", getPosition()));
        }
        return range.getStreamInfo().getStream().getSyncRoot();
    }

    /**
     * Ordered, contiguous logical ranges: each range's left border equals the previous range's
     * right border, so the last right border is the total length.
     */
    private List<StreamRange> ranges = new List<StreamRange>();
    /**
     * Containers disposed by disposeStream. The list is set to null after disposal.
     */
    private List<StreamContainer> streamsToDispose = new List<StreamContainer>();


    private int getRangesCount() {
        return ranges.size();
    }
    /**
     * Logical position, used only when more than one range exists. It is stored as an int, so
     * setPosition truncates values above Integer.MAX_VALUE.
     */
    private int streamPosition = 0;

    /**
     * With a single range, the wrapped stream's own position is reported; otherwise the local
     * field is.
     */
    @Override
    public long getPosition() {
        if (getRangesCount() == 1) {
            return super.getPosition();
        }

        return streamPosition;
    }

    @Override
    public void setPosition(long value) {
        if (getRangesCount() == 1) {
            super.setPosition(value);
        } else {
            streamPosition = (int)value;
        }
    }

    public Stream getStream() {
        return super.getStream();
    }

    @Override
    public long getLength() {
        if (getRangesCount() == 1) {
            return super.getLength();
        }

        // Ranges are contiguous and ordered, so the last range's right border is the combined
        // length; for example, ranges [0,40], [40,50], [50,110] give 110.
        return ranges.get_Item(getRangesCount() - 1).getRight();
    }

    @Override
    public void setLength(long value) {
        if (getRangesCount() == 1) {
            super.setLength(value);
        } else {
            StreamRange lastRange = ranges.get_Item(ranges.size() - 1);
            int currentLength = lastRange.getRight();
            // Growing only extends the last range and its stream. For example, last range [50,110]
            // and value 120 give delta 10: the range becomes [50,120], the stream gains 10 bytes
            // and the window's right border moves by 10.
            if (currentLength <= value) {
                int delta = (int)value - currentLength;
                lastRange.setRight((int)value);
                // The stream is lengthened before the window is widened, because
                // StreamInfo.setRight rejects a right border beyond the stream's current length.
                lastRange.getStreamInfo().getStream().setLength(lastRange.getStreamInfo().getStream().getLength() + delta);
                lastRange.getStreamInfo().setRight(lastRange.getStreamInfo().getRight() + delta);
            } else {
                // need to remove range
                int pos = (int)value;
                StreamRange[] foundRange = new StreamRange[1];
                // findRange treats both borders as inclusive, so a value equal to a boundary
                // between ranges selects the earlier range and every later range is removed.
                int index = findRange(pos, foundRange);
                StreamRange range = foundRange[0];
                if ((index == -1) || (range == null)) {
                    throw new FrameworkException(
                            StringExtensions.format("Failed to get range for specified position={0}", pos));
                }
                // remove all further ranges
                if (index < getRangesCount() - 1) {
                    ranges.removeRange(index + 1, ranges.size() - index - 1);
                }

                // Shrink example: with ranges [0,40], [40,50], [50,110] and value 45, index 1 is
                // found and the third range is dropped. delta is 5, so the range becomes [40,45]
                // and its stream and window each lose 5 bytes. The stream is shortened first, so
                // the new window border stays within its length.
                int newLength = (int)value;
                currentLength = range.getRight();
                int delta = currentLength - newLength;
                range.setRight(newLength);
                range.getStreamInfo().getStream().setLength(range.getStreamInfo().getStream().getLength() - delta);
                range.getStreamInfo().setRight(range.getStreamInfo().getRight() - delta);
            }
        }
    }

    @Override
    public boolean canRead() {
        if (getRangesCount() == 1) {
            return super.canRead();
        }

        // Reading is reported only if every underlying stream is readable, since a read can cross
        // into any range.
        for (StreamRange streamRange : ranges) {
            if (!streamRange.getStreamInfo().getStream().canRead()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean canSeek() {
        if (getRangesCount() == 1) {
            return super.canSeek();
        }

        // Seeking is reported only if every underlying stream can seek, because read and write set
        // the position of each stream they touch.
        for (StreamRange streamRange : ranges) {
            if (!streamRange.getStreamInfo().getStream().canSeek()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean canWrite() {
        if (getRangesCount() == 1) {
            return super.canWrite();
        }

        // Writing is reported only if every underlying stream can be written, since a write can
        // span several ranges.
        for (StreamRange streamRange : ranges) {
            if (!streamRange.getStreamInfo().getStream().canWrite()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Window [left, right] inside one underlying container. Its borders are offsets in that
     * container, not in the combined stream.
     */
    static class StreamInfo {
        private final StreamContainer stream;

        public final StreamContainer getStream() {
            return stream;
        }
        private int leftPosition;

        public final int getLeft() {
            return leftPosition;
        }

        public final void setLeft(int value) {
            // The accepted range is 0 to the stream length, measured at the moment of the call.
            if ((value >= 0) && (value <= stream.getLength())) {
                leftPosition = value;
            } else {
                throw new FrameworkException(StringExtensions.format(
                        "Can't set left position with {0} because of this value exceeds stream range", value));
            }
        }
        private int rightPosition;

        public final int getRight() {
            return rightPosition;
        }

        public final void setRight(int value) {
            if ((value >= 0) && (value <= stream.getLength())) {
                // Moving right below left drags left down as well, which keeps left <= right.
                if (value < leftPosition) {
                    leftPosition = value;
                }

                rightPosition = value;
            } else {
                throw new FrameworkException(StringExtensions.format(
                        "Can't set left position with {0} because of this value exceeds stream range", value));
            }
        }

        /**
         * Unlike the setters, the constructor does not check the borders against the stream
         * length.
         */
        public StreamInfo(StreamContainer stream, int left, int right) {
            this.stream = stream;
            leftPosition = left;
            rightPosition = right;
        }
    }


    /**
     * Logical interval [left, right] of the combined stream. Every path that builds or resizes it
     * changes its StreamInfo window by the same amount, so both keep equal length.
     */
    static class StreamRange {
        private final StreamInfo streamInfo;

        public final StreamInfo getStreamInfo() {
            return streamInfo;
        }
        /**
         Gets the left border of the range
         */
        private int leftPosition;

        public final int getLeft() {
            return leftPosition;
        }

        /**
         * No checks are made here; insert uses this setter to shift the later ranges.
         */
        public final void setLeft(int value) {
            leftPosition = value;
        }
        /**
         Gets the right border of the range
         */
        private int rightPosition;

        public final int getRight() {
            return rightPosition;
        }

        public final void setRight(int value) {
            if (value < leftPosition) {
                leftPosition = value;
            }

            rightPosition = value;
        }

        public StreamRange(int left, int right, StreamInfo streamInfo) {
            this.streamInfo = streamInfo;
            leftPosition = left;
            rightPosition = right;
        }
    }

    /**
     * The stream is wrapped twice: once by the base class for the single-range path, and once by a
     * separate StreamContainer that backs the first range. Only that inner container is registered
     * for disposal when disposeStream is true.
     */
    public SplitStreamContainer(Stream stream, boolean disposeStream) {
        super(stream, disposeStream);
        StreamContainer initialStream = new StreamContainer(stream, disposeStream);
        if (disposeStream) {
            streamsToDispose.addItem(initialStream);
        }

        // The initial range covers the whole stream; for example, a 100-byte stream gives range
        // [0,100] over window [0,100]. Lengths are cast to int.
        StreamRange rangeInfo = new StreamRange(0, (int)stream.getLength(), new StreamInfo(initialStream, 0, (int)initialStream.getLength()));
        ranges.addItem(rangeInfo);
    }

    public SplitStreamContainer(Stream stream) {
        this(stream, false);
    }

    public SplitStreamContainer(StreamContainer stream, boolean disposeStream) {
        // The base is built on the container's raw stream, so the single-range path and the first
        // range act on the same data.
        super(stream.getStream());
        if (disposeStream) {
            streamsToDispose.addItem(stream);
        }

        StreamRange rangeInfo = new StreamRange(0, (int)stream.getLength(), new StreamInfo(stream, 0, (int)stream.getLength()));
        ranges.addItem(rangeInfo);
    }

    /**
     Inserts chunk of data (stream) in the current stream ranges. The range containing the position is split
     and the new data is placed between its two parts
     @param position Position in current stream
     @param stream New data to insert - it is treated as another chunk of the current stream
     @param disposeStream Whether the inserted stream is disposed together with this container
     */
    public final void insert(int position, StreamContainer stream, boolean disposeStream) {
        StreamRange[] foundRange = new StreamRange[1];
        int index = findRange(position, foundRange);
        StreamRange range = foundRange[0];
        if ((index == -1) || (range == null)) {
            throw new FrameworkException(StringExtensions.format(
                    "Can\'t insert stream into specified position {0} because of  it\'s out of range", position));
        }

        if (disposeStream) {
            // force disposing
            streamsToDispose.addItem(stream);
        }
        // Example: range [0,100] over window [0,100], position 40 and a 10-byte stream give delta
        // 40 and delta2 60. The range is cut to [0,40], the new stream takes [40,50], and a third
        // range [50,110] reuses the old stream's window [40,100].
        int delta = position - range.getLeft();
        int delta2 = range.getRight() - position;
        int lenghtToAdd = (int)stream.getLength();
        // we need to change range
        range.setRight(range.getLeft() + delta);
        // The window is cut before range3 is built, because range3 takes its left border from this
        // new right border.
        range.getStreamInfo().setRight(range.getStreamInfo().getLeft() + delta);
        //2. Insert new range
        StreamRange range2 = new StreamRange(position, position + (int)stream.getLength(), new StreamInfo(stream, 0, (int)stream.getLength()));
        StreamRange range3 = new StreamRange(range2.getRight(), range2.getRight() + delta2, new StreamInfo(range.getStreamInfo().getStream(), range.getStreamInfo().getRight(), range.getStreamInfo().getRight() + delta2));
        List<StreamRange> insertedRanges = new List<StreamRange>();
        insertedRanges.addItem(range2);
        insertedRanges.addItem(range3);
        //3. For all next ranges
        for (int i = index + 1; i < ranges.size(); i++) {
            //3.1. Set offset for next ranges
            ranges.get_Item(i).setLeft(ranges.get_Item(i).getLeft() + lenghtToAdd);
            // Shifting happens before insertRange; otherwise indices from index + 1 would hit the
            // two new ranges instead of the old later ones.
            ranges.get_Item(i).setRight(ranges.get_Item(i).getRight() + lenghtToAdd);
        }
        // The new ranges go right after the split range, which keeps the list ordered and
        // contiguous.
        ranges.insertRange(index + 1, insertedRanges);
    }

    // Returns the index of the range containing the position or -1; the found range is stored in range[0].
    private int findRange(int position, StreamRange[] range) {
        range[0] = null;
        int index = -1;

        for (int i = 0; i < ranges.size(); i++) {
            StreamRange checkedRange = ranges.get_Item(i);
            // Linear scan with inclusive borders, so a shared boundary matches the earlier range.
            // An empty list or a position outside all ranges leaves -1 and null.
            if ((position >= checkedRange.getLeft()) && (position <= checkedRange.getRight())) {
                range[0] = checkedRange;
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void flush() {
        if (getRangesCount() == 1) {
            super.flush();
        } else {
            for (StreamRange streamRange : ranges) {
                // Each underlying stream is flushed, because written data may sit in any of them.
                streamRange.getStreamInfo().getStream().flush();
            }
        }
    }

    @Override
    public void write(byte[] bytes) {
        if (getRangesCount() == 1) {
            super.write(bytes);
        } else {
            write(bytes, 0, bytes.length);
        }
    }

    @Override
    public void writeByte(byte value) {
        if (getRangesCount() == 1) {
            super.writeByte(value);
        } else {
            verifyNotDisposed();
            byte[] buffer = new byte[1];
            buffer[0] = value;
            write(buffer);
        }
    }

    @Override
    public int read(byte[] bytes) {
        if (getRangesCount() == 1) {
            return super.read(bytes);
        } else {
            return read(bytes, 0, bytes.length);
        }
    }

    @Override
    public byte[] toBytes() {
        if (getRangesCount() == 1) {
            return super.toBytes();
        } else {
            verifyNotDisposed();
            // Covers the whole combined stream, from 0 up to the last range's right border.
            return toBytes(0, getLength());
        }
    }

    @Override
    public byte[] toBytes(long position, long bytesCount) {
        if (getRangesCount() == 1) {
            return super.toBytes(position, bytesCount);
        } else {
            verifyNotDisposed();
            if ((position >= getLength()) || (position < 0)) {
                throw new ArgumentOutOfRangeException("position",
                        "The starting position is out of stream bounds.");
            }
            if (bytesCount > getLength()) {
                throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
            }
            // Once the position is in range, a count running past the end is rejected; for
            // example, length 110, position 100 and count 20 fail here.
            if ((bytesCount + position > getLength()) && (bytesCount > 0)) {
                throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
            }
            // Seeking only sets the local position field here. Without seek support, the read must
            // already start at the requested offset.
            if (canSeek()) {
                setPosition(position);
            } else if (getPosition() != position) {
                throw new FrameworkException(
                        "Cannot seek to the desired position. The stream does not support seeking.");
            }

            byte[] bytes = new byte[(int)bytesCount];
            // The range-walking read also advances the position by the bytes copied.
            read(bytes);
            return bytes;
        }
    }
    

    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (getRangesCount() == 1) {
            return super.read(buffer, offset, count);
        } else {
            StreamRange range = null;
            StreamRange[] foundRange = new StreamRange[1];
            int startIndex = -1;
            int endIndex = -1;
            int pos = (int)getPosition();
            int lastPos = pos + count;

            startIndex = findRange(pos, foundRange);
            endIndex = findRange(lastPos, foundRange);
            // When no range contains pos + count, the walk runs to the last range.
            if (endIndex == -1) {
                endIndex = getRangesCount() - 1;
            }

            // Translates the logical start into an offset inside the first range's window. This
            // assumes the current position lies within some range.
            int streamOffset = pos - ranges.get_Item(startIndex).getLeft();
            streamOffset = ranges.get_Item(startIndex).getStreamInfo().getLeft() + streamOffset;
            int bytesLeft = lastPos - pos;
            int bytesProcessed = 0;
            // Example with ranges [0,40] on A[0,40], [40,50] on B[0,10] and [50,110] on A[40,100]:
            // pos 35 and count 10 read 5 bytes from A at 35, then 5 from B at 0, leaving the
            // position at 45.
            for (int i = startIndex; i <= endIndex; i++) {
                range = ranges.get_Item(i);
                StreamContainer currentStream = range.getStreamInfo().getStream();

                // Ranges after the first are read from the start of their window and from their
                // logical left border.
                streamOffset = (i == startIndex) ? streamOffset : range.getStreamInfo().getLeft();
                pos = (i == startIndex) ? pos : range.getLeft();
                currentStream.setPosition(streamOffset);
                // Bounded by both the range end and the bytes still wanted, so no range is read
                // past its right border.
                int bytesToRead = msMath.min(range.getRight() - pos, bytesLeft);
                int read = currentStream.read(buffer, offset + bytesProcessed, bytesToRead);
                bytesProcessed += read;
                // Progress follows the count actually returned by the underlying read.
                bytesLeft -= read;
            }
            setPosition(getPosition() + bytesProcessed);
            return bytesProcessed;
        }
    }

    @Override
    public int readByte() {
        if (getRangesCount() == 1) {
            return super.readByte();
        } else {
            verifyNotDisposed();
            byte[] buffer = new byte[1];
            read(buffer);
            // Masks to 0..255 so the byte is returned unsigned.
            return buffer[0] & 0xff;
        }
    }

    @Override
    public long seek(long offset, int origin) {
        if (getRangesCount() == 1) {
            return super.seek(offset, origin);
        } else {
            verifyNotDisposed();
            // Origins 0, 1 and 2 mean begin, current and end. Any other value leaves the position
            // unchanged and simply returns it.
            switch (origin) {
                case 0: // begin
                    setPosition(offset);
                    break;
                case 1: // current
                    setPosition(getPosition() + offset);
                    break;
                case 2: // end
                    setPosition(getLength() + offset);
                    break;
            }
            return getPosition();
        }
    }

    @Override
    public void seekBegin() {
        if (getRangesCount() == 1) {
            super.seekBegin();
        } else {
            seek(0, 0);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (getRangesCount() == 1) {
            super.write(buffer, offset, count);
        }
        else {
            StreamRange range = null;
            StreamRange[] foundRange = new StreamRange[1];
            int startIndex = -1;
            int endIndex = -1;
            int pos = (int)getPosition();
            int lastPos = pos + count;
            // Extending the length first makes the last range reach lastPos, so the lookup for the
            // write's end finds a range; for example, length 110 and a 20-byte write at 100 grow
            // the last range to 120.
            if (lastPos > getLength()) {
                setLength(lastPos);
            }

            startIndex = findRange(pos, foundRange);

            endIndex = findRange(lastPos, foundRange);

            int streamOffset = pos - ranges.get_Item(startIndex).getLeft();
            streamOffset = ranges.get_Item(startIndex).getStreamInfo().getLeft() + streamOffset;
            int bytesLeft = lastPos - pos;
            int bytesProcessed = 0;
            // Same range walk as read: the first range starts at the translated offset, and each
            // later range starts at its window's left border.
            for (int i = startIndex; i <= endIndex; i++) {
                range = ranges.get_Item(i);
                StreamContainer currentStream = range.getStreamInfo().getStream();

                streamOffset = (i == startIndex) ? streamOffset : range.getStreamInfo().getLeft();
                pos = (i == startIndex) ? pos : range.getLeft();
                currentStream.setPosition(streamOffset);
                int bytesToWrite = msMath.min(range.getRight() - pos, bytesLeft);
                currentStream.write(buffer, offset + bytesProcessed, bytesToWrite);
                // Progress uses the requested count, since the underlying write returns no count.
                bytesProcessed += bytesToWrite;
                bytesLeft -= bytesToWrite;
            }
            setPosition(getPosition() + bytesProcessed);
        }
    }

    @Override
    public void save(Stream destinationStream, int bufferSize, long length) {
        if (getRangesCount() == 1)
        {
            super.save(destinationStream, bufferSize, length);
        } else {
            verifyNotDisposed();
            if (destinationStream == null) {
                throw new ArgumentNullException("destinationStream");
            }
            // The destination is compared by reference with the raw stream under every range.
            for (SplitStreamContainer.StreamRange streamRange : ranges) {
                if (destinationStream == streamRange.getStreamInfo().getStream().getStream()) {
                    throw new FrameworkException("Saving to the same stream is not allowed.");
                }
            }

            if (bufferSize <= 0) {
                throw new ArgumentOutOfRangeException("bufferSize", "The buffer must be positive.");
            }
            beforeSave(destinationStream);
            // The buffer is capped by length; for example, bufferSize 4096 and length 100 give a
            // 100-byte buffer. Copying starts at the current position and stops after length bytes
            // or when a read returns 0.
            byte[] bytes = new byte[(int)msMath.min(bufferSize, length)];
            int readCount = 0;
            while ((length > 0) && ((readCount = read(bytes, 0, (int)(msMath.min(bytes.length, length)))) > 0)) {
                destinationStream.write(bytes, 0, readCount);
                length -= readCount;
            }
        }
    }

    @Override
    protected void releaseManagedResources() {
        try {
            // Registered streams are disposed first; the finally block still runs the base release
            // if that throws.
            disposeStream();
        } finally {
            super.releaseManagedResources();
        }
    }

    @Override
    protected void disposeStream() {
        beforeStreamDisposed();
        try {
            if (streamsToDispose != null) {
                for (StreamContainer streamContainer : streamsToDispose) {
                    // Containers already disposed are skipped, so one registered twice or disposed
                    // elsewhere is not disposed again.
                    if (!streamContainer.getDisposed()) {
                        streamContainer.dispose();
                    }
                }
            }
            // Clearing the list makes later calls dispose nothing, though the before and after
            // hooks still run each time.
            streamsToDispose = null;
        } finally {
            afterStreamDisposed();
        }
    }
}
