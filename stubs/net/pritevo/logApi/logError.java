// Stand-in for the maker's logging library, which is not served: it only writes the exception to
// the Android log.
package net.pritevo.logApi;

import android.util.Log;

public class logError {
    private static final logError instance = new logError();

    public static logError getInstance() {
        return instance;
    }

    public void LogError(Exception ex) {
        Log.e("logError", "logged exception", ex);
    }
}
