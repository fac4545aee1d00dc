package internal;

import com.aspose.ms.System.a.a_2;

/**
 * Writes the actions an outline item or an annotation runs after its own: each is a named action
 * (a viewer menu item, by its number in the description's MenuItems list), written as the object
 * reserved for it and chained to the next one by /Next.
 */
final class ChildWriter
{
    /**
     * The names of the menu items by number, as the description gives them; the page moves are
     * the standard names of the PDF format.
     */
    private static final String[] MENU_ITEM_NAMES = {
            "FileOrganizerOpenOrganizer", "FileCreatePDFFromScanner", "FileCreatePDFFromWebPage", "FileSaveAs",
            "FileSaveCopy", "FileAttachToEmail", "FileClose", "FileProperties", "FilePrintSetup", "FilePrint",
            "FileExit", "EditCheckSpelling", "EditFind", "EditSearch", "EditPreferences", "FirstPage", "PrevPage",
            "NextPage", "LastPage", "ViewGoToPage", "ViewGoToPreviousView", "ViewGoToNextView", "ViewZoomZoomTo",
            "ViewZoomActualSize", "ViewZoomFitPage", "ViewZoomFitWidth", "ViewZoomFitHeight", "ViewZoomFitVisible",
            "ViewPageDisplaySinglePage", "ViewPageDisplaySinglePageContinuous", "ViewPageDisplayTwoUp",
            "ViewPageDisplayTwoUpContinuous", "ViewToolBarsAdvancedEditing", "ViewToolBarsCommentMarkup",
            "ViewToolBarsEdit", "ViewToolBarsFile", "ViewToolBarsFind", "ViewToolBarsForms", "ViewToolBarsMeasuring",
            "ViewToolBarsObjectData", "ViewToolBarsPageDisplay", "ViewToolBarsPageNavigation",
            "ViewToolBarsPrintProduction", "ViewToolBarsRedAction", "ViewToolBarsSelectZoom", "ViewToolBarsTasks",
            "ViewToolBarsTypewriter", "ViewToolBarsPropertiesBar", "ViewNavigationPanelsArticles",
            "ViewNavigationPanelsAttachments", "ViewNavigationPanelsBookmarks", "ViewNavigationPanelsComments",
            "ViewNavigationPanelsFields", "ViewNavigationPanelsLayers", "ViewNavigationPanelsModelTree",
            "ViewNavigationPanelsPages", "ViewNavigationPanelsSignatures", "DocumentInsertPages",
            "DocumentExtractPages", "DocumentDeletePages", "DocumentCropPages", "DocumentRotatePages",
            "DocumentAttachFile", "WindowFullScreenMode", "BookmarksExpandCurrentBookmark",
            "BookmarksHighlightCurrentBookmark", "PageImagesPrintPages", "MiscellaneousZoomIn",
            "MiscellaneousZoomOut"
    };

    private ChildWriter()
    {
    }

    /** Writes action i (a menu item number) as object refs[i], with /Next refs[i + 1] for all but the last. */
    static void writeChildren(ContentStreamWriter writer, a_2 actions, int[] refs)
    {
        for (int i = 0; i < refs.length; i++)
        {
            int item = ((Number) actions.get_Item(i)).intValue();
            writer.startObject(refs[i]);
            writer.beginDictionary();
            writer.writeOperator("/Type/Action/S/Named/N/" + MENU_ITEM_NAMES[item] + "\n");
            if (i + 1 < refs.length)
                writer.writeOperator("/Next " + refs[i + 1] + " 0 R\n");
            writer.endDictionary();
            writer.endObject();
        }
    }
}
