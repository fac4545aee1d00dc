package com.aspose.imaging.internal.brush;

/**
 * What the brush reader and writer share: the element reader or writer of one document and the resource store.
 */
public class SerializationContext {
    private final ResourceStore resources;
    private ElementWriter writer;
    private ElementReader reader;

    /**
     * A context that writes a document to the output (closed through {@link ElementWriter#close()}).
     */
    public SerializationContext(ResourceStore resources, java.io.OutputStream output) {
        this.resources = resources;
        this.writer = new ElementWriter(output);
    }

    /**
     * A context that reads the document in the input.
     */
    public SerializationContext(ResourceStore resources, java.io.InputStream input) {
        this.resources = resources;
        this.reader = new ElementReader(input);
    }

    public ElementWriter getWriter() {
        return this.writer;
    }

    public ElementReader getReader() {
        return this.reader;
    }

    public ResourceStore getResources() {
        return this.resources;
    }
}
