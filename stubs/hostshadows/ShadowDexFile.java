package hostshadows;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's dex listing under Robolectric (registered in robolectric.properties).
 * On a device ARouter lists the class names of the APK's dex files through dalvik.system.DexFile to
 * find its generated route tables; Robolectric has no dex, so entries() lists the class names on the
 * JVM class path (folders and jars, following a manifest-only jar's Class-Path) instead.
 */
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {

    private static List<String> sClassNames;

    /**
     * The file name is ignored and nothing is opened, unlike dalvik's DexFile, whose constructor
     * opens the named dex file and throws IOException when it cannot.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    /**
     * Every instance lists the same class names, found once on the JVM class path and cached,
     * whereas the real entries() lists only the classes in its own dex file.
     */
    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static synchronized List<String> classNames() {
        if (sClassNames == null) {
            Set<String> names = new LinkedHashSet<>();
            for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
                addEntry(new File(path), names, true);
            }
            sClassNames = new ArrayList<>(names);
        }
        return sClassNames;
    }

    private static void addEntry(File file, Set<String> names, boolean followManifest) {
        if (file.isDirectory()) {
            addFolder(file, "", names);
        } else if (file.isFile() && file.getName().endsWith(".jar")) {
            try (JarFile jar = new JarFile(file)) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    addClass(entries.nextElement().getName(), names);
                }
                Manifest manifest = jar.getManifest();
                String classPath = manifest == null ? null
                        : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                if (followManifest && classPath != null) {
                    for (String url : classPath.trim().split("\\s+")) {
                        addEntry(new File(URI.create(url.startsWith("file:") ? url
                                : file.getParentFile().toURI().resolve(url).toString())), names, false);
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                // An unreadable entry holds no routes.
            }
        }
    }

    private static void addFolder(File folder, String prefix, Set<String> names) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addFolder(child, prefix + child.getName() + "/", names);
            } else {
                addClass(prefix + child.getName(), names);
            }
        }
    }

    private static void addClass(String path, Set<String> names) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
