/*
 * Names an image by file or resource and loads its bytes through an ImageLoader; it also holds the
 * fallback list that EmfArcRecord hands to its renderer. The name getters turn a null field into
 * the empty string, so loadBytes never sees null names.
 */
package com.aspose.slides.render.geometry;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.StringUtil;
import com.aspose.slides.graphics.model.core.ImageLoader;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.StringHelper;

public class ImageSource {
    private int type;
    private String fileName = StringHelper.EMPTY;
    private String resourceName = StringHelper.EMPTY;
    private ArrayList fallbacks;

    /**
     * The copy takes the type and both names but not the fallbacks, so it starts with an empty
     * list on first access.
     */
    public ImageSource copy() {
        ImageSource source = new ImageSource();
        source.setType(getType());
        source.setFileName(getFileName());
        source.setResourceName(getResourceName());
        return source;
    }

    /**
     * A file name wins over a resource name. The result is null when both names are empty or the
     * loader throws ArgumentException.
     */
    public byte[] loadBytes(ImageLoader loader) {
        try {
            if (StringUtil.isNotEmpty(getFileName())) return loader.loadFile(getFileName());
            if (StringUtil.isNotEmpty(getResourceName())) return loader.loadResource(getResourceName());
            // When neither name is set, EmfArcRecord.render turns this null into a NOT_LOADED
            // error.
            return null;
        } catch (ArgumentException ignored) {
            return null;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        if( fileName == null )
			fileName = StringHelper.EMPTY;
		return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getResourceName() {
        if( resourceName == null )
			resourceName = StringHelper.EMPTY;
		return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public ArrayList getFallbacks() {
        if( fallbacks == null )
			fallbacks = new ArrayList();
		return fallbacks;
    }

    public void setFallbacks(ArrayList fallbacks) {
        this.fallbacks = fallbacks;
    }
}
