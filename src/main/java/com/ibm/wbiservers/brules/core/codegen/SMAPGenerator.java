package com.ibm.wbiservers.brules.core.codegen;

import com.ibm.wbiservers.brules.core.codegen.generated.SMAPJETTemplate;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.model.codegen.utils.IDGenerator;
import com.ibm.wbit.model.codegen.utils.IDUtility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * Builds the SMAP line map linking rule logic element IDs to generated Java line numbers. Line
 * positions are tracked over a stack of nested StringBuffers.
 */
public class SMAPGenerator {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";
	protected static final String NEW_LINE = System.getProperty("line.separator");
	
	protected int lineCount;
	private List<StackRecord> offsetStack;
	private RuleLogic ruleLogic;	/* The rule logic being processed */
	private StringBuffer lineMap;	/* The actual line mapping data */
	
	private IFolder targetFolder;
	private String targetClassName;
	
	private IFile ruleLogicResource;
	 
	
	private Map<String, Integer> markerToLineNumber; // Marker tag to Java line number
	
	public SMAPGenerator(IResource ruleLogicResource, RuleLogic rl, String targetClassName,
			IResource targetFolder) {
		super();
		this.ruleLogic = rl;
		this.targetFolder = (IFolder) targetFolder;
		
		this.ruleLogicResource = (IFile) ruleLogicResource;
		
		this.targetClassName = targetClassName;
		
		initialize();
	}

	private void initialize() {
		
		// Java line numbers start at 1
		lineCount = 1;
		
		offsetStack = new ArrayList<StackRecord>();
		
		/* Assign IDs to all contents of the rule logic */
		IDGenerator.generate(ruleLogic.eAllContents());
		
		// Initialize smap line map
		lineMap = new StringBuffer();
		
		// Tag to line mapping
		markerToLineNumber = new HashMap<String, Integer>();
		
	}
	
	/**
	 * This method is paired with {@link #pop()}. If a StringBuffer is already on the stack, its
	 * lines are counted first; then the passed in StringBuffer becomes the top of the stack, so
	 * that following calls to addID() count the lines of this StringBuffer. On pop() its counted
	 * offset is added to the offset of the StringBuffer below it.
	 * 
 	 * @param stringBuffer
	 */
	public void push(StringBuffer stringBuffer) {
		
		// Lines already written to the outer buffer are counted before switching, so lineCount is
		// current when the nested buffer starts at offset 0.
		if (!offsetStack.isEmpty()) {
			addID();
		}
		
		StackRecord record = new StackRecord(0, stringBuffer);
		offsetStack.add(record);
	}
	
	public void pop() {
		
		StackRecord topRecord = offsetStack.remove(offsetStack.size() - 1);
		
		if (!offsetStack.isEmpty()) {
			StackRecord newtopRecord = offsetStack.get(offsetStack.size() - 1);
			// Folds the child's consumed length into the parent's offset; the stack must not be
			// empty or remove throws.
			newtopRecord.setOffset(newtopRecord.getOffset() + topRecord.getOffset());
		}
		
	}
	
	/**
	 * Compare current top of stack's offset against the current length of its
	 * StringBuffer. Count the number of line delimiters and update lineCount. Then
	 * update the top of stack's offset to the current length of the StringBuffer.
	 * 
	 */	
	public void addID() {
		 
		/* Count lines on top of stack */
		StackRecord record = offsetStack.get(offsetStack.size() - 1);
		count(record.getStringBuffer(), record.getOffset());
		record.setOffset(record.getStringBuffer().length());
	}
	
	private int count(StringBuffer sb, int start) {
		
		int index = start;
		while (index != -1) {
			index = sb.indexOf(NEW_LINE, index);
			// Each delimiter found adds one line. Advancing by one keeps a multi-character
			// separator such as CRLF from being matched twice.
			if (index != -1) {
				lineCount++;
				index++;
			}
		}
		return sb.length();
	}
	
	private int getLineCount(StringBuffer sb, int start) {
		
		int lines = 0;
		int index = start;
		while (index != -1) {
			index = sb.indexOf(NEW_LINE, index);
			if (index != -1) {
				lines++;
				index++;
			}
		}
		
		return lines;
	}
	
	public void addSMAPLine(String id) {
		addSMAPLine(id, false);
	}
	
	public void addSMAPLine(String id, boolean addOffset) {
		
		// With addOffset, lines already in the top buffer but not yet counted are added without
		// moving the offset, so the entry points to the line being written.
		int extraOffset = 0;
		if (addOffset) {
			StackRecord record = offsetStack.get(offsetStack.size() - 1);
			extraOffset = getLineCount(record.getStringBuffer(), record.getOffset());
		}
		
		addSMAPLine(id, lineCount + extraOffset, 1);
	}

	
	/**
	 * Add a SMAP line mapping entry.
	 * 
	 * @param id
	 * @param javaLine
	 * @param numJavaLines
	 */
	public void addSMAPLine(String id, int javaLine, int numJavaLines) {
		
		// Entry format is "id#1,1:javaLine,count"; for example id "42" at line 17 spanning 1 line
		// gives "42#1,1:17,1".
		lineMap.append(id);
		lineMap.append("#1,1:");
		lineMap.append(javaLine);
		lineMap.append(",");
		lineMap.append(numJavaLines);
		lineMap.append(NEW_LINE);
		
	}
	
	public void addSMAPLine(EObject eObject) {
		addSMAPLine(getID(eObject));
	}
	
	public void addSMAPLine(EObject eObject, boolean addOffset) {
		addSMAPLine(getID(eObject), addOffset);
	}
	
