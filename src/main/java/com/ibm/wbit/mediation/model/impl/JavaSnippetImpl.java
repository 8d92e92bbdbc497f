/*
 * A parameter mediation that also carries a javaclass string, read by feature name.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.JavaSnippet;

public class JavaSnippetImpl extends ParameterMediationImpl implements JavaSnippet {
  public String getJavaclass() {
    return (String) get("javaclass");
  }

}
