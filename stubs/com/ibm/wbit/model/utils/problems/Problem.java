// Stand-in for the tooling's expression problem: an id, a message, a severity (0 info,
// 1 warning, 2 error) and the span of the expression text it is about.
package com.ibm.wbit.model.utils.problems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class Problem {

	public static final int SEVERITY_INFO = 0;
	public static final int SEVERITY_WARNING = 1;
	public static final int SEVERITY_ERROR = 2;

	private final int id;
	private final String message;
	private final int severity;
	private final boolean global;
	private final int offset;
	private final int length;

	public Problem(int id, String message) {
		this(id, message, SEVERITY_ERROR, false, 0, 0);
	}

	public Problem(int id, String message, boolean global) {
		this(id, message, SEVERITY_ERROR, global, 0, 0);
	}

	public Problem(int id, String message, int severity) {
		this(id, message, severity, false, 0, 0);
	}

	public Problem(int id, String message, int offset, int length) {
		this(id, message, SEVERITY_ERROR, false, offset, length);
	}

	public Problem(int id, String message, int severity, boolean global) {
		this(id, message, severity, global, 0, 0);
	}

	public Problem(int id, String message, int severity, boolean global, int offset, int length) {
		this.id = id;
		this.message = message;
		this.severity = severity;
		this.global = global;
		this.offset = offset;
		this.length = length;
	}

	public int getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}

	public int getSeverity() {
		return severity;
	}

	public boolean isGlobal() {
		return global;
	}

	public int getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}

	public String toString() {
		return (severity == SEVERITY_INFO ? "INFO " : severity == SEVERITY_WARNING ? "WARNING " : "ERROR ") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ id + " [" + offset + "," + length + "] " + message; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * The problems recorded on a feature of an object (by setProblems), or null when none are.
	 */
	public static List<Problem> getProblems(EObject eObject, EStructuralFeature feature) {
		ProblemAdapter adapter = findAdapter(eObject);
		if (adapter == null || !adapter.problems.containsKey(feature)) {
			return null;
		}
		return new ArrayList<Problem>(adapter.problems.get(feature));
	}

	public static void setProblems(EObject eObject, EStructuralFeature feature, List<Problem> problems) {
		ProblemAdapter adapter = findAdapter(eObject);
		if (adapter == null) {
			adapter = new ProblemAdapter();
			eObject.eAdapters().add(adapter);
		}
		adapter.problems.put(feature, new ArrayList<Problem>(problems));
	}

	private static ProblemAdapter findAdapter(EObject eObject) {
		for (Adapter a : eObject.eAdapters()) {
			if (a instanceof ProblemAdapter) {
				return (ProblemAdapter) a;
			}
		}
		return null;
	}

	private static class ProblemAdapter extends AdapterImpl {
		final Map<EStructuralFeature, List<Problem>> problems = new HashMap<EStructuralFeature, List<Problem>>();
	}
}
