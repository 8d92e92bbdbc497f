/*
 * Validates the first root object of a resource with a validator that the subclass supplies, then
 * turns each child of the validator's collected EMF diagnostic into a javax.tools diagnostic and
 * reports it to the context's listener.
 */
package com.ibm.wbis.statemachine.task;

import com.ibm.wbis.statemachine.base.AbstractValidator;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.util.DiagnosticBuilder;

import javax.tools.DiagnosticListener;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Extension of AbstractTask for validation tasks.
 */
public abstract class AbstractValidationTask extends AbstractTask {

  public static final String COPYRIGHT = "\n\n Copyright Example Corporation 2009, 2010..\n\n";

  @Override
  public void execute(Resource resource, WBICommonContext taskContext) {

    AbstractValidator validator = getValidator(resource, taskContext);

    // Cannot validate empty resources
    if (resource.getContents() == null || resource.getContents().size() <= 0)
      return;

    Object resourceContents = resource.getContents().get(0);
    validator.validate(resourceContents);

    DiagnosticListener<Resource> listener = taskContext.getDiagnosticListener(Resource.class);
    Diagnostic diag = validator.getMarkerManager().getDiagnostic();
    // Only the children are reported, not the top-level diagnostic itself; a null diagnostic
    // reports nothing.
    if (diag != null) {
      for (Diagnostic child : diag.getChildren()) {
        javax.tools.Diagnostic<Resource> diagnostic = DiagnosticBuilder.createDiagnostic(resource, child);
        listener.report(diagnostic);
      }
    }

  }

  /**
   * Called once per execute, before the empty-resource check, so it also receives resources
   * without contents.
   */
  protected abstract AbstractValidator getValidator(Resource resource, WBICommonContext taskContext);

}
