// Stand-in for the process engine's base class of generated process classes: it keeps the process
// instance, the process custom properties and the process variables that snippets read.
package com.ibm.bpe.framework;

import com.ibm.bpe.api.PIID;
import com.ibm.bpe.api.ProcessInstanceData;
import com.ibm.bpe.api.StandardFaultException;

import java.util.HashMap;
import java.util.Map;

public abstract class ProcessBase6 {
    private final PIID id;
    private final Map<String, String> customProperties = new HashMap<String, String>();
    private final Map<String, Object> variables = new HashMap<String, Object>();

    protected ProcessBase6(String instanceId) {
        this.id = new PIID(instanceId);
    }

    public ProcessInstanceData processInstance() {
        return new ProcessInstanceData() {
            public PIID getID() {
                return id;
            }
        };
    }

    public String getProcessCustomProperty(String name) {
        return customProperties.get(name);
    }

    public void setProcessCustomProperty(String name, String value) {
        customProperties.put(name, value);
    }

    public void setVariable(String name, Object value) {
        variables.put(name, value);
    }

    /** Not public: callers reach it by reflection. */
    @SuppressWarnings("unused")
    private EngineCallbackBNarrow getEngineCallbackBNarrow() {
        return new EngineCallbackBNarrow() {
            public Object getVariableForSnippetProlog(String name) throws StandardFaultException {
                if (!variables.containsKey(name)) {
                    throw new StandardFaultException("Variable " + name + " is not defined in process instance " + id);
                }
                return variables.get(name);
            }
        };
    }
}
