/*
 * Xkins template tag with an added addParameter overload that stores a Collection value; the list
 * and combo box tags use it.
 */
package com.telvetor.sdk.web.taglib;

import java.util.Collection;

public class TemplateTag extends ar.com.koalas.xkins.taglibs.TemplateTag {

	public TemplateTag() {
		super();
	}
	
	public void addParameter(String name,Collection value){
	    this.getParameters().put(name, value);
	}
}
