package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.wbiservers.brules.runtime.codegen.templates.SMAPJETTemplate;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.model.codegen.utils.IDGenerator;
import com.ibm.wbit.model.codegen.utils.IDUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The <b>SMAPGenerator</b> class helps with the generation of the SMAP data.
 * <p>
 * This is a helper class used throughout the code generation of the rule logic
 * file. It is used within all generators responsible for generating code for a
 * portion of a rule logic construct.
 * <p>
 * 
 * @see com.ibm.wbit.model.codegen.utils.IDGenerator
 * @see com.ibm.wbit.model.codegen.utils.IDUtility
 * 
 */
public class SMAPGenerator {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/**
	 * Holds current conceptual line number (which may be calculated by adding
	 * local variable offset)
	 */
	protected int lineCount;

	/**
	 * Stores the end positions of arbitrary positions in StringBuffers. This
	 * stack allows callers to push and pop code contexts as they write code to
	 * arbitrary StringBuffers.
	 * <p>
	 * This can be useful because the SMAP generator needs to keep up with the
	 * line count of the file being generated.
	 */
	private List<StackRecord> offsetStack;

	/** The rule logic model representation of the ruleset */
	private RuleLogic ruleLogic;

	/** Contains a text representation of the SMAP data */
	private StringBuffer lineMap;

	/** The name of the Java class that contains the Java translation */
	private String targetClassName;
	
	/** Used for keeping track of line numbers that are referred to later */
	private Map<String, Integer> markerToLineNumber;

	private Resource ruleLogicResource;

	protected static final String NEW_LINE = System.getProperty("line.separator");

	/**
	 * Constructor that initializes the SMAP generator
	 * 
	 * @param resource
	 *            the logic file related to generating SMAP data for
	 * @param ruleLogic
	 *            the rule logic model
	 * @param targetClassName
	 *            the canonical name of the class containing the code generation
	 *            for the rule logic construct
	 */
	public SMAPGenerator(Resource resource, RuleLogic ruleLogic, String targetClassName) {
		this.ruleLogic = ruleLogic;
		this.ruleLogicResource = resource;
		this.targetClassName = targetClassName;

		initialize();
	}

	/**
	 * Initialize the generator.
	 */
	private void initialize() {
		// SMAP line numbers are 1-based, so counting starts at line 1.
		lineCount = 1;
		offsetStack = new ArrayList<StackRecord>();

		// Assigns IDs to every model element before generation so getID returns values that can be
		// referenced in SMAP entries.
		IDGenerator.generate(ruleLogic.eAllContents());

		lineMap = new StringBuffer();
		markerToLineNumber = new HashMap<String, Integer>();
	}

	/**
	 * Push an entry onto the offset stack.
	 * 
	 * @param stringBuffer -
	 *            the StringBuffer to push; it is added with an offset of zero.
	 */
	public void push(StringBuffer stringBuffer) {

		// Account for the lines written so far before pushing the new buffer
		if (!offsetStack.isEmpty())
			this.addID();

		StackRecord record = new StackRecord(0, stringBuffer);
		offsetStack.add(record);
	}

	/**
	 * Pops an entry off the offset stack and adds its offset to the new top
	 * entry.
	 * 
	 */
	public void pop() {
		// Throws IndexOutOfBoundsException if pop is called more times than push.
		StackRecord topRecord = offsetStack.remove(offsetStack.size() - 1);
		if (!offsetStack.isEmpty()) {
			StackRecord newTopRecord = offsetStack.get(offsetStack.size() - 1);
			// The child's consumed offset is added to the parent's offset.
			int newOffset = newTopRecord.getOffset() + topRecord.getOffset();
			newTopRecord.setOffset(newOffset);
		}
	}

	/**
	 * Adds the lines written to the top StringBuffer since its recorded offset
	 * to the line count and moves the offset to the end of the buffer.
	 */
	public void addID() {
		StackRecord record = offsetStack.get(offsetStack.size() - 1);
		// Commits the new lines to lineCount; the offset then moves to the end so the same lines
		// are never counted twice.
		this.count(record.getStringBuffer(), record.getOffset());
		record.setOffset(record.getStringBuffer().length());
	}

