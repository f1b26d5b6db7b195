// Stand-in for the Xkins skin library, which no registry serves: the loaded skins.
package ar.com.koalas.xkins;

import java.util.HashMap;
import java.util.Map;

public class Xkins {
	public static final String ATTR_SKINS = "ar.com.koalas.xkins.Xkins";

	// skin name -> template name -> template text
	private final Map<String, Map<String, String>> skins = new HashMap<>();

	public Map<String, Map<String, String>> getSkins() {
		return skins;
	}
}
