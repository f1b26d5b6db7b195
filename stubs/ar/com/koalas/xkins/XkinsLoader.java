// Stand-in for the Xkins skin library, which no registry serves: reads <skin name> elements and
// their <template name> texts from the config file; no skin inheritance, no reloading.
package ar.com.koalas.xkins;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XkinsLoader {
	private String config;
	private ServletContext servletContext;

	public void setDebug(int v) {
	}

	public void setConfig(String config) {
		this.config = config;
	}

	public void setServletContext(ServletContext ctx) {
		servletContext = ctx;
	}

	public void setAutoReload(int v) {
	}

	public Xkins loadSkins() throws Exception {
		Xkins xkins = new Xkins();
		try (InputStream in = servletContext.getResourceAsStream(config)) {
			NodeList skins = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("skin");
			for (int i = 0; i < skins.getLength(); i++) {
				Element skin = (Element) skins.item(i);
				Map<String, String> templates = new HashMap<>();
				NodeList list = skin.getElementsByTagName("template");
				for (int j = 0; j < list.getLength(); j++) {
					Element template = (Element) list.item(j);
					templates.put(template.getAttribute("name"), template.getTextContent());
				}
				xkins.getSkins().put(skin.getAttribute("name"), templates);
			}
		}
		return xkins;
	}
}
