package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileInfo;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

/**
 * <p>
 * Represents class for supporting data stored in a stream and operating with the data.
 * </p>
 */
public abstract class DataStreamSupporter extends DisposableObject {
    private StreamContainer streamContainer;

    /**
     * <p>
     * Gets the data stream.
     * </p>
     *
     * @return The data stream.
     */
    public StreamContainer getDataStreamContainer() {
        return streamContainer;
    }

    /**
     * <p>
     * Sets the data stream.
     * </p>
     */
    public void setDataStreamContainer(StreamContainer value) {
        // The stream is assigned even if the change hook throws, so the new container is always in
        // place.
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        try {
            onDataStreamContainerChanging(value);
        } finally {
            streamContainer = value;
        }
    }

    /**
     * <p>
     * Gets a value indicating whether the object data are cached.
     * </p>
     *
     * @return The flag indicating whether data are cached.
     */
    public abstract boolean isCached();

    /**
     * <p>
     * Caches the actual data for the object and releases underlying resources.
     * </p>
     */
    public abstract void cacheData();

    /**
     * <p>
     * Saves current object into underlying data stream.
     * </p>
     */
    public void save() {
        verifyNotDisposed();

        if (streamContainer == null) {
            throw new IllegalStateException("Cannot perform save operation when underlying stream is not defined.");
        }

        // Rewinds first, so this overload always writes from the start of the underlying stream.
        streamContainer.seekBegin();
        save(streamContainer.getStream());
    }

    /**
     * <p>
     * Saves current object into specified data stream.
     * </p>
     *
     * @param stream The stream to save the object into.
     */
    public void save(Stream stream) {
        verifyNotDisposed();

        // Saving into the object's own source stream would overwrite data not yet read. The data
        // is cached first and the stream position is restored.
        if (streamContainer != null && stream == streamContainer.getStream() && !isCached()) {
            long pos = stream.getPosition();
            cacheData();
            stream.setPosition(pos);
        }

        saveData(stream);
    }

    /**
     * <p>
     * Saves object data to the specified stream.
     * </p>
     *
     * @param stream The stream to save the data to.
     */
    protected abstract void saveData(Stream stream);

    /**
     * <p>
     * Saves the object into a file.
     * </p>
     *
     * @param filePath The file location.
     */
    public void save(String filePath) {
        verifyNotDisposed();

        // Target path equals the backing file, so the open stream is reused instead of recreating
        // a file that is still in use.
        if (isSameLocation(filePath)) {
            streamContainer.seekBegin();
            save(streamContainer.getStream());
        } else {
            FileStream fs = File.create(filePath);
            try {
                save(fs);
            } finally {
                if (fs != null) {
                    ((IDisposable) fs).dispose();
                }
            }
        }
    }

    /**
     * <p>
     * Saves the object into a file.
     * </p>
     *
     * @param filePath  The file location.
     * @param overWrite The parameter specifies whether data can be
     *                  overwritten or appended (in case the object already
     *                  exists in the file). This parameter is ignored if the file does not contain the data.
     */
    public void save(String filePath, boolean overWrite) {
        verifyNotDisposed();

        if (isSameLocation(filePath)) {
            // With overwrite set, writing starts at the beginning; otherwise the data is appended
            // at the end of the stream (origin 2).
            if (overWrite) {
                streamContainer.seekBegin();
            } else {
                // seek to the end of the stream
                streamContainer.seek(0L, 2);
            }

            save(streamContainer.getStream());
        } else if (overWrite || !File.exists(filePath)) {
            FileStream fs = File.create(filePath);
            try {
                save(fs);
            } finally {
                if (fs != null) {
                    ((IDisposable) fs).dispose();
                }
            }
        } else {
            FileStream fs = File.openWrite(filePath);
            try {
                // seek to the end of the stream
                fs.seek(0L, 2);
                save(fs);
            } finally {
                if (fs != null) {
                    ((IDisposable) fs).dispose();
                }
            }
        }
    }

    /**
     * <p>
     * Cleanups all managed resources.
     * </p>
     */
    @Override
    protected void releaseManagedResources() {
        // Disposes the owned container and clears it; any later save throws.
        if (streamContainer != null) {
            streamContainer.dispose();
            streamContainer = null;
        }

        super.releaseManagedResources();
    }

    protected void onDataStreamContainerChanging(StreamContainer streamContainer) {
    }

    /**
     * Compares full paths with the library's string comparison; only file-backed containers can
     * match.
     */
    private boolean isSameLocation(String path) {
        boolean isSameLocation = false;
        if (streamContainer instanceof FileStreamContainer) {
            FileStreamContainer fileStreamContainer = Operators.as(streamContainer, FileStreamContainer.class);
            FileInfo pathCurrent = new FileInfo(fileStreamContainer.getFilePath());
            FileInfo pathNew = new FileInfo(path);
            isSameLocation = StringExtensions.equals(pathCurrent.getFullName(), pathNew.getFullName());
        }

        return isSameLocation;
    }
}
