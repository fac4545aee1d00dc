/*
 * Font data backed by a file path: the stream is opened from the file, and the size and existence
 * checks come from the file system.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileInfo;
import com.aspose.ms.System.IO.Stream;

public class FileFontData extends FontData {
    private final String mFileName;

    public final String getFileName() {
        return mFileName;
    }

    public FileFontData(String fileName) {
        mFileName = fileName;
    }

    /**
     * Each call opens a new read stream, and the caller must close it.
     */
    @Override
    public Stream openStream() {
        return File.openRead(getFileName());
    }

    @Override
    public int getSize() {
        // A null path or a missing file reports size 0 instead of failing.
        if (!doesDataExist()) {
            return 0;
        }

        FileInfo fileInfo = new FileInfo(getFileName());
        return (int) fileInfo.getLength();
    }

    @Override
    public boolean doesDataExist() {
        if (getFileName() == null) {
            return false;
        }

        return File.exists(getFileName());
    }

    /**
     * Two instances are equal when their paths match exactly, case-sensitively, so hash-based sets
     * treat one path as one entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FileFontData that = (FileFontData) o;

        if (mFileName != null ? !mFileName.equals(that.mFileName) : that.mFileName != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return mFileName != null ? mFileName.hashCode() : 0;
    }
}
