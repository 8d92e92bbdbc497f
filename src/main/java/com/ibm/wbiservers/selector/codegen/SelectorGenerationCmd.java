package com.ibm.wbiservers.selector.codegen;

import com.ibm.wbiservers.common.codegen.AbstractGenerationCmd;
import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;

import org.eclipse.core.resources.IProject;

/**
 * <p>This class implements a generation command for generating code for 
 * Selector components.
 */
public class SelectorGenerationCmd extends AbstractGenerationCmd {
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006."; //$NON-NLS-1$

    /**
	 * <p>Invoke the template
     * 
     * @see com.ibm.wbiservers.common.codegen.AbstractGenerationCmd#generateSourceCode(com.ibm.wbiservers.common.componentdef.ComponentDef)
	 */
	protected String generateSourceCode(ComponentDef compDef) {
		
        getPlugin().logEntering(
            this.getClass().getName(),
            "generateSourceCode", //$NON-NLS-1$
            new Object[] { compDef });

		// The template is created with its plain constructor, so the generated text uses the
		// system line separator.
		SelectorComponentTemplate generator = new SelectorComponentTemplate();
		
		// Callers must pass a SelectorComponentDef; any other ComponentDef fails with
		// ClassCastException here.
		SelectorComponentDef scd = (SelectorComponentDef) compDef;
		
		String generatedCode = generator.generate(scd);

        // The whole generated source is passed to the exit log, so log output grows with the size
        // of the component.
        getPlugin().logExiting(
            this.getClass().getName(),
            "generateSourceCode", //$NON-NLS-1$
            new Object[] { generatedCode });

		return generatedCode;
	}
	
    /**
	 * <p>Return the CodeGenPlugin singleton
     *
     * @return CodeGenPlugin The singleton plugin for all the generation cmds to use
	 */
	protected AbstractPlugin getPlugin() {
		return CodeGenPlugin.getDefault();
	}

    /**
     * <p>Return the "sel" extension
     * 
     * @return String The "sel" file extension
     */
    protected String getExtension() {
        // This extension marks which model files this command generates code for.
        return "sel";
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbiservers.common.codegen.AbstractGenerationCmd#clean(org.eclipse.core.resources.IProject)
     */
    public void clean(IProject project) {
    }

}
