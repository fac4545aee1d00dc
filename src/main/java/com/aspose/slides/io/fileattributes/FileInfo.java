package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringHelper;

import java.io.File;

/**
 * <P>Provides properties and methods for the creation, copying, deletion, 
 * moving and opening of a file.</P> 
 * <DIV class="WordSection1">
 * <P>This class cannot be inherited.</P>
 * </DIV>
 */
public final class FileInfo extends FileEntry
{
    private boolean checked;
    
    
    /// <summary>
    /// Creates a new instance of the <see cref="FileInfo"/> class using the specified
    /// file at <paramref name="fileName"/> as the path element.
    /// </summary>
    /// <param name="fileName">The file that represents the element path used.</param>
    /// <exception cref="ArgumentNullException">If <paramref name="fileName"/> is a
    /// null reference.</exception>
    public FileInfo(String fileName)
    {
        // The null check comes before validatePath, so a null name always raises
        // ArgumentNullException.
        if (fileName == null) {
				throw new ArgumentNullException("fileName");
		}
        validatePath(fileName);
        // fileName keeps the text exactly as given and is used by toString and error messages.
        // filePath holds the normalized form used for every file-system call.
        this.fileName = fileName;
        this.filePath = GuidFormatter.normalizePath(fileName);
    }
    
    
    /// <summary>
    /// Indicates whether an element at the currently used element path exists.
    /// </summary>
    /// <returns><B>true</B> if the element exists, meaning if it could be a file
    /// or a directory; otherwise <B>false</B>.</returns>
    public boolean exists2()
    {
        // File.exists is also true for a directory, so this does not prove the path is a regular
        // file.
        return new File(filePath).exists();
    }
    
    
    /// <summary>
    /// Returns the file name taken from the element path.
    /// </summary>
    public String getFileName()
    {
        return GuidFormatter.extractFileName(filePath);
    }
    
    
    /// <summary>
    /// Gets the size, in bytes, of the current file.
    /// </summary>
    /// <exception cref="FileException">The file does not exist.</exception>
    /// <returns>The size of the current file in bytes.</returns>
    public long getLength()
    {
        // File.length returns 0 for a missing file, so existence is checked first to raise
        // FileException instead of reporting an empty file.
        if (!exists2())
        {
            throw new FileException(StringHelper.concat(new String[]{"Could not find file \"", fileName, "\"."}), fileName);
        }
        
        return new File(filePath).length();
    }
    
    
    /// <summary>
    /// Gets the path resolved from the element path of the file used.
    /// </summary>
    public String getFullPath()
    {
        return GuidFormatter.resolvePath(filePath);
    }
    
   
    /// <summary>
    /// Creates a <see cref="FileStream"/> for the path returned by <see cref="getFullPath()"/>.
    /// </summary>
    public FileStream openStream()
    {
        return new FileStream(this.getFullPath());
    }
    
    
    /// <summary>
    /// Creates a <see cref="FileReadStream"/> on the file opened with mode 3 and access 1.
    /// </summary>
    public FileReadStream openRead()
    {
        return new FileReadStream(openWithAccess(3, 1));
    }
    
    
    /// <summary>
    /// Creates an <see cref="EmfBitmapRecord"/> on the file opened with mode 2 and access 2.
    /// </summary>
    public EmfBitmapRecord openWrite()
    {
        return new EmfBitmapRecord(openWithAccess(2, 2));
    }
    
    
    /// <summary>
    /// Creates an <see cref="EmfBitmapRecord"/> on the file opened with mode 6 and access 2.
    /// </summary>
    public EmfBitmapRecord openTruncate()
    {
        return new EmfBitmapRecord(openWithAccess(6, 2));
    }
    
    
    /// <summary>
    /// Returns the handle that <see cref="Collector"/> gives for the element path.
    /// </summary>
    public FileStreamHandle getAttributes()
    {
        return Collector.readAttributes(filePath);
    }
    
    
    /// <summary>
    /// Opens the file with mode 3, access 1 and share option 1.
    /// </summary>
    public FileStreamHandle openReadShared()
    {
        return openFileStream(3, 1, 1);
    }
    
    
    /// <summary>
    /// Opens the file with mode 4 and access 2.
    /// </summary>
    public FileStreamHandle openReadWrite()
    {
        return openWithAccess(4, 2);
    }
    
    /// <summary>
    /// Opens the file with the specified <paramref name="mode"/> and access 3.
    /// </summary>
    public FileStreamHandle openWithMode(int mode)
    {
        return openWithAccess(mode, 3);
    }
    
    /// <summary>
    /// Opens the file with the specified mode and access and no sharing option.
    /// </summary>
    public FileStreamHandle openWithAccess(int mode, int access)
    {
        return openFileStream(mode, access, 0);
    }
    
