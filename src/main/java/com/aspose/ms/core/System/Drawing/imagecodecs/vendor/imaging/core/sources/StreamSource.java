package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.sources;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Source;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;

/**
 * The StreamSource.
 */
public class StreamSource extends Source {
    /**
     * Owned by the caller unless disposeStream is true; this class never closes it itself.
     */
    private final Stream stream;
    private final boolean disposeStream;

    /**
     * Initializes a new instance of the {@link StreamSource} class.
     *
     * @param stream The stream.
     */
    public StreamSource(Stream stream) {
        // Defaults to leaving the stream open when the container is disposed.
        this(stream, false);
    }

    /**
     * Initializes a new instance of the {@link StreamSource} class.
     *
     * @param stream        The stream
     * @param disposeStream Specifies that the stream will be disposed on container dispose.
     */
    public StreamSource(Stream stream, boolean disposeStream) {
        this.stream = stream;
        this.disposeStream = disposeStream;
    }

    /**
     * Gets the stream.
     *
     * @return The stream.
     */
    public Stream getStream() {
        return stream;
    }
    /**
     * Gets the disposeStream.
     *
     * @return The disposeStream.
     */
    public boolean getDisposeStream() {
        return this.disposeStream;
    }
    /**
     * Each call creates a new container over the same stream, so every container shares its read
     * position.
     */
    @Override
    public StreamContainer getStreamContainer() {
        return new StreamContainer(this.stream, this.disposeStream);
    }
}
