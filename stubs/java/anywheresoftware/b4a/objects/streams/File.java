// Stand-in for the B4A runtime's File keyword: files in folders and in the app's assets ("AssetsDir").
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Properties;

public class File {
	private static final String ASSETS = "AssetsDir";

	/**
	 * This stub adds no members to the base wrapper, unlike B4A's InputStream, which also reads
	 * bytes and closes the stream.
	 */
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** The marker folder of the files packed in the app's assets (read only). */
	public String getDirAssets() {
		return ASSETS;
	}

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public boolean Exists(String dir, String fileName) throws IOException {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try {
			BA.applicationContext.getAssets().open(fileName).close();
			return true;
		} catch (FileNotFoundException e) {
			return false;
		}
	}

	public boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	/** Creates the folder parent/dir with any missing parents. */
	public void MakeDir(String parent, String dir) {
		java.io.File f = new java.io.File(parent, dir);
		if (!f.isDirectory() && !f.mkdirs())
			throw new RuntimeException("Cannot create folder: " + f);
	}

	public long Size(String dir, String fileName) {
		return new java.io.File(dir, fileName).length();
	}

	private static InputStream open(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(open(dir, fileName));
		return w;
	}

	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		if (ASSETS.equals(dir))
			throw new IOException("The assets folder is read only.");
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return w;
	}

	/** Copies the file (an asset too) to dir2/fileName2, replacing it. */
	public void Copy(String dir1, String fileName1, String dir2, String fileName2) throws IOException {
		InputStream in = open(dir1, fileName1);
		OutputStream out;
		try {
			out = OpenOutput(dir2, fileName2, false).getObject();
		} catch (IOException e) {
			in.close();
			throw e;
		}
		Copy2(in, out);
	}

	/** Copies everything from the input to the output, then closes both. */
	public void Copy2(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;)
				out.write(buf, 0, n);
		} finally {
			try {
				in.close();
			} finally {
				out.close();
			}
		}
	}

	/** Reads a properties file (UTF-8) into a map of String keys and values. */
	public Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		InputStream in = open(dir, fileName);
		try {
			p.load(new InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		Map m = new Map();
		m.Initialize();
		for (String k : p.stringPropertyNames())
			m.Put(k, p.getProperty(k));
		return m;
	}
}
