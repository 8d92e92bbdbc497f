/*
 * Checks a component model against the state machine it points to. validate first runs EMF's
 * standard checks on the component, then follows a chain of steps that stops at the first failure:
 * the implementation must be an adaptive entity implementation, it must name a .sacl file, and
 * that file must exist beside the component file, load, and hold a SACLRoot. Only then does
 * validateDefinition read the definition. There, collectStates gathers every state name at every
 * nesting level into one set before the root's initial state and each transition end are checked
 * against it. Each problem goes through error to the marker manager as a message key, its
 * arguments, the object and the feature.
 */
package com.ibm.wbis.statemachine.validation.validator;

import com.ibm.wbis.statemachine.base.AbstractValidator;
import com.ibm.wbis.statemachine.validation.ValidationPlugin;
import com.ibm.wbit.ae.sacl.SACLRoot;
import com.ibm.wbit.ae.sacl.impl.SACLObjectImpl;
import com.ibm.wbit.ae.sacl.util.SACLResourceFactoryImpl;
import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation;
import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.DocumentRoot;
import com.ibm.wsspi.sca.scdl.SCDLPackage;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * Validates a state machine component: it must be implemented by a state machine whose definition
 * (.sacl, beside the component file) exists and is consistent: the initial states and the source and
 * target of each transition name states of the definition, and no two states or transitions share a
 * name. Problems go to the marker manager under the keys of the BSMPIIMessages bundle.
 */
public class ComponentValidator extends AbstractValidator {

  private final File file;

  private final ResourceSet resourceSet;

  /**
   * When false, validate returns at once, so no check runs and nothing is reported.
   */
  private final boolean createMarkers;

  public ComponentValidator(ValidationPlugin plugin, File file, ResourceSet resourceSet, boolean createMarkers) {
    this.file = file;
    this.resourceSet = resourceSet;
    this.createMarkers = createMarkers;
  }

  public void validate(Object object) {
    if (!createMarkers || !(object instanceof DocumentRoot)) {
      return;
    }
    Component component = ((DocumentRoot) object).getComponent();
    if (component == null) {
      return;
    }
    // Any severity other than OK, warnings included, is handed to the marker manager as errors on
    // the component.
    Diagnostic diagnostic = Diagnostician.INSTANCE.validate(component);
    if (diagnostic.getSeverity() != Diagnostic.OK) {
      getMarkerManager().createErrors(component, diagnostic);
    }
    if (!(component.getImplementation() instanceof AdaptiveEntityImplementation)) {
      error("validation_101", new Object[] { component.getName() }, component, SCDLPackage.eINSTANCE.getComponent_Implementation());
      return;
    }
    AdaptiveEntityImplementation impl = (AdaptiveEntityImplementation) component.getImplementation();
    String sacl = impl.getAdaptiveEntity() == null ? null : impl.getAdaptiveEntity().getSacl();
    if (sacl == null || sacl.length() == 0) {
      error("validation_102", new Object[] { component.getName() }, impl, AdaptiveEntityPackage.eINSTANCE.getAdaptiveEntityImplementation_AdaptiveEntity());
      return;
    }
    // The sacl path is resolved against the component's directory: a component at /m/x.component
    // naming sm/x.sacl gives /m/sm/x.sacl.
    File saclFile = new File(file.getParentFile(), sacl);
    if (!saclFile.isFile()) {
      error("validation_103", new Object[] { component.getName(), sacl }, impl.getAdaptiveEntity(), AdaptiveEntityPackage.eINSTANCE.getTAdaptiveEntity_Sacl());
      return;
    }
    URI uri = URI.createFileURI(saclFile.getAbsolutePath());
    Resource resource = new SACLResourceFactoryImpl().createResource(uri);
    try {
      // A load failure becomes validation_104 carrying the exception message instead of
      // propagating.
      resource.load(null);
    } catch (Exception e) {
      error("validation_104", new Object[] { sacl, e.getMessage() }, impl.getAdaptiveEntity(), AdaptiveEntityPackage.eINSTANCE.getTAdaptiveEntity_Sacl());
      return;
    }
    // The loaded resource joins the shared resource set only when one was given; a null set just
    // skips this step.
    if (resourceSet != null) {
      resourceSet.getResources().add(resource);
    }
    if (resource.getContents().isEmpty() || !(resource.getContents().get(0) instanceof SACLRoot)) {
      error("validation_104", new Object[] { sacl, "no state machine definition" }, impl.getAdaptiveEntity(), AdaptiveEntityPackage.eINSTANCE.getTAdaptiveEntity_Sacl());
      return;
    }
    validateDefinition((SACLObjectImpl) resource.getContents().get(0));
  }

  private void validateDefinition(SACLObjectImpl root) {
    // States are collected first so that the root's initial state and each transition end are
    // checked against the complete name set.
    Set states = new HashSet();
    collectStates(root, states);
    checkInitial(root, states);
    Set transitions = new HashSet();
    for (Iterator it = ((List) root.get("transition")).iterator(); it.hasNext();) {
      SACLObjectImpl t = (SACLObjectImpl) it.next();
      String name = (String) t.get("name");
      // A name already seen in this definition, null included, is reported as a duplicate
      // transition.
      if (!transitions.add(name)) {
        error("validation_107", new Object[] { "transition", name }, t, feature(t, "name"));
      }
      for (String end : new String[] { "source", "target" }) {
        // The set holds names from every nesting level, so an end that names a nested state, such
        // as B1 inside B, passes.
        if (!states.contains(t.get(end))) {
          error("validation_106", new Object[] { name, end, t.get(end) }, t, feature(t, end));
        }
      }
    }
  }

  private void collectStates(SACLObjectImpl parent, Set names) {
    for (Iterator it = ((List) parent.get("state")).iterator(); it.hasNext();) {
      SACLObjectImpl state = (SACLObjectImpl) it.next();
      // One set serves all levels, so two states with the same name under different parents are
      // also reported as duplicates.
      if (!names.add(state.get("name"))) {
        error("validation_107", new Object[] { "state", state.get("name") }, state, feature(state, "name"));
      }
      collectStates(state, names);
      // Only states that have substates are treated as machines, and each of them needs an initial
      // state naming one of its direct children.
      if (!((List) state.get("state")).isEmpty()) {
        checkInitial(state, names);
      }
    }
  }

  private void checkInitial(SACLObjectImpl machine, Set names) {
    Object initial = machine.get("initial");
    boolean found = false;
    for (Iterator it = ((List) machine.get("state")).iterator(); it.hasNext();) {
      Object name = ((SACLObjectImpl) it.next()).get("name");
      // Only direct children are compared, not the whole set; a null name never matches, so a null
      // initial state always fails.
      found |= name != null && name.equals(initial);
    }
    if (!found) {
      error("validation_105", new Object[] { machine.get("name"), initial }, machine, feature(machine, "initial"));
    }
  }

  private static org.eclipse.emf.ecore.EStructuralFeature feature(EObject object, String name) {
    return object.eClass().getEStructuralFeature(name);
  }

  private void error(String id, Object[] vars, EObject object, org.eclipse.emf.ecore.EStructuralFeature feature) {
    getMarkerManager().createError(id, vars, Diagnostic.ERROR, object, feature);
  }
}
