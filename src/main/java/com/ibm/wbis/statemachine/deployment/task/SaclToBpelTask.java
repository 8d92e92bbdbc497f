package com.ibm.wbis.statemachine.deployment.task;

import com.ibm.wbis.statemachine.deployment.translator.BPELTranslator;
import com.ibm.wbis.statemachine.task.AbstractTask;
import com.ibm.wbit.ae.sacl.Action;
import com.ibm.wbit.ae.sacl.Duration;
import com.ibm.wbit.ae.sacl.Entry;
import com.ibm.wbit.ae.sacl.Exit;
import com.ibm.wbit.ae.sacl.Guard;
import com.ibm.wbit.ae.sacl.SACLRoot;
import com.ibm.wbit.ae.sacl.impl.ActionImpl;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;

/**
 * Deployment task for generation of BPEL artifacts.
 * <p>
 * SACLToBPELTask translates SACL artifacts to the BPEL represeentation (.bpel, _bpel.mon, and Artifact.wsdl).
 */
public class SaclToBpelTask extends AbstractTask {

  public static final String COPYRIGHT = "\n\n Copyright Example Corporation 2009.\n\n";

  /** The source class */
  private static String sourceClass = SaclToBpelTask.class.getName();

  public static final Logger logger = Logger.getLogger(sourceClass);

  /** 
   * Map of changed archives to be processed in finishTask() method.
   * */
  private final Map<Archive, File> updates = new HashMap<Archive, File>();

