package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.StringHelper;

import java.io.File;

/**
 * Defines common interface for file handlers.
 */
public abstract class FileEntry
{
    /** File path. */
    protected String filePath;

    /** File name. */
    protected String fileName;

    /** Whether the entry was cancelled. */
    boolean cancelled=false;

    /**
     * Get file name.
     * 
     * @return the fileName
     */
    public abstract String getFileName();


    /**
     * Gets the file path.
     *
     * @return the file path
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * Get the formatted (displayable) file name.
     * 
     * @return the display name
     */
    public String getDisplayName(){
        return GuidFormatter.formatName(getFileName());
    }

    /**
     * Indicates if the source exists.
     * 
     * @return true if the source exists
     */
    public abstract boolean exists2();

    /**
     * Reset input.
     */
    public abstract void refresh();

    /**
     * Marks the entry as cancelled.
     */
    public void cancel()
    {
        setCancelled(true);
    }

    /** Constructs FileEntry. */
    protected FileEntry()
    {
        this.filePath = null;
    }

    /** Set cancelled value. */
    void setCancelled(final boolean cancelled)
    {
        // The cancelled flag only ever moves to true. A request for false is ignored once the
        // entry is cancelled.
        if (this.cancelled && !cancelled)
        {
            return; // only allow to set true
        }

        this.cancelled = cancelled;
    }

    /**
     * Validates the path parameter.
     *
     * @param path
     *          the path
     */
    protected void validatePath(final String path) {
        // Null raises ArgumentNullException. A path that is empty or only whitespace after
        // trimming raises ArgumentException.
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        else if (StringHelper.trim(path).length() == 0)
        {
            throw new ArgumentException("An empty file name is not valid.");
        }

    }

    /**
     * @return Timestamp of current FileEntry
     */
    public DateTime getTimestamp()
    {
        // Without a path, or when the path is not a regular file, a copy of DEFAULT is returned
        // rather than DEFAULT itself.
        DateTime timestamp = DateTime.DEFAULT.copy();
        if(filePath != null)
        {
            File file = new File(filePath);
            if(file.isFile())
            {
                // File.lastModified gives milliseconds since the epoch, and 0 if the time cannot
                // be read.
                timestamp = DateTime.fromMillis(file.lastModified());
            }
        }
        return timestamp;
    }
}
