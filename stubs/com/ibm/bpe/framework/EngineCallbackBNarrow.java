// Stand-in for the process engine callback that Java snippets of a generated process use.
package com.ibm.bpe.framework;

import com.ibm.bpe.api.StandardFaultException;

public interface EngineCallbackBNarrow {
    Object getVariableForSnippetProlog(String name) throws StandardFaultException;
}
