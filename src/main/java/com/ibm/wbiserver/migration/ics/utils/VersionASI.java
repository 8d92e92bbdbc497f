/*
 * Holds a version string and an application info string behind Object-typed get and put accessors;
 * each put casts its argument to String, so a non-null value of another type throws
 * ClassCastException.
 */
package com.ibm.wbiserver.migration.ics.utils;

public class VersionASI {	
	private static final long serialVersionUID = 1L;
	private String version = null;
    private String appInfo = null;

    public VersionASI(){
    }

    public Object getversion(){
        return version;
    }
    
    public Object getappInfo(){
        return appInfo;
    }

    public void putversion(Object value){
        version = (String)value;
    }

    public void putappInfo(Object value){
        appInfo = (String)value;
    }  

}
