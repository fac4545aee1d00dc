package internal;

import java.util.ArrayList;

/** The pending decorated text pieces of the run being shown, in order. */
final class TextSegmentList extends ArrayList<TextSegment>
{
}