  public void execute(Resource resource, WBICommonContext context) {
    logger.entering(sourceClass, "execute");

    List<SACLRoot> contents = (List) resource.getContents();
    if (contents == null || contents.isEmpty())
      return;

    // Only the first root object is translated; any further contents are still saved with the
    // resource below.
    SACLRoot root = contents.get(0);

    /* Convert URI to the SDK URI representation */
    org.eclipse.emf.common.util.URI emfURI = resource.getURI();
    URI saclURI = null;
    try {
      // EMF and java.net URIs are distinct types, so the context lookup needs the string round
      // trip; a malformed URI stops the task with an unchecked exception.
      saclURI = new URI(emfURI.toString());
    } catch (URISyntaxException e) {
      throw new RuntimeException(e);
    }

    final org.eclipse.jst.j2ee.commonarchivecore.internal.File file = context.getFile(saclURI);

    // The container is cast to Archive; generated files are grouped per archive both on disk and
    // in the updates map.
    final Archive archive = (Archive) file.getContainer();

    /* Compute temp directory where generated artifacts are to be stored.
     * SaclToBpel/<archive-name>/...
     */
    final File tmpDir = new File(context.getTempDir(), "SaclToBpel" + File.separator + archive.getName());

    String basePath = file.getURI();
    // Takes everything before the first ".sacl" as the base path, e.g. "a/b/Order.sacl" gives
    // "a/b/Order". A path with no ".sacl" makes indexOf return -1 and substring throws.
    basePath = basePath.substring(0, basePath.indexOf(".sacl"));
    if (File.separatorChar == '\\') {
      // Archive paths use '/', so on Windows they are turned into the local separator before being
      // joined with tmpDir.
      basePath = basePath.replace('/', File.separatorChar); // Fix path separator character
    }

    File bpelFile = new File(tmpDir, basePath + ".bpel"); //$NON-NLS-1$
    File shadowWSDLFile = new File(tmpDir, basePath + "Artifact.wsdl"); // $NON-NLS-1$
    File bpelMonFile = new File(tmpDir, basePath + "_bpel.mon"); // $NON-NLS-1$

    InputStream is = null;
    try {
      // Fix variable condition string
      resource = fixConditionJavaCode(resource);

      Map opts = new HashMap();
      // The translator parses these bytes, so the encoding is pinned rather than left to the
      // platform default.
      opts.put("ENCODING", "UTF-8");
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      resource.save(baos, opts);

      is = new ByteArrayInputStream(baos.toByteArray());

      BPELTranslator translator = new BPELTranslator(root, is, bpelFile, shadowWSDLFile, bpelMonFile, context.getResourceSet());
      translator.translate();

      // The following statements write the three (3) BPEL files into the BPEL artifact directory.
      saveResource(bpelFile, translator.getBpelResource());
      saveResource(shadowWSDLFile, translator.getWsdlResource());
      saveResource(bpelMonFile, translator.getMonResource());

      /* Add the updated archive to a list that is processed in the finishTask method. */
      updates.put(archive, tmpDir);

    } catch (Exception e) {
      // Any failure stops the task with an unchecked exception, so deployment does not go on
      // without the generated artifacts.
      throw new RuntimeException(e);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    logger.exiting(sourceClass, "execute");
  }

  /**
   * Fixes variable condition java code string in the SACL resource
   * 
   * @param saclResource
   * @return the corrected resource
   */
  private Resource fixConditionJavaCode(Resource saclResource) {
    // Walks every object in the resource tree and rewrites the Java code of Entry, Exit, Guard,
    // Action and Duration nodes in place; the same resource is returned.
    for (TreeIterator<?> iterator = saclResource.getAllContents(); iterator.hasNext();) {
      Object o = iterator.next();
      if (logger.isLoggable(Level.FINER))
        logger.logp(Level.FINER, sourceClass, "fixConditionJavaCode", "entity= \"" + o.getClass().getName() + "\"");

      if (o instanceof Entry) {
        final Entry e = (Entry) o;
        if (e.getJavaCode() != null) {
          e.setJavaCode(fix(e.getJavaCode()));
        }
      } else if (o instanceof Exit) {
        final Exit e = (Exit) o;
        if (e.getJavaCode() != null) {
          e.setJavaCode(fix(e.getJavaCode()));
        }
      } else if (o instanceof Guard) {
        final Guard e = (Guard) o;
        if (e.getJavaCode() != null) {
          e.setJavaCode(fix(e.getJavaCode()));
        }
      } else if (o instanceof ActionImpl) {
        final Action a = (Action) o;
        if (a.getJavaCode() != null) {
          a.setJavaCode(fix(a.getJavaCode()));
        }
      } else if (o instanceof Duration) {
        final Duration d = (Duration) o;
        if (d.getJavaCode() != null) {
          d.setJavaCode(fix(d.getJavaCode()));
        }
      }
    }
    return saclResource;
  }

  /** Fixes the supplied string removing new-line and carriage return entities. */
  private String fix(String str) {
    if (logger.isLoggable(Level.FINEST))
      logger.logp(Level.FINEST, sourceClass, "fix", "entry len= " + str.length() + " str= " + "\"" + str + "\"");

    // Literal entity text and carriage returns are removed outright, not turned into spaces, so
    // code split across lines is joined directly.
    str = str.replaceAll("&#xA;", "");
    str = str.replaceAll("&#xD;", "");
    str = str.replaceAll("\r", "");

    if (logger.isLoggable(Level.FINEST))
      logger.logp(Level.FINEST, sourceClass, "fix", "exit  len= " + str.length() + " str= " + "\"" + str + "\"");

    return str;
  }

  @Override
  public void finishTask(WBICommonContext context) {
    try {
      // Archives are handed to the context only once, after all execute calls of this task.
      for (Map.Entry<Archive, File> update : updates.entrySet())
        context.updateArchive(update.getKey(), update.getValue());
    } finally {
      // Cleared even when an update fails, so a reused task instance never reapplies stale
      // entries.
      updates.clear();
    }
  }

  private static void saveResource(File targetFile, Resource resource) throws IOException {
    logger.entering(sourceClass, "saveResource", "file= " + targetFile.getCanonicalPath());

    final File parent = targetFile.getParentFile();

    // Creates the directory chain under the temp directory on first use for each archive.
    if (!parent.exists()) {
      parent.mkdirs();
    }

    if (targetFile.exists()) {
      targetFile.createNewFile();
    }

    final FileOutputStream os = new FileOutputStream(targetFile);
    try {
      resource.save(os, Collections.EMPTY_MAP);
      // The stream's toString() logs the stream object's identity, not the written content.
      logger.finer("content= " + os.toString());
    } finally {
      try {
        os.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    logger.exiting(sourceClass, "saveResource");
  }

}
