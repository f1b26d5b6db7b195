/*
 * Exposes the Xkins template parameter tag unchanged under this package.
 */
package com.telvetor.sdk.web.taglib;

public class ParameterTag extends ar.com.koalas.xkins.taglibs.TemplateParameterTag{
    public ParameterTag(){
    }

}
