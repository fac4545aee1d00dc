/*
 * Serves font lookups from a process-wide cache built from a configurable list of font folders.
 * Setting the folders stores them and drops the built cache. getFontCache then rebuilds the cache
 * lazily: it scans every file in those folders into a FileFontData and hands the list to
 * FontCacheImplementation. The folder fields and cache creation are guarded by mSyncRoot.
 * getAnyFont falls back to the default system folders when the configured ones yield nothing.
 */
package com.aspose.ms.core.truetype;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.System.Drawing.SystemFonts;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.Directory;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.truetype.util.FontsSubsystem;
import com.aspose.ms.core.truetype.util.MiscUtil;
import com.aspose.ms.core.truetype.util.PalCollectionsUtil;
import com.aspose.ms.core.truetype.util.PalSystem;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class ExternalFontCache extends FontCacheBase {
    public final void setFontsFolder(String fontFolder) {
        setFontsFolders(new String[]{fontFolder}, false);
    }

    /**
     * A null array is rejected, and null or empty entries inside it are skipped later. Clearing
     * both cached values makes the next lookup rebuild from the new folders.
     */
    public final void setFontsFolders(String[] fontsFolders, boolean recursive) {
        if (fontsFolders == null) {
            throw new ArgumentNullException("fontsFolders");
        }

        synchronized (mSyncRoot) {
            mFontsFolders = fontsFolders;
            mFontsFoldersRecursive = recursive;
            mFontCache = null;
            mLoadedAnyFont = null;
        }
    }

    public final String[] getFontsFolders() {
        return Operators.cast(Array.boxing(mFontsFolders).deepClone(), String[].class);
    }

    public final void reset() {
        setFontsFolders(FontsSubsystem.getInstance().getDefaultFontsFolders(), true);
    }

    @Override
    public TTFont getFont(String familyName, int style) {
        return getFontCache().getFont(familyName, style);
    }

    @Override
    public TTFontFamily getFontFamily(String familyName) {
        return getFontCache().getFamily(familyName);
    }

    @Override
    public TTFont getDefaultFont(int style) {
        return getFontCache().getDefaultFont(style);
    }

    @Override
    public TTFont getAnyFont() {
        // The configured folders are tried first, and the fallback below runs only when they
        // produce no font.
        TTFont anyFont = getFontCache().getAnyFont();
        if (anyFont == null) {
            // On that path a separate cache built from the default system folders is used to find
            // a font, and the caller's folders are left untouched.
            TTFont loadedAnyFont = mLoadedAnyFont;
            if (loadedAnyFont == null) {
                FontCacheImplementation defaultCache = createFontCache(
                        FontsSubsystem.getInstance().getDefaultFontsFolders(), true);

                // Inside that separate cache, the default family
                // FontCacheImplementation.DefaultFontName in style 0 is tried first, then the
                // family name of the platform's default system font.
                TTFont tmpFont = defaultCache.getDefaultFont(0);
                if (tmpFont == null) {
                    tmpFont = defaultCache.getFont(SystemFonts.getDefaultFont().getFontFamily().getName(),
                            0);
                }

                // The result is kept until the folders change. A null result is not remembered, so
                // later calls build and scan the default-folder cache again.
                mLoadedAnyFont = tmpFont;
                anyFont = tmpFont;
            } else {
                anyFont = loadedAnyFont;
            }
        }
        return anyFont;
    }

    /**
     * Double-checked creation: the second read under mSyncRoot lets only one of several concurrent
     * first callers build the cache.
     */
    public FontCacheImplementation getFontCache() {
        FontCacheImplementation cache = mFontCache;
        if (cache == null) {
            synchronized (mSyncRoot) {
                cache = mFontCache;
                if (cache == null) {
                    cache = createFontCache();
                    mFontCache = cache;
                }
            }
        }

        return cache;
    }

    private FontCacheImplementation createFontCache() {
        String[] fontsFolders;
        boolean fontsFoldersRecursive;

        // Folders and recursion flag are read as one pair under the lock. The lock is reentrant,
        // so this also works when getFontCache already holds it.
        synchronized (mSyncRoot) {
            fontsFolders = getFontsFolders();
            fontsFoldersRecursive = mFontsFoldersRecursive;
        }

        return createFontCache(fontsFolders, fontsFoldersRecursive);
    }

    private FontCacheImplementation createFontCache(String[] fontsFolders, boolean fontsFoldersRecursive) {
        // Keys are full paths compared case-insensitively, so a file reached through overlapping
        // folders is listed once, for example a folder plus its own subfolder with recursion on.
        IDictionary fileNames = PalCollectionsUtil.createCaseInsensitiveHashtable();
        for (String folder : fontsFolders) {
            if (MiscUtil.hasChars(folder)) {
                getFontFileNamesFromFolder(folder, fontsFoldersRecursive, fileNames);

                // When the platform reports 0 and the folder equals a default font folder, names
                // from getFontFileNamesFromRegistry are merged into the same table; break stops
                // after the first match.
                if (PalSystem.getPlatform() == 0) {
                    for (String fontFolder : FontsSubsystem.getInstance().getDefaultFontsFolders()) {
                        if (StringExtensions.equals(fontFolder, folder)) {
                            FontsSubsystem.getInstance().getFontFileNamesFromRegistry(fileNames);
                            break;
                        }
                    }
                }
            }
        }

        // Every collected file becomes a FileFontData regardless of extension;
        // FontCacheImplementation skips files it cannot parse.
        List<FontData> availableFontsData = new List<FontData>();
        Iterator tmp0 = fileNames.getKeys().iterator();
        try {
            while (tmp0.hasNext()) {
                String fileName = (String) tmp0.next();
                availableFontsData.addItem(new FileFontData(fileName));
            }
        } finally {
            if (Operators.is(tmp0, IDisposable.class)) {
                ((IDisposable) tmp0).dispose();
            }
        }

        return new FontCacheImplementation(availableFontsData.toArray(new FontData[0]));
    }

    /**
     * Adds the folder's files first, then recurses into subdirectories when asked. A runtime
     * error, such as a missing or unreadable folder, abandons only the remaining work for that
     * folder, and names already added stay.
     */
    private static void getFontFileNamesFromFolder(String fontsFolder, boolean recursive, IDictionary dstFileNames) {
        try {
            String[] fileNames = Directory.getFiles(fontsFolder);
            for (String fileName : fileNames) {
                dstFileNames.set_Item(fileName, fileName);
            }

            if (recursive) {
                String[] dirs = Directory.getDirectories(fontsFolder);
                for (String dir : dirs) {
                    getFontFileNamesFromFolder(dir, true, dstFileNames);
                }
            }
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Runs reset so the singleton starts with the default folders; a failure there is swallowed so
     * creating the static instance cannot throw.
     */
    private ExternalFontCache() {
        try {
            reset();
        } catch (RuntimeException ignored) {
        }
    }

    private final Object mSyncRoot = new Object();
    private String[] mFontsFolders;
    private boolean mFontsFoldersRecursive;
    private TTFont mLoadedAnyFont;
    private FontCacheImplementation mFontCache;

    private static final ExternalFontCache gInstance = new ExternalFontCache();

    public static ExternalFontCache getInstance() {
        return gInstance;
    }
}