	/**
	 * This method given a string buffer and the location to start at will count
	 * the number of new lines and return the final char count. It will update,
	 * but not return the line count.
	 * 
	 * @param sb
	 *            - the buffer to count the conceptual number of lines in
	 * @param offset
	 *            - the number indicating the position we are counting from
	 * @return the end offset
	 */
	private int count(StringBuffer sb, int offset) {
		// Count from offset for the new lines
		int currOffset = offset;
		while (currOffset != -1) {
			currOffset = sb.indexOf(NEW_LINE, currOffset);
			if (currOffset != -1) {
				lineCount++;
				// Moves one past the match so the search continues; with a two-character separator
				// the search resumes inside it, which cannot match again.
				currOffset++;
			}
		}

		return sb.length();
	}

	/**
	 * This returns the line count for the input string buffer. It does not
	 * update it.
	 * 
	 * @return the int indicating the lineCount for the input string buffer
	 */
	private int getLineCount(StringBuffer sb, int offset) {
		// Count from offset for the new lines
		int lineCount = 0;
		int currOffset = offset;
		while (currOffset != -1) {
			currOffset = sb.indexOf(NEW_LINE, currOffset);
			if (currOffset != -1) {
				lineCount++;
				currOffset++;
			}
		}

		return lineCount;
	}

	/**
	 * Adds a line to the SMAP data mapping the current conceptual line to an
	 * eObject ID.
	 * 
	 * @param id -
	 *            the eObject ID mapped to this entry
	 */
	public void addSMAPLine(String id) {
		addSMAPLine(id, false);
	}

	/**
	 * Add a SMAP entry mapping the eObject ID
	 * 
	 * @param id -
	 *            the ID
	 * @param useOffset
	 *            - whether to add the lines written since the top stack offset
	 */
	public void addSMAPLine(String id, boolean useOffset) {
		int delta = 0;

		if (useOffset) {
			StackRecord record = offsetStack.get(offsetStack.size() - 1);
			// Looks ahead at lines written since the last commit without committing them, so the
			// same lines can be counted again by a later addID.
			delta = this.getLineCount(record.getStringBuffer(), record.getOffset());
		}

		addSMAPLine(id, (lineCount + delta), 1);
	}

	/**
	 * Actually add the SMAP data to the output
	 * 
	 * @param id -
	 *            the eObject ID mapped to this entry
	 * @param currentLine -
	 *            the current line number at this context
	 * @param times -
	 *            the number of Java lines the mapping applies to
	 */
	public void addSMAPLine(String id, int currentLine, int times) {
		lineMap.append(id);
		// SMAP line-section entry of the form id#1,1:outputLine,times; for example id "5", times 1
		// and line 42 give "5#1,1:42,1".
		lineMap.append("#" + 1 + "," + 1 + ":");
		lineMap.append(currentLine);
		lineMap.append("," + times);
		lineMap.append(NEW_LINE);
	}
	
	/**
	 * This is a convenience method to call a SMAP method that accepts an id.
	 * 
	 * @param eObject
	 */
	public void addSMAPLine(EObject eObject) {
		String id = this.getID(eObject);
		addSMAPLine(id);
	}

	/**
	 * This is a convenience method to call a SMAP method that accepts an id.
	 * 
	 * @param eObject
	 * @param useOffset
	 */
	public void addSMAPLine(EObject eObject, boolean useOffset) {
		String id = this.getID(eObject);
		addSMAPLine(id, useOffset);
	}

	/**
	 * Gets and returns the SMAP data for the class
	 * 
	 * @return the SMAP data
	 * @throws CodeGenException -
	 *             an exception wrapping run-time transformation exceptions
	 *             thrown that now need to be considered compile-time generation
	 *             exceptions
	 */
	public String writeSMAPFile() throws CodeGenException {
		SMAPJETTemplate smapTemplate = new SMAPJETTemplate();
		String smapFile = smapTemplate.generate(this);
		return smapFile;
	}

	/**
	 * Gets the line map containing the SMAP data.
	 * 
	 * @return the String containing the SMAP information
	 */
	public String getLineMap() {
		return lineMap.toString();
	}

