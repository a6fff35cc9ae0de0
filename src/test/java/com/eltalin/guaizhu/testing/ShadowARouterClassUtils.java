/*
 * Replaces ARouter's ClassUtils lookup for JVM tests. It returns the fully qualified names of the
 * classes that sit directly in one package, across every class-path root that holds that package's
 * path. Directory roots are listed on disk and jar roots are scanned entry by entry; in both
 * cases, classes in subpackages are left out. If no root holds the package, the result is an empty
 * set.
 */
package com.eltalin.guaizhu.testing;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter.init finds the classes arouter-compiler generated (com.alibaba.android.arouter.routes.*)
 * by listing the APK's dex files; on the JVM this lists the package on the class path instead.
 * Registered in src/test/resources/robolectric.properties (shadows=, instrumentedPackages=).
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException {
        String dir = packageName.replace('.', '/');
        Set<String> classNames = new HashSet<>();
        // getResources gives one URL for each class-path entry that contains the directory, so
        // classes of one package spread over several roots are all collected into the same set.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // A file URL is an unpacked class directory. list() returns only its direct entries,
            // and subdirectory names do not end in .class, so they are skipped.
            if ("file".equals(url.getProtocol())) {
                String[] files;
                try {
                    files = new File(url.toURI()).list();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                // list() gives null when the path is not a readable directory; that root then
                // contributes nothing.
                for (String f : files == null ? new String[0] : files) {
                    if (f.endsWith(".class")) {
                        // Drops the six characters of ".class": "Foo.class" becomes packageName +
                        // ".Foo". Inner-class files such as "Foo$1.class" are kept as well.
                        classNames.add(packageName + "." + f.substring(0, f.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                // With caching off, the JarFile is not shared with other connections, so closing
                // it in the try-with-resources below cannot close it for anyone else.
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        // Keeps only entries directly under dir: no further '/' may follow the
                        // prefix. With dir "a/b", "a/b/X.class" is kept and "a/b/c/Y.class" is
                        // not.
                        if (name.startsWith(dir + "/") && name.endsWith(".class")
                                && name.indexOf('/', dir.length() + 1) < 0) {
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        // URLs with any protocol other than file or jar are ignored.
        return classNames;
    }
}
