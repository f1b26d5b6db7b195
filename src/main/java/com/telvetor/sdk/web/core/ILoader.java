/*
 * Setter contract that a custom skin loader implements, so the Struts plugin can configure an
 * instance it creates by reflection.
 */
package com.telvetor.sdk.web.core;

import javax.servlet.ServletContext;

public interface ILoader {
	public void setConfig(String config);
	
	public void setDebug(int v);
	
	public void setServletContext(ServletContext ctx);
	
	
	public void setAutoReload(int v);
}
