package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Collections.IDictionary;

/**
 * Source of the platform's default font folders (and, on Windows, of the registry's font files).
 */
public interface IFontsSubsystem {
    String[] getDefaultFontsFolders();

    void getFontFileNamesFromRegistry(IDictionary fileNames);
}
