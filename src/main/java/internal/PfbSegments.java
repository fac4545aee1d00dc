package internal;

import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.StreamReader;

/** The readers over a Type 1 font file and the lengths of its three PFB segments (0 until read). */
final class PfbSegments
{
    StreamReader textReader;
    BinaryReader binaryReader;
    int offset;
    int asciiLength;
    int binaryLength;
    int trailerLength;
}
