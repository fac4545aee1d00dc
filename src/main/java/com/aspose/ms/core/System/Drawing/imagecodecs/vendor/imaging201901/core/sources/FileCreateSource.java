package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.FileStreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * File output source.
 */
public final class FileCreateSource extends FileSource {
    private final String filePath;
    /**
     * Passed unchanged to the container factory and reported by isTemporal.
     */
    private final boolean isTemporal;

    /**
     * Initializes a new instance of the {@link FileCreateSource} class.
     *
     * @param filePath File path.
     */
    public FileCreateSource(String filePath) {
        // Defaults to not temporal, so the created file is kept; pass true for a temporary file.
        this(filePath, false);
    }

    /**
     * Initializes a new instance of the {@link FileCreateSource} class.
     *
     * @param filePath   File path.
     * @param isTemporal Defines if stream should be used temporarily.
     */
    public FileCreateSource(String filePath, boolean isTemporal) {
        super();
        this.filePath = filePath;
        this.isTemporal = isTemporal;
    }

    /**
     * Gets the file path.
     *
     * @return The file path.
     */
    public final String getFilePath() {
        return this.filePath;
    }

    /**
     * Gets a value indicating whether stream should be used temporary.
     *
     * @return A value indicating whether stream should be used temporary.
     */
    @Override
    public boolean isTemporal() {
        return this.isTemporal;
    }

    /**
     * Gets the stream container.
     *
     * @return The stream container.
     */
    @Override
    public StreamContainer getStreamContainer() {
        // Each call builds a new container, so the file is created again every time; call it once
        // and keep the container for the whole write.
        return FileStreamContainer.createFileStream(this.filePath, this.isTemporal);
    }
}
