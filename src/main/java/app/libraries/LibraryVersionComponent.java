/*
 * Creates a value for a component container, with the branch picked by kind. Kind 0 reads the
 * Extractor held in source and returns a LibraryVersion called name, whose version comes from the
 * app's ApplicationInfo or PackageManager. Any other kind runs the factory of the Component held
 * in source inside a trace section called name. For kind 0 the container supplies the Context; for
 * any other kind it is passed straight to the inner factory.
 */
package app.libraries;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import extract.Extractor;

public final class LibraryVersionComponent implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object source;

    /**
     * The arguments come as kind, source, name. source must be an Extractor for kind 0 and a
     * Component for any other kind, or create fails on its cast.
     */
    public LibraryVersionComponent(int i, Object obj, String str) {
        this.kind = i;
        this.name = str;
        this.source = obj;
    }

    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                Extractor extractor = (Extractor) this.source;
                Context context = (Context) container.get(Context.class);
                // The empty string is the version whenever the wanted value can't be read, because
                // LibraryVersion rejects null.
                String str = "";
                switch (extractor.type) {
                    case 12:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            int i = applicationInfo.targetSdkVersion;
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(i);
                            str = stringBuilder.toString();
                        }
                        return new LibraryVersion(this.name, str);
                    case 13:
                        applicationInfo = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices
                        // report the empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            int i = applicationInfo.minSdkVersion;
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(i);
                            str = stringBuilder.toString();
                        }
                        return new LibraryVersion(this.name, str);
                    case 14:
                        int i = Build.VERSION.SDK_INT;
                        // The checks run in the order tv, watch, auto, embedded, and the first
                        // feature found wins. Embedded is only asked about on API 26 and up, and a
                        // device with none of these features reports the empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str = "auto";
                        } else if (i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str = "embedded";
                        }
                        return new LibraryVersion(this.name, str);
                    default:
                        // Every other extractor type reports the installer package after safeValue
                        // is applied. An app with no recorded installer gets the empty string.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            str = FirebaseCommonRegistrar.safeValue(installerPackageName);
                        }
                        return new LibraryVersion(this.name, str);
                }
            default:
                Component entry = (Component) this.source;
                String str2 = this.name;
                try {
                    // The section is closed in finally, so a factory that throws still ends the
                    // section it opened.
                    Trace.beginSection(str2);
                    Object result = entry.getFactory().create(container);
                    return result;
                } finally {
                    Trace.endSection();
                }
        }
    }
}
