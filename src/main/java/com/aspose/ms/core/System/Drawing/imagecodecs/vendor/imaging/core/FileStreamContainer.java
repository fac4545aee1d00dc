package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

/**
 * <p>
 * The file stream container.
 * </p>
 */
public final class FileStreamContainer extends StreamContainer {
    private final boolean isCreated;
    private final String filePath;
    private boolean isTemporal;

    private FileStreamContainer(FileStream stream, boolean isCreated, boolean isTemporal, boolean disposeStream) {
        super(stream, disposeStream);

        this.isCreated = isCreated;
        this.isTemporal = isTemporal;
        // The path is taken from the stream's name and is kept for deletion and for location
        // checks.
        filePath = stream.getName();
    }

    /**
     * <p>
     * Gets a value indicating whether stream is temporal.
     * </p>
     *
     * @return Temporal property value.
     */
    public boolean isTemporal() {
        verifyNotDisposed();
        return isTemporal;
    }

    /**
     * <p>
     * Sets a value indicating whether stream is temporal.
     * </p>
     *
     * @param value Temporal property value.
     */
    public void isTemporal(boolean value) {
        verifyNotDisposed();

        // Only files this container created may change the temporary flag; opened files are never
        // deleted.
        checkStreamIsCreated();
        isTemporal = value;
    }

    /**
     * <p>
     * Gets a value indicating whether stream was created inside of the constructor.
     * </p>
     *
     * @return IsCreated property value.
     */
    public boolean isCreated() {
        verifyNotDisposed();
        return isCreated;
    }

    /**
     * <p>
     * Gets the file location.
     * </p>
     *
     * @return The file location.
     */
    public String getFilePath() {
        verifyNotDisposed();
        return filePath;
    }

    /**
     * <p>
     * Converts the file stream container to a Stream instance.
     * </p>
     *
     * @param fileStreamContainer File stream container.
     * @return The Stream instance.
     */
    public static Stream to_Stream(FileStreamContainer fileStreamContainer) {
        Stream stream = null;
        if (fileStreamContainer != null) {
            stream = fileStreamContainer.getStream();
        }

        return stream;
    }

    /**
     * <p>
     * Converts the file stream container to a FileStream instance.
     * </p>
     *
     * @param fileStreamContainer File stream container.
     * @return The FileStream instance.
     */
    public static FileStream to_FileStream(FileStreamContainer fileStreamContainer) {
        FileStream fileStream = null;
        if (fileStreamContainer != null) {
            fileStream = (FileStream) fileStreamContainer.getStream();
        }

        return fileStream;
    }

    /**
     * <p>
     * Creates a file stream container with the specified <i>path</i>.
     * </p>
     *
     * @param fileLocation           The file location.
     * @param isTemporal If set to true underlying stream will be deleted on the stream container disposing.
     * @return The file stream container.
     */
    static FileStreamContainer createFileStream(String fileLocation, boolean isTemporal) {
        if (StringExtensions.isNullOrEmpty(fileLocation)) {
            throw new ArgumentNullException("fileLocation");
        }

        // The container owns the file it creates and disposes the stream with itself.
        return new FileStreamContainer(File.create(fileLocation), true, isTemporal, true);
    }

    /**
     * <p>
     * Opens a file stream container with the specified <i>path</i>.
     * </p>
     *
     * @param fileLocation The file location.
     * @return The file stream container.
     */
    static FileStreamContainer openFileStream(String fileLocation) {
        if (StringExtensions.isNullOrEmpty(fileLocation)) {
            throw new ArgumentNullException("fileLocation");
        }

        // 3 is the "open existing file" mode
        return new FileStreamContainer(File.open(fileLocation, 3), false, false, true);
    }

    /**
     * <p>
     * Deletes the underlying file if the stream was created as temporal.
     * </p>
     */
    @Override
    protected void afterStreamDisposed() {
        // The file is deleted after its stream closes; clearing the flag stops a second deletion
        // attempt.
        if (isCreated && isTemporal) {
            // Temporal stream should be deleted
            File.delete(filePath);
            isTemporal = false;
        }

        super.afterStreamDisposed();
    }

    @Override
    public void beforeSave(Stream destinationStream) {
        FileStream destinationFileStream = Operators.as(destinationStream, FileStream.class);
        // Paths are compared case-insensitively as raw names, so an equivalent relative path is
        // not caught.
        if (destinationFileStream != null &&
                StringExtensions.equals(StringExtensions.toLower(destinationFileStream.getName()), StringExtensions.toLower(filePath))) {
            throw new ArgumentException("Saving to the same stream is not allowed.");
        }

        super.beforeSave(destinationStream);
    }

    private void checkStreamIsCreated() {
        if (!isCreated) {
            throw new IllegalStateException("The stream was not created explicitly and cannot be marked as temporal or persistent.");
        }
    }
}
