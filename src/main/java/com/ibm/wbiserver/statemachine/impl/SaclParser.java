/*
 * Turns a SACL state machine definition read from a stream into its runtime objects. parse loads
 * the EMF resource and creates the StateMachineImpl definition and its main StateMachineImpl.
 * buildStates then walks the state tree depth first: a state that holds nested states becomes a
 * composite machine, any other becomes a simple state, and each gets its entry and exit actions.
 * Transitions are built only after every state exists, because buildTransition finds their source
 * and target by name in the definition. The definition and esc fields carry the current parse to
 * the helper methods, so each parse call replaces them.
 */
package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.State;
import com.ibm.wbiserver.statemachine.StateMachine;
import com.ibm.wbiserver.statemachine.StateMachineDefinition;
import com.ibm.wbit.ae.sacl.SACLPackage;
import com.ibm.wbit.ae.sacl.SACLRoot;
import com.ibm.wbit.ae.sacl.impl.SACLObjectImpl;
import com.ibm.wbit.ae.sacl.util.SACLResourceFactoryImpl;
import com.ibm.wsspi.monitoring.EventSourceContext;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Reads a state machine definition (.sacl, the SACL model of com.ibm.wbit.ae.sacl) and builds its
 * runtime elements.
 */
public class SaclParser {

  /**
   * The definition being built; buildStates and buildTransition register every composite machine,
   * state, action, guard and transition in it by name.
   */
  private StateMachineDefinitionImpl definition;

  /**
   * Event source context of the current definition; every state, machine, action, guard and
   * transition created during the parse is handed this context.
   */
  private EventSourceContext esc;

  public StateMachineDefinition parse(InputStream is) throws IOException {
    // The URI only names the new resource; its content comes from the stream loaded on the next
    // line.
    Resource resource = new SACLResourceFactoryImpl().createResource(URI.createURI("statemachine.sacl"));
    resource.load(is, null);
    // An empty resource, or one whose first object is not a SACLRoot, ends the parse with an
    // IOException before either field is replaced.
    if (resource.getContents().isEmpty() || !(resource.getContents().get(0) instanceof SACLRoot)) {
      throw new IOException("The stream holds no state machine definition");
    }
    SACLObjectImpl root = (SACLObjectImpl) resource.getContents().get(0);
    String tns = (String) root.get("targetNamespace");
    String name = (String) root.get("name");
    definition = new StateMachineDefinitionImpl(tns, name, (String) root.get("validFrom"));
    // The context is identified by the target namespace and the name joined by a colon, so tns
    // "ns" and name "Order" give "ns:Order".
    esc = EventSourceContext.Factory.create(SACLPackage.eNS_URI + ":tStateMachineDefinition", tns + ":" + name);
    StateMachineImpl main = new StateMachineImpl(name, esc);
    definition.setMainStateMachine(main);
    // States must be built before transitions, since each transition names its source and target
    // states and they are looked up when it is built.
    buildStates(main, (String) root.get("initial"), (List) root.get("state"));
    List transitions = (List) root.get("transition");
    // Each transition is added to the main machine, whatever nesting level its source and target
    // states sit at.
    for (int i = 0; i < transitions.size(); i++) {
      main.addTransition(buildTransition((SACLObjectImpl) transitions.get(i)));
    }
    return definition;
  }

  private void buildStates(StateMachine parent, String initial, List states) {
    for (int i = 0; i < states.size(); i++) {
      SACLObjectImpl s = (SACLObjectImpl) states.get(i);
      String name = (String) s.get("name");
      String displayName = s.get("displayName") == null ? name : (String) s.get("displayName");
      List nested = (List) s.get("state");
      State state;
      // A state with nested states becomes a composite machine, and its children are built
      // recursively with that machine as parent and with its own initial name.
      if (!nested.isEmpty()) {
        CompositeStateMachineImpl csm = new CompositeStateMachineImpl(name, displayName, parent, esc);
        definition.addCompositeStateMachine(csm);
        buildStates(csm, (String) s.get("initial"), nested);
        state = csm;
        parent.addState(csm);
      } else {
        StateImpl simple = new StateImpl(name, displayName, parent, esc);
        // Boolean.TRUE.equals treats a missing flag as false; the terminate flag is recorded
        // whether or not the state is final.
        simple.setTerminateState(Boolean.TRUE.equals(s.get("terminate")));
        if (Boolean.TRUE.equals(s.get("final"))) {
          simple.setFinalState(true);
          // Final states go through addFinalState, which also adds them to the parent's list of
          // states.
          parent.addFinalState(simple);
        } else {
          parent.addState(simple);
        }
        state = simple;
      }
      // States are keyed by name alone across all nesting levels, so a later state with the same
      // name replaces the earlier one in the lookup that buildTransition uses.
      definition.putState(state);
      // Only a state whose name equals the parent's initial name becomes its initial state; when
      // no initial name is given, none is set here.
      if (name.equals(initial)) {
        parent.setInitialState(state);
      }
      SACLObjectImpl entry = (SACLObjectImpl) s.get("entry");
      if (entry != null) {
        // An unnamed entry action takes the state name plus "Entry", so state "Open" gives
        // "OpenEntry"; exit actions get "Exit" the same way.
        EntryActionImpl action = new EntryActionImpl(esc, state, actionName(entry, name + "Entry"));
        state.setEntryAction(action);
        definition.putAction(action);
      }
      SACLObjectImpl exit = (SACLObjectImpl) s.get("exit");
      if (exit != null) {
        ExitActionImpl action = new ExitActionImpl(esc, state, actionName(exit, name + "Exit"));
        state.setExitAction(action);
        definition.putAction(action);
      }
    }
  }

  private TransitionImpl buildTransition(SACLObjectImpl t) throws IOException {
    String name = (String) t.get("name");
    TransitionImpl transition = new TransitionImpl(esc, name, (String) t.get("internal"));
    State source = definition.getStateByName((String) t.get("source"));
    State target = definition.getStateByName((String) t.get("target"));
    // Both ends must already be registered by name; otherwise the parse fails with an IOException
    // that names the transition.
    if (source == null || target == null) {
      throw new IOException("Transition " + name + " names an unknown source or target state");
    }
    transition.setSourceState(source);
    transition.setTargetState(target);
    transition.setOperationName((String) t.get("operation"));
    transition.setAutomatic(Boolean.TRUE.equals(t.get("automatic")));
    SACLObjectImpl guard = (SACLObjectImpl) t.get("guard");
    if (guard != null) {
      // An unnamed guard or action takes the transition name plus "Guard" or "Action", so
      // transition "t1" gives "t1Guard" and "t1Action".
      GuardImpl g = new GuardImpl(esc, transition, actionName(guard, name + "Guard"));
      transition.setGuard(g);
      definition.putGuard(g);
    }
    SACLObjectImpl action = (SACLObjectImpl) t.get("action");
    if (action != null) {
      TransitionActionImpl a = new TransitionActionImpl(esc, transition, actionName(action, name + "Action"));
      transition.setAction(a);
      definition.putAction(a);
    }
    SACLObjectImpl duration = (SACLObjectImpl) t.get("duration");
    if (duration != null) {
      // The single duration value is stored both as the duration and as the timer value.
      transition.setDuration((String) duration.get("value"));
      transition.setTimerValue((String) duration.get("value"));
    }
    definition.putTransition(transition);
    return transition;
  }

  /**
   * Returns the element's own name when it is set, else the given default.
   */
  private static String actionName(SACLObjectImpl action, String defaultName) {
    String name = (String) action.get("name");
    return name == null ? defaultName : name;
  }
}
