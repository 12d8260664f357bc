/* Stand-in for the maker's archivos4690 library (store-controller files and FTP), not available from any registry. */
package ec.com.smx.archivos4690.transformation;

import ec.com.smx.archivos4690.exceptions.TransactionBadFormedException;
import ec.com.smx.archivos4690.field.SmartField;
import ec.com.smx.archivos4690.record.SmartRecord;
import ec.com.smx.archivos4690.result.SmartErrors;
import ec.com.smx.archivos4690.result.SmartResoult;
import ec.com.smx.archivos4690.result.SmartResoultSet;
import ec.com.smx.archivos4690.wrapper.SmartWrapper;
import ec.com.smx.archivos4690.wrapper.SmartWrapper.FieldLayout;
import ec.com.smx.archivos4690.wrapper.SmartWrapper.RecordLayout;
import ec.com.smx.archivos4690.wrapper.SmartWrapper.SpecialLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Splits a line into records following a layout. A line is a sequence of records separated by
 * the layout's record separator (":"); a record is a sequence of fields separated by the field
 * separator (","); every field is enclosed in double quotes, a quote inside a field is written
 * twice. A field may hold any character but the line feed.
 * <p>
 * A text that stops inside a transaction (right after a separator, or inside a quoted field) is
 * incomplete: {@link #transform} reports a {@link TransactionBadFormedException} and the caller
 * joins it with the next line. A text that cannot be read from its start (a field that does not
 * start with a quote, a character other than a separator after a closing quote, a first record of
 * a type the layout does not know, a record with fewer fields than its layout requires, a record
 * without its required sub-records) is unreadable: a {@link ParseException} whose error offset is
 * the column where reading stopped.
 */
public final class SmartTransformation {

	/** Name of the field the TLOG transformation adds to each top-level record. */
	public static final String OFFSET_FIELD = "offsetx";

	/** Prefix of the names given to fields that have no layout (followed by their 1-based position). */
	public static final String UNNAMED_FIELD = "FIELD";

	private SmartTransformation() {
	}

	/**
	 * Transforms one TLOG transaction. Each top-level record gets an extra last field
	 * {@link #OFFSET_FIELD}: its 0-based position in the transaction (the header is 0).
	 * @param wrapper a started layout
	 * @param transaction the text of the transaction (one line, or lines joined)
	 * @param line the number of the line, used in error messages
	 * @return the records, or errors holding a TransactionBadFormedException (incomplete text) or a
	 *         ParseException (unreadable text)
	 */
	public static SmartResoult transform(SmartWrapper wrapper, char[] transaction, int line) {
		try {
			SmartResoultSet resoultSet = split(wrapper, transaction, line);
			for (int i = 0; i < resoultSet.getRecords().size(); i++) {
				resoultSet.getRecords().elementAt(i).getFields().add(new SmartField(OFFSET_FIELD, String.valueOf(i)));
			}
			return new SmartResoult(resoultSet, null);
		} catch (TransactionBadFormedException e) {
			return new SmartResoult(null, new SmartErrors(e));
		} catch (ParseException e) {
			return new SmartResoult(null, new SmartErrors(e));
		}
	}

	/**
	 * Transforms one exception-log line. With the exception-log layout the records are, in order,
	 * terminal, transaction, date, code, operator, then the detail records.
	 * @param wrapper a started layout
	 * @param line the text of the line
	 * @param lineNumber the number of the line, used in error messages
	 * @return the records
	 * @throws ParseException if the line is incomplete or unreadable
	 */
	public static SmartResoult transformExceptionLog(SmartWrapper wrapper, char[] line, int lineNumber) throws ParseException {
		try {
			return new SmartResoult(split(wrapper, line, lineNumber), null);
		} catch (TransactionBadFormedException e) {
			throw new ParseException(e.getMessage(), line == null ? 0 : line.length);
		}
	}

	/**
	 * Reads the records of a text following the layout.
	 */
	private static SmartResoultSet split(SmartWrapper wrapper, char[] text, int line) throws TransactionBadFormedException, ParseException {
		if (wrapper == null || !wrapper.isStarted()) {
			throw new IllegalStateException("the layout was not loaded (call startParams first)");
		}
		char[] chars = text == null ? new char[0] : text;
		List<RawRecord> raws = tokenize(chars, wrapper.getRecordSeparator(), wrapper.getFieldSeparator(), line);
		SmartResoultSet resoultSet = new SmartResoultSet();
		if (SmartWrapper.SELECT_TYPE.equals(wrapper.getSelect())) {
			String firstType = raws.get(0).values.get(0);
			if (wrapper.getRecord(firstType) == null) {
				throw new ParseException(prefix(line, 1) + "unknown record type \"" + firstType + "\"", raws.get(0).start);
			}
			int i = 0;
			while (i < raws.size()) {
				RawRecord raw = raws.get(i);
				RecordLayout layout = wrapper.getRecord(raw.values.get(0));
				int position = i + 1;
				SmartRecord record = build(chars, raw, 0, layout, wrapper.getKey(), line, position);
				i++;
				if (layout != null && layout.getSubrecordType() != null) {
					int count = 0;
					while (i < raws.size() && layout.getSubrecordType().equals(raws.get(i).values.get(0))) {
						RawRecord subRaw = raws.get(i);
						record.getRecords().add(build(chars, subRaw, 0, wrapper.getRecord(layout.getSubrecordType()), wrapper.getKey(), line, i + 1));
						i++;
						count++;
					}
					if (count < layout.getMinSubrecords()) {
						throw new ParseException(prefix(line, position) + "record of type \"" + layout.getType() + "\" needs "
								+ layout.getMinSubrecords() + " following record(s) of type \"" + layout.getSubrecordType()
								+ "\", found " + count, raw.end);
					}
				}
				resoultSet.getRecords().add(record);
			}
		} else {
			List<RecordLayout> layouts = wrapper.getRecords();
			RecordLayout last = layouts.get(layouts.size() - 1);
			int required = last.isRepeat() ? layouts.size() - 1 : layouts.size();
			if (raws.size() < required) {
				throw new ParseException(prefix(line, raws.size()) + "the line has " + raws.size() + " record(s), the layout needs "
						+ required, chars.length);
			}
			for (int i = 0; i < raws.size(); i++) {
				RecordLayout layout = i < layouts.size() ? layouts.get(i) : (last.isRepeat() ? last : null);
				resoultSet.getRecords().add(build(chars, raws.get(i), 0, layout, null, line, i + 1));
			}
		}
		return resoultSet;
	}

	/**
	 * Builds one record from the values of a raw record, starting at value {@code from}.
	 */
	private static SmartRecord build(char[] chars, RawRecord raw, int from, RecordLayout layout, String key, int line, int position)
			throws ParseException {
		int count = raw.values.size() - from;
		SmartRecord record = new SmartRecord(new String(chars, raw.fieldStarts.get(from), raw.end - raw.fieldStarts.get(from)));
		if (layout == null) {
			for (int i = 0; i < count; i++) {
				String name = (i == 0 && key != null) ? key : UNNAMED_FIELD + (i + 1);
				record.getFields().add(new SmartField(name, raw.values.get(from + i)));
			}
			return record;
		}
		List<FieldLayout> fields = layout.getFields();
		if (count < layout.getRequiredFields()) {
			throw new ParseException(prefix(line, position) + "record of type \"" + raw.values.get(from) + "\" has " + count
					+ " field(s), its layout needs " + layout.getRequiredFields(), raw.end);
		}
		Map<String, RecordLayout> embedded = layout.getEmbedded();
		int own = embedded == null ? count : Math.min(count, fields.size());
		for (int i = 0; i < own; i++) {
			String value = raw.values.get(from + i);
			if (i >= fields.size()) {
				record.getFields().add(new SmartField(UNNAMED_FIELD + (i + 1), value));
				continue;
			}
			FieldLayout fieldLayout = fields.get(i);
			SmartField field = new SmartField(fieldLayout.getName(), value);
			int start = 0;
			for (SpecialLayout special : fieldLayout.getSpecials()) {
				String piece = start >= value.length() ? "" : value.substring(start, Math.min(value.length(), start + special.getLength()));
				field.getSpecialFields().add(new SmartField(special.getName(), piece));
				start += special.getLength();
			}
			record.getFields().add(field);
		}
		if (embedded != null && count > own) {
			int subFrom = from + own;
			record.getRecords().add(build(chars, raw, subFrom, embedded.get(raw.values.get(subFrom)), layout.getEmbeddedKey(), line, position));
		}
		return record;
	}

	/**
	 * Splits the text into raw records (values unquoted, positions kept).
	 */
	private static List<RawRecord> tokenize(char[] chars, char recordSeparator, char fieldSeparator, int line)
			throws TransactionBadFormedException, ParseException {
		List<RawRecord> raws = new ArrayList<RawRecord>();
		int n = chars.length;
		if (n == 0) {
			throw new ParseException(prefix(line, 0) + "empty line", 0);
		}
		int pos = 0;
		while (true) {
			RawRecord raw = new RawRecord(pos);
			raws.add(raw);
			while (true) {
				if (pos == n) {
					throw new TransactionBadFormedException(prefix(line, raws.size()) + "the text ends after a separator");
				}
				if (chars[pos] != '"') {
					throw new ParseException(prefix(line, raws.size()) + "column " + (pos + 1) + ": a field must start with a quote, found '"
							+ printable(chars[pos]) + "'", pos);
				}
				raw.fieldStarts.add(pos);
				pos++;
				StringBuilder value = new StringBuilder();
				while (true) {
					if (pos == n) {
						throw new TransactionBadFormedException(prefix(line, raws.size()) + "the text ends inside a quoted field");
					}
					char c = chars[pos];
					if (c == '"') {
						if (pos + 1 < n && chars[pos + 1] == '"') {
							value.append('"');
							pos += 2;
							continue;
						}
						pos++;
						break;
					}
					value.append(c);
					pos++;
				}
				raw.values.add(value.toString());
				if (pos == n) {
					raw.end = pos;
					return raws;
				}
				char c = chars[pos];
				if (c == fieldSeparator) {
					pos++;
				} else if (c == recordSeparator) {
					raw.end = pos;
					pos++;
					break;
				} else {
					throw new ParseException(prefix(line, raws.size()) + "column " + (pos + 1) + ": '" + printable(c)
							+ "' after a closing quote (expected '" + fieldSeparator + "', '" + recordSeparator + "' or the end of the line)", pos);
				}
			}
		}
	}

	private static String prefix(int line, int record) {
		return "line " + line + (record > 0 ? ", record " + record : "") + ": ";
	}

	private static String printable(char c) {
		return c < ' ' || c == 127 ? String.format("\\u%04x", (int) c) : String.valueOf(c);
	}

	/**
	 * One record as read: where it starts and ends in the text, its values and where each field starts.
	 */
	private static final class RawRecord {

		private final int start;
		private int end;
		private final List<String> values = new ArrayList<String>();
		private final List<Integer> fieldStarts = new ArrayList<Integer>();

		private RawRecord(int start) {
			this.start = start;
		}
	}
}
