/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.wrapper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The record layout used to split lines into records and fields. A layout is an XML document
 * (format described in the README, section "Store-controller file formats"):
 * <pre>
 * &lt;layout name="TLOG" select="type" key="TYPE" recordSeparator=":" fieldSeparator=","&gt;
 *   &lt;record type="00" name="HEADER"&gt;
 *     &lt;field name="TYPE"/&gt;
 *     &lt;field name="DATETIME"&gt;&lt;special name="DATE" length="6"/&gt;&lt;special name="TIME" length="4"/&gt;&lt;/field&gt;
 *     &lt;field name="INDICAT1" optional="true"&gt;&lt;special name="INDICAT1_" length="1" repeat="32"/&gt;&lt;/field&gt;
 *   &lt;/record&gt;
 *   &lt;record type="01" subrecords="02" minSubrecords="1"&gt;...&lt;/record&gt;
 *   &lt;record type="99"&gt;&lt;field name="TYPE"/&gt;&lt;embedded key="SUBTYPE"&gt;&lt;record type="0001"&gt;...&lt;/record&gt;&lt;/embedded&gt;&lt;/record&gt;
 * &lt;/layout&gt;
 * </pre>
 * With select="type" each record of a line is chosen by its first value; with select="position"
 * the layout records apply in order, and a last record marked repeat="true" applies to every
 * further record of the line.
 */
public class SmartWrapper {

	/** Classpath location of the built-in TLOG layout, loaded by {@link #startParams()}. */
	public static final String TLOG_LAYOUT = "/ec/com/smx/archivos4690/layout/TLogLayout.xml";

	/** Records are chosen by their first value. */
	public static final String SELECT_TYPE = "type";

	/** Records are chosen by their position in the line. */
	public static final String SELECT_POSITION = "position";

	private String name;
	private String select;
	private String key;
	private char recordSeparator;
	private char fieldSeparator;
	private List<RecordLayout> records;
	private Map<String, RecordLayout> recordsByType;
	private boolean started;

	/**
	 * Loads the built-in TLOG layout.
	 * @throws IOException if the layout cannot be read or is not a valid layout
	 */
	public void startParams() throws IOException {
		InputStream layout = SmartWrapper.class.getResourceAsStream(TLOG_LAYOUT);
		if (layout == null) {
			throw new FileNotFoundException("TLOG layout not found: " + TLOG_LAYOUT);
		}
		try {
			startParams(layout);
		} finally {
			layout.close();
		}
	}

