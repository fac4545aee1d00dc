package com.aspose.slides.format.records;

import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The resources of one record document (image and font bytes): records carry only the number
 * that addResource gives. finish writes them, at the end of the Aps group, as a "Resources"
 * element of "Resource" children (Id attribute, base64 text); on reading they are looked up
 * there by number.
 */
public class PointPairHolder {
    private final WriteContext context;
    private final List<byte[]> resources = new ArrayList<byte[]>();
    private boolean loaded;

    public PointPairHolder(WriteContext context) {
        this.context = context;
    }

    /**
     * Equal bytes share one number.
     */
    public int addResource(byte[] data) {
        for (int i = 0; i < resources.size(); i++) {
            if (java.util.Arrays.equals(resources.get(i), data)) {
                return i;
            }
        }
        resources.add(data);
        return resources.size() - 1;
    }

    /**
     * A picture is stored as its PNG bytes.
     */
    public int addResource(com.aspose.ms.System.Drawing.Image image) {
        com.aspose.ms.System.IO.MemoryStream png = new com.aspose.ms.System.IO.MemoryStream();
        image.save(png, com.aspose.ms.System.Drawing.Imaging.ImageFormat.getPng());
        return addResource(png.toArray());
    }

    public byte[] getResourceBytes(int id) {
        if (!loaded && context.getFieldWriter() != null) {
            load(context.getFieldWriter().getDocumentElement());
            loaded = true;
        }
        if (id < 0 || id >= resources.size()) {
            return null;
        }
        return resources.get(id);
    }

    public void finish() {
        if (resources.isEmpty()) {
            return;
        }
        RecordWriter writer = context.getWriter();
        writer.startElement("Resources");
        for (int i = 0; i < resources.size(); i++) {
            writer.startElement("Resource");
            writer.writeInt("Id", i);
            writer.writeText(Base64.getEncoder().encodeToString(resources.get(i)));
            writer.endElement();
        }
        writer.endElement();
    }

    private void load(XmlElement root) {
        for (XmlNode group = root.getFirstChild(); group != null; group = group.getNextSibling()) {
            if (group.getNodeType() != 1 || !"Resources".equals(((XmlElement) group).getName())) {
                continue;
            }
            for (XmlNode item = group.getFirstChild(); item != null; item = item.getNextSibling()) {
                if (item.getNodeType() == 1) {
                    int id = Integer.parseInt(((XmlElement) item).getAttribute("Id"));
                    while (resources.size() <= id) {
                        resources.add(null);
                    }
                    resources.set(id, Base64.getDecoder().decode(item.getInnerText().trim()));
                }
            }
        }
    }
}
