/*
 * Holds which pages of a multi-page document to process, chosen by indices, titles or integer
 * ranges, together with an export rectangle and output layer names. Each constructor fills pages
 * or titles first and only then sets the mode, because setMode rejects Pages and Range modes while
 * pages is empty and Titles mode while pageTitles is empty. Ranges are flattened into a distinct
 * page list by initPages. The export area is an owned Rectangle that setExportArea writes into,
 * and subclasses can reject modes by overriding checkModeAvailability.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.IntRange;

import java.util.HashSet;
import java.util.Set;

public abstract class MultiPageOptions {
    private int[] pages;

    private String[] pageTitles;

    /**
     * Each instance starts with its own clone of the empty rectangle so that setExportArea has an
     * object to write into.
     */
    private Rectangle exportArea = Rectangle.getEmpty().Clone();

    private String[] outputLayersNames;

    private int mode = MultiPageMode.AllPages;

    /**
     * AllPages passes checkModeParameters without any pages or titles, so this constructor needs
     * no data.
     */
    protected MultiPageOptions() {
        this.setMode(MultiPageMode.AllPages);
    }

    protected MultiPageOptions(int[] pages) {
        this.setPages(pages);
        this.setMode(MultiPageMode.Pages);
    }

    protected MultiPageOptions(int[] pages, Rectangle exportArea) {
        this.setPages(pages);
        this.setExportArea(exportArea.Clone());
        this.setMode(MultiPageMode.Pages);
    }

    protected MultiPageOptions(String[] pageTitles) {
        this.setPageTitles(pageTitles);
        this.setMode(MultiPageMode.Titles);
    }

    protected MultiPageOptions(String[] pageTitles, Rectangle exportArea) {
        this.setPageTitles(pageTitles);
        this.setExportArea(exportArea.Clone());
        this.setMode(MultiPageMode.Titles);
    }

    /**
     * The array form ends in Range mode, while the single-range constructors below end in Pages
     * mode.
     */
    protected MultiPageOptions(IntRange[] ranges) {
        this.initPages(ranges);
        this.setMode(MultiPageMode.Range);
    }

    protected MultiPageOptions(IntRange[] ranges, Rectangle exportArea) {
        this.initPages(ranges);
        this.setExportArea(exportArea.Clone());
        this.setMode(MultiPageMode.Range);
    }

    /**
     * A single range is wrapped in a one-element array and flattened the same way, but the mode is
     * set to Pages, not Range.
     */
    protected MultiPageOptions(IntRange range) {
        this.initPages(new IntRange[]{range});
        this.setMode(MultiPageMode.Pages);
    }

    protected MultiPageOptions(IntRange range, Rectangle exportArea) {
        this.initPages(new IntRange[]{range});
        this.setExportArea(exportArea.Clone());
        this.setMode(MultiPageMode.Pages);
    }

    protected MultiPageOptions(int page) {
        this.setPages(new int[]{page});
        this.setMode(MultiPageMode.Pages);
    }

    protected MultiPageOptions(int page, Rectangle exportArea) {
        this.setPages(new int[]{page});
        this.setExportArea(exportArea.Clone());
        this.setMode(MultiPageMode.Pages);
    }

    public final int[] getPages() {
        return this.pages;
    }

    /**
     * Throws ArgumentException if any index is negative, and the old array stays in place. A null
     * array throws NullPointerException inside checkPages. An empty array is accepted here,
     * because the mode is not checked again.
     */
    public final void setPages(int[] value) {
        this.checkPages(value);
        this.pages = value;
    }

    public final String[] getPageTitles() {
        return this.pageTitles;
    }

    public final void setPageTitles(String[] value) {
        this.pageTitles = value;
    }

    public final Rectangle getExportArea() {
        return this.exportArea;
    }

    /**
     * Writes into the existing exportArea through CloneTo instead of replacing the field
     * reference; getExportArea returns that owned object.
     */
    public final void setExportArea(Rectangle value) {
        value.CloneTo(exportArea);
    }

    public final int getMode() {
        return this.mode;
    }

    /**
     * The subclass availability check runs first and the parameter check second, and the mode is
     * stored only if both pass, so a rejected mode leaves the previous one in effect.
     */
    public final void setMode(int value) {
        this.checkModeAvailability(value);
        this.checkModeParameters(value);
        this.mode = value;
    }

    public final String[] getOutputLayersNames() {
        return this.outputLayersNames;
    }

    public final void setOutputLayersNames(String[] value) {
        this.outputLayersNames = value;
    }

    /**
     * Adds every value from every range to a HashSet, which drops duplicates. For example, ranges
     * whose getRange gives {1,2,3} and {2,3,4} produce the four pages 1 to 4. HashSet iteration
     * order is unspecified, so the resulting array is not guaranteed to be sorted. Negative values
     * are rejected by setPages.
     */
    public final void initPages(IntRange[] ranges) {
        java.util.Set<Integer> uniqueRanges = new HashSet<Integer>();

        for (IntRange intRange : ranges) {
            int[] intRanges = intRange.getRange();

            for (int intVal : intRanges) {
                uniqueRanges.add(intVal);
            }
        }
        int[] resultsPages = new int[uniqueRanges.size()];
        int i = 0;
        for (Integer page : uniqueRanges) {
            resultsPages[i++] = page;
        }
        this.setPages(resultsPages);
    }

    /**
     * Hook for subclasses; the base version accepts every mode. Because constructors call setMode,
     * an override runs before the subclass's own field initializers have run.
     */
    protected void checkModeAvailability(int mode) {

    }

    /**
     * Range and Pages both need a non-empty pages array, and Titles needs a non-empty pageTitles
     * array; AllPages and unknown values pass without checks.
     */
    private void checkModeParameters(int mode) {
        switch (mode) {
            case MultiPageMode.Range:
            case MultiPageMode.Pages:
                if (this.pages == null || this.pages.length == 0) {
                    throw new ArgumentException("Pages array must be initialized before mode is changes to Pages");
                }
                break;

            case MultiPageMode.Titles:
                if (this.pageTitles == null || this.pageTitles.length == 0) {
                    throw new ArgumentException("PageTitles array must be initialized before mode is changes to Titles");
                }
                break;
            case MultiPageMode.AllPages:
            default:
                break;
        }
    }

    private void checkPages(int[] pages) {
        for (int page : pages) {
            if (page < 0) {
                throw new ArgumentException("Page index can not be lower than 0");
            }
        }
    }

}
