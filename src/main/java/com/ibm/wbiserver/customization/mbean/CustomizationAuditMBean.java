/*
 * Exposes audit-log settings as getter/setter pairs that read and write an AuditLog configuration
 * object passed to the constructor. The object holds no state of its own. The enable flags are
 * stored directly on the AuditLog, and the separate-log file name, rollover size, backup count and
 * rollover type go through getCustomAuditLog(). Rollover type is carried as an int code.
 */
package com.ibm.wbiserver.customization.mbean;

import com.ibm.websphere.models.config.brselservice.AuditLog;
import com.ibm.websphere.models.config.process.RolloverType;

import java.util.logging.Logger;

public class CustomizationAuditMBean {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
	
	private static final String CUSTOMIZATIONAUDIT_MBEAN_TYPE = "WebSphere:*," +
	"type=CustomizationAuditMBean";
	
	private static String className = CustomizationAuditMBean.class.getName();
	private static Logger logger = Logger.getLogger(className, "com.ibm.wbiservers.customization.CustomizationPIIMessages");
	
	private AuditLog auditLog = null;

	/**
	 * Every accessor dereferences auditLog, so passing null here makes each later call throw
	 * NullPointerException.
	 */
	public CustomizationAuditMBean(AuditLog auditLog) {
		this.auditLog = auditLog;
	}

	/**
	 * System.out Log enabled
	 */
	public void setSystemOutAuditLogEnabled(boolean val) {
		auditLog.setSystemOutAuditLogEnabled(val);
	}

	/**
	 * System.out Log enabled
	 */
	public boolean getSystemOutAuditLogEnabled() {
		if (auditLog.isSystemOutAuditLogEnabled()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Separate Log enabled
	 */
	public void setSeparateAuditLogEnabled(boolean val) {
		auditLog.setSeparateAuditLogEnabled(val);
	}

	/**
	 * Separate Log enabled
	 */
	public boolean getSeparateAuditLogEnabled() {
		if (auditLog.isSeparateAuditLogEnabled()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Separate Log file name
	 */
	public void setSeparateAuditLogFileName(String fileName) {
		// Separate-log settings are written into the object returned by getCustomAuditLog(), so
		// that object must already exist.
		auditLog.getCustomAuditLog().setFileName(fileName);
	}
	
	/**
	 * Separate Log file name
	 */
	public String getSeparateAuditLogFileName() {
		return auditLog.getCustomAuditLog().getFileName();
	}

	/**
	 * Separate Log file Rollover Size
	 */
	public void setSeparateAuditLogFileRolloverSize(int size) {
		auditLog.getCustomAuditLog().setRolloverSize(size);
	}

	/**
	 * Separate Log file Rollover Size
	 */
	public int getSeparateAuditLogFileRolloverSize() {
		return auditLog.getCustomAuditLog().getRolloverSize();
	}

	/**
	 * Separate Log file Max No. of Backup Files
	 */
	public void setSeparateAuditLogFileMaxNumberOfBackupFiles(int numberOfFiles) {
		auditLog.getCustomAuditLog().setMaxNumberOfBackupFiles(numberOfFiles);
	}

	public int getSeparateAuditLogFileMaxNumberOfBackupFiles() {
		return auditLog.getCustomAuditLog().getMaxNumberOfBackupFiles();
	}
	
	/**
	 * Any value other than 1, such as 2 or -1, selects NONE_LITERAL instead of being rejected.
	 */
	public void setRolloverType(int roType) {
		/* Literals for 0 - NONE 1 - Size */
		if((roType==1)) {
			auditLog.getCustomAuditLog().setRolloverType(RolloverType.SIZE_LITERAL);
		} else {
			auditLog.getCustomAuditLog().setRolloverType(RolloverType.NONE_LITERAL);
		}
	}

	/**
	 * Compares by identity with the literal that RolloverType.get(1) returns and yields 1 only on
	 * a match, so a null rollover type gives 0.
	 */
	public int getRolloverType() {
		if (auditLog.getCustomAuditLog().getRolloverType() == RolloverType.get(1)) {
			return 1;
		} else {
			return 0;
		}
	}
}
