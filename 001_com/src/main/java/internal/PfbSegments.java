package internal;

import com.aspose.ms.System.io.IntEnumTypeA;
import com.aspose.ms.System.io.PresetDashStyle;

/** The readers over a Type 1 font file and the lengths of its three PFB segments (0 until read). */
final class PfbSegments
{
    PresetDashStyle textReader;
    IntEnumTypeA binaryReader;
    int offset;
    int asciiLength;
    int binaryLength;
    int trailerLength;
}
