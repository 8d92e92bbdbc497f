/*
 * Supplies Russian text for interface-mapping mediation error and warning messages as a
 * ListResourceBundle, so ResourceBundle lookup with this base name selects it for Russian locales
 * by the _ru suffix. ListResourceBundle calls getContents to load the key/value pairs, and callers
 * then fetch a message template by its dotted key. Each template carries a message code and
 * numbered placeholders such as {0}, filled from arguments supplied at lookup time.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * Keys must match those of the other locale variants of the same base bundle, or lookup for a
 * missing key falls back to a parent bundle.
 */
public class MediationPIIMessages_ru extends ListResourceBundle {

	/**
	 * Returns the shared static array itself rather than a copy, so nothing here guards its
	 * contents against change by a caller.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each inner array is a pair, with index 0 as the String key and index 1 as the message
	 * template, and their order in the outer array does not affect lookup. Placeholder positions
	 * differ between entries: unexpected.async puts the exception in {0} and the map name in {1},
	 * while most others put the map name in {0}, so callers must pass arguments in each entry's
	 * own order.
	 */
	private static final Object[][] resources = {

		{ "invalid.references",
			"CWLAU0001E: Компонент преобразования интерфейса \"{0}\" содержит либо несколько ссылок, либо ни одной ссылки."},

		{ "ticket.retrieval.failed",
		    "CWLAU0002E: Преобразованию интерфейса \"{0}\" не удалось получить паспорт из базы данных (целевой компонент {1} с операцией {2})."},

		{ "unsupported.interaction",
			"CWLAU0000E: Неподдерживаемое взаимодействие типа \"{3}\" состоялось по причине использования преобразования интерфейса \"{0}\" при исходной операции \"{1}\" и целевой операции {2}."},
			
		{ "cannot.load.ifm",
			"CWLAU0003E: Невозможно загрузить файл преобразования интерфейса \"{0}\"."},
	  
		{ "cannot.load.ifm.io",
			"CWLAU0004E: Невозможно загрузить файл преобразования интерфейса \"{0}\". Возникла следующая исключительная ситуация: {1}."},

		{ "target.runtime.fault",
			"CWLAU0017E: При преобразовании интерфейса {0} (исходная операция {1}, целевая операция {2}) произошла непредвиденная исключительная ситуация времени выполнения: {3}."},

		{ "target.method.not.found",
			"CWLAU0015E: Невозможно найти целевую операцию \"{1}\" в \"{0}\"."},

		{ "source.method.not.found",
			"CWLAU0014E: Невозможно найти исходную операцию \"{1}\" в интерфейсе {0}."},

		{ "duplicate.key",
			"CWLAU0013W: При трансформации бизнес-объекта или преобразовании фрагмента кода Java найден дубликат ключа \"{0}\". "},

		{ "setValue.unsupported.type",
			"CWLAU0010E: Преобразование интерфейса {0} (исходная операция {1}, целевая операция {2}) включает тип {3}, который не поддерживается при выполнении преобразования параметра setValue со значением {4}."},

		{ "setValue.unsupported.type.sdo",
			"CWLAU0011E: Преобразование интерфейса {0} (исходная операция {1}, целевая операция {2}) включает тип {3}, который не поддерживается при выполнении преобразования параметра setValue с именем части {4} и значением {5}."},

		{ "unsupported.fault",
			"CWLAU0012E: Произошел непредвиденный сбой в преобразовании интерфейса {0} (исходная операция {1}, целевая операция {2}): {3}."},

		{ "unknown.java.snippet.class",
			"CWLAU0008E: Преобразованию интерфейса {0} (исходный метод {1}, целевой метод {2}) не удалось распознать тип класса \"{3}\" при преобразовании с фрагментом кода Java."},

		{ "unknown.java.snippet.parameter",
			"CWLAU0009E: Преобразованию интерфейса {0} (исходный метод {1}, целевой метод {2}) не удалось использовать тип параметра \"{4}\" при вызове фрагмента кода Java с классом {3}."},

		{ "unexpected.async",
		    "CWLAU0006E: При использовании преобразования интерфейса \"{1}\", исходной операции \"{2}\" и целевой операции {3} произошла следующая непредвиденная исключительная ситуация: {0}."},

		{ "error.calling.map",
			"CWLAU0005E: В преобразовании интерфейса \"{0}\" (исходная операция\"{1}\" и целевая операция \"{2}\") при вызове преобразования \"{3}\" в контексте вызова {5} произошла следующая ошибка."},

		{ "error.calling.java.snippet",
			"CWLAU0007E: Преобразование интерфейса {0} (исходный метод {1}, целевой метод {2}) вызвало следующую исключительную ситуацию при вызове фрагмента кода Java {3}: {4}."},

		{ "invalid.wire",
			"CWLAU0016E: Преобразование интерфейса {0} (целевая ссылка {1}) имеет несколько проводников."},

		{ "ignore.preferredInteractionStyle",
			"CWLAU0018E: Значение \"async\" атрибута PreferredInteractionStyle интерфейсов целевого компонента \"{0}\" было проигнорировано во время взаимодействия {1} при использовании преобразования интерфейса {2} (исходная операция {3}, целевая операция {4}). Это взаимодействие обработано как синхронный вызов."}
	};
}