	/**
	 * Loads a layout from an XML stream (the stream is not closed).
	 * @param layout the layout document; null is refused
	 * @throws IOException if the layout cannot be read or is not a valid layout
	 */
	public void startParams(InputStream layout) throws IOException {
		if (layout == null) {
			throw new FileNotFoundException("no layout given (null stream)");
		}
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(layout);
			root = document.getDocumentElement();
		} catch (ParserConfigurationException e) {
			throw new IOException("XML parser not available", e);
		} catch (SAXException e) {
			throw new IOException("layout is not well-formed XML: " + e.getMessage(), e);
		}
		if (!"layout".equals(root.getTagName())) {
			throw new IOException("layout root element must be <layout>, found <" + root.getTagName() + ">");
		}
		String newSelect = attribute(root, "select", SELECT_TYPE);
		if (!SELECT_TYPE.equals(newSelect) && !SELECT_POSITION.equals(newSelect)) {
			throw new IOException("layout select must be \"type\" or \"position\": " + newSelect);
		}
		char newRecordSeparator = separator(root, "recordSeparator", ':');
		char newFieldSeparator = separator(root, "fieldSeparator", ',');
		if (newRecordSeparator == newFieldSeparator) {
			throw new IOException("record and field separators must differ");
		}
		List<RecordLayout> newRecords = readRecords(root, SELECT_TYPE.equals(newSelect));
		if (newRecords.isEmpty()) {
			throw new IOException("layout has no <record>");
		}
		if (SELECT_POSITION.equals(newSelect)) {
			for (int i = 0; i < newRecords.size() - 1; i++) {
				if (newRecords.get(i).isRepeat()) {
					throw new IOException("only the last record of a position layout may repeat");
				}
			}
		}
		this.name = attribute(root, "name", "");
		this.select = newSelect;
		this.key = attribute(root, "key", null);
		this.recordSeparator = newRecordSeparator;
		this.fieldSeparator = newFieldSeparator;
		this.records = Collections.unmodifiableList(newRecords);
		this.recordsByType = byType(newRecords);
		this.started = true;
	}

	/**
	 * Reads the &lt;record&gt; children of an element.
	 */
	private static List<RecordLayout> readRecords(Element parent, boolean typed) throws IOException {
		List<RecordLayout> list = new ArrayList<RecordLayout>();
		for (Element element : children(parent, "record")) {
			String type = attribute(element, "type", null);
			if (typed && (type == null || type.isEmpty())) {
				throw new IOException("a record of a type-selected layout has no type");
			}
			List<FieldLayout> fields = new ArrayList<FieldLayout>();
			for (Element fieldElement : children(element, "field")) {
				String fieldName = attribute(fieldElement, "name", null);
				if (fieldName == null || fieldName.isEmpty()) {
					throw new IOException("a field of record " + type + " has no name");
				}
				List<SpecialLayout> specials = new ArrayList<SpecialLayout>();
				for (Element specialElement : children(fieldElement, "special")) {
					String specialName = attribute(specialElement, "name", fieldName);
					int length = number(specialElement, "length", -1);
					int repeat = number(specialElement, "repeat", 1);
					if (length < 1 || repeat < 1) {
						throw new IOException("special field of " + fieldName + " needs length >= 1 and repeat >= 1");
					}
					for (int r = 0; r < repeat; r++) {
						specials.add(new SpecialLayout(repeat > 1 ? specialName + r : specialName, length));
					}
				}
				fields.add(new FieldLayout(fieldName, Boolean.parseBoolean(attribute(fieldElement, "optional", "false")), specials));
			}
			String embeddedKey = null;
			Map<String, RecordLayout> embedded = null;
			List<Element> embeddedElements = children(element, "embedded");
			if (embeddedElements.size() > 1) {
				throw new IOException("record " + type + " has more than one <embedded>");
			}
			if (!embeddedElements.isEmpty()) {
				embeddedKey = attribute(embeddedElements.get(0), "key", null);
				embedded = byType(readRecords(embeddedElements.get(0), true));
			}
			list.add(new RecordLayout(type, attribute(element, "name", type), fields,
					attribute(element, "subrecords", null), number(element, "minSubrecords", 0),
					Boolean.parseBoolean(attribute(element, "repeat", "false")), embeddedKey, embedded));
		}
		return list;
	}

	private static Map<String, RecordLayout> byType(List<RecordLayout> list) throws IOException {
		Map<String, RecordLayout> map = new LinkedHashMap<String, RecordLayout>();
		for (RecordLayout record : list) {
			if (record.getType() != null && map.put(record.getType(), record) != null) {
				throw new IOException("record type " + record.getType() + " is defined twice");
			}
		}
		return Collections.unmodifiableMap(map);
	}

	private static List<Element> children(Element parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE && tag.equals(((Element) node).getTagName())) {
				list.add((Element) node);
			}
		}
		return list;
	}

	private static String attribute(Element element, String attributeName, String defaultValue) {
		return element.hasAttribute(attributeName) ? element.getAttribute(attributeName) : defaultValue;
	}

	private static int number(Element element, String attributeName, int defaultValue) throws IOException {
		String text = attribute(element, attributeName, null);
		if (text == null) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			throw new IOException("attribute " + attributeName + " is not a number: " + text, e);
		}
	}

	private static char separator(Element element, String attributeName, char defaultValue) throws IOException {
		String text = attribute(element, attributeName, String.valueOf(defaultValue));
		if (text.length() != 1 || text.charAt(0) == '"' || text.charAt(0) == '\n') {
			throw new IOException(attributeName + " must be one character other than a quote or a line feed");
		}
		return text.charAt(0);
	}

	/**
	 * Tells whether a layout was loaded.
	 * @return true after a successful startParams
	 */
	public boolean isStarted() {
		return started;
	}

	/**
	 * @return the layout name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return {@link #SELECT_TYPE} or {@link #SELECT_POSITION}
	 */
	public String getSelect() {
		return select;
	}

	/**
	 * @return the name given to the first field of a record whose type has no layout (may be null)
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return the character between two records of a line
	 */
	public char getRecordSeparator() {
		return recordSeparator;
	}

	/**
	 * @return the character between two fields of a record
	 */
	public char getFieldSeparator() {
		return fieldSeparator;
	}

	/**
	 * @return the top-level record layouts, in the order of the layout file
	 */
	public List<RecordLayout> getRecords() {
		return records;
	}

	/**
	 * @param type a record type
	 * @return the top-level layout of that type, or null
	 */
	public RecordLayout getRecord(String type) {
		return recordsByType == null ? null : recordsByType.get(type);
	}

	/**
	 * The layout of one record: its fields in order and how it gets sub-records.
	 */
	public static class RecordLayout {

		private final String type;
		private final String name;
		private final List<FieldLayout> fields;
		private final String subrecordType;
		private final int minSubrecords;
		private final boolean repeat;
		private final String embeddedKey;
		private final Map<String, RecordLayout> embedded;
		private final int requiredFields;

		RecordLayout(String type, String name, List<FieldLayout> fields, String subrecordType, int minSubrecords,
				boolean repeat, String embeddedKey, Map<String, RecordLayout> embedded) {
			this.type = type;
			this.name = name;
			this.fields = Collections.unmodifiableList(fields);
			this.subrecordType = subrecordType;
			this.minSubrecords = minSubrecords;
			this.repeat = repeat;
			this.embeddedKey = embeddedKey;
			this.embedded = embedded;
			int required = 0;
			for (int i = 0; i < fields.size(); i++) {
				if (!fields.get(i).isOptional()) {
					required = i + 1;
				}
			}
			this.requiredFields = required;
		}

		/** @return the record type (first value), or null in a position layout */
		public String getType() {
			return type;
		}

		/** @return the descriptive name */
		public String getName() {
			return name;
		}

		/** @return the fields, in order */
		public List<FieldLayout> getFields() {
			return fields;
		}

		/** @return the number of values the record must have (up to its last non-optional field) */
		public int getRequiredFields() {
			return requiredFields;
		}

		/** @return the type of the records that follow this one and become its sub-records, or null */
		public String getSubrecordType() {
			return subrecordType;
		}

		/** @return how many such sub-records must follow */
		public int getMinSubrecords() {
			return minSubrecords;
		}

		/** @return true when this (last) record of a position layout applies to every further record */
		public boolean isRepeat() {
			return repeat;
		}

		/** @return the name of the first field of an embedded sub-record of unknown type */
		public String getEmbeddedKey() {
			return embeddedKey;
		}

		/** @return the layouts of the embedded sub-record by type, or null when the record embeds none */
		public Map<String, RecordLayout> getEmbedded() {
			return embedded;
		}
	}

	/**
	 * The layout of one field: its name, whether it may be left out and its special fields.
	 */
	public static class FieldLayout {

		private final String name;
		private final boolean optional;
		private final List<SpecialLayout> specials;

		FieldLayout(String name, boolean optional, List<SpecialLayout> specials) {
			this.name = name;
			this.optional = optional;
			this.specials = Collections.unmodifiableList(specials);
		}

		/** @return the field name */
		public String getName() {
			return name;
		}

		/** @return true when the field may be missing at the end of the record */
		public boolean isOptional() {
			return optional;
		}

		/** @return the special fields, in order (repeats already expanded) */
		public List<SpecialLayout> getSpecials() {
			return specials;
		}
	}

	/**
	 * One special field: a fixed-length piece of its field's value.
	 */
	public static class SpecialLayout {

		private final String name;
		private final int length;

		SpecialLayout(String name, int length) {
			this.name = name;
			this.length = length;
		}

		/** @return the special field name */
		public String getName() {
			return name;
		}

		/** @return its number of characters */
		public int getLength() {
			return length;
		}
	}
}
