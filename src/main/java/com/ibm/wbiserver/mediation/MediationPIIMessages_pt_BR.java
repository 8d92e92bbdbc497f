/*
 * Supplies the Brazilian Portuguese text of the mediation messages as a ListResourceBundle. The
 * static table pairs each lookup key with its message, and getContents hands that table to the
 * ResourceBundle machinery, which reads it once to build its key map. A key found here overrides
 * the same key in the parent bundle with the same base name, and a key missing here is looked up
 * in that parent instead.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the pt_BR suffix of the class name against the requested
 * locale, so renaming the class detaches these texts from that locale.
 */
public class MediationPIIMessages_pt_BR extends ListResourceBundle {
	/**
	 * Each row is {key, message}, and all 19 keys must stay exactly as callers look them up; only
	 * the message text is translated. Numbers in braces are positional argument indexes, so a
	 * translation may reorder them but must keep each index bound to the same argument:
	 * unexpected.async, for example, puts {0} last. The leading code, such as CWLAU0000E, is the
	 * same in each translation and is not translated.
	 */
	private static final Object contents[][] = { 
		{ "unsupported.interaction", "CWLAU0000E: O tipo de interação não suportado \"{3}\" resultou da utilização do mapa de interface \"{0}\" com a operação de origem \"{1}\" e a operação de destino {2}." }, 
		{ "invalid.references", "CWLAU0001E: O componente do mapa de interface \"{0}\" possui zero ou mais de uma referência." }, 
		{ "ticket.retrieval.failed", "CWLAU0002E: O mapa de interface \"{0}\" não pode recuperar a permissão do banco de dados (componente de destino: {1} com a operação {2})." },
		{ "cannot.load.ifm", "CWLAU0003E: O arquivo de mapeamento de interface \"{0}\" não pode ser carregado." },
		{ "cannot.load.ifm.io", "CWLAU0004E: O arquivo de mapeamento de interface \"{0}\" não pode ser carregado. A seguinte exceção foi emitida: {1}." },
		{ "error.calling.map", "CWLAU0005E: O erro a seguir ocorreu com o mapa de interface \"{0}\" (operação de origem \"{1}\" e operação de destino \"{2}\") quando ele chamou o mapa \"{3}\" no contexto de chamada {5}." }, 
		{ "unexpected.async", "CWLAU0006E: A seguinte exceção inesperada ocorreu ao utilizar o mapeamento de interface \"{1}\" com a operação de origem \"{2}\" e a operação de destino {3}: {0}." },
		{ "error.calling.java.snippet", "CWLAU0007E: O mapeamento de interface {0} (método de origem {1}, método de destino {2}) causou a seguinte exceção ao chamar o snippet Java {3}: {4}." },
		{ "unknown.java.snippet.class", "CWLAU0008E: O mapeamento de interface {0} (método de origem {1}, método de destino {2}) não reconhece o tipo de classe \"{3}\" ao mapear com o snippet Java." },
		{ "unknown.java.snippet.parameter", "CWLAU0009E: O mapeamento de interface {0} (método de origem {1}, método de destino {2}) não pode utilizar o tipo de parâmetro \"{4}\" ao chamar um snippet Java com a classe {3}." },
		{ "setValue.unsupported.type", "CWLAU0010E: O mapeamento de interface {0} (operação de origem {1}, operação de destino {2}) inclui o tipo {3}, que não é suportado ao executar o mapeamento do parâmetro setValue com o valor {4}." }, 
		{ "setValue.unsupported.type.sdo", "CWLAU0011E: O mapeamento de interface {0} (operação de origem {1}, operação de destino {2}) inclui o tipo {3}, que não é suportado ao executar o mapeamento do parâmetro setValue com o nome de parte {4} e o valor {5}." },
		{ "unsupported.fault", "CWLAU0012E: O mapeamento de interface {0} (operação de origem {1}, operação de destino {2}) tem uma falha inesperada: {3}." },
		{ "duplicate.key", "CWLAU0013W: A chave duplicada \"{0}\" foi localizada durante a transformação do objeto de negócios ou durante o mapeamento do snippet Java. " },
		{ "source.method.not.found", "CWLAU0014E: A operação de origem \"{1}\" não pode ser localizada na interface {0}." },
		{ "target.method.not.found", "CWLAU0015E: A operação de destino \"{1}\" em \"{0}\" não pode ser localizada." },
		{ "invalid.wire", "CWLAU0016E: O mapeamento de interface {0} (referência de destino {1}) possui várias ligações." },
		{ "target.runtime.fault", "CWLAU0017E: O mapeamento de interface {0} (operação de origem {1}, operação de destino {2}) capturou uma exceção de tempo de execução inesperada: {3}." },
		{ "ignore.preferredInteractionStyle", "CWLAU0018E: O valor \"async\" do atributo PreferredInteractionStyle nas interfaces do componente de destino \"{0}\" foi ignorado durante uma interação {1} utilizando o mapa de interface {2} (operação de origem {3}, operação de destino {4}). Esta interação foi manipulada como uma chamada síncrona para síncrona." },

	};

	/**
	 * Returns the shared static array itself rather than a copy. ListResourceBundle loads these
	 * pairs into its own lookup map, and a null key or value in any row would make that load fail
	 * with a NullPointerException.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
