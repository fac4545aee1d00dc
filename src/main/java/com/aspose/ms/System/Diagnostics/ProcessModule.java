package com.aspose.ms.System.Diagnostics;

import com.aspose.ms.System.IntPtr;

/**
 * Immutable record of one loaded module. Values are stored exactly as passed, with no null or
 * range checks.
 */
public class ProcessModule {

    private IntPtr baseAddress = new IntPtr();          // base address of the module in memory
    private IntPtr entryPointAddress = new IntPtr();    // entry point address of the module

    private String fileName;                            // full path to the module file

    private FileVersionInfo fileVersionInfo;            // see FileVersionInfo
    private int moduleMemorySize;                       // size of the module, in bytes

    private String moduleName;                          // name of the module

    /**
     * A null name is kept, so toString can return null.
     */
    public ProcessModule(IntPtr baseAddress, IntPtr entryPointAddress,
                         String fileName, FileVersionInfo fileVersionInfo,
                         int moduleMemorySize, String moduleName
    ) {
        this.baseAddress = baseAddress;
        this.entryPointAddress = entryPointAddress;
        this.fileName = fileName;
        this.fileVersionInfo = fileVersionInfo;
        this.moduleMemorySize = moduleMemorySize;
        this.moduleName = moduleName;
    }

    public IntPtr getBaseAddress() {
        return baseAddress;
    }

    public IntPtr getEntryPointAddress() {
        return entryPointAddress;
    }

    public String getFileName() {
        return fileName;
    }

    public FileVersionInfo getFileVersionInfo() {
        return fileVersionInfo;
    }

    public int getModuleMemorySize() {
        return moduleMemorySize;
    }

    public String getModuleName() {
        return moduleName;
    }

    /**
     * Returns only the module name, which may be null.
     */
    @Override
    public String toString() {
        return getModuleName();
    }
}
