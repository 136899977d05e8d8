// Stand-in for AndroidX ProfileInstaller (not served here): compile-only shape for the app's copied
// receiver callback.
package androidx.profileinstaller;

public class ProfileInstaller {
    /**
     * Logs nothing; the library's LOG_DIAGNOSTICS writes each code to Logcat.
     */
    public static final DiagnosticsCallback LOG_DIAGNOSTICS = new DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    public interface DiagnosticsCallback {
        void onDiagnosticReceived(int code, Object data);

        void onResultReceived(int code, Object data);
    }
}
