package com.ibm.wbiserver.mediation.validation;

import com.ibm.wbit.mediation.model.util.InterfaceMediationResourceImpl;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceImpl;


import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * A problem found in a mediation component or its interface map; its data is the model object
 * the problem is about (if any).
 */
public class MediationValidationDiagnostic extends BasicDiagnostic {

    /**
     * Source id reported with every diagnostic; the code is always 0, so the severity and message
     * tell diagnostics apart.
     */
    private static final String SOURCE = "com.ibm.wbiserver.mediation.validation";

    private final EObject object;

    public MediationValidationDiagnostic(String message, int severity, EObject object) {
        // The data array is empty, not holding a null, when there is no object, so readers of
        // getData never meet a null element.
        super(severity, SOURCE, 0, message,
                object == null ? new Object[0] : new Object[] { object });
        this.object = object;
    }

    /** The line of the object in its file, -1 if unknown. */
    public int getLineNumber() {
        // An object not in a resource, or no object, has no line and gives -1.
        Resource resource = object == null ? null : object.eResource();
        // Only these two resource kinds can map an object to its line.
        if (resource instanceof InterfaceMediationResourceImpl) {
            return ((InterfaceMediationResourceImpl) resource).getLineNumber(object);
        }
        if (resource instanceof SCDLResourceImpl) {
            return ((SCDLResourceImpl) resource).getLineNumber(object);
        }
        return -1;
    }
}
