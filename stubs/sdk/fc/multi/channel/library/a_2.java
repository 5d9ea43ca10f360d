/*
 * Stand-in for the multi-channel reader fc.multi.channel.library (not served; its names are kept as the app calls
 * them): a(Context) reads the channel values packed into the installed APK, an entry META-INF/channel holding
 * key=value lines; b(Context) returns them (empty when the APK carries none).
 */
package fc.multi.channel.library;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class a_2 {

    private static final String ENTRY = "META-INF/channel";
    private static Map<String, String> values;

    public static synchronized void a(Context context) {
        Map<String, String> read = new HashMap<>();
        String apk = context.getApplicationInfo().sourceDir;
        if (apk != null) {
            try (ZipFile zip = new ZipFile(apk)) {
                ZipEntry entry = zip.getEntry(ENTRY);
                if (entry != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(zip.getInputStream(entry), "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        int eq = line.indexOf('=');
                        if (eq > 0) {
                            read.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                        }
                    }
                }
            } catch (java.io.IOException ignored) {
                // no readable APK: no channel values
            }
        }
        values = Collections.unmodifiableMap(read);
    }

    public static synchronized Map b(Context context) {
        if (values == null) {
            a(context);
        }
        return values;
    }
}
