/*
 * Keeps a list of text runs sorted by position. Each entry pairs a start position with a TextRun
 * that holds start, end and a character array. The table starts with one default run from 0 to
 * Integer.MAX_VALUE with no characters. insertCharsRange splits the run at an insertion point and
 * adds a new one, and applyEdit removes the entries a range covers and trims the neighbours.
 * findRunIndex is the binary search that both use.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

class TextRunTable
{
  private ArrayList runs = new ArrayList(16);

  public TextRunTable()
  {
    // This single default entry keeps the list non-empty, which findRunIndex and get_Item(0) rely
    // on.
    this.runs.addItem(new TextRunEntry(0, new TextRun(0, 2147483647, null)));
  }

  // Binary search for the last entry whose position does not exceed the given one.
  private int findRunIndex(int position) {
    int i = 0;
    int j = this.runs.size();
    while (j - i > 1) {
      // This finds the last entry whose position is at most the given position, or index 0 if
      // every position is greater. For example, with positions 0, 5, 9 and a target of 7: mid 1 (5
      // ≤ 7) sets i=1, then mid 2 (9 > 7) sets j=2, so the result is 1.
      int k = i + j >> 1;
      if (position < ((TextRunEntry)this.runs.get_Item(k)).position)
        j = k;
      else
        i = k;
    }
    return i;
  }

  public void applyEdit(int start, int length) {
    int i = findRunIndex(start);
    int j = start + length;
    // i is the entry holding start and k is the entry holding the end. j is kept as the end
    // position for the entry that survives after the range.
    int k = findRunIndex(start + length);

    TextRunEntry entry = (TextRunEntry)this.runs.get_Item(i);
    if (start < entry.position) {
      length -= entry.position - start;
      start = entry.position;
      if (length < 0) return;
    }
    // When start falls inside entry i, that entry is kept with its span end capped at start, and
    // removal begins at the next entry.
    if (start > entry.position) {
      if (entry.span.end > start)
        entry.span.end = start;
      i++;
    }
    if (k > i) {
      // This removes entries i through k-1, so the entry holding the end moves to index i.
      this.runs.removeRange(i, k - i);
    }

    if (i == this.runs.size())
      this.runs.addItem(new TextRunEntry(j, new TextRun(j, 2147483647, null)));
    else {
      TextRunEntry next = (TextRunEntry)this.runs.get_Item(i);
      // The following entry is moved forward to the end and its span start is advanced by the same
      // amount. For example, position 12 with end 15 gives m=3, so position becomes 15 and
      // span.start grows by 3.
      int m = j - next.position;
      if (m > 0) {
        next.position = j;
        next.span.start += m;
      }
    }
  }

  public void insertChars(char[] chars, int position)
  {
    insertCharsRange(chars, 0, chars.length, position);
  }

  public void insertCharsRange(char[] chars, int start, int end, int position) {
    int i = findRunIndex(position);
    TextRunEntry entry = (TextRunEntry)this.runs.get_Item(i);
    if (entry.position < position)
    {
      if (position < entry.position + entry.span.length())
      {
        // Split the run that contains the insertion point.
        TextRun run = entry.span;
        // For example, an entry at 10 with span 0 to 20, split at 15, keeps span 0 to 5. The tail
        // entry at 15 gets span 5 to 20 over the same chars.
        TextRunEntry tail = new TextRunEntry(position, new TextRun(run.start + position - entry.position, run.end, run.chars));

        run.end = (run.start + position - entry.position);
        this.runs.insertItem(i + 1, tail);
      }
      i++;
    }
    // The new run is placed at i, which is after the head of a split run, or before the entry
    // found when the insertion is at its exact position.
    this.runs.insertItem(i, new TextRunEntry(position, new TextRun(start, end, chars)));
  }

  TextRun[] getRuns()
  {
    TextRun[] result = new TextRun[this.runs.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = ((TextRunEntry)this.runs.get_Item(i)).span;
    }
    return result;
  }

  public boolean isDefault() {
    if (this.runs.size() != 1) return false;
    TextRun run = ((TextRunEntry)this.runs.get_Item(0)).span;
    // This is true only for the single starting run, so any insertion or trim makes it false.
    return (run.start == 0) && (run.end == 2147483647) && 
      (run.chars == null);
  }
}
