package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.FileStreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;

/**
 * File source.
 */
public final class FileOpenSource extends FileSource {
    private final String filePath;
    
    /**
     * Initializes a new instance of the {@link FileOpenSource} class.
     *
     * @param filePath File path.
     */
    public FileOpenSource(String filePath) {
        super();
        this.filePath = filePath;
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
        // An opened file is existing input, so it is never reported as temporary.
        return false;
    }

    /**
     * Gets the stream container.
     *
     * @return The stream container.
     */
    @Override
    public StreamContainer getStreamContainer() {
        // Each call opens the file again and returns a new container, and it never creates or
        // truncates the file.
        return FileStreamContainer.openFileStream(this.filePath);
    }
}
