// Stand-in for the B4A runtime's SQL library: an SQLite database and its cursor wrapper.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;

public class SQL {
	private SQLiteDatabase db;

	/** Opens dir/fileName (creating it when asked); a database opened before is closed first. */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		if (db != null)
			db.close();
		db = null;
		File f = new File(dir, fileName);
		// a database file deleted while open can leave its journal files behind: they belong to no file now
		if (!f.exists())
			for (String s : new String[] { "-journal", "-wal", "-shm" })
				new File(f.getPath() + s).delete();
		SQLiteDatabase d = SQLiteDatabase.openDatabase(f.getPath(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
		// a rollback journal, so that deleting the database file leaves no live side file behind
		d.disableWriteAheadLogging();
		db = d;
	}

	private SQLiteDatabase db() {
		if (db == null)
			throw new RuntimeException("SQL should first be initialized.");
		return db;
	}

	/** Runs a query; a bad statement (a missing table or column) throws here. */
	public Cursor ExecQuery(String query) {
		return db().rawQuery(query, null);
	}

	/** Runs a query with its ? parameters bound as text. */
	public Cursor ExecQuery2(String query, String[] args) {
		return db().rawQuery(query, args);
	}

	public void ExecNonQuery(String statement) {
		db().execSQL(statement);
	}

	/** Runs a statement with its ? parameters bound from the list, each as its own type. */
	public void ExecNonQuery2(String statement, List args) {
		java.util.List<Object> l = args == null || !args.IsInitialized() ? null : args.getObject();
		Object[] a = l == null ? new Object[0] : l.toArray();
		for (int i = 0; i < a.length; i++)
			if (a[i] instanceof Boolean)
				a[i] = String.valueOf(a[i]);
		db().execSQL(statement, a);
	}

	public void BeginTransaction() {
		db().beginTransaction();
	}

	public void TransactionSuccessful() {
		db().setTransactionSuccessful();
	}

	public void EndTransaction() {
		db().endTransaction();
	}

	/** A query's rows: move to a row with setPosition, then read its columns by index. */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int row) {
			if (!getObject().moveToPosition(row))
				throw new RuntimeException("No row at position " + row + " (" + getRowCount() + " rows).");
		}

		/** The column's value as text, or null for an SQL NULL. */
		public String GetString2(int column) {
			return getObject().getString(column);
		}

		/** The column's value as an int (text that is not a number reads as 0). */
		public int GetInt2(int column) {
			return getObject().getInt(column);
		}

		public void Close() {
			getObject().close();
		}
	}
}