	/**
	 * Convenience class representing an entry in the stack.
	 */
	private class StackRecord {

		/** The offset in the StringBuffer up to which lines have been counted */
		Integer offset;

		/** The StringBuffer that the code is written to */
		StringBuffer stringBuffer;

		/**
		 * Constructor
		 * 
		 * @param offset
		 *            the initial offset
		 * @param stringBuffer
		 */
		public StackRecord(int offset, StringBuffer stringBuffer) {
			super();
			this.offset = new Integer(offset);
			this.stringBuffer = stringBuffer;
		}

		/**
		 * Get the offset
		 * 
		 * @return the offset
		 */
		public int getOffset() {
			return offset.intValue();
		}

		/**
		 * Get the stringBuffer.
		 * 
		 * @return the stringBuffer
		 */
		public StringBuffer getStringBuffer() {
			return stringBuffer;
		}

		/**
		 * Set the offset
		 * 
		 * @param offset
		 *            the offset to set
		 */
		public void setOffset(int offset) {
			this.offset = new Integer(offset);
		}

		/**
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			return offset + ": " + stringBuffer.toString();
		}
	}

	/**
	 * Obtains the name of the logic file
	 * 
	 * @param sb -
	 *            a StringBuffer to write the rule logic file name
	 */
	public void getRuleLogicFileName(StringBuffer sb) {
		String nameString = ruleLogicResource.getURI().toString();
		// Take the last segment of the separated name
		int index = 0;

		// Convert windows paths, if necessary
		nameString = nameString.replace('\\', '/');

		// If there is no slash, lastIndexOf returns -1 and the whole string is used.
		index = nameString.lastIndexOf('/');
		sb.append(nameString.substring(index + 1));

	}

	/**
	 * Obtains the name of the Java file mapping (may be different from the
	 * actual file name).
	 * 
	 * @param sb -
	 *            a StringBuffer to write the Java file name
	 */
	public void getJavaFileName(StringBuffer sb) {
		sb.append(targetClassName);
		sb.append(".java");
	}

	/**
	 * Gets and returns the ID for the provided EObject. This is a convenience
	 * method to isolate the utility.
	 * 
	 * @return the ID
	 */
	public String getID(EObject eObject) {
		return IDUtility.getID(eObject);
	}
	
	/**
	 * Record a line in the Java code.  Used when we don't know what the line's 
	 * SMAP data will be until later. 
	 * 
	 * @param tag The tag we should later use when referring to the line
	 */
	public void markLine(String tag) {
		addID();
		// Commits pending lines first so the recorded line is the current line of the generated
		// output.
		markerToLineNumber.put(tag, new Integer(lineCount));
	}	
	
	/**
	 * Writes the method line mapping.  Note that this does not write 
	 * the SMAP information for local variables.  The line is determined 
	 * by looking up a previous record by calling markLine(startTag).
	 * 
	 * @param startTag The tag to begin with 
	 * @param offset additional lines the mapping spans
	 */
	public void writeMethodLine(String startTag, int offset) {
		
		Integer startLineInt = markerToLineNumber.get(startTag);
		
		// Throws NullPointerException if markLine was not called with this tag beforehand.
		int startingLineNumber = startLineInt.intValue();
		
		addID();
		int lineDelta = lineCount - startingLineNumber;
		int additionalLinesTokenSpans = 1 + offset;
		// Span covers the marked line through the current line plus offset; for example marked at
		// 10, current 14, offset 0 gives 4 + 1 = 5 lines.
		int newSpan = lineDelta + additionalLinesTokenSpans;
		
		// Notice that we are assuming that this is the data for the method, and not 
		// any particular part of the model
		addSMAPLine("800000", startingLineNumber, newSpan);
		
		// Each marker is used once, so reusing a tag needs another markLine.
		markerToLineNumber.remove(startTag);
	}
	
	/**
	 * Writes the method line mapping.  Note that this does not write 
	 * the SMAP information for local variables.  The line is determined 
	 * by looking up a previous record by calling markLine(startTag).
	 * 
	 * @param startTag The tag to begin with 
	 */
	public void writeMethodLine(String startTag) {
		writeMethodLine(startTag, 0);
	}
}
