/*
 * Struts plugin that builds a skin loader when the module starts and publishes skin settings into
 * the servlet context. Struts calls the setters from the plugin configuration, then init, which
 * passes the servlet's config to initTemplete. If a loader class name is set, that class is
 * created reflectively and configured through ILoader. Otherwise an XkinsLoader is configured with
 * the same four values, and the skins it loads are stored under Xkins.ATTR_SKINS. Any failure is
 * wrapped in a ServletException.
 */
package com.telvetor.sdk.web.strutsplugin;

import ar.com.koalas.xkins.Xkins;
import ar.com.koalas.xkins.XkinsLoader;

import com.telvetor.sdk.web.core.ILoader;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

public class VTPlugin implements PlugIn{
    private String config = null;
    
    private String defaultTempleteName = "default";

    /**
     * Passed unchanged to the loader's setAutoReload; zero unless the plugin configuration sets
     * it.
     */
    private int autoReload = 0;

    /**
     * Fully qualified name of an ILoader implementation; null selects the built-in XkinsLoader
     * branch.
     */
    private String loader = null;

    public void setConfig(String config){
        this.config = config;
    }

    public String getConfig(){
        return config;
    }

    public void setDefaultTempleteName(String v){
        defaultTempleteName = v;
    }

    public String getDefaultTempleteName(){
        return defaultTempleteName;
    }

    public void setLoader(String v){
        loader = v;
    }

    public String getLoader(){
        return loader;
    }

    public void destroy(){
    }

    public void init(ActionServlet servlet,
        ModuleConfig config) throws ServletException{
        // The ModuleConfig argument is ignored; only the servlet config is needed to reach the
        // ServletContext.
        initTemplete(servlet.getServletConfig());
    }

    protected void initTemplete(ServletConfig config) throws ServletException{
        try {
            if (this.getLoader() != null)
            {
                // A custom loader keeps its own skins; only the XkinsLoader path stores the skins
                // attribute. The default skin name is stored on both paths.
                ILoader loader = (ILoader) Class.forName(getLoader()).newInstance();
                loader.setDebug(1);
                loader.setConfig(getConfig());
                loader.setServletContext(config.getServletContext());
                loader.setAutoReload(this.getAutoReload());
            }
            else
            {
                XkinsLoader loader = new XkinsLoader();
                loader.setDebug(1);
                loader.setConfig(getConfig());
                loader.setServletContext(config.getServletContext());
                loader.setAutoReload(this.getAutoReload());
                config.getServletContext().setAttribute(Xkins.ATTR_SKINS, loader.
                    loadSkins());
            }
            config.getServletContext()
                .setAttribute("ar.com.koalas.xkins.DefaultSkinName",
                              getDefaultTempleteName());
        }catch (Exception e) {
            // The catch covers an unknown class name, a failed instantiation, a class that is not
            // an ILoader and errors while loading skins, so each one reaches Struts as a
            // ServletException.
            throw new ServletException(e);
        }
    }

    public int getAutoReload(){
        return autoReload;
    }

    public void setAutoReload(int v){
        autoReload = v;
    }

}
