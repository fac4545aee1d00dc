package com.aspose.slides.pa2137a2a.pbdb106a0.p43baa676.pbdb106a0;

import com.aspose.ms.System.Security.Cryptography.SHA1;

/**
 * The SHA-1 hash under the name 002's callers create: 007's SHA1 does the work.
 */
public class cb extends SHA1 {
    public cb() {
    }
}
