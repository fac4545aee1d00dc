/*
 * Wraps environment services: it maps the OS platform ID onto the Platform constants, reads the
 * tick count and a text file, and switches culture. Each culture setter changes both
 * CurrentCulture and CurrentUICulture of the calling thread only. OldCulture is captured once,
 * when the class is initialised, from whichever thread first loads it. setOldCulture restores that
 * culture after setStandardCulture or setCulture.
 */
package com.aspose.ms.core.truetype.util;

import com.aspose.ms.System.Environment;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.Threading.Thread;

public class PalSystem {
    public static int getPlatform() {
        // PlatformID values: 0..3 are Windows variants, 6 is MacOSX
        switch (Environment.get_OSVersion().get_Platform()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return Platform.Windows;

            case 6: {
                return Platform.MacOS;
            }

            // Any platform ID not listed above is treated as Unix.
            default: {
                return Platform.Unix;
            }
        }
    }

    public static int getTickCount() {
        return Environment.get_TickCount();
    }

    public static void setCulture(String culture) {
        // Creating the CultureInfo can fail on an unknown culture name; that happens before either
        // thread setting changes, so the thread is left as it was.
        CultureInfo cultureInfo = new CultureInfo(culture);
        Thread.getCurrentThread().setCurrentCulture(cultureInfo);
        Thread.getCurrentThread().setCurrentUICulture(cultureInfo);
    }

    public static String getCurrentCultureName() {
        return Thread.getCurrentThread().getCurrentCulture().getName();
    }

    public static void setStandardCulture() {
        Thread.getCurrentThread().setCurrentCulture(StandardCulture);
        Thread.getCurrentThread().setCurrentUICulture(StandardCulture);
    }

    public static void setOldCulture() {
        Thread.getCurrentThread().setCurrentCulture(OldCulture);
        Thread.getCurrentThread().setCurrentUICulture(OldCulture);
    }

    /**
     * Static initialisers run before any method, so OldCulture holds the thread culture from class
     * load, not the culture at the time setOldCulture is called.
     */
    private static final CultureInfo OldCulture = Thread.getCurrentThread().getCurrentCulture();
    private static final CultureInfo StandardCulture = new CultureInfo("en-nz");

    public static String readTextFromFile(String path) {
        return File.readAllText(path);
    }
}
