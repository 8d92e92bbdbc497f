// Stand-in for the host's configuration model: the separate audit log file of the rules and
// selectors audit (name, rollover and backups).
package com.ibm.websphere.models.config.brselservice;

import com.ibm.websphere.models.config.process.MessageFormatKind;
import com.ibm.websphere.models.config.process.RolloverType;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class CustomAuditLog extends MinimalEObjectImpl.Container {

    private String fileName;
    private int rolloverSize;
    private int maxNumberOfBackupFiles;
    private RolloverType rolloverType = RolloverType.SIZE_LITERAL;
    private MessageFormatKind messageFormatKind = MessageFormatKind.BASIC_LITERAL;

    public String getFileName() {
        return fileName;
    }

    /**
     * Here and in the other setters the stub just stores the value, while a generated EMF model
     * setter also notifies any attached adapters of the change.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getRolloverSize() {
        return rolloverSize;
    }

    public void setRolloverSize(int rolloverSize) {
        this.rolloverSize = rolloverSize;
    }

    public int getMaxNumberOfBackupFiles() {
        return maxNumberOfBackupFiles;
    }

    public void setMaxNumberOfBackupFiles(int maxNumberOfBackupFiles) {
        this.maxNumberOfBackupFiles = maxNumberOfBackupFiles;
    }

    public RolloverType getRolloverType() {
        return rolloverType;
    }

    public void setRolloverType(RolloverType rolloverType) {
        this.rolloverType = rolloverType;
    }

    public MessageFormatKind getMessageFormatKind() {
        return messageFormatKind;
    }

    public void setMessageFormatKind(MessageFormatKind messageFormatKind) {
        this.messageFormatKind = messageFormatKind;
    }
}
