// Stand-in for the DBUtils code module compiled into the app: tables and rows from Maps, values as parameters.
package dalrilor.mysurau;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * This is a code module. All its state is static and shared across the process. Table and column
 * names are written as [name]; every value goes to SQLite as a parameter.
 */
public class dbutils {
	public static String _db_text = "TEXT";
	public static String _db_integer = "INTEGER";

	/** A table or column name as [name] (a name holding "]" cannot be written so, and throws). */
	static String quote(Object name) {
		String n = String.valueOf(name);
		// The DBUtils module wraps the name in brackets without this check.
		if (n.indexOf(']') >= 0)
			throw new IllegalArgumentException("Bad name: " + n);
		return "[" + n + "]";
	}

	/** Creates the table with the fields (name -> type) in map order; primaryKey "" means none. */
	public static String _createtable(BA _ba, SQL _sql, String _tablename, Map _fieldsandtypes, String _primarykey) throws Exception {
		StringBuilder sb = new StringBuilder("CREATE TABLE ").append(quote(_tablename)).append(" (");
		int i = 0;
		for (java.util.Map.Entry<Object, Object> e : _fieldsandtypes.getObject().entrySet()) {
			if (i++ > 0)
				sb.append(", ");
			sb.append(quote(e.getKey())).append(' ').append(e.getValue());
			if (String.valueOf(e.getKey()).equalsIgnoreCase(_primarykey))
				sb.append(" PRIMARY KEY");
		}
		_sql.ExecNonQuery(sb.append(")").toString());
		return "";
	}

	/** Inserts one row per map (column -> value) of the list, all in one transaction. */
	public static String _insertmaps(BA _ba, SQL _sql, String _tablename, List _listofmaps) throws Exception {
		_sql.BeginTransaction();
		try {
			for (int r = 0; r < _listofmaps.getSize(); r++) {
				java.util.Map<?, ?> m = asMap(_listofmaps.Get(r));
				StringBuilder sb = new StringBuilder("INSERT INTO ").append(quote(_tablename)).append(" (");
				StringBuilder marks = new StringBuilder();
				List args = new List();
				args.Initialize();
				for (java.util.Map.Entry<?, ?> e : m.entrySet()) {
					if (args.getSize() > 0) {
						sb.append(", ");
						marks.append(", ");
					}
					sb.append(quote(e.getKey()));
					marks.append('?');
					args.Add(e.getValue());
				}
				_sql.ExecNonQuery2(sb.append(") VALUES (").append(marks).append(")").toString(), args);
			}
			_sql.TransactionSuccessful();
		} finally {
			_sql.EndTransaction();
		}
		return "";
	}

	/** Sets the fields (column -> value) on the rows matching every where pair; no fields, no change. */
	public static String _updaterecord2(BA _ba, SQL _sql, String _tablename, Map _fields, Map _wherefieldequals) throws Exception {
		if (_fields.getObject().isEmpty())
			return "";
		StringBuilder sb = new StringBuilder("UPDATE ").append(quote(_tablename)).append(" SET ");
		List args = new List();
		args.Initialize();
		for (java.util.Map.Entry<Object, Object> e : _fields.getObject().entrySet()) {
			if (args.getSize() > 0)
				sb.append(", ");
			sb.append(quote(e.getKey())).append(" = ?");
			args.Add(e.getValue());
		}
		// An empty _wherefieldequals writes no WHERE clause, so every row of the table gets the
		// new values. The DBUtils module instead logs that the map is empty and returns without
		// updating.
		String join = " WHERE ";
		for (java.util.Map.Entry<Object, Object> e : _wherefieldequals.getObject().entrySet()) {
			sb.append(join).append(quote(e.getKey())).append(" = ?");
			join = " AND ";
			args.Add(e.getValue());
		}
		_sql.ExecNonQuery2(sb.toString(), args);
		return "";
	}

	private static java.util.Map<?, ?> asMap(Object o) {
		return o instanceof Map ? ((Map) o).getObject() : (java.util.Map<?, ?>) o;
	}

	public static String _process_globals() throws Exception {
		_db_text = "TEXT";
		_db_integer = "INTEGER";
		return "";
	}
}
