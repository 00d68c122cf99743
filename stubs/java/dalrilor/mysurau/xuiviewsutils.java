// Stand-in for the XUI Views library's XUIViewsUtils code module (the app only runs its process globals).
package dalrilor.mysurau;

public class xuiviewsutils {
	/**
	 * This stub sets no globals, unlike the library module, which declares its fields here.
	 */
	public static String _process_globals() throws Exception {
		return "";
	}
}
