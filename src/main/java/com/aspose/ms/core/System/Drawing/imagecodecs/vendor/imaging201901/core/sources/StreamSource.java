package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Source;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * Stream source.
 */
public final class StreamSource extends Source {
    private Stream stream;
    private final boolean disposeStream;

    /**
     * Initializes a new instance of the {@link StreamSource} class.
     *
     * @param stream Source stream.
     */
    public StreamSource(Stream stream) {
        // The default leaves the caller owning the stream; pass true to let the container dispose
        // it.
        this(stream, false);
    }

    /**
     * Initializes a new instance of the {@link StreamSource} class.
     *
     * @param stream        Source stream.
     * @param disposeStream Dispose origin stream when stream container will be disposed.
     */
    public StreamSource(Stream stream, boolean disposeStream) {
        super();
        this.stream = stream;
        this.disposeStream = disposeStream;
    }

    /**
     * Gets the stream.
     *
     * @return The stream.
     */
    public final Stream getStream() {
        return this.stream;
    }

    /**
     * Sets the stream.
     *
     * @param value The stream.
     */
    public final void setStream(Stream value) {
        // The dispose flag is final and applies to whichever stream is set here when the next
        // container is built.
        this.stream = value;
    }

    /**
     * Gets a value indicating whether to dispose origin stream when stream container will be disposed.
     *
     * @return A value indicating whether to dispose origin stream when stream container will be disposed.
     */
    public final boolean getDisposeStream() {
        return this.disposeStream;
    }

    /**
     * Gets the stream container.
     *
     * @return The stream container.
     */
    @Override
    public StreamContainer getStreamContainer() {
        // The container wraps whatever stream is current at call time, so a setStream call after
        // this does not affect containers already handed out.
        return new StreamContainer(this.stream, this.disposeStream);
    }
}
