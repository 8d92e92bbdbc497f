/*
 * Parameter definition holding Java source text plus a collection of import strings managed by
 * add, remove, get and bulk set.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ICodeParameterDef extends IParameterDef {
   
   public void addImports(String aImports);
   
   public Collection getImports();
   
   public void removeImports(String aImports);
   
   public void setImports(Collection aImports);
   
   public String getJavaCode();
   
   public void setJavaCode(String aJavaCode);
}
