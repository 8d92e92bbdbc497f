/*
 * Builds the validator for one EMF resource by mapping its URI to a local file, creating a
 * ComponentValidator over that file and the context's resource set, and attaching a marker manager
 * that reports through the context's diagnostic listener.
 */
package com.ibm.wbis.statemachine.validation.task;

import com.ibm.wbis.statemachine.base.AbstractMarkerManager;
import com.ibm.wbis.statemachine.base.AbstractValidator;
import com.ibm.wbis.statemachine.task.AbstractValidationTask;
import com.ibm.wbis.statemachine.task.MarkerManager;
import com.ibm.wbis.statemachine.validation.ValidationPlugin;
import com.ibm.wbis.statemachine.validation.validator.ComponentValidator;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

import java.io.File;

import org.eclipse.emf.ecore.resource.Resource;

public class ComponentValidationTask extends AbstractValidationTask {
    public static final String COPYRIGHT = "\n\n Copyright IBM Corporation 2009.\n\n";  

    @Override
    protected AbstractValidator getValidator(Resource resource, WBICommonContext context) {
        // Markers are always requested for this task.
        boolean createMarkers =  true;
        
        // The resource URI must be a file URI, since toFileString returns null otherwise and the
        // File constructor then throws.
        File inputFile = new File(resource.getURI().toFileString());
        AbstractValidator validator = new ComponentValidator(ValidationPlugin.getDefault(), inputFile,
                context.getResourceSet(), createMarkers);
        AbstractMarkerManager mm = new MarkerManager(inputFile, resource, context.getDiagnosticListener(Resource.class));
        // The marker manager is attached before returning, so the caller receives a validator that
        // is already set up to record its findings.
        validator.setMarkerManager(mm);
        return validator;
    }
}
