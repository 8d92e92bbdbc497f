/*
 * Validator for the interface mediation model. EObjectValidator calls the protected validate with
 * the classifier id of each object from the package that getEPackage returns. The switch casts the
 * object to its model class and calls the matching public method. Each of those public methods
 * runs only EMF's default constraints, so a subclass adds rules for a class by overriding that one
 * method.
 */
package com.ibm.wbiserver.mediation.validation;

import com.ibm.wbit.mediation.model.BoTransform;
import com.ibm.wbit.mediation.model.DocumentRoot;
import com.ibm.wbit.mediation.model.FromLocation;
import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.wbit.mediation.model.JavaSnippet;
import com.ibm.wbit.mediation.model.OperationBinding;
import com.ibm.wbit.mediation.model.ParameterBinding;
import com.ibm.wbit.mediation.model.ParameterMediation;
import com.ibm.wbit.mediation.model.PassThru;
import com.ibm.wbit.mediation.model.SetValue;
import com.ibm.wbit.mediation.model.ToLocation;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The validator of the interface map model: checks EMF's default constraints on each object and
 * hands it to the validate method of its class, which subclasses override with their rules.
 */
public class IFMBaseEValidator extends EObjectValidator {

    /**
     * EObjectValidator sends objects to the id switch only when their class belongs to this
     * package.
     */
    protected EPackage getEPackage() {
        return InterfaceMediationPackage.eINSTANCE;
    }

    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map context) {
        // Ids 0 to 10 each stand for one model class; the cast throws ClassCastException if an id
        // and the object's class ever disagree.
        switch (classifierID) {
            case 0:
                return validateBoTransform((BoTransform) value, diagnostics, context);
            case 1:
                return validateDocumentRoot((DocumentRoot) value, diagnostics, context);
            case 2:
                return validateFromLocation((FromLocation) value, diagnostics, context);
            case 3:
                return validateInterfaceMediation((InterfaceMediation) value, diagnostics, context);
            case 4:
                return validateJavaSnippet((JavaSnippet) value, diagnostics, context);
            case 5:
                return validateOperationBinding((OperationBinding) value, diagnostics, context);
            case 6:
                return validateParameterBinding((ParameterBinding) value, diagnostics, context);
            case 7:
                return validateParameterMediation((ParameterMediation) value, diagnostics, context);
            case 8:
                return validatePassThru((PassThru) value, diagnostics, context);
            case 9:
                return validateSetValue((SetValue) value, diagnostics, context);
            case 10:
                return validateToLocation((ToLocation) value, diagnostics, context);
            // Any other id counts as valid and adds no diagnostic.
            default:
                return true;
        }
    }

    /**
     * validate_EveryDefaultConstraint runs EMF's generic checks, such as multiplicities, proxies
     * and unique IDs, and returns false on any problem, adding a diagnostic when the chain is not
     * null.
     */
    public boolean validateBoTransform(BoTransform object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    /**
     * Runs the same default checks as every other class here; a subclass overrides this method to
     * add rules for document roots.
     */
    public boolean validateDocumentRoot(DocumentRoot object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    public boolean validateFromLocation(FromLocation object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    public boolean validateInterfaceMediation(InterfaceMediation object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    public boolean validateJavaSnippet(JavaSnippet object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    public boolean validateOperationBinding(OperationBinding object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    public boolean validateParameterBinding(ParameterBinding object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    public boolean validateParameterMediation(ParameterMediation object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    public boolean validatePassThru(PassThru object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    public boolean validateSetValue(SetValue object, DiagnosticChain diagnostics, Map context) {
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }

    public boolean validateToLocation(ToLocation object, DiagnosticChain diagnostics, Map context) {
        // Like the other methods, its boolean result is what the switch hands back to
        // EObjectValidator.
        return validate_EveryDefaultConstraint(object, diagnostics, context);
    }
}
