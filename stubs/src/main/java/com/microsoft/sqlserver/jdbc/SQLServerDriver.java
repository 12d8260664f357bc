/* Stand-in for Microsoft's SQL Server JDBC driver: the stores' IFG SQL Server can't run here. */
package com.microsoft.sqlserver.jdbc;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * JDBC driver for jdbc:sqlserver:// URLs, handing on to an embedded H2 database.
 * <p>
 * URL: {@code jdbc:sqlserver://host[:port];databaseName=..;user=..;password=..;[create=true;]}. Keys are
 * case-insensitive and {@code ;}-separated; values given in the Properties of {@code connect} are
 * taken too (the URL wins). Host and port are ignored: every database is local. Each databaseName
 * (case-insensitive, as in SQL Server; letters, digits and {@code _ - $ # @}) is one H2 file database
 * named after it in upper case, in the folder of the system property {@code ifg.sqlserver.dir}
 * (default {@code target/ifg-sqlserver}), opened with {@code MODE=MSSQLServer},
 * {@code DATABASE_TO_UPPER=FALSE} and {@code CASE_INSENSITIVE_IDENTIFIERS=TRUE}, as the given user and
 * password. A database that does not exist is not created ({@code IFEXISTS=TRUE}): the connection
 * fails with an SQLException, as a missing database does on the server. {@code create=true} (not a
 * property of the real driver) creates it, with the given user as its owner.
 * <p>
 * SQL Server with a month-day-year login converts a literal such as {@code '03/05/2014'} compared
 * with a DATETIME column to 5 March 2014; H2 rejects it. The SQL given to the connection's Statements
 * (and to prepareStatement, prepareCall and nativeSQL) is therefore passed on unchanged except for
 * quoted literals whose whole text is {@code dd/dd/dddd}, which become {@code 'yyyy-MM-dd'}
 * ({@code '03/05/2014'} becomes {@code '2014-03-05'}). Nothing else is rewritten.
 */
public class SQLServerDriver implements Driver {

	/** System property naming the folder of the databases. */
	public static final String DIRECTORY_PROPERTY = "ifg.sqlserver.dir";

	private static final String PREFIX = "jdbc:sqlserver://";
	private static final Pattern DATABASE_NAME = Pattern.compile("[\\w$#@-]+");
	private static final Pattern MDY = Pattern.compile("\\d{2}/\\d{2}/\\d{4}");
	private static final Set<String> SQL_METHODS = Set.of("execute", "executeQuery", "executeUpdate",
			"executeLargeUpdate", "addBatch", "prepareStatement", "prepareCall", "nativeSQL");

	private static final Driver H2 = new org.h2.Driver();

	static {
		try {
			DriverManager.registerDriver(new SQLServerDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Properties props = new Properties();
		if (info != null) {
			for (String key : info.stringPropertyNames()) {
				props.setProperty(key.toLowerCase(Locale.ROOT), info.getProperty(key));
			}
		}
		String[] parts = url.substring(PREFIX.length()).split(";");
		for (int i = 1; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			if (eq > 0) {
				props.setProperty(parts[i].substring(0, eq).trim().toLowerCase(Locale.ROOT), parts[i].substring(eq + 1).trim());
			} else if (!parts[i].isBlank()) {
				throw new SQLException("Bad property in connection URL: " + parts[i], "08001");
			}
		}
		String database = props.getProperty("databasename");
		if (database == null || !DATABASE_NAME.matcher(database).matches()) {
			throw new SQLException("Missing or unsupported databaseName: " + database, "08001");
		}
		File file = new File(System.getProperty(DIRECTORY_PROPERTY, "target/ifg-sqlserver"), database.toUpperCase(Locale.ROOT));
		String h2Url = "jdbc:h2:file:" + file.getAbsolutePath()
				+ ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"
				+ ("true".equalsIgnoreCase(props.getProperty("create")) ? "" : ";IFEXISTS=TRUE");
		Properties h2Props = new Properties();
		h2Props.setProperty("user", props.getProperty("user", ""));
		h2Props.setProperty("password", props.getProperty("password", ""));
		return (Connection) wrap(H2.connect(h2Url, h2Props), Connection.class, null);
	}

	/** A proxy that rewrites the SQL argument of SQL_METHODS and wraps the Statements it creates. */
	private static Object wrap(Object target, Class<?> type, Object connection) {
		return Proxy.newProxyInstance(SQLServerDriver.class.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				if (SQL_METHODS.contains(method.getName()) && args != null && args.length > 0 && args[0] instanceof String) {
					args[0] = rewriteDates((String) args[0]);
				}
				if (method.getName().equals("getConnection") && connection != null) {
					return connection;
				}
				Object result;
				try {
					result = method.invoke(target, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
				if (method.getName().equals("createStatement")) {
					return wrap(result, Statement.class, proxy);
				}
				return result;
			}
		});
	}

	/**
	 * Turns each quoted literal 'MM/dd/yyyy' of the SQL into 'yyyy-MM-dd'. Double-quoted and bracketed
	 * identifiers and comments are skipped; a quote inside a literal is written twice.
	 */
	static String rewriteDates(String sql) {
		StringBuilder out = new StringBuilder(sql.length());
		int i = 0;
		while (i < sql.length()) {
			char c = sql.charAt(i);
			int end;
			if (c == '\'') {
				end = i + 1;
				while (end < sql.length() && (sql.charAt(end) != '\'' || (end + 1 < sql.length() && sql.charAt(end + 1) == '\''))) {
					end += sql.charAt(end) == '\'' ? 2 : 1;
				}
				String text = sql.substring(i + 1, Math.min(end, sql.length()));
				if (end < sql.length() && MDY.matcher(text).matches()) {
					out.append('\'').append(text, 6, 10).append('-').append(text, 0, 2).append('-').append(text, 3, 5).append('\'');
					i = end + 1;
					continue;
				}
				end++;
			} else if (c == '"' || c == '[') {
				end = after(sql, sql.indexOf(c == '"' ? '"' : ']', i + 1), 1);
			} else if (sql.startsWith("--", i)) {
				end = after(sql, sql.indexOf('\n', i), 0);
			} else if (sql.startsWith("/*", i)) {
				end = after(sql, sql.indexOf("*/", i + 2), 2);
			} else {
				end = i + 1;
			}
			end = Math.min(end, sql.length());
			out.append(sql, i, end);
			i = end;
		}
		return out.toString();
	}

	private static int after(String sql, int found, int length) {
		return found < 0 ? sql.length() : found + length;
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
