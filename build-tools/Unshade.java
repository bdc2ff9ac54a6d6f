/*
 * Rewrites type names in compiled classes by prefix, either copying a jar to a new jar or changing
 * a tree of class files in place. main fills MAP from the mode argument before any class is read.
 * Each class's bytes then pass through rewrite, which sends every type reference through ASM's
 * ClassRemapper. MAP is shared static state, and its insertion order decides which prefix wins.
 * Jar entries that are not classes are copied byte for byte.
 */
import java.io.*;
import java.util.*;
import java.util.zip.*;
import jdk.internal.org.objectweb.asm.*;
import jdk.internal.org.objectweb.asm.commons.*;

/** Rewrites class names in a jar, as Gradle's Jetifier or a shading plugin would:
 *  "unshade" undoes the kotlin-compiler-embeddable relocation (org.jetbrains.kotlin.com.intellij -> com.intellij)
 *  so that kotlin-android-extensions loads in kotlin-maven-plugin's kotlin-compiler; "jetify" maps the support-library
 *  names that SmartRefreshLayout was compiled against to AndroidX. Jars, or class trees (rewritten in place).
 *  java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED
 *       --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED Unshade.java unshade|jetify in out */
public class Unshade {
    /**
     * Maps an old internal-name prefix to its new prefix; being a LinkedHashMap, the remapper
     * tries the keys in insertion order and the first match wins.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();

    static void jetify() {
        // Keys ending in "/" match a package and its subpackages; keys without one match a class
        // and names that extend it, such as nested classes. ViewPager precedes the wider v4/view
        // entry, so android/support/v4/view/ViewPager$OnPageChangeListener becomes
        // androidx/viewpager/widget/ViewPager$OnPageChangeListener, while
        // android/support/v4/view/ViewCompat becomes androidx/core/view/ViewCompat.
        String[][] m = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
        };
        for (String[] e : m) MAP.put(e[0], e[1]);
    }

    static byte[] rewrite(byte[] b) {
        Remapper r = new Remapper() {
            // Swaps only the matched prefix, e.g. org/jetbrains/kotlin/com/intellij/psi/PsiElement
            // becomes com/intellij/psi/PsiElement; a name no key starts with is returned
            // unchanged.
            @Override public String map(String n) {
                for (Map.Entry<String, String> e : MAP.entrySet())
                    if (n.startsWith(e.getKey())) return e.getValue() + n.substring(e.getKey().length());
                return n;
            }
        };
        ClassReader cr = new ClassReader(b);
        // With flags 0 the writer computes neither max stack sizes nor frames, so the values read
        // from the class are written out with only their names remapped.
        ClassWriter cw = new ClassWriter(0);
        cr.accept(new ClassRemapper(cw, r), 0);
        return cw.toByteArray();
    }

    public static void main(String[] a) throws IOException {
        // Any first argument other than "jetify" selects the unshade prefix.
        if (a[0].equals("jetify")) jetify();
        else MAP.put("org/jetbrains/kotlin/com/intellij/", "com/intellij/");
        File in = new File(a[1]);
        // For a directory the output argument is unused: every .class file under it is
        // overwritten.
        if (in.isDirectory()) {
            try (var files = java.nio.file.Files.walk(in.toPath())) {
                for (var p : (Iterable<java.nio.file.Path>) files::iterator)
                    if (p.toString().endsWith(".class"))
                        java.nio.file.Files.write(p, rewrite(java.nio.file.Files.readAllBytes(p)));
            }
            return;
        }
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(in));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[2]))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] b = zin.readAllBytes();
                if (e.getName().endsWith(".class")) b = rewrite(b);
                // A fresh entry carries only the name, so the input entry's size, CRC and method
                // are not copied.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
                out.closeEntry();
            }
        }
    }
}
