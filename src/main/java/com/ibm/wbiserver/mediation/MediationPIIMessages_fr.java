/*
 * Supplies the French text for the mediation interface-map messages through Java's ResourceBundle
 * mechanism. A lookup for this family's base name with a French locale resolves to this class by
 * its _fr suffix, and ListResourceBundle then answers getString and getObject from the pairs that
 * getContents returns. Each value is a java.text.MessageFormat pattern whose numbered slots are
 * filled from the caller's argument array. Each pattern carries the same message identifier that
 * its key has in the Hungarian and Italian bundles.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * A key not found here is looked up in the parent bundle chain that ResourceBundle sets up, and a
 * key missing from all of them makes getString throw MissingResourceException.
 */
public class MediationPIIMessages_fr extends ListResourceBundle {
  /**
   * ListResourceBundle calls this to build its lookups; code that produces messages goes through
   * ResourceBundle.getString with one of the keys below.
   */
  public Object[][] getContents() {
    return resources;
  }

  /**
   * Each row is a key followed by its pattern, and the keys must match the other locale bundles so
   * that a lookup finds the same message in every language. Doubled apostrophes such as
   * d''interface print as one apostrophe once MessageFormat formats the pattern, whereas a lone
   * apostrophe would open quoted text and keep any {n} after it from being replaced. Slot numbers
   * are argument positions, not text order: in source.method.not.found the operation is {1} yet is
   * printed before the interface {0}.
   */
  private static final Object[][] resources = {
      {"cannot.load.ifm",
       "CWLAU0003E: Impossible de charger le fichier de mappe d''interface  \"{0}\"."},
      {"cannot.load.ifm.io",
       "CWLAU0004E: Impossible de charger le fichier de mappe d''interface  \"{0}\". L''exception suivante a été émise : {1}."},
      {"duplicate.key",
       "CWLAU0013W: La clé multiple \"{0}\" a été trouvée au cours de la transformation d''objet métier ou du mappage de snippet Java. "},
      {"error.calling.java.snippet",
       "CWLAU0007E: Le mappage d''interface {0} (méthode source {1}, méthode cible {2}) a provoqué l''exception suivante lors de l''appel du snippet Java {3}: {4}."},
      {"error.calling.map",
       "CWLAU0005E: L''erreur suivante s''est produite avec la mappe d''interface \"{0}\" (opération source \"{1}\" et opération cible \"{2}\") lorsqu''elle a appelé la mappe \"{3}\" dans le contexte d''appel {5}."},
      {"ignore.preferredInteractionStyle",
       "CWLAU0018E: La valeur \"async\" de l''attribut  PreferredInteractionStyle des interfaces du composant cible \"{0}\" a été ignorée pendant une interaction {1} à l''aide de la mappe d''interface {2} (opération source {3}, opération cible {4}). Cette interaction a été traitée comme un appel de synchrone à synchrone."},
      {"invalid.references",
       "CWLAU0001E: Le composant de mappe d''interface {0} a aucune référence ou de plusieurs."},
      {"invalid.wire",
       "CWLAU0016E: Le mappage d''interface {0} (référence cible {1}) a plusieurs connexions."},
      {"setValue.unsupported.type",
       "CWLAU0010E: Le mappage d''interface {0} (opération source {1}, opération cible {2}) inclut le type {3}, qui n''est pas pris en charge lors de l''exécution du mappage du paramètre setValue avec la valeur {4}."},
      {"setValue.unsupported.type.sdo",
       "CWLAU0011E: Le mappage d''interface {0} (opération source {1}, opération cible {2}) inclut le type {3}, qui n''est pas pris en charge lors de l''exécution du mappage du paramètre setValue avec le nom de partie {4} et la valeur {5}."},
      {"source.method.not.found",
       "CWLAU0014E: L''opération source \"{1}\" est introuvable dans l''interface {0}."},
      {"target.method.not.found",
       "CWLAU0015E: L''opération cible \"{1}\" dans \"{0}\" est introuvable."},
      {"target.runtime.fault",
       "CWLAU0017E: Le mappage d''interface {0} (opération source {1}, opération cible {2}) a généré une exception d''exécution inattendue : {3}."},
      {"ticket.retrieval.failed",
       "CWLAU0002E: La mappe d''interface \"{0}\" ne peut pas extraire le ticket de la base de données (composant cible : {1} avec opération {2})."},
      {"unexpected.async",
       "CWLAU0006E: L''exception inattendue suivante s''est produite lors de l''utilisation du mappage d''interface \"{1}\" avec l''opération source \"{2}\" et l''opération cible {3}: {0}."},
      {"unknown.java.snippet.class",
       "CWLAU0008E: Le mappage d''interface {0} (méthode source {1}, méthode cible {2}) ne reconnaît pas le type de classe \"{3}\" lors du mappage avec le snippet Java."},
      {"unknown.java.snippet.parameter",
       "CWLAU0009E: Le mappage d''interface {0} (méthode source {1}, méthode cible {2}) ne peut pas utiliser le type de paramètre \"{4}\" lors de l''appel du snippet Java avec la classe {3}."},
      {"unsupported.fault",
       "CWLAU0012E: Erreur inattendue avec le mappage d''interface {0} (opération source {1}, opération cible {2}) : {3}."},
      {"unsupported.interaction",
       "CWLAU0000E: Le type d''interaction non pris en charge \"{3}\" a résulté de l''utilisation de la mappe d''interface \"{0}\" avec l''opération source \"{1}\" et l''opération cible {2}."}};
}