	public void writeSMAPFile() throws CoreException {
		
		 String targetFileName = getQualifiedSMAPFileName(targetFolder, targetClassName);
	       try {
	    	   	
	            // Generate smap language file
	            String smapContent = new SMAPJETTemplate().generate(this);
	            
				// Remove a read-only file
	    		File targetFile = new File(targetFileName);
	    		// A read-only file is deleted here so the workspace write below does not fail on
	    		// it.
	    		if (targetFile.exists()) {
	    			if (!targetFile.canWrite()) {
	    				targetFile.delete();
	    			}
	    		}

	    		String codePage = "UTF-8";
	    		
	            // Refreshes the folder so the workspace sees any file just deleted on disk before
	            // the exists check.
	            targetFolder.refreshLocal(IResource.DEPTH_ONE, null);

	            String targetSMAPFileName = targetClassName + ".java.smap";
	            IFile targetSMAPFile = targetFolder.getFile(targetSMAPFileName);
	            
	            InputStream is = new ByteArrayInputStream(smapContent.getBytes(codePage));
	            if (!targetSMAPFile.exists()) {
	                // Create missing parent folders first
	                IPath filepath = targetSMAPFile.getProjectRelativePath();
	                IProject project = targetSMAPFile.getProject();
	                int count = filepath.segmentCount();
	                // Each missing ancestor folder is created in turn, from the project root down,
	                // and marked derived.
	                for (int i = 1; i < count; i++) {
	                    IFolder newfolder = project.getFolder(filepath.uptoSegment(i));
	                    if (!newfolder.exists()) {
	                        // Create and mark it as derived
	                        newfolder.create(true, true, new NullProgressMonitor());
	                        newfolder.setDerived(true);
	                    }
	                }
	                targetSMAPFile.create(is, true, new NullProgressMonitor());
	            }
	            else {
	                targetSMAPFile.setContents(is, true, true, new NullProgressMonitor());
	            }
	            targetSMAPFile.setCharset(codePage, new NullProgressMonitor());

	            // Mark derived
	            if (!targetSMAPFile.isDerived()) {
	                targetSMAPFile.setDerived(true);
	            }
	        }
	        catch (java.io.IOException e) {
	            // Unable to write .java.smap file
	        	String errMsg = "SMAPGenerator: File Error: " + e.getLocalizedMessage();
	        	Status status = new Status(IStatus.ERROR, "com.ibm.wbit.br.core", IStatus.ERROR, errMsg, e);
	            throw new CoreException(status);
	            
	        }		
	}
	
	public static String getQualifiedSMAPFileName(IResource targetFolder, String targetClassName) {
		IPath resourcePath = targetFolder.getRawLocation();
		resourcePath = resourcePath.append(targetClassName + ".java.smap");
		return resourcePath.toString();
	}
	

	public String getLineMap() {
		return lineMap.toString();
	}
	
	/**
	 * Used to store an offset corresponding to a nested passed in StringBuffer. The
	 * offset represents the point in the StringBuffer up to which lines were already
	 * counted by the SMAP Generator. The fact that parent StringBuffers in the stack
	 * may be updated along the way is allowed.
	 * 
	 * @see #push(StringBuffer)
	 * @see #pop()
	 * @see #addID()
	 * 
	 *
	 */
	private class StackRecord {
		
		Integer offset;
		StringBuffer stringBuffer;
		
		/**
		 * @param offset
		 * @param stringBuffer
		 * @see #offset
		 * @see #stringBuffer
		 */
		public StackRecord(int offset, StringBuffer stringBuffer) {
			this.offset = new Integer(offset);
			this.stringBuffer = stringBuffer;
		}

		/**
		 * @return offset
		 * @see #offset
		 */
		public int getOffset() {
			return offset;
		}

		/**
		 * @return stringBuffer
		 * @see #stringBuffer
		 */
		public StringBuffer getStringBuffer() {
			return stringBuffer;
		}

		/**
		 * @param offset offset to set
		 * @see #offset
		 */
		public void setOffset(int offset) {
			this.offset = new Integer(offset);
		}
		
		@Override
		public String toString() {
			return offset + ": " + stringBuffer.toString();
		}
		
		
	}

	
	public void getRuleLogicFileName(StringBuffer sb) {
		sb.append(ruleLogicResource.getName());
	}
	
	public void getJavaFileName(StringBuffer sb) {
		sb.append(targetClassName);
		sb.append(".java");
	}

	/**
	 * @param eObject
	 * 
	 * @see com.ibm.wbit.model.codegen.utils.IDUtility#getID(org.eclipse.emf.ecore.EObject)
	 */
	public String getID(EObject eObject) {
		return IDUtility.getID(eObject);
	}
	
	public void markLine(String tag) {
		
		addID();
		markerToLineNumber.put(tag, new Integer(lineCount));
	
	}

	public void writeMethodLine(String tag, int numberOfLinesToAdd) {
		
		// Precondition: markLine(tag) was called first, otherwise get returns null and this
		// throws.
		int javaLineNumber = markerToLineNumber.get(tag).intValue();
		
		addID();
		// Span runs inclusive from the marked line to the current line, plus extra lines. For
		// example marked at 10, now at 14, adding 0 gives 5 lines.
		int numLines = (lineCount - javaLineNumber) + 1 + numberOfLinesToAdd;
				
		addSMAPLine("800000",  javaLineNumber, numLines);
		
		// Removing the tag means each markLine is matched by exactly one writeMethodLine.
		markerToLineNumber.remove(tag);
		
	}
	
	
	public void writeMethodLine(String tag) {
		writeMethodLine(tag, 0);
	}
	
	
}
