// Rewrites the support-library names in a jar's classes to their androidx names (what Android's
// jetifier does for the refresh-layout kernel, which is built against the support library).
// DesignUtil (CoordinatorLayout/AppBarLayout support) becomes a no-op, as it is on Android when the
// design library is absent: a JVM verifier, unlike ART's, rejects it without the material classes.
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * A command-line tool run on the JVM: a[0] is the jar to read and a[1] is the jar to write.
 * Entries are copied one by one, in order, with class files rewritten on the way.
 */
public class Jetify {
    /**
     * Pairs are tried in order and the first matching prefix wins, so a specific entry must come
     * before a broader one. For example, "android/support/v4/view/ViewPager$1" becomes
     * "androidx/viewpager/widget/ViewPager$1"; if the "android/support/v4/view/" pair came first,
     * it would become "androidx/core/view/ViewPager$1" instead.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/", "com/google/android/material/appbar/"},
    };

    /**
     * With fewer than two arguments this throws ArrayIndexOutOfBoundsException before any file is
     * opened.
     */
    public static void main(String[] a) throws IOException {
        Remapper remapper = new Remapper() {
            // ClassRemapper calls this for internal (slash-separated) names in owners, descriptors
            // and signatures. A name with no matching prefix is returned unchanged.
            @Override public String map(String name) {
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(a[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(a[1]))) {
            // Each entry is read to its end before anything is decided, and the inner-class skip
            // below depends on that read having happened first. Only the name is carried into the
            // new ZipEntry.
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] b = in.readAllBytes();
                // Inner classes of this one DesignUtil are dropped from the jar. visitInnerClass
                // below removes the outer class's references to them to match.
                if (e.getName().startsWith("com/scwang/smart/refresh/layout/util/DesignUtil$")) continue;
                if (e.getName().endsWith("/DesignUtil.class")) {
                    // COMPUTE_MAXS makes ASM replace the zeros passed to visitMaxs with computed
                    // values. Frames are not recomputed, and the one-instruction body has no
                    // branches, so it needs none.
                    ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_MAXS);
                    new ClassReader(b).accept(new ClassVisitor(Opcodes.ASM9, w) {
                        @Override public void visitInnerClass(String n, String o, String i, int acc) { }
                        @Override public MethodVisitor visitMethod(int acc, String n, String d, String sig, String[] ex) {
                            MethodVisitor mv = super.visitMethod(acc, n, d, sig, ex);
                            // Any other method is copied as it is.
                            if (!n.equals("checkCoordinatorLayout")) return mv;
                            // This writes the new body straight into the writer, in the order
                            // MethodVisitor requires. Returning null then makes the reader skip
                            // the original code. RETURN is the void return, so this only holds
                            // while the method returns void.
                            mv.visitCode(); mv.visitInsn(Opcodes.RETURN); mv.visitMaxs(0, 0); mv.visitEnd();
                            return null;
                        }
                    }, 0);
                    b = w.toByteArray();
                } else if (e.getName().endsWith(".class")) {
                    // No recomputation is needed here: remapping changes only names, and
                    // ClassRemapper also renames the types recorded in the stack map frames.
                    ClassWriter w = new ClassWriter(0);
                    new ClassReader(b).accept(new ClassRemapper(w, remapper), 0);
                    b = w.toByteArray();
                }
                // Resources and any other non-class entries are written byte for byte as they were
                // read.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(b);
            }
        }
    }
}
