/*
 * Provides the Italian text for the interface-map messages under the same keys and message
 * identifiers as the French and Hungarian bundles. ResourceBundle selects this class for an
 * Italian locale through its _it suffix. ListResourceBundle then resolves each key against the
 * pairs that getContents returns, and the caller fills the numbered slots with MessageFormat.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * Lookups for keys it lacks fall through to the parent bundle, as with the other locale classes,
 * so a key added to only one language stays untranslated elsewhere.
 */
public class MediationPIIMessages_it extends ListResourceBundle {
  /**
   * The superclass calls this for its lookups; the returned array pairs each key with the pattern
   * stored under it.
   */
  public Object[][] getContents() {
    return resources;
  }

  /**
   * The Italian patterns use many elisions such as dell''associazione and un''eccezione, and each
   * apostrophe must stay doubled, or MessageFormat would treat the text after it as quoted and
   * print slots like {3} literally. A slot's number picks the argument, so a caller passes arrays
   * in the same order for every language. For example, error.calling.map reads {5}, which needs an
   * argument array of at least six entries; with only four, MessageFormat leaves {5} in the output
   * unreplaced. In unexpected.async the exception is argument {0} but appears at the end, after
   * the map name {1} and the operations {2} and {3}.
   */
  private static final Object[][] resources = {
      {"cannot.load.ifm",
       "CWLAU0003E: Impossibile caricare il file di associazione interfaccia \"{0}\"."},
      {"cannot.load.ifm.io",
       "CWLAU0004E: Impossibile caricare il file di associazione interfaccia \"{0}\". È stata generata la seguente eccezione: {1}."},
      {"duplicate.key",
       "CWLAU0013W: La chiave duplicata \"{0}\" è stata trovata durante la trasformazione dell''oggetto di business o dell''associazione di frammenti Java. "},
      {"error.calling.java.snippet",
       "CWLAU0007E: L''associazione interfaccia {0} (metodo di origine {1}, metodo di destinazione {2}) ha causato la seguente eccezione durante il richiamo del frammento Java {3}: {4}."},
      {"error.calling.map",
       "CWLAU0005E: Si è verificato il seguente errore con l''associazione interfaccia \"{0}\" (operazione di origine \"{1}\" e operazione di destinazione \"{2}\") quando ha richiamato l''associazione \"{3}\" nel contesto della chiamata {5}."},
      {"ignore.preferredInteractionStyle",
       "CWLAU0018E: Il valore \"async\" dell''attributo PreferredInteractionStyle nelle interfacce del componente di destinazione \"{0}\" è stato ignorato durante un''interazione {1} con l''associazione interfaccia {2} (operazione di origine {3}, operazione di destinazione {4}). Questa interazione è stata gestita come chiamata sincrono-sincrono."},
      {"invalid.references",
       "CWLAU0001E: Il componente di associazione interfaccia \"{0}\" non ha riferimenti o ha più di un riferimento."},
      {"invalid.wire",
       "CWLAU0016E: L''associazione interfaccia {0} (riferimento di destinazione {1}) presenta più collegamenti."},
      {"setValue.unsupported.type",
       "CWLAU0010E: L''associazione interfaccia {0} (operazione di origine {1}, operazione di destinazione {2}) include il tipo {3}, che non è supportato quando l''associazione parametro setValue viene eseguita con il valore {4}."},
      {"setValue.unsupported.type.sdo",
       "CWLAU0011E: L''associazione interfaccia {0} (operazione di origine {1}, operazione di destinazione {2}) include il tipo {3}, che non è supportato quando l''associazione parametro setValue viene eseguita con il nome parte {4} e il valore {5}."},
      {"source.method.not.found",
       "CWLAU0014E: Impossibile trovare l''operazione di origine \"{1}\" nell''interfaccia {0}."},
      {"target.method.not.found",
       "CWLAU0015E: Impossibile trovare l''operazione di destinazione \"{1}\" in \"{0}\"."},
      {"target.runtime.fault",
       "CWLAU0017E: L''associazione interfaccia {0} (operazione di origine {1}, operazione di destinazione {2}) ha rilevato un''eccezione di runtime non prevista: {3}."},
      {"ticket.retrieval.failed",
       "CWLAU0002E: L''associazione interfaccia \"{0}\" non può richiamare il ticket dal database (componente di destinazione: {1} con operazione {2})."},
      {"unexpected.async",
       "CWLAU0006E: Si è verificata la seguente eccezione non prevista durante l''utilizzo dell''associazione interfaccia \"{1}\" con l''operazione di origine \"{2}\" e l''operazione di destinazione {3}: {0}."},
      {"unknown.java.snippet.class",
       "CWLAU0008E: L''associazione interfaccia {0} (metodo di origine {1}, metodo di destinazione {2}) non riconosce la classe di tipo \"{3}\" in fase di associazione con il frammento Java."},
      {"unknown.java.snippet.parameter",
       "CWLAU0009E: L''associazione interfaccia {0} (metodo di origine {1}, metodo di destinazione {2}) non può utilizzare il parametro di tipo \"{4}\" in fase di richiamo di un frammento Java con la classe {3}."},
      {"unsupported.fault",
       "CWLAU0012E: L''associazione interfaccia {0} (operazione di origine {1}, operazione di destinazione {2}) presenta un errore non previsto: {3}."},
      {"unsupported.interaction",
       "CWLAU0000E: L''interazione di tipo \"{3}\" non supportata è derivata dall''utilizzo dell''associazione interfaccia \"{0}\" con l''operazione di origine \"{1}\" e l''operazione di destinazione {2}."}};
}