    /// <summary>
    /// Opens the file with the specified mode, access and share options.
    /// </summary>
    /// <exception cref="FileException">The element path is an existing directory.</exception>
    public FileStreamHandle openFileStream(int mode, int access, int share) {

        File file = new File(filePath);
        // Only an existing directory is rejected here. A missing path is passed on, and
        // FileStreamHandle decides what the mode does with it.
        if (file.exists() && file.isDirectory())
            throw new FileException(filePath);
        return new FileStreamHandle(filePath, mode, access, share);
    }
    
    
    /// <summary>
    /// Deletes the file at the element path.
    /// </summary>
    public void refresh()
    {
        Collector.deleteFile(filePath);
    }


    /// <summary>
    /// Moves the file to a new element path.
    /// </summary>
    /// <param name="destFileName">The new element path of the file.</param>
    public void moveTo(String destFileName)
    {
        if (destFileName == null) {
			throw new ArgumentNullException("destFileName");
		}
        // Both same-path checks return before the existence check, so moving onto its own resolved
        // or given path does nothing and never throws, even if the file is missing.
        if (StringHelper.isSamePath(GuidFormatter.resolvePath(GuidFormatter.normalizePath(destFileName)), this.getFullPath())) {
			return;
		}
        if (StringHelper.isSamePath(destFileName, this.getFilePath())) {
			return;
		}
        if (!Collector.exists(filePath)) {
			throw new FileException();		
		}
        Collector.moveFile(filePath, destFileName);
        // filePath changes only after moveFile returns. fileName keeps the name given to the
        // constructor, so toString still reports the old name.
        filePath = GuidFormatter.normalizePath(destFileName);
    }


    /// <summary>
    /// Copies an existing file to a new file without overwriting.
    /// </summary>
    /// <param name="destFileName">The new element path of the file.</param>
    /// <returns>A new <see cref="FileInfo"/> instance.</returns>
    public FileInfo copyTo(String destFileName)
    {
        return copyTo(destFileName, false);
    }


    /// <summary>
    /// Copies an existing file to a new file, allowing the use of an existing file 
    /// to be overwritten.
    /// </summary>
    /// <param name="destFileName">The new element path of the file.</param>
    /// <param name="overwrite">If <B>true</B>, an existing file at 
    /// <paramref name="destFileName"/> is deleted first.</param>
    /// <returns>A new <see cref="FileInfo"/> instance.</returns>
    public FileInfo copyTo(String destFileName, boolean overwrite)
    {
        if (destFileName == null) {
			throw new ArgumentNullException("destFileName");
		}

        if (destFileName.length() == 0) {
			throw new ArgumentException("An empty file name is not valid.", "destFileName");
		}
        // Besides an empty string, a destination whose file-name part is empty is also rejected.
        if (GuidFormatter.extractFileName(GuidFormatter.normalizePath(destFileName)).length() == 0) {
			throw new ArgumentException("An empty file name is not valid.");
		}
        
        // The path is normalized before the exists and delete calls, so all three Collector calls
        // see the same form.
        destFileName = GuidFormatter.normalizePath(destFileName);
        // The existing destination is deleted before copying, so if copyFile throws afterwards,
        // the old destination is already gone.
        if (overwrite && Collector.exists(destFileName)) {
			Collector.deleteFile(destFileName);
		}

        Collector.copyFile(filePath, destFileName);

        // The new instance is built from the normalized path, so its toString returns the
        // normalized form.
        return new FileInfo(destFileName);
    }


    /// <summary>
    /// Returns the file name this instance was created with.
    /// </summary>
    public String toString()
    {
        return fileName;
    }


    /// <seealso cref="replace(String,String,boolean)"/>
    public FileInfo replace(String destFileName, String destBackupFileName) {
        return replace(destFileName, destBackupFileName, false);
    }
    public FileInfo replace(String destFileName, String destBackupFileName, boolean ignoreMetadataErrors) {
        FileInfo result = null;

        // The source is checked before the arguments, so a missing source raises FileException
        // even when destFileName is null.
        if (!exists2()) {
			throw new FileException();
		}
        if (destFileName == null) {
			throw new ArgumentNullException("destinationFileName");
		}
        if (destFileName.length() == 0) {
			throw new ArgumentException("An empty file name is not valid.", "destinationFileName");
		}
        destFileName = GuidFormatter.normalizePath(destFileName);
        // Unlike copyTo, the destination must already exist.
        if (!Collector.exists(destFileName)) {
			throw new FileException();
		}
        if (destBackupFileName != null) {
            if (destBackupFileName.length() == 0) {
				throw new ArgumentException("An empty file name is not valid.", "destinationBackupFileName");
			}
            // The backup is written before the destination is overwritten, so the destination's
            // previous contents survive in it.
            Collector.copyFile(destFileName, GuidFormatter.normalizePath(destBackupFileName), true);
        }
        Collector.copyFile(filePath, destFileName, true);
        // The source is deleted only after the copy returns. This instance still points at the
        // deleted path, and the returned FileInfo describes the destination.
        Collector.deleteFile(filePath);
        result = new FileInfo(destFileName);

        return result;
    }
}
